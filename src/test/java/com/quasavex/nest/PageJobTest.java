/*
 * Checks, under REALTIME, that pages opened inside a session arrive with the session upload, the
 * first carrying the activity's class name, the previous page and a duration equal to its end time
 * minus its start time.
 */
package com.quasavex.nest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.quasavex.nest.applog.PageInfo;
import com.quasavex.nest.interfaces.SendPolicy;

import org.junit.Test;

public class PageJobTest extends NestTestBase {

    @Test
    public void thePagePathIsKeptWithTheSession() throws Exception {
        Activity activity = activity();
        NestAgent.onResume(activity);
        NestAgent.setDefaultReportPolicy(activity, SendPolicy.REALTIME);
        NestAgent.onPageStart("List");
        NestAgent.onPageStart("Detail");
        flush();
        // Real time passes here, not only the shadow clock, so the recorded duration is expected
        // to be at least 300 ms.
        Thread.sleep(300);
        NestAgent.onPageEnd("Detail");
        NestAgent.onPause(activity);
        flush();

        PageInfo page = lastReceived().dataEntry.sessionList.get(0).pages.get(0);
        // The first page is the activity itself, named by its class, with "List" expected as the
        // page it came from.
        assertEquals(Activity.class.getName(), page.pageName);
        assertEquals("List", page.pageFrom);
        long duration = Long.parseLong(page.endTime) - Long.parseLong(page.startTime);
        assertEquals(duration, page.getFieldValue(PageInfo.PageInfoField.DURATION));
        assertTrue(duration >= 300);
    }
}
