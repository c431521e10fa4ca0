/*
 * Shows a test screen with two buttons: one writes a fixed line into the TextView, and the other
 * starts Robust's PatchExecutor to fetch and apply patches, with progress reported to the inner
 * MyCallBack, which only logs. Each method here, including those of the anonymous listeners and
 * MyCallBack, opens with the same Robust guard. When a patch installed in that class's static
 * changeQuickRedirect supports the method, PatchProxy.accessDispatch runs the patched code and the
 * original body is skipped. onCreate must run first, because it finds the views that the click
 * handlers use.
 */
package com.tortetix.ui.robust;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.Patch;
import com.meituan.robust.PatchExecutor;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.RobustCallBack;
import com.meituan.robust.patch.annotaion.Modify;
import com.tortetix.R;
import com.tortetix.application.MyApplication;
import com.tortetix.util.LogUtils;

import java.util.List;

public class RobustTestActivity extends AppCompatActivity{
    /**
     * Static hook read by every guard in this class. While it is null the guards fall through and
     * the original bodies run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private Button btLoadpatch;
    private TextView tv;
    private Button btShowToast;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The guard returns before super.onCreate, so a patch for this method takes over the whole
        // of onCreate, including layout setup.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 904, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 904, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // The lookups below depend on this layout. findViewById returns null for an id missing
        // from it, and the setOnClickListener calls would then throw.
        setContentView(R.layout.activity_robusttest);
        //init view
        tv = (TextView) findViewById(R.id.tv);
        btLoadpatch = (Button) findViewById(R.id.bt_loadpatch);
        btShowToast = (Button) findViewById(R.id.bt_showToast);

        //add listener
        btLoadpatch.setOnClickListener(new View.OnClickListener() {
            // Each anonymous listener declares its own static hook, so a patch can replace one
            // button's handler without touching the other's.
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 894, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 894, new Class[]{View.class}, Void.TYPE);
                } else {
                    loadPatchClicked(v);
                }
            }
        });

        btShowToast.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 897, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 897, new Class[]{View.class}, Void.TYPE);
                } else {
                    showToastClicked(v);

                }
            }
        });
    }


    /**
     * Each click calls runRobust, which starts a new PatchExecutor.
     */
    final void loadPatchClicked(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 907, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 907, new Class[]{View.class}, Void.TYPE);
        } else {
            runRobust();
        }
    }

    /**
     * Replaces the TextView's text with a fixed string. tv is assigned in onCreate, so this
     * depends on onCreate having run.
     */
    final void showToastClicked(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 906, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 906, new Class[]{View.class}, Void.TYPE);
        } else {
            tv.setText("会当凌绝顶,一览众山小");
        }
    }


    private void runRobust() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 905, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 905, new Class[0], Void.TYPE);
        } else {
            // PatchExecutor is a Thread, so start() returns at once and the fetch-and-apply work,
            // driven by PatchManipulateImp, runs in the background. MyCallBack's methods are
            // called on that worker thread, so any view update added to them must be posted to the
            // UI thread.
            new PatchExecutor(MyApplication.context, new PatchManipulateImp(), new MyCallBack()).start();
        }
    }


    @Modify
    public class MyCallBack implements RobustCallBack {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onPatchListFetched(boolean result, boolean isNet, List<Patch> patches) {
            // Primitive booleans are boxed as Byte for PatchProxy, 1 for true and 0 for false,
            // while the Class array still declares Boolean.TYPE. For example, result true and
            // isNet false become Byte 1 and Byte 0.
            if (PatchProxy.isSupport(new Object[]{new Byte(result ? (byte) 1 : (byte) 0), new Byte(isNet ? (byte) 1 : (byte) 0), patches}, this, changeQuickRedirect, false, 899, new Class[]{Boolean.TYPE, Boolean.TYPE, List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Byte(result ? (byte) 1 : (byte) 0), new Byte(isNet ? (byte) 1 : (byte) 0), patches}, this, changeQuickRedirect, false, 899, new Class[]{Boolean.TYPE, Boolean.TYPE, List.class}, Void.TYPE);
                return;
            }
            LogUtils.i("tester", " robust arrived in onPatchListFetched " + result);

        }

        @Override
        public void onPatchFetched(boolean result, boolean isNet, Patch patch) {
            if (PatchProxy.isSupport(new Object[]{new Byte(result ? (byte) 1 : (byte) 0), new Byte(isNet ? (byte) 1 : (byte) 0), patch}, this, changeQuickRedirect, false, 900, new Class[]{Boolean.TYPE, Boolean.TYPE, Patch.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Byte(result ? (byte) 1 : (byte) 0), new Byte(isNet ? (byte) 1 : (byte) 0), patch}, this, changeQuickRedirect, false, 900, new Class[]{Boolean.TYPE, Boolean.TYPE, Patch.class}, Void.TYPE);
                return;
            }
            LogUtils.i("tester", " robust arrived in onPatchFetched " + result);
        }

        @Override
        public void onPatchApplied(boolean result, Patch patch) {
            if (PatchProxy.isSupport(new Object[]{new Byte(result ? (byte) 1 : (byte) 0), patch}, this, changeQuickRedirect, false, 901, new Class[]{Boolean.TYPE, Patch.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Byte(result ? (byte) 1 : (byte) 0), patch}, this, changeQuickRedirect, false, 901, new Class[]{Boolean.TYPE, Patch.class}, Void.TYPE);
                return;
            }
            LogUtils.i("tester", " 补丁打包完毕,结果: " + result);    //执行补丁   施加补丁
        }

        @Override
        public void logNotify(String log, String where) {
            if (PatchProxy.isSupport(new Object[]{log, where}, this, changeQuickRedirect, false, 902, new Class[]{String.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{log, where}, this, changeQuickRedirect, false, 902, new Class[]{String.class, String.class}, Void.TYPE);
                return;
            }
            // Only where is logged; the log text itself is dropped.
            LogUtils.i("tester", " robust arrived in logNotify " + where);
        }

        @Override
        public void exceptionNotify(Throwable throwable, String where) {
            if (PatchProxy.isSupport(new Object[]{throwable, where}, this, changeQuickRedirect, false, 903, new Class[]{Throwable.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{throwable, where}, this, changeQuickRedirect, false, 903, new Class[]{Throwable.class, String.class}, Void.TYPE);
                return;
            }
            // throwable must be non-null, or printStackTrace throws inside the callback.
            throwable.printStackTrace();
            LogUtils.i("tester", " robust arrived in exceptionNotify " + where);
            // String.valueOf turns a null message into the text null, so exceptions without a
            // message still produce a log line.
            LogUtils.i("tester", String.valueOf(throwable.getMessage()));
        }


    }

}
