/*
 * Builds the app's dialogs: a spinner loading dialog that is cached in static state and reused
 * while callers pass the same context, a small toast-style text dialog in three layouts, a
 * one-button warning dialog, a prompt to follow the app's public account that can launch another
 * app, and an authorization dialog with a link to an agreement page. Each method first asks
 * PatchProxy whether changeQuickRedirect supplies a replacement; if it does, that result is
 * returned and the body below is skipped. createLoadingDialog and onDestory share loadingDialog
 * and oldContext, so onDestory is what releases the cached dialog and context. A stream-to-bytes
 * helper is also kept here.
 */
package com.tortetix.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tortetix.R;
import com.tortetix.ui.other.webview.WebViewActivity;
import com.tortetix.view.MyDialog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DialogUtil {
    /**
     * Values for createTextDialog's type argument; any other value matches no branch there and
     * leaves both the image and the progress bar visible.
     */
    public static final int ONLY_TEXE = 1; // 只有文字
    public static final int TEXT_AND_IMAGE = 2; // 文字加图片
    public static final int TEXT_AND_PROCESSBAR = 3; // 文字加进度条
    /**
     * Holder that PatchProxy.isSupport consults at the top of every static method; each body runs
     * only when that check reports no redirect.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The one cached loading dialog shared by all callers; createLoadingDialog replaces it when
     * the context changes and onDestory dismisses and clears it.
     */
    private static Dialog loadingDialog;

    /**
     * Context last passed to createLoadingDialog, used only to decide whether the cached dialog
     * can be reused; holding it keeps that context reachable until onDestory sets it to null.
     */
    private static Context oldContext;
    /**
     * 创建加载对话框，同一个Context复用同一个dialog
     */
    public static synchronized Dialog createLoadingDialog(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 1076,
                new Class[]{Context.class}, Dialog.class)) {
            return (Dialog) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true,
                    1076, new Class[]{Context.class}, Dialog.class);
        }
        // A fresh content view is inflated on every call, even when the dialog itself is reused,
        // so setContentView below swaps the old spinner view for this one.
        View v = LayoutInflater.from(context).inflate(R.layout.progress, null);// 得到加载view
        CircleProgressBar cpb = v.findViewById(R.id.progressBar);
        cpb.setColorSchemeResources(R.color.textColor);
        // A new Dialog is built only on the first call, after onDestory, or when
        // context.toString() differs from the stored one; for example two calls from the same
        // Activity get the same Dialog, while a call from a second Activity replaces it.
        if (oldContext == null || !oldContext.toString().equals(context.toString())) {
            loadingDialog = new Dialog(context, R.style.loading_dialog);// 创建自定义样式dialog
        }
        // Stored after the check so the next call is compared against this context.
        oldContext = context;
        loadingDialog.setCanceledOnTouchOutside(false);// 不可以点击外部取消
        loadingDialog.setCancelable(true);// 可以用"返回键"取消
        // Content fixed at 100 by 100 dp, converted to pixels with this context's density.
        loadingDialog.setContentView(v, new LinearLayout.LayoutParams(// 设置布局
                AppInfoUtil.dip2px(context, 100), AppInfoUtil.dip2px(context, 100)));
        // Returned unshown; the caller decides when to show and dismiss it.
        return loadingDialog;

    }

    /**
     * Builds a new, unshown dialog on each call with no caching; the text is shown as given and
     * type chooses which extras stay visible.
     */
    public static Dialog createTextDialog(Context context, String text, int type) {
        if (PatchProxy.isSupport(new Object[]{context, text, new Integer(type)}, null, changeQuickRedirect, true,
                1077, new Class[]{Context.class, String.class, Integer.TYPE},
                Dialog.class)) {
            return (Dialog) PatchProxy.accessDispatch(new Object[]{context, text, new Integer(type)}, null,
                    changeQuickRedirect, true, 1077,
                    new Class[]{Context.class, String.class, Integer.TYPE}, Dialog.class);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.my_toast, null);
        TextView tv = view.findViewById(R.id.tv);
        ImageView imageView = view.findViewById(R.id.iv_right);
        ProgressBar progressBar = view.findViewById(R.id.pb);
        tv.setText(text);

        // ONLY_TEXE hides both the image and the progress bar, TEXT_AND_IMAGE hides only the
        // progress bar, TEXT_AND_PROCESSBAR hides only the image; with type 5, for example,
        // nothing is hidden.
        if (type == ONLY_TEXE) {
            imageView.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        } else if (type == TEXT_AND_IMAGE) {
            progressBar.setVisibility(View.GONE);
        } else if (type == TEXT_AND_PROCESSBAR) {
            imageView.setVisibility(View.GONE);
        }

        // This local shadows the static loadingDialog, so this method never touches the cached
        // loading dialog.
        Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);// 创建自定义样式dialog
        loadingDialog.setCanceledOnTouchOutside(false);// 不可以点击外部取消
        loadingDialog.setCancelable(true);// 可以用"返回键"取消
        // Content fixed at 150 by 80 dp.
        loadingDialog.setContentView(view, new LinearLayout.LayoutParams(// 设置布局
                AppInfoUtil.dip2px(context, 150), AppInfoUtil.dip2px(context, 80)));
        return loadingDialog;

    }

    /**
     * Builds, but does not show, a 250 dp wide dialog with a title, an optional second line and
     * one button; the button click only calls the listener, and nothing here dismisses the dialog.
     */
    public static Dialog getWarningDialog(Context context, String title, String content, String buttonText,
                                          final LongButtonClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{context, title, content, buttonText, listener}, null, changeQuickRedirect, true,
                1078, new Class[]{Context.class, String.class, String.class, String.class, LongButtonClickListener.class},
                Dialog.class)) {
            return (Dialog) PatchProxy.accessDispatch(new Object[]{context, title, content, buttonText, listener}, null,
                    changeQuickRedirect, true, 1078, new Class[]{Context.class, String.class, String.class, String.class,
                            LongButtonClickListener.class}, Dialog.class);
        }
        View view = View.inflate(context, R.layout.dialog_warning, null);
        // 定义Dialog布局和参数
        int width = AppInfoUtil.dip2px(context, 250);
        final MyDialog dialog = new MyDialog(context, width, LayoutParams.WRAP_CONTENT, view, R.style.lock_dialog);
        TextView bt_know = view.findViewById(R.id.tv_know);
        TextView tvInfo1 = view.findViewById(R.id.tv_info1);
        TextView tvInfo2 = view.findViewById(R.id.tv_info2);
        tvInfo1.setText(title);
        // Empty content hides the second line entirely instead of leaving a blank row.
        if (StringUtils.isEmpty(content)) {
            tvInfo2.setVisibility(View.GONE);
        } else {
            tvInfo2.setText(content);
        }
        bt_know.setText(buttonText);
        bt_know.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1071,
                        new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 1071,
                            new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // listener is used without a null check, so a null listener throws when the button
                // is tapped.
                listener.onClick();
            }
        });
        // Only outside taps are blocked; back-key cancel is left to the dialog's default.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * Shows the dialog at once: the text tells the user how to find the app's public account by
     * its name, the go button launches another app through openWeChat, and the cancel button
     * dismisses.
     */
    public static void showConcernDialog(final Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true,
                1079, new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true,
                    1079, new Class[]{Context.class}, Void.TYPE);
            return;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_updata, null);
        // 定义Dialog布局和参数
        int width = AppInfoUtil.dip2px(context, 250);
        final MyDialog dialog = new MyDialog(context, width, LayoutParams.WRAP_CONTENT, view, R.style.lock_dialog);
        TextView bt_go = view.findViewById(R.id.bt_go);
        TextView bt_cancle = view.findViewById(R.id.bt_cancle);
        TextView tv_text = view.findViewById(R.id.tv_text);
        // The app name comes from the app_name string resource, so the text follows whatever that
        // resource holds.
        tv_text.setText("您可在微信-通讯录-添加朋友-查找公众号中搜索" + context.getText(R.string.app_name) + "，点击关注，可更方便的获取我们的信息");
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        bt_go.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1069,
                        new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 1069,
                            new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // The dialog stays open after the launch attempt; only the cancel button dismisses
                // it.
                openWeChat(context, v);
            }
        });
        bt_cancle.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1072,
                        new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 1072,
                            new Class[]{View.class}, Void.TYPE);
                    return;
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 打开微信首页，未安装时提示
     */
    static void openWeChat(Context context, View view) {
        if (PatchProxy.isSupport(new Object[]{context, view}, null, changeQuickRedirect, true, 1083,
                new Class[]{Context.class, View.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, view}, null, changeQuickRedirect, true, 1083,
                    new Class[]{Context.class, View.class}, Void.TYPE);
            return;
        }
        // Launches the main launcher activity of the app named in the ComponentName; any exception
        // from startActivity, such as ActivityNotFoundException when that app is not installed,
        // ends in a toast instead of a crash.
        try {
            Intent intent = new Intent();
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.setAction("android.intent.action.MAIN");
            intent.addCategory("android.intent.category.LAUNCHER");
            // NEW_TASK is required when startActivity is called from a context that is not an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showToast(context, "您没有安装微信");
        }
    }

    /**
     * 授权描述dialog
     */
    public static void showAuthorityDialog(final Activity context, String content,
                                           final LongButtonClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{context, content, listener}, null, changeQuickRedirect, true,
                1080, new Class[]{Activity.class, String.class, LongButtonClickListener.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, content, listener}, null, changeQuickRedirect, true,
                    1080, new Class[]{Activity.class, String.class,
                            LongButtonClickListener.class}, Void.TYPE);
            return;
        }
        // Builds and shows at once a 300 dp authorization dialog: the close icon dismisses, the
        // main button calls the listener then dismisses, and the agreement text opens a web page
        // while the dialog stays open.
        View view = View.inflate(context, R.layout.dialog_authority, null);
        // 定义Dialog布局和参数
        ImageView iv_finish = view.findViewById(R.id.iv_finish);
        TextView tv_content1 = view.findViewById(R.id.tv_content1);
        TextView tv_agreement = view.findViewById(R.id.tv_agreement);
        TextView tv_title = view.findViewById(R.id.tv_title);
        ImageView iv_titleImage = view.findViewById(R.id.iv_titleImage);
        Button bt_long = view.findViewById(R.id.bt_long);
        tv_title.setText("授权提示");
        tv_title.setTextColor(context.getResources().getColor(R.color.themecolor));
        tv_content1.setText(content);
        bt_long.setTextColor(Color.WHITE);
        bt_long.setBackgroundResource(R.drawable.selector_login);
        bt_long.setText("授权");
        int width = AppInfoUtil.dip2px(context, 300);
        // Kept final so the anonymous click listeners below can dismiss it.
        final Dialog dialog = new MyDialog(context, width, LayoutParams.WRAP_CONTENT, view, R.style.dialog);
        iv_finish.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1073,
                        new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 1073,
                            new Class[]{View.class}, Void.TYPE);
                    return;
                }
                dialog.dismiss();
            }
        });
        bt_long.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1074,
                        new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 1074,
                            new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // The listener runs before dismiss, so it still sees the dialog showing; if it
                // throws, the dialog stays open.
                listener.onClick();
                dialog.dismiss();
            }
        });
        tv_agreement.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1075,
                        new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 1075,
                            new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Opens WebViewActivity with a fixed agreement address as its data, which is why
                // this method takes an Activity rather than any Context.
                ActivityUtils.startActivityForData(context, WebViewActivity.class,
                        "https://api.example/app/v1/anon/protocol/authorizationAggrement?accessPort=2&type=2");
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Clears the shared loading-dialog state: dismisses the cached dialog if there is one and
     * drops both references, so the next createLoadingDialog builds a fresh Dialog.
     */
    public static void onDestory() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 1081,
                new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 1081,
                    new Class[0], Void.TYPE);
            return;
        }
        // Cleared before the null check so the stored context is released even when no dialog was
        // ever built.
        oldContext = null;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Reads the stream to its end in 100-byte chunks and returns all bytes read; the stream is not
     * closed here, so the caller keeps ownership of it, and an IOException from read propagates.
     */
    public static final byte[] input2byte(InputStream inStream)
            throws IOException {
        if (PatchProxy.isSupport(new Object[]{inStream}, null, changeQuickRedirect, true, 1082,
                new Class[]{InputStream.class}, byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[]{inStream}, null, changeQuickRedirect, true,
                    1082, new Class[]{InputStream.class}, byte[].class);
        }
        ByteArrayOutputStream swapStream = new ByteArrayOutputStream();
        byte[] buff = new byte[100];
        int rc = 0;
        // read returns -1 at end of stream, which ends the loop; a 250-byte stream, for example,
        // is copied as 100, 100 and 50 bytes.
        while ((rc = inStream.read(buff, 0, 100)) > 0) {
            swapStream.write(buff, 0, rc);
        }
        return swapStream.toByteArray();
    }

    /**
     * 弹出提示框按钮被点击的监听事件
     */
    public interface LongButtonClickListener {
        /**
         * Called with no arguments when a dialog's main button is tapped.
         */
        void onClick();
    }
}
