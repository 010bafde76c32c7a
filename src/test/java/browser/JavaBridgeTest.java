/*
 * Tests that JavaBridge.log echoes each text plus a newline to standard output and that the texts
 * later appear in target/printed.txt, and that logging an empty string puts "Printing error" on
 * standard error. Each test redirects a system stream into captured, and restore reinstates the
 * originals after every test.
 */
package browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.After;
import org.junit.Test;

public class JavaBridgeTest {
    private final PrintStream out = System.out, err = System.err;
    private final ByteArrayOutputStream captured = new ByteArrayOutputStream();

    @After
    public void restore() {
        System.setOut(out);
        System.setErr(err);
    }

    @Test
    public void logEchoesAndPrintsEachText() throws Exception {
        Path printed = Path.of("target/printed.txt");
        // Removing the old file keeps a previous run's contents from satisfying the check.
        Files.deleteIfExists(printed);
        System.setOut(new PrintStream(captured, true));
        JavaBridge bridge = new JavaBridge();
        bridge.log("alpha");
        bridge.log("beta");
        assertEquals("alpha\nbeta\n", captured.toString());
        String text = "";
        // Polls up to 100 times at 100 ms, about ten seconds, until both texts appear.
        for (int i = 0; i < 100 && !(text.contains("alpha") && text.contains("beta")); i++) {
            Thread.sleep(100);
            text = Files.exists(printed) ? Files.readString(printed) : "";
        }
        assertTrue(text, text.contains("alpha") && text.contains("beta"));
    }

    @Test
    public void printFailureReachesStderrOnly() {
        System.setErr(new PrintStream(captured, true));
        new JavaBridge().log("");
        assertTrue(captured.toString(), captured.toString().contains("Printing error"));
    }
}
