/*
 * Checks what each send policy does with a session ended by onPause: REALTIME uploads it, NOT
 * drops it, SESSION saves it, and a REALTIME upload that the collector refuses leaves it in the
 * saved file.
 */
package com.quasavex.nest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.quasavex.nest.interfaces.SendPolicy;

import org.junit.Test;

public class SessionPolicyTest extends NestTestBase {

    /**
     * Sets the policy before the resume so it applies to this session, then handles both callbacks
     * in one flush.
     */
    private void resumeAndPause(Activity activity, SendPolicy policy) {
        NestAgent.setDefaultReportPolicy(activity, policy);
        NestAgent.onResume(activity);
        NestAgent.onPause(activity);
        flush();
    }

    @Test
    public void eachPolicyPostsSavesOrDropsTheSession() throws Exception {
        Activity activity = activity();
        // The first resume is flushed on its own before any policy is set by the cycles below.
        NestAgent.onResume(activity);
        flush();

        resumeAndPause(activity, SendPolicy.REALTIME);
        assertEquals(1, lastReceived().dataEntry.sessionList.size());
        assertFalse(savedRecords().exists());

        resumeAndPause(activity, SendPolicy.NOT);
        assertFalse(savedRecords().exists());

        resumeAndPause(activity, SendPolicy.SESSION);
        assertEquals(1, saved().getJSONArray("sessionInfo").length());
        // Deleting the file lets the refused case below start from an empty slate.
        savedRecords().delete();

        // refused by the collector: code -4 keeps it
        removeAppKey();
        resumeAndPause(activity, SendPolicy.REALTIME);
        assertTrue(savedText().contains("sessionInfo"));
    }
}
