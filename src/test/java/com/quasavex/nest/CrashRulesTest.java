/*
 * Calls CrashHandler.uncaughtException directly under chosen send policies and checks what is
 * saved, the interval time, the summary cut and the kill.
 */
package com.quasavex.nest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quasavex.nest.interfaces.SendPolicy;
import com.quasavex.nest.usage.CrashHandler;

import org.junit.Test;
import org.robolectric.shadows.ShadowProcess;

public class CrashRulesTest extends NestTestBase {

    /**
     * Sets the policy straight in NestConfig, bypassing NestAgent, and inits the singleton handler
     * with the test app before each crash.
     */
    private void crash(SendPolicy policy, String message) {
        NestConfig.reportPolicy = policy;
        CrashHandler handler = CrashHandler.getInstance();
        handler.init(app);
        handler.uncaughtException(Thread.currentThread(), new RuntimeException(message));
    }

    @Test
    public void underNotTheProcessEndsWithoutAReport() {
        crash(SendPolicy.NOT, "x");
        assertFalse(savedRecords().exists());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void anElapsedIntervalSavesTheReportAndRestartsTheInterval() throws Exception {
        // 0 makes the interval count as elapsed; the handler then stores a new positive time.
        prefs().putLong("interval_post_time", 0L);
        crash(SendPolicy.INTERVAL, "x");
        assertEquals(1, saved().getJSONArray("errorInfo").length());
        assertTrue(prefs().getLong("interval_post_time", 0L) > 0);
    }

    @Test
    public void aLongSummaryIsCutAt255Characters() throws Exception {
        // 300 copies of 'm'.
        String message = new String(new char[300]).replace('\0', 'm');
        crash(SendPolicy.SESSION, message);
        String trace = saved().getJSONArray("errorInfo").getJSONObject(0).getString("stacktrace");
        String first = "java.lang.RuntimeException: " + message;
        // The summary is the first line cut to 255 characters, then "\n\t", then the full trace
        // from its start; 257 is 255 plus those two characters.
        assertEquals(first.substring(0, 255) + "\n\t" + first, trace.substring(0, 257 + first.length()));
    }
}
