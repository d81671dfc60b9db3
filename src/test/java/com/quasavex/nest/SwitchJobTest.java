/*
 * Checks switchNest, which turns collection off or on at once and records the switch in system
 * properties that getSysproc reads back as package name, time, current value and previous value.
 */
package com.quasavex.nest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;

public class SwitchJobTest extends NestTestBase {

    /**
     * setprop runs in the background, as on a device.
     */
    static void awaitProp(String name, String value) throws Exception {
        // Polls every 20 ms for up to 200 tries, about four seconds, and returns without failing
        // if the value never appears; the assertions that follow then catch it.
        File file = new File(propsDir(), name);
        for (int i = 0; i < 200 && !(file.exists() && value.equals(new String(Files.readAllBytes(file.toPath())))); i++) {
            Thread.sleep(20);
        }
    }

    @Test
    public void switchNestKeepsTheStateInTheSystemProperties() throws Exception {
        // Switching to 0 disables collection on return, while the properties are written in the
        // background.
        NestAgent.switchNest(0, "com.example.app");
        assertFalse(NestConfig.nestEnabled);
        awaitProp(NestConfig.currentValueProperty, "0");
        awaitProp(NestConfig.lastValueProperty, "");
        List<String> values = NestAgent.getSysproc();
        assertEquals("com.example.app", values.get(0));
        assertTrue(Long.parseLong(values.get(1)) > 0);
        assertEquals("0", values.get(2));
        // an unset previous value reads as enabled
        assertEquals("1", values.get(3));

        // Switching back to 1 moves the previous current value, 0, into the last-value property.
        NestAgent.switchNest(1, "com.example.app");
        assertTrue(NestConfig.nestEnabled);
        awaitProp(NestConfig.currentValueProperty, "1");
        awaitProp(NestConfig.lastValueProperty, "0");
        assertEquals("1", NestAgent.getSysproc().get(2));
        assertEquals("0", NestAgent.getSysproc().get(3));
    }
}
