/*
 * Checks that settings applied through NestAgent before the first resume take effect once the
 * agent starts: no crash handler, no send policy stored from the config server, the location taken
 * from the last known GPS fix, and the chosen debug level used for logging. It ends by checking
 * the toast shown when a history upload is asked for with no network.
 */
package com.quasavex.nest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.util.Log;

import com.quasavex.nest.applog.SessionInfo;
import com.quasavex.nest.interfaces.LogLevel;
import com.quasavex.nest.interfaces.SendPolicy;
import com.quasavex.nest.usage.CrashHandler;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class SettingsJobTest extends NestTestBase {

    @Test
    public void settingsMadeBeforeTheFirstResumeShapeTheRun() {
        // These coordinates are expected back as the strings "31.5" and "121.25" on the uploaded
        // session.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(31.5);
        location.setLongitude(121.25);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        NestAgent.setAutoUpdateConfig(false);
        NestAgent.setAddErrorListener(false);
        // Two calls in a row: the test expects 60000 to stand, so the later zero is not applied.
        NestAgent.setSessionContinueMillis(60000);
        NestAgent.setSessionContinueMillis(0);
        NestAgent.setAutoLocation(true);
        NestAgent.setDebugEnabled(true);
        NestAgent.setDebugLevel(LogLevel.Warn);
        NestAgent.setToastEnable(true);

        Activity activity = activity();
        NestAgent.onResume(activity);
        // Set after the resume but before the pause, so the pause's upload runs under REALTIME.
        NestAgent.setDefaultReportPolicy(activity, SendPolicy.REALTIME);
        assertEquals(SendPolicy.REALTIME, NestConfig.reportPolicy);
        NestAgent.onPause(activity);
        flush();

        assertEquals(60000, NestConfig.sessionContinueMillis);
        // the address is still asked for, the send policy is not
        assertEquals("localhost", prefs().getString(NestConfig.urlPrefixKey, null));
        // The -9 default reads back, showing no policy was stored with automatic config updates
        // turned off, while the address prefix above still was.
        assertEquals(-9, prefs().getInt(NestConfig.reportPolicyKey, -9));
        // setAddErrorListener(false) is expected to leave the default uncaught exception handler
        // in place.
        assertFalse(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
        SessionInfo session = lastReceived().dataEntry.sessionList.get(0);
        assertEquals("31.5", session.location.latitude);
        assertEquals("121.25", session.location.longitude);
        assertEquals(app.getPackageName(), NestAgent.getProcessName());
        // No NestAgent log may ask for init(), since onResume started the agent.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("NestAgent")) {
            assertFalse(item.msg, item.msg.startsWith("Call init()"));
        }
        // With the level set to Warn the session start time is expected to be logged at WARN.
        assertTrue(ShadowLog.getLogsForTag("session_start_time").get(0).type == Log.WARN);

        // Removing the active network makes postHistoryLog show the not-connected toast.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        NestAgent.postHistoryLog(activity);
        assertEquals("Not connected to the Internet", ShadowToast.getTextOfLatestToast());
    }
}
