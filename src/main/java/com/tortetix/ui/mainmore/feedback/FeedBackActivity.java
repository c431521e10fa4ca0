/*
 * Lets the user type feedback, keeps a label showing how many of 500 characters remain, and on the
 * submit button asks the presenter to send it. The presenter pulls the text back through
 * getInputText, so the text lives only in the EditText. Each method first offers its call to a
 * Robust patch through PatchProxy and runs its own body only when no patch takes it.
 */
package com.tortetix.ui.mainmore.feedback;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tortetix.R;
import com.tortetix.mvp.MVPBaseActivity;

/**
 * 意見反饋頁面
 */
public class FeedBackActivity extends MVPBaseActivity<FeedBackContract.View, FeedBackPresenter> implements FeedBackContract.View {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.et_feedback)
    EditText etFeedback;
    @BindView(R.id.tv_overplus_input)
    TextView tvOverplusInput;
    /**
     * Remaining character count, rewritten on each text change; nothing else in this class reads
     * it.
     */
    private int num;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 628, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 628, new Class[0], Void.TYPE);
            return;
        }
        getBaseLayout().setTitle("意见反馈");

        etFeedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, 627, new Class[]{Editable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, 627, new Class[]{Editable.class}, Void.TYPE);
                    return;
                }
                // The count is 500 minus the current length: 120 characters typed shows 可输入380字,
                // and since nothing here clamps it, 510 characters would show -10.
                num = 500 - (s.toString().length());
                tvOverplusInput.setText("可输入" + num + "字");
            }
        });
    }


    @OnClick(R.id.bt_submit)
    public void onClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 629, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 629, new Class[0], Void.TYPE);
            return;
        }
        // The presenter checks and posts the text; this click handler does no checks of its own.
        mPresenter.submit();
    }

    @Override
    public String getInputText() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 630, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 630, new Class[0], String.class);
        }
        // Trimmed, so input made only of spaces or newlines reaches the presenter as an empty
        // string.
        return etFeedback.getText().toString().trim();
    }
}
