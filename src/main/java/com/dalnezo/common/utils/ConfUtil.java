/*
 * Reads ad position settings from the bundled asset ymconf.json and hands them to callers either
 * as a single string id or as a map from numeric id to code string. Each public getter supplies a
 * fixed key and delegates to getStrPositionId or getArrayPositions. Both of those call getYmConf,
 * which opens and parses the asset again on every call, so nothing is cached between calls. Read
 * and parse failures are logged through LogUtil and become empty results instead of exceptions.
 */
package com.dalnezo.common.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ConfUtil {

    private static final String TAG = "ConfUtil";

    /**
     * 获取广告平台配置
     * @param context
     */
    private static JSONObject getYmConf(Context context) {
        // Lines are appended with no separator, so the parser sees the whole asset as one line.
        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader bf = null;
        InputStreamReader isr = null;
        try {
            AssetManager am = context.getAssets();
            isr = new InputStreamReader(am.open("ymconf.json"));
            bf = new BufferedReader(isr);
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            // A failed read leaves the builder with whatever was read so far, possibly nothing,
            // and the parse step below decides the result.
            LogUtil.e(TAG, e.getMessage());
        } finally {
            // Each wrapper is closed inside its own try, so a failure while closing one still lets
            // the other be closed.
            if (isr != null) {
                try {
                    isr.close();
                } catch (IOException e) {
                    LogUtil.e(TAG, e.getMessage());
                }
            }
            if (bf != null) {
                try {
                    bf.close();
                } catch (IOException e) {
                    LogUtil.e(TAG, e.getMessage());
                }
            }
        }
        JSONObject jsonObject = null;
        try {
            LogUtil.e(TAG, "ymconf：" + stringBuilder.toString());
            // Empty or malformed content throws JSONException, so a missing asset leads to an
            // empty string here and a null return.
            jsonObject = new JSONObject(stringBuilder.toString());
        } catch (JSONException e) {
            LogUtil.e(TAG, e.getMessage());
        }
        return jsonObject;
    }

    /**
     * 获取广告平台配置中字符串类型的广告位
     *
     * @param context  上下文
     * @param confName json里的key值
     */
    private static String getStrPositionId(Context context, String confName) {
        // The empty default is returned when the asset cannot be read or parsed, or when the key
        // is absent.
        String strPositionId = "";
        try {
            JSONObject jsonObject = getYmConf(context);
            if (jsonObject != null) {
                // optString converts non-string values to text, so a number 123 under the key
                // comes back as "123".
                strPositionId = jsonObject.optString(confName, "");
            }
        } catch (Exception e) {
            // Catches runtime failures such as a null context inside getYmConf, so callers always
            // get a string back.
            LogUtil.e(TAG, e.getMessage());
        }
        LogUtil.e(TAG, confName + ":" + strPositionId);
        return strPositionId;
    }

    /**
     * 获取广告平台配置中数组类型的广告位
     * @param context 上下文
     * @param confName json里的key值
     */
    private static Map<Integer, String> getArrayPositions(Context context, String confName) {
        // Stays empty when the asset, the key or the array is missing, so callers never receive
        // null.
        Map<Integer, String> positions = new HashMap<>();
        try {
            JSONObject jsonObject = getYmConf(context);
            if (jsonObject != null) {
                JSONArray positionsJson = jsonObject.optJSONArray(confName);
                if (positionsJson != null) {
                    for (int i = 0; i < positionsJson.length(); i++) {
                        // Array elements that are not JSON objects give null here and are skipped.
                        JSONObject itemJson = positionsJson.optJSONObject(i);
                        if (itemJson != null) {
                            // A missing "id" maps to key 0 and a missing "code" to an empty
                            // string. Duplicate ids overwrite, so
                            // [{"id":1,"code":"a"},{"id":1,"code":"b"}] yields {1="b"}.
                            positions.put(itemJson.optInt("id", 0), itemJson.optString("code", ""));
                            LogUtil.e(TAG, confName + ":" + itemJson.toString());
                        }
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.e(TAG, e.getMessage());
        }
        return positions;
    }

    /**
     * The four public getters differ only in the key they pass, and each call reads the asset
     * afresh.
     */
    public static String getBannerPositionId(Context context) {
        return getStrPositionId(context, "banner_position_id");
    }

    public static Map<Integer, String> getInterstitialPositions(Context context) {
        return getArrayPositions(context, "interstitial_positions");
    }

    public static Map<Integer, String> getRewardVideoPositions(Context context) {
        return getArrayPositions(context, "reward_video_positions");
    }

    public static String getSplashPositionId(Context context) {
        return getStrPositionId(context, "splash_position_id");
    }
}
