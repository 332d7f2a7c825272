/*
 * Connects the friend-picker activity's layout to its fields and click handler, and disconnects it
 * again on unbind. Lookups start from the window's decor view unless another root is passed.
 * Eleven views are stored into the activity's fields. The own-avatar row and the cancel image also
 * get debouncing click listeners that call onClick. unbind nulls the fields and detaches both
 * listeners.
 */
package com.telmetia.boomoji.video.select;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmetia.boomoji.R;

public class BoomojiFriendActivity_ViewBinding implements Unbinder {
  private BoomojiFriendActivity target;

  private View relMeBoomojiView;
  private View imageCancelView;

  @UiThread
  public BoomojiFriendActivity_ViewBinding(BoomojiFriendActivity target) {
    // Using the decor view as the root lets every id in the activity's content be found, so this
    // must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BoomojiFriendActivity_ViewBinding(BoomojiFriendActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when an id is absent or the view has a different type, so a
    // layout missing any of these views fails here rather than later.
    target.textCancel = Utils.findRequiredViewAsType(source, R.id.text_cancel, "field 'textCancel'", TextView.class);
    target.boomojiMe = Utils.findRequiredViewAsType(source, R.id.boomoji_me, "field 'boomojiMe'", TextView.class);
    target.imageMeAvater = Utils.findRequiredViewAsType(source, R.id.image_me_avater, "field 'imageMeAvater'", ImageView.class);
    target.textMeName = Utils.findRequiredViewAsType(source, R.id.text_me_name, "field 'textMeName'", TextView.class);
    target.crushRecycleview = Utils.findRequiredViewAsType(source, R.id.crush_recycleview, "field 'crushRecycleview'", RecyclerView.class);
    target.friendRecycleview = Utils.findRequiredViewAsType(source, R.id.friend_recycleview, "field 'friendRecycleview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rel_me_boomoji, "field 'relMeBoomoji' and method 'onClick'");
    target.relMeBoomoji = Utils.castView(view, R.id.rel_me_boomoji, "field 'relMeBoomoji'", RelativeLayout.class);
    relMeBoomojiView = view;
    // The debouncing listener ignores repeat clicks until it re-enables itself, and hands each
    // accepted click to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.textNoFriend = Utils.findRequiredViewAsType(source, R.id.text_no_friend, "field 'textNoFriend'", TextView.class);
    target.textIcon = Utils.findRequiredViewAsType(source, R.id.text_icon, "field 'textIcon'", TextView.class);
    target.textHaveFun = Utils.findRequiredViewAsType(source, R.id.text_have_fun, "field 'textHaveFun'", TextView.class);
    target.nestView = Utils.findRequiredViewAsType(source, R.id.nest_view, "field 'nestView'", NestedScrollView.class);
    // image_cancel has no field in the activity; only its view is kept here, so that unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.image_cancel, "method 'onClick'");
    imageCancelView = view;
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
    BoomojiFriendActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textCancel = null;
    target.boomojiMe = null;
    target.imageMeAvater = null;
    target.textMeName = null;
    target.crushRecycleview = null;
    target.friendRecycleview = null;
    target.relMeBoomoji = null;
    target.textNoFriend = null;
    target.textIcon = null;
    target.textHaveFun = null;
    target.nestView = null;

    relMeBoomojiView.setOnClickListener(null);
    relMeBoomojiView = null;
    imageCancelView.setOnClickListener(null);
    imageCancelView = null;
  }
}
