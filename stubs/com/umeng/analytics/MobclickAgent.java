package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Stand-in for the analytics service's event reporting, which no registry here serves: each event
 * and its properties are written to the Android log, as the service would receive them.
 */
public final class MobclickAgent {

    private static final String TAG = "MobclickAgent";

    public enum PageMode {
        LEGACY_AUTO
    }

    private MobclickAgent() {
    }

    public static void setPageCollectionMode(PageMode mode) {
        Log.i(TAG, "setPageCollectionMode " + mode);
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> properties) {
        Log.i(TAG, "event " + eventId + " " + properties);
    }
}
