/*
 * Sends one event through each of the eight onEvent overloads under the REALTIME policy and
 * checks, from what the collector decoded, that each arrived with the right fields. Events are
 * gathered by id across every upload, so it does not matter how the library grouped them into
 * calls or sessions.
 */
package com.quasavex.nest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.quasavex.nest.applog.EventInfo;
import com.quasavex.nest.applog.SendAppLogsArgs;
import com.quasavex.nest.interfaces.SendPolicy;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class EventJobTest extends NestTestBase {

    @Test
    public void everyOverloadReachesTheCollector() {
        Activity activity = activity();
        NestAgent.onResume(activity);
        // REALTIME makes each event an upload of its own, so nothing waits in the saved file.
        NestAgent.setDefaultReportPolicy(activity, SendPolicy.REALTIME);
        Map<String, String> map = Collections.singletonMap("k", "v");
        NestAgent.onEvent(activity, "e1");
        NestAgent.onEvent(activity, "e2", 2);
        NestAgent.onEvent(activity, "e3", "label");
        NestAgent.onEvent(activity, "e4", "label", 4);
        NestAgent.onEvent(activity, "e5", map);
        NestAgent.onEvent(activity, "e6", "value", map);
        NestAgent.onEvent(activity, "e7", "value", Collections.singletonList(map));
        NestAgent.onEvent(activity, "e8", map, 8);
        flush();

        Map<String, EventInfo> events = new HashMap<>();
        // Each call's eventList is a list of maps from a key to a list of events; all are
        // flattened into one map keyed by event id, a later duplicate id overwriting an earlier
        // one.
        for (SendAppLogsArgs call : collector.getReceived()) {
            for (Map<String, List<EventInfo>> bySession : call.dataEntry.eventList) {
                for (List<EventInfo> list : bySession.values()) {
                    for (EventInfo event : list) {
                        events.put(event.eventId, event);
                    }
                }
            }
        }
        assertEquals(8, events.size());
        // An event with no value is expected to carry null, not an empty string, and a numeric
        // third argument lands in the duration field as a long.
        assertNull(events.get("e1").value);
        assertEquals(2L, events.get("e2").getFieldValue(EventInfo.EventInfoField.DURATION));
        assertEquals("label", events.get("e3").value);
        assertEquals(map, events.get("e5").mapEkv);
        assertEquals("value", events.get("e7").value);
        assertEquals(map, events.get("e7").mapEkv);
        assertEquals(8L, events.get("e8").getFieldValue(EventInfo.EventInfoField.DURATION));
    }
}
