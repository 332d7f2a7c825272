/*
 * Keeps an ordered list of tab fragments and serves it to a ViewPager, with each page position
 * equal to a list index. Tabs are appended or inserted at an index. Because getItemPosition always
 * reports POSITION_NONE, every page counts as changed on a data-set refresh and is rebuilt.
 */
package com.telmetia.boomoji.sticker.newsticker;

import android.app.Fragment;
import android.app.FragmentManager;

import androidx.legacy.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class StickerNewPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Owned list behind getCount and getItem; a position outside 0..size-1 throws
     * IndexOutOfBoundsException.
     */
    private List<StickerTabNewFragment> mFragments;

    public StickerNewPagerAdapter(FragmentManager fm) {
        super(fm);
        mFragments = new ArrayList<>();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    public void addFragment(StickerTabNewFragment fragment) {
        mFragments.add(fragment);
    }

    /**
     * Shifts later fragments right, e.g. inserting X at 0 into [A, B] gives [X, A, B].
     */
    public void addFragment(int index, StickerTabNewFragment fragment) {
        mFragments.add(index, fragment);
    }

    public int indexOf(StickerTabNewFragment fragment) {
        return mFragments.indexOf(fragment);
    }

    public StickerTabNewFragment getFragment(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // Forces pages to be recreated so inserted tabs appear at their new positions instead of
        // reusing stale ones.
        return POSITION_NONE;
    }
}
