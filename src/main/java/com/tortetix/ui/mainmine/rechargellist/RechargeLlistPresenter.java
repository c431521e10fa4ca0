/*
 * Fetches repayment records over HTTP and passes them to the attached view. getRechargeList posts
 * the view's current page with a fixed page size, parses the reply into a RechargeListBean, and
 * then picks showList, showEmpty or the error layout. Each callback first checks that the view is
 * still attached.
 */
package com.tortetix.ui.mainmine.rechargellist;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tortetix.bean.RechargeListBean;
import com.tortetix.mvp.BasePresenterImpl;
import com.tortetix.util.HttpCallback;
import com.tortetix.util.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class RechargeLlistPresenter extends BasePresenterImpl<RechargeLlistContract.View> implements RechargeLlistContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void getRechargeList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 552, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 552, new Class[0], Void.TYPE);
        } else {
            // pageNow is read from the view when the call is made, and pageSize is always sent as
            // 1000. The tag from getTag() lets OkHttpUtils cancel the call by tag.
            OkHttpUtils.post()
                    .tag(getTag())
                    .url("https://api.lending.example/app/v1/auth/recharge/getRechargeRecord")
                    .addParams("pageNow", mView.getCurPage()+"")
                    .addParams("pageSize", 1000+"")
                    .build()
                    .execute(new HttpCallback<RechargeListBean>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onSuccess(final RechargeListBean response, int id) {
                            if (PatchProxy.isSupport(new Object[]{response, new Integer(id)}, this, changeQuickRedirect, false, 550, new Class[]{RechargeListBean.class, Integer.TYPE}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{response, new Integer(id)}, this, changeQuickRedirect, false, 550, new Class[]{RechargeListBean.class, Integer.TYPE}, Void.TYPE);
                            } else if (mView == null) {
                                // the view was detached before the answer arrived
                            } else if (response.code == 1) {
                                // Code 1 with a non-empty list is the only path to showList; a
                                // null or empty list counts as no records. For example, three
                                // entries give showList(3, entries), while code 1 with an empty
                                // list gives showEmpty.
                                if (response.getObject() != null && response.getObject().size() > 0) {
                                    mView.showList(response.getObject().size(), response.getObject());
                                } else {
                                    mView.showEmpty();
                                }
                            } else {
                                // Any other code shows the server's message as a toast and then
                                // the empty state.
                                ToastUtils.showToast(mView.getContext(), response.message);
                                mView.showEmpty();
                            }
                        }

                        @Override
                        public void onFail(Call call, Exception e, int id) {
                            if (PatchProxy.isSupport(new Object[]{call, e, new Integer(id)}, this, changeQuickRedirect, false, 551, new Class[]{Call.class, Exception.class, Integer.TYPE}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{call, e, new Integer(id)}, this, changeQuickRedirect, false, 551, new Class[]{Call.class, Exception.class, Integer.TYPE}, Void.TYPE);
                            } else if (mView != null) {
                                // When the call fails, the view switches to the base view's error
                                // layout; if the view has already detached, nothing is shown.
                                mView.showErrowLayout();
                            }
                        }
                    });
        }
    }
}
