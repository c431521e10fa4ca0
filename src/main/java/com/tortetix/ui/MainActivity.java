/*
 * Runs a three-tab bottom bar. baseInit hides the header, builds the tabs in initFragment and
 * starts an update check. Tab clicks reach onClick, which maps each tab id to an index and passes
 * it to upDateIndexState to swap icon, text color and fragment. Every index-based array here, and
 * fragmentList, uses one order: 0 home, 1 mine, 2 more. Two back presses within two seconds exit
 * the app.
 */
package com.tortetix.ui;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tortetix.R;
import com.tortetix.application.MyApplication;
import com.tortetix.application.UpdateManager;
import com.tortetix.mvp.BaseActivity;
import com.tortetix.ui.home.HomeFragment;
import com.tortetix.ui.mainmine.mine.MineFragment;
import com.tortetix.ui.mainmore.more.MoreFragment;
import com.tortetix.util.FragmentTabUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MainActivity extends BaseActivity {
    /**
     * Read by the PatchProxy guard at the top of each method; nothing in this file assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The six bound views are package-visible so MainActivity_ViewBinding can assign them directly
     * when the layout is bound.
     */
    @BindView(R.id.iv_home)
    ImageView ivHome;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.iv_mine)
    ImageView ivMine;
    @BindView(R.id.tv_mine)
    TextView tvMine;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.tv_more)
    TextView tvMore;

    /**
     * Resting tab icons, indexed 0 home, 1 mine, 2 more, matching ivarray and tvarray.
     */
    private int[] normalIcons = {R.mipmap.home1, R.mipmap.mine1, R.mipmap.more1};
    /**
     * Highlighted icons, same index order as normalIcons.
     */
    private int[] pressedIcons = {R.mipmap.home2, R.mipmap.mine2, R.mipmap.more2};
    private ImageView[] ivarray;
    private TextView[] tvarray;
    private int normaltextcolor = Color.GRAY;
    private int pressedtextcolor = Color.BLACK;
    private List<Fragment> fragmentList;
    private FragmentTabUtils fragmentTabUtils;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; it starts at 0, so
     * the first press always shows the toast.
     */
    private long exitTime = 0;

    /**
     * currentIndex is the highlighted tab and starts at 0; lastIndex keeps the tab highlighted
     * before the latest switch.
     */
    private int currentIndex, lastIndex;
    private UpdateManager updateManager;

    /**
     * 获取布局文件id
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * 初始化界面并检查更新
     */
    @Override
    public void baseInit() {
        // When PatchProxy.isSupport returns true, the call goes to PatchProxy.accessDispatch and
        // nothing below runs; each method here opens with this guard.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 488, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 488, new Class[0], void.class);
            return;
        }
        getBaseLayout().header_bar.setVisibility(View.GONE);
        initFragment();
        updateManager = new UpdateManager(this);
        updateManager.fetchUpdate();//检查是否有版本更新
    }


    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 489, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 489, new Class[0], void.class);
            return;
        }
        super.onStart();
        if (updateManager != null) {
            // The null check covers onStart running before baseInit has created the manager.
            updateManager.isInApp = true;
        }
    }


    /**
     * 初始化Fragment
     */
    private void initFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 490, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 490, new Class[0], void.class);
            return;
        }
        // Built here and not as field initializers, because the bound views are set only after
        // construction, once the layout is bound.
        ivarray = new ImageView[]{ivHome, ivMine, ivMore};
        tvarray = new TextView[]{tvHome, tvMine, tvMore};
        fragmentList = new ArrayList<>();
        fragmentList.add(new HomeFragment());
        fragmentList.add(new MineFragment());
        fragmentList.add(new MoreFragment());
        // FragmentTabUtils gets the fragments in tab order and the container R.id.fl; showFragment
        // later picks one by that same index.
        fragmentTabUtils = new FragmentTabUtils(getSupportFragmentManager(), fragmentList, R.id.fl);

        upDateIndexState(0);
    }


    /**
     * 修改按钮状态
     */
    private void upDateIndexState(int currentIndex) {
        if (PatchProxy.isSupport(new Object[]{new Integer(currentIndex)}, this, changeQuickRedirect, false, 491,
                new Class[]{int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(currentIndex)}, this, changeQuickRedirect, false, 491,
                    new Class[]{int.class}, void.class);
            return;
        }
        // Tapping the tab that is already current returns here, so nothing is repainted and its
        // fragment is not shown again.
        if (currentIndex == this.currentIndex) {
            return;
        }
        // Example: current 0, tap mine with 1: lastIndex becomes 0, home returns to home1 in gray,
        // currentIndex becomes 1, mine gets mine2 in black, fragment 1 is shown.
        lastIndex = this.currentIndex;
        ivarray[lastIndex].setImageResource(normalIcons[lastIndex]);
        tvarray[lastIndex].setTextColor(normaltextcolor);
        this.currentIndex = currentIndex;
        ivarray[this.currentIndex].setImageResource(pressedIcons[this.currentIndex]);
        tvarray[this.currentIndex].setTextColor(pressedtextcolor);
        fragmentTabUtils.showFragment(this.currentIndex);

    }

    /**
     * 底部按钮的点击事件
     */
    @OnClick({R.id.tab_home, R.id.tab_mine, R.id.tab_more})
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 492, new Class[]{View.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 492,
                    new Class[]{View.class}, void.class);
            return;
        }
        // onClick passes only 0, 1 or 2, which keeps the arrays in range; any other id matches no
        // case and changes nothing.
        switch (view.getId()) {
            case R.id.tab_home:
                upDateIndexState(0);
                break;
            case R.id.tab_mine:
                upDateIndexState(1);
                break;
            case R.id.tab_more:
                upDateIndexState(2);
                break;
        }
    }

    @Override
    public void finishActivityAnimation() {

    }

    /**
     * 返回键关闭程序
     */
    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 493, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 493, new Class[0], void.class);
            return;
        }
        // Example: a press at t shows the toast and stores t; one at t+1500 ms is within 2000 and
        // exits; one at t+2500 ms shows the toast again and restarts the window.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            // MyApplication.exit is called before the default back handling finishes this
            // activity.
            MyApplication.exit();
            super.onBackPressed();
        }
    }


    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 494, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 494, new Class[0], void.class);
            return;
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        updateManager.onDestory();
    }

}
