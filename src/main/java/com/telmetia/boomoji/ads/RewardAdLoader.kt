/*
 * Keeps a shared cache of preloaded rewarded ads for each ad unit and shows them from an Activity.
 * createAD and createGoogleAD fill adCache in the background, and loadRewardAds takes a cached ad
 * or loads one on the spot. Closing a shown ad calls createGoogleAD again, so each view tops the
 * cache back up. Every instance uses the same cache.
 */
package com.telmetia.boomoji.ads

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.telmetia.boomoji.controllers.BooMojiApplication
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdCallback
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

class RewardAdLoader(
    val context: Activity
) : LifecycleObserver {

    companion object {
        /**
         * Upper limit on loaded ads kept per ad unit id, checked before a load starts and again
         * after it finishes.
         */
        private const val CACHE = 3

        /**
         * Maps an ad unit id to its cached ads in load order. Entries are added only in load
         * success callbacks and removed only by loadRewardAds or the overflow trim.
         */
        internal val adCache = mutableMapOf<String, ArrayList<RewardedAd>>()

        /**
         * 根据adId去创建广告
         */
        fun createAD(vararg sdks: String) {
            for (key in sdks) {
                createGoogleAD(key)
            }
        }

        private fun isInvalid(googleAd: RewardedAd?): Boolean {
            return googleAd == null || !googleAd.isLoaded
        }

        /**
         * Returns the ad whose load was just started, so it is not yet loaded, or null when enough
         * loaded ads are already cached.
         */
        internal fun createGoogleAD(key: String): RewardedAd? {
            val loadedAds = adCache[key]?.filter {
                !isInvalid(it)
            }
            // Only ads still reporting isLoaded count toward the limit, so with three cached and
            // one of them no longer loaded, a new load still starts.
            if (loadedAds.isNullOrEmpty().not() && loadedAds!!.count() >= CACHE) {
                logD("激励视频数量可用较多无需缓存")
                return null
            }
            val googleAd = RewardedAd(BooMojiApplication.getAppContext(), key)

            val loadCallback = object : RewardedAdLoadCallback() {
                override fun onRewardedAdLoaded() {
                    logD("Google激励视频加载成功")
                    if (adCache[key].isNullOrEmpty()) {
                        adCache[key] = arrayListOf(googleAd)
                    } else {
                        adCache[key]?.apply {
                            this.add(googleAd)
                            // Several loads can be in flight at once. With three cached and a
                            // fourth arriving, the size becomes 4, which is over 3, so the ad just
                            // added at the last index is dropped.
                            if (this.size > CACHE) {
                                logD("激励视频缓存超限")
                                this.removeAt(this.lastIndex)
                            }
                        }

                    }
                }

                override fun onRewardedAdFailedToLoad(error: LoadAdError) {
                    logE("Google激励视频加载失败:${error.message}")
                }
            }

            logD("Google激励视频加载")
            googleAd.loadAd(AdRequest.Builder().build(), loadCallback)
            return googleAd
        }


    }

    var lifecycleOwner: LifecycleOwner? = null

    /**
     * Registers for lifecycle events only when the Activity is a LifecycleOwner; otherwise
     * lifecycleOwner stays null.
     */
    init {
        lifecycleOwner = context as? LifecycleOwner
        lifecycleOwner?.lifecycle?.addObserver(this)
    }

    fun loadRewardAds(adUnitId: String, l: RewardedAdCallback) {
        var googleAd: RewardedAd? = null
        val loadedAds = adCache[adUnitId]?.filter {
            !isInvalid(it)
        }
        // Removal takes index 0 of the unfiltered list, and the isLoaded check before showing
        // decides whether that ad is shown or a fresh load runs instead.
        if (loadedAds.isNullOrEmpty().not()) {
            googleAd = adCache[adUnitId]?.removeAt(0)
        }

        val adCallback = object : RewardedAdCallback() {
            override fun onRewardedAdOpened() {
                l.onRewardedAdOpened()
            }

            override fun onRewardedAdClosed() {
                l.onRewardedAdClosed()
                // Refills the cache for this unit once the viewer closes the ad.
                createGoogleAD(adUnitId)
            }

            override fun onUserEarnedReward(reward: RewardItem) {
                l.onUserEarnedReward(reward)
            }

            override fun onRewardedAdFailedToShow(errorCode: Int) {
                l.onRewardedAdFailedToShow(errorCode)
            }
        }

        if (googleAd?.isLoaded == true) {
            googleAd.show(context, adCallback)
        } else {
            // With no loaded ad cached, a fresh one is loaded with the Activity and shown as soon
            // as it loads. If that load fails, the listener is told the ad failed to show.
            val freshAd = RewardedAd(context, adUnitId)
            val loadCallback = object : RewardedAdLoadCallback() {
                override fun onRewardedAdLoaded() {
                    logD("Google激励视频补充加载成功")
                    freshAd.show(context, adCallback)
                }

                override fun onRewardedAdFailedToLoad(err: LoadAdError) {
                    logE("Google激励视频补充加载失败:${err.message}")
                    l.onRewardedAdFailedToShow(err.code)
                }
            }

            logD("Google激励视频补充加载")
            freshAd.loadAd(AdRequest.Builder().build(), loadCallback)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
    }
}
