/*
 * Declares both sides of the lock screen's MVP pair. The view exposes visibility setters, the
 * phone label and the entered pattern. The presenter receives the launching intent, replacement
 * intents and key presses. LockActivity implements View and LockPresenter implements Presenter.
 */
package com.tortetix.ui.other.lock;

import android.content.Intent;
import android.view.KeyEvent;

import com.tortetix.mvp.BasePresenter;
import com.tortetix.mvp.BaseView;

public class LockContract {

    interface View extends BaseView{

        /**
         * 设置手机号
         * @param phone ,手机号
         */
        void setUserPhone(String phone);

        /**
         * 功能视图状态
         */
        void setFuntionViewVisibility(int visible);

        /**
         * 底部视图状态
         */
        void setBottomViewvisibility(int visible);

        /**
         * 获取设置的密码
         */
        String getSettedPassword();


    }

    interface Presenter extends BasePresenter<View> {

        void init(Intent intent);

        void onNewIntent(Intent intent);

        void onKeyDown(int keyCode,KeyEvent event);
    }
}
