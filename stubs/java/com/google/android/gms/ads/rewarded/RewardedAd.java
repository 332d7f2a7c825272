// Stand-in for the Google Mobile Ads SDK's RewardedAd: no ad fills, so loadAd reports failure to
// its callback later on the main looper, the ad never loads, and show reports that it failed.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public class RewardedAd {

    public RewardedAd(Context context, String adUnitId) {
    }

    public void loadAd(AdRequest request, final RewardedAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() ->
                callback.onRewardedAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.")));
    }

    /**
     * Always false; in the SDK it turns true after a successful load.
     */
    public boolean isLoaded() {
        return false;
    }

    public void show(Activity activity, final RewardedAdCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onRewardedAdFailedToShow(AdRequest.ERROR_CODE_NO_FILL));
    }
}
