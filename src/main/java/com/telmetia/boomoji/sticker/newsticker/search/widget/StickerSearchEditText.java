/*
 * EditText whose only addition is addSpan, which appends a tag styled as a coloured chip to the
 * current text.
 */
package com.telmetia.boomoji.sticker.newsticker.search.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Search box that can hold a chosen tag as a coloured chip.
 */
public class StickerSearchEditText extends EditText {

    public StickerSearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Appends the tag in white on its colour, given as "rrggbb" the way the tag list stores it. The
     * tag is plain text of the box, so the box's text watchers search for it.
     */
    public void addSpan(String tag, String color) {
        SpannableString chip = new SpannableString(tag);
        // Color.parseColor throws IllegalArgumentException for a colour that is not valid hex. For
        // example, "ff8800" becomes "#ff8800" and parses, while "#ff8800" would become "##ff8800"
        // and throw.
        chip.setSpan(new BackgroundColorSpan(Color.parseColor("#" + color)), 0, tag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        chip.setSpan(new ForegroundColorSpan(Color.WHITE), 0, tag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The chip is appended after any existing text with no separator. The exclusive spans keep
        // text typed directly before or after the chip uncoloured.
        getText().append(chip);
    }
}
