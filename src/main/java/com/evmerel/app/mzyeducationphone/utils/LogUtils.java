/*
 * Writes error-level log lines under one fixed tag.
 */
package com.evmerel.app.mzyeducationphone.utils;

import android.util.Log;

/**
 * 日志
 */
public class LogUtils {
    private static final String TAG = "mzyeducation";

    public static void error(String msg) {
        // String.valueOf turns a null message into "null" instead of passing null on to Log.e.
        Log.e(TAG, String.valueOf(msg));
    }
}
