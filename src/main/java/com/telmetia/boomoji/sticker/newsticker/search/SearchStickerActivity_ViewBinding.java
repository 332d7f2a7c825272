/*
 * Connects SearchStickerActivity's view fields to views in its layout and routes clicks on the
 * cancel text and the close icon to the activity's onClick. The constructor does every lookup and
 * listener setup at once, failing on the first required id it cannot find or cannot cast. unbind
 * must then run at most once: it nulls the activity's fields and removes both listeners, and a
 * second call throws.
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

public class SearchStickerActivity_ViewBinding implements Unbinder {
  private SearchStickerActivity target;

  private View searchCancelView;

  private View ivSearchTxtCloseView;

  @UiThread
  public SearchStickerActivity_ViewBinding(SearchStickerActivity target) {
    // Uses the window's decor view as the lookup root, so this must run after the activity's
    // content view is set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchStickerActivity_ViewBinding(final SearchStickerActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error raised when the id is missing or has the wrong
    // type.
    view = Utils.findRequiredView(source, R.id.search_cancel, "field 'searchCancel' and method 'onClick'");
    target.searchCancel = Utils.castView(view, R.id.search_cancel, "field 'searchCancel'", TextView.class);
    // The raw view is kept here, apart from the activity's field, so unbind can still remove its
    // listener after the field is nulled.
    searchCancelView = view;
    // Both clickable views call the same onClick, so the activity must tell them apart by the view
    // it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound without a listener need no saved reference; unbind only nulls their fields.
    target.ivSearchTxtIcon = Utils.findRequiredViewAsType(source, R.id.iv_search_txt_icon, "field 'ivSearchTxtIcon'", ImageView.class);
    target.etSearchTxt = Utils.findRequiredViewAsType(source, R.id.et_search_txt, "field 'etSearchTxt'", StickerSearchEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_search_txt_close, "field 'ivSearchTxtClose' and method 'onClick'");
    target.ivSearchTxtClose = Utils.castView(view, R.id.iv_search_txt_close, "field 'ivSearchTxtClose'", ImageView.class);
    ivSearchTxtCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.relTitleView = Utils.findRequiredViewAsType(source, R.id.rel_title_view, "field 'relTitleView'", LinearLayout.class);
    target.tagRecyclerview = Utils.findRequiredViewAsType(source, R.id.tag_recyclerview, "field 'tagRecyclerview'", RecyclerView.class);
    target.stickerRecyclerview = Utils.findRequiredViewAsType(source, R.id.sticker_recyclerview, "field 'stickerRecyclerview'", RecyclerView.class);
    target.tabTitleRecycle = Utils.findRequiredViewAsType(source, R.id.tab_title_recycle, "field 'tabTitleRecycle'", RecyclerView.class);
    target.textTag = Utils.findRequiredViewAsType(source, R.id.text_tag, "field 'textTag'", TextView.class);
    target.rlStickerUnityView = Utils.findRequiredViewAsType(source, R.id.rl_sticker_unity_view, "field 'rlStickerUnityView'", RelativeLayout.class);
    target.relNoResult = Utils.findRequiredViewAsType(source, R.id.rel_no_result, "field 'relNoResult'", RelativeLayout.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchStickerActivity target = this.target;
    // target is cleared before anything else, so a repeated unbind hits this check instead of
    // touching stale fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchCancel = null;
    target.ivSearchTxtIcon = null;
    target.etSearchTxt = null;
    target.ivSearchTxtClose = null;
    target.relTitleView = null;
    target.tagRecyclerview = null;
    target.stickerRecyclerview = null;
    target.tabTitleRecycle = null;
    target.textTag = null;
    target.rlStickerUnityView = null;
    target.relNoResult = null;
    target.tv_no_data = null;

    searchCancelView.setOnClickListener(null);
    searchCancelView = null;
    ivSearchTxtCloseView.setOnClickListener(null);
    ivSearchTxtCloseView = null;
  }
}
