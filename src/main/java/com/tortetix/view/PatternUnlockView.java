package com.tortetix.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 九宫格手势：手指依次划过的点（0-8）连成密码，抬起时通知完成
 */
public class PatternUnlockView extends View {
    private final List<Integer> selected = new ArrayList<>();
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnCompleteListener onCompleteListener;
    /**
     * Stays "" until the first gesture that touches at least one dot.
     */
    private String settedPassword = "";

    public interface OnCompleteListener {
        void onComplete();
    }

    public PatternUnlockView(Context context) {
        this(context, null);
    }

    public PatternUnlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(Color.parseColor("#41a3fe"));
        linePaint.setStrokeWidth(8);
    }

    public void setOnCompleteListener(OnCompleteListener listener) {
        onCompleteListener = listener;
    }

    /**
     * 最近一次划出的密码
     */
    public String getSettedPassword() {
        return settedPassword;
    }

    private float cellWidth() {
        return getWidth() / 3f;
    }

    private float cellHeight() {
        return getHeight() / 3f;
    }

    private float centerX(int dot) {
        // Dots are numbered row by row. Example: dot 5 is column 2, row 1, centered at (2.5 × w/3,
        // 1.5 × h/3).
        return cellWidth() * (dot % 3 + 0.5f);
    }

    private float centerY(int dot) {
        return cellHeight() * (dot / 3 + 0.5f);
    }

    /**
     * 手指落在某点的圆内时返回该点，否则-1
     */
    private int dotAt(float x, float y) {
        // The hit radius is a third of the smaller cell side, twice the drawn dot radius of one
        // sixth.
        float radius = Math.min(cellWidth(), cellHeight()) / 3;
        for (int dot = 0; dot < 9; dot++) {
            float dx = x - centerX(dot);
            float dy = y - centerY(dot);
            if (dx * dx + dy * dy <= radius * radius) {
                return dot;
            }
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Falls through on purpose, so the touch-down point is also tested for a dot.
                selected.clear();
            case MotionEvent.ACTION_MOVE:
                int dot = dotAt(event.getX(), event.getY());
                // Each dot counts once. Only dots the finger actually lands on are added, not dots
                // the line passes over.
                if (dot >= 0 && !selected.contains(dot)) {
                    selected.add(dot);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // A gesture that touched no dot keeps the old password and does not notify.
                if (!selected.isEmpty()) {
                    StringBuilder sb = new StringBuilder();
                    // The password is the dot numbers in touch order. Example: 0, 3, 6, 7, 8 gives
                    // "03678".
                    for (int d : selected) {
                        sb.append(d);
                    }
                    settedPassword = sb.toString();
                    // The selection is cleared before notifying, so the listener must read
                    // getSettedPassword rather than the drawn path.
                    selected.clear();
                    invalidate();
                    if (onCompleteListener != null) {
                        onCompleteListener.onComplete();
                    }
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(cellWidth(), cellHeight()) / 6;
        for (int dot = 0; dot < 9; dot++) {
            dotPaint.setColor(selected.contains(dot) ? Color.parseColor("#41a3fe") : Color.parseColor("#b4b4b4"));
            canvas.drawCircle(centerX(dot), centerY(dot), radius, dotPaint);
        }
        for (int i = 1; i < selected.size(); i++) {
            canvas.drawLine(centerX(selected.get(i - 1)), centerY(selected.get(i - 1)),
                    centerX(selected.get(i)), centerY(selected.get(i)), linePaint);
        }
    }
}
