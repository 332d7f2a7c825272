/*
 * Provides Kotlin view helpers; because of JvmName, Java calls them as ViewKt.dp2px(...) and
 * ViewKt.hide(view).
 */
@file:JvmName("ViewKt")

package com.telmetia.boomoji.kt

import android.content.res.Resources
import android.os.SystemClock
import android.view.View

/** Clicks closer together than this are taken as one. */
private const val FAST_CLICK_MS = 600L

/**
 * Uses the system density, so no context is needed; adding 0.5 rounds positive values, e.g. 10dp
 * at density 2.75 gives 28.
 */
fun dp2px(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

fun View.hide() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

/** Runs action on a click, ignoring clicks that follow the last one within FAST_CLICK_MS. */
fun View.onFastClick(action: () -> Unit) {
    // Each onFastClick call has its own lastClick, and a skipped click does not move it: clicks at
    // 1000, 1300 and 1700 ms run, skip and run.
    var lastClick = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= FAST_CLICK_MS) {
            lastClick = now
            action()
        }
    }
}
