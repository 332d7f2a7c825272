/*
 * ViewPager adapter over a list of ready-made page views. The view at a position is added to the
 * pager when it is instantiated and removed when it is destroyed. The view itself serves as the
 * page key.
 */
package com.telmetia.boomoji.subscription;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class BannerViewAdapter extends PagerAdapter {
    private List<View> listBean;

    public BannerViewAdapter(List<View> listBean) {
        // A null list becomes an empty one, so getCount returns 0 instead of throwing.
        this.listBean = listBean == null ? new ArrayList<>() : listBean;
    }


    /**
     * A null or empty list is ignored and the previous pages stay. Callers still need
     * notifyDataSetChanged for the pager to see the new list.
     */
    public void setDataList(List<View> listBean) {
        if (listBean != null && listBean.size() > 0)
            this.listBean = listBean;
    }

    @Override
    public int getCount() {
        return listBean.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes every page be destroyed and rebuilt on each
        // notifyDataSetChanged.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = listBean.get(position);
        // A view that still has another parent makes addView throw, so each listed view must be
        // detached beforehand.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
