/*
 * Callbacks that NxAdLoader forwards to callers: inflate, show and click with a load type, and
 * failure.
 */
package com.telmetia.boomoji.ads

import com.google.android.gms.ads.formats.UnifiedNativeAd

interface IAdsTrace {

    fun onInflate(it: UnifiedNativeAd){} //视图填充
    fun onAdShow(adLoadType: Int) //统计相关
    fun onAdClicked(adLoadType: Int) //统计相关
    fun onAdFile(){} //加载失败
}
