/*
 * Binds BottomLensFragment's fields to views found under a source view and attaches two debounced
 * click listeners, then undoes both in unbind. The fragment's fields stay valid only between
 * construction and unbind, and unbind can succeed only once.
 */
package com.telmetia.boomoji.homes.arlens.view;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.discover.arcamera.arlens.videoview.NewRecordButton;

public class BottomLensFragment_ViewBinding implements Unbinder {
  private BottomLensFragment target;

  private View btnLensView;

  private View btnArCancelView;

  @UiThread
  public BottomLensFragment_ViewBinding(BottomLensFragment target) {
    // Uses the target itself as the view tree to search.
    this(target, target);
  }

  @UiThread
  public BottomLensFragment_ViewBinding(final BottomLensFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // field name goes into that error message.
    target.rvTab = Utils.findRequiredViewAsType(source, R.id.rv_tab, "field 'rvTab'", MyRecyclerView.class);
    target.rvMenu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'rvMenu'", MyRecyclerView.class);
    target.rvMenulay = Utils.findRequiredViewAsType(source, R.id.rv_menulay, "field 'rvMenulay'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_lens, "field 'btnLens' and method 'onViewClicked'");
    target.btnLens = Utils.castView(view, R.id.btn_lens, "field 'btnLens'", ImageButton.class);
    // Kept so that unbind can detach the listener, since the fragment field is cleared separately.
    btnLensView = view;
    // DebouncingOnClickListener ignores clicks that follow another too closely. This button calls
    // the no-argument onViewClicked, while the cancel button calls the overload that takes the
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.rbRecorder = Utils.findRequiredViewAsType(source, R.id.rb_recorder, "field 'rbRecorder'", NewRecordButton.class);
    target.rvBomlay = Utils.findRequiredViewAsType(source, R.id.rv_bomlay, "field 'rvBomlay'", RelativeLayout.class);
    target.rvLay = Utils.findRequiredViewAsType(source, R.id.rv_lay, "field 'rvLay'", RelativeLayout.class);
    target.bottomRcy = Utils.findRequiredViewAsType(source, R.id.bottom_rcy, "field 'bottomRcy'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_ar_cancel, "field 'btnArCancel' and method 'onViewClicked'");
    target.btnArCancel = Utils.castView(view, R.id.btn_ar_cancel, "field 'btnArCancel'", ImageButton.class);
    btnArCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomLensFragment target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTab = null;
    target.rvMenu = null;
    target.rvMenulay = null;
    target.btnLens = null;
    target.rbRecorder = null;
    target.rvBomlay = null;
    target.rvLay = null;
    target.bottomRcy = null;
    target.btnArCancel = null;

    // Clearing the listeners stops the views from holding the fragment through the anonymous
    // classes.
    btnLensView.setOnClickListener(null);
    btnLensView = null;
    btnArCancelView.setOnClickListener(null);
    btnArCancelView = null;
  }
}
