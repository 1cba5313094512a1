package SYBETIX;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfDirectorySource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWComponentInstance;
import com.mathworks.toolbox.javabuilder.internal.MWFunctionSignature;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Each instance owns its own runtime and must be disposed, either directly or through
 * disposeAllInstances; the static set keeps undisposed instances reachable until then.
 */
public class SG extends MWComponentInstance<SG>
{
    /**
     * Tracks all instances of this class so that
     * <code> disposeAllInstances </code> can dispose them.
     */
    private static final Set<Disposable> sInstances = new HashSet<Disposable>();

    /**
     * Maintains information used in calling the <code> SYBETIX </code>
     * function.
     */
    private static final MWFunctionSignature sSYBETIXSignature =
        new MWFunctionSignature(/* max outputs = */ 1,
                                /* has varargout = */ false,
                                /* function name = */ "SYBETIX",
                                /* max inputs = */ 4,
                                /* has varargin = */ false);

    /**
     * Internal constructor used by the public constructors to create an
     * instance of <code> SG </code>.
     *
     * @param mcr The <code> MWMCR </code> instance created by the factory
     * @exception MWException An error has occurred during the function call
     */
    private SG(MWMCR mcr) throws MWException
    {
        super(mcr);
        // Add self to list of instances so disposeAllInstances
        // can dispose it
        synchronized(SG.class)
        {
            // Registration happens only after super(mcr) returns, so an instance whose runtime
            // failed to start is never tracked.
            sInstances.add(this);
        }
    }

    /**
     * Constructs a new instance of the <code>SG</code> class. Note that
     * this method may be called multiple times in a given session in order
     * to use multiple instances of <code>SG</code>. Each instance can be
     * used and disposed independently from other instances.
     *
     * @exception MWException An error has occurred during the function call
     */
    public SG() throws MWException
    {
        this(SG_MATLABMCRFactory.newInstance());
    }

    /**
     * Returns a <code> MWComponentOptions </code> instance that associates the
     * package in the given path with the MCR instance created with this options 
     * object.  Use of this method allows the application to specify the package
     * path at runtime.
     *
     * @param path to CTF archive on the file system
     * @return options instance that can be passed to the constructor
     */
    private static MWComponentOptions getPathToComponentOptions(String path)
    {
        return new MWComponentOptions(new MWCtfExtractLocation(path),
                                      new MWCtfDirectorySource(path));
    }

    /**
     * Constructs a new instance of the <code>SG</code> class. This
     * instance will be associated with the CTF archive accessible via the given
     * path.
     *
     * @param path Path to CTF archive on file system
     * @exception MWException An error has occurred during the function call
     */
    public SG(String path) throws MWException
    {
        this(SG_MATLABMCRFactory.newInstance(getPathToComponentOptions(path)));
    }

    /**
     * Constructs a new instance of the <code>SG</code> class.
     *
     * @param options component options object with package path set or with 
     *                archive source set
     * @exception MWException An error has occurred during the function call
     */
    public SG(MWComponentOptions options) throws MWException
    {
        this(SG_MATLABMCRFactory.newInstance(options));
    }

  /**
     * Frees the native resources associated with this object
     */
    @Override
    public void dispose()
    {
        try {
            // Removal sits in finally so the instance leaves the set even when the native dispose
            // throws.
            super.dispose();
        } finally {
            // Locking on SG.class matches the constructor and disposeAllInstances, so the shared
            // HashSet is never changed by two threads at once.
            synchronized(SG.class) {
                sInstances.remove(this);
            }
        }
    }

    /**
     * Invokes the main function.
     *
     * @param argsMain Array of strings containing the command line arguments 
     */
    public static void main(String[] argsMain)
    {
        try {
            MWMCR mcr = SG_MATLABMCRFactory.newInstance();
            mcr.runMain( sSYBETIXSignature, argsMain);
            // If runMain throws, this line is skipped and the runtime is not disposed; the error
            // is only printed.
            mcr.dispose();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Disposes of all the instances of <code> SG </code> instances. Once
     * <code> disposeAllInstances </code> is called, a new instance must be
     * created to make use of the <code> SYBETIX </code> function.
     */
    public static void disposeAllInstances()
    {
        synchronized (SG.class) {
            // The loop runs over a copy, because each dispose call removes its instance from
            // sInstances, which would break an iteration over the set itself.
            for (Disposable instance : new HashSet<Disposable>(sInstances))
                instance.dispose();
            sInstances.clear();
        }
    }

    /**
     * Provides the standard interface for calling the <code> SYBETIX </code>
     * MATLAB function with up to 4 input arguments.  Outputs from the function
     * are placed in the given output list.
     *
     * @param lhs List in which to place output arguments
     * @param rhs List containing the function input arguments 
     */
    public void SYBETIX(List lhs, List rhs) throws MWException
    {
        fMCR.invoke(lhs, rhs, sSYBETIXSignature);
    }

    /**
     * Provides an interface for calling the <code> SYBETIX </code> MATLAB
     * function where the lhs arguments are a Java array of type
     * Object and the rhs arguments are another Java array of type Object.
     * @param lhs Array in which to place output arguments.
     * @param rhs Array of input arguments
     */
    public void SYBETIX(Object[] lhs, Object[] rhs) throws MWException
    {
        // Arrays.asList wraps the caller's arrays without copying, so outputs written by invoke
        // land directly in lhs.
        fMCR.invoke(Arrays.asList(lhs), Arrays.asList(rhs),
                    sSYBETIXSignature);
    }

    /**
     * Provides the interface for calling the <code> SYBETIX </code> MATLAB
     * function where the outputs are returned in a new Java array of type
     * Object.
     * @param nargout Number of outputs to return.
     * @param rhs The inputs to the MATLAB function.
     * @return Array of length nargout containing the function outputs.
     */
    public Object[] SYBETIX(int nargout, Object... rhs) throws MWException
    {
        // With nargout 0 the array is empty and nothing is returned. The signature allows at most
        // 1 output.
        Object[] lhs = new Object[nargout];
        // getRhsCompat adapts the varargs input to the signature, which takes at most 4 inputs.
        fMCR.invoke(Arrays.asList(lhs), 
                    MWMCR.getRhsCompat(rhs, sSYBETIXSignature),
                    sSYBETIXSignature);
        return lhs;
    }

}
