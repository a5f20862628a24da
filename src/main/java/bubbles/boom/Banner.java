/*
 * Builds an AdMob banner view for one ad unit, lays it over the activity's content and requests an
 * ad, all in the constructor; getAdUnitId reads the unit back from the view.
 */
package bubbles.boom;

import android.app.Activity;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * An AdMob banner for one ad unit, shown at the bottom of the activity.
 */
public class Banner {
    private AdView adView;

    public Banner(Activity activity, String adUnit) {
        adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(adUnit);
        // addContentView adds the banner on top of the existing layout instead of replacing it,
        // and wrap-content keeps it to the ad's own size at the bottom centre.
        activity.addContentView(adView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        adView.loadAd(new AdRequest.Builder().build());
    }

    public String getAdUnitId() {
        return adView.getAdUnitId();
    }
}
