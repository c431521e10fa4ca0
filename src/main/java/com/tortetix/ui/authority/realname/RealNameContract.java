/*
 * Declares the real-name screen's presenter and view. The presenter starts the card-front,
 * card-back and face scans, reports their states, and handles submission and activity results. The
 * view shows a success flag for each item.
 */
package com.tortetix.ui.authority.realname;

import android.content.Intent;

import com.tortetix.mvp.BasePresenter;
import com.tortetix.mvp.BaseView;

public class RealNameContract {

    interface Presenter extends BasePresenter<View> {
        //这里面是调用M/P层的方法

        void openFront();

        void openBack();

        void openActiveAuthorsty();

        void commitIdCard();

        /**
         * These getters expose the presenter's success state for each scan, one for each item.
         */
        boolean getFrontSuccessState();

        boolean getBackSuccessState();

        boolean getActiveSuccessState();

        void commitLiveness();

        /**
         * Checks the ID-card scan licence; with isGo it then opens the front or the back scan.
         */
        void networkingAuthorization(boolean isGo, boolean isFront);

        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    interface View extends BaseView {
        //这里面是V层需要去实现的方法

        void setFrontSuccess(boolean frontSuccess);

        void setBackSuccess(boolean backSuccess);

        void setActieSuccess(boolean actieSuccess);
    }
}
