/*
 * Connects the background-editing activity's layout to its fields. The constructor finds ten views
 * by id and stores each in the activity. The two navigation image views also get listeners that
 * route clicks to the activity's onClick. unbind reverses this once: it clears the ten fields and
 * detaches the two listeners, and it throws if called again.
 */
package com.telmetia.boomoji.photo.edit.activity;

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

public class BemojiPhotoBgActivity_ViewBinding implements Unbinder {
  private BemojiPhotoBgActivity target;

  /**
   * Kept only so unbind can detach the listener after the activity's own field for this view has
   * been nulled.
   */
  private View navIvPhoteView;

  private View navIvPurchaseView;

  @UiThread
  public BemojiPhotoBgActivity_ViewBinding(BemojiPhotoBgActivity target) {
    // Searches from the decor view, so setContentView must already have run for the lookups to
    // succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BemojiPhotoBgActivity_ViewBinding(final BemojiPhotoBgActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing under source or has the wrong type, so a layout
    // lacking any of these ten ids fails at bind time rather than later.
    target.rlUnityViews = Utils.findRequiredViewAsType(source, R.id.rl_unity_views, "field 'rlUnityViews'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.nav_iv_phote, "field 'navIvPhote' and method 'onClick'");
    target.navIvPhote = Utils.castView(view, R.id.nav_iv_phote, "field 'navIvPhote'", ImageView.class);
    navIvPhoteView = view;
    // Both listeners forward to the same onClick; the activity distinguishes them by the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.navTvTitle = Utils.findRequiredViewAsType(source, R.id.nav_tv_title, "field 'navTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nav_iv_purchase, "field 'navIvPurchase' and method 'onClick'");
    target.navIvPurchase = Utils.castView(view, R.id.nav_iv_purchase, "field 'navIvPurchase'", ImageView.class);
    navIvPurchaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    // Each of the four RecyclerView ids must resolve to a RecyclerView, or the type check in
    // findRequiredViewAsType throws.
    target.photoBgRecycleview = Utils.findRequiredViewAsType(source, R.id.photo_bg_recycleview, "field 'photoBgRecycleview'", RecyclerView.class);
    target.photoFrameRecycleview = Utils.findRequiredViewAsType(source, R.id.photo_frame_recycleview, "field 'photoFrameRecycleview'", RecyclerView.class);
    target.photoFilterRecycleview = Utils.findRequiredViewAsType(source, R.id.photo_filter_recycleview, "field 'photoFilterRecycleview'", RecyclerView.class);
    target.colorRecycleview = Utils.findRequiredViewAsType(source, R.id.color_recycleview, "field 'colorRecycleview'", RecyclerView.class);
    target.photoEditLoading = Utils.findRequiredViewAsType(source, R.id.photo_edit_loading, "field 'photoEditLoading'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BemojiPhotoBgActivity target = this.target;
    // Calling unbind twice throws here, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlUnityViews = null;
    target.navIvPhote = null;
    target.navTvTitle = null;
    target.navIvPurchase = null;
    target.rlBg = null;
    target.photoBgRecycleview = null;
    target.photoFrameRecycleview = null;
    target.photoFilterRecycleview = null;
    target.colorRecycleview = null;
    target.photoEditLoading = null;

    // Only these two views received listeners, so only they need detaching.
    navIvPhoteView.setOnClickListener(null);
    navIvPhoteView = null;
    navIvPurchaseView.setOnClickListener(null);
    navIvPurchaseView = null;
  }
}
