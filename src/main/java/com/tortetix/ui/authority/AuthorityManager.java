/*
 * Drives a chain of numbered authorization steps: each step index either opens an in-app screen
 * or, for indices without a screen of their own, goes through a server request that can launch an
 * external authorization SDK. startAuthority first sets shared static state: the launch intent,
 * MyApplication.currentStep, the account-center flag and a fresh SDK parameter object. It then
 * picks a route, so later dialog, server and SDK callbacks read whatever the most recent call
 * stored. getServerRequest posts the index and starts the SDK when the server returns code 1. The
 * SDK callback records the finished step and then either pops the account-center step or calls
 * startNextStep. startNextStep launches index 0 of MyApplication.stepList and removes it, and
 * posts a completion event once the list is empty.
 */
package com.tortetix.ui.authority;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.google.gson.Gson;
import com.ralvetec.client.encrypt.Encrypt;
import com.ralvetec.client.manager.MoxieCallBack;
import com.ralvetec.client.manager.MoxieCallBackData;
import com.ralvetec.client.manager.MoxieContext;
import com.ralvetec.client.manager.MoxieSDK;
import com.ralvetec.client.model.MxParam;
import com.ralvetec.client.model.TitleParams;
import com.tortetix.R;
import com.tortetix.application.Config;
import com.tortetix.application.MyApplication;
import com.tortetix.bean.AuthorityDataBean;
import com.tortetix.bean.BaseBean;
import com.tortetix.bean.HomeMessage;
import com.tortetix.ui.MainActivity;
import com.tortetix.ui.authority.addbankcard.AddBankCardActivity;
import com.tortetix.ui.authority.mobiledirectory.MobileDirectoryActivity;
import com.tortetix.ui.authority.mybank.MyBankActivity;
import com.tortetix.ui.authority.realname.RealNameActivity;
import com.tortetix.ui.authority.realname2.RealNameActivity2;
import com.tortetix.ui.other.webview.WebViewActivity;
import com.tortetix.util.DialogUtil;
import com.tortetix.util.HttpCallback;
import com.tortetix.util.LogUtils;
import com.tortetix.util.MyAlertDialog;
import com.tortetix.util.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 开始授权
 */
public class AuthorityManager {
    private static String mBannerColor = "#000000";//顶部默认颜色
    private static String mTextColor = "#ffffff";//标题默认色
    private static String mThemeColor = "#41a3fe";//主题默认色
    private static String mAgreementUrl = "https://api.51datakey.com/h5/agreement.html";//默认授权协议
    /**
     * Rebuilt on every startAuthority call by initMxPara; startMoxieSdk needs it set first and
     * only adds the function and, for carrier, the extra fields.
     */
    private static MxParam mxParam;

    /**
     * Shared launch intent that carries fromAccountCenter and the step's AuthorityDataBean to
     * whichever screen the switch opens; the default branch builds it but starts nothing with it.
     */
    private static Intent intent;
    /**
     * Holds only the most recent loading dialog from getServerRequest, which dismissDialog closes.
     */
    private static Dialog loadingDialog;
    /**
     * Value from the latest startAuthority call; the dialog click, server callbacks and SDK
     * callback read it later to decide whether to finish screens or continue the step chain.
     */
    static boolean isAccountCenter;

