package com.tortetix.adapter;

/**
 * 列表项的holder，控件由ButterKnife绑定
 */
public abstract class BaseViewHolderInject<T> {

    public abstract void loadData(T data, int position);
}
