/*
 * Drives one authority step. init reads the fromAccountCenter flag and an AuthorityDataBean from
 * the launching intent, sets the title and decides whether skipping is offered. commit posts the
 * entered account and password to the bean's commitUrl. On a code of 1 it advances the authority
 * index, starts the next step and closes this screen.
 */
package com.tortetix.ui.authority.authority;

import android.app.Activity;

import com.tortetix.application.MyApplication;
import com.tortetix.bean.AuthorityDataBean;
import com.tortetix.bean.BaseBean;
import com.tortetix.mvp.BasePresenterImpl;
import com.tortetix.ui.authority.AuthorityManager;
import com.tortetix.util.HttpCallback;
import com.tortetix.util.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class AuthorityPresenter extends BasePresenterImpl<AuthorityContract.View> implements AuthorityContract.Presenter {

    private AuthorityDataBean authorityBean;

    private boolean isFromAccountCenter;

    @Override
    public void init() {
        isFromAccountCenter = ((Activity)mView).getIntent().getBooleanExtra("fromAccountCenter",false);
        // commit reads commitUrl from this bean, so init must run first.
        authorityBean = (AuthorityDataBean) ((Activity)mView).getIntent().getSerializableExtra("data");
        if (isFromAccountCenter) { //从账户中心进入的不显示跳过
            mView.setCanJump(false);
        }else{
            // Outside the account center, skip is offered only when the user's skippable-step list
            // contains this step's index; with no list, setCanJump is not called.
            if (MyApplication.userInfo.getCanSkipStep()!=null){
                mView.setCanJump(MyApplication.userInfo.getCanSkipStep().contains(authorityBean.getIndex()));
            }
        }
        mView.setTitleText(authorityBean.name);
    }

    @Override
    public void commit() {
        OkHttpUtils.post().url(authorityBean.commitUrl)
                .addParams("username",mView.getAccount())
                .addParams("password",mView.getPwd())
                .tag(getTag())
                .build()
                .execute(new HttpCallback(mView) {
                    @Override
                    public void onSuccess(BaseBean bean, int id) {
                        if (bean.code == 1){
                            ToastUtils.showToast(mView.getContext(),"授权成功");
                            AuthorityManager.addAuthoredIndex();
                            // Unlike the bank-card flow, the next step starts whether or not the
                            // screen came from the account center.
                            AuthorityManager.startNextStep((Activity) mView.getContext());
                            mView.finishSelf();
                        }else{
                            ToastUtils.showToast(mView.getContext(),bean.message);
                        }
                    }

                    @Override
                    public void onFail(Call call, Exception e, int id) {
                        // Request failures show the generic network-error toast and keep the
                        // screen open with the entered values.
                        ToastUtils.showNetErrorToast(mView.getContext());
                    }
                });
    }

}
