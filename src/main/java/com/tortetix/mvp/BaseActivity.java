/*
 * Shared base for screens. onCreate restores the saved user info into MyApplication, locks the
 * screen to portrait, registers the activity and colours the status bar. It then wraps the
 * subclass layout from getLayoutId in a BaseLayout, binds ButterKnife and creates the loading
 * dialog, and calls baseInit last. All header and reload clicks go through one listener, which
 * dispatches to overridable handle methods. Starting and finishing each use a slide transition.
 * onStart opens any pending push URL in a web view, and onResume/onPause report to MobclickAgent.
 * Most methods first let PatchProxy run a loaded patch in place of their body.
 */
package com.tortetix.mvp;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.tortetix.R;
import com.tortetix.application.Config;
import com.tortetix.application.MyApplication;
import com.tortetix.bean.LoginBean;
import com.tortetix.ui.other.webview.WebViewActivity;
import com.tortetix.util.ActivityUtils;
import com.tortetix.util.DialogUtil;
import com.tortetix.util.StringUtils;
import com.tortetix.util.ToastUtils;
import com.tortetix.view.BaseLayout;
import com.zhy.autolayout.AutoLayoutActivity;

import qiu.niorgai.StatusBarCompat;

public abstract class BaseActivity extends AutoLayoutActivity implements BaseView {
    /**
     * The PatchProxy checks in this class read this static hook to decide whether a patch replaces
     * a method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in setView and null until then, which is why showErrowLayout and showContentLayout check
     * it.
     */
    private BaseLayout baseLayout;
    /**
     * Holds only the user info read back from saved state in onCreate; it stays null on a fresh
     * launch.
     */
    private LoginBean.UserInfo savedInfo;
    private Unbinder unbinder;
    /**
     * Created in onCreate before baseInit, so subclasses can use it from baseInit onward;
     * MVPBaseActivity makes its presenter the cancel listener.
     */
    protected Dialog loadingDialog;

    public BaseLayout getBaseLayout() {
        return baseLayout;
    }

