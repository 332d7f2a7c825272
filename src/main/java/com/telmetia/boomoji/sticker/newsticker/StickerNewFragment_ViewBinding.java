/*
 * Looks up the fragment's views in the inflated layout by resource id, assigns them to its fields,
 * and routes taps on the search bar and the retry area to the fragment's onClick. The constructor
 * must run on the UI thread once the layout exists. Any missing view or wrong view type makes the
 * lookup throw, so binding is all or nothing. The two clickable views are also kept here so unbind
 * can detach their listeners after the fragment's fields are nulled. unbind works once per
 * binding.
 */
package com.telmetia.boomoji.sticker.newsticker;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmetia.boomoji.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;

public class StickerNewFragment_ViewBinding implements Unbinder {
  private StickerNewFragment target;

  /**
   * Kept separately from target.etSearch so its listener can still be removed in unbind after that
   * field is cleared.
   */
  private View etSearchView;

  private View rlLoadingRetryView;

  @UiThread
  public StickerNewFragment_ViewBinding(final StickerNewFragment target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.m_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.m_view_pager, "field 'mViewPager'", ViewPager.class);
    target.imageSearch = Utils.findRequiredViewAsType(source, R.id.image_search, "field 'imageSearch'", ImageView.class);
    // Fetched untyped first because the same view feeds both a field and a click listener;
    // castView then checks that it is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onClick'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", RelativeLayout.class);
    etSearchView = view;
    // The debouncing listener drops repeat taps that arrive before the first has been handled. It
    // then passes the tapped view to the fragment's single onClick, which can tell search from
    // retry by the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivTabLine = Utils.findRequiredViewAsType(source, R.id.iv_tab_line, "field 'ivTabLine'", ImageView.class);
    target.textSearch = Utils.findRequiredViewAsType(source, R.id.text_search, "field 'textSearch'", TextView.class);
    target.ivLoadingFailure = Utils.findRequiredViewAsType(source, R.id.iv_loading_failure, "field 'ivLoadingFailure'", ImageView.class);
    target.tvRetry = Utils.findRequiredViewAsType(source, R.id.tv_retry, "field 'tvRetry'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_loading_retry, "field 'rlLoadingRetry' and method 'onClick'");
    target.rlLoadingRetry = Utils.castView(view, R.id.rl_loading_retry, "field 'rlLoadingRetry'", RelativeLayout.class);
    rlLoadingRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.sdv_loading = Utils.findRequiredViewAsType(source, R.id.sdv_photoloading, "field 'sdv_loading'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StickerNewFragment target = this.target;
    // A second unbind hits this because target was nulled the first time, so double unbinding
    // fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.imageSearch = null;
    target.etSearch = null;
    target.ivTabLine = null;
    target.textSearch = null;
    target.ivLoadingFailure = null;
    target.tvRetry = null;
    target.rlLoadingRetry = null;
    target.sdv_loading = null;

    // Removing the listeners drops the anonymous classes that reference the fragment, so the views
    // no longer keep it reachable.
    etSearchView.setOnClickListener(null);
    etSearchView = null;
    rlLoadingRetryView.setOnClickListener(null);
    rlLoadingRetryView = null;
  }
}
