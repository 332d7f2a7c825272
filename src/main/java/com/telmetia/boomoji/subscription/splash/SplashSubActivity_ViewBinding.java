/*
 * Binds the views of SplashSubActivity's layout into the activity's fields and wires two clickable
 * views to its onClick, then undoes all of it on unbind. The constructor looks up each id under a
 * source view and casts it to the expected widget type. It keeps the two click views privately so
 * unbind can detach their listeners later. unbind may run only once; after it, the activity's view
 * fields are null and must not be touched.
 */
package com.telmetia.boomoji.subscription.splash;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmetia.boomoji.R;

/**
 * Holding the target lets unbind reach back into the activity; a null target marks the binding as
 * already cleared.
 */
public class SplashSubActivity_ViewBinding implements Unbinder {
  private SplashSubActivity target;

  /**
   * Kept only so unbind can remove the click listener; after the cast, the activity field points
   * at this same view.
   */
  private View subContinueClickView;

  private View toolBarLeftClickView;

  /**
   * Binds against the activity window's decor view, so the layout must already be set with
   * setContentView before this runs, or the required lookups fail.
   */
  @UiThread
  public SplashSubActivity_ViewBinding(SplashSubActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashSubActivity_ViewBinding(final SplashSubActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the quoted field when the id is absent or
    // the view has another type, so a layout change that drops or retypes a view breaks binding
    // here.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageView.class);
    target.scrollow = Utils.findRequiredViewAsType(source, R.id.scrollow, "field 'scrollow'", NestedScrollView.class);
    target.relBmojiCoin = Utils.findRequiredViewAsType(source, R.id.rel_bmoji_coin, "field 'relBmojiCoin'", RelativeLayout.class);
    target.tvPolicy = Utils.findRequiredViewAsType(source, R.id.tv_policy, "field 'tvPolicy'", AppCompatTextView.class);
    target.llContentTip01 = Utils.findRequiredViewAsType(source, R.id.ll_content_tip_01, "field 'llContentTip01'", LinearLayout.class);
    target.llContentTip02 = Utils.findRequiredViewAsType(source, R.id.ll_content_tip_02, "field 'llContentTip02'", LinearLayout.class);
    target.llContentTip03 = Utils.findRequiredViewAsType(source, R.id.ll_content_tip_03, "field 'llContentTip03'", LinearLayout.class);
    target.llContentTip04 = Utils.findRequiredViewAsType(source, R.id.ll_content_tip_04, "field 'llContentTip04'", LinearLayout.class);
    target.textSubContinue = Utils.findRequiredViewAsType(source, R.id.text_sub_continue, "field 'textSubContinue'", TextView.class);
    // The view is fetched once as a plain View and then cast, so the same instance serves as the
    // field, the listener owner and the stored reference.
    view = Utils.findRequiredView(source, R.id.rel_sub_continue, "field 'relSubContinue' and method 'onClick'");
    target.relSubContinue = Utils.castView(view, R.id.rel_sub_continue, "field 'relSubContinue'", RelativeLayout.class);
    subContinueClickView = view;
    // Both click views forward to the single target.onClick, so the activity must tell them apart
    // by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivSubDes = Utils.findRequiredViewAsType(source, R.id.iv_sub_des, "field 'ivSubDes'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_tool_bar_left, "field 'ivToolBarLeft' and method 'onClick'");
    target.ivToolBarLeft = Utils.castView(view, R.id.iv_tool_bar_left, "field 'ivToolBarLeft'", ImageView.class);
    toolBarLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rel_continue = Utils.findRequiredViewAsType(source, R.id.rel_continue, "field 'rel_continue'", LinearLayout.class);
    target.tv_sub_des = Utils.findRequiredViewAsType(source, R.id.tv_sub_des, "field 'tv_sub_des'", TextView.class);
    target.image_open = Utils.findRequiredViewAsType(source, R.id.image_open, "field 'image_open'", ImageView.class);
    target.rel_splash_des = Utils.findRequiredViewAsType(source, R.id.rel_splash_des, "field 'rel_splash_des'", RelativeLayout.class);
    // Bound as a plain View with no cast, so any widget type under this id is accepted.
    target.sub_channel = Utils.findRequiredView(source, R.id.rel_sub_channel, "field 'sub_channel'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashSubActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields so that a second unbind hits the exception above.
    this.target = null;

    target.banner = null;
    target.scrollow = null;
    target.relBmojiCoin = null;
    target.tvPolicy = null;
    target.llContentTip01 = null;
    target.llContentTip02 = null;
    target.llContentTip03 = null;
    target.llContentTip04 = null;
    target.textSubContinue = null;
    target.relSubContinue = null;
    target.ivSubDes = null;
    target.ivToolBarLeft = null;
    target.rel_continue = null;
    target.tv_sub_des = null;
    target.image_open = null;
    target.rel_splash_des = null;
    target.sub_channel = null;

    // Removing the listeners drops the anonymous classes' references to the activity, which would
    // otherwise stay reachable through the views.
    subContinueClickView.setOnClickListener(null);
    subContinueClickView = null;
    toolBarLeftClickView.setOnClickListener(null);
    toolBarLeftClickView = null;
  }
}