    /**
     * Colour applied by initSystemBar; nothing in this class changes it, so the bar is black.
     */
    private int statusBarColor = Color.BLACK;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // If a patch is registered for this method, PatchProxy runs it with the same arguments and
        // the body below is skipped; the same guard opens most methods in these classes.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 182, new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 182, new Class[]{Bundle.class}, void.class);
            return;
        }
        super.onCreate(savedInstanceState);
        // Reads the value that onSaveInstanceState stored under "userinfo", so after the process
        // is recreated the user info comes back before any subclass code runs.
        if (savedInstanceState != null) {
            savedInfo = (LoginBean.UserInfo) savedInstanceState.get("userinfo");
        }
        // The global is overwritten only when something was restored, so a fresh launch keeps
        // whatever the application already holds.
        if ( savedInfo != null) {
            MyApplication.userInfo = savedInfo;
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强制为竖屏
        MyApplication.addActivity(this);//管理:activity
        initSystemBar();//设置状态栏颜色
        // setView must run before ButterKnife.bind so the annotated views exist in the content
        // tree, and bind must run before baseInit so subclasses see bound fields.
        int layoutId = getLayoutId();
        setView(layoutId);
        unbinder = ButterKnife.bind(this);//绑定ButterKnife
        loadingDialog = DialogUtil.createLoadingDialog(getContext());


        baseInit();//子类初始化
    }
    public  void setView(int layoutId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(layoutId)}, this, changeQuickRedirect, false, 183, new Class[]{int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(layoutId)}, this, changeQuickRedirect, false, 183, new Class[]{int.class}, void.class);
            return;
        }
        // The subclass layout is inflated without a parent and handed to BaseLayout, which
        // supplies the title bar, error area and content area; the BaseLayout itself becomes the
        // content view.
        baseLayout = new BaseLayout(getContext(), View.inflate(getContext(), layoutId, null));
        setContentView(baseLayout);//父布局
        // Six header and reload widgets share baseClicklistener, which routes each click by view
        // id.
        baseLayout.iv_left.setOnClickListener(baseClicklistener);
        baseLayout.tvReturn.setOnClickListener(baseClicklistener);
        baseLayout.ll_title_right.setOnClickListener(baseClicklistener);
        baseLayout.tv_header.setOnClickListener(baseClicklistener);
        baseLayout.tv_loaning_again.setOnClickListener(baseClicklistener);
        baseLayout.iv_title_pic.setOnClickListener(baseClicklistener);
    }

    @Override
    public Context getContext() {
        // Returns the activity itself, so BaseView callers such as presenters get an Activity
        // context.
        return BaseActivity.this;
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 184, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 184, new Class[0], void.class);
            return;
        }
        super.onDestroy();
        // Unregisters from MyApplication and dismisses the loading dialog so it is not left
        // attached to a destroyed window.
        MyApplication.removeActivity(this);//移除:activity
        dissMissLoadingDialog();
        // unbinder is assigned in onCreate, so this relies on onCreate having reached
        // ButterKnife.bind.
        unbinder.unbind();
    }

    @Override
    public void startActivity(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, 185, new Class[]{Intent.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, 185, new Class[]{Intent.class}, void.class);
            return;
        }
        super.startActivity(intent);
        // Every startActivity(Intent) call through this class replaces the default transition with
        // the slide-in pair.
        startActivityAnimation();//开启:activity时动画的transition
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 186, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 186, new Class[0], void.class);
            return;
        }
        super.onStart();
        // Runs on every start, so a push URL stored while the app was in the background opens as
        // soon as any of these activities becomes visible.
        openWeb();
        PushAgent.getInstance(getContext()).onAppStart();
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 187, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 187, new Class[0], void.class);
            return;
        }
        super.onResume();
        // Umeng session statistics depend on onResume and onPause being reported in pairs for
        // every activity.
        MobclickAgent.onResume(this);

    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 188, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 188, new Class[0], void.class);
            return;
        }
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void finish() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 189, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 189, new Class[0], void.class);
            return;
        }
        super.finish();
        // The exit transition is set right after super.finish() so it replaces the default close
        // animation for this activity.
        finishActivityAnimation();//关闭:activity时动画的transition
    }

    public void startActivityAnimation() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 190, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 190, new Class[0], void.class);
            return;
        }
        // The incoming screen slides in from the right while hold keeps the current one in place
        // underneath.
        overridePendingTransition(R.anim.base_slide_right_in, R.anim.hold);
    }

    public void finishActivityAnimation() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 191, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 191, new Class[0], void.class);
            return;
        }
        // Mirror of the start animation: the current screen holds, and the closing one slides out
        // to the right.
        overridePendingTransition(R.anim.hold, R.anim.base_slide_right_out);
    }

    //标题栏及重新加载按钮的统一点击处理,分发到各个handle方法
    View.OnClickListener baseClicklistener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 181, new Class[]{View.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 181, new Class[]{View.class}, void.class);
                return;
            }
            // iv_back and tv_return both go back, tv_right and ll_title_right both go to the
            // right-hand handler, and an id with no case is ignored.
            switch (v.getId()) {
                case R.id.iv_back:
                case R.id.tv_return:
                    handleHeaderEventleft();
                    break;
                case R.id.tv_right:
                case R.id.ll_title_right:
                    // The right-hand handler always receives the ll_title_right container, even
                    // when the click came from tv_right.
                    handleHeaderEventRight(baseLayout.ll_title_right);
                    break;
                case R.id.tv_title:
                    handleHeaderEventTitle();
                    break;
                case R.id.tv_reload:
                    handleLoadingError();
                    break;
                case R.id.iv_title_pic:
                    handleHeaderEventTitlePic();
                    break;
            }
        }
    };

    public void initSystemBar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 192, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 192, new Class[0], void.class);
            return;
        }
        // StatusBarCompat is called only above API 19; on API 19 and below the system default
        // status bar stays.
        if (Build.VERSION.SDK_INT > 19) {
            StatusBarCompat.setStatusBarColor(this, statusBarColor);
        }
    }

    //异常处理
    public void handleLoadingError() {
    }

    //头部左侧返回事件
    public void handleHeaderEventleft() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 198, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 198, new Class[0], void.class);
            return;
        }
        // Default back-arrow behaviour; a subclass overrides this to intercept the back arrow.
        finish();
    }

    /**
     * Empty hooks: a subclass overrides only those whose header elements it shows.
     */
    public void handleHeaderEventRight(View ll_title_right) {

    }

    public void handleHeaderEventTitle() {

    }

    public void handleHeaderEventTitlePic() {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (PatchProxy.isSupport(new Object[]{outState}, this, changeQuickRedirect, false, 193, new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{outState}, this, changeQuickRedirect, false, 193, new Class[]{Bundle.class}, void.class);
            return;
        }
        // Saves the current global user info on every state save so onCreate can restore it; a
        // failure only prints the stack trace, and the rest of the saved state is kept.
        super.onSaveInstanceState(outState);
        try {
            outState.putSerializable("userinfo", MyApplication.userInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showErrowLayout() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 194, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 194, new Class[0], void.class);
            return;
        }
        // The error and content areas are shown one at a time; before setView has run there is no
        // layout and the call does nothing.
        if (baseLayout != null) {
            baseLayout.errorLayout.setVisibility(View.VISIBLE);
            baseLayout.contentLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showContentLayout() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 195, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 195, new Class[0], void.class);
            return;
        }
        if (baseLayout != null) {
            baseLayout.errorLayout.setVisibility(View.GONE);
            baseLayout.contentLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoadingDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 196, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 196, new Class[0], void.class);
            return;
        }
        // A dialog that is already showing is left alone, so overlapping requests that each call
        // this still leave one dialog.
        if (null != loadingDialog && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void dissMissLoadingDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 197, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 197, new Class[0], void.class);
            return;
        }
        if (loadingDialog != null) {
            // dismiss is called even when the dialog is hidden, and onDestroy relies on that.
            loadingDialog.dismiss();
        }
    }

    @Override
    public void finishSelf() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 199, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 199, new Class[0], void.class);
            return;
        }
        // Lets presenters close the screen through BaseView without knowing it is an activity.
        finish();
    }

    public void showToast(String msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, 200, new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, 200, new Class[]{String.class}, void.class);
            return;
        }
        ToastUtils.showToast(getContext(),msg);
    }

    /**
     * 接收到包含跳转路径的推送时用WebViewActivity打开该地址
     */
    public void openWeb(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 201, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 201, new Class[0], void.class);
            return;
        }
        // Config.pushUrl is a shared one-shot slot. It is cleared after it is read, whether or not
        // it held a URL, so the page opens once. For example, the first onStart after a push opens
        // WebViewActivity with the URL, and later starts find the slot cleared.
        String url = Config.pushUrl;
        if (!StringUtils.isEmpty(url)) {
            ActivityUtils.startActivityForData(this, WebViewActivity.class,url);
        }
        Config.pushUrl = "";
    }
}
