/*
 * Runs EventTask directly, without NestAgent's handler, to check how each send policy files one
 * event: upload it, save it to the info file, or drop it. The policy is set straight in
 * NestConfig.reportPolicy before each run, and the saved file and the collector's received list
 * are read back afterwards.
 */
package com.quasavex.nest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.quasavex.nest.interfaces.SendPolicy;
import com.quasavex.nest.usage.EventTask;

import org.junit.Test;

public class EventTaskRulesTest extends NestTestBase {

    /**
     * Each run records event "e" with value "v", no map and zero duration, timestamped now; run()
     * executes on the test thread, so its effects are visible on return.
     */
    private void record(SendPolicy policy) {
        NestConfig.reportPolicy = policy;
        new EventTask(app, "e", "v", null, 0, System.currentTimeMillis()).run();
    }

    private int savedEvents() throws Exception {
        // A missing file counts as zero saved events rather than an error.
        return savedRecords().exists() ? saved().getJSONArray("eventInfo").length() : 0;
    }

    @Test
    public void realtimeKeepsOnlyWhatTheCollectorRefusedOrNeverGot() throws Exception {
        record(SendPolicy.REALTIME);
        assertEquals(1, collector.getReceived().size());
        assertEquals(0, savedEvents());
        // refused: code -4
        removeAppKey();
        // Without the appkey the collector still receives the call but answers Fail, so its list
        // grows to two while the event is expected to be kept in the file.
        record(SendPolicy.REALTIME);
        assertEquals(2, collector.getReceived().size());
        assertEquals(1, savedEvents());
        // With the collector stopped the connection fails and the event is expected to be saved as
        // well; the finally restarts it so the port is served again for the rest of the class.
        collector.stop();
        try {
            record(SendPolicy.REALTIME);
        } finally {
            collector.start();
        }
        assertEquals(2, savedEvents());
    }

    @Test
    public void intervalSavesInsideTheWindowAndPostsAfterIt() throws Exception {
        // A 60 second window; with the last post time set to now, the next event falls inside it
        // and is only saved.
        NestConfig.intervalPostTime = 60000;
        long now = System.currentTimeMillis();
        prefs().putLong("interval_post_time", now);
        record(SendPolicy.INTERVAL);
        assertEquals(1, savedEvents());
        assertTrue(collector.getReceived().isEmpty());
        // A last post time of 0 puts now far outside the window, so the event is posted and the
        // stored time is moved forward to at least now.
        prefs().putLong("interval_post_time", 0L);
        record(SendPolicy.INTERVAL);
        assertEquals(1, collector.getReceived().size());
        assertTrue(prefs().getLong("interval_post_time", 0L) >= now);
    }

    @Test
    public void notDropsAndTheOtherPathsSave() throws Exception {
        // NOT drops the event, so no file is even created.
        record(SendPolicy.NOT);
        assertFalse(savedRecords().exists());
        record(SendPolicy.SESSION);
        assertEquals(1, savedEvents());
        // The constructor with the extra false argument is expected to save the event, and its
        // duration of 5 is read back as the second stored event.
        new EventTask(app, "e", "v", null, 5, System.currentTimeMillis(), false).run();
        assertEquals(5, saved().getJSONArray("eventInfo").getJSONObject(1).getInt("duration"));
        // With no active network REALTIME is expected not to reach the collector at all and to
        // save the event, the third in the file.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        record(SendPolicy.REALTIME);
        assertEquals(3, savedEvents());
        assertTrue(collector.getReceived().isEmpty());
    }
}
