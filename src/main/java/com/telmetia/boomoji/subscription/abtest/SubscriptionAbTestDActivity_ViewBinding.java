/*
 * Binds the views of SubscriptionAbTestDActivity's layout into the activity's fields, sends four
 * of them to its click handler, and reverses both on unbind. Each required lookup finds a view by
 * resource id under a root view, checks its class and stores it in the named activity field. The
 * tool-bar icon, the weekly and yearly option rows and the continue row get debounced listeners
 * that all call target.onClick with the clicked view. The four clickable views are kept in this
 * object, so unbind can still detach their listeners after nulling every activity field. Construct
 * it on the UI thread after the layout is set, and unbind at most once.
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

public class SubscriptionAbTestDActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to reject a second call.
   */
  private SubscriptionAbTestDActivity target;

  /**
   * The four view fields hold the same instances as the activity's fields, because unbind clears
   * the activity's copies first and needs these to remove the listeners afterwards.
   */
  private View ivToolBarLeftView;

  private View relAbtestWeeklyView;

  private View relAbtestYearView;

  private View relSubAbtestContinueView;

  /**
   * The decor view is the search root, so setContentView must have run before this, or the first
   * required lookup throws.
   */
  @UiThread
  public SubscriptionAbTestDActivity_ViewBinding(SubscriptionAbTestDActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in order and stop at the first missing id or wrong class with an
   * IllegalStateException carrying the quoted field description. Fields assigned before that
   * remain set on the activity.
   */
  @UiThread
  public SubscriptionAbTestDActivity_ViewBinding(final SubscriptionAbTestDActivity target,
      View source) {
    this.target = target;

    View view;
    // The banner id maps to the field mVpVideo and must be a RecyclerView.
    target.mVpVideo = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mVpVideo'", RecyclerView.class);
    // Each clickable view is found once as a View, cast into its activity field, kept here for
    // unbind, and then given its listener.
    view = Utils.findRequiredView(source, R.id.iv_tool_bar_left, "field 'ivToolBarLeft' and method 'onClick'");
    target.ivToolBarLeft = Utils.castView(view, R.id.iv_tool_bar_left, "field 'ivToolBarLeft'", ImageView.class);
    ivToolBarLeftView = view;
    // Debounced: after one click from any such listener, further clicks are ignored until a
    // runnable posted by that click runs on the main looper, which stops a double tap from calling
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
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
    // The view with id rel_des_year is checked as an ImageView, so changing it in the layout to
    // another widget type makes this cast fail at bind time.
    target.relDesYear = Utils.findRequiredViewAsType(source, R.id.rel_des_year, "field 'relDesYear'", ImageView.class);
    target.imageBg = Utils.findRequiredViewAsType(source, R.id.image_bg, "field 'imageBg'", ImageView.class);
    target.imageWeeklyAbtest = Utils.findRequiredViewAsType(source, R.id.image_weekly_abtest, "field 'imageWeeklyAbtest'", ImageView.class);
    // Weekly option row: its taps reach the same onClick as the tool-bar icon and the other rows,
    // so onClick has to branch on the clicked view.
    view = Utils.findRequiredView(source, R.id.rel_abtest_weekly, "field 'relAbtestWeekly' and method 'onClick'");
    target.relAbtestWeekly = Utils.castView(view, R.id.rel_abtest_weekly, "field 'relAbtestWeekly'", RelativeLayout.class);
    relAbtestWeeklyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imageYearAbtest = Utils.findRequiredViewAsType(source, R.id.image_year_abtest, "field 'imageYearAbtest'", ImageView.class);
    // Yearly option row, bound the same way; the image and text views for each option are plain
    // fields with no listener.
    view = Utils.findRequiredView(source, R.id.rel_abtest_year, "field 'relAbtestYear' and method 'onClick'");
    target.relAbtestYear = Utils.castView(view, R.id.rel_abtest_year, "field 'relAbtestYear'", RelativeLayout.class);
    relAbtestYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Continue row, the last of the four clickable views, which are all detached in unbind.
    view = Utils.findRequiredView(source, R.id.rel_sub_abtest_continue, "field 'relSubAbtestContinue' and method 'onClick'");
    target.relSubAbtestContinue = Utils.castView(view, R.id.rel_sub_abtest_continue, "field 'relSubAbtestContinue'", RelativeLayout.class);
    relSubAbtestContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.textAbtestWeekly = Utils.findRequiredViewAsType(source, R.id.text_abtest_weekly, "field 'textAbtestWeekly'", TextView.class);
    target.textAbtestYear = Utils.findRequiredViewAsType(source, R.id.text_abtest_year, "field 'textAbtestYear'", TextView.class);
    // Required like the rest: a layout lacking text_abtest_year_des or rel_sub_day makes binding
    // throw here.
    target.textAbtestYearDes = Utils.findRequiredViewAsType(source, R.id.text_abtest_year_des, "field 'textAbtestYearDes'", TextView.class);
    target.relSubDay = Utils.findRequiredViewAsType(source, R.id.rel_sub_day, "field 'relSubDay'", RelativeLayout.class);
    target.textVideoDes = Utils.findRequiredViewAsType(source, R.id.text_video_des, "field 'textVideoDes'", TextView.class);
  }

  /**
   * CallSuper keeps this clearing running when a subclass overrides unbind.
   */
  @Override
  @CallSuper
  public void unbind() {
    SubscriptionAbTestDActivity target = this.target;
    // Guards against a double unbind: after the first call target is null and this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference first and works on the local copy, so the activity is
    // released even if a later step throws.
    this.target = null;

    // Resets every view field the constructor assigned, so the activity no longer points at its
    // layout views after unbind.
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
    target.textAbtestYearDes = null;
    target.relSubDay = null;
    target.textVideoDes = null;

    // Detaches the four listeners through the kept views; each listener captured target, so
    // leaving them attached would keep the activity reachable from its views.
    ivToolBarLeftView.setOnClickListener(null);
    ivToolBarLeftView = null;
    relAbtestWeeklyView.setOnClickListener(null);
    relAbtestWeeklyView = null;
    relAbtestYearView.setOnClickListener(null);
    relAbtestYearView = null;
    relSubAbtestContinueView.setOnClickListener(null);
    relSubAbtestContinueView = null;
  }
}
