/*
 * Keeps one GoogleAdLoader per ad unit ID and routes native ad requests to them by ID. initAD
 * creates the loaders and starts preloading. loadNativeAd picks a matching loader, preferring one
 * that already has cached ads, and adapts its callbacks to IAdsTrace. onDestroy releases every
 * loader's cache and drops the list.
 */
package com.telmetia.boomoji.ads

import android.content.Context
import com.google.android.gms.ads.formats.UnifiedNativeAd

/**
 * 原生广告工具类 按需分割
 */
object NxAdLoader {

    //管道 操作
    val adLoaders: MutableList<AdsInterface> = mutableListOf()

    //初始化采用渠道
    @JvmOverloads
    fun initAD(context: Context, vararg googles: String) {
        for (googleId in googles) {
            // A separate loader is created for each ID on the application context, so duplicate
            // IDs give duplicate loaders.
            val googleAdLoader = GoogleAdLoader(context.applicationContext)
            googleAdLoader.init(googleId)

            //预加载
            if (adLoaders.add(googleAdLoader)) {
                // add on this list always returns true, so every new loader starts preloading two
                // ads.
                googleAdLoader.preloadNativeAds()
            }
        }
    }

    //预加载某个渠道
    fun preload(id: String) {

        if (adLoaders.isEmpty()) return

        // Every loader whose ID matches is preloaded, so duplicate IDs each request ads.
        val filterList = adLoaders.filter { it.sdkId() == id }

        for (adsInterface in filterList) {
            adsInterface.preloadNativeAds()
        }
    }

    /**
     * 加载原生广告
     */
    fun loadNativeAd(id: String, listener: IAdsTrace) {

        logD("原生广告加载")

        var selector: AdsInterface? = null
        if (adLoaders.isEmpty()) {
            logD("没有预加载广告")
            return
        }

        //管道选择
        val filterList = adLoaders.filter { it.sdkId() == id }


        // Prefers a matching loader that already has cached ads, so the ad can be handed over at
        // once.
        val findAny = filterList.filter {
            it.loaded()
        }

        if (findAny.firstOrNull() != null && selector == null) {
            selector = findAny.first()
        }

        // With no cached ads, the first matching loader is used and requests a new ad; if no
        // loader matches, selector stays null and the listener is never called.
        if (selector == null && filterList.isNotEmpty()) {
            logD("原生所有数据无缓存 重新加载")
            selector = filterList[0]
        } else {
            logD("原生缓存数据存在")
        }


        //点击统计相关
        selector?.loadNativeAd(object : AdsNativeLoadListener {
            // Only inflate, click, show and failure are forwarded, and loadSuccess keeps the
            // interface's empty default; clicks and shows are reported with load type 1.
            override fun onInflate(it: UnifiedNativeAd) {
                listener.onInflate(it)
            }

            override fun onAdClicked() {
                listener.onAdClicked(1)
            }

            override fun onAdShow() {
                listener.onAdShow(1)
            }


            override fun loadFailed() {
                listener.onAdFile()
            }
        })
    }

    //页面销毁
    fun onDestroy() {
        // Destroys each loader's cached ads and then forgets the loaders, so initAD must run again
        // before loadNativeAd can serve ads.
        for (adsInterface in adLoaders) {
            adsInterface.destroyNativeAd()
        }
        adLoaders.clear()
    }

}
