package com.tortetix.view.widget.adapters;

import android.view.View;
import android.view.ViewGroup;

/**
 * 滚轮的数据
 */
public interface WheelViewAdapter {

    int getItemsCount();

    /**
     * May return null; WheelView shows a blank row in its place.
     */
    View getItem(int index, View convertView, ViewGroup parent);
}
