// Stand-in for the MATLAB Runtime's Java API, which can't be had here.
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.Disposable;

/**
 * Base of a component class: it owns one runtime.
 */
public abstract class MWComponentInstance<T> implements Disposable
{
    /**
     * The runtime this instance calls its functions through
     */
    protected final MWMCR fMCR;

    protected MWComponentInstance(MWMCR mcr)
    {
        fMCR = mcr;
    }

    /**
     * Disposes the runtime.
     */
    public void dispose()
    {
        fMCR.dispose();
    }
}
