// Plain stand-in for AdMob's ad request (see InterstitialAd).
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
