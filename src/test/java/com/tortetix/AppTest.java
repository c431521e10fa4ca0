package com.tortetix;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A test of the app started fresh on a device with the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Device device;

    /**
     * Each test gets a new Device and backend; closeDevice destroys its screens and stops the
     * backend.
     */
    @Before
    public void startDevice() throws Exception {
        device = new Device();
    }

    @After
    public void closeDevice() throws Exception {
        device.close();
    }

    /** runs the app until it shows this toast */
    protected void toast(String text) {
        // ShadowToast keeps the latest toast across steps, so a matching toast shown before this
        // call passes at once. Otherwise it waits up to 10 s.
        device.runUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
