package com.tortetix;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.SwitchCompat;
import android.view.MotionEvent;
import android.view.View;

import com.tortetix.application.MyApplication;
import com.tortetix.ui.MainActivity;
import com.tortetix.ui.mainmine.accountcenter.AccountCenterActivity;
import com.tortetix.ui.other.lock.LockActivity;
import com.tortetix.ui.other.lock.LockPresenter;
import com.tortetix.ui.other.login.LoginActivity;
import com.tortetix.util.SPUtil;

import org.junit.Before;
import org.junit.Test;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 7: the gesture lock, set twice, checked, switched on and off. */
public class LockTest extends AppTest {

    @Before
    public void setUp() throws Exception {
        // User id 7 makes the preference keys PWD7 and ISTOGGLEPWD7 checked below.
        MyApplication.userInfo.setUserId("7");
        MyApplication.userInfo.setMobile("13812345678");
    }

    /** draws a pattern through the given dots (0-8, row by row) with the finger */
    private void draw(int... dots) {
        View view = device.top().findViewById(R.id.mPatternUnlockView);
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < dots.length; i++) {
            float x = view.getWidth() / 3f * (dots[i] % 3 + 0.5f);
            float y = view.getHeight() / 3f * (dots[i] / 3 + 0.5f);
            // The first dot presses, the rest move, and UP is sent on the last dot only, so one
            // stroke passes through all of them.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
            if (i == dots.length - 1) {
                view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        // Lets the view's result reach the screen before the toast or the next screen is checked.
        device.run(50);
    }

    private void openLock(int mode) {
        device.launch(LockActivity.class, new Intent().putExtra("data", mode));
    }

    @Test
    public void setThePatternTwiceThenItOpensMain() {
        openLock(LockPresenter.SETPWD);
        // Only the middle four digits of the mobile are hidden.
        assertEquals("138****5678", device.text(R.id.iv_portrait));
        assertEquals(View.INVISIBLE, device.top().findViewById(R.id.function).getVisibility());
        draw(0, 1, 2, 5);
        assertEquals("请再次输入手势密码！", ShadowToast.getTextOfLatestToast());
        draw(0, 1, 2, 5);
        assertEquals("手势密码设置成功！", ShadowToast.getTextOfLatestToast());
        // The pattern is stored as its dot indices in drawing order.
        assertEquals("0125", SPUtil.getString(Device.app(), "PWD7"));
        assertTrue(SPUtil.getBoolean(Device.app(), "ISTOGGLEPWD7"));
        assertFalse(device.top() instanceof LockActivity);

        openLock(LockPresenter.VALIDATEPWD_AND_STARTMAIN);
        draw(0, 4, 8);
        assertEquals("手势密码不正确！", ShadowToast.getTextOfLatestToast());
        assertTrue(device.top() instanceof LockActivity);
        draw(0, 1, 2, 5);
        assertTrue(device.top() instanceof MainActivity);
    }

    @Test
    public void aDifferentSecondPatternIsRefused() {
        openLock(LockPresenter.SETPWD);
        draw(0, 1, 2);
        draw(6, 7, 8);
        assertEquals("两次设置的密码不一致，请重新设置！", ShadowToast.getTextOfLatestToast());
        // A mismatch stores nothing, so the key reads back empty.
        assertEquals("", SPUtil.getString(Device.app(), "PWD7"));
    }

    @Test
    public void forgotAndOtherAccountOpenLogin() {
        openLock(LockPresenter.VALIDATEPWD);
        device.click(R.id.forgot_pwd);
        assertTrue(device.top() instanceof LoginActivity);
        openLock(LockPresenter.VALIDATEPWD);
        device.click(R.id.other_acount);
        assertTrue(device.top() instanceof LoginActivity);
    }

    @Test
    public void theAccountCentreSwitchTurnsTheLockOnAndOff() {
        device.signUp("13812345678", "secret12");
        // Built after sign-up, since the key carries the id that sign-up sets.
        String key = "ISTOGGLEPWD" + MyApplication.userInfo.getUserId();
        device.launch(AccountCenterActivity.class, new Intent());
        SwitchCompat lockSwitch = device.top().findViewById(R.id.switch1);
        assertFalse(lockSwitch.isChecked());
        lockSwitch.setChecked(true);
        device.run(50);
        // Switching on asks first, then sets a pattern twice on the lock screen before coming
        // back.
        device.tap(ShadowDialog.getLatestDialog().findViewById(R.id.bt_right));
        device.run(50);
        assertTrue(device.top() instanceof LockActivity);
        draw(3, 4, 5);
        draw(3, 4, 5);
        assertTrue(device.top() instanceof AccountCenterActivity);
        device.top().finish();
        device.run(50);
        device.launch(AccountCenterActivity.class, new Intent());
        lockSwitch = device.top().findViewById(R.id.switch1);
        assertTrue(lockSwitch.isChecked());
        lockSwitch.setChecked(false);
        // Switching off clears the flag at once, with no dialog.
        assertFalse(SPUtil.getBoolean(Device.app(), key));
    }
}
