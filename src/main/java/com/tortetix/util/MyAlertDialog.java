/*
 * Builds alert dialogs in two layouts: wy_dialog, which has a left and a right button, and
 * wy_dialog_1, which has one wide button. The constructor, or an init or show method, inflates a
 * layout and fills its views. It wraps them in a 300 dp wide MyDialog kept in dialog and routes
 * taps to the listener fields. Chainable setters then change texts and colours, and show()
 * displays the dialog. The init methods keep their views in fields the setters use; the show...
 * methods use local views, so setters reach only init-built dialogs. Methods other than getDialog
 * and the listener setters first ask PatchProxy whether changeQuickRedirect holds a replacement
 * for them.
 */
package com.tortetix.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tortetix.R;
import com.tortetix.view.MyDialog;

/**
 * 描述：自定义弹窗相关
 */
public class MyAlertDialog {
    /**
     * Constructor type for the two-button layout. SINGLETYPE and REDBUTTON share the value 1 but
     * are read by different parameters (the constructor's type and showLongButtonDialog's
     * buttonType), so the equal values never meet.
     */
    public static final int DOUBULEBUTTON = 2;
    public static final int REDBUTTON = 1;
    public static final int SINGLETYPE = 1;
    /**
     * In showLongButtonDialog, this value and any other value besides REDBUTTON give red button
     * text on the layout's own background.
     */
    public static final int WHITEBUTTON = 2;
    /**
     * Hook passed to every PatchProxy check. When it carries a patch for a method's id, that
     * method's patched code runs in place of the body shown here; otherwise the body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 对外提供公共弹窗
     */
    private MyDialog dialog;

    /**
     * Returns the MyDialog from the latest init or show call, or null if none was built. Callers
     * can use it for dialog settings this class doesn't expose.
     */
    public MyDialog getDialog() {
        return dialog;
    }

    /**
     * 标题
     */
    private TextView tv_title;
    /**
     * 内容
     */
    private TextView tv_content;
    //标题图片
    private ImageView iv_titleImage;
    /**
     * bt_left and bt_right are set only by initDoubuleButtonDialog, and bt_long only by
     * initLongButtonDialog. The button setters check for null, so calling the setter for the other
     * layout does nothing.
     */
    private Button bt_left;
    private Button bt_right;
    private Button bt_long;


    /**
     * 构造方法
     * @param activity 上下文
     */
    public MyAlertDialog(Activity activity,int type) {
        // Type 1 (SINGLETYPE) builds the single long-button dialog and type 2 (DOUBULEBUTTON)
        // builds the two-button one. Any other value builds nothing, so the dialog and views stay
        // null, the setters do nothing, and show and dismiss are no-ops.
        switch (type){
            // imageId 0 makes initLongButtonDialog skip setImageResource, so the layout's own
            // title image stays. The title "提示" stays visible in the theme colour.
            case SINGLETYPE:
                initLongButtonDialog(activity,0,"提示", "默认内容", "确定",
                        activity.getResources().getColor(R.color.themecolor));
                break;
            case DOUBULEBUTTON:
                // titleImage 0 makes initDoubuleButtonDialog hide both the title and its image, so
                // "默认标题" is never shown. setTitleText can bring the title back, but not the image.
                initDoubuleButtonDialog(activity,0,"默认标题", "默认内容", "默认左按钮", "默认右按钮",
                        activity.getResources().getColor(R.color.themecolor));
                break;
        }
    }





