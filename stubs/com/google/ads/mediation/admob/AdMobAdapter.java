// Stand-in for Google Mobile Ads' AdMobAdapter (the ads SDK is not served here); only its class is
// used, as the key of a request's network extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
