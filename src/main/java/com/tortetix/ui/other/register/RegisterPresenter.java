/*
 * Drives the register screen over HTTP. getPicCode() loads a picture code and keeps its image id.
 * sendMsgCode() sends that code and the phone number to request an SMS code, then runs a 60-second
 * resend countdown on the send button. register() validates the form through check() and posts the
 * account. check() hands its verdict to register() through the go field, so register() must call
 * it first. Network replies update the screen through mView, and detachView() stops the countdown
 * so no tick reaches a detached view.
 */
package com.tortetix.ui.other.register;

import android.os.CountDownTimer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.umeng.message.PushAgent;
import com.tortetix.application.MyApplication;
import com.tortetix.bean.BaseBean;
import com.tortetix.bean.LoginBean;
import com.tortetix.bean.PcodeBean;
import com.tortetix.encryptutil.RSA;
import com.tortetix.mvp.BasePresenterImpl;
import com.tortetix.ui.MainActivity;
import com.tortetix.ui.authority.AccountCenterAuthorityUtil;
import com.tortetix.util.ActivityUtils;
import com.tortetix.util.AppInfoUtil;
import com.tortetix.util.HttpCallback;
import com.tortetix.util.SPUtil;
import com.tortetix.util.StringUtils;
import com.tortetix.util.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.net.URLEncoder;

import okhttp3.Call;
import okhttp3.Request;

public class RegisterPresenter extends BasePresenterImpl<RegisterContract.View> implements RegisterContract.Presenter {
    /**
     * PatchProxy hook for the methods below. Each method passes its own number, and the normal
     * body runs when no patch covers it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Result of the latest check(): true only when every field passed. register() reads it right
     * after calling check().
     */
    private boolean go;
    /**
     * 60200 ms with one tick per second. The first onTick fires at start with a little under 60200
     * ms left, so integer division shows 60 rather than 59. The count then runs down to 1 before
     * onFinish.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000 + 200, 1000) {
        public static ChangeQuickRedirect changeQuickRedirect;

        public void onTick(long msUntilFinished) {
            if (PatchProxy.isSupport(new Object[]{new Long(msUntilFinished)}, this, changeQuickRedirect, false, 764, new Class[]{long.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Long(msUntilFinished)}, this, changeQuickRedirect, false, 764, new Class[]{long.class}, Void.TYPE);
            } else {
                // Keeps the send button disabled for the whole countdown. The text is the seconds
                // left followed by the resend label.
                mView.setSendButtonText((msUntilFinished / 1000) + "秒重发", false);
            }
        }

        @Override
        public void onFinish() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 765, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 765, new Class[0], Void.TYPE);
            } else {
                // Restores the original send label and re-enables the button so another SMS code
                // can be requested.
                mView.setSendButtonText("发送校验码", true);
            }
        }
    };
    /**
     * Set only by a successful getPicCode(). sendMsgCode() and checkPicCode() read its imageId, and
     * refuse the typed picture code while none is loaded.
     */
    private PcodeBean pcodeBean;

