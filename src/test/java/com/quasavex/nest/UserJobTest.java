/*
 * Checks that bindUserid under REALTIME uploads the user with its id, name and provider, tied to
 * the session id stored in prefs.
 */
package com.quasavex.nest;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.quasavex.nest.applog.UserInfo;
import com.quasavex.nest.interfaces.SendPolicy;

import org.junit.Test;

public class UserJobTest extends NestTestBase {

    @Test
    public void aBoundUserReachesTheCollectorWithTheSession() {
        Activity activity = activity();
        NestAgent.onResume(activity);
        // The policy is set before the flush, so the bind queued after it is sent at once.
        NestAgent.setDefaultReportPolicy(activity, SendPolicy.REALTIME);
        NestAgent.bindUserid(activity, "u-7", "Ann", "mail");
        flush();

        UserInfo user = lastReceived().dataEntry.userList.get(0);
        assertEquals("u-7", user.userId);
        assertEquals("Ann", user.userName);
        assertEquals("mail", user.provider);
        assertEquals(prefs().getString("session_id", null), user.sessionId);
    }
}
