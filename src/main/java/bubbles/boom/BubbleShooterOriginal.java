/*
 * Runs the whole start-up in onCreate: it publishes itself in _activity, opens stored preferences,
 * starts the advertising-ID task and loads sounds. It then creates an interstitial and a bottom
 * banner with the default ad units, and only after that starts remote config and rewarded video.
 */
package bubbles.boom;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.android.gms.ads.InterstitialAd;

/**
 * The app's one activity. The native engine reaches every plug-in through _activity.
 */
public class BubbleShooterOriginal extends Activity {
    public static final String INTERSTITIAL_AD_UNIT_ID = "YOUR_DEFAULT_INTERSTITIAL_AD_UNIT_ID";
    public static final String BANNER_AD_UNIT_ID = "YOUR_DEFAULT_BANNER_AD_UNIT_ID";

    public static BubbleShooterOriginal _activity;

    public InterstitialAd interstitial;
    public Banner banner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first, so code run by the constructors below can already reach the activity through
        // _activity.
        _activity = this;
        SharedPreferncesManager.init(this);
        new AdMobMetaDataManager.Gaid(this).execute();
        new NativeSound(this);

        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(INTERSTITIAL_AD_UNIT_ID);
        banner = new Banner(this, BANNER_AD_UNIT_ID);

        // Comes after interstitial and banner exist: RemoteConfigTest shows a running experiment
        // replacing both their ad units.
        new RemoteConfig();
        new VideoAds();
    }

    public String getAdUnitId() {
        return banner.getAdUnitId();
    }

    /**
     * True when Google Play services is installed on the device.
     */
    public boolean isGooglePlayServicesAvailable() {
        try {
            // Flags 0 asks for no extra package details; only whether NameNotFoundException is
            // thrown matters here.
            getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
