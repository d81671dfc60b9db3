/*
 * Runs UserManager.report directly under each policy, after storing the user id in prefs, to see
 * whether the user is uploaded, saved under userInfo, or dropped.
 */
package com.quasavex.nest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quasavex.nest.interfaces.SendPolicy;
import com.quasavex.nest.usage.UserManager;

import org.junit.Test;

public class UserManagerRulesTest extends NestTestBase {

    private void report(SendPolicy policy) {
        NestConfig.reportPolicy = policy;
        prefs().putString("userid", "u-1");
        new UserManager(app, "mail", "Ann", "u-1").report();
    }

    @Test
    public void aRefusedUserIsKeptAndInsideTheIntervalItIsFiledUnderUsers() throws Exception {
        // Without the appkey the collector answers Fail, and the user is expected in the saved
        // file.
        removeAppKey();
        report(SendPolicy.REALTIME);
        assertEquals(1, collector.getReceived().size());
        assertEquals("u-1", saved().getJSONArray("userInfo").getJSONObject(0).getString("userid"));

        // A post time of now puts this report inside the interval, so it is saved rather than
        // sent, as the second userInfo entry and not under eventInfo.
        prefs().putLong("interval_post_time", System.currentTimeMillis());
        report(SendPolicy.INTERVAL);
        assertEquals(1, collector.getReceived().size());
        assertFalse(saved().has("eventInfo"));
        assertEquals("u-1", saved().getJSONArray("userInfo").getJSONObject(1).getString("userid"));
    }

    @Test
    public void notDropsTheUserAndBatchPoliciesSaveIt() throws Exception {
        // NOT leaves no file behind, while START saves the user without contacting the collector.
        report(SendPolicy.NOT);
        assertFalse(savedRecords().exists());
        report(SendPolicy.START);
        assertTrue(collector.getReceived().isEmpty());
        assertEquals(1, saved().getJSONArray("userInfo").length());
    }
}
