// Stand-in for the MATLAB Runtime's Java API, which can't be had here.
package com.mathworks.toolbox.javabuilder;

/**
 * Thrown when the runtime can't be created or a MATLAB function call fails.
 */
public class MWException extends Exception
{
    /**
     * @param message what went wrong
     */
    public MWException(String message)
    {
        super(message);
    }
}
