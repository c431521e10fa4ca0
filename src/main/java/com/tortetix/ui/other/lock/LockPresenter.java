/*
 * Decides what the lock screen does from a mode code in the "data" intent extra: set a new
 * pattern, reset it, or check an entered one. Completed patterns arrive in onComplete. In the
 * setting modes, the first entry is held in mInputPassword, and a matching second entry is saved
 * to shared preferences under keys suffixed with the user id. In the other modes, the entry is
 * compared with the stored pattern. When setting a pattern, Back asks for confirmation instead of
 * closing the screen.
 */
package com.tortetix.ui.other.lock;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.tortetix.application.MyApplication;
import com.tortetix.mvp.BasePresenterImpl;
import com.tortetix.ui.MainActivity;
import com.tortetix.util.ActivityUtils;
import com.tortetix.util.MyUtil;
import com.tortetix.util.SPUtil;
import com.tortetix.view.PatternUnlockView;

public class LockPresenter extends BasePresenterImpl<LockContract.View> implements LockContract.Presenter, PatternUnlockView.OnCompleteListener {
    /**
     * These are the mode codes carried in "data". Any value other than 10, 11 or 12, including the
     * default 0, takes the checking branch of onComplete.
     */
    public static final int VALIDATEPWD= 9;
    public static final int SETPWD= 10;
    public static final int RESETPWD = 11;
    public static final int VALIDATEPWD_AND_STARTMAIN= 8;
    public static final int SETPWD_AND_STATMAIN=12;
    private int type;
    private String mobile="";
    /**
     * Holds the first pattern of a set or reset round; null means the next completed pattern
     * counts as the first entry.
     */
    private String mInputPassword;

    @Override
    public void init(Intent intent) {
        type = intent.getIntExtra("data",0);
        if (type==SETPWD||type==SETPWD_AND_STATMAIN||type==RESETPWD){
            mView.setFuntionViewVisibility(View.INVISIBLE);
        }
        // The bottom view shows only when setting (10 or 12), not when resetting (11).
        if (type==SETPWD||type==SETPWD_AND_STATMAIN){
            mView.setBottomViewvisibility(View.VISIBLE);
        }else {
            mView.setBottomViewvisibility(View.INVISIBLE);
        }
        mobile = MyApplication.userInfo.getMobile();
        mView.setUserPhone(mobile);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Cleared before init so that a new request never matches against a first entry left from
        // the previous one.
        mInputPassword = null;
        init(intent);
    }

    @Override
    public void onComplete() {
        if (type==SETPWD||type==SETPWD_AND_STATMAIN||type==RESETPWD){
            // Two-step confirmation: in mode 10, drawing A stores A here. Drawing A again saves
            // it, while drawing B clears the field and restarts at the first step.
            if (mInputPassword==null){
                mInputPassword = mView.getSettedPassword();
                MyUtil.showSpecToast(mView.getContext(),"请再次输入手势密码！");
            }else {
                if (mInputPassword.equals(mView.getSettedPassword())){//第二次输入
                    MyUtil.showSpecToast(mView.getContext(),"手势密码设置成功！");
                    // The pattern and an enabled flag are both keyed by user id, so each account
                    // keeps its own pattern; the checking branch reads these same two keys.
                    SPUtil.put(mView.getContext(),"PWD"+ MyApplication.userInfo.getUserId(),mInputPassword);
                    SPUtil.put(mView.getContext(),"ISTOGGLEPWD"+MyApplication.userInfo.getUserId(),true);
                    // Only mode 12 opens the main screen after saving; modes 10 and 11 just close
                    // this screen.
                    if (type==SETPWD_AND_STATMAIN){
                        ActivityUtils.startActivity(mView.getContext(), MainActivity.class);
                    }
                    mView.finishSelf();
                }else {
                    mInputPassword=null;
                    MyUtil.showSpecToast(mView.getContext(),"两次设置的密码不一致，请重新设置！");
                }
            }
        }else if (SPUtil.getBoolean(MyApplication.context,"ISTOGGLEPWD"+MyApplication.userInfo.getUserId())){//判断是否设置
            mInputPassword = mView.getSettedPassword();
            // On a mismatch the screen stays open for another attempt, and no attempt counter is
            // kept here.
            if (mInputPassword.equals(SPUtil.getString(mView.getContext(),"PWD"+MyApplication.userInfo.getUserId()))){
                ActivityUtils.startActivity(mView.getContext(),MainActivity.class);
                mView.finishSelf();
            }else {
                MyUtil.showSpecToast(mView.getContext(),"手势密码不正确！");
            }
        }
    }

    @Override
    public void onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode){
            // Only Back is acted on; because LockActivity consumes every key, the other keys do
            // nothing.
            case KeyEvent.KEYCODE_BACK:
                if (type==SETPWD_AND_STATMAIN||type==SETPWD){
                    // Confirming opens the main screen without finishing this activity, and
                    // cancelling leaves the user on the setting screen.
                    MyUtil.showDialogWithOkCancleAction(mView.getContext(), "是否取消设置手势密码？", "确定", "取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ActivityUtils.startActivity(mView.getContext(),MainActivity.class);
                                }
                            },
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                }else {
                    // In reset and checking modes, Back simply closes the lock screen.
                    mView.finishSelf();
                }
        }
    }
}
