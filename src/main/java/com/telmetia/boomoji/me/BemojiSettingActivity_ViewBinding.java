/*
 * Binds the settings activity's views using ButterKnife helpers. The constructor looks up each
 * view by resource id inside a root view and stores it in the activity's fields. It attaches a
 * debouncing click listener that forwards every click to the activity's single onClick method.
 * Thirteen views get listeners and six are only stored. The clickable views are also kept here, so
 * that unbind, which may run at most once after construction, can null the activity's fields and
 * remove every listener it installed.
 */
package com.telmetia.boomoji.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmetia.boomoji.R;
import com.suke.widget.SwitchButton;

public class BemojiSettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in here; unbind sets this to null, which is how a second
   * unbind call is detected.
   */
  private BemojiSettingActivity target;

  /**
   * Each of these fields holds a view that received a click listener, so unbind can remove that
   * listener even for views, such as the back button, that have no field on the activity.
   */
  private View btnBannerClick;
  private View llKeyboardClick;
  private View llShareClick;
  private View llRateClick;
  private View llFeedbackClick;
  private View rlTermClick;
  private View rlPrivacyClick;
  private View imageDarkClick;
  private View rlDarkClick;
  private View waterSwitchClick;
  private View rlWaterMarkClick;
  private View rlPurchaseClick;
  private View backButtonClick;

  @UiThread
  public BemojiSettingActivity_ViewBinding(BemojiSettingActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this runs, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws an IllegalStateException naming the field when an id is absent from
   * source, and castView throws when the view is not of the expected class, so a layout missing
   * any of these ids fails here rather than at first use.
   */
  @UiThread
  public BemojiSettingActivity_ViewBinding(final BemojiSettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_banner, "field 'btnBanner' and method 'onClick'");
    target.btnBanner = Utils.castView(view, R.id.btn_banner, "field 'btnBanner'", ImageView.class);
    btnBannerClick = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession; every listener below
    // calls the same target.onClick with the clicked view, so that method must tell the sources
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_keyboard, "field 'llKeyboard' and method 'onClick'");
    target.llKeyboard = Utils.castView(view, R.id.ll_keyboard, "field 'llKeyboard'", LinearLayout.class);
    llKeyboardClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onClick'");
    target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    llShareClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rate, "field 'llRate' and method 'onClick'");
    target.llRate = Utils.castView(view, R.id.ll_rate, "field 'llRate'", LinearLayout.class);
    llRateClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feedback, "field 'llFeedback' and method 'onClick'");
    target.llFeedback = Utils.castView(view, R.id.ll_feedback, "field 'llFeedback'", LinearLayout.class);
    llFeedbackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_term, "field 'rlTerm' and method 'onClick'");
    target.rlTerm = Utils.castView(view, R.id.rl_term, "field 'rlTerm'", LinearLayout.class);
    rlTermClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_privacy, "field 'rlPrivacy' and method 'onClick'");
    target.rlPrivacy = Utils.castView(view, R.id.rl_privacy, "field 'rlPrivacy'", LinearLayout.class);
    rlPrivacyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Stored without listeners; clicks in this group are taken by image_dark_view and rl_dark
    // below.
    target.imageDark = Utils.findRequiredViewAsType(source, R.id.image_dark, "field 'imageDark'", ImageView.class);
    target.darkSwitchButton = Utils.findRequiredViewAsType(source, R.id.dark_switch_button, "field 'darkSwitchButton'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.image_dark_view, "field 'imageDarkView' and method 'onClick'");
    // Kept as a plain View, so no class check is made for this id.
    target.imageDarkView = view;
    imageDarkClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dark, "field 'rlDark' and method 'onClick'");
    target.rlDark = Utils.castView(view, R.id.rl_dark, "field 'rlDark'", RelativeLayout.class);
    rlDarkClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Field relWaterMark holds the ImageView with id image_water_mark; like the switch after it,
    // it gets no listener.
    target.relWaterMark = Utils.findRequiredViewAsType(source, R.id.image_water_mark, "field 'relWaterMark'", ImageView.class);
    target.waterSwitchButton = Utils.findRequiredViewAsType(source, R.id.water_switch_button, "field 'waterSwitchButton'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.water_switch_view, "field 'waterSwitchView' and method 'onClick'");
    target.waterSwitchView = view;
    waterSwitchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_water_mark, "field 'rlWaterMark' and method 'onClick'");
    target.rlWaterMark = Utils.castView(view, R.id.rl_water_mark, "field 'rlWaterMark'", RelativeLayout.class);
    rlWaterMarkClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_purchase, "field 'rlPurchase' and method 'onClick'");
    target.rlPurchase = Utils.castView(view, R.id.rl_purchase, "field 'rlPurchase'", LinearLayout.class);
    rlPurchaseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both stored for the activity's own use, with no listener attached.
    target.llSetting = Utils.findRequiredViewAsType(source, R.id.ll_setting, "field 'llSetting'", LinearLayout.class);
    target.textVersion = Utils.findRequiredViewAsType(source, R.id.text_version, "field 'textVersion'", TextView.class);
    // The back button has no activity field; only backButtonClick keeps it so its listener can be
    // removed later.
    view = Utils.findRequiredView(source, R.id.nac_btn_back, "method 'onClick'");
    backButtonClick = view;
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
    // Reads and clears target first, so a second call finds null and throws instead of touching
    // the views again.
    BemojiSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field this binding set on the activity, including the six that have no
    // listener.
    target.btnBanner = null;
    target.llKeyboard = null;
    target.llShare = null;
    target.llRate = null;
    target.llFeedback = null;
    target.rlTerm = null;
    target.rlPrivacy = null;
    target.imageDark = null;
    target.darkSwitchButton = null;
    target.imageDarkView = null;
    target.rlDark = null;
    target.relWaterMark = null;
    target.waterSwitchButton = null;
    target.waterSwitchView = null;
    target.rlWaterMark = null;
    target.rlPurchase = null;
    target.llSetting = null;
    target.textVersion = null;

    // Removing each listener drops the anonymous listener that captured target, the activity; the
    // saved view references are cleared right after.
    btnBannerClick.setOnClickListener(null);
    btnBannerClick = null;
    llKeyboardClick.setOnClickListener(null);
    llKeyboardClick = null;
    llShareClick.setOnClickListener(null);
    llShareClick = null;
    llRateClick.setOnClickListener(null);
    llRateClick = null;
    llFeedbackClick.setOnClickListener(null);
    llFeedbackClick = null;
    rlTermClick.setOnClickListener(null);
    rlTermClick = null;
    rlPrivacyClick.setOnClickListener(null);
    rlPrivacyClick = null;
    imageDarkClick.setOnClickListener(null);
    imageDarkClick = null;
    rlDarkClick.setOnClickListener(null);
    rlDarkClick = null;
    waterSwitchClick.setOnClickListener(null);
    waterSwitchClick = null;
    rlWaterMarkClick.setOnClickListener(null);
    rlWaterMarkClick = null;
    rlPurchaseClick.setOnClickListener(null);
    rlPurchaseClick = null;
    backButtonClick.setOnClickListener(null);
    backButtonClick = null;
  }
}
