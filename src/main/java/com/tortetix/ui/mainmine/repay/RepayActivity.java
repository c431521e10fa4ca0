/*
 * Shows a repayment screen with the bank card, balance, amount due, an amount field, and Alipay
 * and WeChat QR code images. An input filter limits typed amounts to two decimals, a text watcher
 * regroups them with commas, and getRepayMoney strips those commas before the presenter reads the
 * value. The QR images only become tappable once showAlipayPicture or showWeixinPicture has loaded
 * them; tapping one offers to save it to the gallery through Glide. openWxScan and openZfbScan
 * launch the scanner apps and show a toast when the launch throws.
 */
package com.tortetix.ui.mainmine.repay;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.tortetix.R;
import com.tortetix.encryptutil.RandomUtil;
import com.tortetix.mvp.MVPBaseActivity;
import com.tortetix.util.ApkUtils;
import com.tortetix.util.MyAlertDialog;
import com.tortetix.util.ToastUtils;

import java.text.DecimalFormat;

/**
 * View half of an MVP pair: user actions go to mPresenter, and the presenter pushes data back
 * through the RepayContract.View methods below.
 */
public class RepayActivity extends MVPBaseActivity<RepayContract.View, RepayPresenter> implements RepayContract.View {

    @BindView(R.id.tv_bankName)
    TextView tvBankName;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.iv_bank)
    ImageView ivBank;
    @BindView(R.id.iv_zfb)
    ImageView ivZfb;
    @BindView(R.id.iv_wx)
    ImageView ivWx;
    @BindView(R.id.bt_recharge)
    Button btRecharge;
    @BindView(R.id.tv_repayAmount)
    TextView tvRepayAmount;
    @BindView(R.id.tv_repayAmount2)
    TextView tvRepayAmount2;
    @BindView(R.id.et_money)
    EditText et_money;
    private MyAlertDialog myAlertDialog;

    private boolean isRun = false;//执行金额格式化UI操作的flag
    private static final int DECIMAL_DIGITS = 2;


    @Override
    public int getLayoutId() {
        return R.layout.activity_repay;
    }

    @Override
    public void init() {
        getBaseLayout().setTitle("还款");
        // The QR images stay unclickable until their picture has loaded, so a tap can never save
        // an empty image.
        ivWx.setClickable(false);
        ivZfb.setClickable(false);

        et_money.setFilters(new InputFilter[] {lengthfilter});
        et_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //输入中

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //内容变化

                String money = et_money.getText().toString();
                // Short or unfinished decimals such as "12", "5." or "3.0" are left alone, because
                // formatting them would drop the trailing dot or zero the user is still typing.
                if (money.length() >= 3 && !money.endsWith(".") && !money.endsWith(".0") && !money.endsWith(".00")) {//会因小数点而出现bug（删除小数点，小数点后面的数会逗号逗号隔开）

                    // setText below fires onTextChanged again; the flag makes that nested call
                    // return at once and resets it, so each edit is formatted once and there is no
                    // endless loop.
                    if (isRun) {
                        isRun = false;
                        return;
                    }
                    isRun = true;

                    // Example: "1234567.5" becomes "1,234,567.5", and "0.5" keeps its leading zero.
                    money = formatData(money, "###,###,###,##0.##");
                    et_money.setText(money);
                    et_money.setSelection(money.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                //最终数值

            }
        });
        // Starts the card-info load; handleLoadingError repeats this same call as a retry.
        mPresenter.getBankCardInfo(true);
    }

    InputFilter lengthfilter = new InputFilter() {

        // Allows at most DECIMAL_DIGITS digits after the dot. It counts the digits already after
        // the dot in dest when the insert is after the dot. Example: dest "12.34" gives diff 1, so a
        // one-character insert at the end is cut to nothing, while one before the dot is kept.
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                   int dstart, int dend) {
            // An empty source means a deletion, which is always allowed unchanged.
            if("".equals(source.toString())){
                return null;
            }
            String dValue = dest.toString();
            String[] splitArray = dValue.split("\\.");
            // Only applies when dest already has a dot and the insert lands after it; with no dot,
            // split gives one element and any digit count before the dot is allowed.
            if(splitArray.length>1 && dstart>dValue.indexOf(".")){
                String dotValue = splitArray[1];
                int diff =dotValue.length()+1-DECIMAL_DIGITS;
                if(diff > 0){
                    return source.subSequence(start, end-diff);
                }
            }
            return null;
        }
    };



    //按DecimalFormat模式格式化数字
    public String formatData(String money, String matchRegx) {
        // Example: "1,234,5" becomes "12345", which then formats to "12,345".
        money = money.replaceAll(",", "");//不加这一句，加入分隔符后，下一次格式化时，原来的分隔符不会被替换掉
        // Throws NumberFormatException if the text is not a number after the commas are removed.
        Double d = new Double(money);
        DecimalFormat df = new DecimalFormat();
        // The pattern groups by threes, keeps at least one integer digit and at most two fraction
        // digits, dropping trailing fraction zeros.
        df.applyPattern(matchRegx);
        return df.format(d);
    }

    public void downLoadImage(String imageUrl, int qrCodeType) {

        // A new dialog is built on each tap and stored in the field, which showSDialog later
        // reuses, so downLoadImage must run before showSDialog.
        myAlertDialog = new MyAlertDialog(RepayActivity.this, MyAlertDialog.SINGLETYPE);
        String appName = "支付宝";
        // Type 1 is WeChat; any other value, including the 2 passed for Alipay, is labelled
        // Alipay.
        if (qrCodeType == 1) {
            appName = "微信";
        }
        myAlertDialog.setTitleText("提示")
                .setContentText("是否将"+appName+"二维码保存到系统相册？")
                .setLongButtonText("保存")
                .setLongButtonClickListener(() -> {
                    myAlertDialog.dismiss();
                    showLoadingDialog();
                    // asBitmap decodes the image as a Bitmap so it can be written to the gallery;
                    // the loading dialog is hidden on both success and failure, but only success
                    // shows a toast.
                    Glide.with(this).load(imageUrl).asBitmap().into(new SimpleTarget<Bitmap>() {
                        @Override

                        public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                            ApkUtils.saveImageToGallery(getContext(), bitmap);
                            dissMissLoadingDialog();
                            ToastUtils.showToast(getContext(), "二维码保存成功，请扫码支付");
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            dissMissLoadingDialog();
                        }
                    });

                })
                .show();


    }

    public void showSDialog(String qcodeName, int qrCodeType) {
        myAlertDialog.setTitleText("提示")
                .setContentText("图片保存成功，是否打开" + qcodeName + "扫码？")
                .setLongButtonText("打开" + qcodeName)
                .setLongButtonClickListener(() -> {
                    // Uses the same type codes as downLoadImage: 1 opens WeChat, anything else
                    // opens Alipay.
                    if (qrCodeType == 1) {//openWx
                        openWxScan();
                    } else {
                        openZfbScan();
                    }
                    myAlertDialog.dismiss();
                })
                .show();
    }

    // 打开微信扫一扫界面
    public void openWxScan() {
        try {
            Intent intent = new Intent("android.intent.action.MAIN");
            intent.addCategory("android.intent.action.MAIN");
            // An explicit component targets WeChat's scanner screen directly; if WeChat is not
            // installed, startActivity throws and the catch shows the toast.
            ComponentName cn = new ComponentName("com.tencent.mm",
                    "com.tencent.mm.plugin.scanner.ui.BaseScanUI");
            intent.setComponent(cn);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "无法跳转到微信，请检查您是否安装了微信",
                    Toast.LENGTH_SHORT).show();
        }
    }

    // 通过URL Scheme打开支付宝 跳转到扫一扫界面
    public void openZfbScan() {
        try {
            // Launches through Alipay's URL scheme; with no app to handle it, startActivity throws
            // and the catch shows the toast.
            Uri uri = Uri
                    .parse("alipayqr://platformapi/startapp?saId=10000007");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            this.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(this, "无法跳转到支付宝，请检查您是否安装了支付宝",
                    Toast.LENGTH_SHORT).show();
        }
    }


    @OnClick({R.id.bt_recharge, R.id.iv_zfb, R.id.iv_wx})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_recharge:
                mPresenter.repay();
                break;
            case R.id.iv_zfb:
                // The type codes here must match the checks in downLoadImage and showSDialog: 2
                // for Alipay, 1 for WeChat.
                downLoadImage(mPresenter.getAlipayUrl(), 2);
                break;
            case R.id.iv_wx:
                downLoadImage(mPresenter.getWinxinUrl(), 1);
                break;
        }
    }

    @Override
    public void setBankCardInfo(String bankCardName, String bankCardNumber, int bankIcon, String balance, String repayAmount) {
        ivBank.setImageResource(bankIcon);
        // Example: name "ICBC" and number "1234" show as "ICBC   尾号1234".
        tvBankName.setText(bankCardName + "   尾号" + bankCardNumber);
        tvBalance.setText(balance);
        tvRepayAmount.setText("应还：" + repayAmount);
        tvRepayAmount2.setText(repayAmount + "元");

    }

    @Override
    public String getRepayMoney() {
        // Removes the grouping commas added by the text watcher, so "1,234.5" is returned as
        // "1234.5".
        return et_money.getText().toString().replaceAll(",","").trim();
    }

    @Override
    public void setEdittextMoney(String restAmount) {
        // setText fires the text watcher, so a value such as "1234.5" is shown as "1,234.5".
        et_money.setText(restAmount);

    }

    @Override
    public void showAlipayPicture(String imagePath) {
        // Glide caches by URL, so the random five-character query makes each call a new URL and
        // forces a fresh download.
        String url = imagePath + "?a=" + RandomUtil.getRandom(5);//防止图片变不过来

        Glide.with(this)
                .load(url)
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        ivZfb.setImageDrawable(resource);
                        // Clickability is granted only in the success callback; if loading fails,
                        // the image stays untappable.
                        ivZfb.setClickable(true);
                    }
                });


    }

    @Override
    public void showWeixinPicture(String imagePath) {

        // Same random query as in showAlipayPicture, so a changed WeChat code is fetched instead
        // of served from cache.
        String url = imagePath + "?a=" + RandomUtil.getRandom(5);//防止图片变不过来

        Glide.with(this)
                .load(url)
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        ivWx.setImageDrawable(resource);
                        // Only a successful load makes the WeChat image tappable, which keeps
                        // onClick from saving a missing picture.
                        ivWx.setClickable(true);

                    }
                });

    }


    @Override
    public void handleLoadingError() {
        // Retries by requesting the bank card info again; init has already set up the amount field.
        mPresenter.getBankCardInfo(true);
    }
}
