/*
 * Binds the five views of the choose dialog from its root and sends taps on the OK text to the
 * dialog's no-argument onClick. It keeps the OK view separately so unbind can remove its listener
 * after nulling the dialog's fields, and unbind may run only once.
 */
package com.telmetia.boomoji.homes.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmetia.boomoji.R;

public class ChooseAvaterDialog_ViewBinding implements Unbinder {
  private ChooseAvaterDialog target;

  private View textOkView;

  @UiThread
  public ChooseAvaterDialog_ViewBinding(ChooseAvaterDialog target, View source) {
    this.target = target;

    View view;
    target.imageIcon = Utils.findRequiredViewAsType(source, R.id.image_icon, "field 'imageIcon'", ImageView.class);
    target.tvChooseTitle = Utils.findRequiredViewAsType(source, R.id.tv_choose_title, "field 'tvChooseTitle'", TextView.class);
    target.textFirstAdd = Utils.findRequiredViewAsType(source, R.id.text_first_add, "field 'textFirstAdd'", TextView.class);
    // viewBg is kept as a plain View, so no type cast is checked for it.
    target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
    view = Utils.findRequiredView(source, R.id.text_ok, "field 'textOk' and method 'onClick'");
    target.textOk = Utils.castView(view, R.id.text_ok, "field 'textOk'", TextView.class);
    textOkView = view;
    // A repeat click arriving before the first is handled is dropped, so one double tap does not
    // report the position twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseAvaterDialog target = this.target;
    // target is null only after an earlier unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageIcon = null;
    target.tvChooseTitle = null;
    target.textFirstAdd = null;
    target.viewBg = null;
    target.textOk = null;

    // Removing the listener releases the dialog that the anonymous listener captured.
    textOkView.setOnClickListener(null);
    textOkView = null;
  }
}
