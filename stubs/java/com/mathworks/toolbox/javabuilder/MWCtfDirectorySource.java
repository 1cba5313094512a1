// Stand-in for the MATLAB Runtime's Java API, which can't be had here.
package com.mathworks.toolbox.javabuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A CTF source that finds the component's MATLAB file in a directory.
 */
public class MWCtfDirectorySource extends MWCtfSource
{
    private final File fDirectory;

    /**
     * @param path directory holding the component's MATLAB file
     */
    public MWCtfDirectorySource(String path)
    {
        fDirectory = new File(path);
    }

    @Override
    public InputStream open(String fileName) throws IOException
    {
        File file = new File(fDirectory, fileName);
        return file.isFile() ? new FileInputStream(file) : null;
    }
}
