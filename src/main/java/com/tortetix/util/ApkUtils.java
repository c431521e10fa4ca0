package com.tortetix.util;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.OutputStream;

/**
 * 金额格式与图片保存
 */
public class ApkUtils {

    public static String formatMoney(double money) {
        return StringUtils.formatMoney(money);
    }

    /**
     * 把图片存进相册
     */
    public static void saveImageToGallery(Context context, Bitmap bitmap) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        try {
            Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            OutputStream out = context.getContentResolver().openOutputStream(uri);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
            ToastUtils.showToast(context, "图片已保存到相册");
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast(context, "图片保存失败");
        }
    }
}
