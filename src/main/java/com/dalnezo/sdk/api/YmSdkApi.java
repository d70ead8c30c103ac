/*
 * Static entry points that log their arguments through LogUtil and then start the channel's union
 * SDK or its ad SDK. The union start also brings up analytics, but only when isOpenAnalytics is
 * true; otherwise no analytics init happens.
 */
package com.dalnezo.sdk.api;

import android.app.Application;
import android.content.Context;

import com.dalnezo.common.utils.LogUtil;
import com.dalnezo.common.utils.SDKUtils;

import channel.ChannelAdSdk;
import channel.ChannelUnionSdk;

public class YmSdkApi {

    private static final String TAG = "YmSdkApi";

    private YmSdkApi() {
    }

    /**
     * 初始化渠道联运SDK，需要时开启统计
     */
    public static void initChannelUnionSdk(Application application, String cpName, String appId, boolean isOpenAnalytics) {
        LogUtil.i(TAG, "initChannelUnionSdk cpName=" + cpName + ", appId=" + appId);
        ChannelUnionSdk.init(application, cpName, appId);
        // Analytics starts after the union SDK, so it never runs without the union SDK having been
        // started first.
        if (isOpenAnalytics) {
            SDKUtils.initUmengSDK(application);
        }
    }

    /**
     * 初始化渠道广告SDK
     */
    public static void initChannelAdSdk(Application application, Context context, String mediaId) {
        LogUtil.i(TAG, "initChannelAdSdk mediaId=" + mediaId);
        ChannelAdSdk.init(application, context, mediaId);
    }
}
