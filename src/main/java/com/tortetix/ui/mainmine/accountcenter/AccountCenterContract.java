/*
 * Declares the account screen's view and presenter interfaces; the presenter's single init call
 * drives the view's three setters, which the activity implements.
 */
package com.tortetix.ui.mainmine.accountcenter;

import com.tortetix.bean.AuthorityDataBean;
import com.tortetix.mvp.BasePresenter;
import com.tortetix.mvp.BaseView;

import java.util.List;

public class AccountCenterContract {

    interface View extends BaseView {

        void showList(List<AuthorityDataBean> list);

        void setSwitch(boolean b);

        void setMobile(String mobile);
    }

    interface Presenter extends BasePresenter<AccountCenterContract.View> {

        void init();

    }
}