    /**
     * Entry point for one step: true for isAccountCenter means a single step started from the
     * account center rather than part of the chained flow.
     */
    public static void startAuthority(final Activity activity, final int currentStep, boolean isAccountCenter) {

        AuthorityManager.intent = new Intent();
        AuthorityManager.intent.putExtra("fromAccountCenter", isAccountCenter);
        AuthorityManager.intent.putExtra("data", getAuthorityBean(currentStep));
        // Stored globally so addAuthoredIndex can record this step when the SDK reports success.
        MyApplication.currentStep = currentStep;

        AuthorityManager.isAccountCenter = isAccountCenter;

        // Rebuilt each time so the SDK parameters carry the current user's id and mobile and no
        // extra fields from an earlier carrier run.
        initMxPara();

        //不是从账户中心进入且需要提示时，把魔蝎类授权合并成一个提示
        if (!isAccountCenter && MyApplication.shouldShowAuthorDialog) {
            // Indices handled by the SDK; if the current step is one of them, every such step
            // still in stepList is named in one prompt instead of prompting per step.
            ArrayList<Integer> list = new ArrayList<>();
            list.add(40);
            list.add(60);
            list.add(70);
            list.add(80);
            if (list.contains(currentStep)) {
                String s = "是否进行";

                for (AuthorityDataBean authorityDataBean :
                        MyApplication.stepList) {
                    if (list.contains(authorityDataBean.getIndex())) {
                        // Drops the last two characters of each matching name and appends a
                        // separator; e.g. a list whose only SDK entry is index 40 named 手机运营商授权
                        // gives 是否进行手机运营商、.
                        s += authorityDataBean.name.substring(0, authorityDataBean.name.length() - 2) + "、";
                    }
                }
                // Removes the final separator, so the example becomes 是否进行手机运营商授权?
                s = s.substring(0, s.length() - 1);
                s += "授权?";

                // Marks a prompt as open; the dialog's button click clears it.
                MyApplication.isShowing = true;
                showAuthotityDialog(activity, s, currentStep);
                // Returning here defers the server request until the user confirms in the dialog.
                return;
            }
        }

        //只要不是主页需要启动授权就finish；魔蝎类授权在服务器同意、sdk启动后再finish
        if (!isAccountCenter&&!activity.getClass().getSimpleName().equals(MainActivity.class.getSimpleName())
                && getMoxieFunctionType(currentStep).isEmpty()) {
            activity.finish();
        }

        // Steps with their own screen open it with the shared intent; 90 picks the bank list if a
        // card is already bound, else the add-card screen.
        switch (currentStep) {
            case 10:
                intent.setClass(MyApplication.context, RealNameActivity.class);
                activity.startActivity(intent);
                break;

            case 11:
                intent.setClass(MyApplication.context, RealNameActivity2.class);
                activity.startActivity(intent);
                break;

            case 30:
                intent.setClass(MyApplication.context, MobileDirectoryActivity.class);
                activity.startActivity(intent);
                break;

            // Step 50 goes through the web view with the zmauth flag set rather than through the
            // SDK.
            case 50:
                intent.setClass(MyApplication.context, WebViewActivity.class);
                intent.putExtra("zmauth", true);
                activity.startActivity(intent);
                break;

            case 90:
                intent.setClass(MyApplication.context, MyApplication.userInfo.isBindBankCard()
                        ? MyBankActivity.class
                        : AddBankCardActivity.class);
                activity.startActivity(intent);
                break;
            // SDK steps and unknown indices land here: the account center asks first using the
            // step's name, otherwise the request is sent directly, since any merged prompt was
            // already handled above.
            default:
                if (isAccountCenter)
                    showAuthotityDialog(activity, "是否进行" + getAuthorityBean(currentStep).name + "?", currentStep);
                else
                    getServerRequest(activity, currentStep);
                break;
        }

    }

    /**
     * Maps a step index to the SDK function string; any index other than 40, 60, 70 and 80 gives
     * an empty string, which startAuthority treats as a screen-based step.
     */
    static String getMoxieFunctionType(int currentIndex) {
        String s = "";
        switch (currentIndex) {
            //运营商
            case 40:
                s = "carrier";
                break;
            //支付宝
            case 60:
                s = "alipay";
                break;
            //淘宝
            case 70:
                s = "taobao";
                break;
            //京东
            case 80:
                s = "jingdong";
                break;
        }
        return s;

    }

    /**
     * Shows a confirm dialog whose button sends the server request for the step.
     */
    private static void showAuthotityDialog(final Activity activity, String content, final int currentStep) {
        DialogUtil.showAuthorityDialog(activity, content, new DialogUtil.LongButtonClickListener() {
            @Override
            public void onClick() {
                if (!isAccountCenter) {
                    // Clearing the flag stops later chained SDK steps from prompting again, since
                    // the merged prompt already named them.
                    MyApplication.shouldShowAuthorDialog = false;
                }

                getServerRequest(activity,currentStep);
                LogUtils.i("authflow", activity.getClass().getSimpleName());
                MyApplication.isShowing = false;
            }
        });

    }

