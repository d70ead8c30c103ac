/*
 * Sets itself as the static instance on creation, then initializes the union SDK, the ad SDK and
 * AdManager in that order, passing IDs read from application meta-data.
 */
package com.dalnezo.start;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.dalnezo.common.utils.SDKUtils;
import com.dalnezo.sdk.api.AdManager;
import com.dalnezo.sdk.api.YmConstants;
import com.dalnezo.sdk.api.YmSdkApi;

public class MyApplication extends Application {
    private static final String TAG = "MyApplication";
    private static MyApplication mApp;
    private boolean isOpenAnalytics = true;

    public MyApplication(){
        super();
    }

    public static MyApplication getInstance() {
        return mApp;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this line runs.
        mApp = this;
        YmSdkApi.initChannelUnionSdk(this, YmConstants.Cp.YM.name(), SDKUtils.getApplicationMetaData(this, "INT", "vivo_app_id"), isOpenAnalytics);
        YmSdkApi.initChannelAdSdk(this,this, SDKUtils.getApplicationMetaData(this,"STR","vivo_media_id"));
        AdManager.getInstance().init(this, YmConstants.Cp.YM.getValue());
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so secondary dex classes can be loaded by the time the SDKs
        // initialize.
        MultiDex.install(this);
    }

}
