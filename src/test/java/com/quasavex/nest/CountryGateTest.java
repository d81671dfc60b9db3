/*
 * Removes the nestData property file, then checks that onResume on the default device leaves
 * countryAllowed false and stores no collector address.
 */
package com.quasavex.nest;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.io.File;

import org.junit.Test;

public class CountryGateTest extends NestTestBase {

    @Test
    public void withoutThePropertyOnlyChinaIsAllowed() {
        new File(propsDir(), NestConfig.nestDataProperty).delete();
        // Robolectric's device is set to the United States
        NestAgent.onResume(activity());
        // Runs the startup work first, so the asserts see its outcome.
        flush();
        assertFalse(NestConfig.countryAllowed);
        assertNull(prefs().getString(NestConfig.urlPrefixKey, null));
    }
}
