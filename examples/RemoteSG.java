import SYBETIX.SG;
import SYBETIX.SGRemote;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Arrays;

/**
 * Does the host's part for SGRemote: wraps an SG as an SGRemote, exports it over RMI on
 * loopback, and calls it through the exported stub as a client would.
 * Run: java -cp "target/classes:target/lib/*" examples/RemoteSG.java
 */
public class RemoteSG
{
    public static void main(String[] args) throws Exception
    {
        // Set before exporting so the stub handed out points at loopback rather than at whatever
        // address the host name resolves to.
        System.setProperty("java.rmi.server.hostname", "127.0.0.1");
        SG sg = new SG();
        SGRemote remote = (SGRemote) Proxy.newProxyInstance(SGRemote.class.getClassLoader(),
            new Class<?>[] {SGRemote.class}, (proxy, method, methodArgs) -> {
                try {
                    // Every SGRemote method must match an SG method by name and parameter types,
                    // or getMethod throws here.
                    return SG.class.getMethod(method.getName(), method.getParameterTypes())
                        .invoke(sg, methodArgs);
                } catch (InvocationTargetException e) {
                    // Unwraps the reflection wrapper so the caller sees SG's own exception as the
                    // cause.
                    throw new RemoteException("SG call failed", e.getCause());
                }
            });
        // Port 0 lets RMI pick any free port.
        SGRemote stub = (SGRemote) UnicastRemoteObject.exportObject(remote, 0);
        try {
            System.out.println("Remote result: " + Arrays.deepToString(stub.SYBETIX(1, 3.0, "remote")));
            stub.dispose();
        } finally {
            // Forced, so the export is dropped even if a call is still running, and the open
            // export no longer keeps the JVM alive.
            UnicastRemoteObject.unexportObject(remote, true);
        }
    }
}
