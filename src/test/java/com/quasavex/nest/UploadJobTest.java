/*
 * Checks that records saved under SESSION are uploaded, and the saved file then removed, both by
 * sendData with the SESSION trigger and by postNewHistoryLog, and that the network log never
 * prints a mac field.
 */
package com.quasavex.nest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.quasavex.nest.interfaces.SendPolicy;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class UploadJobTest extends NestTestBase {

    @Test
    public void savedRecordsAreUploadedAndThenCleared() throws Exception {
        Activity activity = activity();
        NestAgent.onResume(activity);
        flush();
        NestAgent.setDefaultReportPolicy(activity, SendPolicy.SESSION);
        NestAgent.onEvent(activity, "kept");
        flush();
        // Clearing here leaves only the uploads of saved records in the collector's list.
        collector.clear();
        assertTrue(savedText().contains("kept"));

        // the SESSION policy's trigger
        NestAgent.sendData(2);
        flush();
        // The saved event comes back as the first event of the first group in the upload.
        assertEquals("kept", lastReceived().dataEntry.eventList.get(0).values().iterator().next().get(0).eventId);
        assertFalse(savedRecords().exists());

        NestAgent.onEvent(activity, "kept again");
        flush();
        NestAgent.postNewHistoryLog(activity);
        flush();
        // Two calls since the clear: the sendData upload and the postNewHistoryLog upload.
        assertEquals(2, collector.getReceived().size());
        assertFalse(savedRecords().exists());
        // the device's identifiers stay out of the log
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("NetworkUtil")) {
            assertFalse(item.msg, item.msg.contains("\"mac\""));
        }
    }
}