    /**
     * Starts the SDK with the prepared parameters and the shared result callback; initMxPara must
     * have run first so mxParam is set.
     */
    static void startMoxieSdk(Activity activity, String function) {
        mxParam.setFunction(function);
        if ("carrier".equals(function)) {
            // The carrier function also gets the user's id card, mobile and real name from the
            // stored user info.
            HashMap<String, String> extendParam = new HashMap<String, String>();
            extendParam.put("carrier_idcard", MyApplication.userInfo.getIdCard());
            extendParam.put("carrier_phone", MyApplication.userInfo.getMobile());
            extendParam.put("carrier_name", MyApplication.userInfo.getRealName());
            mxParam.setExtendParams(extendParam);
        }

        LogUtils.i("authflow", "打开魔蝎sdk:" + mxParam.getFunction());
        MoxieSDK.getInstance().start(activity, mxParam, moxieCallBack);
    }

    /**
     * 按授权index返回对应的图标、名称和接口地址
     * @param currentStep
     * @return
     */
    public static AuthorityDataBean getAuthorityBean(int currentStep) {
        // Indices 10 and 11 share the real-name entry; each bean holds index, icon, display name
        // and request URL, with the URL empty for 10, 11 and 30.
        switch (currentStep) {
            //实名认证
            case 10:
            case 11:
                return new AuthorityDataBean(currentStep, R.mipmap.auth_sm, "实名认证", "");
            //手机通讯录
            case 30:
                return new AuthorityDataBean(currentStep, R.mipmap.auth_txl, "手机通讯录授权", "");
            //手机运营商
            case 40:
                return new AuthorityDataBean(currentStep, R.mipmap.auth_sjh, "手机运营商授权", "https://api.lender.example/app/v1/auth/shouJiAuth/authorization");
            //芝麻信用
            case 50:
                return new AuthorityDataBean(currentStep, R.mipmap.auth_zmxy, "芝麻信用授权", "https://api.lender.example/app/v1/auth/zmxyAuth/zhimaAuthInfo");
            //支付宝
            case 60:
                return new AuthorityDataBean(currentStep, R.mipmap.auth_zfb, "支付宝授权", "https://api.lender.example/app/v1/auth/zhiFuBaoAuth/authorization");
            //淘宝
            case 70:
                return new AuthorityDataBean(currentStep, R.mipmap.auth_tb, "淘宝授权", "https://api.lender.example/app/v1/auth/taoBaoAuth/authorization");
            //京东
            case 80:
                return new AuthorityDataBean(currentStep, R.mipmap.auth_jd, "京东授权", "https://api.lender.example/app/v1/auth/jdAuth/authorization");
            //银行卡
            case 90:
                return new AuthorityDataBean(currentStep, R.mipmap.auth_yhk, "我的银行卡", "https://api.lender.example/app/v1/auth/zhiFuBaoAuth/authorization");

        }
        // Any other index gets a placeholder bean with the real-name icon and a name containing
        // the index, so callers never receive null.
        return new AuthorityDataBean(currentStep, R.mipmap.auth_sm, "未知index:" + currentStep, "");
    }


    /**
     * Builds a fresh parameter object from MyApplication.userInfo and Config; userInfo must be set
     * before any step starts.
     */
    public static void initMxPara() {

        Encrypt encrypt = Encrypt.getInstance();
        encrypt.setOnEncryptListener(new Encrypt.OnEncryptListener() {
            @Override
            public String onEncrypt(String s) {
                // 不做加密，原样返回
                return s;
            }

        });

        mxParam = new MxParam();
        mxParam.setUserId(MyApplication.userInfo.getUserId());
        mxParam.setApiKey(Config.moxieApiKey);

        mxParam.setThemeColor(mThemeColor);
        mxParam.setAgreementUrl(mAgreementUrl);
        mxParam.setAgreementEntryText("同意数据获取协议");
        mxParam.setCacheDisable("YES");
        //设置过渡页文字
        mxParam.setLoadingViewText("验证过程中不会浪费您任何流量\n请稍等1~2分钟");


        //退出授权时不弹窗
        mxParam.setQuitDisable(true);

        // Title bar colors are read from app resources on each call.
        TitleParams titleParams = new TitleParams.Builder()
                .leftNormalImgResId(R.mipmap.fh)
                .titleColor(MyApplication.context.getResources().getColor(R.color.titiebar_textcolor))
                .backgroundColor(MyApplication.context.getResources().getColor(R.color.titlebar_backgroundcolor))
                .leftText("返回")
                .leftTextColor(MyApplication.context.getResources().getColor(R.color.titiebar_textcolor))
                .build();

        //设置标题栏文字以及样式
        mxParam.setTitleParams(titleParams);

        //设置用户信息字段
        HashMap<String, String> userBaseInfo = new HashMap<String, String>();

        //设置用户手机号码
        userBaseInfo.put("mobile", MyApplication.userInfo.getMobile());

        // The user's mobile is passed as base info for every function, in addition to the
        // carrier-only extras.
        mxParam.setUserBaseInfo(userBaseInfo);

    }

