/*
 * Binds the seven views of the sub-choose dialog from its root and sends taps on the continue and
 * skip texts to the dialog's onClick, which tells them apart by view id. It keeps both clickable
 * views separately so unbind can remove their listeners after nulling the dialog's fields, and
 * unbind may run only once.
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

public class ChooseSubAvaterDialog_ViewBinding implements Unbinder {
  private ChooseSubAvaterDialog target;

  private View textSontinueView;

  private View textSkipView;

  @UiThread
  public ChooseSubAvaterDialog_ViewBinding(ChooseSubAvaterDialog target, View source) {
    this.target = target;

    View view;
    target.imageIcon = Utils.findRequiredViewAsType(source, R.id.image_icon, "field 'imageIcon'", ImageView.class);
    target.tvChooseTitle = Utils.findRequiredViewAsType(source, R.id.tv_choose_title, "field 'tvChooseTitle'", TextView.class);
    target.textFirstAdd = Utils.findRequiredViewAsType(source, R.id.text_first_add, "field 'textFirstAdd'", TextView.class);
    // viewBg, like viewBgText below, is kept as a plain View, so no type cast is checked for it.
    target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
    view = Utils.findRequiredView(source, R.id.text_sontinue, "field 'textSontinue' and method 'onClick'");
    target.textSontinue = Utils.castView(view, R.id.text_sontinue, "field 'textSontinue'", TextView.class);
    textSontinueView = view;
    // A repeat click arriving before the first is handled is dropped, so one double tap does not
    // call the callback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.viewBgText = Utils.findRequiredView(source, R.id.view_bg_text, "field 'viewBgText'");
    // As with continue, one lookup feeds both the field and the listener, and the quoted text
    // names both if the id is missing.
    view = Utils.findRequiredView(source, R.id.text_skip, "field 'textSkip' and method 'onClick'");
    target.textSkip = Utils.castView(view, R.id.text_skip, "field 'textSkip'", TextView.class);
    textSkipView = view;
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
    ChooseSubAvaterDialog target = this.target;
    // target is null only after an earlier unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageIcon = null;
    target.tvChooseTitle = null;
    target.textFirstAdd = null;
    target.viewBg = null;
    target.textSontinue = null;
    target.viewBgText = null;
    target.textSkip = null;

    // Removing both listeners releases the dialog that the anonymous listeners captured.
    textSontinueView.setOnClickListener(null);
    textSontinueView = null;
    textSkipView.setOnClickListener(null);
    textSkipView = null;
  }
}
