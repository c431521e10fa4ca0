package com.tortetix.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.tortetix.view.widget.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：显示当前项及上下各几项，上下拖动一行换一项，选中项不透明
 */
public class WheelView extends LinearLayout {
    private WheelViewAdapter viewAdapter;
    private int visibleItems = 5;
    private int currentItem;
    /**
     * Duplicates are kept and called once per add. No listener is ever removed.
     */
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    private float lastY;
    private boolean scrolling;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * The wheel always shows 2 * (count / 2) + 1 rows, so 4 shows 5 and 5 shows 5.
     */
    public void setVisibleItems(int count) {
        visibleItems = count;
        rebuild();
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        viewAdapter = adapter;
        // Keeps the selection inside the new adapter's range. It falls back to 0 when the new list
        // is shorter.
        if (currentItem >= getCount()) {
            currentItem = 0;
        }
        rebuild();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * 超出范围的位置不生效
     */
    public void setCurrentItem(int index) {
        // Out-of-range indexes are ignored silently. This also covers any index while there are no
        // items. No listener is told.
        if (index < 0 || index >= getCount()) {
            return;
        }
        currentItem = index;
        rebuild();
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    private int getCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    /**
     * Rebuilds every row from the adapter with no view reused. With 5 visible rows and item 0
     * current, rows -2 and -1 are blank.
     */
    private void rebuild() {
        removeAllViews();
        int half = visibleItems / 2;
        for (int i = currentItem - half; i <= currentItem + half; i++) {
            // A slot outside the list, or a null from the adapter, gets a 1 px blank view. This
            // keeps the current item in the middle child.
            View item = i >= 0 && i < getCount() ? viewAdapter.getItem(i, null, this) : null;
            if (item == null) {
                item = new View(getContext());
                item.setMinimumHeight(1);
            }
            item.setAlpha(i == currentItem ? 1f : 0.4f);
            addView(item);
        }
    }

    /**
     * The middle child is the current item. Before layout its height is 0, so 40 px is used.
     */
    private int itemHeight() {
        int h = getChildCount() > 0 ? getChildAt(getChildCount() / 2).getHeight() : 0;
        return h > 0 ? h : 40;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // Returning true on down is what makes the move and up events arrive.
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Truncates toward zero, so only whole rows count. With 40 px rows, a 95 px drag
                // upward gives 2 steps and a 30 px drag gives none.
                int steps = (int) ((lastY - event.getY()) / itemHeight());
                if (steps != 0) {
                    // A tap, or a drag shorter than one row, fires neither listener call.
                    if (!scrolling) {
                        scrolling = true;
                        for (OnWheelScrollListener l : scrollingListeners) {
                            l.onScrollingStarted(this);
                        }
                    }
                    // Keeps the leftover distance under a row, so the 15 px left over after 95 px
                    // counts toward the next step.
                    lastY -= steps * itemHeight();
                    // Clamps to the list. With no items the result is 0, which setCurrentItem then
                    // ignores.
                    setCurrentItem(Math.max(0, Math.min(getCount() - 1, currentItem + steps)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (scrolling) {
                    scrolling = false;
                    for (OnWheelScrollListener l : scrollingListeners) {
                        l.onScrollingFinished(this);
                    }
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