    /**
     * Shared result handler for every SDK run; returns true for the codes it handles and false for
     * other codes or null data.
     */
    static MoxieCallBack moxieCallBack = new MoxieCallBack() {
        @Override
        public boolean callback(final MoxieContext moxieContext, MoxieCallBackData moxieCallBackData) {
            //监听授权结果回调
            if (moxieCallBackData != null) {
                LogUtils.i("authflow", "授权结果回调:" + moxieCallBackData.getCode());
            } else {
                LogUtils.i("authflow", "授权结果回调数据为null");
            }
            if (moxieCallBackData != null) {

                switch (moxieCallBackData.getCode()) {

                    // Code 2 asks for confirmation before closing the SDK screen; cancelling
                    // leaves it open.
                    case 2:
                        showDialog(moxieContext);

                        return true;

                    case -1:
                        //用户取消授权导致结束
                        moxieContext.finish();
                        return true;

                    case 0:
                        //授权失败
                        Toast.makeText(MyApplication.context, "授权失败", Toast.LENGTH_SHORT).show();
                        moxieContext.finish();
                        return true;

                    // Codes -3 and -2 only show a toast and leave the SDK screen open, unlike 0
                    // and -4, which also close it.
                    case -3:
                        //数据服务异常
                        Toast.makeText(MyApplication.context, "授权失败(数据服务异常)", Toast.LENGTH_SHORT).show();

                        return true;

                    case -2:
                        //平台方服务异常
                        Toast.makeText(MyApplication.context, "授权失败(平台方服务异常)", Toast.LENGTH_SHORT).show();

                        return true;

                    case -4:
                        //sdk内部错误
                        Toast.makeText(MyApplication.context, "授权失败(" + moxieCallBackData.getMessage() + ")", Toast.LENGTH_SHORT).show();
                        moxieContext.finish();
                        return true;
                    default:

                        break;
                }
                // Code 1 is success: the step is recorded in hasAuthor, then an account-center run
                // closes the SDK and pops its step, while a chained run starts the next step from
                // the SDK's own context.
                if(moxieCallBackData.getCode()==1){
                    switch (moxieCallBackData.getTaskType()) {
                        //运营商
                        case "carrier":

                            break;
                        //支付宝
                        case "alipay":

                            break;
                        //淘宝
                        case "taobao":

                            break;
                        //京东
                        case "jingdong":
                            break;
                    }
                    Toast.makeText(MyApplication.context, "授权成功", Toast.LENGTH_SHORT).show();
                    addAuthoredIndex();
                    LogUtils.i("authflow","isAccountCenter:"+isAccountCenter);
                    LogUtils.i("authflow",moxieContext.getContext().getClass().getName());
                    if (isAccountCenter) {
                        moxieContext.finish();
                        AccountCenterAuthorityUtil.removeCurrentStep();
                    }else {
                        // The SDK context must be an Activity here, since startNextStep may start
                        // a screen from it or finish it.
                        startNextStep((Activity)moxieContext.getContext());
                    }
                    return true;
                }
                return false;
            }
            return false;
        }
    };

