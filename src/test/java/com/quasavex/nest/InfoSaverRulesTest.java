/*
 * Checks NestUtils.saveInfo, which adds a JSON record under a named array in the saved info file.
 * Session records are merged when the id matches the last stored session, other kinds append, the
 * file carries baseInfo with the appkey, and a file over one megabyte is replaced before the
 * write.
 */
package com.quasavex.nest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quasavex.nest.network.NestUtils;

import java.nio.file.Files;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

public class InfoSaverRulesTest extends NestTestBase {

    /**
     * Every session saved here has a duration of 5, start "1" and one page; only the id, end and
     * page name vary.
     */
    private void saveSession(String id, String end, String page) throws Exception {
        JSONObject session = new JSONObject().put("session_id", id).put("duration", 5L)
                .put("start", "1").put("end", end)
                .put("pages", new JSONArray().put(new JSONObject().put("currentPageName", page)));
        NestUtils.saveInfo("sessionInfo", session, app);
    }

    @Test
    public void aSessionWithTheLastStoredIdUpdatesIt() throws Exception {
        saveSession("s1", "10", "A");
        // Same id as the last stored session: the test expects a single entry whose end becomes 20
        // and whose pages list gains B after A, at index 1.
        saveSession("s1", "20", "B");
        JSONArray sessions = saved().getJSONArray("sessionInfo");
        assertEquals(1, sessions.length());
        assertEquals("20", sessions.getJSONObject(0).getString("end"));
        assertEquals("B", sessions.getJSONObject(0).getJSONArray("pages").getJSONObject(1)
                .getString("currentPageName"));
        // s2 becomes the last stored session, so the following s1 no longer matches and appends,
        // leaving s1, s2, s1.
        saveSession("s2", "30", "C");
        // only the last stored session is matched
        saveSession("s1", "40", "D");
        assertEquals(3, saved().getJSONArray("sessionInfo").length());
    }

    @Test
    public void otherRecordsAppend() throws Exception {
        // Identical event records are not deduplicated; both are kept.
        NestUtils.saveInfo("eventInfo", new JSONObject().put("event_id", "a"), app);
        NestUtils.saveInfo("eventInfo", new JSONObject().put("event_id", "a"), app);
        NestUtils.saveInfo("userInfo", new JSONObject().put("userid", "u"), app);
        JSONObject saved = saved();
        assertEquals(2, saved.getJSONArray("eventInfo").length());
        assertEquals(1, saved.getJSONArray("userInfo").length());
        assertEquals(APP_KEY, saved.getJSONObject("baseInfo").getString("appkey"));
    }

    @Test
    public void aFileOverOneMegabyteStartsAgain() throws Exception {
        // One byte over 1 MiB of zero bytes, which is not valid JSON; the save is expected to
        // start a fresh file holding only the new record.
        Files.write(savedRecords().toPath(), new byte[1024 * 1024 + 1]);
        NestUtils.saveInfo("eventInfo", new JSONObject().put("event_id", "a"), app);
        assertTrue(savedRecords().length() < 1024 * 1024);
        assertEquals(1, saved().getJSONArray("eventInfo").length());
    }
}
