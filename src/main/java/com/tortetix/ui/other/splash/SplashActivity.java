/*
 * Shows a full-screen splash for two seconds, then hands off to the presenter's startAndFinish.
 * init draws any start-page image cached in preferences, asks the presenter to log in and fetch a
 * fresh start page, and schedules runnable on the handler. The skip button and a tap on a loaded
 * image repost the same runnable at once. Because all scheduling goes through that one Runnable
 * instance, removeCallbacks can cancel the timed run before an early one is posted.
 */
package com.tortetix.ui.other.splash;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.tortetix.R;
import com.tortetix.application.Config;
import com.tortetix.application.MyApplication;
import com.tortetix.bean.StartPageBean;
import com.tortetix.mvp.MVPBaseActivity;
import com.tortetix.util.SPUtil;
import com.tortetix.util.StringUtils;

import qiu.niorgai.StatusBarCompat;

public class SplashActivity extends MVPBaseActivity<SplashContract.View, SplashPresenter> implements SplashContract.View {

    private Intent intent;
    /**
     * Delay in milliseconds before runnable fires from init.
     */
    private long sleepTime = 2000;
    @BindView(R.id.iv_splash)
    ImageView ivSplash;
    public Handler handler;

    private String startPageInfo;
    private StartPageBean startPage;


    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void init() {

        StatusBarCompat.translucentStatusBar(this);
        getBaseLayout().header_bar.setVisibility(View.GONE);

        intent = new Intent();
        handler = new Handler();

        initStartPageInfo();
        mPresenter.postLogin();
        mPresenter.getStartPage();
        handler.postDelayed(runnable, sleepTime);


    }

    private void initStartPageInfo() {
        startPageInfo = SPUtil.getString(MyApplication.context, "startPage");
        // With no cached entry, startPage stays null, which the image click handler checks for.
        if (StringUtils.isNotEmpty(startPageInfo)) {
            startPage = new Gson().fromJson(startPageInfo, StartPageBean.class);
            showStartPage(startPage.obj.imageSrc);
        }
    }


    public Runnable runnable = () -> runStartAndFinish();






    @OnClick(R.id.tv_jump)
    public void onClick() {
        // Cancelling first keeps startAndFinish from running a second time when the delay expires.
        handler.removeCallbacks(runnable);
        handler.post(runnable);
    }

    @Override
    public void openWeb() {

    }

    @Override
    public void startActivityAnimation() {
        overridePendingTransition(R.anim.fade_entry, R.anim.fade_exit);
    }

    @Override
    public void finishActivityAnimation() {
        overridePendingTransition(R.anim.fade_entry, R.anim.fade_exit);
    }

    @Override
    public void onDestroy() {
        // Leaving the splash early, e.g. by back, drops the pending start of the main screen.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    /**
     * Package-visible so SplashActivity$$Lambda$1 can call it, as runnable does.
     */
    final void runStartAndFinish() {
        mPresenter.startAndFinish();
    }

    @Override
    public void showStartPage(String pageUrl) {
        if (!StringUtils.isEmpty(pageUrl)) {
            try {
                // An exception while starting the load is swallowed, leaving the view without an
                // image while init goes on to schedule the timed start.
                Glide.with(this).load(pageUrl).listener(glideListener).into(ivSplash);
            } catch (Exception e) {

            }
        }
    }


    RequestListener glideListener = new RequestListener<String, GlideDrawable>() {

        @Override
        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
            // Returning false lets Glide carry on with its default failure handling.
            return false;
        }

        @Override
        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

            // The image becomes tappable only once it has loaded.
            ivSplash.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (startPage != null) {

                        if (startPage.obj.target == 1) {//target 为 1 时记下 targetHref 并立即跳转
                            handler.removeCallbacks(runnable);
                            Config.pushUrl = startPage.obj.targetHref;
                            handler.post(runnable);
                        }

                    }
                }
            });

            // Returning false lets Glide put the drawable into ivSplash as usual.
            return false;
        }
    };





}
