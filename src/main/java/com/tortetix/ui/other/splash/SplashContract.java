/*
 * Pairs the splash view, which shows a start-page image, with a presenter handling login,
 * start-page fetch and leaving the splash.
 */
package com.tortetix.ui.other.splash;

import com.tortetix.mvp.BasePresenter;
import com.tortetix.mvp.BaseView;

public class SplashContract {

    interface View extends BaseView {

        void showStartPage(String imageSrc);
    }

    interface Presenter extends BasePresenter<View> {
        void startAndFinish();

        //获取开机页信息
        void getStartPage();

        //登录
        void postLogin();

        void makeNoLogin();


    }

}
