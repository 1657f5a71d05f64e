/*
 * A script writes a file in ISO-8859-1, appends a line with its own separator, then reads bytes
 * back from a chosen position with the random-access reader; the test checks both what the script
 * saw and the bytes on disk.
 */
package dw.io;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dralelor.host.ScriptHost;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FileIOTest
{
    @Test
    void scriptWritesAndAppendsInAnEncodingAndReadsBytesFromAPosition(@TempDir Path dir) throws Exception
    {
        Path path = dir.resolve("out.txt");
        Object result = new ScriptHost("FileIOTest").run("var f = new dw.io.File('" + path + "');"
            + " var w = new dw.io.FileWriter(f, 'ISO-8859-1'); w.write('caf\u00e9 '); w.close();"
            + " w = new dw.io.FileWriter(f, 'ISO-8859-1', true); w.setLineSeparator('|'); w.writeLine('bar'); w.close();"
            + " var r = new dw.io.RandomAccessFileReader(f); r.setPosition(3); var b = r.readBytes(2).__toArray();"
            + " var refused = false; try { r.readBytes(10241); } catch (e) { refused = true; }"
            + " var out = [r.length(), b[0], b[1], refused, r.readBytes(100).__toArray().length]; r.close(); out.join()", "test");
        // The file holds "café " (5 bytes) plus "bar|" (4), so its length is 9. Position 3 gives é
        // as the signed byte -23, then a space (32). A read of 10241 bytes is expected to be
        // refused, and the last read of 100 stops at the 4 bytes that remain.
        assertEquals("9,-23,32,true,4", result);
        assertArrayEquals("caf\u00e9 bar|".getBytes("ISO-8859-1"), Files.readAllBytes(path));
    }
}
