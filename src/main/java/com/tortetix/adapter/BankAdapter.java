package com.tortetix.adapter;

import android.content.Context;

import com.tortetix.R;
import com.tortetix.view.widget.adapters.AbstractWheelTextAdapter;

import java.util.List;

/**
 * 滚轮上的文字列表
 */
public class BankAdapter extends AbstractWheelTextAdapter {
    private List<String> dataList;

    public BankAdapter(Context context, List<String> dataList) {
        super(context, R.layout.city_pop_item, R.id.tv_city_name);
        this.dataList = dataList;
    }

    public void setDataList(List<String> dataList) {
        this.dataList = dataList;
    }

    @Override
    public CharSequence getItemText(int index) {
        return dataList.get(index);
    }

    @Override
    public int getItemsCount() {
        return dataList == null ? 0 : dataList.size();
    }
}