    @Override
    public void register() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 766, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 766, new Class[0], Void.TYPE);
        } else {
            // check() both validates and updates the warning and button state. go carries its
            // verdict, so nothing is sent when any field fails.
            check();
            if (go) {
                // When StringUtils.isEmpty reports this registration id as empty, it is replaced
                // below with the literal "token" before being sent as deviceToken.
                String devicetoken = PushAgent.getInstance(mView.getContext()).getRegistrationId();
                String pwd = "";
                try {
                    // The password is RSA-encrypted with the embedded public key and then
                    // URL-encoded. If either step throws, the stack trace is printed and pwd stays
                    // empty, and the request below still goes out with an empty password.
                    pwd = URLEncoder.encode(RSA.encrypt(mView.getPwd(), "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCS+zbNLzrKz9bHGzI5QiRlWesACd5NvpMctb0dw9QhFe2NCpIXFCRooioAte2UjF7gEmw73o+EQfjBeTB8x6/Y6O5xnjXOQwi4V9QnUkDQnw3mJOYa0oMCYRv8c4m0YW6dtsVGjBLQL8hXfiNhtUq619dohnPZZ6kIZfrAQDzI5QIDAQAB"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The pcode parameter carries the SMS code from getMsgCode(). The picture code is
                // not sent at this step.
                PostFormBuilder postFormBuilder = OkHttpUtils.post()
                        .tag(getTag())
                        .url("https://api.app.example/app/v1/anon/register")
                        .addParams("mobile", mView.getMobilePhone())
                        .addParams("password", pwd)
                        .addParams("pcode", mView.getMsgCode());
                if (StringUtils.isEmpty(devicetoken)) {
                    devicetoken = "token";
                }
                // Connect, write and read each get 20000 ms, twenty seconds, before the callback's
                // onFail is reached.
                postFormBuilder.addParams("deviceToken", devicetoken)
                        .addParams("iemi", AppInfoUtil.getIMEI(mView.getContext()))
                        .addParams("channel", AppInfoUtil.getUmengChannel(mView.getContext()))
                        .build()
                        .connTimeOut(20000)
                        .writeTimeOut(20000)
                        .readTimeOut(20000)
                        .execute(new HttpCallback<LoginBean>(mView) {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onSuccess(LoginBean bean, int id) {
                                if (PatchProxy.isSupport(new Object[]{bean, new Integer(id)}, this, changeQuickRedirect, false, 757, new Class[]{LoginBean.class, int.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{bean, new Integer(id)}, this, changeQuickRedirect, false, 757, new Class[]{LoginBean.class, int.class}, Void.TYPE);
                                } else {
                                    // Code 1 means the server accepted the registration, and the
                                    // user is then treated as logged in. The global login state
                                    // and user info are set, userId and token are saved through
                                    // SPUtil, MainActivity is started and this screen closes. Any
                                    // other code shows the server's message and leaves the form as
                                    // it is.
                                    if (bean.code == 1) {
                                        ToastUtils.showToast(mView.getContext(), "注册成功");
                                        MyApplication.isLogin = true;
                                        MyApplication.userInfo = bean.getObject();
                                        AccountCenterAuthorityUtil.initSetpList();
                                        MyApplication.setAuth(true);
                                        String userId = bean.getObject().getUserId();
                                        String token = bean.getObject().getToken();
                                        SPUtil.put(mView.getContext(), "userId", userId);
                                        SPUtil.put(mView.getContext(), "token", token);
                                        ActivityUtils.startActivity(mView.getContext(), MainActivity.class);
                                        mView.finishSelf();
                                    } else {
                                        //注册失败
                                        ToastUtils.showToast(mView.getContext(), bean.message);
                                    }
                                }
                            }

                            @Override
                            public void onFail(Call call, Exception e, int id) {
                                if (PatchProxy.isSupport(new Object[]{call, e, new Integer(id)}, this, changeQuickRedirect, false, 758, new Class[]{Call.class, Exception.class, int.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{call, e, new Integer(id)}, this, changeQuickRedirect, false, 758, new Class[]{Call.class, Exception.class, int.class}, Void.TYPE);
                                } else {
                                    // A transport failure shows the generic network error toast
                                    // and leaves the form unchanged for another try.
                                    ToastUtils.showNetErrorToast(mView.getContext());
                                }
                            }
                        });
            }
        }
    }

    @Override
    public void check() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 767, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 767, new Class[0], Void.TYPE);
        } else {
            // go is reset first so that every early return below leaves it false.
            go = false;
            String phone = mView.getMobilePhone();
            String pwd = mView.getPwd();
            // The phone must be 11 characters, start with "1" and pass StringUtils.isPhoneNubmer.
            // For example, "12345" fails on length and stops here with the phone warning.
            if (phone.length() != 11 || !phone.startsWith("1") || !StringUtils.isPhoneNubmer(phone)) {
                mView.setWaningText(true, "请输入正确的手机号");
                mView.setButtonState(false);
                return;
            }
            // The checks run in order and stop at the first failure, so only one warning shows at
            // a time. The SMS code must be non-empty and at least 4 characters, so "123" gets the
            // wrong-code warning.
            if (StringUtils.isEmpty(mView.getMsgCode())) {
                mView.setWaningText(true, "验证码不能为空");
                mView.setButtonState(false);
                return;
            }
            if (mView.getMsgCode().length() < 4) {
                mView.setWaningText(true, "验证码错误");
                mView.setButtonState(false);
                return;
            }
            // Password length must be 6 to 16 inclusive. "abcde" (5 characters) and any
            // 17-character password are rejected, while "abcdef" passes.
            if (pwd.length() < 6) {
                mView.setWaningText(true, "登录密码至少6位");
                mView.setButtonState(false);
                return;
            }
            if (pwd.length() > 16) {
                mView.setWaningText(true, "登录密码不可超出16位");
                mView.setButtonState(false);
                return;
            }

            // Reached only when every check passed: the warning is hidden and the register button
            // enabled.
            go = true;
            mView.setWaningText(false, null);
            mView.setButtonState(true);
        }
    }

    @Override
    public void sendMsgCode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 768, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 768, new Class[0], Void.TYPE);
        } else {
            // Uses the same 4-character minimum as the SMS code check; without a loaded picture
            // code there is nothing to check it against.
            if (pcodeBean == null || mView.getPicCode().length() < 4) {
                ToastUtils.showToast(mView.getContext(), "图片验证码错误");
                return;
            }
            String phone = mView.getMobilePhone();
            // Same phone rule as check(), but a failure here shows a toast instead of the warning
            // text.
            if (phone.length() != 11 || !phone.startsWith("1") || !StringUtils.isPhoneNubmer(phone)) {
                ToastUtils.showToast(mView.getContext(), "请输入正确的手机号");
                return;
            }
            // vcode and imageId pair the typed picture code with the image the server issued in
            // getPicCode().
            OkHttpUtils.post()
                    .tag(getTag())
                    .url("https://api.app.example/app/v1/anon/validateRegisterMobile")
                    .addParams("vcode", mView.getPicCode())
                    .addParams("imageId", pcodeBean.object.imageId)
                    .addParams("mobile", phone)
                    .build()
                    .execute(new HttpCallback() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onBefore(Request request, int id) {
                            if (PatchProxy.isSupport(new Object[]{request, new Integer(id)}, this, changeQuickRedirect, false, 759, new Class[]{Request.class, int.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{request, new Integer(id)}, this, changeQuickRedirect, false, 759, new Class[]{Request.class, int.class}, Void.TYPE);
                            } else {
                                super.onBefore(request, id);
                                // Disables the send button while the request is in flight so it
                                // cannot be pressed again.
                                mView.setSendButtonText("发送中...", false);
                            }
                        }

                        @Override
                        public void onSuccess(BaseBean bean, int id) {
                            if (PatchProxy.isSupport(new Object[]{bean, new Integer(id)}, this, changeQuickRedirect, false, 760, new Class[]{BaseBean.class, int.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{bean, new Integer(id)}, this, changeQuickRedirect, false, 760, new Class[]{BaseBean.class, int.class}, Void.TYPE);
                            } else {
                                // On code 1 the countdown takes over the button text and keeps the
                                // button disabled for about a minute. Any other code re-enables
                                // the button right away.
                                if (bean.code == 1) {
                                    showToastMsg("发送成功");
                                    countDownTimer.start();
                                } else {
                                    mView.setSendButtonText("发送校验码", true);
                                    showToastMsg(bean.message);
                                    // For code -2 a new picture code is also requested, which
                                    // replaces pcodeBean and the shown image once it arrives.
                                    if (bean.code == -2) {
                                        getPicCode();
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFail(Call call, Exception e, int id) {
                            if (PatchProxy.isSupport(new Object[]{call, e, new Integer(id)}, this, changeQuickRedirect, false, 761, new Class[]{Call.class, Exception.class, int.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{call, e, new Integer(id)}, this, changeQuickRedirect, false, 761, new Class[]{Call.class, Exception.class, int.class}, Void.TYPE);
                            } else {
                                // A network failure also re-enables the button, since onBefore had
                                // disabled it.
                                mView.setSendButtonText("发送校验码", true);
                                ToastUtils.showNetErrorToast(mView.getContext());
                            }
                        }
                    });
        }
    }

    @Override
    public void getPicCode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 769, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 769, new Class[0], Void.TYPE);
        } else {
            // Fetches a new picture code. Each successful reply replaces pcodeBean, so later
            // sendMsgCode() and checkPicCode() calls use the newest imageId.
            OkHttpUtils.get()
                    .tag(getTag())
                    .url("https://api.app.example/app/v1/anon/getImage")
                    .build()
                    .execute(new HttpCallback<PcodeBean>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onSuccess(PcodeBean bean, int id) {
                            if (PatchProxy.isSupport(new Object[]{bean, new Integer(id)}, this, changeQuickRedirect, false, 762, new Class[]{PcodeBean.class, int.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{bean, new Integer(id)}, this, changeQuickRedirect, false, 762, new Class[]{PcodeBean.class, int.class}, Void.TYPE);
                            } else {
                                // A reply with any other code is ignored, keeping the previous
                                // picture and pcodeBean.
                                if (bean.code == 1) {
                                    pcodeBean = bean;
                                    mView.showPicCode(bean.object.url);
                                }
                            }
                        }

                        // Failure is silent: the old picture, if any, stays and pcodeBean is
                        // unchanged.
                        @Override
                        public void onFail(Call call, Exception e, int id) {
                        }
                    });
        }
    }

    @Override
    public void checkPicCode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 770, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 770, new Class[0], Void.TYPE);
        } else {
            // With no picture loaded there is no imageId to send, so the warning is shown without
            // making a request.
            if (pcodeBean == null) {
                mView.setWaningText(true, "图片验证码错误");
                return;
            }
            OkHttpUtils.post()
                    .tag(getTag())
                    .url("https://api.app.example/app/v1/anon/check_vcode")
                    .addParams("vcode", mView.getPicCode())
                    .addParams("imageId", pcodeBean.object.imageId)
                    .build()
                    .execute(new HttpCallback() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onSuccess(BaseBean bean, int id) {
                            if (PatchProxy.isSupport(new Object[]{bean, new Integer(id)}, this, changeQuickRedirect, false, 763, new Class[]{BaseBean.class, int.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{bean, new Integer(id)}, this, changeQuickRedirect, false, 763, new Class[]{BaseBean.class, int.class}, Void.TYPE);
                            } else {
                                // Only a rejection is reported. Code 1 leaves the warning text as
                                // it was.
                                if (bean.code != 1) {
                                    mView.setWaningText(true, bean.message);
                                }
                            }
                        }

                        // A network failure is ignored here, so no warning appears.
                        @Override
                        public void onFail(Call call, Exception e, int id) {
                        }
                    });
        }
    }

    @Override
    public void detachView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 771, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 771, new Class[0], Void.TYPE);
        } else {
            // Stops the countdown after detaching so that no further tick or finish updates the
            // screen that is going away.
            super.detachView();
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }
    }
}
