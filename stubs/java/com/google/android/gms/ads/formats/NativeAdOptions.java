// Stand-in for the Google Mobile Ads SDK's NativeAdOptions: there is no native ad to apply it to.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoOptions;

public final class NativeAdOptions {

    public static final int ADCHOICES_TOP_RIGHT = 1;

    private NativeAdOptions() {
    }

    public static final class Builder {
        public Builder setVideoOptions(VideoOptions videoOptions) {
            return this;
        }

        public Builder setRequestCustomMuteThisAd(boolean requestCustomMuteThisAd) {
            return this;
        }

        public Builder setAdChoicesPlacement(int adChoicesPlacement) {
            return this;
        }

        /**
         * Every builder setting is dropped here, where the SDK's options keep them.
         */
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
