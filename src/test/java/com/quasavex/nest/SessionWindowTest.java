/*
 * Checks the session continuation window set with setSessionContinueMillis, reading the session id
 * and accumulated duration that the agent stores in prefs under session_id and session_druation.
 */
package com.quasavex.nest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;

public class SessionWindowTest extends NestTestBase {

    @Test
    public void aResumeInsideTheWindowContinuesTheSessionAndSumsItsDuration() throws Exception {
        NestAgent.setSessionContinueMillis(1000);
        Activity activity = activity();
        NestAgent.onResume(activity);
        flush();
        String first = prefs().getString("session_id", null);
        Thread.sleep(100);
        NestAgent.onPause(activity);
        flush();
        // At least the 100 ms slept between resume and pause.
        long once = prefs().getLong("session_druation", 0L);
        assertTrue(once >= 100);

        // A resume within 1000 ms of the pause keeps the id and adds the second stretch to the
        // stored duration.
        NestAgent.onResume(activity);
        flush();
        assertEquals(first, prefs().getString("session_id", null));
        Thread.sleep(100);
        NestAgent.onPause(activity);
        flush();
        assertTrue(prefs().getLong("session_druation", 0L) >= once + 100);

        // 1200 ms exceeds the 1000 ms window, so a new id is expected and the duration restarts at
        // 0; the -1 default shows the key is written, not merely absent.
        Thread.sleep(1200);
        NestAgent.onResume(activity);
        flush();
        assertNotEquals(first, prefs().getString("session_id", null));
        assertEquals(0L, prefs().getLong("session_druation", -1L));
    }
}
