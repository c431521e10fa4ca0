/*
 * Declares the paired view and presenter interfaces for this screen: the presenter handles logout
 * and share lookups, and the view shows their results.
 */
package com.tortetix.ui.mainmore.more;

import com.tortetix.mvp.BasePresenter;
import com.tortetix.mvp.BaseView;

public class MoreContract {

    interface View extends BaseView {
        void setLoginButtonState(boolean isLogin);

        void showConcernDialog();

        void showShareDialog(String title, String content, String url);
    }

    interface Presenter extends BasePresenter<View> {
        void logout();

        void getShareInfo();
    }
}
