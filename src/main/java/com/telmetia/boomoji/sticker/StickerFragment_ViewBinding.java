/*
 * Connects the two views that StickerFragment declares with @BindView to the inflated layout, and
 * clears them again. The constructor looks up both views by id, and unbind sets the fragment's
 * fields back to null.
 */
package com.telmetia.boomoji.sticker;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetia.boomoji.R;
import com.google.android.material.tabs.TabLayout;

public class StickerFragment_ViewBinding implements Unbinder {
    private StickerFragment target;

    @UiThread
    public StickerFragment_ViewBinding(StickerFragment target, View source) {
        this.target = target;

        // The lookup throws when the id is missing from the layout or refers to a view of another
        // type.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.m_tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.m_view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StickerFragment target = this.target;
        // Clearing target before the fields are nulled means a second unbind call throws instead
        // of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
