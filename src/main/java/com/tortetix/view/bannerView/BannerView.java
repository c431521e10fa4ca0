package com.tortetix.view.bannerView;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * 轮播图：ViewPager加圆点指示器，自动翻页，点击回调当前位置
 */
public class BannerView extends FrameLayout {
    /**
     * The delay between pages, in milliseconds.
     */
    private static final long INTERVAL = 3000;
    private final ViewPager viewPager;
    private final CircleViewIndicator indicator;
    private OnBannerClickListener onBannerClickListener;
    /**
     * Reschedules itself every time, even with one page or none. Only removeCallbacks stops the
     * chain.
     */
    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            int count = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
            if (count > 1) {
                // Wraps from the last page to the first. With 3 pages: 0, 1, 2, 0.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count);
            }
            postDelayed(this, INTERVAL);
        }
    };
    private float downX;

    public interface OnBannerClickListener {
        void onBannerClick(int position);
    }

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new CircleViewIndicator(context);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    public void setAdapter(BaseBannerAdapter adapter) {
        viewPager.setAdapter(adapter);
        indicator.setViewPager(viewPager);
    }

    /**
     * Cancels any pending run first, so repeated calls keep a single chain at a 3 s interval
     * instead of two chains.
     */
    public void startAutoScroll() {
        removeCallbacks(scrollTask);
        postDelayed(scrollTask, INTERVAL);
    }

    public void setOnBannerClickListener(OnBannerClickListener listener) {
        onBannerClickListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Seen before any child handles the touch. An up within 10 px of its down counts as a
        // click on the current page, whatever the pager does with it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
        } else if (ev.getAction() == MotionEvent.ACTION_UP && Math.abs(ev.getX() - downX) < 10 && onBannerClickListener != null) {
            onBannerClickListener.onBannerClick(viewPager.getCurrentItem());
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the chain when detached. Auto scroll does not restart on reattach unless
        // startAutoScroll is called again.
        removeCallbacks(scrollTask);
        super.onDetachedFromWindow();
    }
}
