/*
 * Pairs the about-us presenter, which loads the data, with a view that receives the object part to
 * display.
 */
package com.tortetix.ui.mainmore.aboutus;

import com.tortetix.bean.AboutBean;
import com.tortetix.mvp.BasePresenter;
import com.tortetix.mvp.BaseView;

/**
 * 关于我们
 */
public class AboutUsContract {

    interface Presenter extends BasePresenter<View> {
        void getData();
    }

    interface View extends BaseView {
        void showInfo(AboutBean.ObjectBean bean);
    }

}
