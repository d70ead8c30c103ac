/*
 * Routes Android log output and debug toasts through one static flag, IS_DEBUG, so every method
 * here does nothing unless that flag is true. The log methods forward tag and text unchanged to
 * the matching android.util.Log level.
 */
package com.dalnezo.common.utils;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

public class LogUtil {

    /**
     * Defaults to false, so nothing is logged or toasted until some caller assigns true.
     */
    public static boolean IS_DEBUG;
    public static void toast(final Activity activity, final String content) {
        if (IS_DEBUG) {
            // Posting to the activity's UI thread lets callers on any thread request a toast.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(activity, content, Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    public static void v(String tag, String content) {
        if(IS_DEBUG){
            Log.v(tag, content);
        }
    }

    public static void d(String tag, String content) {
        if(IS_DEBUG){
            Log.d(tag, content);
        }
    }

    public static void i(String tag, String content) {
        if(IS_DEBUG){
            Log.i(tag, content);
        }
    }

    public static void w(String tag, String content) {
        if(IS_DEBUG){
            Log.w(tag, content);
        }
    }

    public static void e(String tag, String content) {
        if(IS_DEBUG){
            Log.e(tag, content);
        }
    }
}
