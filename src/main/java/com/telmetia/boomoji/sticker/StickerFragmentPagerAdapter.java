/*
 * Supplies the sticker pager with StickerTabFragment pages that are kept in a list, in the order
 * they were added. StickerFragment adds one page per sticker type before attaching the adapter to
 * its ViewPager.
 */
package com.telmetia.boomoji.sticker;

import android.app.Fragment;
import android.app.FragmentManager;

import androidx.legacy.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class StickerFragmentPagerAdapter extends FragmentStatePagerAdapter {

    private List<StickerTabFragment> mFragments = new ArrayList<>();

    public StickerFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(final int position) {
        // Returns the stored instance instead of creating a new one, so each position is always
        // backed by the same fragment object.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    public void addFragment(final StickerTabFragment fragment) {
        mFragments.add(fragment);
    }

    /**
     * Throws IndexOutOfBoundsException when index is negative or larger than the current page
     * count.
     */
    public void addFragment(final int index, final StickerTabFragment fragment) {
        mFragments.add(index, fragment);
    }

    public int indexOf(final StickerTabFragment fragment) {
        // Returns -1 when the fragment was never added.
        return mFragments.indexOf(fragment);
    }

    public StickerTabFragment getFragment(final int position) {
        return mFragments.get(position);
    }

    /**
     * 参考 FragmentStatePagerAdapter
     * 关键在于notifyDataSetChanged时, instantiateItem方法里, 需要重新创建一个新的Fragment
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
