/*
 * Connects an OpenAdsDialog to its inflated layout. The constructor finds each bound view by id,
 * casts it to the field's type and assigns it. It also attaches debounced click listeners that
 * forward the close, subscription and ad areas to the dialog's onClick. unbind reverses this by
 * nulling the dialog's view fields and detaching the listeners. It may run once; a second call
 * throws IllegalStateException. ButterKnife.bind in the dialog creates this object.
 */
package com.telmetia.boomoji.video.vrfilm.dialog;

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

public class OpenAdsDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private OpenAdsDialog target;

  /**
   * Kept so unbind can remove the listener from this view.
   */
  private View imageCloseView;

  private View relOpenSubView;

  private View relOpenAdsView;

  @UiThread
  public OpenAdsDialog_ViewBinding(OpenAdsDialog target, View source) {
    this.target = target;

    View view;
    // Throws if source has no view with this id; the description string names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.image_close, "field 'imageClose' and method 'onClick'");
    target.imageClose = Utils.castView(view, R.id.image_close, "field 'imageClose'", ImageView.class);
    imageCloseView = view;
    // The debouncing listener drops a click that follows another too quickly, so a fast double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in a single call.
    target.imageSrc = Utils.findRequiredViewAsType(source, R.id.image_src, "field 'imageSrc'", ImageView.class);
    target.textOk = Utils.findRequiredViewAsType(source, R.id.text_ok, "field 'textOk'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_open_sub, "field 'relOpenSub' and method 'onClick'");
    target.relOpenSub = Utils.castView(view, R.id.rel_open_sub, "field 'relOpenSub'", RelativeLayout.class);
    relOpenSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textFirstAdd = Utils.findRequiredViewAsType(source, R.id.text_first_add, "field 'textFirstAdd'", TextView.class);
    target.textOpenAds = Utils.findRequiredViewAsType(source, R.id.text_open_ads, "field 'textOpenAds'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_open_ads, "field 'relOpenAds' and method 'onClick'");
    target.relOpenAds = Utils.castView(view, R.id.rel_open_ads, "field 'relOpenAds'", RelativeLayout.class);
    relOpenAdsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenAdsDialog target = this.target;
    // Prevents unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageClose = null;
    target.imageSrc = null;
    target.textOk = null;
    target.relOpenSub = null;
    target.textFirstAdd = null;
    target.textOpenAds = null;
    target.relOpenAds = null;

    // Removing the listeners drops the anonymous classes' references to the captured dialog.
    imageCloseView.setOnClickListener(null);
    imageCloseView = null;
    relOpenSubView.setOnClickListener(null);
    relOpenSubView = null;
    relOpenAdsView.setOnClickListener(null);
    relOpenAdsView = null;
  }
}
