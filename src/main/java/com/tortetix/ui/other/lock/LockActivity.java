/*
 * Hosts the gesture-pattern lock screen as the view half of an MVP pair and hands nearly every
 * decision to LockPresenter. init hides the base header, lets the presenter set visibilities and
 * the masked phone number from the launching intent, and registers the presenter as the pattern
 * view's completion listener. Finished patterns therefore flow to LockPresenter.onComplete, which
 * reads them back through getSettedPassword. New intents and key presses are forwarded to the
 * presenter, and the two links open LoginActivity with different "data" codes.
 */
package com.tortetix.ui.other.lock;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortetix.R;
import com.tortetix.application.MyApplication;
import com.tortetix.mvp.MVPBaseActivity;
import com.tortetix.ui.other.login.LoginActivity;
import com.tortetix.util.ActivityUtils;
import com.tortetix.view.PatternUnlockView;

public class LockActivity extends MVPBaseActivity<LockContract.View,LockPresenter> implements LockContract.View {
    @BindView(R.id.iv_portrait)
    TextView mPortrait;
    @BindView(R.id.mPatternUnlockView)
    PatternUnlockView mPatternUnlockView;
    @BindView(R.id.function)
    RelativeLayout function;
    @BindView(R.id.botton_view)
    TextView bottonView;
    @BindView(R.id.diver)
    View diver;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_with_pattern;
    }

    @Override
    public void init() {
        getBaseLayout().header_bar.setVisibility(View.GONE);
        // The presenter reads its mode from the intent here, before the listener is attached,
        // because onComplete branches on that mode.
        mPresenter.init(getIntent());
        mPatternUnlockView.setOnCompleteListener(mPresenter);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When this instance receives a new intent, the presenter's init runs again, and any
        // half-entered first pattern is cleared first.
        mPresenter.onNewIntent(intent);
    }

    @Override
    public void setFuntionViewVisibility(int visibility) {
        function.setVisibility(visibility);
    }

    @Override
    public void setBottomViewvisibility(int visibility) {
        bottonView.setVisibility(visibility);
    }

    @Override
    public void setUserPhone(String phone) {
        // Masks the middle digits, so "13812345678" becomes "138****5678". A null phone, or one of
        // four characters or fewer, leaves the label unchanged.
        if (phone != null && phone.length() > 4) {
            String first = phone.substring(0, 3);
            String end = phone.substring(phone.length() - 4, phone.length());
            mPortrait.setText(first + "****" + end);
        }
    }

    @Override
    public String getSettedPassword() {
        return mPatternUnlockView.getSettedPassword();
    }

    @OnClick({R.id.forgot_pwd, R.id.other_acount})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.forgot_pwd:
                Intent i = new Intent(this, LoginActivity.class);
                // Code 5 plus the stored mobile number select the LoginActivity flow; the
                // other-account link sends code 6 with no number.
                i.putExtra("data", 5);
                i.putExtra("phone",MyApplication.userInfo.getMobile());
                startActivity(i);
                break;
            case R.id.other_acount:
                ActivityUtils.startActivityForData(this,LoginActivity.class, 6);
                break;
        }
    }

    @Override
    public void startActivityAnimation() {
        overridePendingTransition(R.anim.fade_entry,R.anim.fade_exit);
    }

    @Override
    public void finishActivityAnimation() {
        overridePendingTransition(R.anim.fade_entry,R.anim.fade_exit);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        mPresenter.onKeyDown(keyCode,event);
        return true;
    }

    @Override
    public void openWeb() {

    }
}
