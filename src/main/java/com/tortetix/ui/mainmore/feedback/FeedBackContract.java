/*
 * Pairs the feedback view, which supplies the typed text, with a presenter that submits it.
 */
package com.tortetix.ui.mainmore.feedback;

import com.tortetix.mvp.BasePresenter;
import com.tortetix.mvp.BaseView;

public class FeedBackContract {
    interface View extends BaseView {
        String getInputText();
    }

    interface Presenter extends BasePresenter<View> {
        void submit();
    }
}
