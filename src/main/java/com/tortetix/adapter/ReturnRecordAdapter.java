/*
 * Lists repaid loan records, one row per RepayRecordBean.ObjectBean, using the layout and holder
 * that the base adapter requests through getConvertViewId and getNewHolder. Each holder's loadData
 * writes the record's dates, its amounts and its overdue day count into the row. Tapping the
 * contract number opens WebViewActivity with a fixed contract address and the record's borrow id.
 * Unlike LoanRecordAdapter, it shows no repay button and no status text.
 */
package com.tortetix.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.tortetix.R;
import com.tortetix.bean.RepayRecordBean;
import com.tortetix.ui.other.webview.WebViewActivity;
import com.tortetix.util.StringUtils;

public class ReturnRecordAdapter extends BaseXutilsAdapter<RepayRecordBean.ObjectBean> {

    /**
     * The contract-number click handler uses this field to start the web view from the inner
     * holder.
     */
    private Context context;
    public ReturnRecordAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getConvertViewId(int viewType) {
        return R.layout.item_returnrecord;
    }

    @Override
    public BaseViewHolderInject<RepayRecordBean.ObjectBean> getNewHolder(int viewType) {
        // A fresh holder is made on each call, and viewType is ignored, so every row uses the same
        // holder type and layout.
        return new RepayRecordListViewHolder();
    }

    public class RepayRecordListViewHolder extends BaseViewHolderInject<RepayRecordBean.ObjectBean> {
        @BindView(R.id.tv_no)
        TextView tvNo;
        @BindView(R.id.tv_loanDate)
        TextView tvLoanDate;
        @BindView(R.id.tv_realReturnDate)
        TextView tvRealReturnDate;
        @BindView(R.id.tv_loanAmount)
        TextView tvLoanAmount;
        @BindView(R.id.tv_shouldReturnDate)
        TextView tvShouldReturnDate;
        @BindView(R.id.tv_overDays)
        TextView tvOverDays;
        @BindView(R.id.tv_overAmount)
        TextView tvOverAmount;

        @Override
        public void loadData(RepayRecordBean.ObjectBean object, int position) {
            tvNo.setText("合同编号：" + object.getContractNo());
            tvLoanDate.setText("借款日期：" + object.getSignedDate());
            tvRealReturnDate.setText("实际还款日期：" + object.getRealRepayDate());
            tvShouldReturnDate.setText("应还日期：" + object.getRepayDate() );
            // Both money values go through StringUtils.formatMoney, and no unit is appended after
            // either value.
            tvLoanAmount.setText("借款金额：" + StringUtils.formatMoney(object.getSignedAmount()));
            tvOverAmount.setText("罚息金额：" + StringUtils.formatMoney(object.getOverdueFee()));
            // The day count is printed as returned, for example 0 days for a loan repaid on time.
            tvOverDays.setText("逾期天数：" + object.getOverdueDays() + "天");

            // The listener is replaced on each loadData, so the borrow id sent is that of the
            // record currently shown in this row.
            tvNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("data", "https://api.lender.example/app/v1/auth/borrow/getContract");
                    intent.putExtra("post", true);
                    intent.putExtra("borrowId", object.getBorrowId());
                    context.startActivity(intent);
                }
            });
        }
    }

}
