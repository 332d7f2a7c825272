/*
 * Backs a view pager with a list of PhotoBoothFragment pages that callers fill in. The pager reads
 * the page count and each page from that list, and callers append or insert pages and look them up
 * by index or by identity.
 */
package com.telmetia.boomoji.video.photobooth.adapter;

import android.app.Fragment;
import android.app.FragmentManager;

import androidx.legacy.app.FragmentStatePagerAdapter;

import com.telmetia.boomoji.video.photobooth.PhotoBoothFragment;

import java.util.ArrayList;
import java.util.List;

public class PhotoBoothFragmentPagerAdapter extends FragmentStatePagerAdapter {
    private List<PhotoBoothFragment> mFragments = new ArrayList<>();

    public PhotoBoothFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    public void addFragment(PhotoBoothFragment fragment) {
        mFragments.add(fragment);
    }

    /**
     * The index must lie between 0 and the current size, or List.add throws
     * IndexOutOfBoundsException; the pager only sees the new page after notifyDataSetChanged.
     */
    public void addFragment(int index, PhotoBoothFragment fragment) {
        mFragments.add(index, fragment);
    }

    public int indexOf(PhotoBoothFragment fragment) {
        // Uses equals on the list, so it returns -1 when the fragment was never added.
        return mFragments.indexOf(fragment);
    }

    public PhotoBoothFragment getFragment(int index) {
        return mFragments.get(index);
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager treat every live page as removed on
        // notifyDataSetChanged, so it rebuilds all pages and a page inserted mid-list shows at its
        // new index.
        return POSITION_NONE;
    }
}
