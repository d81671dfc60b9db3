/*
 * Checks how NestAgent.getSendPolicy turns an integer stored under a prefs key into a SendPolicy.
 */
package com.quasavex.nest;

import static org.junit.Assert.assertEquals;

import com.quasavex.nest.interfaces.SendPolicy;
import com.quasavex.nest.network.PrefsStore;

import org.junit.Test;

public class PolicyMapTest extends NestTestBase {

    @Test
    public void storedNumbersMapToPolicies() {
        // before init() there are no prefs to read
        assertEquals(SendPolicy.SESSION, NestAgent.getSendPolicy(NestConfig.reportPolicyKey));
        NestAgent.onResume(activity());
        flush();
        PrefsStore prefs = prefs();
        // Once init has run, a key that was never stored maps to NOT.
        assertEquals(SendPolicy.NOT, NestAgent.getSendPolicy("absent"));
        // 0 gives START, -1 NOT, -2 SESSION, -3 REALTIME, and a positive number such as 600000
        // gives INTERVAL.
        int[] stored = {0, -1, -2, -3, 600000};
        SendPolicy[] expected = {SendPolicy.START, SendPolicy.NOT, SendPolicy.SESSION,
                SendPolicy.REALTIME, SendPolicy.INTERVAL};
        for (int i = 0; i < stored.length; i++) {
            prefs.putInt(NestConfig.reportPolicyKey, stored[i]);
            assertEquals(expected[i], NestAgent.getSendPolicy(NestConfig.reportPolicyKey));
        }
    }
}
