package com.tortetix.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 金额格式与图片保存
 */
public class ApkUtils {

    public static String formatMoney(double money) {
        return StringUtils.formatMoney(money);
    }

    /**
     * 把图片存进系统相册目录并通知相册
     */
    public static void saveImageToGallery(Context context, Bitmap bitmap) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Named by the current millisecond, so two saves within the same millisecond overwrite
        // each other.
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try {
            dir.mkdirs();
            FileOutputStream out = new FileOutputStream(file);
            // JPEG at quality 100, which drops any transparency.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
            // The scan broadcast makes the new file appear in the gallery without waiting for a
            // media rescan.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast(context, "图片保存失败");
        }
    }
}
