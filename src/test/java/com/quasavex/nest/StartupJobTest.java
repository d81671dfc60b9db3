/*
 * Checks the first onResume of the process: it applies the policy saved by an earlier run, stores
 * the address prefix from the config server, uploads the device info once, installs the crash
 * handler and, under START, queues the upload of saved records.
 */
package com.quasavex.nest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quasavex.nest.applog.SendAppLogsArgs;
import com.quasavex.nest.interfaces.SendPolicy;
import com.quasavex.nest.network.NestUtils;
import com.quasavex.nest.usage.CrashHandler;

import org.junit.Test;

public class StartupJobTest extends NestTestBase {

    @Test
    public void firstResumeRefreshesConfigUploadsDeviceInfoOnceAndAppliesStart() {
        // a START policy saved by an earlier run
        app.getSharedPreferences("Nest_SharedPref_" + NestUtils.getProcessName(app), 0).edit()
                .putInt(NestConfig.reportPolicyKey, 0).commit();
        NestAgent.onResume(activity());
        flush();

        assertEquals(SendPolicy.START, NestConfig.reportPolicy);
        assertEquals("localhost", prefs().getString(NestConfig.urlPrefixKey, null));
        assertEquals(0, prefs().getInt(NestConfig.reportPolicyKey, -1));
        // Exactly one call reaches the collector, and it carries the appkey and the device model.
        assertEquals(1, collector.getReceived().size());
        SendAppLogsArgs device = lastReceived();
        assertEquals(APP_KEY, device.baseInfo.appkey);
        assertEquals(android.os.Build.MODEL, device.dataEntry.devInfo.model);
        // hasPostInfo is expected to be set once the device info has been sent.
        assertTrue(prefs().getBoolean("hasPostInfo", false));
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
        // START queued the upload of saved records at start-up
        assertTrue(prefs().getLong("interval_post_time", 0L) > 0);
    }
}
