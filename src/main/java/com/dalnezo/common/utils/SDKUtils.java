/*
 * Collects static Android helpers: Umeng analytics setup and event reporting, a reflective step
 * that runs only on Android P, reads of manifest meta-data and package info, per-channel lookups
 * of stored strings, installed-package and network checks, and toasts posted to the UI thread.
 * None of the methods keeps state between calls, and the private constructor allows no instances.
 * Most lookups catch their failures and fall back to defaults such as an empty string or
 * "Undefined". getVersionCode, isInstalled and the Activity casts can still throw.
 */
package com.dalnezo.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SDKUtils {

    /**
     * LOG
     */
    private static final String TAG = "SDKUtils";

    /**
     * The private constructor keeps the class usable only through its static methods.
     */
    private SDKUtils() {
    }

    /**
     * 初始化SDK
     */
    public static void initUmengSDK(Context context) {
        // Umeng's own logging is switched off whatever LogUtil.IS_DEBUG holds. Page collection is
        // then set to the SDK's LEGACY_AUTO mode.
        UMConfigure.setLogEnabled(false);
        UMConfigure.init(context, UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_AUTO);
    }

    /**
     * 统计参数事件
     */
    public static void onEventAnalytics(Context context, String eventId, String property) {
        LogUtil.i(TAG, "onEventAnalytics eventId=" + eventId + ", eventKey=" + property);
        try {
            Map<String, Object> eventMap = new HashMap<>();
            // An event is sent only for a non-empty property, which becomes the single key with
            // value 1. For example, property "start_click" sends {start_click=1} under eventId. An
            // empty property sends nothing, and any exception from the SDK is swallowed.
            if (!TextUtils.isEmpty(property)) {
                eventMap.put(property, 1);
                MobclickAgent.onEventObject(context, eventId, eventMap);
            }
        } catch (Exception e) {
            // 统计失败时忽略
        }
    }

    /**
     * 如果是Android P则需要关闭弹窗
     */
    public static void closeAndroidPDialog() {
        // Runs only on API level 28 exactly; every other version returns at once.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.P) return;
        try {
            // A failure in this lookup is printed and logged, but the second block below still
            // runs.
            Class clazz = Class.forName("android.content.pm.PackageParser$Package");
            Constructor<?> stringConstructor = clazz.getDeclaredConstructor(String.class);
            stringConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e(TAG, e.getMessage());
        }
        try {
            // The current ActivityThread is fetched through its static currentActivityThread
            // method. mHiddenApiWarningShown is then set to true on that object, marking the
            // Android P hidden-API warning as already shown.
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取application中指定的元素
     * @param type 类型，"INT"按整数读取
     * @param key key
     */
    public static String getApplicationMetaData(Context context, String type, String key) {
        // Returns an empty string when the app info or its meta-data bundle is missing. type is
        // compared case-sensitively against "INT".
        String mVal = "";
        ApplicationInfo appInfo = null;
        try {
            appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            LogUtil.e(TAG, e.getMessage());
        }
        if (appInfo != null && appInfo.metaData != null) {
            if (type.equals("INT")) {
                // Bundle.getInt gives 0 for a missing key, so an absent entry returns "0". A
                // manifest value 12345 returns "12345".
                mVal = String.valueOf(appInfo.metaData.getInt(key));
            } else {
                // getString returns null for a missing key, and also for a value the manifest
                // stored as a number, so a numeric entry needs type "INT".
                mVal = appInfo.metaData.getString(key);
            }
            LogUtil.i(TAG, "ApplicationMetaData：name=" + key + ", value=" + mVal);
        } else {
            LogUtil.e(TAG, "getApplicationMetaData ApplicationInfo is null");
        }
        return mVal;
    }

    /**
     * 获取activity中指定的元素
     * @param key key
     */
    public static String getActivityMetaData(Context context, String key) {
        String mVal = "";
        ActivityInfo activityInfo = null;
        try {
            // The context must be an Activity, because its component name identifies the entry.
            // Any other Context fails this cast with an exception that is not caught here.
            activityInfo = context.getPackageManager().getActivityInfo(((Activity) context).getComponentName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.e(TAG, e.getMessage());
        }
        if (activityInfo != null && activityInfo.metaData != null) {
            // Without meta-data the result stays an empty string; with meta-data but no such key
            // it becomes null.
            mVal = activityInfo.metaData.getString(key);
        }
        return mVal;
    }

    /**
     * 获取包名
     *
     * @return 包名
     */
    public synchronized static String getPackageName(Context context) {
        // Synchronized on the class. Any lookup failure returns an empty string; on success the
        // value matches the name that was looked up.
        String pkgName = "";
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            pkgName = info.packageName;
        } catch (Exception e) {
        }
        return pkgName;
    }

    /**
     * 获取应用程序信息
     *
     * @return PackageInfo
     */
    private static PackageInfo getPackageInfo(Context context) {
        try {
            PackageManager manager = context.getPackageManager();
            // Any exception yields null, so callers must handle a missing result.
            return manager.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_CONFIGURATIONS);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 获取app版本code
     *
     * @return 返回版本code
     */
    public static int getVersionCode(Context context) {
        // A null from getPackageInfo makes this line throw NullPointerException, so it only works
        // when the package lookup succeeds.
        return getPackageInfo(context).versionCode;
    }

    public static String getContactUs(String channel) {
        // Channel codes match exactly and case-sensitively, so "cq" falls through to "Undefined".
        // A null channel throws inside the try, prints the stack trace and also returns
        // "Undefined".
        String contactUs = "Undefined";
        try {
            if (channel.equals("CQ")) {
                contactUs = "MzE3NTIxNzM3MkBxcS5jb20=";
            } else if (channel.equals("YM")) {
                contactUs = "MjEwOTQ2NDc5MkBxcS5jb20=";
            } else if (channel.equals("YZY")) {
                contactUs = "MjA2OTM4NTY1QHFxLmNvbQ==";
            } else if (channel.equals("MY")) {
                contactUs = "MTc4OTk5MDgzNEBxcS5jb20=";
            } else if (channel.equals("ZJ")) {
                contactUs = "MjU3OTgyNzAwN0BxcS5jb20=";
            } else if (channel.equals("YF")) {
                contactUs = "MzYxNDY0MzQyMEBxcS5jb20=";
            } else if (channel.equals("XXF")) {
                contactUs = "NTQ1MjU0NzgyQHFxLmNvbQ==";
            } else if (channel.equals("ZY")) {
                contactUs = "MjM5MTU3NjQ1NUBxcS5jb20=";
            } else if (channel.equals("LW")) {
                contactUs = "MjgxNTQ4MTk4OUBxcS5jb20=";
            }
            // The guard skips decoding for the default, so "Undefined" is returned as is. Only
            // matched entries pass through Base64Util.decodeToString.
            if (!TextUtils.isEmpty(contactUs) && !contactUs.equals("Undefined")) {
                contactUs = Base64Util.decodeToString(contactUs);
            }
            LogUtil.i(TAG, "getContactUs cpName=" + channel + ", contactUs=" + contactUs);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return contactUs;
    }

    public static String getAgreementUrl(String channel) {
        // Follows the same match, decode and fallback steps as getContactUs, using this method's
        // own table.
        String agreementUrl = "Undefined";
        try {
            if (channel.equals("CQ")) {
                agreementUrl = "aHR0cHM6Ly9kb2NzLnFxLmNvbS9kb2MvRFRrdG1iV3B1YlU5MGMyRjU=";
            } else if (channel.equals("YM")) {
                agreementUrl = "aHR0cHM6Ly9kb2NzLnFxLmNvbS9kb2MvRFRraDJVblpVVkZKMFpVMXQ=";
            } else if (channel.equals("YZY")) {
                agreementUrl = "aHR0cHM6Ly9kb2NzLnFxLmNvbS9kb2MvRFRtMUljMUp0ZUV0bGVVNU4=";
            } else if (channel.equals("MY")) {
                agreementUrl = "aHR0cHM6Ly9kb2NzLnFxLmNvbS9kb2MvRFRsVkVRMGgyVjFSRVFYZGo=";
            } else if (channel.equals("ZJ")) {
                agreementUrl = "aHR0cHM6Ly9kb2NzLnFxLmNvbS9kb2MvRFRtVk1SRXRTY1hObFNFOUU=";
            } else if (channel.equals("YF")) {
                agreementUrl = "aHR0cHM6Ly9kb2NzLnFxLmNvbS9kb2MvRFRrdGhiSFp0V1hsR2FWQjI=";
            } else if (channel.equals("XXF")) {
                agreementUrl = "aHR0cHM6Ly9kb2NzLnFxLmNvbS9kb2MvRFRsRkNXRTlxUmxwSGEzbG4=";
            } else if (channel.equals("ZY")) {
                agreementUrl = "aHR0cHM6Ly9kb2NzLnFxLmNvbS9kb2MvRFRucERSSEpLUVV0bVYxWnI=";
            } else if (channel.equals("LW")) {
                agreementUrl = "aHR0cHM6Ly9kb2NzLnFxLmNvbS9kb2MvRFRtUnpjMFJRVUhOa1YwMU4=";
            }
            if (!TextUtils.isEmpty(agreementUrl) && !agreementUrl.equals("Undefined")) {
                agreementUrl = Base64Util.decodeToString(agreementUrl);
            }
            LogUtil.i(TAG, "getContactUs cpName=" + channel + ", agreementUrl=" + agreementUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return agreementUrl;
    }

    public static String getPrivacyUrl(String channel) {
        // Follows the same match, decode and fallback steps as getContactUs, using this method's
        // own table.
        String privacyUrl = "Undefined";
        try {
            if (channel.equals("CQ")) {
                privacyUrl = "aHR0cHM6Ly9kb2NzLnFxLmNvbS9kb2MvRFRuVlJaVTV5YzBwbmMyZFk=";
            } else if (channel.equals("YM")) {
                privacyUrl = "aHR0cHM6Ly9kb2NzLnFxLmNvbS9kb2MvRFRrcEpkbFprZDJsbGJuTlU=";
            } else if (channel.equals("YZY")) {
                privacyUrl = "aHR0cHM6Ly9kb2NzLnFxLmNvbS9kb2MvRFRrSlpaWFo2WmxObFJHMTU=";
            } else if (channel.equals("MY")) {
                privacyUrl = "aHR0cHM6Ly9kb2NzLnFxLmNvbS9kb2MvRFRtdDNTSHBzVjNCUFZFUnk=";
            } else if (channel.equals("ZJ")) {
                privacyUrl = "aHR0cHM6Ly9kb2NzLnFxLmNvbS9kb2MvRFRtWm1aSE5oVWxkSGNFRnE=";
            } else if (channel.equals("YF")) {
                privacyUrl = "aHR0cHM6Ly9kb2NzLnFxLmNvbS9kb2MvRFRsQjBVbkZ2VkdwMFoybHU=";
            } else if (channel.equals("XXF")) {
                privacyUrl = "aHR0cHM6Ly9kb2NzLnFxLmNvbS9kb2MvRFRtcEpja1ppWjFsMFkzWmw=";
            } else if (channel.equals("ZY")) {
                privacyUrl = "aHR0cHM6Ly9kb2NzLnFxLmNvbS9kb2MvRFRrTnBZblp5ZGtGYVNsVkM=";
            } else if (channel.equals("LW")) {
                privacyUrl = "aHR0cHM6Ly9kb2NzLnFxLmNvbS9kb2MvRFRsUjJTVkJhYWs1RFZXVmE=";
            }
            if (!TextUtils.isEmpty(privacyUrl) && !privacyUrl.equals("Undefined")) {
                privacyUrl = Base64Util.decodeToString(privacyUrl);
            }
            LogUtil.i(TAG, "getContactUs cpName=" + channel + ", privacyUrl=" + privacyUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return privacyUrl;
    }

    /**
     * 根据包名判断app是否已安装
     *
     * @param context     上下文
     * @param packageName 包名
     * @return true为已安装
     */
    public static boolean isInstalled(Context context, String packageName) {
        // Scans every package the PackageManager returns and stops at the first exact name match.
        // packageName must not be null, since equals is called on it.
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> packageInfoList = packageManager.getInstalledPackages(0);
        for (PackageInfo packageInfo : packageInfoList) {
            if (packageName.equals(packageInfo.packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 检测当前网路是否可用
     *
     * @return boolean
     */
    public static boolean isNetworkConnected(Context context) {
        // A null context, or no active network, returns false. Otherwise the result is whatever
        // isAvailable reports for the active network.
        if (context != null) {
            ConnectivityManager connManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = connManager.getActiveNetworkInfo();
            if (info != null) {
                return info.isAvailable();
            }

        }
        return false;
    }

    public static void showToast(final Context context, final String message) {
        // A null or empty message shows nothing. The context must be an Activity, since the toast
        // is posted to its UI thread through the cast.
        if (!TextUtils.isEmpty(message)) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast toast = Toast.makeText(context,message,Toast.LENGTH_LONG);
                    toast.show();
                }
            });
        }
    }
}
