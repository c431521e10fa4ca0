/*
 * Sends the feedback text to the server and reports the outcome through ToastUtils. submit reads
 * the text from the view, stops with a message when it is empty, and otherwise posts it as the
 * content form field. The callback calls finishSelf on a code of 1 and shows the server's message
 * on any other code.
 */
package com.tortetix.ui.mainmore.feedback;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tortetix.bean.BaseBean;
import com.tortetix.mvp.BasePresenterImpl;
import com.tortetix.util.HttpCallback;
import com.tortetix.util.StringUtils;
import com.tortetix.util.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class FeedBackPresenter extends BasePresenterImpl<FeedBackContract.View> implements FeedBackContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public void submit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 635, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 635, new Class[0], Void.TYPE);
            return;
        }
        // The text is read from the view when the button is pressed, so whatever the field holds
        // at that moment is what gets sent.
        String content = mView.getInputText();
        if (StringUtils.isEmpty(content)) {
            ToastUtils.showToast(mView.getContext(), "内容不能为空");
        } else {
            // The request carries the presenter's tag from getTag. The reply arrives later in the
            // callback below, not as a return value.
            OkHttpUtils.post().tag(getTag())
                    .url("https://api.example/app/v1/auth/feedback/details")
                    .addParams("content", content)
                    .build()
                    .execute(new HttpCallback(mView) {
                        @Override
                        public void onSuccess(BaseBean response, int id) {
                            if (PatchProxy.isSupport(new Object[]{response, new Integer(id)}, this, changeQuickRedirect, false, 633, new Class[]{BaseBean.class, Integer.TYPE}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{response, new Integer(id)}, this, changeQuickRedirect, false, 633, new Class[]{BaseBean.class, Integer.TYPE}, Void.TYPE);
                                return;
                            }
                            // A code of 1 counts as accepted: a confirmation is shown and
                            // finishSelf is called. Any other code keeps the screen and shows the
                            // server's message.
                            if (response.code == 1) {
                                ToastUtils.showToast(mView.getContext(), "反馈成功");
                                mView.finishSelf();
                            } else {
                                ToastUtils.showToast(mView.getContext(), response.message);
                            }
                        }

                        @Override
                        public void onFail(Call call, Exception e, int id) {
                            if (PatchProxy.isSupport(new Object[]{call, e, new Integer(id)}, this, changeQuickRedirect, false, 634, new Class[]{Call.class, Exception.class, Integer.TYPE}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{call, e, new Integer(id)}, this, changeQuickRedirect, false, 634, new Class[]{Call.class, Exception.class, Integer.TYPE}, Void.TYPE);
                                return;
                            }
                            // Every onFail call gets one fixed message, and finishSelf is not
                            // called, so the text can be sent again.
                            ToastUtils.showToast(mView.getContext(), "提交失败");
                        }
                    });
        }
    }
}
