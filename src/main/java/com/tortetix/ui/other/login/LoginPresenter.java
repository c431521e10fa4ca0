package com.tortetix.ui.other.login;

import com.tortetix.application.Config;
import com.tortetix.application.MyApplication;
import com.tortetix.bean.LoginBean;
import com.tortetix.bean.PcodeBean;
import com.tortetix.encryptutil.RSA;
import com.tortetix.mvp.BasePresenterImpl;
import com.tortetix.ui.authority.AccountCenterAuthorityUtil;
import com.tortetix.util.HttpCallback;
import com.tortetix.util.SPUtil;
import com.tortetix.util.StringUtils;
import com.tortetix.util.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.net.URLEncoder;

import okhttp3.Call;

/**
 * 登录：手机号和密码，服务器要求时再填图片验证码
 */
public class LoginPresenter extends BasePresenterImpl<LoginContract.View> implements LoginContract.Presenter {
    /** 服务器要求输入图片验证码时返回的code */
    private static final int NEED_IMAGE_CODE = -3;
    private boolean needImageCode;
    private PcodeBean pcodeBean;

    @Override
    public void login() {
        // Besides returning the result, isValid updates the warning text and the button state.
        if (!isValid()) {
            return;
        }
        String pwd = "";
        try {
            // The password is sent only in RSA-encrypted form, URL-encoded for the form body.
            pwd = URLEncoder.encode(RSA.encrypt(mView.getPwd(), "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCS+zbNLzrKz9bHGzI5QiRlWesACd5NvpMctb0dw9QhFe2NCpIXFCRooioAte2UjF7gEmw73o+EQfjBeTB8x6/Y6O5xnjXOQwi4V9QnUkDQnw3mJOYa0oMCYRv8c4m0YW6dtsVGjBLQL8hXfiNhtUq619dohnPZZ6kIZfrAQDzI5QIDAQAB"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtils.post()
                .tag(getTag())
                .url("https://api.app.example/app/v1/anon/login")
                .addParams("mobile", mView.getMobilePhone())
                .addParams("password", pwd)
                .addParams("vcode", needImageCode ? mView.getImageCode() : "")
                .addParams("imageId", needImageCode && pcodeBean != null ? pcodeBean.object.imageId : "")
                .build()
                .execute(new HttpCallback<LoginBean>(mView) {
                    @Override
                    public void onSuccess(LoginBean bean, int id) {
                        if (bean.code == 1 && bean.getObject() != null) {
                            ToastUtils.showToast(mView.getContext(), "登录成功");
                            MyApplication.isLogin = true;
                            MyApplication.userInfo = bean.getObject();
                            AccountCenterAuthorityUtil.initSetpList();
                            MyApplication.setAuth(true);
                            // userId and token go to SharedPreferences so they outlive the
                            // process, unlike the static login state above.
                            SPUtil.put(mView.getContext(), "userId", bean.getObject().getUserId());
                            SPUtil.put(mView.getContext(), "token", bean.getObject().getToken());
                            Config.moxieApiKey = bean.getObject().getMoxieApiKey();
                            mView.finishSelf();
                        } else {
                            // Once the server returns -3, image-code mode stays on for the life of
                            // this presenter. From then on isValid requires at least 4 characters,
                            // and a new image is fetched.
                            if (bean.code == NEED_IMAGE_CODE) {
                                needImageCode = true;
                                mView.setImageCodeLayoutVibility(true);
                                getImageCode();
                            }
                            // The server message is shown for every failure, including the
                            // image-code request.
                            mView.setWaningText(true, bean.message);
                        }
                    }

                    @Override
                    public void onFail(Call call, Exception e, int id) {
                        ToastUtils.showNetErrorToast(mView.getContext());
                    }
                });
    }

    @Override
    public void getImageCode() {
        OkHttpUtils.get()
                .tag(getTag())
                .url("https://api.app.example/app/v1/anon/getImage")
                .build()
                .execute(new HttpCallback<PcodeBean>() {
                    @Override
                    public void onSuccess(PcodeBean response, int id) {
                        // Only code 1 replaces pcodeBean. A failure keeps the previous imageId.
                        if (response.code == 1) {
                            pcodeBean = response;
                            mView.showImageCode(response.object.url);
                        }
                    }

                    @Override
                    public void onFail(Call call, Exception e, int id) {
                    }
                });
    }

    @Override
    public void check() {
        // The result is ignored. This is called only to refresh the warning and the button.
        isValid();
    }

    /**
     * 手机号、密码6-16位、需要时图片验证码至少4位；不合规时提示并禁用按钮
     */
    private boolean isValid() {
        String phone = mView.getMobilePhone();
        String warning = null;
        // Rules are checked in order, and only the first failing one is shown. Password length is
        // 6 to 16 characters inclusive.
        if (!StringUtils.isPhoneNubmer(phone)) {
            warning = "请输入正确的手机号";
        } else if (mView.getPwd().length() < 6) {
            warning = "登录密码至少6位";
        } else if (mView.getPwd().length() > 16) {
            warning = "登录密码不可超出16位";
        } else if (needImageCode && mView.getImageCode().length() < 4) {
            warning = "请输入图片验证码";
        }
        // A valid state clears the warning text to "".
        mView.setWaningText(warning != null, warning == null ? "" : warning);
        mView.setButtonState(warning == null);
        return warning == null;
    }
}
