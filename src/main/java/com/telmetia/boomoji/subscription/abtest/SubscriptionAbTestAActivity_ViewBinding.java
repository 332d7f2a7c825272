/*
 * Looks up the views of SubscriptionAbTestAActivity's layout, stores them in the activity's
 * fields, routes taps on four of them to the activity's onClick, and undoes all of this in unbind.
 * The one-argument constructor takes the window's decor view as the lookup root and hands off to
 * the two-argument constructor. That constructor fetches each id through ButterKnife's Utils,
 * checks it against the declared class and assigns it to the target. The four clickable views are
 * also kept in this object's own fields so that unbind can detach their listeners after it has
 * nulled every target field.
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

public class SubscriptionAbTestAActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and a null here is how a second unbind call
   * is detected.
   */
  private SubscriptionAbTestAActivity target;

  /**
   * These four fields hold the views that have listeners; unbind nulls the matching target fields
   * first, so after that these are its only way back to the views.
   */
  private View ivToolBarLeftClick;
  private View relAbtestWeeklyClick;
  private View relAbtestYearClick;
  private View relSubAbtestContinueClick;

  @UiThread
  public SubscriptionAbTestAActivity_ViewBinding(SubscriptionAbTestAActivity target) {
    // Lookups start at the decor view, so every id must be somewhere in the window's hierarchy;
    // binding before the content view is set makes the first required lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubscriptionAbTestAActivity_ViewBinding(final SubscriptionAbTestAActivity target,
      View source) {
    // The target is stored before any lookup, so even if a lookup below throws partway, the fields
    // assigned up to that point are already set on the activity.
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view is not of the given class;
    // the quoted text names the field in that error message.
    target.mVpVideo = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mVpVideo'", RecyclerView.class);
    // A clickable view is first fetched as a plain View, so the same reference can be cast for the
    // target field and also kept here for removing its listener.
    view = Utils.findRequiredView(source, R.id.iv_tool_bar_left, "field 'ivToolBarLeft' and method 'onClick'");
    target.ivToolBarLeft = Utils.castView(view, R.id.iv_tool_bar_left, "field 'ivToolBarLeft'", ImageView.class);
    ivToolBarLeftClick = view;
    // ButterKnife's DebouncingOnClickListener ignores taps that come in before its earlier tap has
    // been handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners call the same onClick, so the activity has to tell the sources apart,
        // for example by v.getId().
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
    // rel_des_year is cast to ImageView here, so the layout must use an ImageView for that id, or
    // the binding throws.
    target.relDesYear = Utils.findRequiredViewAsType(source, R.id.rel_des_year, "field 'relDesYear'", ImageView.class);
    target.imageBg = Utils.findRequiredViewAsType(source, R.id.image_bg, "field 'imageBg'", ImageView.class);
    target.imageWeeklyAbtest = Utils.findRequiredViewAsType(source, R.id.image_weekly_abtest, "field 'imageWeeklyAbtest'", ImageView.class);
    // In this activity the weekly and yearly option containers are clickable.
    view = Utils.findRequiredView(source, R.id.rel_abtest_weekly, "field 'relAbtestWeekly' and method 'onClick'");
    target.relAbtestWeekly = Utils.castView(view, R.id.rel_abtest_weekly, "field 'relAbtestWeekly'", RelativeLayout.class);
    relAbtestWeeklyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imageYearAbtest = Utils.findRequiredViewAsType(source, R.id.image_year_abtest, "field 'imageYearAbtest'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rel_abtest_year, "field 'relAbtestYear' and method 'onClick'");
    target.relAbtestYear = Utils.castView(view, R.id.rel_abtest_year, "field 'relAbtestYear'", RelativeLayout.class);
    relAbtestYearClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_sub_abtest_continue, "field 'relSubAbtestContinue' and method 'onClick'");
    target.relSubAbtestContinue = Utils.castView(view, R.id.rel_sub_abtest_continue, "field 'relSubAbtestContinue'", RelativeLayout.class);
    relSubAbtestContinueClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.textAbtestWeekly = Utils.findRequiredViewAsType(source, R.id.text_abtest_weekly, "field 'textAbtestWeekly'", TextView.class);
    target.textAbtestYear = Utils.findRequiredViewAsType(source, R.id.text_abtest_year, "field 'textAbtestYear'", TextView.class);
    target.textVideoDes = Utils.findRequiredViewAsType(source, R.id.text_video_des, "field 'textVideoDes'", TextView.class);
    target.textAbtestDesYear = Utils.findRequiredViewAsType(source, R.id.text_abtest_des_year, "field 'textAbtestDesYear'", TextView.class);
    target.image_open = Utils.findRequiredViewAsType(source, R.id.image_open, "field 'image_open'", ImageView.class);
    // subChannel and iv_br_tip are bound as plain View with no cast, so any view type at these ids
    // is accepted.
    target.subChannel = Utils.findRequiredView(source, R.id.rel_sub_channel, "field 'subChannel'");
    target.iv_br_tip = Utils.findRequiredView(source, R.id.iv_br_tip, "field 'iv_br_tip'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscriptionAbTestAActivity target = this.target;
    // Throws IllegalStateException on a second call, so unbind may run only once for each binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means that if anything below throws, a retry fails at the guard
    // and does not null fields twice.
    this.target = null;

    // After this the activity's view fields are null, so any code that reads them once unbind has
    // run gets null and not a detached view.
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
    target.textAbtestDesYear = null;
    target.image_open = null;
    target.subChannel = null;
    target.iv_br_tip = null;

    // Each anonymous listener holds a reference to the target; removing it stops the view from
    // keeping the activity reachable.
    ivToolBarLeftClick.setOnClickListener(null);
    ivToolBarLeftClick = null;
    relAbtestWeeklyClick.setOnClickListener(null);
    relAbtestWeeklyClick = null;
    relAbtestYearClick.setOnClickListener(null);
    relAbtestYearClick = null;
    relSubAbtestContinueClick.setOnClickListener(null);
    relSubAbtestContinueClick = null;
  }
}
