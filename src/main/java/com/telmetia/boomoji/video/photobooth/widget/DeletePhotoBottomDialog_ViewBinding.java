/*
 * Wires the delete dialog's two text buttons to its fields and click handler, and undoes that
 * wiring on unbind. The constructor looks up each view by id and stores it both in the dialog and
 * in a local field. It then gives each view a debouncing listener that forwards to onClick. unbind
 * clears the dialog's fields, detaches the listeners and drops the views.
 */
package com.telmetia.boomoji.video.photobooth.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmetia.boomoji.R;

public class DeletePhotoBottomDialog_ViewBinding implements Unbinder {
  private DeletePhotoBottomDialog target;

  private View textRemovePhotoView;
  private View tvCancelView;

  @UiThread
  public DeletePhotoBottomDialog_ViewBinding(DeletePhotoBottomDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, and names the field and the
    // method in its message.
    view = Utils.findRequiredView(source, R.id.text_remove_photo, "field 'textDeletePhoto' and method 'onClick'");
    target.textDeletePhoto = Utils.castView(view, R.id.text_remove_photo, "field 'textDeletePhoto'", TextView.class);
    textRemovePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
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
    DeletePhotoBottomDialog target = this.target;
    // Because target is cleared to null on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textDeletePhoto = null;
    target.tvCancel = null;

    textRemovePhotoView.setOnClickListener(null);
    textRemovePhotoView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
