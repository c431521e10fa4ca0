package com.tortetix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * 列表适配器基类：子类给出布局和holder，holder用ButterKnife绑定后显示数据
 */
public abstract class BaseXutilsAdapter<T> extends BaseAdapter {
    protected Context context;
    protected List<T> dataList = new ArrayList<>();

    public BaseXutilsAdapter(Context context) {
        this.context = context;
    }

    public abstract int getConvertViewId(int viewType);

    public abstract BaseViewHolderInject<T> getNewHolder(int viewType);

    public void setData(List<T> list) {
        dataList = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    public void addData(List<T> list) {
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public T getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseViewHolderInject<T> holder;
        if (convertView == null) {
            int viewType = getItemViewType(position);
            convertView = LayoutInflater.from(context).inflate(getConvertViewId(viewType), parent, false);
            holder = getNewHolder(viewType);
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (BaseViewHolderInject<T>) convertView.getTag();
        }
        holder.loadData(getItem(position), position);
        return convertView;
    }
}
