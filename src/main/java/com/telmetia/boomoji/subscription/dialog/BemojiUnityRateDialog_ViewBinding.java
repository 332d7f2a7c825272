/*
 * Binds BemojiUnityRateDialog's fields to views in its inflated layout. The continue layout and
 * the dismiss text get debounced listeners that forward to the dialog's onClick. unbind clears the
 * fields and detaches both listeners, and it throws if it runs a second time.
 */
package com.telmetia.boomoji.subscription.dialog;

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

public class BemojiUnityRateDialog_ViewBinding implements Unbinder {
  private BemojiUnityRateDialog target;

  /**
   * Kept so unbind can clear the listener attached in the constructor.
   */
  private View viewRelSubContinue;

  private View viewTextDismiss;

  @UiThread
  public BemojiUnityRateDialog_ViewBinding(BemojiUnityRateDialog target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes this throw, with the field name in the
    // message.
    target.tvChooseTitle = Utils.findRequiredViewAsType(source, R.id.tv_choose_title, "field 'tvChooseTitle'", TextView.class);
    target.imageIcon = Utils.findRequiredViewAsType(source, R.id.image_icon, "field 'imageIcon'", ImageView.class);
    target.textFirstAdd = Utils.findRequiredViewAsType(source, R.id.text_first_add, "field 'textFirstAdd'", TextView.class);
    target.textSubContinue = Utils.findRequiredViewAsType(source, R.id.text_sub_continue, "field 'textSubContinue'", TextView.class);
    // findRequiredView followed by castView gives one view both a typed field and a click
    // listener.
    view = Utils.findRequiredView(source, R.id.rel_sub_continue, "field 'relSubContinue' and method 'onClick'");
    target.relSubContinue = Utils.castView(view, R.id.rel_sub_continue, "field 'relSubContinue'", RelativeLayout.class);
    viewRelSubContinue = view;
    // Debouncing drops a click that arrives too soon after the previous one, so a double tap does
    // not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_dismiss, "field 'textDismiss' and method 'onClick'");
    target.textDismiss = Utils.castView(view, R.id.text_dismiss, "field 'textDismiss'", TextView.class);
    viewTextDismiss = view;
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
    BemojiUnityRateDialog target = this.target;
    // target is nulled before the fields are, so a repeated unbind fails here at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChooseTitle = null;
    target.imageIcon = null;
    target.textFirstAdd = null;
    target.textSubContinue = null;
    target.relSubContinue = null;
    target.textDismiss = null;

    // Clears the listeners so the views no longer reach the dialog through them.
    viewRelSubContinue.setOnClickListener(null);
    viewRelSubContinue = null;
    viewTextDismiss.setOnClickListener(null);
    viewTextDismiss = null;
  }
}
