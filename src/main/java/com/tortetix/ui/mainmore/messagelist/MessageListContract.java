/*
 * Declares how the message list view and its presenter talk: the presenter fetches a page, and the
 * view shows it or an empty state.
 */
package com.tortetix.ui.mainmore.messagelist;

import com.tortetix.bean.MessageBean;
import com.tortetix.mvp.BasePresenter;
import com.tortetix.mvp.BaseView;

import java.util.List;

public class MessageListContract {
    interface View extends BaseView {
        void showList(int total, List<MessageBean.Message> list);

        void showEmpty();

    }

    interface Presenter extends BasePresenter<View> {
        void getNetData(int pageNow, int pageSize);
    }
}
