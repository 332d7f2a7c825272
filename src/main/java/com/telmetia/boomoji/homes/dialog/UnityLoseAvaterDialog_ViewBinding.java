/*
 * Connects an UnityLoseAvaterDialog to its layout. The constructor finds seven views by id and
 * stores them in the dialog's fields. It also gives image_free, text_sontinue and text_skip click
 * listeners that forward to the dialog's onClick. The three clickable views are kept here so that
 * unbind can remove their listeners after nulling the dialog's fields; unbind throws if called a
 * second time.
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

public class UnityLoseAvaterDialog_ViewBinding implements Unbinder {
  private UnityLoseAvaterDialog target;

  private View viewTextSontinue;

  private View viewTextSkip;

  private View viewImageFree;

  @UiThread
  public UnityLoseAvaterDialog_ViewBinding(final UnityLoseAvaterDialog target, View source) {
    this.target = target;

    View view;
    target.imageIcon = Utils.findRequiredViewAsType(source, R.id.image_icon, "field 'imageIcon'", ImageView.class);
    // findRequiredView and castView split the lookup so the same view can fill the field and also
    // receive a listener. Either throws if the id is missing or the type differs.
    view = Utils.findRequiredView(source, R.id.image_free, "field 'image_free' and method 'onClick'");
    target.image_free = Utils.castView(view, R.id.image_free, "field 'image_free'", ImageView.class);
    viewImageFree = view;
    // The debouncing listener drops a further click that arrives before its reset runs on the main
    // thread, so a fast double tap cannot call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textFirstAdd = Utils.findRequiredViewAsType(source, R.id.text_first_add, "field 'textFirstAdd'", TextView.class);
    target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
    view = Utils.findRequiredView(source, R.id.text_sontinue, "field 'textSontinue' and method 'onClick'");
    target.textSontinue = Utils.castView(view, R.id.text_sontinue, "field 'textSontinue'", TextView.class);
    viewTextSontinue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewBgText = Utils.findRequiredView(source, R.id.view_bg_text, "field 'viewBgText'");
    view = Utils.findRequiredView(source, R.id.text_skip, "field 'textSkip' and method 'onClick'");
    target.textSkip = Utils.castView(view, R.id.text_skip, "field 'textSkip'", TextView.class);
    viewTextSkip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UnityLoseAvaterDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageIcon = null;
    target.image_free = null;
    target.textFirstAdd = null;
    target.viewBg = null;
    target.textSontinue = null;
    target.viewBgText = null;
    target.textSkip = null;

    // Removing the listeners drops their captured reference to the dialog, which the views would
    // otherwise keep holding.
    viewImageFree.setOnClickListener(null);
    viewImageFree = null;
    viewTextSontinue.setOnClickListener(null);
    viewTextSontinue = null;
    viewTextSkip.setOnClickListener(null);
    viewTextSkip = null;
  }
}
