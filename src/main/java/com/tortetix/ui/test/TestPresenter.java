/*
 * Sends four test requests with OkHttpUtils, one per presenter method, each a POST and only
 * testAudit with a form parameter. Replies arrive through HttpCallback subclasses: the first three
 * show the returned message as a toast, while getOrderInfo only logs on failure. Every request is
 * tagged with getTag() from the base presenter. Every method carries the Robust guard that lets a
 * loaded patch replace it.
 */
package com.tortetix.ui.test;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tortetix.bean.BaseBean;
import com.tortetix.mvp.BasePresenterImpl;
import com.tortetix.util.HttpCallback;
import com.tortetix.util.LogUtils;
import com.tortetix.util.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class TestPresenter extends BasePresenterImpl<TestContract.View> implements TestContract.Presenter {
    /**
     * Static hook shared by the four request methods; each anonymous callback class has its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;


    @Override
    public void testAudit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 918, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 918, new Class[0], Void.TYPE);
            return;
        }
        // Posts to the testAudit endpoint with the form field amount set to the string 1000. The
        // request is tagged with getTag() so requests from this presenter can be found or
        // cancelled by that tag. execute queues the call, so the method returns before any reply
        // and the callback reports the result later.
        OkHttpUtils
                .post()
                .tag(getTag())
                .url("https://api.lending.example/app/v1/auth/test/testAudit")
                .addParams("amount", "1000")
                .build()
                .execute(new HttpCallback(mView) {
                    // Each callback class declares its own hook, so a patch can change one
                    // response handler alone.
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccess(BaseBean bean, int id) {
                        if (PatchProxy.isSupport(new Object[]{bean, new Integer(id)}, this, changeQuickRedirect, false, 914, new Class[]{BaseBean.class, Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{bean, new Integer(id)}, this, changeQuickRedirect, false, 914, new Class[]{BaseBean.class, Integer.TYPE}, Void.TYPE);
                            return;
                        }
                        // TestPresenter.this.mView names the presenter's view. The toast needs
                        // that view's context, so mView must still be set when the reply arrives.
                        ToastUtils.showToast(TestPresenter.this.mView.getContext(), bean.message);
                    }

                    @Override
                    public void onFail(Call call, Exception e, int id) {


                    }
                });
    }


    @Override
    public void testReject() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 919, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 919, new Class[0], Void.TYPE);
            return;
        }

        // Sends no parameters, unlike testAudit.
        OkHttpUtils
                .post()
                .tag(getTag())
                .url("https://api.lending.example/app/v1/auth/test/testReject")
                .build()
                .execute(new HttpCallback(mView) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccess(BaseBean bean, int id) {
                        if (PatchProxy.isSupport(new Object[]{bean, new Integer(id)}, this, changeQuickRedirect, false, 915, new Class[]{BaseBean.class, Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{bean, new Integer(id)}, this, changeQuickRedirect, false, 915, new Class[]{BaseBean.class, Integer.TYPE}, Void.TYPE);
                            return;
                        }
                        ToastUtils.showToast(TestPresenter.this.mView.getContext(), bean.message);
                    }

                    @Override
                    public void onFail(Call call, Exception e, int id) {


                    }
                });


    }

    @Override
    public void generateBorrowRecord() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 920, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 920, new Class[0], Void.TYPE);
            return;
        }

        // Same request shape as testReject, aimed at generateBorrowRecord; the server's message is
        // again shown as a toast.
        OkHttpUtils
                .post()
                .tag(getTag())
                .url("https://api.lending.example/app/v1/auth/test/generateBorrowRecord")
                .build()
                .execute(new HttpCallback(mView) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccess(BaseBean bean, int id) {
                        if (PatchProxy.isSupport(new Object[]{bean, new Integer(id)}, this, changeQuickRedirect, false, 916, new Class[]{BaseBean.class, Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{bean, new Integer(id)}, this, changeQuickRedirect, false, 916, new Class[]{BaseBean.class, Integer.TYPE}, Void.TYPE);
                            return;
                        }
                        ToastUtils.showToast(TestPresenter.this.mView.getContext(), bean.message);
                    }

                    @Override
                    public void onFail(Call call, Exception e, int id) {


                    }
                });


    }

    @Override
    public void getOrderInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 921, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 921, new Class[0], Void.TYPE);
            return;
        }

        // This request goes to a different host from the three test endpoints.
        OkHttpUtils
                .post()
                .tag(getTag())
                .url("https://app.invest.example/invest/homePageInvestInfo")
                .build()
                .execute(new HttpCallback(mView) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccess(BaseBean response, int id) {


                    }

                    @Override
                    public void onFail(Call call, Exception e, int id) {
                        // Only onFail carries a guard in this callback, so a patch for this class
                        // can change the failure path while onSuccess stays as written.
                        if (PatchProxy.isSupport(new Object[]{call, e, new Integer(id)}, this, changeQuickRedirect, false, 917, new Class[]{Call.class, Exception.class, Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{call, e, new Integer(id)}, this, changeQuickRedirect, false, 917, new Class[]{Call.class, Exception.class, Integer.TYPE}, Void.TYPE);
                            return;
                        }

                        // Neither the exception nor the call is logged, only a fixed message under
                        // the tag tester.
                        LogUtils.i("tester", "请求异常");


                    }
                });
    }
}
