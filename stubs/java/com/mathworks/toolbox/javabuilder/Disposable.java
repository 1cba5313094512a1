// Stand-in for the MATLAB Runtime's Java API, which can't be had here.
package com.mathworks.toolbox.javabuilder;

/**
 * An object whose resources must be freed by calling <code> dispose </code>.
 */
public interface Disposable
{
    /**
     * Frees the resources held by this object.
     */
    void dispose();
}
