/*
 * Declares the contract between TestActivity and TestPresenter: four request calls the view can
 * trigger on the presenter, and a view interface adding nothing to BaseView.
 */
package com.tortetix.ui.test;

import com.tortetix.mvp.BasePresenter;
import com.tortetix.mvp.BaseView;

public class TestContract {

    interface Presenter extends BasePresenter<View> {

        /**
         * description: 通过审核
         */
        void testAudit();

        /**
         * description: 不通过审核
         */
        void testReject();

        /**
         * description: 生成测试借款记录
         */
        void generateBorrowRecord();


        void getOrderInfo();

    }

    interface View extends BaseView {

    }
}
