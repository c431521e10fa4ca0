/*
 * Fetches one page of messages from the server and tells the view what to show. getNetData posts
 * the page number and size as form fields. The callback shows the list, the empty state or the
 * server's message, depending on the reply, and calls showErrowLayout when the request fails. Both
 * callbacks skip the view when it is no longer attached.
 */
package com.tortetix.ui.mainmore.messagelist;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tortetix.bean.MessageBean;
import com.tortetix.mvp.BasePresenterImpl;
import com.tortetix.util.HttpCallback;
import com.tortetix.util.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class MessageListPresenter extends BasePresenterImpl<MessageListContract.View> implements MessageListContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public void getNetData(int pageNow, int pageSize) {
        if (PatchProxy.isSupport(new Object[]{new Integer(pageNow), new Integer(pageSize)}, this, changeQuickRedirect, false, 651, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(pageNow), new Integer(pageSize)}, this, changeQuickRedirect, false, 651, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The numbers go out as strings, so asking for page 2 with 10 rows sends pageNow=2 and
        // pageSize=10.
        OkHttpUtils.post().tag(getTag())
                .addParams("pageNow", pageNow + "")
                .addParams("pageSize", pageSize + "")
                .url("https://api.example/app/v1/anon/message/list")
                .build()
                .execute(new HttpCallback<MessageBean>() {
                    @Override
                    public void onSuccess(MessageBean response, int id) {
                        if (PatchProxy.isSupport(new Object[]{response, new Integer(id)}, this, changeQuickRedirect, false, 649, new Class[]{MessageBean.class, Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{response, new Integer(id)}, this, changeQuickRedirect, false, 649, new Class[]{MessageBean.class, Integer.TYPE}, Void.TYPE);
                            return;
                        }
                        // Guarded as in onFail: the view may be detached before the answer arrives.
                        if (mView == null) {
                            return;
                        }
                        if (response.code == 1) {
                            // A code of 1 with no object, or with an empty messageList, counts as
                            // nothing to show.
                            if (response.getObject() == null || response.getObject().messageList.size() <= 0) {
                                mView.showEmpty();
                            } else {
                                // Both total and messageList are passed to the view exactly as the
                                // reply holds them.
                                mView.showList(response.getObject().total, response.getObject().messageList);
                            }
                        } else {
                            // Any other code shows the server's message and leaves the current
                            // list and layouts as they were.
                            ToastUtils.showToast(mView.getContext(), response.message);
                        }
                    }

                    @Override
                    public void onFail(Call call, Exception e, int id) {
                        if (PatchProxy.isSupport(new Object[]{call, e, new Integer(id)}, this, changeQuickRedirect, false, 650, new Class[]{Call.class, Exception.class, Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{call, e, new Integer(id)}, this, changeQuickRedirect, false, 650, new Class[]{Call.class, Exception.class, Integer.TYPE}, Void.TYPE);
                            return;
                        }
                        if (mView != null) {
                            // Failures go to showErrowLayout instead of showEmpty, so they are
                            // kept apart from a reply that simply has no messages.
                            mView.showErrowLayout();
                        }
                    }
                });
    }


}
