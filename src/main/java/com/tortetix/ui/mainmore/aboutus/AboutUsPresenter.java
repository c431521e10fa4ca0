/*
 * Loads the company information with a GET carrying aboutUs=2 and sends the object part to the
 * view, or shows the error layout on a non-1 code or a failure.
 */
package com.tortetix.ui.mainmore.aboutus;

import com.tortetix.bean.AboutBean;
import com.tortetix.mvp.BasePresenterImpl;
import com.tortetix.util.HttpCallback;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class AboutUsPresenter extends BasePresenterImpl<AboutUsContract.View> implements AboutUsContract.Presenter {


    @Override
    public void getData() {
        OkHttpUtils.get().tag(getTag()).url("https://api.lender.example/app/v1/anon/about/company/").addParams("aboutUs", "2").build()
                .execute(new HttpCallback<AboutBean>(mView) {
            @Override
            public void onSuccess(AboutBean response, int id) {
                if (response.code==1) {
                   // The content layout is shown before showInfo, so a retry after an error
                   // returns to the normal page even when the object part is empty.
                   mView.showContentLayout();
                    mView.showInfo(response.getObject());
                } else {
                    mView.showErrowLayout();
                }
            }

            @Override
            public void onFail(Call call, Exception e, int id) {
                mView.showErrowLayout();
            }
        });
    }

}
