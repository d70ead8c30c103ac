package channel;

import android.app.Application;
import android.util.Log;

/**
 * Stand-in for the channel's union (sign-in and payment) SDK, which can't be had here: it only
 * logs what it is given.
 */
public final class ChannelUnionSdk {

    private static final String TAG = "ChannelUnionSdk";

    private ChannelUnionSdk() {
    }

    public static void init(Application application, String cpName, String appId) {
        Log.i(TAG, "init cpName=" + cpName + ", appId=" + appId);
    }
}
