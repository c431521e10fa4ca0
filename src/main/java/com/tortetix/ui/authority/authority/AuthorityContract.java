/*
 * Pairs the presenter and view interfaces for the account-and-password authority screen.
 */
package com.tortetix.ui.authority.authority;

import com.tortetix.mvp.BasePresenter;
import com.tortetix.mvp.BaseView;

public class AuthorityContract {
    interface Presenter extends BasePresenter<View> {
        void init();

        void commit();
    }
    interface View extends BaseView {
        void setTitleText(String title);

        String getAccount();

        String getPwd();

        /**
         * true shows the skip label, false clears it.
         */
        void setCanJump(boolean canJump);
    }
}
