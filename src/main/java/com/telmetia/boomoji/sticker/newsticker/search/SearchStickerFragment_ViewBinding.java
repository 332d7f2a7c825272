/*
 * Binds SearchStickerFragment's view fields and routes clicks on the close icon and the cancel
 * text to its onClick, with unbind undoing all of it once. Its field set differs from the activity
 * binding's: it binds imageResult and not rlStickerUnityView. Every listed id is required, so a
 * layout missing any of them fails at construction.
 */
package com.telmetia.boomoji.sticker.newsticker.search;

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
import com.telmetia.boomoji.sticker.newsticker.search.widget.StickerSearchEditText;

public class SearchStickerFragment_ViewBinding implements Unbinder {
  private SearchStickerFragment target;

  private View ivSearchTxtCloseView;

  private View searchCancelView;

  @UiThread
  public SearchStickerFragment_ViewBinding(SearchStickerFragment target) {
    // Passes the target itself as the lookup root; since source is typed View, this compiles only
    // because SearchStickerFragment is a View, and lookups then search that view's own subtree.
    this(target, target);
  }

  @UiThread
  public SearchStickerFragment_ViewBinding(final SearchStickerFragment target, View source) {
    this.target = target;

    View view;
    // Lookups here run in a different order from the activity binding, which does not change the
    // result because each id is found independently.
    target.etSearchTxt = Utils.findRequiredViewAsType(source, R.id.et_search_txt, "field 'etSearchTxt'", StickerSearchEditText.class);
    target.ivSearchTxtIcon = Utils.findRequiredViewAsType(source, R.id.iv_search_txt_icon, "field 'ivSearchTxtIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_search_txt_close, "field 'ivSearchTxtClose' and method 'onClick'");
    target.ivSearchTxtClose = Utils.castView(view, R.id.iv_search_txt_close, "field 'ivSearchTxtClose'", ImageView.class);
    // Saved so unbind can detach the listener; the anonymous listener holds target, so leaving it
    // attached would keep the target reachable from this view.
    ivSearchTxtCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_cancel, "field 'searchCancel' and method 'onClick'");
    target.searchCancel = Utils.castView(view, R.id.search_cancel, "field 'searchCancel'", TextView.class);
    searchCancelView = view;
    // Cancel and close share onClick, which must distinguish them by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.relTitleView = Utils.findRequiredViewAsType(source, R.id.rel_title_view, "field 'relTitleView'", LinearLayout.class);
    target.imageResult = Utils.findRequiredViewAsType(source, R.id.image_result, "field 'imageResult'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.relNoResult = Utils.findRequiredViewAsType(source, R.id.rel_no_result, "field 'relNoResult'", RelativeLayout.class);
    target.tabTitleRecycle = Utils.findRequiredViewAsType(source, R.id.tab_title_recycle, "field 'tabTitleRecycle'", RecyclerView.class);
    target.textTag = Utils.findRequiredViewAsType(source, R.id.text_tag, "field 'textTag'", TextView.class);
    target.tagRecyclerview = Utils.findRequiredViewAsType(source, R.id.tag_recyclerview, "field 'tagRecyclerview'", RecyclerView.class);
    target.stickerRecyclerview = Utils.findRequiredViewAsType(source, R.id.sticker_recyclerview, "field 'stickerRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchStickerFragment target = this.target;
    // A second unbind fails here because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearchTxt = null;
    target.ivSearchTxtIcon = null;
    target.ivSearchTxtClose = null;
    target.searchCancel = null;
    target.relTitleView = null;
    target.imageResult = null;
    target.tvNoData = null;
    target.relNoResult = null;
    target.tabTitleRecycle = null;
    target.textTag = null;
    target.tagRecyclerview = null;
    target.stickerRecyclerview = null;

    // Listeners are removed last, through the saved views, because the target's fields were just
    // nulled.
    ivSearchTxtCloseView.setOnClickListener(null);
    ivSearchTxtCloseView = null;
    searchCancelView.setOnClickListener(null);
    searchCancelView = null;
  }
}
