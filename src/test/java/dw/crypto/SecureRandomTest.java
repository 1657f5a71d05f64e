/*
 * Draws 200 numbers with nextInt(3) from script, requiring each to lie in 0 to 2, and checks that
 * nextBytes(5) and generateSeed(7) return 5 and 7 bytes.
 */
package dw.crypto;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dralelor.host.ScriptHost;

import org.junit.jupiter.api.Test;

class SecureRandomTest
{
    @Test
    void scriptGetsNumbersInRangeAndAsManyBytesAsAsked()
    {
        Object result = new ScriptHost("SecureRandomTest").run(
            "var r = new dw.crypto.SecureRandom(); var ok = true;"
            + " for (var i = 0; i < 200; i++) { var n = r.nextInt(3); ok = ok && n >= 0 && n < 3; }"
            + " [ok, r.nextBytes(5).__toArray().length, r.generateSeed(7).__toArray().length].join()", "test");
        assertEquals("true,5,7", result);
    }
}
