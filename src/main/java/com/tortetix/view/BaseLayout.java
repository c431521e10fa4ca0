/*
 * Builds a white screen frame in code: a title bar inflated from a layout resource and pinned to
 * the top, an error view placed below it, and a caller-supplied content view, all stacked as
 * children of one RelativeLayout. The constructor looks up the title bar's child views once and
 * keeps them in fields, which the setter methods later switch between shown and gone. A frame
 * animation drawable is created lazily on the first start or stop call and reused afterwards. A
 * static helper also makes a full-width bar as tall as the system status bar.
 */
package com.tortetix.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortetix.R;
import com.tortetix.util.AppInfoUtil;

/**
 * 底层布局类
 */
public class BaseLayout extends RelativeLayout {
    public ImageView iv_left;
    public ImageView iv_right;
    public TextView tv_header;
    private ProgressBar web_progressbar;
    public RelativeLayout header_bar;
    public View loadingLayout;
    public ImageView ivLoading;

    public TextView tvRight;
    public LinearLayout ll_title_right;
    public ImageView iv_title_pic;
    public TextView tvReturn;
    /** 异常情况下会显示的布局 需要自己控制是否显示 **/
    public View errorLayout;

    /** 加载完成的页面 **/
    public View contentLayout;
    /**
     * Created on the first call to startLoadingAnimation or stopLoadingAnimation and then shared
     * by both, so both act on the same drawable instance.
     */
    private AnimationDrawable anim;
    public TextView tv_loaning_again;

    /**
     * Children are added in the order title bar, error view, content view, and a RelativeLayout
     * draws later children over earlier ones where they overlap.
     */
    public BaseLayout(Context context, View layout_content) {
        super(context);
        this.setBackgroundColor(Color.WHITE);
        // header_bar
        // ------------------------------------------------------------------------------
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The height is whatever AppInfoUtil.dip2px returns for 44 with this context, while the
        // width spans the parent.
        RelativeLayout.LayoutParams paramsTitle = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, AppInfoUtil.dip2px(context, 44));

        header_bar = (RelativeLayout) layoutInflater.inflate(R.layout.titilebar, null);
        // The id must be set before the error view is added, because its BELOW rule anchors on
        // R.id.ll_title; with no view carrying that id the rule has no anchor and the error view
        // would start at the top.
        header_bar.setId(R.id.ll_title);
        iv_left = header_bar.findViewById(R.id.iv_back);
        iv_right = header_bar.findViewById(R.id.iv_finish);
        tv_header = header_bar.findViewById(R.id.tv_title);
        tvRight = header_bar.findViewById(R.id.tv_right);
        ll_title_right = header_bar.findViewById(R.id.ll_title_right);
        iv_title_pic = header_bar.findViewById(R.id.iv_title_pic);
        tvReturn = header_bar.findViewById(R.id.tv_return);
        web_progressbar = header_bar.findViewById(R.id.my_progress);

        paramsTitle.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        this.addView(header_bar, paramsTitle);

        // error page
        // ------------------------------------------------------------------------------
        errorLayout = layoutInflater.inflate(R.layout.layout_error, null);
        tv_loaning_again = errorLayout.findViewById(R.id.tv_reload);
        RelativeLayout.LayoutParams paramsError = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Fills the area under the title bar and starts visible, since nothing here hides it;
        // callers decide when to show or hide it.
        paramsError.addRule(RelativeLayout.BELOW, R.id.ll_title);
        this.addView(errorLayout, paramsError);

        // contentLayout
        // ------------------------------------------------------------------------------
        RelativeLayout.LayoutParams paramscontent = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        paramscontent.addRule(RelativeLayout.BELOW, R.id.ll_error);
        // The passed view becomes a direct child of this layout, so it must not already have a
        // parent when the constructor runs.
        contentLayout = layout_content;
        this.addView(contentLayout, paramscontent);

    }

    /**
     * Description: 标题栏显隐
     * @param show true：显示 false:隐藏
     */
    public void setTitleBarVisible(boolean show) {
        header_bar.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Description: 标题栏标题名称
     * @param text 标题栏标题名
     */
    public void setTitle(String text) {
        // A null title hides the text view instead of clearing it, while any non-null string, even
        // an empty one, makes it visible.
        if (text != null) {
            tv_header.setVisibility(VISIBLE);
            tv_header.setText(text);
        } else
            tv_header.setVisibility(GONE);
    }

    /**
     * Same null rule as setTitle: null hides the right text, anything else shows it.
     */
    public void setRightText(String text) {
        if (text != null) {
            tvRight.setVisibility(VISIBLE);
            tvRight.setText(text);
        } else
            tvRight.setVisibility(GONE);
    }

    public void setRightPic(Drawable resid) {
        if (resid != null) {
            iv_right.setVisibility(VISIBLE);
            iv_right.setImageDrawable(resid);
        } else
            iv_right.setVisibility(GONE);
    }

    /**
     * The return text follows the left icon, so both are shown together for a non-null drawable
     * and both hidden for null.
     */
    public void setLeftPic(Drawable resid) {
        if (resid != null) {
            iv_left.setVisibility(VISIBLE);
            iv_left.setImageDrawable(resid);
            tvReturn.setVisibility(VISIBLE);
        } else {
            iv_left.setVisibility(GONE);
            tvReturn.setVisibility(GONE);
        }
    }

    public void setTitlePic(Drawable resid) {
        if (resid != null) {
            iv_title_pic.setVisibility(VISIBLE);
            iv_title_pic.setImageDrawable(resid);
        } else
            iv_title_pic.setVisibility(GONE);
    }

    /**
     * Hands out the progress bar from the title bar layout so callers can drive it; nothing in
     * this class changes it.
     */
    public ProgressBar getProgressBar() {
        return web_progressbar;
    }



    /**
     * ivLoading must refer to a view before the first call, since the constructor never assigns
     * it; the drawable is then set as its background once.
     */
    public void startLoadingAnimation() {
        if (anim == null) {
            anim = (AnimationDrawable) getResources().getDrawable(R.drawable.animation_loading);
            ivLoading.setBackground(anim);
        }
        anim.start();
    }

    /**
     * Performs the same lazy setup as startLoadingAnimation, so stopping before any start still
     * installs the drawable and leaves it stopped.
     */
    public void stopLoadingAnimation() {
        if (anim == null) {
            anim = (AnimationDrawable) getResources().getDrawable(R.drawable.animation_loading);
            ivLoading.setBackground(anim);
        }
        anim.stop();
    }
    /**
     * 创建一个和状态栏一样高的矩形条
     *
     * @param context
     * @param color
     * @return 矩形条视图
     */
    public static View createStatusBarView(Context context, int color) {
        // 绘制一个和状态栏一样高的矩形
        View statusBarView = new View(context);
        // LinearLayout parameters only take effect when the bar is added to a LinearLayout; the
        // height comes from getStatusBarHeight.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getStatusBarHeight(context));
        statusBarView.setLayoutParams(params);
        statusBarView.setBackgroundColor(color);
        return statusBarView;
    }

    /**
     * 获取状态栏高度
     *
     * @param context
     * @return 状态栏高度
     */
    private static int getStatusBarHeight(Context context) {
        int result;
        // Looks up the platform dimension named status_bar_height in the android package and reads
        // it as a whole pixel size.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        result = context.getResources().getDimensionPixelSize(resourceId);
        return result;
    }
}
