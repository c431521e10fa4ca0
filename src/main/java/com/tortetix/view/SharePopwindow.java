package com.tortetix.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.tortetix.R;
import com.tortetix.util.ToastUtils;

/**
 * 分享弹窗：发给好友或复制链接
 */
public class SharePopwindow extends PopupWindow implements View.OnClickListener {
    /**
     * Held for the popup's life and used to start the chooser, reach the clipboard and show the
     * toast.
     */
    private final Context context;
    private String title;
    private String content;
    private String url;

    /**
     * The popup is full width, as tall as its content, and focusable.
     */
    public SharePopwindow(Context context, View anchor) {
        super(LayoutInflater.from(context).inflate(R.layout.share_pop, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.context = context;
        // PopupWindow needs a background for touches outside it to dismiss it. An empty
        // ColorDrawable gives it one that draws nothing.
        setBackgroundDrawable(new ColorDrawable());
        setAnimationStyle(R.style.mypopwindow_anim_style);
        getContentView().findViewById(R.id.tv_share).setOnClickListener(this);
        getContentView().findViewById(R.id.tv_copy).setOnClickListener(this);
        getContentView().findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    /**
     * Each call replaces the text used by the next tap, so the last values passed are the ones
     * shared or copied.
     */
    public void showSharePop(View parent, String title, String content, String url) {
        this.title = title;
        this.content = content;
        this.url = url;
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View v) {
        // Every tap, cancel included, falls through to dismiss().
        switch (v.getId()) {
            case R.id.tv_share:
                // The shared text is the content, a space, then the url.
                Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_SUBJECT, title)
                        .putExtra(Intent.EXTRA_TEXT, content + " " + url);
                context.startActivity(Intent.createChooser(intent, title));
                break;
            case R.id.tv_copy:
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // Only the url goes to the clipboard. The title is just the clip's label.
                cm.setPrimaryClip(ClipData.newPlainText(title, url));
                ToastUtils.showToast(context, "链接已复制");
                break;
        }
        dismiss();
    }
}
