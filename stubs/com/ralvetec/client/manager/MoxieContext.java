/*
 * Stand-in for the data-authorisation SDK: the screen a task runs on. The stand-in opens no screen
 * of its own, so the context is the caller's activity and finish() has nothing to close.
 */
package com.ralvetec.client.manager;

import android.content.Context;

public class MoxieContext {
    private final Context context;

    public MoxieContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void finish() {
    }
}
