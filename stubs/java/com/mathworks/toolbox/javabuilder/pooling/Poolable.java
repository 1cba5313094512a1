// Stand-in for the MATLAB Runtime's Java API, which can't be had here.
package com.mathworks.toolbox.javabuilder.pooling;

import java.rmi.Remote;

/**
 * A component's remote interface for pooled use, served over RMI by the host.
 */
public interface Poolable extends Remote
{
}
