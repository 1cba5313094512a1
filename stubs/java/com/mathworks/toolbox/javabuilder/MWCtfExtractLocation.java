// Stand-in for the MATLAB Runtime's Java API, which can't be had here.
package com.mathworks.toolbox.javabuilder;

/**
 * The directory a component's CTF archive is extracted to.
 */
public class MWCtfExtractLocation
{
    /**
     * Extracts to a folder named after the component id under <code> java.io.tmpdir </code>.
     */
    public static final MWCtfExtractLocation EXTRACT_TO_CACHE = new MWCtfExtractLocation(null);

    private final String fPath;

    /**
     * @param path directory to extract to
     */
    public MWCtfExtractLocation(String path)
    {
        fPath = path;
    }

    /**
     * @return the directory to extract to, or null for the cache
     */
    public String getPath()
    {
        return fPath;
    }
}
