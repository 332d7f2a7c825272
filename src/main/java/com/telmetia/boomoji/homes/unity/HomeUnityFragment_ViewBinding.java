/*
 * Wires HomeUnityFragment's views from a source view by id. Plain views are only assigned to the
 * fragment's fields, while tappable ones also get a debouncing click listener that forwards to the
 * fragment's single onClick(View). Each tappable view is also kept in its own field here so unbind
 * can detach its listener. unbind nulls every bound field of the fragment and then removes those
 * listeners, and it may run only once per binding.
 */
package com.telmetia.boomoji.homes.unity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmetia.boomoji.R;

public class HomeUnityFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private HomeUnityFragment target;

  /**
   * Kept only so unbind can remove the listeners. The fragment's own fields are nulled first, so
   * after that these are the remaining references.
   */
  private View textOutfitClickView;
  private View textFaceClickView;
  private View navNightClickView;
  private View navSettingClickView;
  private View navPurchaseClickView;
  private View llHomeCameraClickView;
  private View llHomeShareClickView;
  private View llHomeShareNoCameraClickView;
  private View textFaceNoCameraClickView;
  private View textOutfitNoCameraClickView;

  /**
   * Every id is searched under source, so source must contain the whole layout. A missing id or
   * wrong view type throws during construction and leaves the fragment partly bound.
   */
  @UiThread
  public HomeUnityFragment_ViewBinding(final HomeUnityFragment target, View source) {
    this.target = target;

    target.rlLoaingViews = Utils.findRequiredViewAsType(source, R.id.rl_loading_views, "field 'rlLoaingViews'", RelativeLayout.class);
    target.imageCamera = Utils.findRequiredViewAsType(source, R.id.image_camera, "field 'imageCamera'", ImageView.class);
    // Reused for each clickable id: found as a plain View, cast to the field's type, saved in its
    // click-view field, then given a listener.
    View view;
    // The quoted description names both the field and the method, and appears in the exception if
    // the id is not found.
    view = Utils.findRequiredView(source, R.id.text_outfit, "field 'textOutfit' and method 'onClick'");
    target.textOutfit = Utils.castView(view, R.id.text_outfit, "field 'textOutfit'", ImageView.class);
    textOutfitClickView = view;
    // All listeners call the same target.onClick(v), so the fragment must tell the views apart by
    // v's id. The debouncing wrapper ignores further clicks on any debounced view until the main
    // thread runs its next posted task.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_face, "field 'textFace' and method 'onClick'");
    target.textFace = Utils.castView(view, R.id.text_face, "field 'textFace'", ImageView.class);
    textFaceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Plain views such as this one only receive a field. They get no listener and need no cleanup
    // beyond nulling.
    target.relBoomoji = Utils.findRequiredViewAsType(source, R.id.rel_boomoji, "field 'relBoomoji'", RelativeLayout.class);
    target.homecamera = Utils.findRequiredViewAsType(source, R.id.home_camera, "field 'homecamera'", FrameLayout.class);
    target.rlUnityViews = Utils.findRequiredViewAsType(source, R.id.rl_unity_views, "field 'rlUnityViews'", RelativeLayout.class);
    target.rlGenderViews = Utils.findRequiredViewAsType(source, R.id.rl_gender_views, "field 'rlGenderViews'", RelativeLayout.class);
    target.relHomeFrg = Utils.findRequiredViewAsType(source, R.id.rel_home_frg, "field 'relHomeFrg'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.nav_night, "field 'navNight' and method 'onClick'");
    target.navNight = Utils.castView(view, R.id.nav_night, "field 'navNight'", ImageView.class);
    navNightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_setting, "field 'navSetting' and method 'onClick'");
    target.navSetting = Utils.castView(view, R.id.nav_setting, "field 'navSetting'", ImageView.class);
    navSettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rl_bg_view = Utils.findRequiredViewAsType(source, R.id.rl_bg_view, "field 'rl_bg_view'", RelativeLayout.class);
    // This view's click view is stored as navPurchaseClickView, so its listener cleanup in unbind
    // appears under that name.
    view = Utils.findRequiredView(source, R.id.nav_iv_purchase, "field 'nav_iv_purchase' and method 'onClick'");
    target.nav_iv_purchase = Utils.castView(view, R.id.nav_iv_purchase, "field 'nav_iv_purchase'", ImageView.class);
    navPurchaseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    target.llHomeOutfit = Utils.findRequiredViewAsType(source, R.id.ll_home_outfit, "field 'llHomeOutfit'", LinearLayout.class);
    target.llHomeFace = Utils.findRequiredViewAsType(source, R.id.ll_home_face, "field 'llHomeFace'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_home_camera, "field 'llHomeCamera' and method 'onClick'");
    target.llHomeCamera = Utils.castView(view, R.id.ll_home_camera, "field 'llHomeCamera'", LinearLayout.class);
    llHomeCameraClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // textShare is bound without a listener; taps in this area reach onClick only through the
    // ll_home_share container registered next.
    target.textShare = Utils.findRequiredViewAsType(source, R.id.text_share, "field 'textShare'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_home_share, "field 'llHomeShare' and method 'onClick'");
    target.llHomeShare = Utils.castView(view, R.id.ll_home_share, "field 'llHomeShare'", LinearLayout.class);
    llHomeShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The no-camera share, face and outfit controls mirror the camera row with separate ids and
    // click views, all routed to the same onClick.
    target.textShareNoCamera = Utils.findRequiredViewAsType(source, R.id.text_share_no_camera, "field 'textShareNoCamera'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_home_share_no_camera, "field 'llHomeShareNoCamera' and method 'onClick'");
    target.llHomeShareNoCamera = Utils.castView(view, R.id.ll_home_share_no_camera, "field 'llHomeShareNoCamera'", LinearLayout.class);
    llHomeShareNoCameraClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_face_no_camera, "field 'textFaceNoCamera' and method 'onClick'");
    target.textFaceNoCamera = Utils.castView(view, R.id.text_face_no_camera, "field 'textFaceNoCamera'", ImageView.class);
    textFaceNoCameraClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llHomeFaceNoCamera = Utils.findRequiredViewAsType(source, R.id.ll_home_face_no_camera, "field 'llHomeFaceNoCamera'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.text_outfit_no_camera, "field 'textOutfitNoCamera' and method 'onClick'");
    target.textOutfitNoCamera = Utils.castView(view, R.id.text_outfit_no_camera, "field 'textOutfitNoCamera'", ImageView.class);
    textOutfitNoCameraClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llHomeOutfitNoCamera = Utils.findRequiredViewAsType(source, R.id.ll_home_outfit_no_camera, "field 'llHomeOutfitNoCamera'", LinearLayout.class);
    // relHomeNoCamera and relHome are cast to LinearLayout, so the layout must declare a
    // LinearLayout or a subclass at these ids or construction throws.
    target.relHomeNoCamera = Utils.findRequiredViewAsType(source, R.id.rel_home_no_camera, "field 'relHomeNoCamera'", LinearLayout.class);
    target.relHome = Utils.findRequiredViewAsType(source, R.id.rel_home, "field 'relHome'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and then nulling this.target first makes a second unbind throw instead of running
    // the cleanup twice.
    HomeUnityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to the views; any fragment code that touches these fields
    // after unbind sees null.
    target.rlLoaingViews = null;
    target.imageCamera = null;
    target.textOutfit = null;
    target.textFace = null;
    target.relBoomoji = null;
    target.homecamera = null;
    target.rlUnityViews = null;
    target.rlGenderViews = null;
    target.relHomeFrg = null;
    target.navNight = null;
    target.navSetting = null;
    target.rl_bg_view = null;
    target.nav_iv_purchase = null;
    target.rlBg = null;
    target.llHomeOutfit = null;
    target.llHomeFace = null;
    target.llHomeCamera = null;
    target.mRecyclerView = null;
    target.textShare = null;
    target.llHomeShare = null;
    target.textShareNoCamera = null;
    target.llHomeShareNoCamera = null;
    target.textFaceNoCamera = null;
    target.llHomeFaceNoCamera = null;
    target.textOutfitNoCamera = null;
    target.llHomeOutfitNoCamera = null;
    target.relHomeNoCamera = null;
    target.relHome = null;

    // Clearing each listener removes the path from the view back to target through the anonymous
    // listener, and then the stored view itself is dropped.
    textOutfitClickView.setOnClickListener(null);
    textOutfitClickView = null;
    textFaceClickView.setOnClickListener(null);
    textFaceClickView = null;
    navNightClickView.setOnClickListener(null);
    navNightClickView = null;
    navSettingClickView.setOnClickListener(null);
    navSettingClickView = null;
    navPurchaseClickView.setOnClickListener(null);
    navPurchaseClickView = null;
    llHomeCameraClickView.setOnClickListener(null);
    llHomeCameraClickView = null;
    llHomeShareClickView.setOnClickListener(null);
    llHomeShareClickView = null;
    llHomeShareNoCameraClickView.setOnClickListener(null);
    llHomeShareNoCameraClickView = null;
    textFaceNoCameraClickView.setOnClickListener(null);
    textFaceNoCameraClickView = null;
    textOutfitNoCameraClickView.setOnClickListener(null);
    textOutfitNoCameraClickView = null;
  }
}