    /**
     * 初始化 默认有标题图片 和双按钮的弹窗
     * @param context 上下文
     * @param titleImage 标题图片
     * @param titleText 标题
     * @param contentText 内容
     * @param leftButton 左按钮
     * @param rightButton 右按钮
     * @param titleColor  标题颜色
     */
    public void initDoubuleButtonDialog(Context context,int titleImage,String titleText, String contentText, String
            leftButton, String rightButton,int titleColor) {
        // If a patch covers id 1204, PatchProxy runs it with the same arguments and this body is
        // skipped through the early return. Every method below follows the same pattern with its
        // own id.
        if (PatchProxy.isSupport(new Object[]{context, titleImage, titleText, contentText, leftButton, rightButton, titleColor}, this, changeQuickRedirect, false, 1204, new Class[]{Context.class, Integer.TYPE, String.class, String.class, String.class, String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, titleImage, titleText, contentText, leftButton, rightButton, titleColor}, this, changeQuickRedirect, false, 1204, new Class[]{Context.class, Integer.TYPE, String.class, String.class, String.class, String.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Inflated with no parent, so the dialog's size comes from the width and height given to
        // MyDialog below.
        View view = View.inflate(context, R.layout.wy_dialog, null);

        ImageView iv_finish = view.findViewById(R.id.iv_finish);

        // Stored in fields so that later setters change these views. The views of any previously
        // built dialog stop being reachable through this object.
        tv_content = view.findViewById(R.id.tv_content1);
        tv_title = view.findViewById(R.id.tv_title);

        iv_titleImage= view.findViewById(R.id.iv_titleImage);
        LinearLayout ll_content2 = view
                .findViewById(R.id.ll_content2);
        bt_left = view.findViewById(R.id.bt_left);
        bt_right = view.findViewById(R.id.bt_right);
        // titleColor is a resolved ARGB value, not a resource id. The constructor passes
        // getColor(R.color.themecolor) for this reason.
        tv_title.setTextColor(titleColor);
        // The second content block is hidden, so only tv_content1 carries the message.
        ll_content2.setVisibility(View.GONE);
        tv_content.setText(contentText);
        bt_left.setText(leftButton);
        bt_right.setText(rightButton);

        // A titleImage of 0 means "no header": titleText is then ignored and the title is hidden
        // along with the image. Any nonzero id shows both.
        if (titleImage==0){
            tv_title.setVisibility(View.GONE);
            iv_titleImage.setVisibility(View.GONE);
        }else {
            tv_title.setText(titleText);
            iv_titleImage.setImageResource(titleImage);
        }


        // The dialog is 300 dp wide, converted to pixels for the current screen, and its height
        // wraps the content. Each call replaces dialog without dismissing any dialog already
        // shown through the old one.
        dialog = new MyDialog(context, AppInfoUtil.dip2px(
                context, 300), LayoutParams.WRAP_CONTENT, view, R.style.dialog);

        // The close icon dismisses directly and calls no listener.
        iv_finish.setOnClickListener(v -> {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1236, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 1236, new Class[]{View.class}, Void.TYPE);
            } else {
                dialog.dismiss();
            }
        });

        // Listener fields are read at tap time, not captured here. This is why the constructor can
        // build the dialog before any setOn... call and the listeners still work. A null listener
        // makes the tap do nothing.
        tv_content.setOnClickListener(v -> {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1235, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 1235, new Class[]{View.class}, Void.TYPE);
            } else if (contentClickListener != null) {
                contentClickListener.onClick();
            }
        });
        // The left button only calls its listener and never closes the dialog. A listener that
        // wants it closed must call dismiss() itself.
        bt_left.setOnClickListener(v -> {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1234, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 1234, new Class[]{View.class}, Void.TYPE);
            } else if (leftButtonListener != null) {
                leftButtonListener.onClick();
            }
        });
        // The dialog closes only when a right-button listener is set, and only after that listener
        // returns. With no listener, tapping the right button does nothing.
        bt_right.setOnClickListener(v -> {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1233, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 1233, new Class[]{View.class}, Void.TYPE);
            } else if (rightButtonListener != null) {
                rightButtonListener.onClick();

                dialog.dismiss();
            }
        });
        // The lambda parameter named dialog shadows the field inside this block. The block
        // forwards cancel events to cancleListener when one is set.
        dialog.setOnCancelListener(dialog -> {
            if (PatchProxy.isSupport(new Object[]{dialog}, this, changeQuickRedirect, false, 1232, new Class[]{DialogInterface.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{dialog}, this, changeQuickRedirect, false, 1232, new Class[]{DialogInterface.class}, Void.TYPE);
            } else if (cancleListener!= null) {
                cancleListener.onCancle();
            }
        });
        // Taps outside the window do not close this dialog.
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * 设置标题内容
     * @param titleText 标题内容
     * @return 自定义弹窗
     */
    public MyAlertDialog setTitleText(String titleText){
        if (PatchProxy.isSupport(new Object[]{titleText}, this, changeQuickRedirect, false, 1205, new Class[]{String.class}, MyAlertDialog.class)) {
            return (MyAlertDialog) PatchProxy.accessDispatch(new Object[]{titleText}, this, changeQuickRedirect, false, 1205, new Class[]{String.class}, MyAlertDialog.class);
        }
        // tv_title is null only if no init method has run, for example after a constructor type
        // other than 1 or 2. Making the title visible undoes the hiding done for titleImage 0, but
        // the title image stays hidden.
        if (tv_title!=null){
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(titleText);

        }
        return this;
    }

    /**
     * Same as the one-argument version, plus a text colour. color is an ARGB value, not a resource
     * id.
     */
    public MyAlertDialog setTitleText(String titleText,int color){
        if (PatchProxy.isSupport(new Object[]{titleText, new Integer(color)}, this, changeQuickRedirect, false, 1206, new Class[]{String.class, Integer.TYPE}, MyAlertDialog.class)) {
            return (MyAlertDialog) PatchProxy.accessDispatch(new Object[]{titleText, new Integer(color)}, this, changeQuickRedirect, false, 1206, new Class[]{String.class, Integer.TYPE}, MyAlertDialog.class);
        }
        if (tv_title!=null){
            tv_title.setText(titleText);
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setTextColor(color);
        }
        return this;
    }

    /**
     * 设置提示内容
     * @param contentText
     * @return 自定义弹窗
     */
    public MyAlertDialog setContentText(String contentText){
        if (PatchProxy.isSupport(new Object[]{contentText}, this, changeQuickRedirect, false, 1207, new Class[]{String.class}, MyAlertDialog.class)) {
            return (MyAlertDialog) PatchProxy.accessDispatch(new Object[]{contentText}, this, changeQuickRedirect, false, 1207, new Class[]{String.class}, MyAlertDialog.class);
        }
        // Only reaches dialogs built by an init method. Dialogs from the show... methods keep
        // their own content.
        if (tv_content!=null){
            tv_content.setText(contentText);
        }
        return this;
    }


    /**
     * color is applied as an ARGB value after the text is set.
     */
    public MyAlertDialog setContentText(String contentText,int color){
        if (PatchProxy.isSupport(new Object[]{contentText, new Integer(color)}, this, changeQuickRedirect, false, 1208, new Class[]{String.class, Integer.TYPE}, MyAlertDialog.class)) {
            return (MyAlertDialog) PatchProxy.accessDispatch(new Object[]{contentText, new Integer(color)}, this, changeQuickRedirect, false, 1208, new Class[]{String.class, Integer.TYPE}, MyAlertDialog.class);
        }
        if (tv_content!=null){
            tv_content.setText(contentText);
            tv_content.setTextColor(color);
        }
        return this;
    }

    /**
     * 设置左按钮文案
     * @param leftButtonText 按钮文案
     * @return 自定义弹窗
     */
    public MyAlertDialog setLeftButtonText(String leftButtonText){
        if (PatchProxy.isSupport(new Object[]{leftButtonText}, this, changeQuickRedirect, false, 1209, new Class[]{String.class}, MyAlertDialog.class)) {
            return (MyAlertDialog) PatchProxy.accessDispatch(new Object[]{leftButtonText}, this, changeQuickRedirect, false, 1209, new Class[]{String.class}, MyAlertDialog.class);
        }
        // bt_left exists only after initDoubuleButtonDialog, so on a single-button dialog this
        // call does nothing.
        if (bt_left!=null){
            bt_left.setText(leftButtonText);

        }
        return this;
    }

    /**
     * leftButtonBg is passed to setBackgroundColor, so it must be an ARGB colour. It replaces the
     * button's whole background drawable.
     */
    public MyAlertDialog setLeftButtonText(String leftButtonText,int leftButtonBg,int color){
        if (PatchProxy.isSupport(new Object[]{leftButtonText, new Integer(leftButtonBg), new Integer(color)}, this, changeQuickRedirect, false, 1210, new Class[]{String.class, Integer.TYPE, Integer.TYPE}, MyAlertDialog.class)) {
            return (MyAlertDialog) PatchProxy.accessDispatch(new Object[]{leftButtonText, new Integer(leftButtonBg), new Integer(color)}, this, changeQuickRedirect, false, 1210, new Class[]{String.class, Integer.TYPE, Integer.TYPE}, MyAlertDialog.class);
        }
        if (bt_left!=null){
            bt_left.setText(leftButtonText);
            bt_left.setTextColor(color);
            bt_left.setBackgroundColor(leftButtonBg);
        }
        return this;
    }

    /**
     * 设置右按钮文案
     * @param rightButtonText 右按钮文案
     * @return 自定义弹窗
     */
    public MyAlertDialog setRightButtonText(String rightButtonText){
        if (PatchProxy.isSupport(new Object[]{rightButtonText}, this, changeQuickRedirect, false, 1211, new Class[]{String.class}, MyAlertDialog.class)) {
            return (MyAlertDialog) PatchProxy.accessDispatch(new Object[]{rightButtonText}, this, changeQuickRedirect, false, 1211, new Class[]{String.class}, MyAlertDialog.class);
        }
        // bt_right is set only by initDoubuleButtonDialog. Otherwise the call does nothing and
        // still returns this for chaining.
        if (bt_right!=null){
            bt_right.setText(rightButtonText);
        }
        return this;
    }

    /**
     * rightButtonBg is treated as an ARGB colour and replaces the layout's background drawable for
     * the button.
     */
    public MyAlertDialog setRightButtonText(String rightButtonText,int rightButtonBg,int color){
        if (PatchProxy.isSupport(new Object[]{rightButtonText, new Integer(rightButtonBg), new Integer(color)}, this, changeQuickRedirect, false, 1212, new Class[]{String.class, Integer.TYPE, Integer.TYPE}, MyAlertDialog.class)) {
            return (MyAlertDialog) PatchProxy.accessDispatch(new Object[]{rightButtonText, new Integer(rightButtonBg), new Integer(color)}, this, changeQuickRedirect, false, 1212, new Class[]{String.class, Integer.TYPE, Integer.TYPE}, MyAlertDialog.class);
        }
        if (bt_right!=null){
            bt_right.setText(rightButtonText);
            bt_right.setTextColor(color);
            bt_right.setBackgroundColor(rightButtonBg);
        }
        return this;
    }

    /**
     * 设置长按钮文案
     * @param longButtonText 按钮文案
     * @return 自定义弹窗
     */
    public MyAlertDialog setLongButtonText(String longButtonText){
        if (PatchProxy.isSupport(new Object[]{longButtonText}, this, changeQuickRedirect, false, 1213, new Class[]{String.class}, MyAlertDialog.class)) {
            return (MyAlertDialog) PatchProxy.accessDispatch(new Object[]{longButtonText}, this, changeQuickRedirect, false, 1213, new Class[]{String.class}, MyAlertDialog.class);
        }
        // bt_long exists only after initLongButtonDialog, so this call does nothing on the
        // two-button dialog.
        if (bt_long!=null){
            bt_long.setText(longButtonText);

        }
        return this;
    }

    /**
     * bg is an ARGB colour; setBackgroundColor replaces the selector_login background that
     * initLongButtonDialog set.
     */
    public MyAlertDialog setLongButtonText(String longButtonText,int bg,int color){
        if (PatchProxy.isSupport(new Object[]{longButtonText, new Integer(bg), new Integer(color)}, this, changeQuickRedirect, false, 1214, new Class[]{String.class, Integer.TYPE, Integer.TYPE}, MyAlertDialog.class)) {
            return (MyAlertDialog) PatchProxy.accessDispatch(new Object[]{longButtonText, new Integer(bg), new Integer(color)}, this, changeQuickRedirect, false, 1214, new Class[]{String.class, Integer.TYPE, Integer.TYPE}, MyAlertDialog.class);
        }
        if (bt_long!=null){
            bt_long.setText(longButtonText);
            bt_long.setTextColor(color);
            bt_long.setBackgroundColor(bg);
        }
        return this;
    }

    /**
     * Does nothing while dialog is null, for example after the constructor got an unknown type.
     */
    public void show(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1215, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1215, new Class[0], Void.TYPE);
        } else {
            if (dialog != null) {
                dialog.show();
            }
        }
    }

    /**
     * Does nothing while dialog is null. Otherwise it closes whichever dialog was built last.
     */
    public void dismiss(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1216, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1216, new Class[0], Void.TYPE);
        } else {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    /**
     * 初始化左右按钮的公共弹窗
     *
     * @param context
     * @param titleText
     * @param contentText
     * @param leftButton
     * @param rightButton
     */
    public void showDoubuleButtonDialog(Context context,int imageId,SpannableString titleText, SpannableString
            contentText, String leftButton, String rightButton,int titleColor) {
        if (PatchProxy.isSupport(new Object[]{context, new Integer(imageId), titleText, contentText, leftButton, rightButton, new Integer(titleColor)}, this, changeQuickRedirect, false, 1217, new Class[]{Context.class, Integer.TYPE, SpannableString.class, SpannableString.class, String.class, String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(imageId), titleText, contentText, leftButton, rightButton, new Integer(titleColor)}, this, changeQuickRedirect, false, 1217, new Class[]{Context.class, Integer.TYPE, SpannableString.class, SpannableString.class, String.class, String.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Builds the two-button dialog but does not display it; call show() afterwards. The title
        // and content are SpannableStrings, so their spans reach the TextViews.
        View view = View.inflate(context, R.layout.wy_dialog,
                null);
        ImageView iv_finish =  view.findViewById(R.id.iv_finish);
        // These locals shadow the fields of the same names. Later text setters therefore change
        // the views of an earlier init-built dialog, or nothing, and never this dialog; only the
        // dialog field is replaced.
        TextView tv_content =  view.findViewById(R.id.tv_content1);
        TextView tv_title =  view.findViewById(R.id.tv_title);
        ImageView iv_titleImage=view.findViewById(R.id.iv_titleImage);
        LinearLayout ll_content2 =  view
                .findViewById(R.id.ll_content2);
        Button bt_left =  view.findViewById(R.id.bt_left);
        Button bt_right =  view.findViewById(R.id.bt_right);
        TextView tv_kefu =  view.findViewById(R.id.tv_kefu);
        tv_title.setText(titleText);
        tv_title.setTextColor(titleColor);
        ll_content2.setVisibility(View.GONE);
        tv_content.setText(contentText);
        bt_left.setText(leftButton);
        bt_right.setText(rightButton);
        // Unlike initDoubuleButtonDialog, the title and image are never hidden here. imageId is
        // applied as given, and the title stays visible.
        iv_titleImage.setImageResource(imageId);

        dialog = new MyDialog(context, AppInfoUtil.dip2px(
                context, 300), LayoutParams.WRAP_CONTENT, view, R.style.dialog);


        iv_finish.setOnClickListener(v -> {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1231, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 1231, new Class[]{View.class}, Void.TYPE);
            } else {
                dialog.dismiss();
            }
        });

        // The left button only calls its listener and leaves the dialog open.
        bt_left.setOnClickListener(v -> {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1230, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 1230, new Class[]{View.class}, Void.TYPE);
            } else if (leftButtonListener != null) {

                leftButtonListener.onClick();
            }

        });
        // In this variant the right button never dismisses, even when a listener is set. Closing
        // is left to the listener or to the close icon.
        bt_right.setOnClickListener(v -> {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1229, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 1229, new Class[]{View.class}, Void.TYPE);
            } else if (rightButtonListener != null) {
                rightButtonListener.onClick();

            }

        });

        tv_content.setOnClickListener(v -> {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1228, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 1228, new Class[]{View.class}, Void.TYPE);
            } else if (contentClickListener != null) {
                contentClickListener.onClick();
            }
        });
        // No cancel listener is registered in this variant, so setOnCancleListener has no effect
        // on dialogs built here.
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * 初始化单独按钮弹窗
     *
     * @param context
     * @param titleText
     * @param longButtonText
     */
    public void initLongButtonDialog(Context context,int imageId,String titleText, String contentText,
                                     String longButtonText,int titleColor) {
        if (PatchProxy.isSupport(new Object[]{context, new Integer(imageId), titleText, contentText, longButtonText, new Integer(titleColor)}, this, changeQuickRedirect, false, 1218, new Class[]{Context.class, Integer.TYPE, String.class, String.class, String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(imageId), titleText, contentText, longButtonText, new Integer(titleColor)}, this, changeQuickRedirect, false, 1218, new Class[]{Context.class, Integer.TYPE, String.class, String.class, String.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Uses the single-button layout wy_dialog_1 and stores its views in fields, so the setters
        // for title, content and the long button reach them.
        View view = View.inflate(context, R.layout.wy_dialog_1,
                null);
        ImageView iv_finish =  view.findViewById(R.id.iv_finish);
        tv_content =  view.findViewById(R.id.tv_content1);
        TextView tv_content2 =  view.findViewById(R.id.tv_content2);
        // Only tv_content1 shows the message; the second text line is hidden.
        tv_content2.setVisibility(View.GONE);

        tv_title =  view.findViewById(R.id.tv_title);
        ImageView iv_titleImage=view.findViewById(R.id.iv_titleImage);
        bt_long =  view.findViewById(R.id.bt_long);

        tv_title.setText(titleText);
        tv_title.setTextColor(titleColor);
        tv_content.setText(contentText);
        // With imageId 0 the layout's own image stays. Any other id replaces it.
        if (imageId!=0){
            iv_titleImage.setImageResource(imageId);
        }
        // A fixed white-on-selector_login style. setLongButtonText with colours can override it
        // later.
        bt_long.setTextColor(Color.WHITE);
        bt_long.setBackgroundResource(R.drawable.selector_login);
        bt_long.setText(longButtonText);

        dialog = new MyDialog(context, AppInfoUtil.dip2px(
                context, 300), LayoutParams.WRAP_CONTENT, view, R.style.dialog);

        iv_finish.setOnClickListener(v -> {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1227, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 1227, new Class[]{View.class}, Void.TYPE);
            } else {
                dialog.dismiss();
            }
        });

        // The long button only calls its listener and does not close the dialog here.
        // showLongButtonDialog's version does close it.
        bt_long.setOnClickListener(v -> {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1226, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 1226, new Class[]{View.class}, Void.TYPE);
            } else if (longButtonListener != null) {
                longButtonListener.onClick();
            }

        });

        // Forwards cancel events to cancleListener, which is read when the event occurs.
        dialog.setOnCancelListener(dialog -> {
            if (PatchProxy.isSupport(new Object[]{dialog}, this, changeQuickRedirect, false, 1225, new Class[]{DialogInterface.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{dialog}, this, changeQuickRedirect, false, 1225, new Class[]{DialogInterface.class}, Void.TYPE);
            } else if (cancleListener!= null) {
                cancleListener.onCancle();
            }
        });
        tv_content.setOnClickListener(v -> {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1224, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 1224, new Class[]{View.class}, Void.TYPE);
            } else if (contentClickListener != null) {
                contentClickListener.onClick();
            }
        });
        // Outside taps are ignored, as in the other builders.
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * 初始化单独按钮弹窗
     *
     * @param context
     * @param contentText
     * @param longButtonText
     */
    public void showLongButtonDialog(Context context, String contentText,
                                     String longButtonText,int buttonType) {
        if (PatchProxy.isSupport(new Object[]{context, contentText, longButtonText, new Integer(buttonType)}, this, changeQuickRedirect, false, 1219, new Class[]{Context.class, String.class, String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, contentText, longButtonText, new Integer(buttonType)}, this, changeQuickRedirect, false, 1219, new Class[]{Context.class, String.class, String.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Builds a dialog with only a message and one button; the caller must still call show().
        // Views are locals, so the field-based setters don't reach this dialog.
        View view = View.inflate(context, R.layout.wy_dialog_1,
                null);
        ImageView iv_finish =  view.findViewById(R.id.iv_finish);
        TextView tv_content =  view.findViewById(R.id.tv_content1);
        TextView tv_title =  view.findViewById(R.id.tv_title);
        ImageView iv_titleImage=view.findViewById(R.id.iv_titleImage);
        Button bt_long =  view.findViewById(R.id.bt_long);

        // The title and title image are both hidden, so only the content and the button remain
        // visible.
        tv_title.setVisibility(View.GONE);
        tv_content.setText(contentText);

        iv_titleImage.setVisibility(View.GONE);
        // REDBUTTON (1) gives white text on the selector_login background. Any other value, for
        // example WHITEBUTTON (2), keeps the layout's background and only turns the text red.
        if (buttonType==REDBUTTON){
            bt_long.setTextColor(Color.WHITE);
            bt_long.setBackgroundResource(R.drawable.selector_login);
        }else {
            bt_long.setTextColor(Color.RED);
        }

        bt_long.setText(longButtonText);
        dialog = new MyDialog(context, AppInfoUtil.dip2px(
                context, 300), LayoutParams.WRAP_CONTENT, view, R.style.dialog);


        iv_finish.setOnClickListener(v -> {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1223, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 1223, new Class[]{View.class}, Void.TYPE);
            } else {
                dialog.dismiss();
            }
        });

        // Always dismisses after the tap, whether or not a listener is set. The listener runs
        // first, while the dialog is still showing.
        bt_long.setOnClickListener(v -> {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1222, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 1222, new Class[]{View.class}, Void.TYPE);
            } else {
                if (longButtonListener != null) {
                    longButtonListener.onClick();
                }
                dialog.dismiss();
            }

        });

        tv_content.setOnClickListener(v -> {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1221, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 1221, new Class[]{View.class}, Void.TYPE);
            } else if (contentClickListener != null) {
                contentClickListener.onClick();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
    }


    /**
     * 回调接口
     */
    public interface LeftButtonListener{
        /**
         * Left-button callback. No dialog built here closes itself after it.
         */
        void onClick();
    }

    /**
     * Right-button callback. initDoubuleButtonDialog's dialog closes after it returns;
     * showDoubuleButtonDialog's dialog stays open.
     */
    public interface RightButtonListener{
        void onClick();
    }
    /**
     * Long-button callback. showLongButtonDialog closes the dialog after it; initLongButtonDialog
     * does not.
     */
    public interface LongButtonListener {
        void onClick();
    }
    /**
     * Called on cancel, but only for dialogs built by initDoubuleButtonDialog or
     * initLongButtonDialog, which are the only builders that register a cancel listener.
     */
    public interface CancleListener {
        void onCancle();
    }
    /**
     * Called when the content text is tapped, in all four layouts.
     */
    public interface ContentClickListener{
        void onClick();
    }

    /**
     * One slot per callback kind, shared by whichever dialog was built last. Setting a slot again
     * replaces the earlier listener.
     */
    private LeftButtonListener leftButtonListener;
    private RightButtonListener rightButtonListener;
    private LongButtonListener longButtonListener;
    private CancleListener cancleListener;
    private ContentClickListener contentClickListener;

    /**
     * 设置左按钮回调
     * @param leftButtonListener
     */
    public MyAlertDialog setLeftButtonClickListener(LeftButtonListener leftButtonListener){
        // Takes effect at the next tap because the click lambdas read this field then. Passing
        // null turns the callback off.
        this.leftButtonListener=leftButtonListener;
        return this;
    }

    /**
     * 设置右按钮回调
     * @param rightButtonListener
     */
    public MyAlertDialog setRightButtonClickListener(RightButtonListener rightButtonListener){
        // Replaces any earlier right-button listener. In initDoubuleButtonDialog, a non-null value
        // is also what allows the right button to close the dialog.
        this.rightButtonListener=rightButtonListener;
        return this;
    }

    /**
     * 设置按钮点击回调
     * @param longButtonListener 回调
     */
    public MyAlertDialog setLongButtonClickListener(LongButtonListener longButtonListener){
        // Read by both single-button builders' click handlers at tap time.
        this.longButtonListener=longButtonListener;
        return this;
    }

    /**
     * 取消回调
     * @param cancleListener 回调
     */
    public MyAlertDialog setOnCancleListener(CancleListener cancleListener){
        // Only the init builders consult this field on cancel.
        this.cancleListener=cancleListener;
        return this;
    }


    /**
     * 点击内容回调
     * @param contentClickListener 回调
     */
    public MyAlertDialog setOnContentClickListener(ContentClickListener contentClickListener){
        // Shared by the content tap handlers of every layout.
        this.contentClickListener=contentClickListener;
        return this;
    }


    /**
     * 关闭弹窗
     */
    public void disMiss() {
        // Same effect as dismiss(), including the null check, under its own patch id.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1220, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1220, new Class[0], Void.TYPE);
        } else if (dialog != null) {
            dialog.dismiss();
        }
    }
}
