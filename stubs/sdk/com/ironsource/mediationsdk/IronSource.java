// Stand-in for the ironSource mediation SDK, an ad service not served here. It plays no video: a
// rewarded video is ready soon after init, and a show reports its steps on the UI thread.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public class IronSource {
    public enum AD_UNIT { REWARDED_VIDEO }

    private static final Handler uiThread = new Handler(Looper.getMainLooper());
    private static RewardedVideoListener listener;
    private static boolean available;

    public static void setUserId(String userId) {
    }

    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
        // activity, appKey and adUnits are ignored and no SDK starts, unlike ironSource;
        // availability simply turns true on the next main-looper turn.
        available = false;
        uiThread.post(() -> {
            available = true;
            if (listener != null) listener.onRewardedVideoAvailabilityChanged(true);
        });
    }

    public static void setRewardedVideoListener(RewardedVideoListener rewardedVideoListener) {
        listener = rewardedVideoListener;
    }

    public static boolean isRewardedVideoAvailable() {
        return available;
    }

    public static void showRewardedVideo(String placementName) {
        uiThread.post(() -> {
            if (!available) {
                listener.onRewardedVideoAdShowFailed(new IronSourceError(509, "No video to show"));
                return;
            }
            listener.onRewardedVideoAdOpened();
            listener.onRewardedVideoAdStarted();
            listener.onRewardedVideoAdEnded();
            listener.onRewardedVideoAdRewarded(new Placement(placementName));
            listener.onRewardedVideoAdClosed();
        });
    }
}
