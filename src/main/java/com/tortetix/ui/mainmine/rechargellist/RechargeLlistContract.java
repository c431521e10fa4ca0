/*
 * Declares both sides of the repayment-record screen: a view that shows a list or an empty state
 * and reports its current page, and a presenter that fetches the records.
 */
package com.tortetix.ui.mainmine.rechargellist;

import com.tortetix.bean.RechargeListBean;
import com.tortetix.mvp.BasePresenter;
import com.tortetix.mvp.BaseView;

import java.util.List;

public class RechargeLlistContract {
    interface View extends BaseView {
        void showList(int curPageSize, List<RechargeListBean.ObjectEntity> list);

        void showEmpty();

        int getCurPage();
    }

    interface Presenter extends BasePresenter<View> {
        void getRechargeList();
    }
}
