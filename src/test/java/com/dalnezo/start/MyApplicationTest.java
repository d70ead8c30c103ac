/*
 * Robolectric tests that check the work done when the application starts, by reading what each SDK
 * call wrote to the Android log. They also compare package name, version and declared permissions
 * with the build and the manifest.
 */
package com.dalnezo.start;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;

import com.dalnezo.common.utils.SDKUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    /**
     * Joins every message logged under one tag, one per line, so that contains can match any
     * single call.
     */
    private static String log(String tag) {
        StringBuilder text = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            text.append(item.msg).append('\n');
        }
        return text.toString();
    }

    @Test
    public void startInitsChannelSdksAnalyticsAndAdPlacements() {
        // The singleton must be the very application object Robolectric created, which shows it
        // was set during start-up.
        assertSame(RuntimeEnvironment.getApplication(), MyApplication.getInstance());
        assertTrue(log("MultiDex").contains("MultiDexExtractor"));
        // The appId matches the INT meta-data value, and the analytics init appears, so the
        // analytics flag was on.
        assertTrue(log("ChannelUnionSdk").contains("cpName=YM, appId=100000001"));
        assertTrue(log("UMConfigure").contains("init package=com.ymtx.xqhmmnq.vivo"));
        assertTrue(log("ChannelAdSdk").contains("init mediaId=media0000000001"));
        // cp=1 is the YM channel code; both maps list their slots 1 and 2 in key order.
        assertTrue(log("ChannelAdSdk").contains("positions cp=1, splash=splash0001, banner=banner0001, "
                + "interstitials={1=interstitial0001, 2=interstitial0002}, rewardVideos={1=reward0001, 2=reward0002}"));
    }

    @Test
    public void packageInfoAndConstantsMatchTheManifest() throws Exception {
        MyApplication app = MyApplication.getInstance();
        assertEquals(BuildConfig.APPLICATION_ID, SDKUtils.getPackageName(app));
        assertEquals(BuildConfig.VERSION_CODE, SDKUtils.getVersionCode(app));
        PermissionInfo[] declared = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).permissions;
        // The manifest declares these two custom permissions first, and in this order.
        assertArrayEquals(new String[]{Manifest.permission.KW_SDK_BROADCAST, Manifest.permission.TT_PANGOLIN},
                new String[]{declared[0].name, declared[1].name});
    }
}
