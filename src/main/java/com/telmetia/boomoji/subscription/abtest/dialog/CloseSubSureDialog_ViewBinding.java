/*
 * Connects CloseSubSureDialog's view fields and click handler to an inflated layout. The
 * constructor looks up each id in the source view, casts the view to the field's type and stores
 * it in the dialog. It also sets listeners on the close image and the continue row that forward to
 * the dialog's onClick. unbind reverses this: it nulls the fields, removes both listeners and
 * drops its own references, and a second call throws.
 */
package com.telmetia.boomoji.subscription.abtest.dialog;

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

public class CloseSubSureDialog_ViewBinding implements Unbinder {
  private CloseSubSureDialog target;

  private View imageCloseClickView;
  private View relSubContinueClickView;

  @UiThread
  public CloseSubSureDialog_ViewBinding(final CloseSubSureDialog target, View source) {
    this.target = target;

    View view;
    target.imageBanner = Utils.findRequiredViewAsType(source, R.id.image_banner, "field 'imageBanner'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.image_close, "field 'imageClose' and method 'onClick'");
    target.imageClose = Utils.castView(view, R.id.image_close, "field 'imageClose'", ImageView.class);
    // Kept so that unbind can remove the listener from this same view.
    imageCloseClickView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself, so a
    // fast double tap reaches onClick, and so the callback, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llContentTip01 = Utils.findRequiredViewAsType(source, R.id.ll_content_tip_01, "field 'llContentTip01'", LinearLayout.class);
    target.llContentTip02 = Utils.findRequiredViewAsType(source, R.id.ll_content_tip_02, "field 'llContentTip02'", LinearLayout.class);
    target.llContentTip03 = Utils.findRequiredViewAsType(source, R.id.ll_content_tip_03, "field 'llContentTip03'", LinearLayout.class);
    target.textSubContinue = Utils.findRequiredViewAsType(source, R.id.text_sub_continue, "field 'textSubContinue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_sub_continue, "field 'relSubContinue' and method 'onClick'");
    target.relSubContinue = Utils.castView(view, R.id.rel_sub_continue, "field 'relSubContinue'", RelativeLayout.class);
    relSubContinueClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.textSubDes = Utils.findRequiredViewAsType(source, R.id.text_sub_des, "field 'textSubDes'", TextView.class);
    target.rel_sub_dialog = Utils.findRequiredViewAsType(source, R.id.rel_sub_dialog, "field 'rel_sub_dialog'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CloseSubSureDialog target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching the already-nulled
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBanner = null;
    target.imageClose = null;
    target.llContentTip01 = null;
    target.llContentTip02 = null;
    target.llContentTip03 = null;
    target.textSubContinue = null;
    target.relSubContinue = null;
    target.textSubDes = null;
    target.rel_sub_dialog = null;

    // Removing the listeners stops the views from holding the anonymous classes that reference the
    // dialog.
    imageCloseClickView.setOnClickListener(null);
    imageCloseClickView = null;
    relSubContinueClickView.setOnClickListener(null);
    relSubContinueClickView = null;
  }
}
