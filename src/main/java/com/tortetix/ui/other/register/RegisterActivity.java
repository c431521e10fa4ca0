/*
 * Handles the registration screen as the view half of an MVP pair whose RegisterPresenter does the
 * work. init hides the title bar, attaches a watcher to the phone, password and SMS-code fields,
 * and asks the presenter for a picture code. After each edit in those fields the presenter's check
 * runs, and clicks are passed to presenter actions or close the screen. The presenter reads input
 * through the trimmed getters and drives the screen back through the setters for the warning text,
 * the register button, the picture code and the send-code button.
 */
package com.tortetix.ui.other.register;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tortetix.R;
import com.tortetix.mvp.MVPBaseActivity;
import com.tortetix.ui.other.webview.WebViewActivity;
import com.tortetix.util.ActivityUtils;
import com.tortetix.util.LogUtils;

public class RegisterActivity extends MVPBaseActivity<RegisterContract.View, RegisterPresenter> implements RegisterContract.View {

    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.ll_title)
    RelativeLayout llTitle;
    @BindView(R.id.et_vacode)
    EditText etPicCode;
    @BindView(R.id.iv_Pcode)
    ImageView ivPcode;
    @BindView(R.id.et_phone)
    EditText etUserPhone;
    @BindView(R.id.et_pwd)
    EditText etUserPassword;
    @BindView(R.id.et_msgcode)
    EditText etMsgcode;
    @BindView(R.id.tv_sendcode)
    TextView tvSendCode;
    @BindView(R.id.bt_register)
    Button btRegister;
    @BindView(R.id.tv_info)
    TextView tvError;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 739, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 739, new Class[0], void.class);
            return;
        }
        getBaseLayout().setTitleBarVisible(false);
        registerFocuseListener();
        // Loads the first picture code as the screen opens; tapping the image asks for another.
        mPresenter.getPicCode();
    }

    /**
     * The picture-code field gets no watcher, so typing there does not trigger the presenter's
     * check.
     */
    private void registerFocuseListener() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 740, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 740, new Class[0], void.class);
            return;
        }
        MyTextWatcher phoneTextChange = new MyTextWatcher(etUserPhone);
        etUserPhone.addTextChangedListener(phoneTextChange);
        MyTextWatcher passwordTextChange = new MyTextWatcher(etUserPassword);
        etUserPassword.addTextChangedListener(passwordTextChange);
        MyTextWatcher yzmTextChange = new MyTextWatcher(etMsgcode);
        etMsgcode.addTextChangedListener(yzmTextChange);
    }

    /**
     * One instance per watched field; every edit, whatever its content, ends in a call to the
     * outer activity's presenter.
     */
    class MyTextWatcher implements TextWatcher {
        View v;
        public int before;

        public MyTextWatcher(View v) {
            this.v = v;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            this.before = before;
        }

        @Override
        public void afterTextChanged(Editable s) {
            // When a Robust patch is registered, PatchProxy runs it instead and the body is
            // skipped; the same guard heads the other methods here.
            if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, 738,
                    new Class[]{Editable.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, 738,
                        new Class[]{Editable.class}, void.class);
                return;
            }
            // Re-runs the presenter's validation after each change to one of the three watched
            // fields.
            mPresenter.check();
        }
    }

    @OnClick({2131624095, 2131624153, 2131624157, 2131624102, 2131624155, 2131624159})
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 741, new Class[]{View.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 741,
                    new Class[]{View.class}, void.class);
            return;
        }
        // Ids that match none of the cases do nothing.
        switch (view.getId()) {
            case R.id.tv_b:
            case R.id.iv_b:
                finish();
                break;
            case R.id.bt_register:
                mPresenter.register();
                break;
            case R.id.iv_Pcode:
                mPresenter.getPicCode();
                break;
            case R.id.tv_sendcode:
                mPresenter.sendMsgCode();
                break;
            case R.id.tv_agreement:
                // Opens the registration agreement page in WebViewActivity, passing its address as
                // the data.
                ActivityUtils.startActivityForData(this, WebViewActivity.class,
                        "https://app-host.example/app/v1/anon/protocol/register?type=2");
                break;
            case R.id.tv_return:
                finish();
                break;
        }
    }

    @Override
    public String getMobilePhone() {
        // Leading and trailing spaces are dropped; an empty field yields an empty string.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 742, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 742, new Class[0], String.class) : etUserPhone.getText().toString().trim();
    }


    @Override
    public String getPwd() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 743, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 743, new Class[0], String.class) : etUserPassword.getText().toString().trim();
    }

    @Override
    public String getMsgCode() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 744, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 744, new Class[0], String.class) : etMsgcode.getText().toString().trim();
    }

    @Override
    public String getPicCode() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 745, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 745, new Class[0], String.class) : etPicCode.getText().toString().trim();
    }

    @Override
    public void setWaningText(boolean visible, String errorText) {
        if (PatchProxy.isSupport(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0), errorText}, this, changeQuickRedirect, false,
                746, new Class[]{boolean.class, String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0), errorText}, this, changeQuickRedirect,
                    false, 746, new Class[]{boolean.class, String.class}, void.class);
            return;
        }
        // INVISIBLE hides the message but keeps its space in the layout, so the fields below do
        // not shift.
        if (visible) {
            tvError.setVisibility(View.VISIBLE);
            tvError.setText(errorText);
        } else {
            tvError.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void setButtonState(boolean isEnable) {

        if (PatchProxy.isSupport(new Object[]{new Byte(isEnable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 747,
                new Class[]{boolean.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isEnable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                    747, new Class[]{boolean.class}, void.class);
            return;
        }
        // Only clickability and background change; the button stays enabled, so clicks are blocked
        // through setClickable(false).
        if (isEnable) {
            btRegister.setClickable(true);//设置可以点击
            btRegister.setBackgroundResource(R.drawable.selector_login);
        } else {
            btRegister.setClickable(false);//设置不能点击
            btRegister.setBackgroundResource(R.drawable.buttonbj_gray);
        }
    }

    @Override
    public void showPicCode(String url) {

        if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, 748, new Class[]{String.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, 748, new Class[]{String.class},
                    void.class);
            return;
        }
        LogUtils.i("devtag", "url:" + url);
        // DiskCacheStrategy.NONE keeps the image out of Glide's disk cache, so a reload is not
        // served from disk.
        Glide.with(this)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(ivPcode);
    }

    @Override
    public void setSendButtonText(String msg, boolean enable) {

        if (PatchProxy.isSupport(new Object[]{msg, new Byte(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                749, new Class[]{String.class, boolean.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{msg, new Byte(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
                    false, 749, new Class[]{String.class, boolean.class}, void.class);
            return;
        }
        // Lets the presenter show a label and lock the send-code view, with enabled and disabled
        // styles.
        tvSendCode.setText(msg);
        tvSendCode.setClickable(enable);
        // Enabled colors come from resources; disabled ones are fixed ARGB literals.
        tvSendCode.setTextColor(enable ? getResources().getColor(R.color.c000000) : 0xffaaaaaa);
        tvSendCode.setBackgroundColor(enable ? getResources().getColor(R.color.themecolor) : 0xfff0f0f0);
    }

}
