package com.tortetix.ui.authority.mobiledirectory;

import android.Manifest;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.google.gson.Gson;
import com.tortetix.R;
import com.tortetix.bean.BaseBean;
import com.tortetix.bean.UserMobileCractBookBean;
import com.tortetix.mvp.BaseActivity;
import com.tortetix.ui.authority.AccountCenterAuthorityUtil;
import com.tortetix.ui.authority.AuthorityManager;
import com.tortetix.util.HttpCallback;
import com.tortetix.util.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 手机通讯录授权：读取通讯录并上传
 */
public class MobileDirectoryActivity extends BaseActivity {
    private static final int REQUEST_CONTACTS = 30;
    private boolean isFromAccountCenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mobiledirectory;
    }

    @Override
    public void baseInit() {
        getBaseLayout().setTitle("手机通讯录授权");
        isFromAccountCenter = getIntent().getBooleanExtra("fromAccountCenter", false);
        findViewById(R.id.bt_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                    upload();
                } else {
                    ActivityCompat.requestPermissions(MobileDirectoryActivity.this, new String[]{Manifest.permission.READ_CONTACTS}, REQUEST_CONTACTS);
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CONTACTS && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            upload();
        } else {
            showToast("请允许读取通讯录");
        }
    }

    private List<UserMobileCractBookBean> readContacts() {
        List<UserMobileCractBookBean> list = new ArrayList<>();
        Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                UserMobileCractBookBean bean = new UserMobileCractBookBean();
                bean.name = cursor.getString(0);
                bean.mobile = cursor.getString(1);
                list.add(bean);
            }
            cursor.close();
        }
        return list;
    }

    private void upload() {
        List<UserMobileCractBookBean> contacts = readContacts();
        if (contacts.isEmpty()) {
            showToast("通讯录为空");
            return;
        }
        OkHttpUtils.post()
                .tag(getClass().getSimpleName())
                .url("https://api.lender.example/app/v1/auth/mobileContacts/upload")
                .addParams("contacts", new Gson().toJson(contacts))
                .build()
                .execute(new HttpCallback(this) {
                    @Override
                    public void onSuccess(BaseBean response, int id) {
                        if (response.code == 1) {
                            showToast("授权成功");
                            AuthorityManager.addAuthoredIndex();
                            if (isFromAccountCenter) {
                                AccountCenterAuthorityUtil.removeCurrentStep();
                                finishSelf();
                            } else {
                                AuthorityManager.startNextStep(MobileDirectoryActivity.this);
                            }
                        } else {
                            showToast(response.message);
                        }
                    }

                    @Override
                    public void onFail(Call call, Exception e, int id) {
                        ToastUtils.showNetErrorToast(getContext());
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        OkHttpUtils.getInstance().cancelTag(getClass().getSimpleName());
    }
}
