/*
 * Draws one dot per page of a ViewPager's adapter and highlights the dot for the selected page.
 * setViewPager reads the adapter's count, so the pager needs its adapter first. It attaches the
 * single listener instance, rebuilds the dots and resets lastposition to 0. On each page selection
 * the inner listener highlights the new dot and greys the dot at lastposition. pointlist and
 * lastposition are therefore shared between setViewPager and the listener, and a change in page
 * count shows only after setViewPager is called again.
 */
package com.tortetix.view.bannerView;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tortetix.R;

import java.util.ArrayList;

public class CircleViewIndicator extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private ArrayList<ImageView> pointlist;
    private MyPageChangeLitener pagechangeListener;
    /**
     * Index of the highlighted dot, which onPageSelected greys when another page is selected.
     */
    private int lastposition = 0;

    public CircleViewIndicator(Context context) {
        super(context);
        this.context = context;
    }

    public CircleViewIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public CircleViewIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    public void setViewPager(ViewPager viewPager) {
        if (PatchProxy.isSupport(new Object[]{viewPager}, this, changeQuickRedirect, false, 1398, new Class[]{ViewPager.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewPager}, this, changeQuickRedirect, false, 1398, new Class[]{ViewPager.class}, Void.TYPE);
            return;
        }
        if (pagechangeListener == null) {
            pagechangeListener = new MyPageChangeLitener();
        }
        // Attached on every call, so a later, different ViewPager gets page-change callbacks too.
        viewPager.setOnPageChangeListener(pagechangeListener);
        this.removeAllViews();
        // -2 is LayoutParams.WRAP_CONTENT, so each dot takes its drawable's size. This one params
        // object, with its left margin, is shared by all the dots.
        LayoutParams lp = new LayoutParams(-2, -2);
        lp.leftMargin = (int) getResources().getDimension(R.dimen.indicator_margin);
        pointlist = new ArrayList<ImageView>();
        // Every dot starts grey. For a count of 3, dots 0 to 2 are added in page order, so a dot's
        // index matches its page position.
        for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
            pointlist.add(new ImageView(context));

            addView(pointlist.get(i));
            pointlist.get(i).setLayoutParams(lp);
            pointlist.get(i).setBackgroundResource(R.drawable.shape_circle_gray);
        }
        if (!pointlist.isEmpty()) {
            // This marks the first dot, and lastposition starts from it again after a rebuild.
            pointlist.get(0).setBackgroundResource(R.drawable.shape_circle_normal);
        }
        lastposition = 0;
    }

    class MyPageChangeLitener implements ViewPager.OnPageChangeListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 1397, new Class[]{Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 1397, new Class[]{Integer.TYPE}, Void.TYPE);
                return;
            }
            // Positions index pointlist directly, so they must fall below the count seen by the
            // last setViewPager call. For example, moving from page 0 to page 2 highlights dot 2,
            // greys dot 0 and leaves lastposition at 2.
            pointlist.get(position).setBackgroundResource(R.drawable.shape_circle_normal);
            pointlist.get(lastposition).setBackgroundResource(R.drawable.shape_circle_gray);
            lastposition = position;
        }
    }

    /**
     * Converts density-independent pixels to pixels with the display metrics; unit 1 is
     * TypedValue.COMPLEX_UNIT_DIP. At a density of 2.0, 8 dp gives 16 px, and the int cast drops
     * any fraction.
     */
    private int dip2px(int dip) {
        if (PatchProxy.isSupport(new Object[]{new Integer(dip)}, this, changeQuickRedirect, false, 1399, new Class[]{Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(dip)}, this, changeQuickRedirect, false, 1399, new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
        }
        return (int) TypedValue.applyDimension(1, dip, getContext().getResources().getDisplayMetrics());
    }
}
