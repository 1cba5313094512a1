// Stand-in for the MATLAB Runtime's Java API, which can't be had here.
package com.mathworks.toolbox.javabuilder;

import java.io.InputStream;

/**
 * A CTF source that finds the component's MATLAB file as a class-path resource beside a class.
 */
public class MWCtfClassLoaderSource extends MWCtfSource
{
    private final Class<?> fClass;

    /**
     * @param cls class whose package holds the component's MATLAB file
     */
    public MWCtfClassLoaderSource(Class<?> cls)
    {
        fClass = cls;
    }

    @Override
    public InputStream open(String fileName)
    {
        return fClass.getResourceAsStream(fileName);
    }
}
