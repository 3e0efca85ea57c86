// Stand-in for the ad service's full-screen ad (not served, not rebuilt): it serves no ad, so
// its listener is never told of one.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
    }

    /**
     * Loads nothing here, so onAdLoaded never fires.
     */
    public void loadAd(AdRequest request) {
    }

    public void show() {
    }
}
