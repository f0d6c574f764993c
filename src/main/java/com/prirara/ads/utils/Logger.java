package com.prirara.ads.utils;

import android.util.Log;

/**
 * The library's debug log, written through android.util.Log.
 */
public class Logger {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
