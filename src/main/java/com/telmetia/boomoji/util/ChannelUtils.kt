/*
 * Maps a conversion-data map's media_source value to a stored sub-channel, keeping only five
 * listed sources and storing Organic otherwise; isSubChannel reads that stored value back.
 */
package com.telmetia.boomoji.util

import android.util.Log
import com.telmetia.boomoji.management.utils.PreferenceManager

/**
 *Description: 渠道处理工具
 */
object ChannelUtils {

    @JvmStatic
    fun doWithChannel(map: Map<String, String>) {

        val defaultResult = mutableListOf(
                "hinamob",
                "snapchat_int",
                "Facebook Ads",
                "Googleadwords_int",
                "bytedanceglobal_int"
        )
        val resultValue = map["media_source"]
        Log.i("onConversionDataSuccess", "Success:$resultValue")
        // A missing media_source key gives null, which is not in the list, so Organic is stored.
        if (defaultResult.contains(resultValue)) {
            PreferenceManager.getInstance().putSubChannel(resultValue)
        } else {
            PreferenceManager.getInstance().putSubChannel("Organic")
        }
    }

    @JvmStatic
    fun isSubChannel() = "Organic" != PreferenceManager.getInstance().subChannel

}
