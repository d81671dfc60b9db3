/*
 * Runs a stub ConfigServer that answers with host "localhost" and policy 600000, and checks what
 * onResume stores from it.
 */
package com.quasavex.nest;

import static org.junit.Assert.assertEquals;

import com.quasavex.nest.interfaces.SendPolicy;
import com.quasavex.nest.stubs.ConfigServer;

import org.junit.Test;

public class ConfigJobTest extends NestTestBase {

    @Test
    public void startUpStoresTheCollectorAddressAndTheSendPolicy() throws Exception {
        ConfigServer interval = new ConfigServer("localhost", 600000);
        interval.start();
        try {
            NestConfig.defaultServerUrl = interval.getBaseUrl();
            NestAgent.onResume(activity());
            // Lets the startup requests finish before the server is stopped.
            flush();
        } finally {
            interval.stop();
        }
        assertEquals("localhost", prefs().getString(NestConfig.urlPrefixKey, null));
        assertEquals(600000, prefs().getInt(NestConfig.intervalPostTimeKey, 0));
        // A positive policy number reads back as INTERVAL and is also stored as the interval.
        assertEquals(SendPolicy.INTERVAL, NestAgent.getSendPolicy(NestConfig.reportPolicyKey));
    }
}
