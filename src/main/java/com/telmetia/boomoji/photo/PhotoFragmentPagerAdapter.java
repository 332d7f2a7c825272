/*
 * Serves PhotoPagerFragment pages, filled through addFragment, to a ViewPager.
 * FragmentStatePagerAdapter asks getItem for a page when it is needed and saves page state as
 * pages leave the kept range. getItemPosition returns POSITION_NONE, so each notifyDataSetChanged
 * makes the pager drop every page and ask for it again.
 */
package com.telmetia.boomoji.photo;

import android.app.Fragment;
import android.app.FragmentManager;

import androidx.legacy.app.FragmentStatePagerAdapter;

import com.telmetia.boomoji.photo.fragment.PhotoPagerFragment;
import com.telmetia.boomoji.sticker.StickerTabFragment;

import java.util.ArrayList;
import java.util.List;

public class PhotoFragmentPagerAdapter extends FragmentStatePagerAdapter {

    private List<PhotoPagerFragment> mFragments = new ArrayList<>();

    public PhotoFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance rather than a new one; a position past the end throws
        // IndexOutOfBoundsException.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    public void addFragment(PhotoPagerFragment fragment) {
        mFragments.add(fragment);
    }

    public void addFragment(int position, PhotoPagerFragment fragment) {
        // Inserts at position and shifts later pages up by one; a position outside 0..size throws.
        mFragments.add(position, fragment);
    }

    public int indexOf(StickerTabFragment fragment) {
        // Returns -1 when the fragment is not in the list.
        return mFragments.indexOf(fragment);
    }

    public PhotoPagerFragment getFragment(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getItemPosition(Object object) {

        return POSITION_NONE;
    }
}
