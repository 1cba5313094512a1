// Stand-in for the MATLAB Runtime's Java API, which can't be had here.
package com.mathworks.toolbox.javabuilder.internal;

/**
 * The declaration of a MATLAB function a component calls. The counts are the function's own:
 * Octave enforces them when it runs the function.
 */
public class MWFunctionSignature
{
    /**
     * Name of the MATLAB function
     */
    public final String name;

    public MWFunctionSignature(int maxOutputs, boolean hasVarargout, String name,
                               int maxInputs, boolean hasVarargin)
    {
        this.name = name;
    }
}
