/*
 * Screen where the user enters an account and password for one authority step. All logic lives in
 * AuthorityPresenter, which reads the fields through getAccount and getPwd and sets the title and
 * skip label. init forwards to the presenter's init, and the button forwards to commit.
 */
package com.tortetix.ui.authority.authority;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortetix.R;
import com.tortetix.mvp.MVPBaseActivity;

public class AuthorityActivity extends MVPBaseActivity<AuthorityContract.View,AuthorityPresenter>
        implements AuthorityContract.View{

    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_pwd)
    EditText etPwd;

    @Override
    public int getLayoutId() {
        return R.layout.activity_authority;
    }

    @Override
    public void init() {
        mPresenter.init();
    }



    @OnClick(R.id.bt_authority)
    public void onViewClicked() {
        mPresenter.commit();
    }

    @Override
    public void setTitleText(String title) {
        getBaseLayout().setTitle(title);
    }

    @Override
    public String getAccount() {
        // Values are trimmed, so leading or trailing spaces in the password are dropped before
        // sending.
        return etAccount.getText().toString().trim();
    }

    @Override
    public String getPwd() {
        return etPwd.getText().toString().trim();
    }

    @Override
    public void setCanJump(boolean canJump) {
        // false sets the right header text to empty, so no skip label shows.
        getBaseLayout().setRightText(canJump?"跳过":"");
    }

    @Override
    public void handleHeaderEventRight(View v) {
    }
}
