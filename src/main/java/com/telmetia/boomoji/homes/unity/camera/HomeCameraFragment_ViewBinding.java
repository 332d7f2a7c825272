/*
 * Binds a HomeCameraFragment's view fields to the views under a source view, and sends clicks on
 * six of those views to the fragment's single onClick method; unbind undoes both. The constructor
 * looks up each view by resource id with Butterknife's Utils helpers, which fail if a required
 * view is missing or has the wrong type. It assigns the view to the fragment field and saves each
 * clickable view in a private field of this class. unbind reads those saved views to detach the
 * listeners, and it can run only once per binding.
 */
package com.telmetia.boomoji.homes.unity.camera;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmetia.boomoji.R;

public class HomeCameraFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; it is set to null by unbind, which is how a second unbind
   * call is detected.
   */
  private HomeCameraFragment target;

  /**
   * Kept only so unbind can remove this view's click listener; the other *ClickView fields follow
   * the same pattern.
   */
  private View btnArCancelClickView;

  private View homeTakevideoImageClickView;

  private View homeTakevideoTextClickView;

  private View relSwitchPhotoClickView;

  private View homePhotoTextClickView;

  private View homeSwitchCheckTvClickView;

  @UiThread
  public HomeCameraFragment_ViewBinding(HomeCameraFragment target) {
    this(target, target);
  }

  @UiThread
  public HomeCameraFragment_ViewBinding(HomeCameraFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, so a lookup failure reports every
    // binding that depends on this id.
    view = Utils.findRequiredView(source, R.id.btn_ar_cancel, "field 'btnArCancel' and method 'onClick'");
    target.btnArCancel = Utils.castView(view, R.id.btn_ar_cancel, "field 'btnArCancel'", ImageButton.class);
    btnArCancelClickView = view;
    // Butterknife's debouncing listener drops further clicks until the current one has been
    // handled, then forwards the view to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_takevideo_image, "field 'homeTakevideoImage' and method 'onClick'");
    target.homeTakevideoImage = Utils.castView(view, R.id.home_takevideo_image, "field 'homeTakevideoImage'", ImageView.class);
    homeTakevideoImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Field-only binding: there is no listener, so no view is saved for unbind.
    target.homeTakepictureText = Utils.findRequiredViewAsType(source, R.id.home_takepicture_text, "field 'homeTakepictureText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home_takevideo_text, "field 'homeTakevideoText' and method 'onClick'");
    target.homeTakevideoText = Utils.castView(view, R.id.home_takevideo_text, "field 'homeTakevideoText'", TextView.class);
    homeTakevideoTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.relTakePhoto = Utils.findRequiredViewAsType(source, R.id.rel_take_photo, "field 'relTakePhoto'", RelativeLayout.class);
    target.rvLay = Utils.findRequiredViewAsType(source, R.id.rv_lay, "field 'rvLay'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rel_switch_photo, "field 'relSwitchPhoto' and method 'onClick'");
    target.relSwitchPhoto = Utils.castView(view, R.id.rel_switch_photo, "field 'relSwitchPhoto'", RelativeLayout.class);
    relSwitchPhotoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // CompletedView is a custom view type; castView checks the found view against it.
    target.home_record_view = Utils.findRequiredViewAsType(source, R.id.home_record_view, "field 'home_record_view'", CompletedView.class);
    target.home_take_picture_image = Utils.findRequiredViewAsType(source, R.id.home_take_picture_image, "field 'home_take_picture_image'", ImageView.class);
    target.relPhoto = Utils.findRequiredViewAsType(source, R.id.rel_photo, "field 'relPhoto'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.home_photo_text, "field 'homePhotoText' and method 'onClick'");
    target.homePhotoText = Utils.castView(view, R.id.home_photo_text, "field 'homePhotoText'", TextView.class);
    homePhotoTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.homeVideoText = Utils.findRequiredViewAsType(source, R.id.home_video_text, "field 'homeVideoText'", TextView.class);
    target.relVideo = Utils.findRequiredViewAsType(source, R.id.rel_video, "field 'relVideo'", RelativeLayout.class);
    target.rel_home_camera = Utils.findRequiredViewAsType(source, R.id.rel_home_camera, "field 'rel_home_camera'", RelativeLayout.class);
    // Bound for its click only, with no fragment field, so the saved view is the binding's only
    // reference to it.
    view = Utils.findRequiredView(source, R.id.home_switch_check_tv, "method 'onClick'");
    homeSwitchCheckTvClickView = view;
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
    HomeCameraFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent before any field is touched.
    this.target = null;

    target.btnArCancel = null;
    target.homeTakevideoImage = null;
    target.homeTakepictureText = null;
    target.homeTakevideoText = null;
    target.relTakePhoto = null;
    target.rvLay = null;
    target.relSwitchPhoto = null;
    target.home_record_view = null;
    target.home_take_picture_image = null;
    target.relPhoto = null;
    target.homePhotoText = null;
    target.homeVideoText = null;
    target.relVideo = null;
    target.rel_home_camera = null;

    // The anonymous listeners capture the fragment, so detaching them stops these views from
    // holding the fragment after unbind.
    btnArCancelClickView.setOnClickListener(null);
    btnArCancelClickView = null;
    homeTakevideoImageClickView.setOnClickListener(null);
    homeTakevideoImageClickView = null;
    homeTakevideoTextClickView.setOnClickListener(null);
    homeTakevideoTextClickView = null;
    relSwitchPhotoClickView.setOnClickListener(null);
    relSwitchPhotoClickView = null;
    homePhotoTextClickView.setOnClickListener(null);
    homePhotoTextClickView = null;
    homeSwitchCheckTvClickView.setOnClickListener(null);
    homeSwitchCheckTvClickView = null;
  }
}
