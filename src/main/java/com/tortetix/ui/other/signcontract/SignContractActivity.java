/*
 * Loan signing screen that displays data supplied by its presenter and lets the user pick a loan
 * amount or term from one shared bottom wheel popup. init builds the popup, asks the presenter for
 * loan info and fills the repayment line, and the presenter answers through setDataInfo,
 * setLoanAmount and setLoanDate. Before the popup opens, onClick tells the presenter which list is
 * being picked and loads that list into the shared adapter. The confirm button then reports only
 * the wheel position. Opening the popup dims the window, and its dismiss listener restores it.
 */
package com.tortetix.ui.other.signcontract;

import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortetix.R;
import com.tortetix.adapter.BankAdapter;
import com.tortetix.mvp.MVPBaseActivity;
import com.tortetix.view.widget.WheelView;

import java.util.ArrayList;

public class SignContractActivity extends MVPBaseActivity<SignContractContract.View, SignContractPresenter> implements SignContractContract.View {
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_loanAmount)
    TextView tvLoanAmount;
    @BindView(R.id.tv_loanDate)
    TextView tvLoanDate;
    @BindView(R.id.tv_fee)
    TextView tvFee;
    @BindView(R.id.bt_signcontract)
    Button btSigncontract;
    @BindView(R.id.tv_repayType)
    TextView tvRepayType;

    /**
     * One adapter, popup and wheel serve both the amount and the date pickers. The list inside the
     * adapter is swapped each time one of them opens.
     */
    private BankAdapter adapter;
    private PopupWindow bankPop;
    private View popView;
    private TextView tv_ensure, tv_cancel;
    private WheelView bankWheelView;


    @Override
    public int getLayoutId() {
        return R.layout.activity_signcontract;
    }

    @Override
    public void init() {
        getBaseLayout().setTitle("签约");
        initPopView();
        mPresenter.getLoanInfo();
        // Builds two coloured spans, a black label followed by the R.string.repayInfo text in
        // grey.
        tvRepayType.setText(Html.fromHtml("<font color = '#000000'>还款方式：</font><font color = '#666666'>"+getResources().getString(R.string.repayInfo)+"</font>"));
    }

    @OnClick({R.id.ll_loanAmount, R.id.ll_loanDate, R.id.bt_signcontract})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_loanAmount:
                makeWindowBlack();
                // Marks the amount list (0) as the one being picked. onSelected later receives
                // only a wheel position, so this call and the list loaded next must agree.
                mPresenter.setCurrentChooseIndex(0);
                adapter.setDataList(mPresenter.getAmountList());
                bankWheelView.setViewAdapter(adapter);
                // tvAmount only anchors the popup to this window. With Gravity.BOTTOM and zero
                // offsets it appears at the bottom edge.
                bankPop.showAtLocation(tvAmount, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.ll_loanDate:
                makeWindowBlack();
                // Index 1 marks the date list, and the matching getDateList() is loaded next.
                mPresenter.setCurrentChooseIndex(1);
                adapter.setDataList(mPresenter.getDateList());
                bankWheelView.setViewAdapter(adapter);
                bankPop.showAtLocation(tvLoanDate, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.bt_signcontract:
                mPresenter.signContract();
                break;
        }

    }

    /**
     * Sets window alpha to 0.6 and dims behind it. The dismiss listener in initPopWindow sets
     * alpha back to 1 and clears the flag, so every show here is paired with a dismiss.
     */
    private void makeWindowBlack() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.6f;
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    private void initPopView() {
        // The adapter starts with an empty list and gets real data only when a picker is opened.
        adapter = new BankAdapter(this, new ArrayList<>());
        popView = LayoutInflater.from(this).inflate(R.layout.bank_pop_view, null);
        tv_cancel = popView.findViewById(R.id.tv_cancel);
        tv_ensure = popView.findViewById(R.id.tv_ensure);
        bankWheelView = popView.findViewById(R.id.wv_bank);
        // Shows five rows at a time and starts at position 2, the middle of the first five rows (0
        // to 4).
        bankWheelView.setVisibleItems(5);
        bankWheelView.setCurrentItem(2);
        tv_ensure.setOnClickListener(onClickListener);
        tv_cancel.setOnClickListener(onClickListener);
        initPopWindow();
    }

    private void initPopWindow() {
        bankPop = new PopupWindow(popView, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        // With a background drawable set and focus enabled, a touch outside or the back key
        // dismisses the popup, which also runs the undimming listener.
        bankPop.setOutsideTouchable(true);
        bankPop.setFocusable(true);
        bankPop.setBackgroundDrawable(new ColorDrawable());
        bankPop.setAnimationStyle(R.style.mypopwindow_anim_style);
        bankPop.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        bankPop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        bankPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                         @Override
                                         public void onDismiss() {
                                             WindowManager.LayoutParams lp = getWindow().getAttributes();
                                             lp.alpha = 1f;
                                             getWindow().setAttributes(lp);
                                             getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                                         }
                                     }
        );
    }

    /**
     * Shared by the cancel and confirm views of the popup. Both dismiss it, but only confirm
     * reports the current wheel position, for example 2 if the wheel was left where it started.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_cancel:
                    bankPop.dismiss();
                    break;
                case R.id.tv_ensure:
                    mPresenter.onSelected(bankWheelView.getCurrentItem());
                    bankPop.dismiss();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void setLoanAmount(String loanAmount) {
        tvLoanAmount.setText(loanAmount);
    }

    @Override
    public void setLoanDate(String loanDate) {
        tvLoanDate.setText(loanDate);
    }

    @Override
    public void setDataInfo(String name, String amount, String fee) {
        tvName.setText(name);
        // The amount is wrapped in a fixed prefix and a currency suffix, so passing "5000" shows
        // the prefix, 5000 and the unit.
        tvAmount.setText("授信金额 " + amount + "元");
        tvFee.setText(fee + "元");
    }

    /**
     * A failed load reruns all of init, which creates a fresh adapter and popup and requests the
     * loan info again.
     */
    @Override
    public void handleLoadingError() {
        init();
    }
}
