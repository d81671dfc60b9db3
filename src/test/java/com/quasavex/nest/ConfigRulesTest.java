/*
 * Checks which prefs the two config updaters write for a negative policy and for replies they must
 * ignore.
 */
package com.quasavex.nest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.quasavex.nest.network.NetworkUtil;
import com.quasavex.nest.stubs.ConfigServer;
import com.quasavex.nest.usage.NetAddressUpdater;
import com.quasavex.nest.usage.OnlineConfigUpdater;

import org.junit.Test;

public class ConfigRulesTest extends NestTestBase {

    @Test
    public void aNegativePolicyIsNoInterval() throws Exception {
        ConfigServer realtime = new ConfigServer("localhost", -3);
        realtime.start();
        try {
            NestConfig.defaultServerUrl = realtime.getBaseUrl();
            new OnlineConfigUpdater(app).update();
        } finally {
            realtime.stop();
        }
        assertEquals(-3, prefs().getInt(NestConfig.reportPolicyKey, 0));
        // Only positive numbers are copied to intervalPostTimeKey, so the -9 default comes back.
        assertEquals(-9, prefs().getInt(NestConfig.intervalPostTimeKey, -9));
    }

    @Test
    public void refusedOrUnreadableRepliesChangeNothing() {
        // A sentinel that would change if NetAddressUpdater wrote an address.
        prefs().putString(NestConfig.urlPrefixKey, "kept");
        String addressPath = NestConfig.netServerAddrPath;
        String policyPath = NestConfig.dataSendConfPath;
        NestConfig.netServerAddrPath = "/?function=Unknown";
        // An unknown function gets a reply that the updaters reject; the static paths are restored
        // in finally so later tests use the real ones.
        NestConfig.dataSendConfPath = "/?function=Unknown";
        try {
            new NetAddressUpdater(app).updateServiceAddress();
            new OnlineConfigUpdater(app).update();
        } finally {
            NestConfig.netServerAddrPath = addressPath;
            NestConfig.dataSendConfPath = policyPath;
        }
        assertEquals("kept", prefs().getString(NestConfig.urlPrefixKey, null));
        assertEquals(-9, prefs().getInt(NestConfig.reportPolicyKey, -9));
        // Non-JSON text, an object with only resCode, and a base reply with only code each parse
        // to null.
        assertNull(NetworkUtil.parseResult("<html>busy</html>"));
        assertNull(NetworkUtil.parseResult("{\"resCode\":\"SUCCESS\"}"));
        assertNull(NetworkUtil.parseBaseResult("{\"code\":1}"));
    }
}
