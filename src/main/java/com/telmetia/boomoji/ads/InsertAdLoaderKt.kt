/*
 * Caps each ad unit's interstitial list in InsertAdLoader at four entries.
 */
@file:JvmName("InsertAdLoaderKt")

package com.telmetia.boomoji.ads

internal const val CACHE: Int = 4
