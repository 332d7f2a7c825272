/*
 * Assigns HomePhotoFragment's seven view fields from the inflated layout and wires
 * rl_loading_retry to the fragment's no-argument onClick; unbind clears both. Each lookup throws,
 * naming the field, if the id is missing under source or the view has another type. Only one view
 * gets a listener, so only that view is kept for unbind.
 */
package com.telmetia.boomoji.photo;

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

public class HomePhotoFragment_ViewBinding implements Unbinder {
  /**
   * Bound fragment; null after unbind, which is how a second unbind is detected.
   */
  private HomePhotoFragment target;

  /**
   * Kept so unbind can remove the listener after the fragment's field is cleared.
   */
  private View viewRlLoadingRetry;

  @UiThread
  public HomePhotoFragment_ViewBinding(final HomePhotoFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.relViewpager = Utils.findRequiredViewAsType(source, R.id.rel_viewpager, "field 'relViewpager'", RelativeLayout.class);
    target.ivLoadingFailure = Utils.findRequiredViewAsType(source, R.id.iv_loading_failure, "field 'ivLoadingFailure'", ImageView.class);
    target.tvRetry = Utils.findRequiredViewAsType(source, R.id.tv_retry, "field 'tvRetry'", TextView.class);
    View view;
    // Found once, then cast, because the same view both fills the field and receives the click
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_loading_retry, "field 'rlLoadingRetry' and method 'onClick'");
    target.rlLoadingRetry = Utils.castView(view, R.id.rl_loading_retry, "field 'rlLoadingRetry'", RelativeLayout.class);
    viewRlLoadingRetry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The fragment's handler takes no argument, so the clicked view is not passed on.
        target.onClick();
      }
    });
    target.sdv_loading = Utils.findRequiredViewAsType(source, R.id.sdv_photoloading, "field 'sdv_loading'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePhotoFragment target = this.target;
    // Calling unbind twice throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.relViewpager = null;
    target.ivLoadingFailure = null;
    target.tvRetry = null;
    target.rlLoadingRetry = null;
    target.sdv_loading = null;

    // Removes the listener, which holds the fragment through the captured target.
    viewRlLoadingRetry.setOnClickListener(null);
    viewRlLoadingRetry = null;
  }
}
