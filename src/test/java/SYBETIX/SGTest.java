/*
 * Tests the SG component end to end by calling SYBETIX in its varargs form, where the first
 * argument is the output count, and in its lhs/rhs form. Each test disposes its instances in a
 * finally block, so they are freed even when an assertion fails. Failures are expected as
 * MWException: a folder without SYBETIX.m, too many inputs or outputs, and calls after dispose.
 */
package SYBETIX;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs each job of SG through the runtime stand-in and Octave.
 */
public class SGTest
{
    @Rule
    public TemporaryFolder fFolder = new TemporaryFolder();

    @Test
    public void mainRunsSYBETIXWithTheArguments() throws Exception
    {
        // Runs main in a separate JVM on the same class path so its console output can be
        // captured; stderr is merged into stdout for the assertion messages.
        Process java = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                                          System.getProperty("java.class.path"), "SYBETIX.SG", "hello", "42")
            .redirectErrorStream(true).start();
        String output = new String(java.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(output, 0, java.waitFor());
        assertTrue(output, output.contains("hello") && output.contains("42"));
    }

    @Test
    public void callFormsReturnTheOutputs() throws Exception
    {
        SG sg = new SG();
        try {
            // One output and the inputs 2.5 and "text"; the assertion expects that single output
            // to be the list of both inputs.
            Object[] result = sg.SYBETIX(1, 2.5, "text");
            assertEquals(1, result.length);
            assertEquals(Arrays.asList(2.5, "text"), result[0]);
            // The size of lhs sets how many outputs are requested.
            Object[] lhs = new Object[1];
            sg.SYBETIX(lhs, new Object[] {"a"});
            assertEquals(Arrays.asList("a"), lhs[0]);
        } finally {
            sg.dispose();
        }
    }

    @Test
    public void pathConstructorUsesTheDirectorysFile() throws Exception
    {
        File dir = fFolder.newFolder();
        // The function multiplies its two inputs, so 6 and 7 give 42.0; the result is read through
        // Number because its Java type is not fixed here.
        Files.writeString(new File(dir, "SYBETIX.m").toPath(),
                          "function r = SYBETIX(a, b)\n  r = a * b;\nend\n");
        SG sg = new SG(dir.getPath());
        try {
            assertEquals(42.0, ((Number) sg.SYBETIX(1, 6, 7)[0]).doubleValue(), 0);
        } finally {
            sg.dispose();
        }
        // A fresh empty folder has no SYBETIX.m, so construction must fail.
        assertThrows(MWException.class, () -> new SG(fFolder.newFolder().getPath()));
    }

    @Test
    public void optionsWithoutSourceUseTheDefaultSourceOnACopy() throws Exception
    {
        MWComponentOptions options =
            new MWComponentOptions(new MWCtfExtractLocation(fFolder.getRoot().getPath()), null);
        SG sg = new SG(options);
        try {
            assertEquals(Arrays.asList("x"), sg.SYBETIX(1, "x")[0]);
        } finally {
            sg.dispose();
        }
        // The caller's options must stay without a source after the constructor runs.
        assertNull(options.getCtfSource());
    }

    @Test
    public void tooManyInputsOrOutputsThrow() throws Exception
    {
        SG sg = new SG();
        try {
            // One output with five inputs, then two outputs; both calls must throw.
            assertThrows(MWException.class, () -> sg.SYBETIX(1, 1, 2, 3, 4, 5));
            assertThrows(MWException.class, () -> sg.SYBETIX(2, 1));
        } finally {
            sg.dispose();
        }
    }

    @Test
    public void disposedInstancesRefuseCalls() throws Exception
    {
        List<SG> all = Arrays.asList(new SG(), new SG());
        SG.disposeAllInstances();
        for (SG sg : all)
            assertThrows(MWException.class, () -> sg.SYBETIX(1, "x"));
        SG one = new SG();
        one.dispose();
        assertThrows(MWException.class, () -> one.SYBETIX(1, "x"));
    }
}
