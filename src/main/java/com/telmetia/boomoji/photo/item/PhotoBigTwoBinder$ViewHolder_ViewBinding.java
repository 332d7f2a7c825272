/*
 * Connects each view field of PhotoBigTwoBinder.ViewHolder to its view in an inflated item layout,
 * and disconnects them again. The constructor looks up every id under the given root view and
 * stores each result in the holder's matching field. unbind drops its holder reference first and
 * then nulls the same fields, so a binding can be released only once. Both must run on the main
 * thread, as the UiThread annotation marks.
 */
package com.telmetia.boomoji.photo.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetia.boomoji.R;

public class PhotoBigTwoBinder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The one holder this binding filled. A null value means the binding has already been released,
   * and unbind relies on that.
   */
  private PhotoBigTwoBinder.ViewHolder target;

  /**
   * Each lookup uses Utils.findRequiredViewAsType, which throws IllegalStateException when the id
   * is absent under source or the view has another type. The error text includes the quoted field
   * description. A layout that lacks any of these 33 ids therefore fails here, at bind time, not
   * later with a NullPointerException in onBindViewHolder.
   */
  @UiThread
  public PhotoBigTwoBinder$ViewHolder_ViewBinding(PhotoBigTwoBinder.ViewHolder target, View source) {
    this.target = target;

    // The lookups are independent of each other, so their order has no effect. The quoted strings
    // are used only in error messages. A field added to the holder needs a line here and a
    // matching line in unbind.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    target.ivImageLock = Utils.findRequiredViewAsType(source, R.id.iv_image_lock, "field 'ivImageLock'", ImageView.class);
    target.imageSmallOneView = Utils.findRequiredViewAsType(source, R.id.image_small_one_view, "field 'imageSmallOneView'", ImageView.class);
    target.imageSmallOneLock = Utils.findRequiredViewAsType(source, R.id.image_small_one_lock, "field 'imageSmallOneLock'", ImageView.class);
    target.imageSmallView = Utils.findRequiredViewAsType(source, R.id.image_small_view, "field 'imageSmallView'", ImageView.class);
    target.imageSmallLock = Utils.findRequiredViewAsType(source, R.id.image_small_lock, "field 'imageSmallLock'", ImageView.class);
    target.relSmall = Utils.findRequiredViewAsType(source, R.id.rel_small, "field 'relSmall'", RelativeLayout.class);
    target.relLeft = Utils.findRequiredViewAsType(source, R.id.rel_left, "field 'relLeft'", RelativeLayout.class);
    target.imageCenterLeft = Utils.findRequiredViewAsType(source, R.id.image_center_left, "field 'imageCenterLeft'", ImageView.class);
    target.imageCenterLeftLock = Utils.findRequiredViewAsType(source, R.id.image_center_left_lock, "field 'imageCenterLeftLock'", ImageView.class);
    target.imageCenter = Utils.findRequiredViewAsType(source, R.id.image_center, "field 'imageCenter'", ImageView.class);
    target.imageCenterLock = Utils.findRequiredViewAsType(source, R.id.image_center_lock, "field 'imageCenterLock'", ImageView.class);
    target.imageCenterRight = Utils.findRequiredViewAsType(source, R.id.image_center_right, "field 'imageCenterRight'", ImageView.class);
    target.imageCenterRightLock = Utils.findRequiredViewAsType(source, R.id.image_center_right_lock, "field 'imageCenterRightLock'", ImageView.class);
    target.relCenterThree = Utils.findRequiredViewAsType(source, R.id.rel_center_three, "field 'relCenterThree'", RelativeLayout.class);
    target.relCenter = Utils.findRequiredViewAsType(source, R.id.rel_center, "field 'relCenter'", RelativeLayout.class);
    target.imageCenterBottomLeft = Utils.findRequiredViewAsType(source, R.id.image_center_bottom_left, "field 'imageCenterBottomLeft'", ImageView.class);
    target.imageCenterLeftBottomLock = Utils.findRequiredViewAsType(source, R.id.image_center_left_bottom_lock, "field 'imageCenterLeftBottomLock'", ImageView.class);
    target.imageBottomCenter = Utils.findRequiredViewAsType(source, R.id.image_bottom_center, "field 'imageBottomCenter'", ImageView.class);
    target.imageCenterBottomLock = Utils.findRequiredViewAsType(source, R.id.image_center_bottom_lock, "field 'imageCenterBottomLock'", ImageView.class);
    target.relCenterBottomThree = Utils.findRequiredViewAsType(source, R.id.rel_center_bottom_three, "field 'relCenterBottomThree'", RelativeLayout.class);
    target.imageCenterBottomRight = Utils.findRequiredViewAsType(source, R.id.image_center_bottom_right, "field 'imageCenterBottomRight'", ImageView.class);
    target.imageCenterRightBottomLock = Utils.findRequiredViewAsType(source, R.id.image_center_right_bottom_lock, "field 'imageCenterRightBottomLock'", ImageView.class);
    target.relBottomCenter = Utils.findRequiredViewAsType(source, R.id.rel_bottom_center, "field 'relBottomCenter'", RelativeLayout.class);
    target.imageRightView = Utils.findRequiredViewAsType(source, R.id.image_right_view, "field 'imageRightView'", ImageView.class);
    target.imageRightViewLock = Utils.findRequiredViewAsType(source, R.id.image_right_view_lock, "field 'imageRightViewLock'", ImageView.class);
    target.imageTopRight = Utils.findRequiredViewAsType(source, R.id.image_top_right, "field 'imageTopRight'", ImageView.class);
    target.imageTopRightLock = Utils.findRequiredViewAsType(source, R.id.image_top_right_lock, "field 'imageTopRightLock'", ImageView.class);
    target.imageRightBottomView = Utils.findRequiredViewAsType(source, R.id.image_right_bottom_view, "field 'imageRightBottomView'", ImageView.class);
    target.imageRightBottomViewLock = Utils.findRequiredViewAsType(source, R.id.image_right_bottom_view_lock, "field 'imageRightBottomViewLock'", ImageView.class);
    target.relRightsmall = Utils.findRequiredViewAsType(source, R.id.rel_rightsmall, "field 'relRightsmall'", RelativeLayout.class);
    target.relRight = Utils.findRequiredViewAsType(source, R.id.rel_right, "field 'relRight'", RelativeLayout.class);
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", RelativeLayout.class);
  }

  /**
   * CallSuper requires any subclass that overrides unbind to call this version, so the fields
   * still get cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared before the views are nulled. A
    // second call then finds null and throws, rather than quietly running the nulling again.
    PhotoBigTwoBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same 33 fields the constructor set, so the holder stops referencing views from the
    // old hierarchy.
    target.imageView = null;
    target.ivImageLock = null;
    target.imageSmallOneView = null;
    target.imageSmallOneLock = null;
    target.imageSmallView = null;
    target.imageSmallLock = null;
    target.relSmall = null;
    target.relLeft = null;
    target.imageCenterLeft = null;
    target.imageCenterLeftLock = null;
    target.imageCenter = null;
    target.imageCenterLock = null;
    target.imageCenterRight = null;
    target.imageCenterRightLock = null;
    target.relCenterThree = null;
    target.relCenter = null;
    target.imageCenterBottomLeft = null;
    target.imageCenterLeftBottomLock = null;
    target.imageBottomCenter = null;
    target.imageCenterBottomLock = null;
    target.relCenterBottomThree = null;
    target.imageCenterBottomRight = null;
    target.imageCenterRightBottomLock = null;
    target.relBottomCenter = null;
    target.imageRightView = null;
    target.imageRightViewLock = null;
    target.imageTopRight = null;
    target.imageTopRightLock = null;
    target.imageRightBottomView = null;
    target.imageRightBottomViewLock = null;
    target.relRightsmall = null;
    target.relRight = null;
    target.rlLayout = null;
  }
}
