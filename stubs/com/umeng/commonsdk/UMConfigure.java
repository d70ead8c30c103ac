package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the analytics service's configuration, which no registry here serves: what init is
 * given is written to the Android log, as the service would receive it.
 */
public final class UMConfigure {

    private static final String TAG = "UMConfigure";

    public static final int DEVICE_TYPE_PHONE = 1;

    private UMConfigure() {
    }

    public static void setLogEnabled(boolean enabled) {
        Log.i(TAG, "setLogEnabled " + enabled);
    }

    public static void init(Context context, int deviceType, String pushSecret) {
        Log.i(TAG, "init package=" + context.getPackageName() + ", deviceType=" + deviceType);
    }
}
