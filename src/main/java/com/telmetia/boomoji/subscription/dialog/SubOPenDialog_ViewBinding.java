/*
 * Binds SubOPenDialog's fields to views in its inflated layout. The close icon and the year and
 * month layouts get debounced click listeners that forward to the dialog's onClick, and the
 * remaining views are only looked up and stored. unbind nulls every field and removes the three
 * listeners, and it can succeed only once.
 */
package com.telmetia.boomoji.subscription.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmetia.boomoji.R;

public class SubOPenDialog_ViewBinding implements Unbinder {
  private SubOPenDialog target;

  /**
   * These three fields keep the clickable views so that unbind can detach their listeners.
   */
  private View viewImageClose;

  private View viewRelOpenYear;

  private View viewRelOpenMonth;

  @UiThread
  public SubOPenDialog_ViewBinding(SubOPenDialog target, View source) {
    this.target = target;

    View view;
    // Looked up untyped first, so the same view can be cast into imageClose and also given a
    // listener.
    view = Utils.findRequiredView(source, R.id.image_close, "field 'imageClose' and method 'onClick'");
    target.imageClose = Utils.castView(view, R.id.image_close, "field 'imageClose'", ImageView.class);
    viewImageClose = view;
    // DebouncingOnClickListener ignores a click that arrives too soon after another, so one tap
    // cannot start a subscription flow twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Throws if image_vip is missing or not an ImageView; the message names the field.
    target.imageVip = Utils.findRequiredViewAsType(source, R.id.image_vip, "field 'imageVip'", ImageView.class);
    target.textOk = Utils.findRequiredViewAsType(source, R.id.text_ok, "field 'textOk'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_open_year, "field 'relOpenYear' and method 'onClick'");
    target.relOpenYear = Utils.castView(view, R.id.rel_open_year, "field 'relOpenYear'", RelativeLayout.class);
    viewRelOpenYear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imageVideo = Utils.findRequiredViewAsType(source, R.id.image_video, "field 'imageVideo'", ImageView.class);
    target.textOpenAds = Utils.findRequiredViewAsType(source, R.id.text_open_ads, "field 'textOpenAds'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_open_month, "field 'relOpenMonth' and method 'onClick'");
    target.relOpenMonth = Utils.castView(view, R.id.rel_open_month, "field 'relOpenMonth'", RelativeLayout.class);
    viewRelOpenMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only views such as updateYear get a field but no listener, so unbind only nulls
    // them.
    target.updateYear = Utils.findRequiredViewAsType(source, R.id.update_year, "field 'updateYear'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubOPenDialog target = this.target;
    // Clearing target first means a second call throws here and leaves the views untouched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageClose = null;
    target.imageVip = null;
    target.textOk = null;
    target.relOpenYear = null;
    target.imageVideo = null;
    target.textOpenAds = null;
    target.relOpenMonth = null;
    target.updateYear = null;

    // Removing the listeners stops the views from forwarding clicks to a dialog that has been
    // unbound.
    viewImageClose.setOnClickListener(null);
    viewImageClose = null;
    viewRelOpenYear.setOnClickListener(null);
    viewRelOpenYear = null;
    viewRelOpenMonth.setOnClickListener(null);
    viewRelOpenMonth = null;
  }
}
