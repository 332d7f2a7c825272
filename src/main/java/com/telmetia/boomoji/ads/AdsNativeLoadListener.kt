package com.telmetia.boomoji.ads

import com.google.android.gms.ads.formats.UnifiedNativeAd

/**
 * 设置 加载 广告监听
 */
interface  AdsNativeLoadListener{

    /**
     * Every callback has an empty default, so implementers override only the events they need.
     */
    fun onInflate(it: UnifiedNativeAd){} //视图填充
    fun onAdClicked(){} //统计相关
    fun onAdShow(){} //统计相关
    fun loadSuccess(){} //加载成功
    fun loadFailed(){} //加载失败
}
