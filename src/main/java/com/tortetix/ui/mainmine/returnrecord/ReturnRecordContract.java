/*
 * Declares the two sides of the repayment-record screen: the presenter fetches, and the view shows
 * either the record list or an empty state.
 */
package com.tortetix.ui.mainmine.returnrecord;

import com.tortetix.bean.RepayRecordBean;
import com.tortetix.mvp.BasePresenter;
import com.tortetix.mvp.BaseView;

import java.util.List;

/**
 * 还款记录
 */
public class ReturnRecordContract {

    interface Presenter extends BasePresenter<View> {
        void getNetData();
    }

    interface View extends BaseView {
        void showList(int totalRecordCount,List<RepayRecordBean.ObjectBean> list);
        void showEmpty();
    }

}
