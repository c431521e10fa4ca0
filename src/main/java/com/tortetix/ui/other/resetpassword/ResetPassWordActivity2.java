/*
 * Second step of the password reset. It shows a picture code fetched from the server, sends an SMS
 * code to the number passed from step one once the picture code is entered, and checks the SMS
 * code before opening ResetPassWordActivity3. getPicCode stores the imageId that sendMessage must
 * send back with the typed picture code, so a send only pairs correctly after a picture load has
 * succeeded. A 60-second timer and setSendButtonText keep the send control disabled while a code
 * is in flight or was just sent. Every request is tagged with the class's simple name so onDestroy
 * can cancel any still pending.
 */
package com.tortetix.ui.other.resetpassword;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tortetix.R;
import com.tortetix.bean.BaseBean;
import com.tortetix.bean.PcodeBean;
import com.tortetix.mvp.BaseActivity;
import com.tortetix.util.HttpCallback;
import com.tortetix.util.StringUtils;
import com.tortetix.util.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 重置密码2
 */

public class ResetPassWordActivity2 extends BaseActivity {
    /**
     * Patch holder read by the PatchProxy checks on this class's own methods; the anonymous
     * callbacks and the timer each declare their own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.et_vacode)
    EditText etVacode;
    @BindView(R.id.iv_Pcode)
    ImageView ivPcode;
    @BindView(R.id.et_msgcode)
    EditText etMsgcode;
    @BindView(R.id.tv_sendcode)
    TextView tvSendcode;
    @BindView(R.id.bt_next)
    Button btNext;

    /**
     * Phone number from step one. It is sent with both the SMS request and the code check, then
     * handed on to step three.
     */
    private String phoneNum;
    /**
     * Set only by a successful picture load and replaced by each later one; null before the first
     * success.
     */
    private String imageId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_resetpwd2;
    }

    @Override
    public void baseInit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 785, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 785, new Class[0], Void.TYPE);
        } else {
            getBaseLayout().setTitle("重置密码");
            // Reads the number step one put in the "data" extra; it is null if the activity is
            // opened without that extra.
            phoneNum = getIntent().getStringExtra("data");
            // Loads the first picture code as soon as the screen opens, so one is shown before the
            // user taps anything.
            getPicCode();
        }
    }

    @OnClick({R.id.iv_Pcode, R.id.tv_sendcode, R.id.bt_next})
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 786, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 786, new Class[]{View.class}, Void.TYPE);
        } else {
            // One handler serves three views. Tapping the picture reloads it, the send control
            // validates the picture code, and the next button validates the SMS code.
            switch (view.getId()) {
                case R.id.iv_Pcode:
                    getPicCode();
                    break;
                case R.id.tv_sendcode:
                    String piccode = etVacode.getText().toString().trim();
                    // Only length is checked here, at least 4 characters after trimming; whether
                    // the code matches the picture is left to the server.
                    if (StringUtils.isEmpty(piccode) || piccode.length() < 4) {
                        showToast("图片验证码格式错误");
                    } else {
                        sendMessage();
                    }
                    break;
                case R.id.bt_next:
                    String messagecode = etMsgcode.getText().toString().trim();
                    // Fewer than 6 trimmed characters never reach the server. For example, "12345"
                    // only shows a toast.
                    if (StringUtils.isEmpty(messagecode) || messagecode.length() < 6) {
                        showToast("手机验证码格式错误");
                        return;
                    }
                    checkMessgeCode(messagecode);
                    break;
            }
        }
    }

    public void getPicCode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 787, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 787, new Class[0], Void.TYPE);
        } else {
            // A GET with no parameters. The response carries both the image URL and the imageId
            // that ties later sends to this picture.
            OkHttpUtils
                    .get()
                    .url("https://api.example/app/v1/anon/getImage")
                    .tag(getClass().getSimpleName())
                    .build()
                    .execute(new HttpCallback<PcodeBean>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        public void onSuccess(PcodeBean bean, int id) {
                            if (PatchProxy.isSupport(new Object[]{bean, new Integer(id)}, this, changeQuickRedirect, false, 776, new Class[]{PcodeBean.class, Integer.TYPE}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{bean, new Integer(id)}, this, changeQuickRedirect, false, 776, new Class[]{PcodeBean.class, Integer.TYPE}, Void.TYPE);
                            } else if (bean.code == 1) {
                                Glide.with(getContext()).load(bean.object.url).into(ivPcode);
                                imageId = bean.object.imageId;
                            } else {
                                // Any other code shows the server's message and leaves the
                                // previous picture and imageId in place.
                                ToastUtils.showToast(getContext(), bean.message);
                            }
                        }

                        public void onFail(Call call, Exception e, int id) {
                            if (PatchProxy.isSupport(new Object[]{call, e, new Integer(id)}, this, changeQuickRedirect, false, 777, new Class[]{Call.class, Exception.class, Integer.TYPE}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{call, e, new Integer(id)}, this, changeQuickRedirect, false, 777, new Class[]{Call.class, Exception.class, Integer.TYPE}, Void.TYPE);
                            } else {
                                // On failure the old picture stays. The toast asks the user to tap
                                // it, and that tap calls getPicCode again through onClick.
                                showToast("验证码获取失败，请点击图片重新获取");
                            }
                        }
                    });
        }
    }

    public void sendMessage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 788, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 788, new Class[0], Void.TYPE);
        } else {
            // Posts the typed picture code, the imageId of the picture it was read from, and the
            // phone number. The picture code is read from the field again here rather than passed
            // in from onClick.
            OkHttpUtils
                    .post()
                    .tag(getClass().getSimpleName())
                    .url("https://api.example/app/v1/anon/sendResetPasswordSms")
                    .addParams("vcode", etVacode.getText().toString().trim())
                    .addParams("imageId", imageId)
                    .addParams("mobile", phoneNum)
                    .build()
                    .execute(new HttpCallback() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        public void onBefore(Request request, int id) {
                            if (PatchProxy.isSupport(new Object[]{request, new Integer(id)}, this, changeQuickRedirect, false, 778, new Class[]{Request.class, Integer.TYPE}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{request, new Integer(id)}, this, changeQuickRedirect, false, 778, new Class[]{Request.class, Integer.TYPE}, Void.TYPE);
                            } else {
                                super.onBefore(request, id);
                                // Disables the control before the request goes out, so a second
                                // send cannot start while this one is pending.
                                setSendButtonText("发送中...", false);
                            }
                        }

                        public void onSuccess(BaseBean bean, int id) {
                            if (PatchProxy.isSupport(new Object[]{bean, new Integer(id)}, this, changeQuickRedirect, false, 779, new Class[]{BaseBean.class, Integer.TYPE}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{bean, new Integer(id)}, this, changeQuickRedirect, false, 779, new Class[]{BaseBean.class, Integer.TYPE}, Void.TYPE);
                            } else if (bean.code == 1) {
                                showToast("发送成功");
                                // The control stays disabled, and the timer's ticks now overwrite
                                // its text until onFinish enables it again.
                                countDownTimer.start();
                            } else {
                                // Any other code enables sending again at once. For code -2 a
                                // fresh picture code is also fetched, which replaces imageId.
                                setSendButtonText("发送校验码", true);
                                showToast(bean.message);
                                if (bean.code == -2) {
                                    getPicCode();
                                }
                            }
                        }

                        public void onFail(Call call, Exception e, int id) {
                            if (PatchProxy.isSupport(new Object[]{call, e, new Integer(id)}, this, changeQuickRedirect, false, 780, new Class[]{Call.class, Exception.class, Integer.TYPE}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{call, e, new Integer(id)}, this, changeQuickRedirect, false, 780, new Class[]{Call.class, Exception.class, Integer.TYPE}, Void.TYPE);
                            } else {
                                // A network failure also enables the control again, so the user
                                // can retry.
                                setSendButtonText("发送校验码", true);
                                ToastUtils.showNetErrorToast(getContext());
                            }
                        }
                    });
        }
    }

    /**
     * Created with the activity and reused for each successful send. The first tick comes with
     * about 60200 ms left, and 60200 / 1000 = 60 is shown as the first count, then 59, 58 and so
     * on once per second.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60200, 1000) {
        public static ChangeQuickRedirect changeQuickRedirect;

        public void onTick(long millisUntilFinished) {
            if (PatchProxy.isSupport(new Object[]{new Long(millisUntilFinished)}, this, changeQuickRedirect, false, 781, new Class[]{Long.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Long(millisUntilFinished)}, this, changeQuickRedirect, false, 781, new Class[]{Long.TYPE}, Void.TYPE);
            } else {
                // Integer division drops the remainder, so 59400 ms left shows 59. Passing false
                // keeps taps blocked during the countdown.
                setSendButtonText((millisUntilFinished / 1000) + "秒重发", false);
            }
        }

        public void onFinish() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 782, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 782, new Class[0], Void.TYPE);
            } else {
                // After the last tick the control is clickable again and shows its default label.
                setSendButtonText("发送校验码", true);
            }
        }
    };

    /**
     * The single place that switches the send control between enabled and disabled. Enabled uses
     * the c000000 text colour and the theme background from resources; disabled uses fixed grey
     * literal colours.
     */
    public void setSendButtonText(String text, boolean isClick) {
        if (PatchProxy.isSupport(new Object[]{text, new Byte(isClick ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 789, new Class[]{String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text, new Byte(isClick ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 789, new Class[]{String.class, Boolean.TYPE}, Void.TYPE);
        } else {
            tvSendcode.setText(text);
            // setClickable(false) is what actually blocks taps; the colours only signal the state.
            tvSendcode.setClickable(isClick);
            tvSendcode.setTextColor(isClick ? getResources().getColor(R.color.c000000) : 0xffaaaaaa);
            tvSendcode.setBackgroundColor(isClick ? getResources().getColor(R.color.themecolor) : 0xfff0f0f0);
        }
    }

    public void checkMessgeCode(final String messagecode) {
        if (PatchProxy.isSupport(new Object[]{messagecode}, this, changeQuickRedirect, false, 790, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{messagecode}, this, changeQuickRedirect, false, 790, new Class[]{String.class}, Void.TYPE);
        } else {
            // Posts the SMS code and the phone number. messagecode is final so the success
            // callback can pass it on to step three.
            OkHttpUtils
                    .post()
                    .tag(getClass().getSimpleName())
                    .url("https://api.example/app/v1/anon/checkRestPasswordPcode")
                    .addParams("pcode", messagecode)
                    .addParams("mobile", phoneNum)
                    .build()
                    .execute(new HttpCallback(this) {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        public void onSuccess(BaseBean bean, int id) {
                            if (PatchProxy.isSupport(new Object[]{bean, new Integer(id)}, this, changeQuickRedirect, false, 783, new Class[]{BaseBean.class, Integer.TYPE}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{bean, new Integer(id)}, this, changeQuickRedirect, false, 783, new Class[]{BaseBean.class, Integer.TYPE}, Void.TYPE);
                            } else if (bean.code == 1) {
                                // On code 1, step three receives the number and the verified SMS
                                // code as the "mobile" and "messagecode" extras. This screen then
                                // closes, so Back does not return to it.
                                showToast("验证成功");
                                Intent intent = new Intent(getContext(), ResetPassWordActivity3.class);
                                intent.putExtra("mobile", phoneNum);
                                intent.putExtra("messagecode", messagecode);
                                startActivity(intent);
                                finish();
                            } else {
                                // A rejected code only shows the server's message; the user can
                                // edit it and tap next again.
                                showToast(bean.message);
                            }
                        }

                        public void onFail(Call call, Exception e, int id) {
                            if (PatchProxy.isSupport(new Object[]{call, e, new Integer(id)}, this, changeQuickRedirect, false, 784, new Class[]{Call.class, Exception.class, Integer.TYPE}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{call, e, new Integer(id)}, this, changeQuickRedirect, false, 784, new Class[]{Call.class, Exception.class, Integer.TYPE}, Void.TYPE);
                            } else {
                                // A network error shows the shared network toast and changes
                                // nothing else.
                                ToastUtils.showNetErrorToast(getContext());
                            }
                        }
                    });
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 791, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 791, new Class[0], Void.TYPE);
        } else {
            super.onDestroy();
            // Cancelling the timer stops onTick from touching tvSendcode after the screen is gone.
            // cancelTag drops any picture, send or check request still pending under this class's
            // tag.
            countDownTimer.cancel();
            OkHttpUtils.getInstance().cancelTag(getClass().getSimpleName());
        }
    }
}
