/*
 * Drives the repay screen. On attach it reads the borrow id from the hosting activity's intent,
 * registers with EventBus and builds a one-button dialog. getBankCardInfo posts the borrow id,
 * fills the view with card, balance and amount, and stores two picture URLs. repay validates the
 * typed amount, requests an order and hands it to pay, which starts MobileSecurePayer. String
 * events reaching onPayReuslt set the dialog text and, on code 0000, trigger a silent refresh;
 * attachView must come before every other call, and detachView unregisters from EventBus.
 */
package com.tortetix.ui.mainmine.repay;

import android.app.Activity;
import android.text.TextUtils;

import com.tortetix.bean.PayOrder;
import com.tortetix.bean.RechargeBean;
import com.tortetix.bean.RepayInfo;
import com.tortetix.mvp.BasePresenterImpl;
import com.tortetix.util.BankUtil;
import com.tortetix.util.BaseHelper;
import com.tortetix.util.HttpCallback;
import com.tortetix.util.LogUtils;
import com.tortetix.util.MyAlertDialog;
import com.tortetix.util.StringUtils;
import com.tortetix.util.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class RepayPresenter extends BasePresenterImpl<RepayContract.View> implements RepayContract.Presenter {
    private String borrowId;
    /**
     * Parallel lists: the name at the same index as a bank code is that code's display name; both
     * are reloaded on each getBankCardInfo call.
     */
    private List<String> bankCodeList;
    private List<String> bankNameList;
    private MyAlertDialog myAlertDialog;
    /**
     * Both start empty, so the getters return empty strings until a successful getBankCardInfo
     * response fills them.
     */
    private String alipayUrl = "",weixinUrl = "";

    @Override
    public void attachView(RepayContract.View view) {
        super.attachView(view);
        // Registration needs the @Subscribe method below; detachView must unregister, or the
        // presenter keeps receiving events after the screen is gone.
        EventBus.getDefault().register(this);
        // The view's context is cast to Activity here and in pay, so the view must be backed by an
        // activity; the borrow id comes from its "data" extra and is null when that extra is
        // absent.
        borrowId = ((Activity)mView.getContext()).getIntent().getStringExtra("data");
        myAlertDialog = new MyAlertDialog((Activity) mView.getContext(), MyAlertDialog.SINGLETYPE);
        myAlertDialog.setLongButtonText("确定").setLongButtonClickListener(() -> {
            myAlertDialog.dismiss();
        });
    }

    @Override
    public void getBankCardInfo(boolean showProgress) {
        bankCodeList = BankUtil.getBankCodeList();
        bankNameList = BankUtil.getBankNameList();
        LogUtils.i("RepayPresenter", "borrow");
        OkHttpUtils.post().url("https://api.repay-service.example/app/v1/auth/recharge/getRepayAmount")
                .addParams("borrowId", borrowId)
                .tag(getTag())
                .build().execute(new HttpCallback<RepayInfo>(showProgress ? mView : null) {
            @Override
            public void onSuccess(RepayInfo repayInfo, int id) {
                if (repayInfo.code == 1) {
                    RepayPresenter.this.mView.showContentLayout();
                    // The bank name is found by locating the response's bank code in bankCodeList
                    // and reading bankNameList at that index.
                    RepayPresenter.this.mView.setBankCardInfo(bankNameList.get(bankCodeList.indexOf(repayInfo.getObject().getBankCode())),
                            getFourCardNum(repayInfo.getObject().getBankCardNo()), BankUtil.getBankIcon(repayInfo.getObject().getBankCode()),
                            "余额：" + StringUtils.formatMoney(repayInfo.getObject().getBalance()), StringUtils.formatMoney(repayInfo.getObject().getRepayAmount()));
                    // The same formatted repay amount goes into the card info and into the
                    // editable field, so repay sends it unchanged unless the user edits it.
                    RepayPresenter.this.mView.setEdittextMoney(StringUtils.formatMoney(repayInfo.getObject().getRepayAmount()));
                    alipayUrl = repayInfo.getObject().getAlipayUrl();
                    weixinUrl = repayInfo.getObject().getWeixinUrl();
                    RepayPresenter.this.mView.showAlipayPicture(alipayUrl);
                    RepayPresenter.this.mView.showWeixinPicture(weixinUrl);
                } else {
                    showToastMsg(repayInfo.message);
                    RepayPresenter.this.mView.showErrowLayout();
                }
            }

            @Override
            public void onFail(Call call, Exception e, int id) {
                RepayPresenter.this.mView.showErrowLayout();
            }
        });
    }

    @Override
    public void repay() {
        String money = mView.getRepayMoney();
        // Examples: "" and "." stop here; "12." becomes "12" below; ".5" is rejected because it
        // starts with a dot.
        if (money.equals(".") || TextUtils.isEmpty(money)) {
            showToastMsg("金额不能为空");
            return;
        }
        if (money.endsWith(".")) {
            money = money.substring(0, money.length() - 1);
        }
        if (money.startsWith(".")) {
            showToastMsg("请输入正确的金额，最小单位为分");
            return;
        }
        // Allows at most two decimals: for "12.345", length 6 minus dot index 2 gives 4, which is
        // over 3, so it is rejected; "12.34" gives 3 and passes.
        if (money.contains(".") && money.length() - money.indexOf(".") > 3) {
            showToastMsg("请输入正确的金额，最小单位为分");
            return;
        }

        OkHttpUtils.post().tag(getTag())
                .url("https://api.repay-service.example/app/v1/auth/recharge/getOrderInfo")
                .addParams("borrowId", borrowId)
                .addParams("amount", money)
                .build().execute(new HttpCallback<RechargeBean>(mView) {
            @Override
            public void onSuccess(RechargeBean rechargeBean, int id) {
                if (rechargeBean.code == 1) {
                    // A success code with no order body is reported with its own message instead
                    // of calling pay with null.
                    if (rechargeBean.object != null) {
                        pay(rechargeBean.object);
                    } else {
                        showToastMsg("订单信息为空");
                    }
                } else {
                    showToastMsg(rechargeBean.message);
                }
            }
            @Override
            public void onFail(Call call, Exception e, int id) {
                ToastUtils.showNetErrorToast(RepayPresenter.this.mView.getContext());
            }
        });
    }
    @Override
    public String borrowId() {
        return borrowId;
    }

    @Override
    public String getAlipayUrl() {
        return alipayUrl;
    }

    @Override
    public String getWinxinUrl() {
        return weixinUrl;
    }

    /**
     * Expects at least four characters and returns the last four, e.g. "6222001234" gives "1234".
     */
    private String getFourCardNum(String cardNum) {
        return cardNum.substring(cardNum.length() - 4, cardNum.length());
    }

    /**
     * The order is serialized to JSON and passed with the activity to payAuth, whose return value
     * is only logged; any later outcome reaches onPayReuslt only as a String event.
     */
    public void pay(PayOrder payOrder) {
        String content4Pay = BaseHelper.toJSONString(payOrder);
        LogUtils.i("RepayPresenter",content4Pay);
        MobileSecurePayer msp = new MobileSecurePayer();
        LogUtils.i("RepayPresenter",String.valueOf(msp.payAuth(content4Pay, (Activity) mView.getContext(), false)));
    }

    /**
     * Runs on the main thread for every String posted to EventBus while the presenter is
     * registered; the JSON fields ret_code and ret_msg choose the dialog text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayReuslt(String result) {
        JSONObject objContent = BaseHelper.string2JSON(result);
        String retCode = objContent.optString("ret_code");
        String retMsg = objContent.optString("ret_msg");
        // On 0000 the screen is refreshed without a progress view so the new balance and amount
        // appear, then the dialog reports success.
        if ("0000".equals(retCode)) {
            String agreementno = objContent.optString("agreementno", "");
            LogUtils.i("RepayPresenter",
                    "协议号:" + agreementno);
            LogUtils.i("RepayPresenter",
                    "支付" + "成功，交易状态码：" + retCode + " 返回报文:" + result);
            getBankCardInfo(false);
            myAlertDialog.setContentText("还款成功");
        } else if("2008".equals(retCode)){
            String resulPay = objContent.optString("result_pay");
            if("PROCESSING".equalsIgnoreCase(resulPay)){
                LogUtils.i("RepayPresenter",
                        "处理中:"
                                + objContent.optString("ret_msg")
                                + "交易状态码：" + retCode + " 返回报文:" + result);
               myAlertDialog.setContentText(objContent.optString("ret_msg"));
            }
        } else {
            LogUtils.i("RepayPresenter",
                    "交易失败:" + retMsg + "，交易状态码:" + retCode + " 返回报文:"
                            + result);
            // Code 1006 returns before the dialog is shown, so this failure shows nothing.
            if (retCode.equals("1006")) {
                return;
            }
           myAlertDialog.setContentText(retMsg);
        }
        myAlertDialog.show();
    }

    @Override
    public void detachView() {
        // This pairs with the register call in attachView.
        super.detachView();
        EventBus.getDefault().unregister(this);
    }
}
