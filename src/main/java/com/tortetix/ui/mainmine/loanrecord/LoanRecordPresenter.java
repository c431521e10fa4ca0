/*
 * Fetches the loan record list with a POST tagged with the presenter's tag and routes the answer
 * to the view. Code 1 with a non-empty list shows the list, and code 1 with a null or empty list
 * shows the empty state. Any other code shows the server message as a toast. A transport failure
 * shows the error layout.
 */
package com.tortetix.ui.mainmine.loanrecord;

import com.tortetix.bean.RepayRecordBean;
import com.tortetix.mvp.BasePresenterImpl;
import com.tortetix.util.HttpCallback;
import com.tortetix.util.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class LoanRecordPresenter extends BasePresenterImpl<LoanRecordContract.View> implements LoanRecordContract.Presenter{
    @Override
    public void getNetData() {
        OkHttpUtils.post()
                .tag(getTag())
                .url("https://api.lendingapp.example/app/v1/auth/borrowRepayRecord/loanRecord")
                .build()
                .execute(new HttpCallback<RepayRecordBean>() {
                    @Override
                    public void onSuccess(RepayRecordBean result, int id) {
                        // Guarded as in onFail: the view may be detached before the answer arrives.
                        if (mView == null) {
                            return;
                        }
                        if (result.code == 1) {
                            if (result.getObject() != null && result.getObject().size() > 0) {
                                // The list size is passed as the currentPage argument, so for 5
                                // records the view receives 5 together with the same list.
                                mView.showList(result.getObject().size(), result.getObject());
                            } else {
                                mView.showEmpty();
                            }
                        } else {
                            // Any code other than 1 leaves the list or the empty panel as it was
                            // and only shows the message.
                            ToastUtils.showToast(mView.getContext(), result.message);
                        }
                    }

                    @Override
                    public void onFail(Call call, Exception e, int id) {
                        if (mView != null) {
                            mView.showErrowLayout();
                        }
                    }
                });
    }
}
