package SYBETIX;

import com.mathworks.toolbox.javabuilder.pooling.Poolable;

import java.rmi.RemoteException;

/**
 * Remote form of SG for pooled use. Every method throws RemoteException because calls may cross
 * process boundaries.
 */
public interface SGRemote extends Poolable
{

    /**
     * Provides the interface for calling the <code> SYBETIX </code> MATLAB
     * function where the left hand side arguments become method return values.
     * @param nargout Number of outputs to return.
     * @param rhs The inputs to the MATLAB function.
     * @return Array of length nargout containing the function outputs.
     */
    public Object[] SYBETIX(int nargout, Object... rhs) 
        throws RemoteException;
    /**
     * Frees the remote instance's resources; callers must still handle RemoteException here.
     */
    public void dispose() throws RemoteException;

}
