/*
 * End-to-end test that feeds Emulator.main scripted standard input (a toggle, two packets, a
 * second toggle and a packet) and matches the captured output: an on whisper, two alerts with the
 * expected furniture details, an off whisper, and the last packet left uncancelled.
 */
package es.pridaza;

import static org.junit.Assert.assertTrue;

import com.eu.habbo.Emulator;
import java.io.*;
import org.junit.Test;

public class EmulatorTest {
    @Test
    public void startTogglesModeAndAlertsClickedItems() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true, "UTF-8"));
        // Each packet line is a header followed by the ints its handler reads.
        System.setIn(new ByteArrayInputStream(":furnidata\n99 1 0\n210 4 1\n:furnidata\n99 1 0\n".getBytes()));
        Emulator.main(null);
        assertTrue(out.toString("UTF-8").matches("(?s)\\[whisper] Encendido.*\\[alert].*total de 3 .*- id: 10\n.*Handitems:\n.*Alturas:\n"
                + ".*Estado:  0\n\n\\[alert].*total de 1 .*Handitems:  2, 5\n.*Alturas:  1.5, 2.0\n.*tem: 4\n.*Estado:  1\n\n"
                + "\\[whisper] Apagado.*\npacket 99 handled as usual\n"));
        // Execution throws an SQLException, failing the test, if the permissions table lacks a
        // cmd_furnidata column.
        Emulator.getDatabase().getDataSource().getConnection().prepareStatement("SELECT cmd_furnidata FROM permissions").execute();
    }
}
