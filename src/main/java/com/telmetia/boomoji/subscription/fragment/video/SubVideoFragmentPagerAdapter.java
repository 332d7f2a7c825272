/*
 * Pager adapter over a list of SubVideoFragment pages that the caller fills; the list order is the
 * page order, and getCount is its size.
 */
package com.telmetia.boomoji.subscription.fragment.video;

import android.app.Fragment;
import android.app.FragmentManager;

import androidx.legacy.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SubVideoFragmentPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Changes made through addFragment show up only after the caller invokes notifyDataSetChanged.
     */
    private List<SubVideoFragment> mFragments = new ArrayList<>();

    public SubVideoFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance instead of building a new one; a position out of range
        // throws IndexOutOfBoundsException.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every existing page as gone on notifyDataSetChanged,
        // so all pages are rebuilt from the list and an insertion at any index appears.
        return POSITION_NONE;
    }

    public void addFragment(SubVideoFragment fragment) {
        mFragments.add(fragment);
    }

    public void addFragment(int position, SubVideoFragment fragment) {
        mFragments.add(position, fragment);
    }

    public int indexOf(SubVideoFragment fragment) {
        return mFragments.indexOf(fragment);
    }

    public SubVideoFragment getFragment(int position) {
        return mFragments.get(position);
    }

}
