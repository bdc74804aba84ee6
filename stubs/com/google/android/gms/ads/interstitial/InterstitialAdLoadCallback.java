// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback (the ads SDK is not served here).
package com.google.android.gms.ads.interstitial;

import f3.j_2;

public abstract class InterstitialAdLoadCallback {

    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    /** error is f3.j_2, the app's name for LoadAdError. */
    public void onAdFailedToLoad(j_2 error) {
    }
}
