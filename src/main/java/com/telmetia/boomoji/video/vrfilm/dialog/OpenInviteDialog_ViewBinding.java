/*
 * Connects an OpenInviteDialog to its layout. The constructor finds and casts each bound view,
 * assigns it to the dialog's fields, and sends clicks on the close icon and the invite area to
 * onClick through debounced listeners. unbind nulls those fields and detaches the listeners, and
 * throws IllegalStateException if it runs twice. ButterKnife.bind in the dialog creates this
 * object.
 */
package com.telmetia.boomoji.video.vrfilm.dialog;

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

public class OpenInviteDialog_ViewBinding implements Unbinder {
  private OpenInviteDialog target;

  private View imageCloseView;

  /**
   * Kept so unbind can clear the listener on the invite area.
   */
  private View relOpenInviteView;

  @UiThread
  public OpenInviteDialog_ViewBinding(OpenInviteDialog target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field and method if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.image_close, "field 'imageClose' and method 'onClick'");
    target.imageClose = Utils.castView(view, R.id.image_close, "field 'imageClose'", ImageView.class);
    imageCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imageSrc = Utils.findRequiredViewAsType(source, R.id.image_src, "field 'imageSrc'", ImageView.class);
    target.textOk = Utils.findRequiredViewAsType(source, R.id.text_ok, "field 'textOk'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_open_invite, "field 'relOpenInvite' and method 'onClick'");
    target.relOpenInvite = Utils.castView(view, R.id.rel_open_invite, "field 'relOpenInvite'", RelativeLayout.class);
    relOpenInviteView = view;
    // Debounced, so taps that follow each other too quickly reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textFirstAdd = Utils.findRequiredViewAsType(source, R.id.text_first_add, "field 'textFirstAdd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenInviteDialog target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageClose = null;
    target.imageSrc = null;
    target.textOk = null;
    target.relOpenInvite = null;
    target.textFirstAdd = null;

    // Detaching the listeners releases the anonymous classes' hold on the captured dialog.
    imageCloseView.setOnClickListener(null);
    imageCloseView = null;
    relOpenInviteView.setOnClickListener(null);
    relOpenInviteView = null;
  }
}
