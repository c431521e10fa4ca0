/*
 * Fetches the repayment records with one tagged POST and routes the answer to the view: records go
 * to showList, an empty or missing list to showEmpty, a non-1 code to a toast, and a transport
 * failure to the error layout.
 */
package com.tortetix.ui.mainmine.returnrecord;

import com.tortetix.bean.RepayRecordBean;
import com.tortetix.mvp.BasePresenterImpl;
import com.tortetix.util.HttpCallback;
import com.tortetix.util.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class ReturnRecordPresenter extends BasePresenterImpl<ReturnRecordContract.View> implements ReturnRecordContract.Presenter {


    @Override
    public void getNetData() {
        OkHttpUtils.post().tag(getTag()).url("https://api.lender.example/app/v1/auth/borrowRepayRecord/repaymentDetails")
                .build().execute(new HttpCallback<RepayRecordBean>() {
            @Override
            public void onSuccess(RepayRecordBean response, int id) {
                // Guarded as in onFail: the view may be detached before the answer arrives.
                if (mView == null) {
                    return;
                }
                // Code 1 means success; any other code only shows the server's message as a toast
                // and leaves the list or empty state as it was.
                if(response.code==1){
                    if(response.getObject()==null||response.getObject().size()<=0){
                        mView.showEmpty();
                    }else {
                        // The list's size doubles as the total count, so 3 records give
                        // showList(3, list).
                        mView.showList(response.getObject().size(), response.getObject());
                    }
                }else{
                    ToastUtils.showToast(mView.getContext(), response.message);
                }

            }
            @Override
            public void onFail(Call call, Exception e, int i) {
                if(mView!=null) {
                    mView.showErrowLayout();
                }
            }
        });
    }

}
