/*
 * Fills the six view fields of a VirFilmHolder from an item view and clears them again on unbind.
 * Each lookup by id throws if the view is missing or has another type. No listeners are attached
 * here, so unbind only nulls the fields, and a second unbind throws IllegalStateException.
 */
package com.telmetia.boomoji.video.vrfilm.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.video.widget.CustomProgressBar;

public final class BoomojiVrFilmAdapter$VirFilmHolder_ViewBinding implements Unbinder {
  private BoomojiVrFilmAdapter.VirFilmHolder target;

  @UiThread
  public BoomojiVrFilmAdapter$VirFilmHolder_ViewBinding(BoomojiVrFilmAdapter.VirFilmHolder target,
      View source) {
    this.target = target;

    target.imageViewFriend = Utils.findRequiredViewAsType(source, R.id.image_view_friend, "field 'imageViewFriend'", ImageView.class);
    target.imageTopRetry = Utils.findRequiredViewAsType(source, R.id.image_top_retry, "field 'imageTopRetry'", ImageView.class);
    target.relRole = Utils.findRequiredViewAsType(source, R.id.rel_role, "field 'relRole'", RelativeLayout.class);
    target.tvAnonyLove = Utils.findRequiredViewAsType(source, R.id.tv_anony_love, "field 'tvAnonyLove'", TextView.class);
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", RelativeLayout.class);
    // The item layout must hold a CustomProgressBar under this id, or the type check fails when
    // the holder is built.
    target.role_progress = Utils.findRequiredViewAsType(source, R.id.role_progress, "field 'role_progress'", CustomProgressBar.class);
  }

  @Override
  public void unbind() {
    BoomojiVrFilmAdapter.VirFilmHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewFriend = null;
    target.imageTopRetry = null;
    target.relRole = null;
    target.tvAnonyLove = null;
    target.rlLayout = null;
    target.role_progress = null;
  }
}
