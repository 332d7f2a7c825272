// Stand-in for the Google Mobile Ads SDK's AdRequest: a request with no targeting.
package com.google.android.gms.ads;

public final class AdRequest {

    /** The code every load reports, since no ad ever fills. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
