/*
 * Connects IronSource rewarded videos to native code. The constructor registers this object as the
 * rewarded-video listener and posts SDK initialisation to the UI thread. Show starts a video for a
 * placement. The listener callbacks report availability and the result through the two native
 * methods. The static Zone and isSkiped carry the current placement and result from Show to those
 * callbacks.
 */
package bubbles.boom;

import android.provider.Settings;

import com.ilyon.crosspromotion.CrossPromotion;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public class VideoAds implements RewardedVideoListener {
    private static String Zone = "";
    /**
     * Show resets this to true and only the reward callback clears it, so a video closed without a
     * reward is reported as skipped.
     */
    private static boolean isSkiped = true;
    private boolean monitizationEnable = true;

    public VideoAds() {

        BubbleShooterOriginal._activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The device's ANDROID_ID is passed to IronSource as the user ID.
                String mUserId = Settings.Secure.getString(BubbleShooterOriginal._activity.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
                String mAppKey = "YOUR_IRONSOURCE_APP_KEY";
                IronSource.setUserId(mUserId);
                IronSource.init(BubbleShooterOriginal._activity, mAppKey, IronSource.AD_UNIT.REWARDED_VIDEO);
            }
        });
        // The listener is registered right away, while init runs later, when the UI thread
        // processes the posted runnable.
        IronSource.setRewardedVideoListener(this);
    }

    public static boolean canShow() {
        return IronSource.isRewardedVideoAvailable();
    }

    public static void Show(String zone) {
        Zone = zone;
        isSkiped = true;
        CrossPromotion.nativeOpened();
        IronSource.showRewardedVideo(zone);
    }

    public static void Hide() {
    }

    /**
     * Moves the native finish callback onto the UI thread; the isSkiped parameter here hides the
     * static field.
     */
    public void CallBackVideoFinished(final String zone, final boolean isSkiped) {
        BubbleShooterOriginal._activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callBackVideoFinished(zone, isSkiped);
            }
        });
    }

    public static native void callBackVideoAvailable(boolean available);

    public static native void callBackVideoFinished(String zone, boolean isSkiped);

    @Override
    public void onRewardedVideoAdClosed() {
        // After a reward, the finish was already reported with isSkiped false, so closing reports
        // only the unrewarded case and no second callback fires.
        if(isSkiped) CallBackVideoFinished(Zone, isSkiped);
    }

    @Override
    public void onRewardedVideoAvailabilityChanged(boolean available) {
        if (monitizationEnable) callBackVideoAvailable(available);
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoAdStarted() {
    }

    @Override
    public void onRewardedVideoAdEnded() {
    }

    @Override
    public void onRewardedVideoAdRewarded(Placement placement) {
        isSkiped = false;
        CallBackVideoFinished(Zone, isSkiped);
    }

    @Override
    public void onRewardedVideoAdShowFailed(IronSourceError error) {
    }
}
