package com.tortetix;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.tortetix.ui.MainActivity;
import com.tortetix.ui.home.HomeFragment;
import com.tortetix.ui.mainmine.mine.MineFragment;
import com.tortetix.ui.mainmore.more.MoreFragment;

import org.junit.Test;

import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 2: the Home / Mine / More tabs, back twice to exit, the version check. */
public class MainTest extends AppTest {

    /**
     * Only this app's fragments count, and at most one may be visible; null means none is.
     */
    private Class<?> shownFragment() {
        Class<?> shown = null;
        for (Fragment f : ((FragmentActivity) device.top()).getSupportFragmentManager().getFragments()) {
            if (!f.isHidden() && f.getClass().getName().startsWith("com.tortetix")) {
                assertNull("one fragment at a time", shown);
                shown = f.getClass();
            }
        }
        return shown;
    }

    @Test
    public void tabsShowOneFragmentEachWithItsData() {
        device.launch(MainActivity.class, new Intent());
        // Waits for Home's data so the tabs are checked on a loaded screen.
        device.runUntil(() -> device.text(R.id.tv_returnmoney).equals("1030.00"));
        assertEquals(HomeFragment.class, shownFragment());
        device.click(R.id.tab_mine);
        assertEquals(MineFragment.class, shownFragment());
        // The chosen tab's text turns black and its icon changes; the others stay gray.
        assertEquals(android.graphics.Color.BLACK, ((TextView) device.top().findViewById(R.id.tv_mine)).getCurrentTextColor());
        assertEquals(android.graphics.Color.GRAY, ((TextView) device.top().findViewById(R.id.tv_home)).getCurrentTextColor());
        assertEquals(R.mipmap.mine2, shadowOf(((android.widget.ImageView) device.top().findViewById(R.id.iv_mine)).getDrawable()).getCreatedFromResId());
        device.click(R.id.tab_more);
        assertEquals(MoreFragment.class, shownFragment());
        assertEquals("登录", device.text(R.id.bt_login));
        device.click(R.id.tab_home);
        assertEquals(HomeFragment.class, shownFragment());
    }

    @Test
    public void backTwiceExits() {
        Activity main = device.launch(MainActivity.class, new Intent());
        main.onBackPressed();
        assertFalse(main.isFinishing());
        // The first back only warns; the second within the window finishes.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void newerVersionIsOffered() {
        // A latest version of 2 is above the installed one, so the update dialog appears.
        device.backend.setLatestVersion(2);
        device.launch(MainActivity.class, new Intent());
        device.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString().contains("新版本"));
        device.tap(ShadowDialog.getLatestDialog().findViewById(R.id.bt_right));
        // bt_right sends the download link out of the app; the last outside intent carries it.
        assertEquals(device.backend.url("/files/app.apk"), device.outside.get(device.outside.size() - 1).getDataString());
    }

    @Test
    public void sameVersionIsNotOffered() {
        device.launch(MainActivity.class, new Intent());
        // A dialog that never appears can't be awaited, so the check runs long enough first.
        device.run(500);
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }
}
