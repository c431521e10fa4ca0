/*
 * Profile tab showing loan limit, amount due and a starting monthly fee rate, plus rows that lead
 * to loan records, repayment records, the account center and a help page. onStart asks the
 * presenter for the figures only when MyApplication.isLogin is set. Every row except help passes
 * through isLogin, which sends a logged-out user to LoginActivity instead.
 */
package com.tortetix.ui.mainmine.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortetix.R;
import com.tortetix.application.MyApplication;
import com.tortetix.mvp.MVPBaseFragment;
import com.tortetix.ui.mainmine.accountcenter.AccountCenterActivity;
import com.tortetix.ui.mainmine.loanrecord.LoanRecordActivity;
import com.tortetix.ui.mainmine.returnrecord.ReturnRecordActivity;
import com.tortetix.ui.other.login.LoginActivity;
import com.tortetix.ui.other.webview.WebViewActivity;
import com.tortetix.util.ActivityUtils;
import com.tortetix.util.StringUtils;

public class MineFragment extends MVPBaseFragment<MineContract.View, MinePresenter> implements MineContract.View {
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_returnmoney)
    TextView tvReturnmoney;
    @BindView(R.id.tv_rateinfo)
    TextView tvTate;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void init() {
        getBaseLayout().setTitle("我的");
        getBaseLayout().setLeftPic(null);

    }

    @Override
    public void onStart() {
        super.onStart();
        // When logged out no request is made, so the text views keep whatever they already show.
        if (MyApplication.isLogin)
            mPresenter.getData();
    }

    @OnClick({R.id.mv_repay, R.id.mv_returnRecord, R.id.mv_loanRecord, R.id.mv_mycenter, R.id.mv_helpcenter})
    public void onClick(View v) {
        switch (v.getId()) {
            // the repay entry opens the loan record list as well
            case R.id.mv_repay:
            case R.id.mv_loanRecord:
                if (isLogin())
                    ActivityUtils.startActivity(getContext(), LoanRecordActivity.class);
                break;
            case R.id.mv_returnRecord:
                if (isLogin())
                    ActivityUtils.startActivity(getContext(), ReturnRecordActivity.class);
                break;
            case R.id.mv_mycenter:
                if (isLogin())
                    ActivityUtils.startActivity(getContext(), AccountCenterActivity.class);
                break;
            case R.id.mv_helpcenter:
                // Help needs no login; the URL goes to WebViewActivity as its data.
                ActivityUtils.startActivityForData(getContext(), WebViewActivity.class,
                        "https://api.lendingapp.example/app/v1/anon/help/list");
                break;
        }
    }

    /**
     * Has a side effect: when logged out it starts LoginActivity and returns false, so callers
     * just skip their own navigation.
     */
    public boolean isLogin() {
        if (!MyApplication.isLogin)
            ActivityUtils.startActivity(getContext(), LoginActivity.class);
        return MyApplication.isLogin;
    }

    @Override
    public void showData(double maxLoanAmount, double repayAmount, double monthRate) {
        tvMoney.setText(StringUtils.formatMoney(maxLoanAmount));
        tvReturnmoney.setText(StringUtils.formatMoney(repayAmount));
        // The rate is lowered by one before formatting, so a monthRate of 1.02 passes about 0.02
        // to formatRateB, and the result is wrapped as "月费率…起".
        tvTate.setText("月费率" + StringUtils.formatRateB(monthRate - 1)+"起");
    }
}
