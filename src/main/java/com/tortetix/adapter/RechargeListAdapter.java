package com.tortetix.adapter;

import android.content.Context;
import android.widget.TextView;

import com.tortetix.R;
import com.tortetix.bean.PayStatusEnum;
import com.tortetix.bean.RechargeListBean;
import com.tortetix.util.StringUtils;

import butterknife.BindView;

/**
 * 充值记录
 */
public class RechargeListAdapter extends BaseXutilsAdapter<RechargeListBean.ObjectEntity> {

    public RechargeListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getConvertViewId(int viewType) {
        return R.layout.item_recharge;
    }

    @Override
    public BaseViewHolderInject<RechargeListBean.ObjectEntity> getNewHolder(int viewType) {
        return new RechargeViewHolder();
    }

    public class RechargeViewHolder extends BaseViewHolderInject<RechargeListBean.ObjectEntity> {
        @BindView(R.id.tv_no)
        TextView tvNo;
        @BindView(R.id.tv_amount)
        TextView tvAmount;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_status)
        TextView tvStatus;

        @Override
        public void loadData(RechargeListBean.ObjectEntity data, int position) {
            tvNo.setText("订单号：" + data.orderNo);
            tvAmount.setText(StringUtils.formatMoney(data.amount) + "元");
            tvTime.setText(data.createTime);
            String status = data.status;
            for (PayStatusEnum e : PayStatusEnum.values()) {
                if (e.name().equals(data.status)) {
                    status = e.toString();
                }
            }
            tvStatus.setText(status);
        }
    }
}
