/*
 * Wires DeleteComfirmDialog's three annotated view fields and its onClick handler to the views of
 * an inflated layout. The constructor looks up each required view, stores it in the dialog, and
 * routes taps on the OK and cancel views to the dialog's onClick. unbind undoes every step and may
 * succeed only once.
 */
package com.telmetia.boomoji.homes.edit.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmetia.boomoji.R;

public class DeleteComfirmDialog_ViewBinding implements Unbinder {
  private DeleteComfirmDialog target;

  private View textOkView;
  private View textCancelView;

  @UiThread
  public DeleteComfirmDialog_ViewBinding(DeleteComfirmDialog target, View source) {
    this.target = target;

    View view;
    target.textFirstAdd = Utils.findRequiredViewAsType(source, R.id.text_first_add, "field 'textFirstAdd'", TextView.class);
    // The description names both the field and the method, so an error for a missing view points
    // at both.
    view = Utils.findRequiredView(source, R.id.text_ok, "field 'textOk' and method 'onClick'");
    target.textOk = Utils.castView(view, R.id.text_ok, "field 'textOk'", TextView.class);
    textOkView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has finished
    // posting, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_cancel, "field 'textCancel' and method 'onClick'");
    target.textCancel = Utils.castView(view, R.id.text_cancel, "field 'textCancel'", TextView.class);
    textCancelView = view;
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
    DeleteComfirmDialog target = this.target;
    // A second call finds target already null and throws, so the cleanup runs only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.textFirstAdd = null;
    target.textOk = null;
    target.textCancel = null;

    // Clearing the listeners stops the views from calling back into a dialog that is no longer
    // bound.
    textOkView.setOnClickListener(null);
    textOkView = null;
    textCancelView.setOnClickListener(null);
    textCancelView = null;
  }
}
