/*
 * Drives ExampleActivity under Robolectric through resume, a buy event, a sign-in and pause, then
 * prints the users, events and sessions in each call the collector received. Both servers start
 * first, and the agent's default URL points at the config server before the activity is built.
 * Between steps, the agent handler's looper is pumped so its queued work runs. Both servers are
 * stopped at the end.
 */
package com.quasavex.nest.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;

import com.quasavex.nest.NestAgent;
import com.quasavex.nest.NestConfig;
import com.quasavex.nest.applog.EventInfo;
import com.quasavex.nest.applog.SendAppLogsArgs;
import com.quasavex.nest.applog.SessionInfo;
import com.quasavex.nest.applog.UserInfo;
import com.quasavex.nest.stubs.Collector;
import com.quasavex.nest.stubs.ConfigServer;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * Runs ExampleActivity under Robolectric against the collector and config server stand-ins, and
 * prints what the collector received: `mvn -Pexample test`.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ExampleRun {

    /**
     * Advances the simulated clock by 100 ms and drains the handler's looper six times, 600 ms in
     * all, so messages due within that span are run.
     */
    private static void idle() {
        for (int i = 0; i < 6; i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(100));
            shadowOf(NestAgent.handler.getLooper()).idle();
        }
    }

    @Test
    public void run() throws Exception {
        Collector collector = new Collector();
        collector.start();
        ConfigServer configServer = new ConfigServer("localhost", -3);
        configServer.start();
        // Assigned before buildActivity, so the activity's first agent calls already see this
        // address.
        NestConfig.defaultServerUrl = configServer.getBaseUrl();
        // the device: enabled, and its country let through
        Runtime.getRuntime().exec("setprop " + NestConfig.currentValueProperty + " 1").waitFor();
        Runtime.getRuntime().exec("setprop " + NestConfig.nestDataProperty + " 2").waitFor();
        // the app's manifest meta-data
        Application app = RuntimeEnvironment.getApplication();
        Bundle metaData = new Bundle();
        metaData.putString("pico_app_key", "example-app-key");
        // Places the bundle on the application info that the shadow package manager reports for
        // this package.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData = metaData;

        // setup() runs create, start and resume, so onResume's agent calls happen here.
        ActivityController<ExampleActivity> controller =
                Robolectric.buildActivity(ExampleActivity.class).setup();
        idle();
        controller.get().onBuy();
        controller.get().onSignIn();
        idle();
        // Runs onPause, which ends the page and the session; the idle that follows lets that work
        // run before the collector is read.
        controller.pause();
        idle();

        for (SendAppLogsArgs call : collector.getReceived()) {
            for (UserInfo user : call.dataEntry.userList) {
                System.out.println("example: user " + user.userId + " (" + user.userName + ")");
            }
            // eventList holds maps from a session key to that session's events, so these loops
            // flatten it.
            for (Map<String, List<EventInfo>> bySession : call.dataEntry.eventList) {
                for (List<EventInfo> events : bySession.values()) {
                    for (EventInfo event : events) {
                        System.out.println("example: event " + event.eventId + " = " + event.value);
                    }
                }
            }
            for (SessionInfo session : call.dataEntry.sessionList) {
                // Assumes each received session has at least one page; only the first page's name
                // is printed.
                System.out.println("example: session " + session.sessionId + " on "
                        + session.pages.get(0).pageName);
            }
        }
        configServer.stop();
        collector.stop();
    }
}
