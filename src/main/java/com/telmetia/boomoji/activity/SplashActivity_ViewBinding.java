/*
 * Wires a SplashActivity to its layout. The constructor finds each view by id under the given
 * root, casts it to the field's type and stores it in the activity, and unbind later clears those
 * fields. If an id is missing, or a view has the wrong class, ButterKnife throws an
 * IllegalStateException that names the field. Only rel_all_set gets a listener, which is why its
 * view is kept for unbind.
 */
package com.telmetia.boomoji.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmetia.boomoji.R;

/**
 * ButterKnife binding for the splash screen: its views by id, and a tap on the walkthrough
 * (rel_all_set) to its no-argument onClick.
 */
public class SplashActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private SplashActivity target;

  /**
   * Kept only so unbind can remove the listener.
   */
  private View relAllSetClickView;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // Searches the decor view so ids anywhere in the window are found; the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    // The description text appears in the exception message if the id is absent.
    view = Utils.findRequiredView(source, R.id.rel_all_set, "field 'rel_all_set' and method 'onClick'");
    target.rel_all_set = Utils.castView(view, R.id.rel_all_set, "field 'rel_all_set'", RelativeLayout.class);
    relAllSetClickView = view;
    // The debouncing listener ignores clicks until the previous click's reset has run, so a quick
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    // Each of these lookups fails with an exception instead of leaving the field null.
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'adContainer'", ViewGroup.class);
    target.relSplash = Utils.findRequiredViewAsType(source, R.id.rel_splash, "field 'relSplash'", RelativeLayout.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", VideoView.class);
    target.actvContent = Utils.findRequiredViewAsType(source, R.id.actv_content, "field 'actvContent'", AppCompatTextView.class);
    // relBottom and relativeLayout are cast to ImageView, so the layout must declare those ids as
    // ImageView or a subclass.
    target.relBottom = Utils.findRequiredViewAsType(source, R.id.rel_bottom, "field 'relBottom'", ImageView.class);
    target.image_open = Utils.findRequiredViewAsType(source, R.id.image_open, "field 'image_open'", ImageView.class);
    target.edittext = Utils.findRequiredViewAsType(source, R.id.edittext, "field 'edittext'", EditText.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", ImageView.class);
    target.relAllSetX = Utils.findRequiredViewAsType(source, R.id.rel_all_set_x, "field 'relAllSetX'", RelativeLayout.class);
    target.videoViewX = Utils.findRequiredViewAsType(source, R.id.video_view_x, "field 'videoViewX'", VideoView.class);
    target.tvOpenKeyboardSetting = Utils.findRequiredViewAsType(source, R.id.tv_open_keyboardSetting, "field 'tvOpenKeyboardSetting'", TextView.class);
    target.llEnableKeyboard = Utils.findRequiredViewAsType(source, R.id.ll_enable_keyboard, "field 'llEnableKeyboard'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // target is cleared first, so the binding no longer holds the activity even if a later step
    // fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rel_all_set = null;
    target.adContainer = null;
    target.relSplash = null;
    target.mVideoView = null;
    target.actvContent = null;
    target.relBottom = null;
    target.image_open = null;
    target.edittext = null;
    target.relativeLayout = null;
    target.relAllSetX = null;
    target.videoViewX = null;
    target.tvOpenKeyboardSetting = null;
    target.llEnableKeyboard = null;

    // Detaching the listener drops the anonymous class's reference to the activity it captured.
    relAllSetClickView.setOnClickListener(null);
    relAllSetClickView = null;
  }
}
