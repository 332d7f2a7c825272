// Stand-in for the Google Mobile Ads SDK's VideoOptions: there is no ad video to apply it to.
package com.google.android.gms.ads;

public final class VideoOptions {

    private VideoOptions() {
    }

    public static final class Builder {
        /**
         * Dropped here; the SDK keeps this setting.
         */
        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
