package com.tortetix.application;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.tortetix.bean.PatchUpdateBean;
import com.tortetix.util.AppInfoUtil;
import com.tortetix.util.HttpCallback;
import com.tortetix.util.MyAlertDialog;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * 版本更新：服务器的版本号大于当前版本时提示下载新版本
 */
public class UpdateManager {
    private static final String TAG = "UpdateManager";
    private final Activity activity;
    /** 页面在前台时才弹出更新提示 */
    public boolean isInApp;
    private MyAlertDialog dialog;

    public UpdateManager(Activity activity) {
        this.activity = activity;
    }

    public void fetchUpdate() {
        final String versionCode = AppInfoUtil.getVersionCode(activity);
        OkHttpUtils.post()
                .tag(TAG)
                .url("https://api.lender.example/app/v1/anon/about/updateAndroid")
                .addParams("versionCode", versionCode)
                .build()
                .execute(new HttpCallback<PatchUpdateBean>(false) {
                    @Override
                    public void onSuccess(PatchUpdateBean response, int id) {
                        if (response.code == 1 && response.object != null && isInApp
                                && response.object.normalUpdateNo > Integer.parseInt("0" + versionCode)) {
                            showUpdateDialog(response.object.downloadUrl);
                        }
                    }

                    @Override
                    public void onFail(Call call, Exception e, int id) {
                    }
                });
    }

    private void showUpdateDialog(final String downloadUrl) {
        dialog = new MyAlertDialog(activity, MyAlertDialog.DOUBULEBUTTON);
        dialog.setTitleText("发现新版本").setContentText("有新版本可以更新，是否立即更新？")
                .setLeftButtonText("以后再说").setRightButtonText("立即更新")
                .setLeftButtonClickListener(new MyAlertDialog.LeftButtonListener() {
                    @Override
                    public void onClick() {
                        dialog.dismiss();
                    }
                })
                .setRightButtonClickListener(new MyAlertDialog.RightButtonListener() {
                    @Override
                    public void onClick() {
                        dialog.dismiss();
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)));
                    }
                }).show();
    }

    public void onDestory() {
        OkHttpUtils.getInstance().cancelTag(TAG);
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
