/*
 * Renders a PhotoRecommend27Item as a row holding a horizontal RecyclerView, backed by one
 * MultiTypeAdapter that this binder creates once and shares with every holder. onBindViewHolder
 * copies the item's mInsStarBean into stickerModelList and gives the adapter one BemojiStarItem
 * per entry, in the same order. setDataNotify relies on that order to map an entry to an adapter
 * position. Taps in the nested list come back through onClickPhoto and go on to the listener given
 * to the constructor.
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
import com.telmetia.boomoji.photo.itemInfo.PhotoRecommend27Item;
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbDetailInfo;
import com.telmetia.boomoji.util.generalutils.LogUtil;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class PhotoRecom27Binder extends ItemViewBinder<PhotoRecommend27Item, PhotoRecom27Binder.TextHolder> implements PhotoRecommendViewBinder.StickerClickListener {
    private photoClickListener stickerClickListener;
    /**
     * Index i here matches nested adapter position i after onBindViewHolder, and setDataNotify
     * depends on that.
     */
    private List<PhotoDbDetailInfo> stickerModelList = new ArrayList<>();
    private boolean isScrool = false;
    /**
     * Shared by all holders this binder binds, so binding a new row replaces the items shown by
     * every earlier row.
     */
    private MultiTypeAdapter mMultiTypeAdapter;

    public PhotoRecom27Binder(photoClickListener photo_sticker_item) {
        this.stickerClickListener = photo_sticker_item;
        mMultiTypeAdapter = new MultiTypeAdapter();
    }
    /**
     * Replaces the tracked entries with a copy of the given list but leaves the adapter's items as
     * they are; a null list throws from addAll.
     */
    public void setDataList(List<PhotoDbDetailInfo> stickerModelList) {
        this.stickerModelList.clear();
        this.stickerModelList.addAll(stickerModelList);
        LogUtil.e("获取对应==stickerModelList="+ this.stickerModelList.size());
        isScrool = true;
    }
    @NonNull
    @Override
    protected TextHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.view_ins_star_item, parent, false);
        return new TextHolder(root);
    }
    /**
     * The match uses PhotoDbDetailInfo's equals and takes the first hit. For example, a match at
     * index 2 sets that entry's lock to 6 and refreshes adapter position 2 with the entry as
     * payload. No match does nothing.
     */
    public void setDataNotify(PhotoDbDetailInfo info) {
        // 找到
        int itemIndex = stickerModelList.indexOf(info);
        if (itemIndex != -1 && itemIndex < stickerModelList.size()) {
            stickerModelList.get(itemIndex).setLock(6);
            stickerModelList.set(itemIndex, stickerModelList.get(itemIndex));
            mMultiTypeAdapter.notifyItemChanged(itemIndex, stickerModelList.get(itemIndex));
        }
    }


    @Override
    protected void onBindViewHolder(@NonNull TextHolder holder, @NonNull PhotoRecommend27Item item) {
        //设置recycle为横向滑动
        LinearLayoutManager manager = new LinearLayoutManager(BooMojiApplication.getAppContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.inviteRecycle.setLayoutManager(manager);
        holder.inviteRecycle.setAdapter(mMultiTypeAdapter);
        LogUtil.e("获取对应==数据长度=111111" + item.mInsStarBean.size());

        // Registered on each bind before the items are set, so the adapter can resolve the
        // BemojiStarItem rows added below.
        mMultiTypeAdapter.register(BemojiStarItem.class,new PhotoRecommendViewBinder(this));
        Items items=new Items();
        stickerModelList.clear();
        stickerModelList.addAll(item.mInsStarBean);
        for (int i = 0; i < item.mInsStarBean.size(); i++) {
            BemojiStarItem bemojiStarItem = new BemojiStarItem(item.mInsStarBean.get(i));
            items.add(bemojiStarItem);
        }


        LogUtil.e("获取对应==数据长度=items" + items.size());
        mMultiTypeAdapter.setItems(items);
        mMultiTypeAdapter.notifyDataSetChanged();
        isScrool = false;
    }

    /*把点击事件通知给父view*/
    @Override
    public void onClickPhoto(BemojiStarItem bemoji_item) {
        // Reached from the PhotoRecommendViewBinder registered in onBindViewHolder, which was
        // given this binder; with no listener the tap is dropped.
        if (stickerClickListener != null)
            stickerClickListener.onClickPhotoCreat(bemoji_item);
    }

    public interface photoClickListener{
        void onClickPhotoCreat(BemojiStarItem bemoji_item);
    }
    /**
     * ButterKnife.bind in the constructor fills inviteRecycle from the inflated view_ins_star_item
     * layout.
     */
    static class TextHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ins_star_recycle)
        RecyclerView inviteRecycle;


        TextHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
