// Stand-in for Google Mobile Ads' AdRequest and AdRequest.Builder (the ads SDK is not served here);
// the stand-in ads ignore the request's contents.
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {

    public AdRequest(Builder builder) {
    }

    public static class Builder {

        /**
         * Drops the extras, which the real builder keeps.
         */
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
