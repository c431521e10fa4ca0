package com.tortetix.mvp;

import android.content.Context;

/**
 * Base view of MVP View
 */
public interface BaseView {
    /**
     * @description 基础初始化
     */
    void baseInit();

    /**
     * @description 显示整个错误布局
     */
    void showErrowLayout();

    /**
     * @description 显示内容布局
     */
    void showContentLayout();

    /**
     * @description 开启网络请求加载框
     */
    void showLoadingDialog();

    /**
     * @description 取消网络请求加载框
     */
    void dissMissLoadingDialog();

    /**
     * @description 获取上下文对象出来
     */
    Context getContext();

    /**
     * @description 返回内容视图的布局id
     */
    int getLayoutId();

    /**
     * Closes the screen: the activity itself, or the host activity when called from a fragment.
     */
    void finishSelf();
}
