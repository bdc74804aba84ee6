// Stand-in for Google Mobile Ads' MobileAds (the ads SDK is not served here): keeps the request
// configuration and reports initialization complete on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import j3.b_2;
import j3.c_2;

public final class MobileAds {
    private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();

    private MobileAds() {
    }

    public static RequestConfiguration getRequestConfiguration() {
        return requestConfiguration;
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }

    /** The listener (j3.c_2, an OnInitializationCompleteListener) hears back on the main looper. */
    public static void initialize(Context context, c_2 listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(new b_2() {
        }));
    }
}
