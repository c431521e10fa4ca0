/*
 * Drives the loan-signing screen. getLoanInfo posts for the signed info, keeps amount, term and
 * product id in fields, and pushes formatted text to the view. signContract posts the chosen
 * amount with that product id. The pick lists are built lazily from those same fields. onSelected
 * writes the picked entry back and refreshes the view, choosing amount or term by the type set
 * through setCurrentChooseIndex.
 */
package com.tortetix.ui.other.signcontract;

import com.tortetix.application.MyApplication;
import com.tortetix.bean.BaseBean;
import com.tortetix.bean.SignedInfoBean;
import com.tortetix.mvp.BasePresenterImpl;
import com.tortetix.util.HttpCallback;
import com.tortetix.util.LogUtils;
import com.tortetix.util.StringUtils;
import com.tortetix.util.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class SignContractPresenter extends BasePresenterImpl<SignContractContract.View> implements SignContractContract.Presenter {


    private int productId;
    private double assessAmount;
    private int period;
    private String periodUnit;
    /**
     * Formatted amount string that signContract sends as-is; a successful load sets it and an
     * amount pick replaces it.
     */
    private String loanAmount;
    private String loanDate;
    private ArrayList<String> amountList;
    private int currentType;//0 代表点击的是金额 ，1代表点击的是时间
    private ArrayList<String> dateList;

    @Override
    public void attachView(SignContractContract.View view) {
        super.attachView(view);
        // Default unit before any load, so a term list built early reads "0个月".
        periodUnit = "个月";
    }

    @Override
    public void getLoanInfo() {
        OkHttpUtils.post().tag(getTag()).url("https://loan.example/app/v1/auth/borrow/getSignedInfo").build().execute(new HttpCallback<SignedInfoBean>(mView) {
            @Override
            public void onSuccess(SignedInfoBean response, int id) {
                // Both a code of 1 and a non-null object are needed; anything else shows the error
                // layout instead of content.
                if (response.code == 1 && response.getObject() != null) {
                    mView.showContentLayout();
                    assessAmount = response.getObject().getAssessAmount();
                    period = response.getObject().getProduct().getPeriod();
                    productId = response.getObject().getProduct().getId();
                    loanAmount = StringUtils.formatMoney(response.getObject().getAssessAmount());
                    mView.setDataInfo(MyApplication.userInfo.getRealName(), StringUtils.formatMoney(response.getObject().getAssessAmount()),
                            StringUtils.formatMoney(response.getObject().getProduct().getServiceFee()));
                    // Only the exact value "MONTHS" gives 个月 and any other unit gives 天, so period
                    // 3 with MONTHS shows "3个月".
                    periodUnit = response.getObject().getProduct().getPeriodUnit().equals("MONTHS") ? "个月" : "天";
                    mView.setLoanDate(period + periodUnit);
                    mView.setLoanAmount(StringUtils.formatMoney(assessAmount) + "元");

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

    @Override
    public void signContract() {

        LogUtils.i("devtag","金额:"+loanAmount);

        // productId goes out as a decimal string; if no load has succeeded, both parameters still
        // hold their field defaults.
        OkHttpUtils.post().tag(getTag()).url("https://loan.example/app/v1/auth/borrow/submitBorrow").addParams("amount",loanAmount).addParams("productId",productId+"").build().execute(new HttpCallback(mView) {
            @Override
            public void onSuccess(BaseBean response, int id) {
                // On success the screen closes; on a refusal the server's message is toasted and
                // the screen stays open.
                if(response.code==1){
                    ToastUtils.showToast(mView.getContext(),"签约成功");
                    mView.finishSelf();
                }else{
                    ToastUtils.showToast(mView.getContext(),response.message);
                }

            }

            @Override
            public void onFail(Call call, Exception e, int id) {
                ToastUtils.showNetErrorToast(mView.getContext());
            }
        });

    }

    @Override
    public void setCurrentChooseIndex(int type) {

        currentType = type;

    }

    @Override
    public List<String> getAmountList() {
        // Built once on first call from assessAmount as it is then, so it reflects the loaded
        // amount only if first requested after getLoanInfo succeeds.
        if (amountList == null) {
            amountList = new ArrayList<>();
            amountList.add(StringUtils.formatMoney(assessAmount));
        }
        return amountList;
    }


    @Override
    public List<String> getDateList() {
        // Same one-time build as the amount list, from period and periodUnit, so 3 and 个月 give
        // "3个月".
        if (dateList == null) {
            dateList = new ArrayList<>();
            dateList.add(period + periodUnit);
        }
        return dateList;
    }

    @Override
    public void onSelected(int i) {
        LogUtils.i("devtag","i="+i);
        // Reads the cached list fields directly, so the matching getter must have run first; i
        // indexes that one-entry list.
        if (currentType == 0) {
            loanAmount = amountList.get(i);
            mView.setLoanAmount(loanAmount + "元");
        } else {
            loanDate = dateList.get(i);
            mView.setLoanDate(loanDate);
        }

    }


}
