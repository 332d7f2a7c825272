/*
 * Holds the log tag, the ad unit ID constants and two logging helpers that write Debug or Error
 * entries under that tag.
 */
@file:JvmName("AdsLoogerKt")

package com.telmetia.boomoji.ads

import android.util.Log

const val TAG: String = "NXADS"
const val R_FACE_ID = "YOUR_R_FACE_AD_UNIT_ID"
const val  R_VIDEO_ID= "YOUR_R_VIDEO_AD_UNIT_ID"
const val  R_PHOTO_ID= "YOUR_R_PHOTO_AD_UNIT_ID"
const val  R_TEST_ID= "ca-app-pub-3940256099942544/5224354917"

const val  N_SPLASH_ID= "YOUR_N_SPLASH_AD_UNIT_ID"
const val  N_VIDEO_ID= "YOUR_N_VIDEO_AD_UNIT_ID"
const val  N_DIALOG_ID= "YOUR_N_DIALOG_AD_UNIT_ID"

fun logD(msg: String?) {
    // Null or empty messages are dropped without logging.
    if (msg.isNullOrEmpty()) {
        return
    }
    Log.d(TAG, msg)
}

fun logE(msg: String?) {
    if (msg.isNullOrEmpty()) {
        return
    }
    Log.e(TAG, msg)
}
const val  I_SAVE_ID= "YOUR_I_SAVE_AD_UNIT_ID"
