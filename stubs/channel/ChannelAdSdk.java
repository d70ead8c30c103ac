package channel;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Stand-in for the channel's ad SDK, which can't be had here: it only logs what it is given.
 */
public final class ChannelAdSdk {

    private static final String TAG = "ChannelAdSdk";

    private ChannelAdSdk() {
    }

    public static void init(Application application, Context context, String mediaId) {
        Log.i(TAG, "init mediaId=" + mediaId);
    }

    public static void setPositions(int cp, String splash, String banner,
                                    Map<Integer, String> interstitials, Map<Integer, String> rewardVideos) {
        Log.i(TAG, "positions cp=" + cp + ", splash=" + splash + ", banner=" + banner
                + ", interstitials=" + interstitials + ", rewardVideos=" + rewardVideos);
    }
}
