// Stand-in for the ad service's listener (not served, not rebuilt): the stand-in never loads an ad.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }
}
