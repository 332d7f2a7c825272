/*
 * Wires the views of a PhotoPagerFragment into its fields and routes clicks on the image_load_top
 * view to the fragment's onClick. The constructor looks up every view in the source layout.
 * Afterwards unbind must be called once to null those fields and remove the click listener.
 */
package com.telmetia.boomoji.photo.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmetia.boomoji.R;

public class PhotoPagerFragment_ViewBinding implements Unbinder {
  private PhotoPagerFragment target;

  /**
   * Kept so that unbind can remove the click listener from this same view after the fragment's
   * field has been cleared.
   */
  private View imageLoadTopView;

  @UiThread
  public PhotoPagerFragment_ViewBinding(final PhotoPagerFragment target, View source) {
    this.target = target;

    View view;
    target.photoRecycleview = Utils.findRequiredViewAsType(source, R.id.photo_recycleview, "field 'photoRecycleview'", RecyclerView.class);
    target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    view = Utils.findRequiredView(source, R.id.image_load_top, "field 'imageLoadTop' and method 'onClick'");
    target.imageLoadTop = Utils.castView(view, R.id.image_load_top, "field 'imageLoadTop'", ImageView.class);
    imageLoadTopView = view;
    // The debouncing listener drops rapid repeated clicks before they reach the fragment.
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
    PhotoPagerFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoRecycleview = null;
    target.viewBottom = null;
    target.imageLoadTop = null;

    imageLoadTopView.setOnClickListener(null);
    imageLoadTopView = null;
  }
}
