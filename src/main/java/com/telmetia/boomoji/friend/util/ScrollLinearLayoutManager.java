/*
 * Subclasses LinearLayoutManager only to turn off vertical scrolling; all layout is inherited.
 */
package com.telmetia.boomoji.friend.util;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * LinearLayoutManager for lists inside a scrolling page: it never scrolls vertically itself, so
 * vertical drags move the page.
 */
public class ScrollLinearLayoutManager extends LinearLayoutManager {

    public ScrollLinearLayoutManager(Context context) {
        super(context);
    }

    /**
     * With false, RecyclerView ignores the vertical drag distance for this list.
     */
    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
