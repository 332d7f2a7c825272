/*
 * Binds the dialog's five views from its root view and routes taps on the commit text and the
 * close icon to the dialog's onClick. It keeps its own references to the two clickable views so
 * unbind can detach their listeners after clearing the dialog's fields, and unbind may run only
 * once.
 */
package com.telmetia.boomoji.homes.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.homes.unity.widget.RoundImageView;

public class AddAvaterDialog_ViewBinding implements Unbinder {
  private AddAvaterDialog target;

  private View actionCommitTvView;

  private View actionCloseIvView;

  @UiThread
  public AddAvaterDialog_ViewBinding(AddAvaterDialog target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click listener; the quoted text names both in the
    // exception thrown if the id is missing.
    view = Utils.findRequiredView(source, R.id.action_commit_tv, "field 'actionCommitTv' and method 'onClick'");
    // castView throws if the view found under this id is not a TextView.
    target.actionCommitTv = Utils.castView(view, R.id.action_commit_tv, "field 'actionCommitTv'", TextView.class);
    actionCommitTvView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.actionDownBackgroundRl = Utils.findRequiredViewAsType(source, R.id.action_down_background_rl, "field 'actionDownBackgroundRl'", RelativeLayout.class);
    target.imagePopInfo = Utils.findRequiredViewAsType(source, R.id.image_pop_info, "field 'imagePopInfo'", RoundImageView.class);
    view = Utils.findRequiredView(source, R.id.action_close_iv, "field 'actionCloseIv' and method 'onClick'");
    target.actionCloseIv = Utils.castView(view, R.id.action_close_iv, "field 'actionCloseIv'", ImageView.class);
    actionCloseIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.relBackground = Utils.findRequiredViewAsType(source, R.id.rel_background, "field 'relBackground'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAvaterDialog target = this.target;
    // target is null only after an earlier unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionCommitTv = null;
    target.actionDownBackgroundRl = null;
    target.imagePopInfo = null;
    target.actionCloseIv = null;
    target.relBackground = null;

    // Removing the listeners stops these views from holding the dialog through the anonymous
    // listeners that capture it.
    actionCommitTvView.setOnClickListener(null);
    actionCommitTvView = null;
    actionCloseIvView.setOnClickListener(null);
    actionCloseIvView = null;
  }
}
