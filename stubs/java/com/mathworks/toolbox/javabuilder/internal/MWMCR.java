// Stand-in for the MATLAB Runtime's Java API, which can't be had here: it runs the component's
// MATLAB code with GNU Octave (octave-cli), passing values to and from it as JSON.
package com.mathworks.toolbox.javabuilder.internal;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

/**
 * One runtime of a component: the folder its MATLAB file was extracted to.
 */
public class MWMCR implements Disposable
{
    private static final Gson sGson = new Gson();

    private final File fExtractDirectory;
    private volatile boolean fDisposed;

    private MWMCR(File extractDirectory)
    {
        fExtractDirectory = extractDirectory;
    }

    /**
     * Extracts the component's MATLAB file, named after the component, and creates a runtime
     * for it.
     *
     * @param options where the file comes from and where it is extracted to
     * @param cls the component's factory class
     * @param name component name
     * @param id component id, the cache folder's name
     * @param version runtime version the component requires
     * @return the new runtime
     * @exception MWException the file is missing or can't be extracted
     */
    public static MWMCR newInstance(MWComponentOptions options, Class<?> cls, String name,
                                    String id, int[] version) throws MWException
    {
        String fileName = name + ".m";
        String path = options.getExtractLocation().getPath();
        File directory = path != null ? new File(path) : new File(System.getProperty("java.io.tmpdir"), id);
        try (InputStream in = options.getCtfSource().open(fileName)) {
            if (in == null)
                throw new MWException("CTF archive not found: " + fileName);
            byte[] content = in.readAllBytes();
            directory.mkdirs();
            Files.write(new File(directory, fileName).toPath(), content);
        } catch (IOException e) {
            throw new MWException("Cannot extract " + fileName + ": " + e);
        }
        return new MWMCR(directory);
    }

    /**
     * @param rhs the inputs of a varargs call
     * @param signature the function called
     * @return the inputs as a list
     */
    public static List<Object> getRhsCompat(Object[] rhs, MWFunctionSignature signature)
    {
        return Arrays.asList(rhs);
    }

    /**
     * Calls the function with the arguments as inputs and no outputs.
     *
     * @param signature the function called
     * @param args its inputs
     * @exception MWException the call failed
     */
    public void runMain(MWFunctionSignature signature, String[] args) throws MWException
    {
        invoke(Arrays.asList(), Arrays.asList(args), signature);
    }

    /**
     * Calls the function in Octave with the inputs in rhs, and sets its outputs into lhs, whose
     * size is the number of outputs.
     *
     * @param lhs list in which to place the outputs
     * @param rhs the inputs
     * @param signature the function called
     * @exception MWException the runtime is disposed or the call failed
     */
    public void invoke(List lhs, List rhs, MWFunctionSignature signature) throws MWException
    {
        if (fDisposed)
            throw new MWException("The runtime of " + signature.name + " has been disposed");
        String inputs = ((List<?>) rhs).stream()
            .map(input -> "jsondecode(" + literal(sGson.toJson(input)) + ")")
            .collect(Collectors.joining(", "));
        String call = signature.name + "(" + inputs + ");";
        File output = null;
        try {
            if (!lhs.isEmpty()) {
                output = File.createTempFile(signature.name, ".json");
                String outputs = IntStream.rangeClosed(1, lhs.size()).mapToObj(i -> "o" + i)
                    .collect(Collectors.joining(", "));
                call = "[" + outputs + "] = " + call + " f = fopen(" + literal(output.getPath())
                    + ", 'w'); fputs(f, jsonencode({" + outputs + "})); fclose(f);";
            }
            Process octave = new ProcessBuilder("octave-cli", "--norc", "--quiet", "--eval", call)
                .directory(fExtractDirectory)
                .redirectOutput(ProcessBuilder.Redirect.INHERIT)
                .start();
            String errors = new String(octave.getErrorStream().readAllBytes(), StandardCharsets.UTF_8);
            if (octave.waitFor() != 0) {
                int start = errors.indexOf("error: ");
                throw new MWException(start < 0 ? errors.trim() : errors.substring(start).split("\n")[0]);
            }
            if (output != null) {
                JsonArray values = sGson.fromJson(Files.readString(output.toPath()), JsonArray.class);
                for (int i = 0; i < lhs.size(); i++)
                    lhs.set(i, sGson.fromJson(values.get(i), Object.class));
            }
        } catch (IOException | InterruptedException e) {
            throw new MWException("Cannot run octave-cli: " + e);
        } finally {
            if (output != null)
                output.delete();
        }
    }

    /**
     * Frees the runtime: later calls throw <code> MWException </code>.
     */
    public void dispose()
    {
        fDisposed = true;
    }

    /**
     * @return the text as a single-quoted Octave string
     */
    private static String literal(String text)
    {
        return "'" + text.replace("'", "''") + "'";
    }
}
