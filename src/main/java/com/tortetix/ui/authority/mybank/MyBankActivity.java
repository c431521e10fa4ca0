/*
 * Shows the user's bound bank card, or an add-card prompt when no card is bound, and picks between
 * the two each time the activity starts. When a card is bound it asks the presenter for the card
 * details, which arrive later through setBankCardInfo.
 */
package com.tortetix.ui.authority.mybank;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortetix.R;
import com.tortetix.application.MyApplication;
import com.tortetix.mvp.MVPBaseActivity;
import com.tortetix.ui.authority.addbankcard.AddBankCardActivity;

public class MyBankActivity extends MVPBaseActivity<MyBankContract.View, MyBankPresenter>
        implements MyBankContract.View {


    @BindView(R.id.tv_addBankCard)
    TextView tvAddBankCard;
    @BindView(R.id.iv_bank)
    ImageView ivBank;
    @BindView(R.id.tv_bankName)
    TextView tvBankName;
    @BindView(R.id.rl_bank)
    RelativeLayout rlBank;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mybank;
    }


    @Override
    public void init() {
        getBaseLayout().setTitle("我的银行卡");

    }

    @Override
    public void onStart() {
        super.onStart();

        // This runs in onStart rather than init, so the choice is made again whenever the activity
        // comes back to the foreground, for example after returning from the add-card screen.
        if (MyApplication.userInfo.isBindBankCard()) {
            mPresenter.getBankCardInfo();
            tvAddBankCard.setVisibility(View.GONE);
            rlBank.setVisibility(View.VISIBLE);
        } else {

            tvAddBankCard.setVisibility(View.VISIBLE);
            rlBank.setVisibility(View.GONE);
        }

    }


    @OnClick(R.id.tv_addBankCard)
    public void onClick() {
        startActivity(new Intent(getContext(), AddBankCardActivity.class).putExtra("fromAccountCenter", true));
    }

    @Override
    public void setBankCardInfo(String bankName, String fourCardNum, int bankIcon) {
        // Example: the name "X Bank" with "5678" gives "X Bank   尾号5678", with three spaces before
        // the suffix.
        tvBankName.setText(bankName + "   尾号" + fourCardNum);
        ivBank.setImageResource(bankIcon);
    }
}
