/*
 * First step of the password reset. It reads the phone number typed into the layout and rejects it
 * when it is shorter than 11 characters; otherwise it opens ResetPassWordActivity2 with the number
 * and closes itself. Each method first asks the Robust PatchProxy whether a patch is loaded for
 * it, and if so runs the patch instead of its own body.
 */
package com.tortetix.ui.other.resetpassword;

import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tortetix.R;
import com.tortetix.mvp.BaseActivity;
import com.tortetix.util.ActivityUtils;
import com.tortetix.util.StringUtils;
import com.tortetix.util.ToastUtils;

/**
 * 重置密码1
 */

public class ResetPassWordActivity1 extends BaseActivity {
    @BindView(R.id.et_phoneNum)
    EditText etPhoneNum;
    /**
     * Patch holder read by every PatchProxy.isSupport check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public int getLayoutId() {
        return R.layout.actvity_resetpwd1;
    }

    @Override
    public void baseInit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 772, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 772, new Class[0], Void.TYPE);
        } else {
            getBaseLayout().setTitle("重置密码");
        }
    }


    @OnClick(R.id.bt_next)
    public void onClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 773, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 773, new Class[0], Void.TYPE);
        } else {
            String phoneNum = etPhoneNum.getText().toString().trim();
            // Only emptiness and length are checked after trimming. A 10-character entry such as
            // 1380013800 only shows a toast, while any entry of 11 or more characters passes.
            if (StringUtils.isEmpty(phoneNum) || phoneNum.length() < 11) {
                ToastUtils.showToast(getContext(), "请填写正确的手机号码");
                return;
            }
            // ResetPassWordActivity2 expects the number under the "data" extra. finish() removes
            // this step, so Back from the next screen does not return here.
            ActivityUtils.startActivityForData(getContext(), ResetPassWordActivity2.class, phoneNum);
            finish();
        }
    }
}
