/*
 * Binds the activity's annotated views by looking each id up in the layout and assigning it to the
 * matching activity field. It also routes clicks on the two row containers to the activity's
 * onClick. unbind reverses this by clearing the fields and detaching both listeners.
 */
package com.telmetia.boomoji.homes.premission;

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

public class BemojiPremissionActivity_ViewBinding implements Unbinder {
  private BemojiPremissionActivity target;

  /**
   * Kept so unbind can detach the click listeners.
   */
  private View relCameraClickView;
  private View relPhotoClickView;

  @UiThread
  public BemojiPremissionActivity_ViewBinding(BemojiPremissionActivity target) {
    // Binds against the window's decor view, which holds the layout set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BemojiPremissionActivity_ViewBinding(final BemojiPremissionActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or has the wrong view type; the quoted text
    // names the field in that error.
    target.ivCamera = Utils.findRequiredViewAsType(source, R.id.iv_camera, "field 'ivCamera'", ImageView.class);
    target.imageStorage = Utils.findRequiredViewAsType(source, R.id.image_storage, "field 'imageStorage'", ImageView.class);
    target.imageCamera = Utils.findRequiredViewAsType(source, R.id.image_camera, "field 'imageCamera'", ImageView.class);
    target.tvCamera = Utils.findRequiredViewAsType(source, R.id.tv_camera, "field 'tvCamera'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_camera, "field 'relCamera' and method 'onClick'");
    target.relCamera = Utils.castView(view, R.id.rel_camera, "field 'relCamera'", RelativeLayout.class);
    relCameraClickView = view;
    // The debouncing listener filters rapid repeat clicks before it calls the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imagePhoto = Utils.findRequiredViewAsType(source, R.id.image_photo, "field 'imagePhoto'", ImageView.class);
    target.tvPhoto = Utils.findRequiredViewAsType(source, R.id.tv_photo, "field 'tvPhoto'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_photo, "field 'relPhoto' and method 'onClick'");
    target.relPhoto = Utils.castView(view, R.id.rel_photo, "field 'relPhoto'", RelativeLayout.class);
    relPhotoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BemojiPremissionActivity target = this.target;
    // A second unbind call throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCamera = null;
    target.imageStorage = null;
    target.imageCamera = null;
    target.tvCamera = null;
    target.relCamera = null;
    target.imagePhoto = null;
    target.tvPhoto = null;
    target.relPhoto = null;

    // Detaching the listeners stops the views from calling into the released activity.
    relCameraClickView.setOnClickListener(null);
    relCameraClickView = null;
    relPhotoClickView.setOnClickListener(null);
    relPhotoClickView = null;
  }
}
