// Stand-in for the Google Mobile Ads SDK's RewardItem: the reward a watched ad earns. No
// rewarded ad ever fills, so none is earned.
package com.google.android.gms.ads.rewarded;

/**
 * Empty here; the SDK's RewardItem gives getType and getAmount.
 */
public interface RewardItem {
}
