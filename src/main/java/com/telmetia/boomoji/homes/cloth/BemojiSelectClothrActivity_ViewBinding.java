/*
 * Finds the three relative layouts of the activity's screen, stores them in its fields, and clears
 * them again on unbind. Without an explicit root view it searches the window's decor view, so the
 * activity must have set its content view first, and a missing id makes the constructor throw.
 */
package com.telmetia.boomoji.homes.cloth;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetia.boomoji.R;

public class BemojiSelectClothrActivity_ViewBinding implements Unbinder {
  private BemojiSelectClothrActivity target;

  @UiThread
  public BemojiSelectClothrActivity_ViewBinding(BemojiSelectClothrActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BemojiSelectClothrActivity_ViewBinding(BemojiSelectClothrActivity target, View source) {
    this.target = target;

    target.rl_unity_views = Utils.findRequiredViewAsType(source, R.id.rl_unity_views, "field 'rl_unity_views'", RelativeLayout.class);
    target.rl_gender_views = Utils.findRequiredViewAsType(source, R.id.rl_gender_views, "field 'rl_gender_views'", RelativeLayout.class);
    target.rel_sub_view = Utils.findRequiredViewAsType(source, R.id.rel_sub_view, "field 'rel_sub_view'", RelativeLayout.class);
  }

  /**
   * Subclasses that override unbind must call this version so these three fields are cleared as
   * well.
   */
  @Override
  @CallSuper
  public void unbind() {
    BemojiSelectClothrActivity target = this.target;
    // target is null only after an earlier unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_unity_views = null;
    target.rl_gender_views = null;
    target.rel_sub_view = null;
  }
}
