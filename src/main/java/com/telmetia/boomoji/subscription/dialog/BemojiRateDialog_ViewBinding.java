/*
 * Connects BemojiRateDialog to its inflated layout. The constructor looks up each bound id in
 * source, casts the view to the field's type and stores it on the dialog. It also routes clicks on
 * the cancel and rate views to the dialog's onClick. unbind reverses all of this, nulling the
 * dialog's view fields and detaching both listeners, and it may be called only once.
 */
package com.telmetia.boomoji.subscription.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmetia.boomoji.R;

public class BemojiRateDialog_ViewBinding implements Unbinder {
  private BemojiRateDialog target;

  /**
   * Held only so that unbind can remove the click listener it attached.
   */
  private View viewTextCancel;

  private View viewTextRate;

  @UiThread
  public BemojiRateDialog_ViewBinding(BemojiRateDialog target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws if the id is absent from source or the view is not of
    // the given type, and the message names the field.
    target.imageIcon = Utils.findRequiredViewAsType(source, R.id.image_icon, "field 'imageIcon'", ImageView.class);
    target.tvChooseTitle = Utils.findRequiredViewAsType(source, R.id.tv_choose_title, "field 'tvChooseTitle'", TextView.class);
    target.textFirstAdd = Utils.findRequiredViewAsType(source, R.id.text_first_add, "field 'textFirstAdd'", TextView.class);
    target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
    view = Utils.findRequiredView(source, R.id.text_cancel, "field 'textCancel' and method 'onClick'");
    target.textCancel = Utils.castView(view, R.id.text_cancel, "field 'textCancel'", TextView.class);
    viewTextCancel = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a fast double
    // tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.viewBgText = Utils.findRequiredView(source, R.id.view_bg_text, "field 'viewBgText'");
    view = Utils.findRequiredView(source, R.id.text_rate, "field 'textRate' and method 'onClick'");
    target.textRate = Utils.castView(view, R.id.text_rate, "field 'textRate'", TextView.class);
    viewTextRate = view;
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
    BemojiRateDialog target = this.target;
    // The target is cleared before the fields are nulled, so a second unbind call fails here
    // instead of touching a detached dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageIcon = null;
    target.tvChooseTitle = null;
    target.textFirstAdd = null;
    target.viewBg = null;
    target.textCancel = null;
    target.viewBgText = null;
    target.textRate = null;

    // Detaching the listeners stops the views from holding onto the listener objects that forward
    // to the dialog.
    viewTextCancel.setOnClickListener(null);
    viewTextCancel = null;
    viewTextRate.setOnClickListener(null);
    viewTextRate = null;
  }
}
