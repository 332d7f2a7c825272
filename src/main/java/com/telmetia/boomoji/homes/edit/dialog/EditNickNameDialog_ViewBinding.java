/*
 * Wires EditNickNameDialog's four annotated view fields and its onClick handler to the views of an
 * inflated layout. The constructor looks up the message text, the nickname box and the two
 * buttons, stores them in the dialog, and routes taps on OK and cancel to onClick. unbind nulls
 * the fields and listeners again and throws if called a second time.
 */
package com.telmetia.boomoji.homes.edit.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmetia.boomoji.R;

public class EditNickNameDialog_ViewBinding implements Unbinder {
  private EditNickNameDialog target;

  private View textOkView;
  private View textCancelView;

  @UiThread
  public EditNickNameDialog_ViewBinding(EditNickNameDialog target, View source) {
    this.target = target;

    View view;
    target.guideMessage = Utils.findRequiredViewAsType(source, R.id.guide_message, "field 'guideMessage'", TextView.class);
    // findRequiredViewAsType throws with this description when the id is absent or the view is not
    // an EditText, so a layout mismatch fails at bind time rather than at first use.
    target.meEditNicknameEditNickName = Utils.findRequiredViewAsType(source, R.id.meEditNicknameEditNickName, "field 'meEditNicknameEditNickName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.text_ok, "field 'textOk' and method 'onClick'");
    target.textOk = Utils.castView(view, R.id.text_ok, "field 'textOk'", TextView.class);
    textOkView = view;
    // The debouncing listener lets one click through and ignores others until it has re-armed, so
    // a fast double tap on OK calls getNickName once.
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
    EditNickNameDialog target = this.target;
    // Clearing target first makes any later unbind fail fast instead of touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.guideMessage = null;
    target.meEditNicknameEditNickName = null;
    target.textOk = null;
    target.textCancel = null;

    // Removing the listeners keeps the buttons from calling onClick on a dialog that has been
    // unbound.
    textOkView.setOnClickListener(null);
    textOkView = null;
    textCancelView.setOnClickListener(null);
    textCancelView = null;
  }
}
