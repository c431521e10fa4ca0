/*
 * Fetches the bound card with a POST request. It hands the view the bank name, the last four
 * characters of the card number and a mapped icon. When the response code is not 1 or the request
 * fails, it asks the view to show its error layout instead.
 */
package com.tortetix.ui.authority.mybank;

import com.tortetix.bean.BankCardInfoBean;
import com.tortetix.mvp.BasePresenterImpl;
import com.tortetix.util.BankUtil;
import com.tortetix.util.HttpCallback;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class MyBankPresenter extends BasePresenterImpl<MyBankContract.View>
        implements MyBankContract.Presenter {


    @Override
    public void getBankCardInfo() {
        OkHttpUtils.post().url("https://api.lending.example/app/v1/auth/bankCard/getBankCardInfo").tag(getTag()).build().execute(new HttpCallback<BankCardInfoBean>(mView) {
            @Override
            public void onSuccess(BankCardInfoBean response, int id) {
                if (response.code == 1) {
                    mView.setBankCardInfo(response.getObject().getBankName(), getFourCardNum(response.getObject().getBankCardNo()), BankUtil.getBankIcon(response.getObject().getBankCode()));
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

    /**
     * Returns the last four characters, so "1234567890" gives "7890". Input shorter than four
     * characters makes substring throw StringIndexOutOfBoundsException.
     */
    private String getFourCardNum(String bankCardNo) {
        return bankCardNo.substring(bankCardNo.length() - 4, bankCardNo.length());
    }
}
