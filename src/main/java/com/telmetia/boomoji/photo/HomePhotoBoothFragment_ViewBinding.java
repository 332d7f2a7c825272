/*
 * Connects HomePhotoBoothFragment's view fields and click method to the views under a given root,
 * and undoes this in unbind. The constructor looks up each id in source. Lookups throw if an id is
 * missing or the view has another type. The two clickable views are stored so their listeners can
 * be removed later. Both listeners call target.onClick(View), which chooses its action by view id.
 */
package com.telmetia.boomoji.photo;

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

public class HomePhotoBoothFragment_ViewBinding implements Unbinder {
  /**
   * Bound fragment; set to null by unbind and used there to detect a second call.
   */
  private HomePhotoBoothFragment target;

  /**
   * Held separately so unbind can still reach the view after the fragment's fields are nulled.
   */
  private View viewNavIvPhote;

  private View viewNavIvPurchase;

  @UiThread
  public HomePhotoBoothFragment_ViewBinding(final HomePhotoBoothFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description when the id is not found
    // under source.
    view = Utils.findRequiredView(source, R.id.nav_iv_phote, "field 'navIvPhote' and method 'onClick'");
    target.navIvPhote = Utils.castView(view, R.id.nav_iv_phote, "field 'navIvPhote'", ImageView.class);
    viewNavIvPhote = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rl_sticker_unity_view = Utils.findRequiredViewAsType(source, R.id.rl_sticker_unity_view, "field 'rl_sticker_unity_view'", RelativeLayout.class);
    target.navTvTitle = Utils.findRequiredViewAsType(source, R.id.nav_tv_title, "field 'navTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nav_iv_purchase, "field 'navIvPurchase' and method 'onClick'");
    target.navIvPurchase = Utils.castView(view, R.id.nav_iv_purchase, "field 'navIvPurchase'", ImageView.class);
    viewNavIvPurchase = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    target.photo_container = Utils.findRequiredViewAsType(source, R.id.photo_container, "field 'photo_container'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePhotoBoothFragment target = this.target;
    // A second unbind throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navIvPhote = null;
    target.rl_sticker_unity_view = null;
    target.navTvTitle = null;
    target.navIvPurchase = null;
    target.rlBg = null;
    target.photo_container = null;

    // Removing the listeners drops the anonymous classes that hold the fragment through the
    // captured target.
    viewNavIvPhote.setOnClickListener(null);
    viewNavIvPhote = null;
    viewNavIvPurchase.setOnClickListener(null);
    viewNavIvPurchase = null;
  }
}
