/*
 * Last step of a password reset: it reads the mobile number and message code from the launching
 * Intent, checks the two typed passwords, and posts the mobile, the encrypted password and the
 * code to a reset endpoint. The request is tagged with the simple class name so that onDestroy can
 * cancel it. A server code of 1 closes the screen, and any other code only shows the server
 * message.
 */
package com.tortetix.ui.other.resetpassword;

import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortetix.R;
import com.tortetix.bean.BaseBean;
import com.tortetix.encryptutil.RSA;
import com.tortetix.mvp.BaseActivity;
import com.tortetix.util.HttpCallback;
import com.tortetix.util.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.net.URLEncoder;

import okhttp3.Call;

public class ResetPassWordActivity3 extends BaseActivity {
    @BindView(R.id.et_pwd1)
    EditText etPwd1;
    @BindView(R.id.et_pwd2)
    EditText etPwd2;
    @BindView(R.id.bt_authority)
    Button btAuthority;
    /**
     * Both values are filled in baseInit from Intent extras. getStringExtra gives null for a
     * missing extra, and resetPassWord sends whatever is stored here.
     */
    private String mobile;
    private String messagecode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_resetpwd3;
    }

    @Override
    public void baseInit() {
        getBaseLayout().setTitle("重置密码");
        mobile = getIntent().getStringExtra("mobile");
        messagecode = getIntent().getStringExtra("messagecode");
    }

    @OnClick(R.id.bt_authority)
    public void onClick() {
        // Length is measured after trim, so spaces at the ends don't count: "  abc12 " counts as 5
        // characters and is rejected. The accepted range is 6 to 16 inclusive.
        String pwd = etPwd1.getText().toString().trim();
        if (pwd.length() < 6) {
            showToast("登录密码至少6位");
            return;
        }
        if (pwd.length() > 16) {
            showToast("登录密码不可超出16位");
            return;
        }
        // Only the first field is length-checked. The second is also trimmed and only has to equal
        // the first, so a difference in spaces at the ends alone still passes.
        String pwd2 = etPwd2.getText().toString().trim();
        if (!pwd2.equals(pwd)) {
            showToast("两次输入的密码不一致");
            return;
        }
        resetPassWord(pwd);
    }

    public void resetPassWord(String password) {
        String passWord = "";
        try {
            // The plain password is RSA-encrypted with the key string below, and the result is
            // URL-encoded as UTF-8 before it is added as a form parameter.
            passWord = URLEncoder.encode(
                    RSA.encrypt(password, "MIGfMA0GCSbFHXl8UVJTQESXO5QASHJWbMOMmSQR+zbTUzgZh3bXRcV6LoBbGhmJHe0ItvQmad5to5OvWk7SNbYDNYWbmavCqo9MaU8bKyn78m+RFhuJeVZ0v1/G3O3ozfNDRvs8T4DtWzPPct4uKGQm4qWTUBa9b2r2GC1unkBGmWPWS8dLacIhqOx332belsXJO0iKHapUZYtM9ZQUYJXI"),
                    "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The tag must match the one used in onDestroy, or the pending call would not be cancelled
        // when the screen closes.
        OkHttpUtils.post()
                .tag(getClass().getSimpleName())
                .url("https://lender.example/app/v1/anon/restLoginPassword")
                .addParams("mobile", mobile)
                .addParams("password", passWord)
                .addParams("pcode", messagecode)
                .build()
                .execute(new HttpCallback(this) {
                    @Override
                    public void onSuccess(BaseBean bean, int id) {
                        ResetPassWordActivity3.this.showToast(bean.message);
                        // For any other code the screen stays open, so the user can edit the
                        // fields and try again.
                        if (bean.code == 1) {
                            ResetPassWordActivity3.this.finishSelf();
                        }
                    }

                    @Override
                    public void onFail(Call call, Exception e, int id) {
                        ToastUtils.showNetErrorToast(ResetPassWordActivity3.this.getContext());
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any reset request still in flight, so its callback does not run against a
        // destroyed activity.
        OkHttpUtils.getInstance().cancelTag(getClass().getSimpleName());
    }
}
