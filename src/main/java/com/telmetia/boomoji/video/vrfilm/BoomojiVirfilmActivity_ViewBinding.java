/*
 * Binds the views of a BoomojiVirfilmActivity layout to the activity's fields and sends clicks on
 * three of them to the activity's onClick. The constructor looks up each view by resource id under
 * a root view, checks and casts it to the field's type, and stores it on the target. The three
 * clickable views are also kept here so unbind can detach their listeners. unbind undoes the work:
 * call it once after construction, since a second call throws.
 */
package com.telmetia.boomoji.video.vrfilm;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmetia.boomoji.R;

public class BoomojiVirfilmActivity_ViewBinding implements Unbinder {
  private BoomojiVirfilmActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the activity's own nacBtnBack field
   * is nulled separately.
   */
  private View nacBtnBackView;

  private View relTextButtonView;

  private View relTextDesView;

  @UiThread
  public BoomojiVirfilmActivity_ViewBinding(BoomojiVirfilmActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BoomojiVirfilmActivity_ViewBinding(final BoomojiVirfilmActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent under source or the view is not a
    // RelativeLayout; the quoted text names the field in that error.
    target.flVrflimunity = Utils.findRequiredViewAsType(source, R.id.fl_vrflim_unity, "field 'flVrflimunity'", RelativeLayout.class);
    target.unitytouchview = Utils.findRequiredViewAsType(source, R.id.unitytouchview, "field 'unitytouchview'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.nac_btn_back, "field 'nacBtnBack' and method 'onClick'");
    target.nacBtnBack = Utils.castView(view, R.id.nac_btn_back, "field 'nacBtnBack'", ImageView.class);
    nacBtnBackView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on back
    // reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three clickable views share target.onClick, which has to tell them apart by the
        // clicked view.
        target.onClick(clicked);
      }
    });
    target.llProfileShow = Utils.findRequiredViewAsType(source, R.id.ll_profile_show, "field 'llProfileShow'", LinearLayout.class);
    target.rvWhallRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_whall_recycler_view, "field 'rvWhallRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rel_text_button, "field 'relTextButton' and method 'onClick'");
    target.relTextButton = Utils.castView(view, R.id.rel_text_button, "field 'relTextButton'", TextView.class);
    relTextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_text_des, "field 'relTextDes' and method 'onClick'");
    target.relTextDes = Utils.castView(view, R.id.rel_text_des, "field 'relTextDes'", TextView.class);
    relTextDesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rl_loading_view = Utils.findRequiredViewAsType(source, R.id.rl_loading_view, "field 'rl_loading_view'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoomojiVirfilmActivity target = this.target;
    // target is cleared before anything else, so any later unbind call trips this guard instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flVrflimunity = null;
    target.unitytouchview = null;
    target.nacBtnBack = null;
    target.llProfileShow = null;
    target.rvWhallRecyclerView = null;
    target.relTextButton = null;
    target.relTextDes = null;
    target.rl_loading_view = null;

    // Removing the listeners drops the anonymous classes' references to the activity, so a view
    // that outlives it does not keep it reachable.
    nacBtnBackView.setOnClickListener(null);
    nacBtnBackView = null;
    relTextButtonView.setOnClickListener(null);
    relTextButtonView = null;
    relTextDesView.setOnClickListener(null);
    relTextDesView = null;
  }
}
