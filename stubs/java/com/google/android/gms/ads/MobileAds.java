// Stand-in for the Google Mobile Ads SDK's MobileAds (com.google.android.gms.ads): no ad service
// is rebuilt here, and no ad ever fills.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    /** There is no ad service to start. */
    public static void initialize(Context context) {
    }
}
