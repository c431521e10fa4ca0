/*
 * Stand-in for the Robust hot-fix runtime: runs the app's fetch, download and verify steps on a
 * thread and reports each through the callback. Loading a patch's classes into the running app is
 * what this stand-in can't do, so every verified patch is reported as not applied.
 */
package com.meituan.robust;

import android.content.Context;

import java.util.List;

public class PatchExecutor extends Thread {
    protected Context context;
    protected PatchManipulate patchManipulate;
    protected RobustCallBack robustCallBack;

    public PatchExecutor(Context context, PatchManipulate patchManipulate, RobustCallBack robustCallBack) {
        this.context = context.getApplicationContext();
        this.patchManipulate = patchManipulate;
        this.robustCallBack = robustCallBack;
    }

    @Override
    public void run() {
        try {
            List<Patch> patches = patchManipulate.fetchPatchList(context);
            robustCallBack.onPatchListFetched(patches != null, true, patches);
            if (patches == null) {
                return;
            }
            for (Patch patch : patches) {
                boolean fetched = patchManipulate.ensurePatchExist(patch);
                robustCallBack.onPatchFetched(fetched, true, patch);
                if (fetched && patchManipulate.verifyPatch(context, patch)) {
                    robustCallBack.logNotify("patch classes can't be loaded by this runtime", "PatchExecutor");
                }
                // Sent even for patches never downloaded, unlike Robust, which reports only on
                // patches it fetched.
                robustCallBack.onPatchApplied(false, patch);
            }
        } catch (Throwable t) {
            robustCallBack.exceptionNotify(t, "PatchExecutor.run");
        }
    }
}
