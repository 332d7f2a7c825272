/*
 * Parses a remote JSON ad-count config and, when the device's country is listed, stores its times
 * into preference-backed splash or exit counters, otherwise zero. configAds is the only writer
 * shown; the four fields persist across launches through PreferenceHolder delegates. Any parse or
 * lookup exception is printed and leaves stored values unchanged.
 */
package com.telmetia.boomoji.util

import android.content.Context
import android.util.Log
import com.telmetia.boomoji.ads.inflate.InflateAds
import com.telmetia.boomoji.ads.logD
import com.forjrking.preferences.kt.PreferenceHolder
import com.google.gson.Gson

/**
 *Description: 远程配置的广告展示次数存储
 */
object FireBaseConfig : PreferenceHolder("firebase_config") {

    fun configAds(context: Context, json: String) {
        Log.d("FireBaseConfig",json)
        try {
            val location = InflateAds.getCountry(context.resources)?.toLowerCase()
            val adCountry = Gson().fromJson(json, AdShowConfig::class.java)
            // Names other than ExitAdShow and SplashAdShow change nothing.
            if (adCountry.name == "ExitAdShow") {
                // 国家列表为空时保持原配置不变
                adCountry.Country.country?.let { countries ->
                    if (countries.contains(location)) {
                        adExitShow = adCountry.Country.times

                        logD("退出弹窗配置${adExitShow}")

                    } else {
                        // A list that omits this country, or a null location, turns exit ads off
                        // with zero.
                        adExitShow = 0
                    }
                }

            } else if (adCountry.name == "SplashAdShow") {

                adCountry.Country.country?.let { countries ->
                    if (countries.contains(location)) {
                        adSplashShow = adCountry.Country.times

                        logD("启动页配置$adSplashShow")

                    } else {
                        adSplashShow = 0
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()

        }

    }

    var adSplashShow by bindToPreferenceField(0)

    var currentSplashShow by bindToPreferenceField(0)

    var adExitShow by bindToPreferenceField(0)
    var currentExitShow by bindToPreferenceField(0)

}
