/*
 * Loads the profile figures with a POST to the record index endpoint. On code 1 it passes loan
 * limit, amount due and monthly rate from the response object to showData. Other codes show the
 * server message as a toast, and a failure changes nothing on screen.
 */
package com.tortetix.ui.mainmine.mine;

import com.tortetix.bean.MineBean;
import com.tortetix.mvp.BasePresenterImpl;
import com.tortetix.util.HttpCallback;
import com.tortetix.util.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class MinePresenter extends BasePresenterImpl<MineContract.View> implements MineContract.Presenter {

    @Override
    public void getData() {
        OkHttpUtils.post()
                .tag(getTag())
                .url("https://api.lendingapp.example/app/v1/auth/borrowRepayRecord/index")
                .build()
                .execute(new HttpCallback<MineBean>() {
                    @Override
                    public void onSuccess(MineBean result, int id) {
                        if (result.code == 1) {
                            // When the code is 1, result.getObject() must be non-null, since all
                            // three values are read from that one object.
                            mView.showData(result.getObject().getMaxLoanAmount(), result.getObject().getRepayAmount(), result.getObject().getMonthRate());
                        } else {
                            ToastUtils.showToast(mView.getContext(), result.message);
                        }

                    }

                    @Override
                    public void onFail(Call call, Exception e, int id) {

                    }
                });
    }
}
