/*
 * Robolectric tests for the SDK helpers, checked against the app's packaged config and manifest.
 * Most of them read results from the Android log or the shadow toast. Some change shared state:
 * package-manager entries, the active network, or the static LogUtil.IS_DEBUG flag. The debug flag
 * is put back in a finally block so that later tests still see logging off.
 */
package com.dalnezo.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SDKUtilsTest {

    /**
     * The Robolectric application, whose packaged assets and manifest meta-data supply every
     * expected value below.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void adPlacementsComeFromTheShippedConfig() {
        assertEquals("splash0001", ConfUtil.getSplashPositionId(app));
        assertEquals("banner0001", ConfUtil.getBannerPositionId(app));
        Map<Integer, String> interstitials = ConfUtil.getInterstitialPositions(app);
        assertEquals("interstitial0002", interstitials.get(2));
        // Exactly two interstitial slots are configured, keyed 1 and 2, so slot 2 maps to
        // interstitial0002.
        assertEquals(2, interstitials.size());
        assertEquals("reward0001", ConfUtil.getRewardVideoPositions(app).get(1));
    }

    @Test
    public void eventReportsItsPropertyAndAnEmptyOneReportsNothing() {
        SDKUtils.onEventAnalytics(app, "level", "win");
        // An empty property value must produce no event at all, not an event with an empty
        // property.
        SDKUtils.onEventAnalytics(app, "quiet", "");
        StringBuilder events = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MobclickAgent")) {
            // Only messages that start with "event" are kept, because other calls such as
            // setPageCollectionMode write to the same tag.
            events.append(item.msg.startsWith("event") ? item.msg + ";" : "");
        }
        // "win" is reported as the key of a one-entry map whose value is 1; only one event
        // appears, so the empty-value call logged nothing.
        assertEquals("event level {win=1};", events.toString());
    }

    @Test
    public void metaDataIsReadFromTheManifestAndTheActivity() {
        // The "INT" type reads a numeric meta-data value and returns it as text, here 100000001.
        assertEquals("100000001", SDKUtils.getApplicationMetaData(app, "INT", "vivo_app_id"));
        assertEquals("media0000000001", SDKUtils.getApplicationMetaData(app, "STR", "vivo_media_id"));
        ActivityInfo info = new ActivityInfo();
        info.name = Activity.class.getName();
        info.packageName = app.getPackageName();
        info.metaData = new Bundle();
        info.metaData.putString("screen", "landscape");
        // The activity's meta-data only exists once it is registered with the shadow package
        // manager, which happens before the lookup.
        shadowOf(app.getPackageManager()).addOrUpdateActivity(info);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals("landscape", SDKUtils.getActivityMetaData(activity, "screen"));
    }

    @Test
    public void metaDataIsEmptyWhereTheManifestDeclaresNone() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals("", SDKUtils.getActivityMetaData(activity, "screen"));
        // Clearing the application meta-data bundle checks that a missing bundle gives an empty
        // string rather than an exception.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = null;
        assertEquals("", SDKUtils.getApplicationMetaData(app, "STR", "vivo_media_id"));
    }

    @Test
    public void channelTextsStayEncodedAndUnknownChannelsAreUndefined() {
        // Known channel YM gets its three texts back exactly in their stored encoded form.
        assertEquals("MjEwOTQ2NDc5MkBxcS5jb20=", SDKUtils.getContactUs("YM"));
        assertEquals("aHR0cHM6Ly9kb2NzLnFxLmNvbS9kb2MvRFRraDJVblpVVkZKMFpVMXQ=", SDKUtils.getAgreementUrl("YM"));
        assertEquals("aHR0cHM6Ly9kb2NzLnFxLmNvbS9kb2MvRFRrcEpkbFprZDJsbGJuTlU=", SDKUtils.getPrivacyUrl("YM"));
        // An unknown name and null both fall through to "Undefined" for every getter.
        for (String channel : new String[]{"NOPE", null}) {
            assertEquals("Undefined", SDKUtils.getContactUs(channel));
            assertEquals("Undefined", SDKUtils.getAgreementUrl(channel));
            assertEquals("Undefined", SDKUtils.getPrivacyUrl(channel));
        }
    }

    @Test
    public void installedAndNetworkChecks() {
        assertTrue(SDKUtils.isInstalled(app, app.getPackageName()));
        assertFalse(SDKUtils.isInstalled(app, "com.example.absent"));
        // Robolectric starts with an active connection, so the check passes; a null context gives
        // false instead of throwing.
        assertTrue(SDKUtils.isNetworkConnected(app));
        assertFalse(SDKUtils.isNetworkConnected(null));
        // Removing the active network info makes the same context report no connection.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(SDKUtils.isNetworkConnected(app));
    }

    @Test
    public void toastsShowTextAndLogUtilOnlyWhileDebug() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SDKUtils.showToast(activity, "");
        LogUtil.toast(activity, "hidden");
        LogUtil.e("LogUtilTest", "hidden");
        // Neither an empty toast text nor LogUtil with debug off shows a toast, and the earlier
        // LogUtil.e wrote nothing.
        assertNull(ShadowToast.getLatestToast());
        assertTrue(ShadowLog.getLogsForTag("LogUtilTest").isEmpty());
        SDKUtils.showToast(activity, "hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        // IS_DEBUG is static and shared across tests, so it is switched on only inside this try
        // block.
        LogUtil.IS_DEBUG = true;
        try {
            LogUtil.toast(activity, "debug");
            LogUtil.v("LogUtilTest", "v");
            LogUtil.d("LogUtilTest", "d");
            LogUtil.i("LogUtilTest", "i");
            LogUtil.w("LogUtilTest", "w");
            LogUtil.e("LogUtilTest", "e");
        } finally {
            LogUtil.IS_DEBUG = false;
        }
        assertEquals("debug", ShadowToast.getTextOfLatestToast());
        // Five entries, one per level from v to e; the earlier "hidden" error is not among them.
        assertEquals(5, ShadowLog.getLogsForTag("LogUtilTest").size());
    }
}
