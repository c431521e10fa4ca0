package com.tortetix.view.widget.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 文字滚轮适配器：用itemResource布局，文字放进itemTextResource（为0时布局本身是TextView）
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {
    protected Context context;
    private final int itemResource;
    private int itemTextResource;

    /**
     * With itemTextResource 0 the item layout's root view must itself be a TextView.
     */
    protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource) {
        this.context = context;
        this.itemResource = itemResource;
        this.itemTextResource = itemTextResource;
    }

    public void setItemTextResource(int itemTextResource) {
        this.itemTextResource = itemTextResource;
    }

    public abstract CharSequence getItemText(int index);

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // A null here is shown by WheelView as a blank row.
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        if (convertView == null) {
            // Passing parent with attach false gives the item its layout params without adding it
            // to the parent.
            convertView = LayoutInflater.from(context).inflate(itemResource, parent, false);
        }
        // Throws ClassCastException when the target view is not a TextView.
        TextView textView = (TextView) (itemTextResource == 0 ? convertView : convertView.findViewById(itemTextResource));
        textView.setText(getItemText(index));
        return convertView;
    }
}
