/*
 * Shows interstitial ads per ad unit ID, drawing on a cache kept in the companion object that is
 * shared by all instances. createAD fills the cache with three loading ads. loadInsertAds shows
 * the newest loaded one right away, or else creates a new ad and shows it when it finishes
 * loading. The caller's action runs after the ad is closed or fails to load, and each close starts
 * another ad to refill the cache.
 */
package com.telmetia.boomoji.ads

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.telmetia.boomoji.controllers.BooMojiApplication
import com.telmetia.boomoji.management.dipperHelp.DipperStatisticsHelper
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.LoadAdError

//插页
class InsertAdLoader(val context: Context) : LifecycleObserver {


    var lifecycleOwner: LifecycleOwner? = null

    /**
     * Registers only when the context is a LifecycleOwner; otherwise lifecycleOwner stays null and
     * nothing is observed.
     */
    init {
        lifecycleOwner = context as? LifecycleOwner
        lifecycleOwner?.lifecycle?.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {

    }

    //插页是否失效
    private fun isInvalid(googleAd: InterstitialAd?): Boolean {
        // An ad counts as usable only once it exists and reports isLoaded; an ad that is still
        // loading counts as invalid.
        return if (googleAd == null || !googleAd.isLoaded) {
            true
        } else {
            false
        }
    }

    //插页 是如果有 就在预缓存中取出 没有就在当场取 视图填充监听
    fun loadInsertAds(uuid: String, action: () -> Unit) {

        //过滤可用
        val validCache = adCache[uuid]?.filter {
            !isInvalid(it)
        }


        // Of the loaded ads, the last one is the most recently added, since createGoogleAD
        // appends.
        var googleAd: InterstitialAd? = validCache?.lastOrNull()

        val listenerAD = object : AdListener() {

            //广告关闭
            override fun onAdClosed() {
                // action runs both after a close and after a failed load, so the caller continues
                // in either case; after a close, another ad for the same unit is started to refill
                // the cache.
                action.invoke()

                //当前插页关闭 则预加载下一个页面
                createGoogleAD(uuid)
            }

            //广告开始加载，加载成功提示是否可以展示
            override fun onAdLoaded() {
                // googleAd is a captured var, so show() acts on the ad assigned on the invalid
                // path; a cached ad is already loaded and is shown in the else branch instead.
                logD("Google插页广告成功" + uuid)
                // 显示
                googleAd?.show()
            }

            override fun onAdFailedToLoad(errorCode: LoadAdError?) {
                logD("Google插页广告失败" + errorCode?.message)
                action.invoke()
            }

            override fun onAdClicked() {
            }
        }


        if (isInvalid(googleAd)) { //缓存失效

            logD("google 插页广告不合格" + uuid)
            //创建然后加载
            googleAd = createGoogleAD(uuid)
            // The listener is attached after loadAd has begun; onAdLoaded then shows this ad once
            // it is ready.
            googleAd.adListener = listenerAD
        } else {
            googleAd?.adListener = listenerAD
            logD("google 插页广告展示")
            // A cached ad is shown at once, and the show is recorded as a statistics event.
            googleAd?.show()
            DipperStatisticsHelper.clickP2AFirstApp("V8_insert_ad_show")
        }
    }

    companion object {

        /**
         * Keyed by ad unit ID and shared by every InsertAdLoader instance; ads created here carry
         * no listener until loadInsertAds assigns one.
         */
        private val adCache = mutableMapOf<String, ArrayList<InterstitialAd>>() //插页缓存

        /**
         * Starts three loads for one ad unit; a list that already holds entries drops its oldest
         * once it passes CACHE.
         */
        fun createAD(sdkId:String){
            createGoogleAD(sdkId)
            createGoogleAD(sdkId)
            createGoogleAD(sdkId)
        }


        //创建插页并加入缓存
        private fun createGoogleAD(uuid: String): InterstitialAd {
            // Uses the application context rather than the constructor's context.
            val googleAd = InterstitialAd(BooMojiApplication.getAppContext())
            googleAd.adUnitId = uuid

            val build: AdRequest = AdRequest.Builder().build()
            logD("Google插页广告开始加载" + uuid)
            googleAd.loadAd(build)

            val adArray = adCache[uuid]
            if (adArray.isNullOrEmpty()) {
                adCache[uuid] = arrayListOf(googleAd)
            } else {
                adArray.add(googleAd)
                // Example: a fifth ad for a unit makes the size 5, which exceeds CACHE, so the
                // entry at index 0 is removed, leaving four.
                if (adArray.size > CACHE) {
                    //超出缓存上限时移除最早的一个
                    adArray.removeAt(0)
                }
            }
            return googleAd
        }
    }
}
