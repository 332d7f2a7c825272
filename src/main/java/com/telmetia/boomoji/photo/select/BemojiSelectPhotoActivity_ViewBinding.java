/*
 * Binds the photo-select activity's views. The constructor looks up eight views by id under a root
 * view and assigns them to the activity's fields. Clicks on three of those views go to the
 * activity's onClick. Lookup is strict, so a layout missing any of these ids makes construction
 * throw. The binding holds the activity until unbind clears the fields and detaches the three
 * saved click listeners, and unbind may run only once.
 */
package com.telmetia.boomoji.photo.select;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmetia.boomoji.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class BemojiSelectPhotoActivity_ViewBinding implements Unbinder {
  private BemojiSelectPhotoActivity target;

  /**
   * Clicked views are kept only so unbind can remove the listeners set on them.
   */
  private View navIvPhoteClickView;
  private View navIvPurchaseClickView;
  private View imageAddSubClickView;

  @UiThread
  public BemojiSelectPhotoActivity_ViewBinding(BemojiSelectPhotoActivity target) {
    // With no root given, the window's decor view is the root, so this should run after the
    // activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BemojiSelectPhotoActivity_ViewBinding(final BemojiSelectPhotoActivity target, View source) {
    this.target = target;

    View view;
    // The description text is used only in the exception thrown when the id is absent; castView
    // likewise fails if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.nav_iv_phote, "field 'navIvPhote' and method 'onClick'");
    target.navIvPhote = Utils.castView(view, R.id.nav_iv_phote, "field 'navIvPhote'", ImageView.class);
    navIvPhoteClickView = view;
    // The debouncing listener drops a click that follows another too closely, so a fast double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.navTvTitle = Utils.findRequiredViewAsType(source, R.id.nav_tv_title, "field 'navTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nav_iv_purchase, "field 'navIvPurchase' and method 'onClick'");
    target.navIvPurchase = Utils.castView(view, R.id.nav_iv_purchase, "field 'navIvPurchase'", ImageView.class);
    navIvPurchaseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    target.avaterRecycle = Utils.findRequiredViewAsType(source, R.id.avater_recycle, "field 'avaterRecycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.image_add_sub, "field 'imageAddSub' and method 'onClick'");
    target.imageAddSub = Utils.castView(view, R.id.image_add_sub, "field 'imageAddSub'", ImageView.class);
    imageAddSubClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlUnityViews = Utils.findRequiredViewAsType(source, R.id.rl_unity_views, "field 'rlUnityViews'", RelativeLayout.class);
    target.sdvPhotoloading = Utils.findRequiredViewAsType(source, R.id.sdv_photoloading, "field 'sdvPhotoloading'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BemojiSelectPhotoActivity target = this.target;
    // A second unbind throws here, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navIvPhote = null;
    target.navTvTitle = null;
    target.navIvPurchase = null;
    target.rlBg = null;
    target.avaterRecycle = null;
    target.imageAddSub = null;
    target.rlUnityViews = null;
    target.sdvPhotoloading = null;

    // Listeners are removed as well as the fields, because each one holds the activity through its
    // captured target.
    navIvPhoteClickView.setOnClickListener(null);
    navIvPhoteClickView = null;
    navIvPurchaseClickView.setOnClickListener(null);
    navIvPurchaseClickView = null;
    imageAddSubClickView.setOnClickListener(null);
    imageAddSubClickView = null;
  }
}
