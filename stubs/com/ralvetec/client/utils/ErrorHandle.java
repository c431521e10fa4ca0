/* Stand-in for the data-authorisation SDK: reports a bad input. */
package com.ralvetec.client.utils;

import android.util.Log;

public class ErrorHandle {

    public static void handleError(String message) {
        Log.e("MoxieSDK", message);
    }
}
