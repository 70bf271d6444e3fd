/*
 * Checks what starting the application does: Robolectric creates the application class named in
 * the manifest, and the test reads the first line it logged under mylog.
 */
package com.norvavel.dizzyrun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void manifestApplicationLoadsLibraryAndLogsBillingInit() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof CApplication);
        // The expected text is the four values Utils.initSDK passes to its listener, joined by |.
        assertEquals("init|0|0|billing initialised", ShadowLog.getLogsForTag("mylog").get(0).msg);
    }
}
