/*
 * Declares the loan-record contract: the presenter's getNetData leads the view either to showList
 * with the fetched records or to showEmpty.
 */
package com.tortetix.ui.mainmine.loanrecord;

import com.tortetix.bean.RepayRecordBean;
import com.tortetix.mvp.BasePresenter;
import com.tortetix.mvp.BaseView;

import java.util.List;

public class LoanRecordContract {
    interface View extends BaseView {
        void showList(int currentPage, List<RepayRecordBean.ObjectBean> object);

        void showEmpty();

    }

    interface Presenter extends BasePresenter<View> {
        void getNetData();
    }
}
