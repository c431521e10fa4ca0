/*
 * Login screen that implements the view side of LoginContract: it reads the phone, password and
 * image-code fields for the presenter and shows what the presenter decides. Each edit in any of
 * the three fields passes through MyTextWatcher, which updates the phone clear button and asks the
 * presenter to check the inputs. Taps are routed through one onClick switch to the presenter, to
 * other screens, or to closing. Closing by the close controls or by Back clears the MyApplication
 * login and auth flags. Most methods first offer their call to PatchProxy and run their own body
 * only if no redirect handles it.
 */
package com.tortetix.ui.other.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tortetix.R;
import com.tortetix.application.MyApplication;
import com.tortetix.mvp.MVPBaseActivity;
import com.tortetix.ui.other.register.RegisterActivity;
import com.tortetix.ui.other.resetpassword.ResetPassWordActivity1;
import com.tortetix.util.ActivityUtils;

/**
 * 登录
 */

public class LoginActivity extends MVPBaseActivity<LoginContract.View, LoginPresenter>
        implements LoginContract.View {
    /**
     * Redirect slot shared by this class's PatchProxy checks; what it holds decides whether a
     * method body is replaced by accessDispatch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    /**
     * Bound to bt_register in the layout, yet this is the button setButtonState enables and
     * disables and onClick maps to login.
     */
    @BindView(R.id.bt_register)
    Button btLogin;
    @BindView(R.id.rl_clear)
    RelativeLayout rlClear;
    @BindView(R.id.et_yanzhengma)
    EditText etYanzhengma;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    /**
     * Either shown with new text or made invisible by setWaningText.
     */
    @BindView(R.id.tv_info)
    TextView tvError;
    /**
     * Section shown or removed by setImageCodeLayoutVibility.
     */
    @BindView(R.id.ll_yanzheng)
    LinearLayout llYanzheng;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_return)
    TextView tvReturn;
    @BindView(R.id.ll_title)
    RelativeLayout llTitle;

    /**
     * 加载布局
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * 初始化控件，数据
     */
    @Override
    public void init() {
        // If a redirect handles this method, accessDispatch runs it and the return skips the body
        // below; the same guard opens the other patched methods.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 703, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 703, new Class[0], void.class);
            return;
        }
        // Hides the base layout's title bar; the layout binds its own title views such as llTitle
        // and tvTitle.
        getBaseLayout().setTitleBarVisible(false);
        // One watcher per field, each remembering its view so afterTextChanged can tell the phone
        // field apart from the others.
        etPhone.addTextChangedListener(new MyTextWatcher(etPhone));

        etPwd.addTextChangedListener(new MyTextWatcher(etPwd));

        etYanzhengma.addTextChangedListener(new MyTextWatcher(etYanzhengma));
    }

    /**
     * 监听EditText
     */
    class MyTextWatcher implements TextWatcher {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The field this watcher was attached to; only its id is read.
         */
        View view;

        public MyTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (PatchProxy.isSupport(new Object[]{editable}, this, changeQuickRedirect, false, 702,
                    new Class[]{Editable.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{editable}, this, changeQuickRedirect, false, 702,
                        new Class[]{Editable.class}, void.class);
                return;
            }
            // Only the phone field drives the clear button: trimmed text "  12345 " has length 5,
            // so it shows; after rl_clear empties the field, this runs again with length 0 and
            // hides it.
            if (view.getId() == R.id.et_phone) {
                rlClear.setVisibility(getMobilePhone().length() > 0 ? View.VISIBLE : View.GONE);
            }
            // Runs after every edit in any of the three fields, including the programmatic clear
            // in onClick, so the presenter re-checks the inputs on each change.
            mPresenter.check();
        }
    }

    /**
     * Single handler for all eight click targets; LoginActivity_ViewBinding wires each of them to
     * this method.
     */
    @OnClick({R.id.tv_register, R.id.iv_code, R.id.tv_forgetPwd, R.id.bt_register, R.id.rl_clear, R.id.tv_wen,
            R.id.iv_b, R.id.tv_finish})
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 704, new Class[]{View.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 704,
                    new Class[]{View.class}, void.class);
            return;
        }
        switch (view.getId()) {
            // Both close controls clear the login and auth flags in MyApplication before the
            // screen finishes, matching what onBackPressed does.
            case R.id.tv_finish:
            case R.id.iv_b:
                MyApplication.isLogin = false;
                MyApplication.setAuth(false);
                finish();
                break;
            // tv_wen and tv_register both open the registration screen.
            case R.id.tv_wen:
            case R.id.tv_register:
                ActivityUtils.startActivity(getContext(), RegisterActivity.class);
                break;
            case R.id.tv_forgetPwd:
                ActivityUtils.startActivity(this, ResetPassWordActivity1.class);
                break;
            // The button with id bt_register submits the login through the presenter.
            case R.id.bt_register:
                mPresenter.login();
                break;
            case R.id.rl_clear:
                // Emptying the text fires MyTextWatcher, which hides rl_clear and calls check
                // again.
                etPhone.setText("");
                break;
            // Tapping the picture asks the presenter for an image code; this is the presenter's
            // getImageCode, not the view method below that returns the typed code.
            case R.id.iv_code:
                mPresenter.getImageCode();
                break;
        }
    }

    //******************************* MVP **************************
    @Override
    public String getMobilePhone() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 705, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 705,
                    new Class[0], String.class);
        }
        // Trimmed, so spaces around the number are neither returned nor counted for the clear
        // button.
        return etPhone.getText().toString().trim();
    }

    @Override
    public String getPwd() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 706, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 706,
                    new Class[0], String.class);
        }
        // Also trimmed, so leading or trailing spaces typed in a password are dropped.
        return etPwd.getText().toString().trim();
    }

    @Override
    public String getImageCode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 707, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 707,
                    new Class[0], String.class);
        }
        // Returns the code the user typed, trimmed; the picture itself is requested through the
        // presenter.
        return etYanzhengma.getText().toString().trim();
    }

    @Override
    public void showImageCode(String base64Image) {
        if (PatchProxy.isSupport(new Object[]{base64Image}, this, changeQuickRedirect, false, 708,
                new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{base64Image}, this, changeQuickRedirect, false, 708,
                    new Class[]{String.class}, void.class);
            return;
        }
        // The string is passed to Glide as its load model and the result is drawn into ivCode.
        Glide.with(this).load(base64Image).into(ivCode);
    }

    @Override
    public void setImageCodeLayoutVibility(boolean visibility) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, for the dispatcher's
        // argument array; the other boolean methods do the same.
        if (PatchProxy.isSupport(new Object[]{new Byte(visibility ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
                false, 709, new Class[]{boolean.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(visibility ? (byte) 1 : (byte) 0)}, this,
                    changeQuickRedirect, false, 709, new Class[]{boolean.class}, void.class);
            return;
        }
        // GONE frees the section's space as well as hiding it.
        llYanzheng.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setWaningText(boolean visibility, String text) {
        if (PatchProxy.isSupport(new Object[]{new Byte(visibility ? (byte) 1 : (byte) 0), text}, this,
                changeQuickRedirect, false, 710, new Class[]{boolean.class, String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(visibility ? (byte) 1 : (byte) 0), text}, this,
                    changeQuickRedirect, false, 710, new Class[]{boolean.class, String.class}, void.class);
            return;
        }
        // Showing replaces the text; hiding leaves the old text in place until the next show.
        if (visibility) {
            tvError.setVisibility(View.VISIBLE);
            tvError.setText(text);
        } else {
            // INVISIBLE keeps the message's space, so toggling it does not shift the surrounding
            // layout.
            tvError.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void setButtonState(boolean isEnable) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isEnable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
                false, 711, new Class[]{boolean.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isEnable ? (byte) 1 : (byte) 0)}, this,
                    changeQuickRedirect, false, 711, new Class[]{boolean.class}, void.class);
            return;
        }
        // The disabled state blocks taps and swaps to a gray background; enabling restores the
        // selector drawable.
        if (isEnable) {
            btLogin.setClickable(true);
            btLogin.setBackgroundResource(R.drawable.selector_login);
        } else {
            btLogin.setClickable(false);
            btLogin.setBackgroundResource(R.drawable.buttonbj_gray);
        }
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 712, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 712, new Class[0], void.class);
            return;
        }
        // The default Back handling runs first, then the same login and auth flags are cleared as
        // for the close controls.
        super.onBackPressed();
        MyApplication.isLogin = false;
        MyApplication.setAuth(false);
    }
}
