/*
 * Sends debug messages to the Android log under the fixed tag erge.
 */
package com.drabedex.android.erge.internal.util;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "erge";

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }
}
