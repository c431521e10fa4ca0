/*
 * Feeds Robust hot-patching with a patch source and logs its callbacks. fetchPatchList asks the
 * server whether an update number newer than the stored one exists for this app version.
 * ensurePatchExist downloads that patch into Config.filePath, and verifyPatch copies the file at
 * the patch's local path into the cache dir. onPatchApplied then saves the number so the same
 * update is not offered again. The fields file and patchHashCode carry state between these calls,
 * so one instance must handle the whole sequence. Every method first lets PatchProxy forward the
 * call to a loaded patch.
 */
package com.tortetix.ui.robust;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.Patch;
import com.meituan.robust.PatchManipulate;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.RobustApkHashUtils;
import com.meituan.robust.RobustCallBack;
import com.tortetix.application.Config;
import com.tortetix.application.MyApplication;
import com.tortetix.bean.PatchUpdateBean;
import com.tortetix.util.AppInfoUtil;
import com.tortetix.util.LogUtils;
import com.tortetix.util.SPUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

public class PatchManipulateImp extends PatchManipulate implements RobustCallBack {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The downloaded file, set by ensurePatchExist; onPatchApplied deletes it after a successful
     * apply.
     */
    private File file;
    /**
     * Update number chosen by fetchPatchList; it is persisted under "patchCode" only when
     * onPatchApplied reports success.
     */
    private int patchHashCode;
    private Response response;

