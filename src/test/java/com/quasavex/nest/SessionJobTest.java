/*
 * Checks that a resume followed by a pause under REALTIME uploads the session with the resumed
 * activity, named by its class, as its first page.
 */
package com.quasavex.nest;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.quasavex.nest.applog.SessionInfo;
import com.quasavex.nest.interfaces.SendPolicy;

import org.junit.Test;

public class SessionJobTest extends NestTestBase {

    @Test
    public void resumeAndPauseUploadTheSessionWithItsPage() {
        Activity activity = activity();
        NestAgent.onResume(activity);
        flush();
        // The policy is set after the first resume has been handled, so it governs the upload done
        // by the pause.
        NestAgent.setDefaultReportPolicy(activity, SendPolicy.REALTIME);
        NestAgent.onPause(activity);
        flush();
        SessionInfo session = lastReceived().dataEntry.sessionList.get(0);
        assertEquals(Activity.class.getName(), session.pages.get(0).pageName);
    }
}
