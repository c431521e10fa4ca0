/*
 * Shows the account-center screen, whose data comes back from the presenter through showList,
 * setMobile and setSwitch. On every start the presenter rebuilds the list of authorization steps,
 * the phone number and the gesture-password switch state. Each step becomes a row followed by a
 * 2dp divider inside llContent. Rows for steps not yet authorized launch that step through
 * AuthorityManager once the user's real-name and bank-card state allow it. The presenter is the
 * switch's listener, and it is attached after init, so on the first start the switch state set
 * during init does not reach the presenter.
 */
package com.tortetix.ui.mainmine.accountcenter;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortetix.R;
import com.tortetix.application.MyApplication;
import com.tortetix.bean.AuthorityDataBean;
import com.tortetix.mvp.MVPBaseActivity;
import com.tortetix.ui.authority.AuthorityManager;
import com.tortetix.ui.other.resetpassword.ResetPassWordActivity1;
import com.tortetix.util.ActivityUtils;
import com.tortetix.util.AppInfoUtil;
import com.tortetix.view.MineItemView;

import java.util.List;

public class AccountCenterActivity extends MVPBaseActivity<AccountCenterContract.View, AccountCenterPresenter> implements AccountCenterContract.View {


    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @BindView(R.id.ll_content)
    LinearLayout llContent;

    @BindView(R.id.switch1)
    SwitchCompat switch1;

    /**
     * Index of the step most recently launched from a row; it stays 0 until a row passes both
     * checks and is tapped.
     */
    public int currentStep;

    @Override
    public int getLayoutId() {
        return R.layout.activity_accountcenter;
    }


    @Override
    public void init() {
        getBaseLayout().setTitle("申请开户");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, not just once, so coming back from an authorization screen rebuilds
        // the rows from the current user state.
        mPresenter.init();
        switch1.setOnCheckedChangeListener(mPresenter);
    }

    @Override
    public void showList(List<AuthorityDataBean> list) {
        // Clearing first keeps repeated onStart calls from stacking a second copy of every row and
        // divider.
        llContent.removeAllViews();
        // One params object each for rows and dividers is shared by every view added below; row
        // height comes from a dimension resource, and the divider height is 2dp converted to
        // pixels.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (int) getResources().getDimension(R.dimen.mineItemheight));
        LinearLayout.LayoutParams linepara = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AppInfoUtil.dip2px(getContext(), 2));

        for (AuthorityDataBean bean : list) {
            MineItemView itemview = new MineItemView(getContext());
            itemview.setLayoutParams(params);
            itemview.setIv_title_icon(bean.iconId);
            itemview.setTv_title(bean.name);
            itemview.setTvRight(bean.isAuthorityed ? "已授权" : "");
            View line = new View(getContext());
            line.setLayoutParams(linepara);
            line.setBackgroundResource(R.drawable.shape_xuline);

            // Already-authorized rows get no click listener, so tapping them does nothing.
            if (!bean.isAuthorityed) {
                // Steps 10 and 11 need no prior real-name check; 90, 10 and 11 need no bound card
                itemview.setOnClickListener(view -> {
                    // Example: index 20 with real-name done but no bound card passes this test and
                    // fails the next, so the card toast shows; index 90 without real-name fails
                    // here and shows the real-name toast, even though it would skip the card test.
                    if ((bean.getIndex() == 10 || bean.getIndex() == 11) || MyApplication.userInfo.isIdCardAuth()) {
                        if (bean.getIndex() == 90 || bean.getIndex() == 10 || bean.getIndex() == 11 || MyApplication.userInfo.isBindBankCard()) {
                            AuthorityManager.startAuthority(this, bean.getIndex(), true);
                            currentStep = bean.getIndex();
                        } else {
                            showToast("请先绑卡");
                        }
                    } else {
                        showToast("请先实名认证");
                    }
                });
            }
            llContent.addView(itemview);
            llContent.addView(line);
        }
    }

    @Override
    public void setSwitch(boolean b) {
        switch1.setChecked(b);
    }

    @Override
    public void setMobile(String mobile) {
        tvPhone.setText(mobile);
    }

    @OnClick({R.id.mv_setTrayPwd, R.id.mv_changePwd})
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the password-reset screen with no extra data.
            case R.id.mv_changePwd:
                ActivityUtils.startActivity(getContext(), ResetPassWordActivity1.class);
                break;
        }
    }

}
