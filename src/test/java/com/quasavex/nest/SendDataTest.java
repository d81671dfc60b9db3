/*
 * Checks which trigger number passed to NestAgent.sendData makes each policy upload the saved
 * records. Each probe saves one waiting event, sets the policy, calls sendData and reports whether
 * the collector got anything, then clears the collector and deletes the file so probes stay
 * independent.
 */
package com.quasavex.nest;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quasavex.nest.interfaces.SendPolicy;
import com.quasavex.nest.network.NestUtils;

import org.json.JSONObject;
import org.junit.Test;

public class SendDataTest extends NestTestBase {

    private boolean uploads(SendPolicy policy, int type) throws Exception {
        NestUtils.saveInfo("eventInfo", new JSONObject().put("event_id", "waiting"), app);
        NestConfig.reportPolicy = policy;
        NestAgent.sendData(type);
        flush();
        boolean uploaded = !collector.getReceived().isEmpty();
        collector.clear();
        savedRecords().delete();
        return uploaded;
    }

    @Test
    public void eachPolicyUploadsOnItsOwnTrigger() throws Exception {
        NestAgent.onResume(activity());
        flush();
        collector.clear();

        // Per these assertions START uploads on 0, SESSION on 2, INTERVAL on 1 once the interval
        // has passed, and REALTIME and NOT on none of the triggers tried.
        assertTrue(uploads(SendPolicy.START, 0));
        assertFalse(uploads(SendPolicy.START, 1));
        assertTrue(uploads(SendPolicy.SESSION, 2));
        assertFalse(uploads(SendPolicy.SESSION, 0));
        assertFalse(uploads(SendPolicy.REALTIME, 2));
        assertFalse(uploads(SendPolicy.NOT, 2));
        // the interval has passed since the last upload (none), then not again right after
        prefs().putLong("interval_post_time", 0L);
        assertTrue(uploads(SendPolicy.INTERVAL, 1));
        // The first INTERVAL upload stores the post time, so a second one right after falls inside
        // the window.
        assertFalse(uploads(SendPolicy.INTERVAL, 1));
        // With collection switched off even START's own trigger uploads nothing.
        NestConfig.nestEnabled = false;
        assertFalse(uploads(SendPolicy.START, 0));
    }
}
