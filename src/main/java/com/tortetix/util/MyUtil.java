/*
 * Static Android helpers for building alert dialogs and toasts, copying streams into files,
 * deriving device and installation identifiers, formatting epoch-millisecond dates, computing a
 * Luhn-style card check digit and converting between dp and pixels. Almost every method, and each
 * dialog button listener, first asks PatchProxy.isSupport whether to divert the call. When it
 * agrees, the same arguments, boxed, go to PatchProxy.accessDispatch and its result is returned;
 * otherwise the local body runs. State shared across calls lives in static fields: two reusable
 * Toast slots, the cached installation ID in sID, the UUID string filled by initUUID, and two
 * Random instances. UUID stays null until initUUID has run, and the file-based installation ID is
 * created lazily on the first call to id.
 */
package com.tortetix.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.method.SingleLineTransformationMethod;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.RandomAccessFile;
import java.net.Socket;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.Random;
import java.util.UUID;

/**
 * Final with a private constructor that throws, so it is used only through its static members.
 */
public final class MyUtil {
    public static final int FIRST = 0;
    public static final int SECOND = 1;
    public static final int THIRD = 2;
    public static final int FOUTH = 3;
    public static final int FIFTH = 4;
    /**
     * Index n holds the Chinese numeral for n, covering 0 to 10; an index of 11 or more throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final String[] HANZI_NUMBER = {"〇", "一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};
    /**
     * Read by every PatchProxy call here: static methods pass null as the receiver and true, while
     * the dialog listeners pass themselves and false. Nothing in this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static String TAG = "qmm";
    /**
     * 4098 bytes; copy allocates either this many or ten times as many (40980). The field is
     * public and not final, so changing it resizes every later buffer.
     */
    public static int BUFFER_SIZE = 4096 + 2;
    public static String LOG_FILTER = "";

    public static void log(Object msg) {
    }

    public static void log(String tag, String msg) {
    }

    public static void debug(Object obj) {
    }

    /**
     * Prints only the stack trace of e to standard error; e must be non-null or this throws
     * NullPointerException.
     */
    public static void error(String message, Exception e) {
        // When PatchProxy.isSupport reports support for this call, accessDispatch receives the
        // same arguments and the local body is skipped; the later methods follow this shape with
        // their own argument and return types.
        if (PatchProxy.isSupport(new Object[]{message, e}, null, changeQuickRedirect, true, 1264, new Class[]{String.class, Exception.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message, e}, null, changeQuickRedirect, true, 1264, new Class[]{String.class, Exception.class}, Void.TYPE);
        } else {
            e.printStackTrace();
        }
    }

    /**
     * Feeds getSimNetworkDelayTime only; getUUID draws from the separate random field.
     */
    static Random sRandom = new Random();

    /**
     * Returns min plus the sum of eight uniform draws, each from 0 up to one eighth of the range,
     * so values cluster near the middle rather than spreading evenly, and the result stays below
     * max.
     */
    public static int normalRandom(Random rnd, int min, int max) {
        if (PatchProxy.isSupport(new Object[]{rnd, new Integer(min), new Integer(max)}, null, changeQuickRedirect, true, 1265, new Class[]{Random.class, Integer.TYPE, Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{rnd, new Integer(min), new Integer(max)}, null, changeQuickRedirect, true, 1265, new Class[]{Random.class, Integer.TYPE, Integer.TYPE}, Integer.TYPE)).intValue();
        }
        // The shift truncates, so max minus min must be at least 8; otherwise diff is 0 or
        // negative and nextInt throws IllegalArgumentException. For 100 to 5000, diff = 4900 >> 3
        // = 612.
        int diff = (max - min) >> 3;
        for (int i = 0; i < 8; i++) {
            // min is reused as the running total. With diff 612 each draw is 0 to 611, so the
            // result lies between 100 and 100 + 8 * 611 = 4988, averaging about 100 + 8 * 305.5 =
            // 2544.
            min += rnd.nextInt(diff);
        }
        return min;
    }

