/*
 * Supplies ViewPager pages through two hooks, createView for a new page and bindView to fill a
 * page for a position, and recycles pages between them. destroyItem detaches a page and queues it
 * in scrapViews, and instantiateItem reuses the oldest queued page before creating one. The page
 * View is also the key object, so isViewFromObject is an identity check.
 */
package com.tortetix.view.bannerView;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.LinkedList;

public abstract class BaseBannerAdapter extends PagerAdapter {
    // Pages removed by destroyItem, reused by instantiateItem
    private LinkedList<View> scrapViews;
    public static ChangeQuickRedirect changeQuickRedirect;

    public abstract View createView(ViewGroup container);

    public abstract void bindView(int position, View convertView);

    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public Object instantiateItem(ViewGroup container, int position) {
        // When PatchProxy reports a replacement through changeQuickRedirect, the call goes to it
        // and the body below is skipped; destroyItem has the same guard.
        if (PatchProxy.isSupport(new Object[]{container, new Integer(position)}, this, changeQuickRedirect, false, 1395, new Class[]{ViewGroup.class, Integer.TYPE}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{container, new Integer(position)}, this, changeQuickRedirect, false, 1395, new Class[]{ViewGroup.class, Integer.TYPE}, Object.class);
        }
        // scrapViews is only created in destroyItem, so it can still be null here. removeFirst
        // takes the page queued longest.
        View view = (scrapViews == null || scrapViews.isEmpty()) ? createView(container) : scrapViews.removeFirst();
        bindView(position, view);
        // addView throws for a child that already has a parent, so the page is detached first.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        if (PatchProxy.isSupport(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, 1396, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, 1396, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE);
            return;
        }
        View view = (View) object;
        container.removeView(view);
        if (scrapViews == null) {
            scrapViews = new LinkedList();
        }
        // Appended at the end, so pages are reused first-in, first-out.
        scrapViews.add(view);
    }
}
