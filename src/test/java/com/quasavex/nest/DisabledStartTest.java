/*
 * Sets currentValueProperty to "0", runs resume, an event and pause, then checks that nothing was
 * enabled, stored, sent to the collector or saved to file.
 */
package com.quasavex.nest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import org.junit.Test;

public class DisabledStartTest extends NestTestBase {

    @Test
    public void aDisabledPropertyKeepsTheLibraryInert() throws Exception {
        setProp(NestConfig.currentValueProperty, "0");
        Activity activity = activity();
        NestAgent.onResume(activity);
        NestAgent.onEvent(activity, "ignored");
        NestAgent.onPause(activity);
        // Drains the work the calls started, so an inert library can be told apart from a slow
        // one.
        flush();
        assertFalse(NestConfig.nestEnabled);
        assertNull(prefs().getString(NestConfig.urlPrefixKey, null));
        assertEquals(0, collector.getReceived().size());
        assertFalse(savedRecords().exists());
    }
}
