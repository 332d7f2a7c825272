/*
 * Binds a list row that holds a nested horizontal RecyclerView of photo entries. The constructor
 * creates one inner MultiTypeAdapter, and every holder this binder binds shares it.
 * onBindViewHolder copies the row's entries into stickerModelList and wraps each one in a
 * BemojiStarItem for that adapter. Clicks from the inner item binder come back through
 * onClickPhoto and are passed on to the listener given at construction. setDataNotify finds an
 * entry in stickerModelList and refreshes the matching inner cell.
 */
package com.telmetia.boomoji.photo.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.photo.bean.BemojiStarItem;
import com.telmetia.boomoji.photo.item.PhotoRecommendViewBinder;
import com.telmetia.boomoji.photo.itemInfo.PhotoRecommend50Item;
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbDetailInfo;
import com.telmetia.boomoji.util.generalutils.LogUtil;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class PhotoRecom50Binder extends ItemViewBinder<PhotoRecommend50Item, PhotoRecom50Binder.TextHolder>
    implements PhotoRecommendViewBinder.StickerClickListener {
  /**
   * Copy of the entries last bound or set. Its indices match the inner adapter only when
   * onBindViewHolder filled it last.
   */
  private List<PhotoDbDetailInfo> stickerModelList = new ArrayList<>();
  private photoClickListener stickerClickListener;
  private MultiTypeAdapter mMultiTypeAdapter;
  /**
   * setDataList sets this to true and each bind sets it back to false.
   */
  private boolean isScrool = false;

  /**
   * The listener may be null, in which case onClickPhoto does nothing.
   */
  public PhotoRecom50Binder(photoClickListener onStickerClickListener) {
    stickerClickListener = onStickerClickListener;
    mMultiTypeAdapter = new MultiTypeAdapter();
  }

  /**
   * Replaces the list contents without touching the inner adapter, so visible cells keep their old
   * items until the next bind.
   */
  public void setDataList(List<PhotoDbDetailInfo> mInsStarBean) {
    stickerModelList.clear();
    stickerModelList.addAll(mInsStarBean);
    LogUtil.e("获取对应==stickerModelList=" + stickerModelList.size());
    isScrool = true;
  }

  @Override
  protected @NonNull TextHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    View root = inflater.inflate(R.layout.view_ins_star_item, parent, false);
    return new TextHolder(root);
  }

  public void setDataNotify(PhotoDbDetailInfo updateLockUser) {
    // indexOf compares with equals, so an entry that is not in the list gives -1 and nothing
    // changes.
    int position = stickerModelList.indexOf(updateLockUser);
    if (position == -1) return;
    if (position < stickerModelList.size()) {
      // Changes the entry object in place, so the set on the next line stores the same reference
      // again.
      stickerModelList.get(position).setLock(6);
      stickerModelList.set(position, stickerModelList.get(position));
      // The entry object itself is passed as the change payload for the inner cell at the same
      // index.
      mMultiTypeAdapter.notifyItemChanged(position, stickerModelList.get(position));
    }
  }

  @Override
  protected void onBindViewHolder(@NonNull TextHolder holder, @NonNull PhotoRecommend50Item mContentBean) {
    //设置布局管理器
    LinearLayoutManager manager =
        new LinearLayoutManager(BooMojiApplication.getAppContext());
    // A new horizontal manager is set on each bind, so a recycled holder gets a fresh one.
    manager.setOrientation(LinearLayoutManager.HORIZONTAL);
    holder.inviteRecycle.setLayoutManager(manager);
    //设置Adapter
    holder.inviteRecycle.setAdapter(mMultiTypeAdapter);
    LogUtil.e("获取对应==数据长度=111111" + mContentBean.mInsStarBean.size());
    // Registration runs on every bind, with this binder acting as click listener for the inner
    // items.
    mMultiTypeAdapter.register(BemojiStarItem.class, new PhotoRecommendViewBinder(this));
    Items items = new Items();
    // Replaces rather than appends, so stickerModelList holds only the bound entries.
    stickerModelList.clear();
    stickerModelList.addAll(mContentBean.mInsStarBean);
    // Entries are wrapped in order, so inner adapter position i matches stickerModelList index i.
    for (int i = 0; i < mContentBean.mInsStarBean.size(); i++) {
      items.add(new BemojiStarItem(mContentBean.mInsStarBean.get(i)));
    }
    LogUtil.e("获取对应==数据长度=items" + items.size());
    mMultiTypeAdapter.setItems(items);
    // A full refresh is needed because setItems replaced the whole inner list.
    mMultiTypeAdapter.notifyDataSetChanged();
    isScrool = false;
  }

  @Override
  public void onClickPhoto(BemojiStarItem bemojiStarItem) {
    if (stickerClickListener != null) {
      stickerClickListener.onClickPhotoCreat(bemojiStarItem);
    }
  }

  public interface photoClickListener {

    void onClickPhotoCreat(BemojiStarItem bemojiStarItem);
  }

  /**
   * ButterKnife.bind fills inviteRecycle through the generated binding class.
   */
  static class TextHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.ins_star_recycle) RecyclerView inviteRecycle;

    TextHolder(@NonNull View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
