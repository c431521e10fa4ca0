/* Stand-in for the push service: no push server is reached, so the device has no registration id. */
package com.umeng.message;

import android.content.Context;

public class PushAgent {
    private static PushAgent instance;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void onAppStart() {
    }

    public String getRegistrationId() {
        return "";
    }
}