    /**
     * 模拟网络延迟时间
     */
    public static int getSimNetworkDelayTime() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 1266, new Class[0], Integer.TYPE))
            return ((Integer) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 1266, new Class[0], Integer.TYPE)).intValue();
        // Through normalRandom this gives a delay between 100 and 4988, clustered around 2544.
        return normalRandom(sRandom, 100, 5000);
    }

    /**
     * Pumps input to output until end of stream. Neither stream is flushed or closed here;
     * cpAssetToSDFile and cpIsToSDFile close both afterwards. A read or write IOException
     * propagates, leaving the bytes already written in output.
     */
    public static void copy(
            InputStream input, OutputStream output, boolean largeBuffer)
            throws IOException {
        // The negated test puts the local copy first; accessDispatch runs only after the block
        // when PatchProxy reports support.
        if (!PatchProxy.isSupport(new Object[]{input, output, new Byte(largeBuffer ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 1267, new Class[]{InputStream.class, OutputStream.class, Boolean.TYPE}, Void.TYPE)) {
            byte[] buf;
            if (largeBuffer) {
                // The large buffer holds 40980 bytes, the small one 4098.
                buf = new byte[BUFFER_SIZE * 10];
            } else {
                buf = new byte[BUFFER_SIZE];
            }

            int n = 0;
            // read returns -1 only at end of stream; a read of 0 bytes writes nothing and loops
            // again.
            while (-1 != (n = input.read(buf))) {
                output.write(buf, 0, n);
            }
            return;
        }
        PatchProxy.accessDispatch(new Object[]{input, output, new Byte(largeBuffer ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 1267, new Class[]{InputStream.class, OutputStream.class, Boolean.TYPE}, Void.TYPE);
    }

    /**
     * A null stream is ignored, and a failing close is printed rather than thrown, so this can run
     * in finally blocks without masking an earlier exception. It also closes a Socket, which is
     * Closeable.
     */
    public static void closeStream(Closeable stream) {
        if (PatchProxy.isSupport(new Object[]{stream}, null, changeQuickRedirect, true, 1268, new Class[]{Closeable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stream}, null, changeQuickRedirect, true, 1268, new Class[]{Closeable.class}, Void.TYPE);
        } else if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static InputStream getResultFromNetByURL() throws IOException {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 1269, new Class[0], InputStream.class)) {
            return (InputStream) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 1269, new Class[0], InputStream.class);
        }
        // Host, port and path are fixed in the code; no parameter changes them.
        URL url = new URL("http://192.168.17.46:8080/docs/main.xml");

        URLConnection uc = url.openConnection();
        // Connecting happens here, so an unreachable server throws IOException from this call. The
        // caller owns and must close the returned stream.
        return uc.getInputStream();
    }

    /**
     * Sends a raw HTTP/1.0 request over a plain socket and returns the socket's input stream,
     * response headers included. The caller must close it. Returns null, with the socket closed,
     * if connecting or writing fails.
     */
    public static InputStream getResultFromNet() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 1270, new Class[0], InputStream.class)) {
            return (InputStream) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 1270, new Class[0], InputStream.class);
        }
        // Declared outside the try so the IOException branch can close a socket that opened before
        // writing failed.
        Socket client = null;
        try {
            client = new Socket("192.168.17.46", 8080);
            OutputStream os = client.getOutputStream();
            OutputStreamWriter ow = new OutputStreamWriter(os);
            BufferedWriter bw = new BufferedWriter(ow);
            // The request line and the blank line are sent without a Host header, and the server's
            // status line and headers arrive at the start of the returned stream.
            bw.write("GET /docs/RELEASE-NOTES.txt HTTP/1.0\n\r");
            bw.write("\n\r");
            bw.flush();
            // Closing the returned stream also closes the socket, so the caller's close releases
            // the connection.
            return client.getInputStream();
        } catch (UnknownHostException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            closeStream(client);
        }
        return null;
    }

    /**
     * Throwing Error also blocks instantiation through reflection.
     */
    private MyUtil() {
        throw new Error("实例化我就是你的错");
    }

    /**
     * Used only by getUUID for its fallback device value.
     */
    static Random random = new Random();

    /**
     * Builds a UUID string from the hashes of ANDROID_ID and the telephony device ID, or returns
     * the installation ID from id when ANDROID_ID is null or empty. The context must supply the
     * telephony service.
     */
    public static String getUUID(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 1271, new Class[]{Context.class}, String.class))
            return (String) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 1271, new Class[]{Context.class}, String.class);
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String tmDevice;
        tmDevice = tm.getDeviceId();
        // With no device ID, or on a product named google_sdk, a random float string stands in, so
        // in those cases each call yields a different UUID.
        if (null == tmDevice || "google_sdk".equals(Build.PRODUCT)) {
            tmDevice = String.valueOf(random.nextFloat());
        }
        final String androidId = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);

        String uuid = "";
        if (TextUtils.isEmpty(androidId)) {
            uuid = MyUtil.id(context);
        } else {
            // Each int hashCode is widened to long with sign extension. For example, hashes -1 and
            // 1 give new UUID(-1L, 1L), printed as ffffffff-ffff-ffff-0000-000000000001.
            UUID deviceUuid = new UUID(androidId.hashCode(), tmDevice.hashCode());
            uuid = deviceUuid.toString();
        }
        return uuid;
    }

    /**
     * Shows a cancelable dialog holding only the message and one 确定 button that dismisses it. The
     * context must be able to host a window, normally an Activity, and the call belongs on the UI
     * thread.
     */
    public static void showMsgDialog(Context context, String msg) {
        if (!PatchProxy.isSupport(new Object[]{context, msg}, null, changeQuickRedirect, true, 1272, new Class[]{Context.class, String.class}, Void.TYPE)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage(msg).setCancelable(true).setPositiveButton("确定",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            // The listener's own PatchProxy call passes the listener itself and
                            // false, where the static methods pass null and true.
                            if (!PatchProxy.isSupport(new Object[]{dialog, new Integer(id)}, this, changeQuickRedirect, false, 1253, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                                dialog.dismiss();
                                return;
                            }
                            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(id)}, this, changeQuickRedirect, false, 1253, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();
            return;
        }
        PatchProxy.accessDispatch(new Object[]{context, msg}, null, changeQuickRedirect, true, 1272, new Class[]{Context.class, String.class}, Void.TYPE);
    }

    /**
     * setCancelable(false) stops the back button from closing the dialog, and the only button
     * forwards its click to ok.
     */
    public static void showDialogWithOkAction(Context context, String msg,
                                              final DialogInterface.OnClickListener ok) {
        if (!PatchProxy.isSupport(new Object[]{context, msg, ok}, null, changeQuickRedirect, true, 1273, new Class[]{Context.class, String.class, DialogInterface.OnClickListener.class}, Void.TYPE)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("提示");
            builder.setMessage(msg).setCancelable(false).setPositiveButton("确定",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            if (!PatchProxy.isSupport(new Object[]{dialog, new Integer(id)}, this, changeQuickRedirect, false, 1256, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                                // ok is captured when the dialog is built but only dereferenced on
                                // click, so a null ok fails at click time with
                                // NullPointerException rather than here.
                                ok.onClick(dialog, id);
                                return;
                            }
                            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(id)}, this, changeQuickRedirect, false, 1256, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();
            return;
        }
        PatchProxy.accessDispatch(new Object[]{context, msg, ok}, null, changeQuickRedirect, true, 1273, new Class[]{Context.class, String.class, DialogInterface.OnClickListener.class}, Void.TYPE);
    }

    /**
     * Title and message both come from string resource IDs. The builder's default of being
     * cancelable is kept, so back or an outside touch closes the dialog without calling either
     * listener.
     */
    public static void showDialogWithOkCancleAction(Context context,
                                                    int titleId, int MsgId, String okStr, String cancleStr,
                                                    final DialogInterface.OnClickListener ok,
                                                    final DialogInterface.OnClickListener cancle) {
        if (!PatchProxy.isSupport(new Object[]{context, new Integer(titleId), new Integer(MsgId), okStr, cancleStr, ok, cancle}, null, changeQuickRedirect, true, 1274, new Class[]{Context.class, Integer.TYPE, Integer.TYPE, String.class, String.class, DialogInterface.OnClickListener.class, DialogInterface.OnClickListener.class}, Void.TYPE)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(titleId);
            builder.setMessage(MsgId).setPositiveButton(okStr,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            if (!PatchProxy.isSupport(new Object[]{dialog, new Integer(id)}, this, changeQuickRedirect, false, 1258, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                                ok.onClick(dialog, id);
                                return;
                            }
                            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(id)}, this, changeQuickRedirect, false, 1258, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                        }
                    }).setNegativeButton(cancleStr,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            if (!PatchProxy.isSupport(new Object[]{dialog, new Integer(id)}, this, changeQuickRedirect, false, 1257, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                                // Runs only for the negative button; closing with back does not
                                // route here.
                                cancle.onClick(dialog, id);
                                return;
                            }
                            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(id)}, this, changeQuickRedirect, false, 1257, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();
            return;
        }
        PatchProxy.accessDispatch(new Object[]{context, new Integer(titleId), new Integer(MsgId), okStr, cancleStr, ok, cancle}, null, changeQuickRedirect, true, 1274, new Class[]{Context.class, Integer.TYPE, Integer.TYPE, String.class, String.class, DialogInterface.OnClickListener.class, DialogInterface.OnClickListener.class}, Void.TYPE);
    }

    /**
     * Same as the resource-ID overload except that the message is passed as text.
     */
    public static void showDialogWithOkCancleAction(Context context,
                                                    int titleId, String msg, String okStr, String cancleStr,
                                                    final DialogInterface.OnClickListener ok,
                                                    final DialogInterface.OnClickListener cancle) {
        if (!PatchProxy.isSupport(new Object[]{context, new Integer(titleId), msg, okStr, cancleStr, ok, cancle}, null, changeQuickRedirect, true, 1275, new Class[]{Context.class, Integer.TYPE, String.class, String.class, String.class, DialogInterface.OnClickListener.class, DialogInterface.OnClickListener.class}, Void.TYPE)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(titleId);
            builder.setMessage(msg).setPositiveButton(okStr,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            if (!PatchProxy.isSupport(new Object[]{dialog, new Integer(id)}, this, changeQuickRedirect, false, 1260, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                                ok.onClick(dialog, id);
                                return;
                            }
                            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(id)}, this, changeQuickRedirect, false, 1260, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                        }
                    }).setNegativeButton(cancleStr,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            if (!PatchProxy.isSupport(new Object[]{dialog, new Integer(id)}, this, changeQuickRedirect, false, 1259, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                                cancle.onClick(dialog, id);
                                return;
                            }
                            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(id)}, this, changeQuickRedirect, false, 1259, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();
            return;
        }
        PatchProxy.accessDispatch(new Object[]{context, new Integer(titleId), msg, okStr, cancleStr, ok, cancle}, null, changeQuickRedirect, true, 1275, new Class[]{Context.class, Integer.TYPE, String.class, String.class, String.class, DialogInterface.OnClickListener.class, DialogInterface.OnClickListener.class}, Void.TYPE);
    }

    public static void showDialogWithOkCancleAction(Context context,
                                                    int titleId, int msgId, String msg, String okStr, String cancleStr,
                                                    final DialogInterface.OnClickListener ok,
                                                    final DialogInterface.OnClickListener cancle) {
        if (!PatchProxy.isSupport(new Object[]{context, new Integer(titleId), new Integer(msgId), msg, okStr, cancleStr, ok, cancle}, null, changeQuickRedirect, true, 1276, new Class[]{Context.class, Integer.TYPE, Integer.TYPE, String.class, String.class, String.class, DialogInterface.OnClickListener.class, DialogInterface.OnClickListener.class}, Void.TYPE)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            // The title is always the fixed text 提示, and the message text comes from msg.
            builder.setTitle("提示");
            builder.setMessage(msg).setPositiveButton(okStr,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            if (!PatchProxy.isSupport(new Object[]{dialog, new Integer(id)}, this, changeQuickRedirect, false, 1262, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                                ok.onClick(dialog, id);
                                return;
                            }
                            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(id)}, this, changeQuickRedirect, false, 1262, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                        }
                    }).setNegativeButton(cancleStr,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            if (!PatchProxy.isSupport(new Object[]{dialog, new Integer(id)}, this, changeQuickRedirect, false, 1261, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                                cancle.onClick(dialog, id);
                                return;
                            }
                            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(id)}, this, changeQuickRedirect, false, 1261, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();
            return;
        }
        PatchProxy.accessDispatch(new Object[]{context, new Integer(titleId), new Integer(msgId), msg, okStr, cancleStr, ok, cancle}, null, changeQuickRedirect, true, 1276, new Class[]{Context.class, Integer.TYPE, Integer.TYPE, String.class, String.class, String.class, DialogInterface.OnClickListener.class, DialogInterface.OnClickListener.class}, Void.TYPE);
    }

    /**
     * No title is set, so only the message and the two caller-labelled buttons appear; the dialog
     * stays cancelable without invoking either listener.
     */
    public static void showDialogWithOkCancleAction(Context context, String msg,
                                                    String okStr, String cancleStr,
                                                    final DialogInterface.OnClickListener ok,
                                                    final DialogInterface.OnClickListener cancle) {
        if (!PatchProxy.isSupport(new Object[]{context, msg, okStr, cancleStr, ok, cancle}, null, changeQuickRedirect, true, 1277, new Class[]{Context.class, String.class, String.class, String.class, DialogInterface.OnClickListener.class, DialogInterface.OnClickListener.class}, Void.TYPE)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage(msg).setPositiveButton(okStr,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            if (!PatchProxy.isSupport(new Object[]{dialog, new Integer(id)}, this, changeQuickRedirect, false, 1254, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                                ok.onClick(dialog, id);
                                return;
                            }
                            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(id)}, this, changeQuickRedirect, false, 1254, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                        }
                    }).setNegativeButton(cancleStr,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            if (!PatchProxy.isSupport(new Object[]{dialog, new Integer(id)}, this, changeQuickRedirect, false, 1263, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                                cancle.onClick(dialog, id);
                                return;
                            }
                            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(id)}, this, changeQuickRedirect, false, 1263, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();
            return;
        }
        PatchProxy.accessDispatch(new Object[]{context, msg, okStr, cancleStr, ok, cancle}, null, changeQuickRedirect, true, 1277, new Class[]{Context.class, String.class, String.class, String.class, DialogInterface.OnClickListener.class, DialogInterface.OnClickListener.class}, Void.TYPE);
    }

    public static void showMsgDialogWithTitle(Context context, String title, String msg) {
        if (!PatchProxy.isSupport(new Object[]{context, title, msg}, null, changeQuickRedirect, true, 1278, new Class[]{Context.class, String.class, String.class}, Void.TYPE)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(title);
            // The button label is the platform's android.R.string.ok, so it follows the device
            // language, unlike the fixed 确定 label of showMsgDialog.
            builder.setMessage(msg).setCancelable(true).setPositiveButton(
                    context.getString(android.R.string.ok),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            if (!PatchProxy.isSupport(new Object[]{dialog, Integer.valueOf(id)}, this, changeQuickRedirect, false, 1255, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                                dialog.dismiss();
                                return;
                            }
                            PatchProxy.accessDispatch(new Object[]{dialog, Integer.valueOf(id)}, this, changeQuickRedirect, false, 1255, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();
            return;
        }
        PatchProxy.accessDispatch(new Object[]{context, title, msg}, null, changeQuickRedirect, true, 1278, new Class[]{Context.class, String.class, String.class}, Void.TYPE);
    }

    /**
     * FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing instance of c in the current task to the
     * front instead of stacking a new one; if none exists, a new one starts.
     */
    public static void startActivity(Activity context, Class c) {
        if (!PatchProxy.isSupport(new Object[]{context, c}, null, changeQuickRedirect, true, 1279, new Class[]{Activity.class, Class.class}, Void.TYPE)) {
            Intent intent = new Intent(context, c);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            context.startActivity(intent);
            return;
        }
        PatchProxy.accessDispatch(new Object[]{context, c}, null, changeQuickRedirect, true, 1279, new Class[]{Activity.class, Class.class}, Void.TYPE);
    }

    public static Bitmap scaleBitmap(Bitmap src, int w, int h) {
        if (PatchProxy.isSupport(new Object[]{src, new Integer(w), new Integer(h)}, null, changeQuickRedirect, true, 1280, new Class[]{Bitmap.class, Integer.TYPE, Integer.TYPE}, Bitmap.class))
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{src, new Integer(w), new Integer(h)}, null, changeQuickRedirect, true, 1280, new Class[]{Bitmap.class, Integer.TYPE, Integer.TYPE}, Bitmap.class);
        // The output is always exactly w by h pixels in ARGB_8888, so the source aspect ratio is
        // not kept, and a w or h of 0 makes createBitmap throw IllegalArgumentException. The
        // caller owns both bitmaps, and src is not recycled.
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        // The source rectangle covers all of src, and drawing it into dr stretches it to fill the
        // output with anti-aliasing.
        Rect sr = new Rect(0, 0, src.getWidth(), src.getHeight());
        Rect dr = new Rect(0, 0, w, h);
        Paint p = new Paint();
        p.setAntiAlias(true);
        canvas.drawBitmap(src, sr, dr, p);
        canvas.save();
        return bmp;
    }

    /**
     * Scales to width w and to a height that keeps the source aspect ratio.
     */
    public static Bitmap scaleBitmap(Bitmap src, int w) {
        if (PatchProxy.isSupport(new Object[]{src, new Integer(w)}, null, changeQuickRedirect, true, 1281, new Class[]{Bitmap.class, Integer.TYPE}, Bitmap.class))
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{src, new Integer(w)}, null, changeQuickRedirect, true, 1281, new Class[]{Bitmap.class, Integer.TYPE}, Bitmap.class);
        // The height uses integer division and truncates: a 400 by 300 source at w = 200 gives 200
        // * 300 / 400 = 150, and 300 by 200 at w = 100 gives 66. A zero-width source throws
        // ArithmeticException, and a very wide one such as 1000 by 4 at w = 100 gives height 0,
        // which createBitmap rejects.
        Bitmap bmp = Bitmap.createBitmap(w,
                w * src.getHeight() / src.getWidth(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        Rect sr = new Rect(0, 0, src.getWidth(), src.getHeight());
        // Repeats the height expression so the destination rectangle matches the bitmap exactly.
        Rect dr = new Rect(0, 0, w, w * src.getHeight() / src.getWidth());
        Paint p = new Paint();
        p.setAntiAlias(true);
        canvas.drawBitmap(src, sr, dr, p);
        canvas.save();
        return bmp;
    }

    /**
     * 判断SDCard是否可用
     *
     * @return true : 可用<br>false : 不可用
     */
    public static boolean isHasSD() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 1282, new Class[0], Boolean.TYPE))
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 1282, new Class[0], Boolean.TYPE)).booleanValue();
        // Only the writable MEDIA_MOUNTED state counts; a read-only mount returns false.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }

    /**
     * Copies an asset, named by its path inside the assets folder, into toFile and overwrites it.
     * An IOException goes to debug and is not rethrown, so the caller cannot tell success from
     * failure, and a partly written file may remain.
     */
    public static void cpAssetToSDFile(Context context, String file, File toFile) {
        if (!PatchProxy.isSupport(new Object[]{context, file, toFile}, null, changeQuickRedirect, true, 1283, new Class[]{Context.class, String.class, File.class}, Void.TYPE)) {
            InputStream input = null;
            OutputStream output = null;
            try {
                // Opening the asset first means a missing asset fails before toFile is created or
                // truncated.
                input = context.getAssets().open(file);
                output = new FileOutputStream(toFile);
                copy(input, output, true);
            } catch (IOException e) {
                debug(e);
            } finally {
                // Both are closed in finally, and closeStream skips any that stayed null.
                closeStream(input);
                closeStream(output);
            }
            return;
        }
        PatchProxy.accessDispatch(new Object[]{context, file, toFile}, null, changeQuickRedirect, true, 1283, new Class[]{Context.class, String.class, File.class}, Void.TYPE);
    }

    /**
     * Takes ownership of writerStr, which is closed here whether the copy succeeds or fails.
     */
    public static void cpIsToSDFile(InputStream writerStr, File toFile) {
        if (!PatchProxy.isSupport(new Object[]{writerStr, toFile}, null, changeQuickRedirect, true, 1284, new Class[]{InputStream.class, File.class}, Void.TYPE)) {
            OutputStream output = null;
            try {
                output = new FileOutputStream(toFile);
                copy(writerStr, output, false);
            } catch (IOException e) {
                debug(e);
            } finally {
                closeStream(writerStr);
                closeStream(output);
            }
            return;
        }
        PatchProxy.accessDispatch(new Object[]{writerStr, toFile}, null, changeQuickRedirect, true, 1284, new Class[]{InputStream.class, File.class}, Void.TYPE);
    }

    /**
     * @param fileName 包含相对path的文件名
     * @return
     */
    public static File getExternalFile(String fileName) {
        if (PatchProxy.isSupport(new Object[]{fileName}, null, changeQuickRedirect, true, 1285, new Class[]{String.class}, File.class))
            return (File) PatchProxy.accessDispatch(new Object[]{fileName}, null, changeQuickRedirect, true, 1285, new Class[]{String.class}, File.class);
        // Existence and mounted storage are not checked; pair with isHasSD where that matters.
        return new File(Environment.getExternalStorageDirectory(), fileName);
    }

    /**
     * Returns the directory under external storage whether or not creation succeeded, since the
     * result of mkdirs is not checked. If path already names a plain file, that file is returned
     * unchanged.
     */
    public static File ensureDir(String path) {
        File cacheDirectory;
        if (PatchProxy.isSupport(new Object[]{path}, null, changeQuickRedirect, true, 1286, new Class[]{String.class}, File.class))
            return (File) PatchProxy.accessDispatch(new Object[]{path}, null, changeQuickRedirect, true, 1286, new Class[]{String.class}, File.class);
        cacheDirectory = getExternalFile(path);
        if (!cacheDirectory.exists()) {
            cacheDirectory.mkdirs();
        }
        return cacheDirectory;
    }

    /**
     * Shared by showToastMSGLong and showToastMSGShort and cancelled by cancelToast; built with
     * the context of the first call and reused after that.
     */
    private static Toast TOAST = null;

    /**
     * Shows msg for Toast.LENGTH_SHORT through the shared TOAST; context matters only when TOAST
     * is first created.
     */
    public static void showToastMSGLong(Context context, String msg) {
        if (!PatchProxy.isSupport(new Object[]{context, msg}, null, changeQuickRedirect, true, 1287, new Class[]{Context.class, String.class}, Void.TYPE)) {
            if (TOAST == null)
                TOAST = Toast.makeText(context, null, Toast.LENGTH_SHORT);
            // Cancelling before showing makes a new message replace the current one instead of
            // waiting behind it.
            TOAST.cancel();
            TOAST.setDuration(Toast.LENGTH_SHORT);
            TOAST.setText(msg);
            TOAST.show();
            return;
        }
        PatchProxy.accessDispatch(new Object[]{context, msg}, null, changeQuickRedirect, true, 1287, new Class[]{Context.class, String.class}, Void.TYPE);
    }

    /**
     * Works like showToastMSGLong but with Toast.LENGTH_LONG. The duration is set on every call,
     * so the value given at creation does not persist.
     */
    public static void showToastMSGShort(Context context, String msg) {
        if (!PatchProxy.isSupport(new Object[]{context, msg}, null, changeQuickRedirect, true, 1288, new Class[]{Context.class, String.class}, Void.TYPE)) {
            if (TOAST == null)
                TOAST = Toast.makeText(context, null, Toast.LENGTH_LONG);

            TOAST.cancel();
            TOAST.setDuration(Toast.LENGTH_LONG);
            TOAST.setText(msg);
            TOAST.show();
            return;
        }
        PatchProxy.accessDispatch(new Object[]{context, msg}, null, changeQuickRedirect, true, 1288, new Class[]{Context.class, String.class}, Void.TYPE);
    }

    /**
     * Holds the device UUID string; null until initUUID runs, and overwritten by each later call.
     */
    public static String UUID;

    /**
     * Derives a UUID from the telephony device ID and ANDROID_ID and stores it in UUID rather than
     * returning it; the same device values give the same string on every call.
     */
    public static void initUUID(ContextWrapper context) {
        if (!PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 1289, new Class[]{ContextWrapper.class}, Void.TYPE)) {
            // The telephony service is taken from the wrapper's base context, while the content
            // resolver below comes from the wrapper itself.
            final TelephonyManager tm = (TelephonyManager) context.getBaseContext().getSystemService(Context.TELEPHONY_SERVICE);
            String tmDevice, androidId;
            tmDevice = tm.getDeviceId();
            // The fixed device ID literal together with product sdk selects the emulator branch;
            // any other combination uses the device values.
            if ("000000000000000".equals(tmDevice) && "sdk".equals(Build.PRODUCT)) {
                tmDevice = "EmulatorAndrdoid";
                UUID deviceUuid = new UUID(1000L, tmDevice.hashCode());
                // A fixed high half of 1000 prints as 00000000-0000-03e8, and the appended 1 makes
                // this string 37 characters, one longer than the 36 of the other branch.
                UUID = deviceUuid.toString() + "1";
            } else {
                androidId = Settings.Secure.getString(context.getContentResolver(),
                        Settings.Secure.ANDROID_ID);
                // The fixed fallback strings keep hashCode from failing on null, so devices
                // missing either value still get a stable UUID, though all of them share that
                // half.
                if (androidId == null)
                    androidId = "SampleLender";
                if (tmDevice == null)
                    tmDevice = "samplelender.example";
                // Same packing as in getUUID: each hash is sign-extended to fill one 64-bit half.
                UUID deviceUuid = new UUID(androidId.hashCode(), tmDevice.hashCode());
                UUID = deviceUuid.toString();
            }
            return;
        }
        PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 1289, new Class[]{ContextWrapper.class}, Void.TYPE);
    }

    /**
     * Returns the manifest versionName of this package; gives "" if the lookup throws and null
     * when the manifest sets no versionName.
     */
    public static String getCurrentVersionName(Context mContext) {
        if (PatchProxy.isSupport(new Object[]{mContext}, null, changeQuickRedirect, true, 1290, new Class[]{Context.class}, String.class))
            return (String) PatchProxy.accessDispatch(new Object[]{mContext}, null, changeQuickRedirect, true, 1290, new Class[]{Context.class}, String.class);
        PackageInfo info;
        String versionName = "";
        try {
            info = mContext.getPackageManager().getPackageInfo(
                    mContext.getPackageName(), 0);
            versionName = info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Shared by showSpecToast, showSpecToast_ and cancelToast; whichever of the two show methods
     * creates it first fixes its gravity for the rest of the process.
     */
    private static Toast specToast = null;

    /**
     * Shares specToast with showSpecToast_ and cancelToast. Empty or null messages are ignored.
     */
    public static synchronized void showSpecToast(Context context, String msg) {
        if (!PatchProxy.isSupport(new Object[]{context, msg}, null, changeQuickRedirect, true, 1291, new Class[]{Context.class, String.class}, Void.TYPE)) {
            if (!TextUtils.isEmpty(msg)) {
                log("toast", "MSG::" + msg);

                // Created with LENGTH_SHORT, but the next line sets LENGTH_LONG on every call, so
                // the shown duration is always long. Unlike TOAST, it is not cancelled before
                // show.
                if (specToast == null)
                    specToast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
                specToast.setDuration(Toast.LENGTH_LONG);
                specToast.setText(msg);
                specToast.show();
            }
            return;
        }
        PatchProxy.accessDispatch(new Object[]{context, msg}, null, changeQuickRedirect, true, 1291, new Class[]{Context.class, String.class}, Void.TYPE);
    }

    /**
     * Shares specToast with showSpecToast and cancelToast, shown centred. Empty or null messages are
     * ignored.
     */
    public static synchronized void showSpecToast_(Context context, String msg) {
        if (!PatchProxy.isSupport(new Object[]{context, msg}, null, changeQuickRedirect, true, 1292, new Class[]{Context.class, String.class}, Void.TYPE)) {
            if (!TextUtils.isEmpty(msg)) {
                log("toast", "MSG::" + msg);

                if (specToast == null) {
                    specToast = Toast.makeText(context, "", Toast.LENGTH_LONG);
                    // Centred with a vertical offset of 50 pixels. The gravity is set only when
                    // this method creates specToast, so a toast first made by showSpecToast keeps
                    // its default position here.
                    specToast.setGravity(Gravity.CENTER, 0, 50);
                }
                specToast.setDuration(Toast.LENGTH_LONG);
                specToast.setText(msg);
                specToast.show();
            }
            return;
        }
        PatchProxy.accessDispatch(new Object[]{context, msg}, null, changeQuickRedirect, true, 1292, new Class[]{Context.class, String.class}, Void.TYPE);
    }

    /**
     * Hides whichever shared toasts exist; both stay allocated and are reused by the next show
     * call.
     */
    public static void cancelToast() {
        if (!PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 1293, new Class[0], Void.TYPE)) {
            if (specToast != null)
                specToast.cancel();
            if (TOAST != null)
                TOAST.cancel();
            return;
        }
        PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 1293, new Class[0], Void.TYPE);
    }

    /**
     * Creates the parent directories of a file path, treating everything before its last slash as
     * the directory.
     */
    public static void ensureDirFromUri(String file) {
        if (!PatchProxy.isSupport(new Object[]{file}, null, changeQuickRedirect, true, 1294, new Class[]{String.class}, Void.TYPE)) {
            log("download", " file::" + file);
            // For /sdcard/app/a.mp3 this gives /sdcard/app. A path with no slash makes lastIndexOf
            // return -1, so substring throws StringIndexOutOfBoundsException; null throws
            // NullPointerException.
            int sparator = file.lastIndexOf("/");
            String pathStr = file.substring(0, sparator);
            File cacheDirectory;
            cacheDirectory = new File(pathStr);
            if (!cacheDirectory.exists()) {
                log("download", "make  file dir Path::" + pathStr);
                // The mkdirs result is ignored, so a failed creation goes unnoticed.
                cacheDirectory.mkdirs();
            }
            return;
        }
        PatchProxy.accessDispatch(new Object[]{file}, null, changeQuickRedirect, true, 1294, new Class[]{String.class}, Void.TYPE);
    }

    /**
     * get file name from http url
     *
     * @param url
     */
    public static String getFileNameFromHttpURL(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, null, changeQuickRedirect, true, 1295, new Class[]{String.class}, String.class))
            return (String) PatchProxy.accessDispatch(new Object[]{url}, null, changeQuickRedirect, true, 1295, new Class[]{String.class}, String.class);
        // Null or empty input returns the fixed text UNKNOWN URL rather than null or an exception.
        if (url == null || url.length() <= 0)
            return "UNKNOWN URL";

        // The forward slash takes priority; a backslash is tried only when the string has no
        // forward slash.
        int sparator = url.lastIndexOf("/");
        if (sparator == -1)
            sparator = url.lastIndexOf("\\");

        // Takes everything after the separator: a value ending in /dl/app.apk gives app.apk, and
        // a\b.txt gives b.txt. A name with neither separator comes back whole, since -1 + 1 is 0,
        // and a trailing slash gives "".
        return url.substring(sparator + 1, url.length());
    }

    /**
     * Reads date as epoch milliseconds in decimal text and formats it as year-month-day in the
     * default time zone.
     */
    public static String formatDateString(String date) {
        if (PatchProxy.isSupport(new Object[]{date}, null, changeQuickRedirect, true, 1296, new Class[]{String.class}, String.class))
            return (String) PatchProxy.accessDispatch(new Object[]{date}, null, changeQuickRedirect, true, 1296, new Class[]{String.class}, String.class);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Null or empty gives ""; anything else must parse as a long, or NumberFormatException
        // escapes. In UTC, 86400000 formats as 1970-01-02.
        date = TextUtils.isEmpty(date) ? "" : sdf.format(Long.parseLong(date));
        return date;
    }

    public static String formatDateStringWithMinute(String date) {
        if (PatchProxy.isSupport(new Object[]{date}, null, changeQuickRedirect, true, 1297, new Class[]{String.class}, String.class))
            return (String) PatchProxy.accessDispatch(new Object[]{date}, null, changeQuickRedirect, true, 1297, new Class[]{String.class}, String.class);
        // "HH" is the 24-hour clock, so 13:05 prints as 13:05.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd  HH:mm");
        // Two spaces separate date and time; in UTC, 0 gives 1970.01.01  00:00.
        date = TextUtils.isEmpty(date) ? "" : sdf.format(Long.parseLong(date));
        return date;
    }

    /**
     * Turns tv into a single-line marquee that scrolls indefinitely.
     */
    public static void makeTextViewMarquee(TextView tv) {
        if (!PatchProxy.isSupport(new Object[]{tv}, null, changeQuickRedirect, true, 1298, new Class[]{TextView.class}, Void.TYPE)) {
            tv.setTransformationMethod(SingleLineTransformationMethod.getInstance());
            tv.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            tv.setSingleLine(true);
            // -1 means repeat forever.
            tv.setMarqueeRepeatLimit(-1);
            // The marquee runs only while the view is selected or focused; without this the text
            // would just be ellipsized.
            tv.setSelected(true);
            return;
        }
        PatchProxy.accessDispatch(new Object[]{tv}, null, changeQuickRedirect, true, 1298, new Class[]{TextView.class}, Void.TYPE);
    }

    /**
     * Deletes only the direct children of folderPath; the folder itself remains.
     */
    public static void deleteFileUnderTheFolder(String folderPath) {
        if (!PatchProxy.isSupport(new Object[]{folderPath}, null, changeQuickRedirect, true, 1299, new Class[]{String.class}, Void.TYPE)) {
            File dir = new File(folderPath);
            File[] files = dir.listFiles();
            // listFiles() returns null when the folder does not exist
            if (files == null)
                return;
            for (File f : files) {
                // The delete result is ignored. A subdirectory that still has contents stays in
                // place, and nothing descends into it.
                f.delete();
                MyUtil.log("clear", "delete:" + f.getAbsolutePath());
            }
            return;
        }
        PatchProxy.accessDispatch(new Object[]{folderPath}, null, changeQuickRedirect, true, 1299, new Class[]{String.class}, Void.TYPE);
    }

    // 获取本地文件总大小
    public static long getTotalSizeUnderTheFolder(String folderPath) {
        if (PatchProxy.isSupport(new Object[]{folderPath}, null, changeQuickRedirect, true, 1300, new Class[]{String.class}, Long.TYPE))
            return ((Long) PatchProxy.accessDispatch(new Object[]{folderPath}, null, changeQuickRedirect, true, 1300, new Class[]{String.class}, Long.TYPE)).longValue();
        // Sums the lengths of the folder's direct children only, so files inside subdirectories
        // are not counted; a missing folder gives 0.
        long size = 0;
        File dir = new File(folderPath);
        File[] files = dir.listFiles();
        if (files == null)
            return size;
        for (File f : files) {
            size += f.length();
            MyUtil.log("clear", "f:" + f.getName() + " size:" + f.length());
        }
        return size;
    }

    /**
     * Name of the file in the app's private files directory that holds the installation ID.
     */
    private static final String INSTALLATION = "INSTALLATION";
    /**
     * Cache for id; once set, it is returned without touching the file again in this process.
     */
    private static String sID = null;

    /**
     * Returns a random UUID string kept in a private file, so it stays the same across app
     * restarts until the app's data is cleared. synchronized stops two threads from both creating
     * the file on the first call.
     */
    public synchronized static String id(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 1301, new Class[]{Context.class}, String.class))
            return (String) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 1301, new Class[]{Context.class}, String.class);
        if (sID == null) {
            File installation = new File(context.getFilesDir(), INSTALLATION);
            try {
                // Write, then read: the first call creates the file, and every call takes the
                // value from disk, so the cached string matches the file.
                if (!installation.exists())
                    writeInstallationFile(installation);
                sID = readInstallationFile(installation);
            } catch (Exception e) {
                // Any failure, including IOException, is rethrown unchecked; sID stays null, so
                // the next call tries again.
                throw new RuntimeException(e);
            }
        }
        return sID;
    }

    /**
     * Reads the whole file into one array sized by casting its length to int, then decodes it with
     * the platform default charset.
     */
    private static String readInstallationFile(File installation) throws IOException {
        if (PatchProxy.isSupport(new Object[]{installation}, null, changeQuickRedirect, true, 1302, new Class[]{File.class}, String.class))
            return (String) PatchProxy.accessDispatch(new Object[]{installation}, null, changeQuickRedirect, true, 1302, new Class[]{File.class}, String.class);
        RandomAccessFile f = new RandomAccessFile(installation, "r");
        byte[] bytes = new byte[(int) f.length()];
        f.readFully(bytes);
        f.close();
        return new String(bytes);
    }

    private static void writeInstallationFile(File installation) throws IOException {
        if (!PatchProxy.isSupport(new Object[]{installation}, null, changeQuickRedirect, true, 1303, new Class[]{File.class}, Void.TYPE)) {
            FileOutputStream out = new FileOutputStream(installation);
            // Writes a 36-character random UUID with no newline, replacing any earlier contents.
            String id = java.util.UUID.randomUUID().toString();
            out.write(id.getBytes());
            out.close();
            return;
        }
        PatchProxy.accessDispatch(new Object[]{installation}, null, changeQuickRedirect, true, 1303, new Class[]{File.class}, Void.TYPE);
    }

    /**
     * get mp3 file path which saved in sdcard
     *
     * @return
     */
    public static String obtainMp3FilePath() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 1304, new Class[0], String.class))
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 1304, new Class[0], String.class);
        // Returns the fixed path AudioRecorder/recording.mp3 under external storage; directories
        // are not created, and the file may not exist.
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "AudioRecorder" + File.separator + "recording.mp3";
    }

    /**
     * defaultValue applies only when the key is absent. An empty string stored in meta-data comes
     * back as "", and a missing package still throws RuntimeException.
     */
    public static String getMetaDataValue(Context context, String name, String defaultValue) {
        if (PatchProxy.isSupport(new Object[]{context, name, defaultValue}, null, changeQuickRedirect, true, 1305, new Class[]{Context.class, String.class, String.class}, String.class))
            return (String) PatchProxy.accessDispatch(new Object[]{context, name, defaultValue}, null, changeQuickRedirect, true, 1305, new Class[]{Context.class, String.class, String.class}, String.class);
        String value = MyUtil.getMetaDataValue(context, name);
        return (value != null) ? value : defaultValue;
    }

    /**
     * Throws when the package cannot be found, and returns null when the key is absent from the
     * manifest meta-data. Non-string values are returned through toString().
     */
    public static String getMetaDataValue(Context context, String name) {
        if (PatchProxy.isSupport(new Object[]{context, name}, null, changeQuickRedirect, true, 1306, new Class[]{Context.class, String.class}, String.class))
            return (String) PatchProxy.accessDispatch(new Object[]{context, name}, null, changeQuickRedirect, true, 1306, new Class[]{Context.class, String.class}, String.class);
        Object value = null;
        PackageManager packageManager = context.getPackageManager();
        ApplicationInfo applicationInfo;
        try {
            // GET_META_DATA is required; without it applicationInfo.metaData is not filled in.
            applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (null != applicationInfo) {
                if (applicationInfo.metaData != null) {
                    // Bundle.get returns whatever type the manifest value was parsed as, such as
                    // Integer or Boolean, and the final toString turns it back into text.
                    value = applicationInfo.metaData.get(name);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Could not read the name in the manifest file.", e);
        }
        if (value == null) {
            return null;
        }
        return value.toString();
    }

    /**
     * 验证银行卡
     *
     * @param bankCard
     * @return
     */
    public static boolean checkBankCard(String bankCard) {
        if (PatchProxy.isSupport(new Object[]{bankCard}, null, changeQuickRedirect, true, 1307, new Class[]{String.class}, Boolean.TYPE))
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{bankCard}, null, changeQuickRedirect, true, 1307, new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        // Splits off the last character as the check digit. Math.max keeps the end index at 0 for
        // an empty string, so "" gives an empty body, check code N and false instead of an
        // exception; null throws NullPointerException.
        char bit = getBankCardCheckCode(bankCard.substring(0, Math.max(bankCard.length() - 1, 0)));
        // N is the sentinel from getBankCardCheckCode for a body that is empty or not all digits,
        // such as a one-character card or one with spaces or dashes.
        if (bit == 'N') {
            return false;
        }
        // Valid when the stated last digit equals the computed one: for 79927398713 the body
        // 7992739871 yields 3, which matches.
        return bankCard.charAt(bankCard.length() - 1) == bit;
    }

    /**
     * 计算银行卡的校验码
     * @param nonCheckCodeBankCard 不含校验码的银行卡
     * @return
     */
    public static char getBankCardCheckCode(String nonCheckCodeBankCard) {
        // Computes the Luhn check digit for a string of decimal digits; returns N for null, blank
        // or any non-digit character.
        char checkCode;
        if (!PatchProxy.isSupport(new Object[]{nonCheckCodeBankCard}, null, changeQuickRedirect, true, 1308, new Class[]{String.class}, Character.TYPE)) {
            // matches runs on the untrimmed string, so surrounding whitespace already makes it
            // fail.
            if (nonCheckCodeBankCard == null || nonCheckCodeBankCard.trim().length() == 0 || !nonCheckCodeBankCard.matches("\\d+")) {
                checkCode = 'N';
            } else {
                char[] chs = nonCheckCodeBankCard.trim().toCharArray();
                int luhmSum = 0;
                // Walks right to left, with j counting positions from the right of the body; the
                // rightmost body digit becomes second from the right once the check digit is
                // appended.
                for (int i = chs.length - 1, j = 0; i >= 0; i--, j++) {
                    int k = chs[i] - '0';
                    // Even j positions, starting with the rightmost body digit, are doubled.
                    if (j % 2 == 0) {
                        k *= 2;
                        // Adds the two digits of the doubled value, which is at most 18 and so
                        // gives at most 9; for example, 8 doubles to 16 and becomes 7.
                        k = k / 10 + k % 10;
                    }
                    luhmSum += k;
                }
                // The check digit brings the total to a multiple of 10. For body 7992739871, the
                // doubled positions give 2 + 7 + 6 + 4 + 9 = 28 and the others 7 + 9 + 7 + 9 + 7 =
                // 39, a total of 67, so the digit is 10 - 7 = 3.
                checkCode = (luhmSum % 10 == 0) ? '0' : (char) ((10 - luhmSum % 10) + '0');
            }
            return checkCode;
        }
        checkCode = ((Character) PatchProxy.accessDispatch(new Object[]{nonCheckCodeBankCard}, null, changeQuickRedirect, true, 1308, new Class[]{String.class}, Character.TYPE)).charValue();
        return checkCode;
    }

    /**
     * 获取本地测试数据
     *
     * @param context
     * @param fileName 文件名
     * @return
     */
    public static String getTestDate(Context context, String fileName) {
        if (PatchProxy.isSupport(new Object[]{context, fileName}, null, changeQuickRedirect, true, 1309, new Class[]{Context.class, String.class}, String.class))
            return (String) PatchProxy.accessDispatch(new Object[]{context, fileName}, null, changeQuickRedirect, true, 1309, new Class[]{Context.class, String.class}, String.class);
        // Returns the whole asset as text in the platform default charset, or "" when opening or
        // reading fails, since exceptions are printed rather than thrown.
        StringBuilder sb = new StringBuilder();
        try {
            InputStream stream = context.getAssets().open(fileName);
            // Reads to the end, whatever available() reports, and decodes the bytes read once.
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            copy(stream, bytes, false);
            sb.append(new String(bytes.toByteArray()));
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * Maps plan IDs 4 to 7 to colour strings; any other ID gets the final colour, and a null plan
     * throws NullPointerException.
     */
    public static String getPlanRGB(String plan) {
        if (PatchProxy.isSupport(new Object[]{plan}, null, changeQuickRedirect, true, 1310, new Class[]{String.class}, String.class))
            return (String) PatchProxy.accessDispatch(new Object[]{plan}, null, changeQuickRedirect, true, 1310, new Class[]{String.class}, String.class);
        return plan.equals("4") ? "#94CE67" : plan.equals("5") ? "#FEB648" : plan.equals("6") ? "#FA6666" : plan.equals("7") ? "#C65FA9" : "#FE4E74";
    }

    public static String getPlanDays(String plan) {
        if (PatchProxy.isSupport(new Object[]{plan}, null, changeQuickRedirect, true, 1311, new Class[]{String.class}, String.class))
            return (String) PatchProxy.accessDispatch(new Object[]{plan}, null, changeQuickRedirect, true, 1311, new Class[]{String.class}, String.class);
        // Plan 4 is 90 days, 5 is 180, 6 is 365 and 7 is 15. Any other ID returns the non-numeric
        // text NO THIS PLAN ID, which callers must check before parsing.
        return plan.equals("4") ? "90" : plan.equals("5") ? "180" : plan.equals("6") ? "365" : plan.equals("7") ? "15" : "NO THIS PLAN ID";
    }

    /**
     * 单位转换
     *
     * @param context
     * @param dpValue
     * @return
     */
    public static int dip2px(Context context, float dpValue) {
        if (PatchProxy.isSupport(new Object[]{context, new Float(dpValue)}, null, changeQuickRedirect, true, 1312, new Class[]{Context.class, Float.TYPE}, Integer.TYPE))
            return ((Integer) PatchProxy.accessDispatch(new Object[]{context, new Float(dpValue)}, null, changeQuickRedirect, true, 1312, new Class[]{Context.class, Float.TYPE}, Integer.TYPE)).intValue();
        // density is the display's pixels per dp, 1.0 at the baseline density.
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest for non-negative values: 10 dp at
        // density 2.75 gives 27.5 + 0.5, cast to 28. Negative inputs are truncated toward zero
        // instead, so -10 dp gives -27.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        if (PatchProxy.isSupport(new Object[]{context, new Float(pxValue)}, null, changeQuickRedirect, true, 1313, new Class[]{Context.class, Float.TYPE}, Integer.TYPE))
            return ((Integer) PatchProxy.accessDispatch(new Object[]{context, new Float(pxValue)}, null, changeQuickRedirect, true, 1313, new Class[]{Context.class, Float.TYPE}, Integer.TYPE)).intValue();
        final float scale = context.getResources().getDisplayMetrics().density;
        // Same rounding in reverse: 100 px at density 3.0 gives 33.33 + 0.5, cast to 33.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 获取屏幕宽度
     *
     * @param context
     * @return
     */
    public static int getScreenWidth(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 1314, new Class[]{Context.class}, Integer.TYPE))
            return ((Integer) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 1314, new Class[]{Context.class}, Integer.TYPE)).intValue();
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        // Width in pixels of the default display, which swaps with height when the screen rotates.
        return wm.getDefaultDisplay().getWidth();
    }

    /**
     * 获取屏幕高度
     *
     * @param context
     * @return
     */
    public static int getScreenHight(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 1315, new Class[]{Context.class}, Integer.TYPE))
            return ((Integer) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 1315, new Class[]{Context.class}, Integer.TYPE)).intValue();
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        // Height in pixels of the default display for its current rotation.
        return wm.getDefaultDisplay().getHeight();
    }

    /**
     * 获取版本名称
     *
     * @param mContext
     * @return
     */
    public static String getVersionName(Context mContext) {
        if (PatchProxy.isSupport(new Object[]{mContext}, null, changeQuickRedirect, true, 1316, new Class[]{Context.class}, String.class))
            return (String) PatchProxy.accessDispatch(new Object[]{mContext}, null, changeQuickRedirect, true, 1316, new Class[]{Context.class}, String.class);
        PackageInfo info;
        String versionName = "";
        try {
            info = mContext.getPackageManager().getPackageInfo(
                    mContext.getPackageName(), 0);
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 获取版本号
     *
     * @param mContext
     * @return
     */
    public static String getVersionCode(Context mContext) {
        if (PatchProxy.isSupport(new Object[]{mContext}, null, changeQuickRedirect, true, 1317, new Class[]{Context.class}, String.class))
            return (String) PatchProxy.accessDispatch(new Object[]{mContext}, null, changeQuickRedirect, true, 1317, new Class[]{Context.class}, String.class);
        PackageInfo info;
        String versionCode = "";
        try {
            info = mContext.getPackageManager().getPackageInfo(
                    mContext.getPackageName(), 0);
            // The integer versionCode as decimal text; "" means the lookup failed.
            versionCode = info.versionCode + "";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }
}
