/*
 * Native ad source contract: set an ad unit, preload, serve, check cache, release.
 */
package com.telmetia.boomoji.ads

interface AdsInterface {

    fun init(sdkId: String)

    fun sdkId(): String?

    fun loadNativeAd(listener: AdsNativeLoadListener)

    fun preloadNativeAds()

    fun loaded(): Boolean

    fun destroyNativeAd()
}
