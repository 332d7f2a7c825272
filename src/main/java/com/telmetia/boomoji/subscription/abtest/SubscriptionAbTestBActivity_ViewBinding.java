/*
 * Fills SubscriptionAbTestBActivity's view fields from its layout and wires taps to its onClick,
 * on the same pattern as the A activity's binding. Only the toolbar-left button and the continue
 * container get listeners here. The weekly and yearly option containers are bound as plain fields
 * without a click handler. Four fields of the A binding are not bound here: textAbtestDesYear,
 * image_open, subChannel and iv_br_tip. unbind nulls every bound field and then removes the two
 * listeners; it may be called only once.
 */
package com.telmetia.boomoji.subscription.abtest;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmetia.boomoji.R;

public class SubscriptionAbTestBActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; set to null by unbind, and a null value marks the binding as already
   * cleared.
   */
  private SubscriptionAbTestBActivity target;

  /**
   * Kept only so that unbind can call setOnClickListener(null) on these two views once the
   * target's own references are gone.
   */
  private View ivToolBarLeftClick;
  private View relSubAbtestContinueClick;

  @UiThread
  public SubscriptionAbTestBActivity_ViewBinding(SubscriptionAbTestBActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // activity when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubscriptionAbTestBActivity_ViewBinding(final SubscriptionAbTestBActivity target,
      View source) {
    // Assigned before the lookups, so a lookup that throws partway leaves the activity with some
    // fields set.
    this.target = target;

    View view;
    // Any missing id or wrong view class throws right away, naming the field in the message.
    target.mVpVideo = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mVpVideo'", RecyclerView.class);
    // Fetched as a plain View so one reference serves both the cast field and the stored click
    // view.
    view = Utils.findRequiredView(source, R.id.iv_tool_bar_left, "field 'ivToolBarLeft' and method 'onClick'");
    target.ivToolBarLeft = Utils.castView(view, R.id.iv_tool_bar_left, "field 'ivToolBarLeft'", ImageView.class);
    ivToolBarLeftClick = view;
    // The debouncing listener drops repeat taps that come in before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both listeners call the one onClick method, which must tell its sources apart by the
        // view it receives.
        target.onClick(v);
      }
    });
    target.textContinue = Utils.findRequiredViewAsType(source, R.id.text_continue, "field 'textContinue'", TextView.class);
    target.scrollow = Utils.findRequiredViewAsType(source, R.id.scrollow, "field 'scrollow'", NestedScrollView.class);
    target.relBmojiCoin = Utils.findRequiredViewAsType(source, R.id.rel_bmoji_coin, "field 'relBmojiCoin'", RelativeLayout.class);
    target.tvPolicy = Utils.findRequiredViewAsType(source, R.id.text_des_sub, "field 'tvPolicy'", TextView.class);
    target.imageLoginNameIconOne = Utils.findRequiredViewAsType(source, R.id.image_login_name_icon_one, "field 'imageLoginNameIconOne'", ImageView.class);
    target.imageLoginNameIconTwo = Utils.findRequiredViewAsType(source, R.id.image_login_name_icon_two, "field 'imageLoginNameIconTwo'", ImageView.class);
    target.imageLoginNameIconThree = Utils.findRequiredViewAsType(source, R.id.image_login_name_icon_three, "field 'imageLoginNameIconThree'", ImageView.class);
    target.imageLoginNameIconFour = Utils.findRequiredViewAsType(source, R.id.image_login_name_icon_four, "field 'imageLoginNameIconFour'", ImageView.class);
    target.imageLoginNameIconFive = Utils.findRequiredViewAsType(source, R.id.image_login_name_icon_five, "field 'imageLoginNameIconFive'", ImageView.class);
    target.imageLoginNameIconSix = Utils.findRequiredViewAsType(source, R.id.image_login_name_icon_six, "field 'imageLoginNameIconSix'", ImageView.class);
    target.imageLoginNameIconSeven = Utils.findRequiredViewAsType(source, R.id.image_login_name_icon_seven, "field 'imageLoginNameIconSeven'", ImageView.class);
    target.imageLoginNameIconEight = Utils.findRequiredViewAsType(source, R.id.image_login_name_icon_eight, "field 'imageLoginNameIconEight'", ImageView.class);
    target.imageLoginNameIconNine = Utils.findRequiredViewAsType(source, R.id.image_login_name_icon_nine, "field 'imageLoginNameIconNine'", ImageView.class);
    target.llCoin = Utils.findRequiredViewAsType(source, R.id.ll_coin, "field 'llCoin'", LinearLayout.class);
    target.relYearSub = Utils.findRequiredViewAsType(source, R.id.rel_year_sub, "field 'relYearSub'", RelativeLayout.class);
    target.textWeekAbDes = Utils.findRequiredViewAsType(source, R.id.text_week_ab_des, "field 'textWeekAbDes'", TextView.class);
    target.relSubAbMonth = Utils.findRequiredViewAsType(source, R.id.rel_sub_ab_month, "field 'relSubAbMonth'", RelativeLayout.class);
    target.textAbContinue = Utils.findRequiredViewAsType(source, R.id.text_ab_continue, "field 'textAbContinue'", TextView.class);
    target.textYearAbDes = Utils.findRequiredViewAsType(source, R.id.text_year_ab_des, "field 'textYearAbDes'", TextView.class);
    target.relYearAbSub = Utils.findRequiredViewAsType(source, R.id.rel_year_ab_sub, "field 'relYearAbSub'", RelativeLayout.class);
    target.textWeekDes = Utils.findRequiredViewAsType(source, R.id.text_week_des, "field 'textWeekDes'", TextView.class);
    target.relSubMonth = Utils.findRequiredViewAsType(source, R.id.rel_sub_month, "field 'relSubMonth'", RelativeLayout.class);
    target.textYearDes = Utils.findRequiredViewAsType(source, R.id.text_year_des, "field 'textYearDes'", TextView.class);
    // Cast to ImageView despite the field name, so the view at rel_des_year must be an ImageView.
    target.relDesYear = Utils.findRequiredViewAsType(source, R.id.rel_des_year, "field 'relDesYear'", ImageView.class);
    target.imageBg = Utils.findRequiredViewAsType(source, R.id.image_bg, "field 'imageBg'", ImageView.class);
    target.imageWeeklyAbtest = Utils.findRequiredViewAsType(source, R.id.image_weekly_abtest, "field 'imageWeeklyAbtest'", ImageView.class);
    // Unlike the A binding, this container is only looked up; with no listener, a tap on it does
    // not reach onClick from here.
    target.relAbtestWeekly = Utils.findRequiredViewAsType(source, R.id.rel_abtest_weekly, "field 'relAbtestWeekly'", RelativeLayout.class);
    target.imageYearAbtest = Utils.findRequiredViewAsType(source, R.id.image_year_abtest, "field 'imageYearAbtest'", ImageView.class);
    target.relAbtestYear = Utils.findRequiredViewAsType(source, R.id.rel_abtest_year, "field 'relAbtestYear'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rel_sub_abtest_continue, "field 'relSubAbtestContinue' and method 'onClick'");
    target.relSubAbtestContinue = Utils.castView(view, R.id.rel_sub_abtest_continue, "field 'relSubAbtestContinue'", RelativeLayout.class);
    relSubAbtestContinueClick = view;
    // Taps on the continue container are the only ones in the content area that this binding
    // routes to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.textAbtestWeekly = Utils.findRequiredViewAsType(source, R.id.text_abtest_weekly, "field 'textAbtestWeekly'", TextView.class);
    target.textAbtestYear = Utils.findRequiredViewAsType(source, R.id.text_abtest_year, "field 'textAbtestYear'", TextView.class);
    target.textVideoDes = Utils.findRequiredViewAsType(source, R.id.text_video_des, "field 'textVideoDes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscriptionAbTestBActivity target = this.target;
    // A second unbind throws IllegalStateException, not silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so an exception later still leaves the binding marked as
    // unbound.
    this.target = null;

    // Every field assigned in the constructor is reset here; a field added to the constructor
    // needs a matching line in this method.
    target.mVpVideo = null;
    target.ivToolBarLeft = null;
    target.textContinue = null;
    target.scrollow = null;
    target.relBmojiCoin = null;
    target.tvPolicy = null;
    target.imageLoginNameIconOne = null;
    target.imageLoginNameIconTwo = null;
    target.imageLoginNameIconThree = null;
    target.imageLoginNameIconFour = null;
    target.imageLoginNameIconFive = null;
    target.imageLoginNameIconSix = null;
    target.imageLoginNameIconSeven = null;
    target.imageLoginNameIconEight = null;
    target.imageLoginNameIconNine = null;
    target.llCoin = null;
    target.relYearSub = null;
    target.textWeekAbDes = null;
    target.relSubAbMonth = null;
    target.textAbContinue = null;
    target.textYearAbDes = null;
    target.relYearAbSub = null;
    target.textWeekDes = null;
    target.relSubMonth = null;
    target.textYearDes = null;
    target.relDesYear = null;
    target.imageBg = null;
    target.imageWeeklyAbtest = null;
    target.relAbtestWeekly = null;
    target.imageYearAbtest = null;
    target.relAbtestYear = null;
    target.relSubAbtestContinue = null;
    target.textAbtestWeekly = null;
    target.textAbtestYear = null;
    target.textVideoDes = null;

    // Removing the listeners breaks the path from these views back to the activity held by the
    // anonymous listeners.
    ivToolBarLeftClick.setOnClickListener(null);
    ivToolBarLeftClick = null;
    relSubAbtestContinueClick.setOnClickListener(null);
    relSubAbtestContinueClick = null;
  }
}
