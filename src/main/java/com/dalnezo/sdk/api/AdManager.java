/*
 * Lazily creates one shared AdManager under a class lock; init reads the splash, banner,
 * interstitial and reward-video placement ids from config and hands them, with the given channel
 * code, to the channel ad SDK in one call.
 */
package com.dalnezo.sdk.api;

import android.content.Context;

import com.dalnezo.common.utils.ConfUtil;

import channel.ChannelAdSdk;

public class AdManager {

    private static AdManager mInstance;

    private AdManager() {
    }

    public static synchronized AdManager getInstance() {
        if (mInstance == null) {
            mInstance = new AdManager();
        }
        return mInstance;
    }

    /**
     * 读取ymconf.json中的广告位并交给渠道广告SDK
     */
    public void init(Context context, int cp) {
        ChannelAdSdk.setPositions(cp, ConfUtil.getSplashPositionId(context), ConfUtil.getBannerPositionId(context),
                ConfUtil.getInterstitialPositions(context), ConfUtil.getRewardVideoPositions(context));
    }
}
