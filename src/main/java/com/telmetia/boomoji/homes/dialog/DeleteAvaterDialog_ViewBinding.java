/*
 * Connects DeleteAvaterDialog's three TextView fields to views in a given layout and routes taps
 * on the OK and Cancel views to its onClick. The constructor looks up each view by id, fails if
 * one is missing, and keeps the two clickable views so unbind can detach their listeners. unbind
 * clears the target's fields and the listeners, and a second call throws.
 */
package com.telmetia.boomoji.homes.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmetia.boomoji.R;

public class DeleteAvaterDialog_ViewBinding implements Unbinder {
  private DeleteAvaterDialog target;

  private View textOkView;
  private View textCancelView;

  @UiThread
  public DeleteAvaterDialog_ViewBinding(final DeleteAvaterDialog target, View source) {
    this.target = target;

    target.textFirstAdd = Utils.findRequiredViewAsType(source, R.id.text_first_add, "field 'textFirstAdd'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.text_ok, "field 'textOk' and method 'onClick'");
    target.textOk = Utils.castView(view, R.id.text_ok, "field 'textOk'", TextView.class);
    textOkView = view;
    // A debouncing listener filters out rapid repeated taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_cancel, "field 'textCancel' and method 'onClick'");
    target.textCancel = Utils.castView(view, R.id.text_cancel, "field 'textCancel'", TextView.class);
    textCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeleteAvaterDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call fail with the exception above.
    this.target = null;

    target.textFirstAdd = null;
    target.textOk = null;
    target.textCancel = null;

    textOkView.setOnClickListener(null);
    textOkView = null;
    textCancelView.setOnClickListener(null);
    textCancelView = null;
  }
}
