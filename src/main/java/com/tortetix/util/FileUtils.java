/*
 * Static helpers that move bytes between the network, app assets, files, directories and memory,
 * plus small array and string helpers. Every public method first asks the Robust PatchProxy
 * whether a replacement is registered in changeQuickRedirect under that method's own number; when
 * there is one, the dispatched result is returned and the local body never runs. The stream
 * methods share one pattern: read into a fixed buffer in a loop, write each chunk, then close in a
 * finally block. downloadFile, File2byte and saveJPGFile report failure by returning null.
 * copyAssetsToFilesDir, saveToken and String2File swallow their errors, and the remaining file
 * methods declare IOException and let it reach the caller.
 */
package com.tortetix.util;

import android.content.Context;
import android.os.Environment;

import com.megvii.livenesslib.util.Constant;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tortetix.application.Config;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class FileUtils {

    /**
     * Shared by every method below as the redirect object handed to PatchProxy; each method
     * identifies itself by a distinct number from 1112 to 1126.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 下载APK到sdcard目录
     *
     * @param url
     * @return 下载包的存放路径
     */
    public static String downloadFile(String url) {
        // Patch gate: if PatchProxy reports support for id 1112, the patch's return value is used
        // and nothing below runs.
        if (PatchProxy.isSupport(new Object[]{url}, null, changeQuickRedirect, true, 1112, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{url}, null, changeQuickRedirect, true, 1112, new Class[]{String.class}, String.class);
        }
        HttpURLConnection urlConnection = null;
        InputStream in = null;
        FileOutputStream out = null;
        // The cache file has one fixed name in the external storage root, so every call reuses or
        // replaces the same file; that is what lets the length match below skip a repeat download.
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "patch_signed_7zip.apk");
        LogUtils.i("patcher", "download url is " + url);
        LogUtils.i("patcher", "download apk cache at " + file.getAbsolutePath());
        File dir = file.getParentFile();
        if (!dir.exists()) {
            dir.mkdirs();
        }

        try {
            URL urlObject = new URL(url);
            urlConnection = (HttpURLConnection) urlObject.openConnection();
            // Connect and read each give up after 20000 ms; a timeout surfaces as an exception, is
            // caught below, and the method returns null.
            urlConnection.setConnectTimeout(20000);
            urlConnection.setReadTimeout(20000);
            LogUtils.i("patcher", "download status code: " + urlConnection.getResponseCode());

            // Any status other than 200 skips the download and falls through to return null.
            if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                // might be -1: server did not report the length
                int fileLength = urlConnection.getContentLength();
                // cache apk to sdcard
                if (file.exists()) {
                    // cached patch apk size equals to download size, don't download again
                    if (fileLength == file.length()) {
                        // download completed.
                        return file.getAbsolutePath();
                    } else {
                        // Only an exact length match returns the cached file early. Example: the
                        // server reports -1 (length unknown); no file has length -1, so in that
                        // case the cached file is always deleted and fetched again.
                        file.delete();
                    }
                }
                // The file starts empty either way, because FileOutputStream with append false
                // also truncates it.
                file.createNewFile();
                // download the file
                in = urlConnection.getInputStream();
                out = new FileOutputStream(file, false);
                byte[] buffer = new byte[4 * 1024];
                int len;
                int allLen = 0;
                // Copies in 4 KB chunks straight to disk. A partial file left by an exception is
                // shorter than the full download, so a later call deletes and re-fetches it when
                // the server reports the full length.
                while ((len = in.read(buffer)) > 0) {
                    out.write(buffer, 0, len);
                    allLen += len;
                }
                LogUtils.i("patcher", "download success");
                return file.getAbsolutePath();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on every exit, including the cached-file return, so the connection is always
            // released; streams are closed only if they were opened.
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached after a non-200 response or a caught exception.
        return null;
    }

    /**
     * 复制文件
     *
     * @param source
     * @param target
     * @throws IOException
     */
    public static void copyFile(File source, File target) throws IOException {
        if (PatchProxy.isSupport(new Object[]{source, target}, null, changeQuickRedirect, true, 1113, new Class[]{File.class, File.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{source, target}, null, changeQuickRedirect, true, 1113, new Class[]{File.class, File.class}, Void.TYPE);
            return;
        }
        BufferedInputStream bfis = null;
        BufferedOutputStream bfos = null;
        try {
            // The target is opened without append, so existing content is replaced; if the target
            // cannot be opened, the already-open source is still closed in finally.
            bfis = new BufferedInputStream(new FileInputStream(source));
            bfos = new BufferedOutputStream(new FileOutputStream(target));
            // 5 KB buffer; read returns -1 at end of file, which ends the loop. Example: a
            // 12000-byte file is copied as 5120, 5120 and 1760 bytes.
            byte[] b = new byte[5 * 1024];
            int len = 0;
            while ((len = bfis.read(b)) != -1) {
                bfos.write(b, 0, len);
            }
            bfos.flush();
        } finally {
            if (bfis != null) {
                bfis.close();
            }
            if (bfos != null) {
                bfos.close();
            }
        }
    }

    /**
     * 拷贝文件流
     *
     * @param bfis
     * @param target
     * @throws IOException
     */
    public static void copyFileByIO(InputStream bfis, File target) throws IOException {
        if (PatchProxy.isSupport(new Object[]{bfis, target}, null, changeQuickRedirect, true, 1114, new Class[]{InputStream.class, File.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bfis, target}, null, changeQuickRedirect, true, 1114, new Class[]{InputStream.class, File.class}, Void.TYPE);
            return;
        }
        BufferedOutputStream bfos = null;
        try {
            // Ownership of the passed stream moves here: it is closed in finally whether the copy
            // succeeds or fails, so callers must not reuse it.
            bfos = new BufferedOutputStream(new FileOutputStream(target));
            byte[] b = new byte[5 * 1024];
            int len = 0;
            while ((len = bfis.read(b)) != -1) {
                bfos.write(b, 0, len);
            }
            bfos.flush();
        } finally {
            if (bfis != null) {
                bfis.close();
            }
            if (bfos != null) {
                bfos.close();
            }
        }
    }

    /**
     * 把assets下的文件复制到-->data/data/包名/files目录
     */
    public static void copyAssetsToFilesDir(Context mContext, String fileName) {
        if (PatchProxy.isSupport(new Object[]{mContext, fileName}, null, changeQuickRedirect, true, 1115, new Class[]{Context.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{mContext, fileName}, null, changeQuickRedirect, true, 1115, new Class[]{Context.class, String.class}, Void.TYPE);
            return;
        }
        try {
            // 1.打开assets下的文件
            InputStream bfis = mContext.getAssets().open(fileName);

            // 2.目标文件--->/data/data/包名/files/文件名
            File fileDir = mContext.getFilesDir();
            // The target path is the files directory joined with the asset name, so the asset's
            // relative name is kept under filesDir.
            File targetFile = new File(fileDir.getAbsolutePath() + "/" + fileName);

            // 3.把数据阅读流写到目标文件targetFile
            copyFileByIO(bfis, targetFile);
        } catch (Exception e) {
            // A missing asset or a write error is only printed; the caller gets no signal that the
            // copy failed.
            e.printStackTrace();
        }
    }

    /**
     * 复制文件夹
     *
     * @param sPath,stDir 源文件路径，目标文件路径
     * @throws IOException
     */
    public static void copyDirectiory(String sPath, String stDir) throws IOException {
        if (PatchProxy.isSupport(new Object[]{sPath, stDir}, null, changeQuickRedirect, true, 1116, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{sPath, stDir}, null, changeQuickRedirect, true, 1116, new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        (new File(stDir)).mkdirs();
        // listFiles returns null when sPath is not a readable directory, so sPath must name an
        // existing directory. The target is created first with mkdirs, which leaves an existing
        // directory as it is.
        File[] file = (new File(sPath)).listFiles();
        for (int i = 0; i < file.length; i++) {
            // Plain files go through copyFile, replacing same-named files in the target.
            if (file[i].isFile()) {
                File sourceFile = file[i];
                File targetFile = new File(new File(stDir).getAbsolutePath()
                        + File.separator + file[i].getName());
                copyFile(sourceFile, targetFile);
            }
            if (file[i].isDirectory()) {
                // Subdirectories recurse with paths built by string joining, so the whole tree is
                // mirrored depth-first.
                String sourceDir = sPath + "/" + file[i].getName();
                String Dir = stDir + "/" + file[i].getName();
                copyDirectiory(sourceDir, Dir);
            }
        }
    }

    /**
     * 清空文件夹（空文件夹则删除）
     *
     * @param Path
     * @throws IOException
     */
    public static void del(String Path) throws IOException {
        if (PatchProxy.isSupport(new Object[]{Path}, null, changeQuickRedirect, true, 1117, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Path}, null, changeQuickRedirect, true, 1117, new Class[]{String.class}, Void.TYPE);
            return;
        }
        File dirFile = new File(Path);
        // Missing paths and plain files are ignored without error.
        if (!dirFile.exists()) {
            return;
        }
        if (!dirFile.isDirectory()) {
            return;
        }
        File[] fileList;
        // An already empty directory is removed itself; a non-empty one is kept, and only its
        // contents are removed.
        if (dirFile.listFiles().length == 0) {
            dirFile.delete();
        } else {
            fileList = dirFile.listFiles();
            int len = dirFile.listFiles().length;
            for (int j = 0; j < len; j++) {
                // Subdirectories are emptied first because File.delete fails on a non-empty
                // directory; the delete after it then removes the emptied child. Example: dir
                // holding a.txt and sub/b.txt ends as an empty dir that still exists.
                if (fileList[j].isDirectory()) {
                    del(fileList[j].getAbsolutePath());
                }
                fileList[j].delete();
            }
        }


    }

    /**
     * 把文件内容读出为byte[]
     *
     * @param strFilePath
     * @return
     * @throws IOException
     */
    public static byte[] readFileToBytes(String strFilePath) throws IOException {
        if (PatchProxy.isSupport(new Object[]{strFilePath}, null, changeQuickRedirect, true, 1118, new Class[]{String.class}, byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[]{strFilePath}, null, changeQuickRedirect, true, 1118, new Class[]{String.class}, byte[].class);
        }
        InputStream in = null;
        // 打开file对应的阅读流
        File file = new File(strFilePath);
        try {
            in = new FileInputStream(file);
            // 创建一个byte数组，准备读取文件内容
            byte[] b = new byte[(int) file.length()];
            // The array is sized from file.length() cast to int and filled by a single read call;
            // a zero-length file yields an empty array.
            in.read(b);
            return b;
        } finally {
            if (in != null) {
                in.close();
            }
        }
    }

    /**
     * Writes the whole array to target, replacing any existing content; the stream is closed in
     * finally and IOException reaches the caller.
     */
    public static void byteToFile(byte[] data, String target) throws IOException {
        if (PatchProxy.isSupport(new Object[]{data, target}, null, changeQuickRedirect, true, 1119, new Class[]{byte[].class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data, target}, null, changeQuickRedirect, true, 1119, new Class[]{byte[].class, String.class}, Void.TYPE);
            return;
        }
        OutputStream oi = null;
        try {
            oi = new FileOutputStream(new File(target));
            oi.write(data);

            oi.flush();
        } finally {
            if (oi != null) {
                oi.close();
            }
        }
    }

    /**
     * 判断字符串是否为空
     *
     * @param str 需要判断的字符串
     * @return true:为空，返回true
     * false:不为空，返回false
     */
    public static boolean strIsNull(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, 1120, new Class[]{String.class}, Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, 1120, new Class[]{String.class}, Boolean.TYPE);
        }
        // Example: null and "" give true, while " " gives false, because only the exact empty
        // string counts.
        boolean val = true;
        if (str != null && !str.equals("")) {
            val = false;
        }
        return val;
    }

    /**
     * 把数组按指定大小拆分
     *
     * @param resp  原数组
     * @param limit 每组个数
     */
    public static List<List<Object>> splitAry(Object[] resp, int limit) {
        if (PatchProxy.isSupport(new Object[]{resp, new Integer(limit)}, null, changeQuickRedirect, true, 1121, new Class[]{Object[].class, Integer.TYPE}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{resp, new Integer(limit)}, null, changeQuickRedirect, true, 1121, new Class[]{Object[].class, Integer.TYPE}, List.class);
        }

        List<List<Object>> subAryList = new ArrayList<List<Object>>();

        // The group count is the ceiling of len/limit. Example: len 10, limit 3: 10 % 3 = 1, so
        // size = 10/3 + 1 = 4 groups holding indices 0-2, 3-5, 6-8 and 9. A limit of 0 throws
        // ArithmeticException, and an empty array gives an empty list.
        int len = resp.length;
        int size = limit;//按limit的个数将原数组划分为(len-len%size(求余运算))/size(求除法)组
        if (len % size == 0) {//判断是否能被整除，可以组数则为 len/size
            size = len / size;
        } else {
            size = len / size + 1;
        }

        int index = 0;
        for (int i = 0; i < size; i++) {
            // Each group starts at i*limit and stops after limit items or at the array end, so
            // only the last group can be short.
            index = i * limit;
            List<Object> list = new ArrayList<Object>();

            int j = 0;
            while (j < limit && index < resp.length) {
                list.add(resp[index++]);
                j++;
            }
            subAryList.add(list);
        }
        return subAryList;
    }

    /**
     * 把数组元素用空格串联成字符串 eg:"a"+" "+"b"+" "+"c"...
     *
     * @param comst
     * @return
     */
    public static String ArrayToString(Object[] comst) {
        if (PatchProxy.isSupport(new Object[]{comst}, null, changeQuickRedirect, true, 1122, new Class[]{Object[].class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{comst}, null, changeQuickRedirect, true, 1122, new Class[]{Object[].class}, String.class);
        }
        // Each element is cast to String, so a non-String element throws ClassCastException, while
        // a null element becomes the text null. Example: {"a","b"} builds " a b".
        String rescom = "";
        for (Object object : comst) {
            rescom += " " + (String) object;
        }
        // trim drops the leading space, giving "a b"; it also strips whitespace at the outer ends
        // of the first and last elements, and an empty array gives "".
        return rescom.trim();
    }

    /**
     * 写入文件
     *
     * @param tokenString
     * @param tokenType
     */
    public static void saveToken(String tokenString, String tokenType) {
        if (PatchProxy.isSupport(new Object[]{tokenString, tokenType}, null, changeQuickRedirect, true, 1123, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tokenString, tokenType}, null, changeQuickRedirect, true, 1123, new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        try {
            // tokenType is the file name under ddsb/res/cache in external storage; missing parent
            // folders are created first.
            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/ddsb/res/cache/" + tokenType);
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            // Append false replaces the previous token, and getBytes uses the platform default
            // charset. IOExceptions are printed and dropped.
            FileOutputStream fos = new FileOutputStream(file, false);
            fos.write(tokenString.getBytes());
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // 根据文件路径转换为二进制
    public static byte[] File2byte(String path) {
        if (PatchProxy.isSupport(new Object[]{path}, null, changeQuickRedirect, true, 1124, new Class[]{String.class}, byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[]{path}, null, changeQuickRedirect, true, 1124, new Class[]{String.class}, byte[].class);
        }
        // Stays null if the file cannot be opened or read, so null is the failure result.
        byte[] buffer = null;
        try {
            File file = new File(path);
            FileInputStream fis = new FileInputStream(file);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // Reads in 1 KB chunks into a growing in-memory buffer, so the file length is not
            // needed in advance.
            byte[] b = new byte[1024];
            int n;
            while ((n = fis.read(b)) != -1) {
                bos.write(b, 0, n);
            }
            fis.close();
            bos.close();
            buffer = bos.toByteArray();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return buffer;
    }

    /**
     * Writes result to aa.txt appended to Config.filePath, replacing old content. Any exception,
     * such as createNewFile failing on a missing folder, is silently ignored.
     */
    public static void String2File(String result) {
        if (PatchProxy.isSupport(new Object[]{result}, null, changeQuickRedirect, true, 1125, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{result}, null, changeQuickRedirect, true, 1125, new Class[]{String.class}, Void.TYPE);
            return;
        }
        File temp = new File(Config.filePath + "aa.txt");
        try {
            if (!temp.exists()) {
                temp.createNewFile();
            }
            byte[] bytes = result.getBytes();
            int b = bytes.length; //是字节的长度，不是字符串的长度
            FileOutputStream fos = new FileOutputStream(temp);
            fos.write(bytes, 0, b);
            fos.close();
        } catch (Exception e) {
        }
    }

    /**
     * 存储jpg图片
     *
     * @param mContext
     * @param data     byte[] data
     * @return path
     */
    public static String saveJPGFile(Context mContext, byte[] data, String tag) {
        if (PatchProxy.isSupport(new Object[]{mContext, data, tag}, null, changeQuickRedirect, true, 1126, new Class[]{Context.class, byte[].class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{mContext, data, tag}, null, changeQuickRedirect, true, 1126, new Class[]{Context.class, byte[].class, String.class}, String.class);
        }
        // Null data returns null before any folder is touched.
        if (data == null) {
            return null;
        }
        // Images go into an app-specific external folder named by Constant.cacheImage; if it is
        // missing and cannot be created, null is returned.
        File mediaStorageDir = mContext.getExternalFilesDir(Constant.cacheImage);
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                return null;
            }
        }
        FileOutputStream fos = null;
        BufferedOutputStream bos = null;
        try {
            // The name is the millisecond time followed directly by a random number below 1000000,
            // then _tag.jpg. Example: time 1700, random 42 and tag face give 170042_face.jpg.
            String filename = "" + System.currentTimeMillis() + new Random().nextInt(1000000) + "_" + tag + ".jpg";
            fos = new FileOutputStream(mediaStorageDir + "/" + filename);
            bos = new BufferedOutputStream(fos);
            bos.write(data);
            // The path is returned from inside try, but finally still closes bos and then fos, and
            // closing bos flushes the data first. Any exception leads to the null at the end.
            return mediaStorageDir.getAbsolutePath() + "/" + filename;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }


}
