/*
 * Binds the activity's four view fields to views in its layout, routes clicks on both nav views to
 * its onClick, and undoes all of this in unbind. Construct it only after the content view is set,
 * because every lookup is required and throws when the id is missing. unbind can succeed once,
 * clearing the fields and detaching the listeners.
 */
package com.telmetia.boomoji.photo.creat;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmetia.boomoji.R;

public class BemojiPhotoDetailActivity_ViewBinding implements Unbinder {
  private BemojiPhotoDetailActivity target;

  private View navIvPhoteView;

  private View navTvTitleView;

  @UiThread
  public BemojiPhotoDetailActivity_ViewBinding(BemojiPhotoDetailActivity target) {
    // The window's decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BemojiPhotoDetailActivity_ViewBinding(final BemojiPhotoDetailActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.nav_iv_phote, "field 'navIvPhote' and method 'onClick'");
    target.navIvPhote = Utils.castView(view, R.id.nav_iv_phote, "field 'navIvPhote'", ImageView.class);
    navIvPhoteView = view;
    // DebouncingOnClickListener drops a click that comes too soon after another, then passes the
    // tapped view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_tv_title, "field 'navTvTitle' and method 'onClick'");
    target.navTvTitle = Utils.castView(view, R.id.nav_tv_title, "field 'navTvTitle'", TextView.class);
    navTvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    target.createRecycle = Utils.findRequiredViewAsType(source, R.id.create_recycle, "field 'createRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BemojiPhotoDetailActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navIvPhote = null;
    target.navTvTitle = null;
    target.rlBg = null;
    target.createRecycle = null;

    // Detaching the listeners stops the views from holding the activity through them.
    navIvPhoteView.setOnClickListener(null);
    navIvPhoteView = null;
    navTvTitleView.setOnClickListener(null);
    navTvTitleView = null;
  }
}
