/*
 * Butter Knife binding for BoomojiVideoActivity: the constructors look up the four views by id
 * under the given root, the window's decor view by default, and assign them to the activity's
 * fields, failing if a view is missing or of the wrong type. unbind nulls those fields and the
 * stored target.
 */
package com.telmetia.boomoji.video.share;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetia.boomoji.R;

public class BoomojiVideoActivity_ViewBinding implements Unbinder {
  private BoomojiVideoActivity target;

  @UiThread
  public BoomojiVideoActivity_ViewBinding(BoomojiVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BoomojiVideoActivity_ViewBinding(BoomojiVideoActivity target, View source) {
    this.target = target;

    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", VideoView.class);
    target.viewProgress = Utils.findRequiredViewAsType(source, R.id.view_progress, "field 'viewProgress'", ProgressBar.class);
    target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'tvLoading'", TextView.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoomojiVideoActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoView = null;
    target.viewProgress = null;
    target.tvLoading = null;
    target.rlLoading = null;
  }
}
