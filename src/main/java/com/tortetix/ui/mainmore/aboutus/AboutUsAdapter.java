/*
 * Binds the about-us key/value entries to rows, one row per entry, with the key as a title and the
 * value as content.
 */
package com.tortetix.ui.mainmore.aboutus;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tortetix.R;
import com.tortetix.bean.AboutBean;

import java.util.List;

/**
 * 关于我们  adapter
 */
public class AboutUsAdapter
        extends RecyclerView.Adapter<AboutUsAdapter.MyViewHolder>
{

    /**
     * Held as given, not copied; getItemCount calls size on it, so it must not be null.
     */
    private List<AboutBean.ObjectBean.AboutUsBean> dataList;

    public AboutUsAdapter(List<AboutBean.ObjectBean.AboutUsBean> dataList)
    {
        this.dataList = dataList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return new MyViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_aboutus_item_view, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position)
    {
        // A full-width colon is appended, so a key of "Phone" shows as "Phone：".
        holder.tvTitle.setText(dataList.get(position).getKey() + "：");
        holder.tvContent.setText(dataList.get(position).getValue());
    }

    @Override
    public int getItemCount()
    {
        return dataList.size();
    }

    class MyViewHolder
            extends RecyclerView.ViewHolder
    {

        TextView tvTitle;
        TextView tvContent;

        public MyViewHolder(View itemView)
        {
            super(itemView);
            // Both text views are looked up once per holder and reused on each bind.
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvContent = itemView.findViewById(R.id.tv_content);
        }
    }

}