    /**
     * Only the positive button closes the SDK screen; the negative one just dismisses the dialog.
     */
    private static void showDialog(final MoxieContext moxieContext) {
        new AlertDialog.Builder(moxieContext.getContext()).setMessage("确定要返回？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        moxieContext.finish();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                })
                .show();
    }

    /**
     * 去授权成功之后添加到hasAuthor中去
     */
    public static void addAuthoredIndex() {
        // Step 0 means no step is active, so nothing is recorded.
        if (MyApplication.currentStep != 0)
            MyApplication.userInfo.getHasAuthor().add(MyApplication.currentStep);
    }

    //当前stepList中的第0个index是下一个要授权的选项
    public static void startNextStep(Activity activity) {
        // Starts index 0 before removing it, so startAuthority's merged prompt still lists that
        // step; e.g. with [40, 70] left, 40 starts and [70] remains.
        if (MyApplication.stepList != null && MyApplication.stepList.size() > 0) {
            LogUtils.i("authflow", "stepList:" + new Gson().toJson(MyApplication.stepList));
            LogUtils.i("authflow", "进行下一个授权:" + MyApplication.stepList.get(0).getIndex());
            startAuthority(activity, MyApplication.stepList.get(0).getIndex(), false);
            MyApplication.stepList.remove(0);
        } else {
            LogUtils.i("authflow", "stepList为空或者size为0,授权结束");
            // An empty list ends the flow: the host screen closes and a completion event is posted
            // on the default EventBus.
            activity.finish();
            EventBus.getDefault().post(new HomeMessage(HomeMessage.COMPLETE_EVENT));
        }
    }

    /**
     * Asks the server to allow the step index; code 1 starts the SDK for that index, and any other
     * code shows the server message in a single-button alert.
     */
    public static void getServerRequest(final Activity activity, final int index) {
        LogUtils.i("authflow", "向服务器请求次数:" + activity.getClass().getName() + "  index:" + index);
        // Dialog creation is posted to the UI thread so callers on other threads can use this
        // method.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadingDialog = DialogUtil.createLoadingDialog(activity);
                // Not cancelable, so the user cannot act again until the response arrives and
                // dismissDialog runs.
                loadingDialog.setCancelable(false);
                loadingDialog.show();

                OkHttpUtils
                        .post()
                        .url("https://api.lender.example/app/v1/auth/authorization/authorization")
                        .addParams("authorization", index + "")
                        .build()
                        .execute(new HttpCallback() {
                            @Override
                            public void onFail(Call call, Exception e, int id) {
                                // Failure only closes the loader and shows a network toast; the
                                // current screen stays open.
                                AuthorityManager.dismissDialog();
                                ToastUtils.showNetErrorToast(MyApplication.context);
                            }

                            @Override
                            public void onSuccess(BaseBean bean, int id) {
                                LogUtils.i("authflow", "" + bean.code);
                                AuthorityManager.dismissDialog();
                                if (bean.code == 1) {
                                    AuthorityManager.startMoxieSdk(activity, AuthorityManager.getMoxieFunctionType(index));
                                    LogUtils.i("authflow", "activity:" + activity.getClass().getName());
                                    LogUtils.i("authflow", "MainActivity:" + MainActivity.class.getName());
                                    // Finishing after the SDK start keeps the current screen until
                                    // the SDK has been launched from it; home and account-center
                                    // screens stay open.
                                    if (!AuthorityManager.isAccountCenter&&!activity.getClass().getName().equals(MainActivity.class.getName())) {
                                        LogUtils.i("authflow","关闭当前activity");
                                        activity.finish();
                                    }
                                } else {
                                    final MyAlertDialog sampleAlert = new MyAlertDialog(activity, MyAlertDialog.SINGLETYPE);
                                    sampleAlert.setTitleText("提示").setContentText(bean.message)
                                            .setLongButtonText("知道了").setLongButtonClickListener(new MyAlertDialog.LongButtonListener() {
                                        @Override
                                        public void onClick() {
                                            sampleAlert.dismiss();
                                            // After the user acknowledges a refusal, the same rule
                                            // closes a non-home screen outside the account center.
                                            if (!AuthorityManager.isAccountCenter&&!activity.getClass().getName().equals(MainActivity.class.getName()))
                                                activity.finish();
                                        }
                                    })
                                            .show();
                                }
                            }
                        });

            }
        });
    }

    /**
     * Does nothing if no loading dialog was ever created.
     */
    public static void dismissDialog() {
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }
}
