/*
 * Binds fifteen views of a BottomLensFragment by resource id into its fields and clears them again
 * on unbind. The constructor looks up each id under a source view and casts the result to the
 * field's type. unbind nulls the same fields so the views can be released. The binding holds its
 * target between the two calls, and unbind can succeed only once.
 */
package com.telmetia.boomoji.discover.arcamera.arlens.view;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.discover.arcamera.arlens.videoview.NewRecordButton;

public class BottomLensFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks a binding that has already been
   * released.
   */
  private BottomLensFragment target;

  /**
   * Uses the target itself as the search root, which compiles only because BottomLensFragment is
   * accepted where a View is expected.
   */
  @UiThread
  public BottomLensFragment_ViewBinding(BottomLensFragment target) {
    this(target, target);
  }

  /**
   * Every lookup is required: ButterKnife's helper throws if an id is missing under source or the
   * view is not of the given class, and the quoted field name goes into that error message.
   */
  @UiThread
  public BottomLensFragment_ViewBinding(BottomLensFragment target, View source) {
    this.target = target;

    // Three fields (rvTab, rvMenu, rvFilter) take the MyRecyclerView type, so the layout must
    // declare that class for those ids or the type check fails.
    target.rvTab = Utils.findRequiredViewAsType(source, R.id.rv_tab, "field 'rvTab'", MyRecyclerView.class);
    target.rvMenu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'rvMenu'", MyRecyclerView.class);
    target.rvMenulay = Utils.findRequiredViewAsType(source, R.id.rv_menulay, "field 'rvMenulay'", RelativeLayout.class);
    target.btnLens = Utils.findRequiredViewAsType(source, R.id.btn_lens, "field 'btnLens'", ImageButton.class);
    target.rbRecorder = Utils.findRequiredViewAsType(source, R.id.rb_recorder, "field 'rbRecorder'", NewRecordButton.class);
    target.rvBomlay = Utils.findRequiredViewAsType(source, R.id.rv_bomlay, "field 'rvBomlay'", RelativeLayout.class);
    target.rvLay = Utils.findRequiredViewAsType(source, R.id.rv_lay, "field 'rvLay'", RelativeLayout.class);
    target.bottomRcy = Utils.findRequiredViewAsType(source, R.id.bottom_rcy, "field 'bottomRcy'", RelativeLayout.class);
    target.btnArCancel = Utils.findRequiredViewAsType(source, R.id.btn_ar_cancel, "field 'btnArCancel'", ImageButton.class);
    target.rvFilter = Utils.findRequiredViewAsType(source, R.id.rv_filter, "field 'rvFilter'", MyRecyclerView.class);
    target.rlfilter = Utils.findRequiredViewAsType(source, R.id.rl_filter, "field 'rlfilter'", RelativeLayout.class);
    target.btnfilter = Utils.findRequiredViewAsType(source, R.id.btn_filter, "field 'btnfilter'", ImageButton.class);
    target.rlfilterRecycler = Utils.findRequiredViewAsType(source, R.id.rl_filterRecycler, "field 'rlfilterRecycler'", RelativeLayout.class);
    target.btnarcamerachange = Utils.findRequiredViewAsType(source, R.id.btn_ar_camerachange, "field 'btnarcamerachange'", ImageButton.class);
    target.tvdoublets = Utils.findRequiredViewAsType(source, R.id.tv_doublets, "field 'tvdoublets'", TextView.class);
  }

  /**
   * Reads and clears the target before nulling fields, so a second call finds null and throws
   * instead of repeating the work. Subclasses that override it must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    BottomLensFragment target = this.target;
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
    target.rvFilter = null;
    target.rlfilter = null;
    target.btnfilter = null;
    target.rlfilterRecycler = null;
    target.btnarcamerachange = null;
    target.tvdoublets = null;
  }
}
