/*
 * Shows loan records in a list, one row per RepayRecordBean.ObjectBean, with the row layout and
 * holder that the base adapter gets through getConvertViewId and getNewHolder. Each holder's
 * loadData fills the row's text from the record. It then picks the status text, the status colour
 * and whether the repay button is visible from the record's status string. Tapping the repay
 * button opens RepayActivity with the record's borrow id. Tapping the contract number opens
 * WebViewActivity with a fixed contract address and that borrow id.
 */
package com.tortetix.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.tortetix.R;
import com.tortetix.bean.RepayRecordBean;
import com.tortetix.ui.mainmine.repay.RepayActivity;
import com.tortetix.ui.other.webview.WebViewActivity;
import com.tortetix.util.ActivityUtils;
import com.tortetix.util.StringUtils;

public class LoanRecordAdapter extends BaseXutilsAdapter<RepayRecordBean.ObjectBean> {

    /**
     * The click handlers use this field to start activities; the inner holder class reads it from
     * the enclosing adapter.
     */
    private Context context;

    public LoanRecordAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getConvertViewId(int viewType) {
        return R.layout.item_loanrecord;
    }

    @Override
    public BaseViewHolderInject<RepayRecordBean.ObjectBean> getNewHolder(int viewType) {
        return new RepayRecordListViewHolder();
    }

    public class RepayRecordListViewHolder extends BaseViewHolderInject<RepayRecordBean.ObjectBean> {

        @BindView(R.id.tv_no)
        TextView tvNo;
        @BindView(R.id.tv_loanDate)
        TextView tvLoanDate;
        @BindView(R.id.tv_loanAmount)
        TextView tvLoanAmount;
        @BindView(R.id.tv_shouldReturnDate)
        TextView tvShouldReturnDate;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_repay)
        TextView tvRepay;

        @Override
        public void loadData(RepayRecordBean.ObjectBean object, int position) {
            tvNo.setText("合同编号：" + object.getContractNo() );
            tvLoanDate.setText("借款日期：" + object.getSignedDate());
            tvShouldReturnDate.setText("应还日期：" + object.getRepayDate() );
            // The signed amount is formatted by StringUtils.formatMoney and followed by a currency
            // unit.
            tvLoanAmount.setText("借款金额：" + StringUtils.formatMoney(object.getSignedAmount()) + "元");
            String text = "";
            // Status strings are matched exactly. UNREPAID and OVERDUE show the repay button, and
            // REPAID hides it. Only OVERDUE turns the text opaque red and appends the overdue day
            // count. For example, 3 overdue days gives a label ending in 3 and a day unit. For any
            // other status the text is empty, and the colour and button visibility keep their
            // previous values.
            if (object.getStatus().equals("UNREPAID")) {
                tvStatus.setTextColor(0xffa2a2a2);
                tvRepay.setVisibility(View.VISIBLE);
                text = "还款中";
            } else if (object.getStatus().equals("REPAID")){
                tvStatus.setTextColor(0xffa2a2a2);
                tvRepay.setVisibility(View.GONE);
                text = "已结清";
            }else if (object.getStatus().equals("OVERDUE")){
                tvStatus.setTextColor(0xffff0000);
                tvRepay.setVisibility(View.VISIBLE);
                text = "逾期" + object.getOverdueDays() + "天";
            }
            tvStatus.setText(text);

            // Both listeners are set again on every loadData, so a tap always uses the record most
            // recently bound to this row.
            tvRepay.setOnClickListener(v -> {
                ActivityUtils.startActivityForData(context, RepayActivity.class, object.getBorrowId());
            });

            tvNo.setOnClickListener(v -> {
                Intent intent = new Intent(context, WebViewActivity.class);
                // The extras carry the contract address under data, true under post and the
                // record's borrow id under borrowId.
                intent.putExtra("data", "https://api.lender.example/app/v1/auth/borrow/getContract");
                intent.putExtra("post", true);
                intent.putExtra("borrowId", object.getBorrowId());
                context.startActivity(intent);
            });
        }
    }

}
