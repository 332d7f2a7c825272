/*
 * Connects SubscriptionActivity's view fields to the views in its layout and sends clicks on five
 * of them to the activity's onClick. The constructor looks up each id under the source view, casts
 * the view to the field's type and assigns it to the activity. It also keeps the five clickable
 * views in this object's own fields. unbind undoes this by clearing every activity field and
 * removing the five listeners, and it can run only once per binding.
 */
package com.telmetia.boomoji.subscription;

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

public class SubscriptionActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; unbind sets it to null and uses that null to reject a second call.
   */
  private SubscriptionActivity target;

  /**
   * These five fields hold only the clickable views, so unbind can detach their listeners after
   * the activity's fields are cleared.
   */
  private View viewToolBarLeft;

  private View viewRelYearSub;

  private View viewRelSubAbMonth;

  private View viewRelYearAbSub;

  private View viewRelSubMonth;

  @UiThread
  public SubscriptionActivity_ViewBinding(SubscriptionActivity target) {
    // Binding from the activity alone searches its window's decor view, so the layout must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubscriptionActivity_ViewBinding(final SubscriptionActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view, which is found here before it is cast and
    // stored.
    View view;
    // findRequiredViewAsType raises an exception naming the quoted field when the id is absent
    // under source or the view has another type, so a layout without any of these ids cannot be
    // bound.
    target.mVpVideo = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mVpVideo'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_tool_bar_left, "field 'ivToolBarLeft' and method 'onClick'");
    target.ivToolBarLeft = Utils.castView(view, R.id.iv_tool_bar_left, "field 'ivToolBarLeft'", ImageView.class);
    viewToolBarLeft = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, then forwards to
    // the activity's single onClick, which has to tell the views apart by the view it receives.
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
    // Handled the same way as the toolbar button: found, cast, kept for unbind and given a
    // forwarding listener.
    view = Utils.findRequiredView(source, R.id.rel_year_sub, "field 'relYearSub' and method 'onClick'");
    target.relYearSub = Utils.castView(view, R.id.rel_year_sub, "field 'relYearSub'", RelativeLayout.class);
    viewRelYearSub = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.textWeekAbDes = Utils.findRequiredViewAsType(source, R.id.text_week_ab_des, "field 'textWeekAbDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_sub_ab_month, "field 'relSubAbMonth' and method 'onClick'");
    target.relSubAbMonth = Utils.castView(view, R.id.rel_sub_ab_month, "field 'relSubAbMonth'", RelativeLayout.class);
    viewRelSubAbMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.textAbContinue = Utils.findRequiredViewAsType(source, R.id.text_ab_continue, "field 'textAbContinue'", TextView.class);
    target.textYearAbDes = Utils.findRequiredViewAsType(source, R.id.text_year_ab_des, "field 'textYearAbDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_year_ab_sub, "field 'relYearAbSub' and method 'onClick'");
    target.relYearAbSub = Utils.castView(view, R.id.rel_year_ab_sub, "field 'relYearAbSub'", RelativeLayout.class);
    viewRelYearAbSub = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.textWeekDes = Utils.findRequiredViewAsType(source, R.id.text_week_des, "field 'textWeekDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_sub_month, "field 'relSubMonth' and method 'onClick'");
    target.relSubMonth = Utils.castView(view, R.id.rel_sub_month, "field 'relSubMonth'", RelativeLayout.class);
    viewRelSubMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.textYearDes = Utils.findRequiredViewAsType(source, R.id.text_year_des, "field 'textYearDes'", TextView.class);
    target.relDesYear = Utils.findRequiredViewAsType(source, R.id.rel_des_year, "field 'relDesYear'", ImageView.class);
    target.imageBg = Utils.findRequiredViewAsType(source, R.id.image_bg, "field 'imageBg'", ImageView.class);
    target.textVideoDes = Utils.findRequiredViewAsType(source, R.id.text_video_des, "field 'textVideoDes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local so the field can be cleared before the views are released; a
    // second call finds null and throws.
    SubscriptionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each bound field so the activity no longer holds its views after unbind.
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
    target.textVideoDes = null;

    // Removing the listeners cuts the link from each clickable view back to the activity through
    // the forwarding listeners.
    viewToolBarLeft.setOnClickListener(null);
    viewToolBarLeft = null;
    viewRelYearSub.setOnClickListener(null);
    viewRelYearSub = null;
    viewRelSubAbMonth.setOnClickListener(null);
    viewRelSubAbMonth = null;
    viewRelYearAbSub.setOnClickListener(null);
    viewRelYearAbSub = null;
    viewRelSubMonth.setOnClickListener(null);
    viewRelSubMonth = null;
  }
}
