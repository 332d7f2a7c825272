/*
 * Binds the edit-photo activity's views and click handling to the activity, and undoes that
 * binding. The constructor looks up each view by id under a root view and stores it in a field of
 * the activity. Six of those views also get a listener that forwards clicks to the activity's
 * single onClick, and the binding keeps its own reference to each of the six. unbind runs once
 * after construction; it nulls the activity's fields, then detaches and drops the six listeners.
 */
package com.telmetia.boomoji.photo.edit;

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
import com.facebook.drawee.view.SimpleDraweeView;

public class BemojiEditPhotoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null, which is how a second unbind call is detected.
   */
  private BemojiEditPhotoActivity target;

  /**
   * The clickable views are held here, apart from the activity's fields, so unbind can still
   * detach their listeners after those fields are nulled.
   */
  private View navIvBackView;

  private View tvBackgroundView;

  private View tvFilterView;

  private View tvFrameView;

  private View tvMemberView;

  private View imageShareView;

  @UiThread
  public BemojiEditPhotoActivity_ViewBinding(BemojiEditPhotoActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BemojiEditPhotoActivity_ViewBinding(final BemojiEditPhotoActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message that findRequiredView throws
    // when the id is absent under source.
    view = Utils.findRequiredView(source, R.id.nav_iv_back, "field 'navIvBack' and method 'onClick'");
    // castView throws if the found view is not an ImageView, so the layout's view type and the
    // field's type must agree.
    target.navIvBack = Utils.castView(view, R.id.nav_iv_back, "field 'navIvBack'", ImageView.class);
    navIvBackView = view;
    // All six listeners call the same onClick, so the activity must tell buttons apart by the id
    // of v; the debouncing base class ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_background, "field 'tvBackground' and method 'onClick'");
    target.tvBackground = Utils.castView(view, R.id.tv_background, "field 'tvBackground'", TextView.class);
    tvBackgroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onClick'");
    target.tvFilter = Utils.castView(view, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    tvFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_frame, "field 'tvFrame' and method 'onClick'");
    // tv_frame is cast to ImageView, not TextView, so its layout entry must be an ImageView
    // despite the prefix.
    target.tvFrame = Utils.castView(view, R.id.tv_frame, "field 'tvFrame'", ImageView.class);
    tvFrameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_member, "field 'tvMember' and method 'onClick'");
    target.tvMember = Utils.castView(view, R.id.tv_member, "field 'tvMember'", TextView.class);
    tvMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_share, "field 'imageShare' and method 'onClick'");
    target.imageShare = Utils.castView(view, R.id.image_share, "field 'imageShare'", ImageView.class);
    imageShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These two views get fields but no listeners, so unbind only nulls their fields.
    target.rlUnityPhoto = Utils.findRequiredViewAsType(source, R.id.rl_unity_photo, "field 'rlUnityPhoto'", RelativeLayout.class);
    target.photoEditLoading = Utils.findRequiredViewAsType(source, R.id.photo_edit_loading, "field 'photoEditLoading'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BemojiEditPhotoActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navIvBack = null;
    target.tvBackground = null;
    target.tvFilter = null;
    target.tvFrame = null;
    target.tvMember = null;
    target.imageShare = null;
    target.rlUnityPhoto = null;
    target.photoEditLoading = null;

    // Removing each listener matters because the anonymous listeners capture the activity, and the
    // views would otherwise keep it reachable.
    navIvBackView.setOnClickListener(null);
    navIvBackView = null;
    tvBackgroundView.setOnClickListener(null);
    tvBackgroundView = null;
    tvFilterView.setOnClickListener(null);
    tvFilterView = null;
    tvFrameView.setOnClickListener(null);
    tvFrameView = null;
    tvMemberView.setOnClickListener(null);
    tvMemberView = null;
    imageShareView.setOnClickListener(null);
    imageShareView = null;
  }
}
