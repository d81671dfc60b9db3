/*
 * Throws from a fresh thread after startup and checks the errorInfo record that the default
 * handler saves: the summary prefix, the app key and the prefs session id. It also checks that the
 * process was killed.
 */
package com.quasavex.nest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.quasavex.nest.interfaces.SendPolicy;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowProcess;

public class CrashJobTest extends NestTestBase {

    @Test
    public void anUncaughtExceptionIsSavedWithItsSummary() throws Exception {
        Activity activity = activity();
        NestAgent.onResume(activity);
        // SESSION lets the handler save a report; under NOT it saves none.
        NestAgent.setDefaultReportPolicy(activity, SendPolicy.SESSION);
        flush();
        Thread thread = new Thread(() -> {
            throw new IllegalStateException("boom");
        });
        thread.start();
        // The handler runs on the dying thread, so join returns only after the record is saved.
        thread.join();

        JSONObject error = saved().getJSONArray("errorInfo").getJSONObject(0);
        String trace = error.getString("stacktrace");
        String[] lines = trace.split("\n\t");
        // the summary: the first three trace lines, then the whole trace again
        assertEquals("java.lang.IllegalStateException: boom", lines[0]);
        assertEquals(lines[0], lines[3]);
        assertEquals(lines[1], lines[4]);
        assertEquals(lines[2], lines[5]);
        assertEquals(APP_KEY, error.getString("appkey"));
        assertEquals(prefs().getString("session_id", null), error.getString("sessionid"));
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }
}
