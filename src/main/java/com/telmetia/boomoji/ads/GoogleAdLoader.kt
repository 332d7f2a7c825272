/*
 * Serves native ads for one ad unit ID: loadNativeAd hands over a cached ad at once, or else
 * requests one and delivers it through the load callback. Every request builder comes from
 * createGoogleAD, whose callback checks the shared awaitingAd flag to choose between giving the ad
 * to the current listener and pushing it onto the front of the cache. The cache holds at most five
 * ads, and the oldest is destroyed when a sixth arrives. preloadNativeAds and clicks fill the
 * cache in the background, and destroyNativeAd empties it.
 */
package com.telmetia.boomoji.ads

import android.content.Context
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.formats.NativeAdOptions
import com.google.android.gms.ads.formats.UnifiedNativeAd

class GoogleAdLoader(val context: Context) : AdsInterface {


    //sdkId==管道
    var sdkId: String? = null

    //初始化设置SDKid
    override fun init(sdkId: String) {
        this.sdkId = sdkId
    }

    override fun sdkId(): String? {
        return sdkId
    }

    //是否已有视图填充 保证操作一次
    var awaitingAd: Boolean = false

    //对外监听
    var listener: AdsNativeLoadListener? = null

    //预加载的广告
    private val cache = mutableListOf<UnifiedNativeAd>()

    //APP中请求广告
    override fun loadNativeAd(listener: AdsNativeLoadListener) {
        this.listener = listener
        // Marks that the current caller still needs an ad; the load callback reads this flag to
        // decide between handing an ad to the listener and caching it.
        awaitingAd = true


        // Takes the ad at index 0, which is the most recently cached one because the load callback
        // inserts at the front.
        var first: UnifiedNativeAd? = if (cache.isEmpty()) null else
            cache.removeAt(0)

        if (first != null && awaitingAd) {
            logD("google取出原生缓存数据")
            listener.onInflate(first)
            // Clearing the flag sends ads still in flight from earlier requests to the cache
            // instead of to this listener.
            awaitingAd = false

        } else {
            logD("google原生数据从无到有")
            // With an empty cache a fresh single-ad request is sent, and its result reaches the
            // listener through the callback because awaitingAd is still true.
            val builder = createGoogleAD()
            val adLoader: AdLoader? = builder?.build()
            adLoader?.loadAd(AdRequest.Builder().build())
        }
    }

    /**
     * 避免重复加载 创建
     */
    private fun createGoogleAD(): AdLoader.Builder? {
        if (cache.size > 5) {
            logD("缓存超限不请求")
            return null
        }

        // The ad unit comes from the sdkId set by init.
        val builder = AdLoader.Builder(context, sdkId)

        //预加载重写 广告加载监听
        builder.forUnifiedNativeAd({ unifiedNativeAd ->

            logD("视图填充开始缓存 监听是否存在:" + (listener != null))
            // An ad goes to the listener at most once per loadNativeAd call, because the flag is
            // cleared right after delivery.
            if (awaitingAd) {
                listener?.onInflate(unifiedNativeAd)
                awaitingAd = false
                return@forUnifiedNativeAd
            }

            // The ad is cached only when it was not handed to the listener.
            cache.add(0, unifiedNativeAd)

            // Example: with five cached ads, a new one is inserted at index 0, which makes six, so
            // the ad at the last index is removed and destroyed, leaving five.
            if (cache.size > 5) {
                logD("缓存超限删除最后一个")
                cache.removeAt(cache.lastIndex).destroy()//防止内存泄露
            }
        })

        //配置视频信息
        val videoOptions = VideoOptions.Builder().setStartMuted(false).build()
        //打开声音
       return builder.withNativeAdOptions(
                NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .setRequestCustomMuteThisAd(true)
                    .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                    .build()
            )

            .withAdListener(object : AdListener() {
                override fun onAdClosed() {
                    logD("go_onAdClosed")
                }

                //点击事件
                override fun onAdClicked() {
                    // listener is read when the callback fires, so the click goes to whichever
                    // listener the latest loadNativeAd set.
                    listener?.onAdClicked()
                    logD("go_onAdClicked")

                    //点击事件预加载下一组
                    val adLoader: AdLoader? = createGoogleAD()?.build()
                    adLoader?.loadAd(AdRequest.Builder().build())
                }

                //有效广告
                override fun onAdLoaded() {
                    listener?.loadSuccess()
                    logD("go_onAdLoaded")
                }

                //展示事件
                override fun onAdOpened() {
                    listener?.onAdShow()
                    logD("go_onAdOpened")
                }

                override fun onAdFailedToLoad(errCode: LoadAdError) {
                    // Failure is reported only when nothing is cached, since a later loadNativeAd
                    // can still be served from the cache.
                    if (cache.isEmpty()) listener?.loadFailed()
                    logE("错误_" + errCode.message)
                }


            })

    }


    override fun destroyNativeAd() {
        logD("go_destroyNativeAd")
        // Destroys only cached ads; an ad already handed to a listener is not tracked here, and
        // listener and awaitingAd keep their values.
        for (item in cache) {
            item.destroy()
        }
        cache.clear()
    }

    //预缓存数据
    override fun preloadNativeAds() {
        val builder = createGoogleAD()
        val adLoader: AdLoader? = builder?.build()
        // Asks for two ads in one request; unless a caller is waiting, both go to the cache.
        adLoader?.loadAds(AdRequest.Builder().build(),2)
    }

    override fun loaded(): Boolean {
        // True when at least one ad is cached, which NxAdLoader uses to prefer loaders that can
        // answer at once.
        return cache.isNotEmpty()
    }
}
