// Stand-in for the MATLAB Runtime's Java API, which can't be had here.
package com.mathworks.toolbox.javabuilder;

import java.io.IOException;
import java.io.InputStream;

/**
 * Where a component's CTF archive comes from. In this stand-in the archive is the component's
 * MATLAB file.
 */
public abstract class MWCtfSource
{
    /**
     * @param fileName name of the component's MATLAB file
     * @return a stream of that file, or null when it is missing
     * @exception IOException the file can't be read
     */
    public abstract InputStream open(String fileName) throws IOException;
}
