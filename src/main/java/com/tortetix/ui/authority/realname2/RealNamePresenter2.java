package com.tortetix.ui.authority.realname2;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import com.tortetix.application.Config;
import com.tortetix.application.MyApplication;
import com.tortetix.bean.RealNameBean;
import com.tortetix.mvp.BasePresenterImpl;
import com.tortetix.ui.authority.AccountCenterAuthorityUtil;
import com.tortetix.ui.authority.AuthorityManager;
import com.tortetix.util.HttpCallback;
import com.tortetix.util.StringUtils;
import com.tortetix.util.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.regex.Pattern;

import okhttp3.Call;

/**
 * 实名认证（照片）：选身份证正面、反面和手持照片，填写姓名、身份证号和地址后上传
 */
public class RealNamePresenter2 extends BasePresenterImpl<RealNameContract2.View> implements RealNameContract2.Presenter {
    private static final String[] NAMES = {"", "idCardFront", "idCardBack", "idCardHand"};
    private final File[] pics = new File[4];
    private boolean isFromAccountCenter;

    @Override
    public void attachView(RealNameContract2.View view) {
        super.attachView(view);
        isFromAccountCenter = ((Activity) view).getIntent().getBooleanExtra("fromAccountCenter", false);
    }

    /**
     * 选图片，请求码即照片类型1、2、3
     */
    @Override
    public void takeIdCardPic(int type) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        ((Activity) mView.getContext()).startActivityForResult(intent, type);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode < 1 || requestCode > 3 || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        File file = new File(Config.filePath, NAMES[requestCode] + ".jpg");
        try {
            InputStream in = mView.getContext().getContentResolver().openInputStream(data.getData());
            FileOutputStream out = new FileOutputStream(file);
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            in.close();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
            showToastMsg("图片读取失败，请重新选择");
            return;
        }
        pics[requestCode] = file;
        mView.setImagePic(requestCode, Drawable.createFromPath(file.getAbsolutePath()));
    }

    @Override
    public void submit() {
        String warning = null;
        if (pics[1] == null) {
            warning = "请上传身份证正面照片";
        } else if (pics[2] == null) {
            warning = "请上传身份证反面照片";
        } else if (pics[3] == null) {
            warning = "请上传手持身份证照片";
        } else if (StringUtils.isEmpty(mView.getName().trim())) {
            warning = "请输入姓名";
        } else if (!Pattern.matches("^\\d{17}[\\dXx]$", mView.getIdNo().trim())) {
            warning = "请输入正确的身份证号";
        } else if (StringUtils.isEmpty(mView.getAddress().trim())) {
            warning = "请输入地址";
        }
        if (warning != null) {
            showToastMsg(warning);
            return;
        }
        OkHttpUtils.post()
                .tag(getTag())
                .url("https://api.lender.example/app/v1/auth/idCard/realNameAuth")
                .addFile(NAMES[1], NAMES[1] + ".jpg", pics[1])
                .addFile(NAMES[2], NAMES[2] + ".jpg", pics[2])
                .addFile(NAMES[3], NAMES[3] + ".jpg", pics[3])
                .addParams("realName", mView.getName().trim())
                .addParams("idCard", mView.getIdNo().trim())
                .addParams("address", mView.getAddress().trim())
                .build()
                .execute(new HttpCallback<RealNameBean>(mView) {
                    @Override
                    public void onSuccess(RealNameBean bean, int id) {
                        if (bean.code == 1 && bean.object != null) {
                            ToastUtils.showToast(mView.getContext(), "认证成功");
                            MyApplication.userInfo.setIdCardAuth(true);
                            MyApplication.userInfo.setRealName(bean.object.realName);
                            MyApplication.userInfo.setIdCard(bean.object.idCard);
                            AuthorityManager.addAuthoredIndex();
                            if (!isFromAccountCenter) {
                                AuthorityManager.startNextStep((Activity) mView.getContext());
                            } else {
                                AccountCenterAuthorityUtil.removeCurrentStep();
                                mView.finishSelf();
                            }
                        } else {
                            ToastUtils.showToast(mView.getContext(), bean.message);
                        }
                    }

                    @Override
                    public void onFail(Call call, Exception e, int id) {
                        ToastUtils.showNetErrorToast(mView.getContext());
                    }
                });
    }
}