    @Override
    public List<Patch> fetchPatchList(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 884, new Class[]{Context.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, 884, new Class[]{Context.class}, List.class);
        }
        // The APK hash is only logged here; it plays no part in the update check.
        String robustApkHash = RobustApkHashUtils.readRobustApkHash(context);
        Log.w("robust", "robustApkHash :" + robustApkHash);
        // Update number of the last applied patch, compared below with the server's
        // normalUpdateNo.
        int patchHashCode = SPUtil.getInt(MyApplication.context, "patchCode");
        List<Patch> patches = null;
        try {
            // execute() is a blocking call, so this method must run off the main thread.
            Response response = OkHttpUtils.post()
                    .url("https://api.lender.example/app/v1/anon/about/updateAndroidPatch")
                    .addParams("versionCode", AppInfoUtil.getVersionCode(context))
                    .build().execute();
            if (response.code() == 200) {
                PatchUpdateBean updateBean = new Gson().fromJson(response.body().string(), PatchUpdateBean.class);
                // No patch if the reply is unparsable, code is not 1, object is missing, or the
                // number matches the stored one. Example: stored 3 and server 4 gives a patch;
                // stored 3 and server 3 does not.
                if (updateBean == null || updateBean.code != 1 || updateBean.object == null || patchHashCode == updateBean.object.normalUpdateNo) {
                    LogUtils.i("wangyu", "不需要更新");
                } else {
                    LogUtils.i("wangyu", "需要补丁更新");
                    // Remembered so onPatchApplied can store it once the patch has taken effect.
                    this.patchHashCode = updateBean.object.normalUpdateNo;
                    Patch patch = new Patch();
                    patch.setName("patch.jar");
                    patch.setUrl(updateBean.object.downloadUrl);
                    // Robust loads this class from the patch jar to learn which classes are
                    // patched, so the name must match the package the patch was built for.
                    patch.setPatchesInfoImplClassFullName(context.getPackageName() + ".PatchesInfoImpl");
                    patches = new ArrayList<>();
                    patches.add(patch);
                    // A single-patch list is returned only here; every other path returns null.
                    return patches;
                }
            } else {
                // A non-200 response is closed without reading its body.
                response.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return patches;
    }

    @Override
    public boolean verifyPatch(Context context, Patch patch) {
        if (PatchProxy.isSupport(new Object[]{context, patch}, this, changeQuickRedirect, false, 885, new Class[]{Context.class, Patch.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{context, patch}, this, changeQuickRedirect, false, 885, new Class[]{Context.class, Patch.class}, Boolean.TYPE)).booleanValue();
        }
        // The copy target is cache/robust/patch; its parent folders are created by copy.
        patch.setTempPath(context.getCacheDir() + File.separator + "robust" + File.separator + "patch");
        try {
            copy(patch.getLocalPath(), patch.getTempPath());
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // A failed copy is rethrown as an unchecked error instead of returning false.
            throw new RuntimeException("copy source patch to local patch error, no patch execute in path " + patch.getTempPath());
        }
    }

    /**
     * Copies sourceFile to targetFile in 1 KB chunks, creating missing parent folders and
     * overwriting the target. A missing source throws RuntimeException. The output stream is
     * closed before the input stream, and both close even if a read or write throws.
     */
    public void copy(String sourceFile, String targetFile) throws IOException {
        if (PatchProxy.isSupport(new Object[]{sourceFile, targetFile}, this, changeQuickRedirect, false, 886, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{sourceFile, targetFile}, this, changeQuickRedirect, false, 886, new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        File source = new File(sourceFile);
        if (source.exists()) {
            File target = new File(targetFile);
            if (!target.getParentFile().exists()) {
                target.getParentFile().mkdirs();
            }
            InputStream fileInputStream = new FileInputStream(source);
            try {
                OutputStream fileOutputStream = new FileOutputStream(target);
                try {
                    byte[] buffer = new byte[1024];
                    while (true) {
                        int read = fileInputStream.read(buffer);
                        // read returns -1 at end of stream; a zero-length read also ends the loop.
                        if (read <= 0) {
                            break;
                        }
                        fileOutputStream.write(buffer, 0, read);
                    }
                } finally {
                    fileOutputStream.close();
                }
            } finally {
                fileInputStream.close();
            }
        } else {
            throw new RuntimeException("source patch does not exist ");
        }
    }

    @Override
    public boolean ensurePatchExist(Patch patch) {
        if (PatchProxy.isSupport(new Object[]{patch}, this, changeQuickRedirect, false, 887, new Class[]{Patch.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{patch}, this, changeQuickRedirect, false, 887, new Class[]{Patch.class}, Boolean.TYPE)).booleanValue();
        }
        // Downloads the patch URL into Config.filePath under the patch's name. It returns false on
        // a non-200 status or any exception and true otherwise; the connection and both streams
        // are closed in every case.
        HttpURLConnection httpConnection = null;
        FileOutputStream fos = null;
        InputStream inputStream = null;
        LogUtils.i("wangyu", "开始下载");
        String url = patch.getUrl();
        // Stored in the field so onPatchApplied can later delete this same file.
        file = new File(Config.filePath, patch.getName());
        File parentFile = file.getParentFile();
        if (!parentFile.exists()) {
            parentFile.mkdirs();
        }
        try {
            httpConnection = (HttpURLConnection) new URL(url).openConnection();
            // Connect and read each give up after 20 seconds, and the exception path then returns
            // false.
            httpConnection.setConnectTimeout(20000);
            httpConnection.setReadTimeout(20000);
            Log.d("wangyu", "download status code: " + httpConnection.getResponseCode());
            if (httpConnection.getResponseCode() != 200) {
                return false;
            }
            int contentLength = httpConnection.getContentLength();
            // Size in MB, for example 2097152 bytes logs 2.0; getContentLength returns -1 when the
            // server sends no length.
            LogUtils.i("wangyu", "总大小：" + contentLength / 1024.0d / 1024.0d);
            // Any earlier file is removed so each download starts from an empty file.
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            inputStream = httpConnection.getInputStream();
            fos = new FileOutputStream(file, false);
            byte[] buffer = new byte[4096];
            int currentSize = 0;
            while (true) {
                int read = inputStream.read(buffer);
                if (read <= 0) {
                    break;
                }
                fos.write(buffer, 0, read);
                currentSize += read;
                // download progress as a fraction of the content length
                LogUtils.i("wangyu", "" + currentSize * 1.0f / contentLength);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (httpConnection != null) {
                httpConnection.disconnect();
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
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
        // The local path is set only after a complete download.
        patch.setLocalPath(Config.filePath + "patch");
        return true;
    }

    @Override
    public void onPatchListFetched(boolean result, boolean isNet, List<Patch> patches) {
        if (PatchProxy.isSupport(new Object[]{new Byte(result ? (byte) 1 : (byte) 0), new Byte(isNet ? (byte) 1 : (byte) 0), patches}, this, changeQuickRedirect, false, 888, new Class[]{Boolean.TYPE, Boolean.TYPE, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(result ? (byte) 1 : (byte) 0), new Byte(isNet ? (byte) 1 : (byte) 0), patches}, this, changeQuickRedirect, false, 888, new Class[]{Boolean.TYPE, Boolean.TYPE, List.class}, Void.TYPE);
            return;
        }
        LogUtils.i("robust", " robust arrived in onPatchListFetched " + result);
    }

    @Override
    public void onPatchFetched(boolean result, boolean isNet, Patch patch) {
        if (PatchProxy.isSupport(new Object[]{new Byte(result ? (byte) 1 : (byte) 0), new Byte(isNet ? (byte) 1 : (byte) 0), patch}, this, changeQuickRedirect, false, 889, new Class[]{Boolean.TYPE, Boolean.TYPE, Patch.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(result ? (byte) 1 : (byte) 0), new Byte(isNet ? (byte) 1 : (byte) 0), patch}, this, changeQuickRedirect, false, 889, new Class[]{Boolean.TYPE, Boolean.TYPE, Patch.class}, Void.TYPE);
            return;
        }
        LogUtils.i("robust", " robust arrived in onPatchFetched " + result);
    }

    @Override
    public void onPatchApplied(boolean applied, Patch patch) {
        if (PatchProxy.isSupport(new Object[]{new Byte(applied ? (byte) 1 : (byte) 0), patch}, this, changeQuickRedirect, false, 890, new Class[]{Boolean.TYPE, Patch.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(applied ? (byte) 1 : (byte) 0), patch}, this, changeQuickRedirect, false, 890, new Class[]{Boolean.TYPE, Patch.class}, Void.TYPE);
            return;
        }
        Log.i("robust", " patchApplied: " + applied);
        // The number is stored only when the patch applied and the downloaded file still exists.
        // Otherwise the stored number stays old and the same update is offered on the next fetch.
        if (applied && this.file != null && this.file.exists()) {
            Log.i("robust", "存储patchHashCode" + this.patchHashCode);
            SPUtil.put(MyApplication.context, "patchCode", this.patchHashCode);
            this.file.delete();
        }
    }

    @Override
    public void logNotify(String log, String where) {
        if (PatchProxy.isSupport(new Object[]{log, where}, this, changeQuickRedirect, false, 891, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{log, where}, this, changeQuickRedirect, false, 891, new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        LogUtils.i("robust", " robust arrived in logNotify " + where);
    }

    @Override
    public void exceptionNotify(Throwable throwable, String where) {
        if (PatchProxy.isSupport(new Object[]{throwable, where}, this, changeQuickRedirect, false, 892, new Class[]{Throwable.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{throwable, where}, this, changeQuickRedirect, false, 892, new Class[]{Throwable.class, String.class}, Void.TYPE);
            return;
        }
        throwable.printStackTrace();
        LogUtils.i("robust", " robust arrived in exceptionNotify " + where);
        // String.valueOf turns a null message into the text "null" rather than failing.
        LogUtils.i("robust", String.valueOf(throwable.getMessage()));
    }
}
