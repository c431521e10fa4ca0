/*
 * Pairs the home screen's presenter and view: the presenter is asked to load banners and rate data
 * and to act on button taps, and answers through view methods that show banners, rate limits,
 * amounts and refresh state.
 */
package com.tortetix.ui.home;

import android.support.v4.widget.SwipeRefreshLayout;

import com.tortetix.bean.BannerBean;
import com.tortetix.bean.RateBean;
import com.tortetix.mvp.BasePresenter;
import com.tortetix.mvp.BaseView;

public class HomeContract {
    interface Presenter extends BasePresenter<HomeContract.View> {
        void startQueryRateAct();

        void getStep();

        void getBannerList();

        String getStatusText(String statusPlus);

        void getRateData();

        void getLoanData();

        void reApplyConfirm();
    }

    interface View extends BaseView {
        void showBanner(BannerBean bannerBean);

        void showLoanData();

        void setRateInfo(RateBean rateBean);

        void showMoneyAndReturnMoney(double money, double returnMoney);

        void setRefreshingState(boolean refreshing);

        void setButtonText(String s);

        /**
         * Hands the presenter the swipe-refresh layout itself, beyond the on/off switch of
         * setRefreshingState.
         */
        SwipeRefreshLayout getSw();
    }
}
