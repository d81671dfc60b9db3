/*
 * Checks, through NestAgent's public onEvent overloads under the SESSION policy, that calls with
 * an empty id, value or map are dropped and that a list of maps is merged into one event. Under
 * SESSION the event is saved rather than sent, so after flush the saved file holds exactly the
 * events that passed.
 */
package com.quasavex.nest;

import static org.junit.Assert.assertEquals;

import com.quasavex.nest.interfaces.SendPolicy;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

public class EventApiRulesTest extends NestTestBase {

    /**
     * Pairs the arguments up as key, value, key, value; an odd count throws
     * ArrayIndexOutOfBoundsException on the last key, and no arguments give an empty map.
     */
    private static Map<String, String> map(String... keysAndValues) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    @Test
    public void emptyInputsAreRejectedAndListedMapsMergeFirstValueFirst() throws Exception {
        NestAgent.setDefaultReportPolicy(app, SendPolicy.SESSION);
        Map<String, String> empty = map();
        NestAgent.onEvent(app, "");
        NestAgent.onEvent(app, "", 3);
        NestAgent.onEvent(app, "id", "");
        NestAgent.onEvent(app, "", "label", 3);
        NestAgent.onEvent(app, "id", empty);
        NestAgent.onEvent(app, "id", (Map<String, String>) null);
        NestAgent.onEvent(app, "id", "", map("k", "v"));
        NestAgent.onEvent(app, "id", "value", empty);
        NestAgent.onEvent(app, "id", empty, 3);
        NestAgent.onEvent(app, "id", "value", Collections.singletonList(empty));
        // Both maps carry "a": the test expects the first map's "1" to win over "9", giving a=1,
        // b=2, c=3, three keys in all.
        NestAgent.onEvent(app, "merged", "value", Arrays.asList(map("a", "1", "b", "2"), map("a", "9", "c", "3")));
        flush();

        JSONArray events = saved().getJSONArray("eventInfo");
        // Only the merged event may be saved; each of the ten calls above it is expected to be
        // dropped.
        assertEquals(1, events.length());
        JSONObject values = events.getJSONObject(0).getJSONObject("map_ekv");
        assertEquals(3, values.length());
        assertEquals("1", values.getString("a"));
        assertEquals("3", values.getString("c"));
    }
}
