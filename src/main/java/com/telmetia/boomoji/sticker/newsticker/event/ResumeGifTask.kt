/*
 * Data class wrapping a single gender string, compared by that value.
 */
package com.telmetia.boomoji.sticker.newsticker.event

data class ResumeGifTask(val gender: String)
