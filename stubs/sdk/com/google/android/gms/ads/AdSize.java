// Plain stand-in for AdMob's ad sizes (see InterstitialAd).
package com.google.android.gms.ads;

public class AdSize {
    /**
     * This BANNER has no size, unlike AdMob's, which is 320 by 50 dp.
     */
    public static final AdSize BANNER = new AdSize();
}
