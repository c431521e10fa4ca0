package com.tortetix;

import android.os.SystemClock;
import android.widget.ImageView;

import com.tortetix.application.MyApplication;
import com.tortetix.ui.MainActivity;
import com.tortetix.ui.other.splash.SplashActivity;
import com.tortetix.util.SPUtil;

import org.json.JSONObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 1: splash, silent re-login with the saved account, on to Main; the cached start page. */
public class StartTest extends AppTest {

    @Test
    public void savedAccountLogsInSilentlyAndMainFollowsAfterTwoSeconds() throws Exception {
        JSONObject user = device.register("13800000001", "secret");
        // Saved as after an earlier login. The restart makes the app read them at start, as a real
        // relaunch would.
        SPUtil.put(Device.app(), "userId", user.getString("userId"));
        SPUtil.put(Device.app(), "token", user.getString("token"));
        device.restart();
        long start = SystemClock.uptimeMillis();
        device.launcher();
        device.runUntil(() -> device.top() instanceof MainActivity);
        long shown = SystemClock.uptimeMillis() - start;
        // Measured on the device clock: the splash waits two seconds whether or not the re-login
        // has finished.
        assertTrue(shown + " ms", shown >= 2000 && shown < 2500);
        // The re-login may finish only after Main is showing.
        device.runUntil(() -> MyApplication.isLogin);
        assertEquals("13800000001", MyApplication.userInfo.getMobile());
    }

    @Test
    public void unknownSavedAccountStaysLoggedOut() {
        SPUtil.put(Device.app(), "userId", "1");
        SPUtil.put(Device.app(), "token", "stale");
        device.restart();
        device.launcher();
        // A refused re-login leaves the token empty, not null.
        device.runUntil(() -> "".equals(MyApplication.userInfo.getToken()));
        assertFalse(MyApplication.isLogin);
    }

    @Test
    public void backDuringTheSplashOpensNothing() {
        device.launcher();
        // Back finishes the splash, so its delayed jump must open nothing once the 2100 ms have
        // run.
        device.top().onBackPressed();
        device.run(2100);
        assertEquals(null, device.top());
    }

    @Test
    public void skipOpensMainAtOnce() {
        device.launcher();
        device.click(R.id.tv_jump);
        assertTrue(device.top() instanceof MainActivity);
    }

    @Test
    public void startPageIsCachedAndShownOnTheNextStart() {
        device.launcher();
        device.runUntil(() -> !SPUtil.getString(Device.app(), "startPage").isEmpty());
        assertTrue(SPUtil.getString(Device.app(), "startPage").contains(device.backend.url("/images/start.png")));
        // Lets the first splash finish before the second start.
        device.run(2100);
        device.launcher();
        // The cached image has to show while the splash is still the top screen.
        device.runUntil(() -> ((ImageView) device.top().findViewById(R.id.iv_splash)).getDrawable() != null
                && device.top() instanceof SplashActivity);
    }
}
