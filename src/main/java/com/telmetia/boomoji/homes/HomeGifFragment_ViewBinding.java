/*
 * Links HomeGifFragment's annotated fields to the views found under a source view, and routes
 * clicks on the two header image buttons to the fragment's onClick through debouncing listeners.
 * unbind reverses this. It nulls the fields, removes the listeners and clears the target, so a
 * second unbind throws.
 */
package com.telmetia.boomoji.homes;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmetia.boomoji.R;

public class HomeGifFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private HomeGifFragment target;

  /**
   * Kept so that unbind can remove the click listener from this view.
   */
  private View navIvPhoteView;

  private View navIvPurchaseView;

  @UiThread
  public HomeGifFragment_ViewBinding(HomeGifFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the description string is used
    // in that error message.
    view = Utils.findRequiredView(source, R.id.nav_iv_phote, "field 'navIvPhote' and method 'onClick'");
    target.navIvPhote = Utils.castView(view, R.id.nav_iv_phote, "field 'navIvPhote'", ImageView.class);
    navIvPhoteView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding the click to the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.rl_sticker_unity_view = Utils.findRequiredViewAsType(source, R.id.rl_sticker_unity_view, "field 'rl_sticker_unity_view'", RelativeLayout.class);
    target.navTvTitle = Utils.findRequiredViewAsType(source, R.id.nav_tv_title, "field 'navTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nav_iv_purchase, "field 'navIvPurchase' and method 'onClick'");
    target.navIvPurchase = Utils.castView(view, R.id.nav_iv_purchase, "field 'navIvPurchase'", ImageView.class);
    navIvPurchaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeGifFragment target = this.target;
    // Guards against a double unbind: the first call nulls target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navIvPhote = null;
    target.rl_sticker_unity_view = null;
    target.navTvTitle = null;
    target.navIvPurchase = null;
    target.rlBg = null;
    target.container = null;

    // Removing the listeners drops the views' references to the fragment after unbinding.
    navIvPhoteView.setOnClickListener(null);
    navIvPhoteView = null;
    navIvPurchaseView.setOnClickListener(null);
    navIvPurchaseView = null;
  }
}
