package com.tortetix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * 借款金额滑块，进度变化时通知监听
 */
public class MySeekBar extends SeekBar {
    private OnProgressChangeListener listener;

    public interface OnProgressChangeListener {
        void onProgressChange(int progress);
    }

    public MySeekBar(Context context) {
        this(context, null);
    }

    public MySeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Uses the SeekBar's own change listener. An outside setOnSeekBarChangeListener replaces
        // it and silences onProgressChange.
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (listener != null) {
                    // Fires for both user drags and programmatic setProgress calls, because
                    // fromUser is ignored.
                    listener.onProgressChange(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public void setOnProgressChangeListener(OnProgressChangeListener listener) {
        this.listener = listener;
    }
}
