package com.tortetix.adapter;

import android.content.Context;
import android.widget.TextView;

import com.tortetix.R;
import com.tortetix.bean.MessageBean;

import butterknife.BindView;

/**
 * 消息列表
 */
public class MessageListAdapter extends BaseXutilsAdapter<MessageBean.Message> {

    public MessageListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getConvertViewId(int viewType) {
        return R.layout.item_message;
    }

    @Override
    public BaseViewHolderInject<MessageBean.Message> getNewHolder(int viewType) {
        return new MessageViewHolder();
    }

    public class MessageViewHolder extends BaseViewHolderInject<MessageBean.Message> {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_time)
        TextView tvTime;

        @Override
        public void loadData(MessageBean.Message data, int position) {
            tvTitle.setText(data.title);
            tvContent.setText(data.content);
            tvTime.setText(data.createTime);
        }
    }
}
