package com.tortetix;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: the backend stand-in, then the launcher activity as Android launches it, printing each
 * screen the app reaches. Run with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    public static void main(String[] args) {
        // Set before runClasses so the Robolectric runner already sees it.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = JUnitCore.runClasses(Start.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // The exit status is 0 only when the test passed.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Device device = new Device();
        device.launcher();
        String last = "";
        // 40 rounds of 100 ms, about four seconds of device time. A screen is printed only when it
        // changes.
        for (int i = 0; i < 40; i++) {
            device.run(100);
            String screen = device.screen();
            if (!screen.equals(last)) {
                System.out.println(screen);
                last = screen;
            }
        }
        device.backend.stop();
    }
}
