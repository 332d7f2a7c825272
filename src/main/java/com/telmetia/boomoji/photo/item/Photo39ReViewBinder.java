/*
 * Renders one Ins39StarItem row as a horizontal RecyclerView of BemojiStarItem cells.
 * onBindViewHolder copies the item's mInsStarBean list into stickerModelList and, in the same
 * order, into the items of one MultiTypeAdapter that every holder of this binder shares, so a list
 * index equals an adapter position. setDataNotify relies on that match to redraw a single cell.
 * Clicks on a cell reach onClickSmallPhoto through the nested binder and are passed to the
 * listener given at construction.
 */
package com.telmetia.boomoji.photo.item;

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
import com.telmetia.boomoji.photo.bean.Ins39StarItem;
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbDetailInfo;
import com.telmetia.boomoji.util.generalutils.LogUtil;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class Photo39ReViewBinder extends ItemViewBinder<Ins39StarItem, Photo39ReViewBinder.TextHolder> implements BemojiPhotoRecommendViewBinder.StickerClickListener {
    /**
     * May be null; onClickSmallPhoto then drops the click.
     */
    private photoClickListener stickerClickListener;
    /**
     * Copy of the photos shown in the nested list; its indices are the positions setDataNotify
     * passes to the adapter.
     */
    private List<PhotoDbDetailInfo> stickerModelList=new ArrayList<>();
    private BemojiPhotoRecommendViewBinder recommendViewBinder;
    private boolean isScrool=false;
    /**
     * One adapter per binder instance, attached to the RecyclerView of every holder this binder
     * binds, so each bind replaces what all of them show.
     */
    private MultiTypeAdapter mMultiTypeAdapter = new  MultiTypeAdapter( );

     public Photo39ReViewBinder(photoClickListener stickerClickListener) {
         this.stickerClickListener=stickerClickListener;
     }

    /**
     * Replaces stickerModelList without touching the adapter, so setDataNotify uses this list's
     * indices until the next bind refills it from the item.
     */
    public void setDataList(List<PhotoDbDetailInfo> stickerDetailInfoList) {
         stickerModelList.clear();
        stickerModelList.addAll(stickerDetailInfoList);
        LogUtil.e("获取对应==stickerModelList="+stickerModelList.size());
        isScrool=true;
    }
    /**
     * Finds photoInfo with indexOf, which compares by equals, sets that entry's lock to 6 and
     * redraws only its position, passing the entry as payload; a photo not in the list changes
     * nothing. Example: if photoInfo is the third entry, index is 2 and only cell 2 is rebound.
     */
    public void setDataNotify(PhotoDbDetailInfo photoInfo) {
        int index =stickerModelList.indexOf(photoInfo);
        if(index!=-1&& index<stickerModelList.size()){
            stickerModelList.get(index).setLock(6);
            stickerModelList.set(index,stickerModelList.get(index));
            mMultiTypeAdapter.notifyItemChanged(index,stickerModelList.get(index));

        }
    }
    @NonNull
    @Override
    protected TextHolder onCreateViewHolder( @NonNull LayoutInflater inflater,@NonNull ViewGroup parent) {
        final View root = inflater.inflate(R.layout.view_ins_star_item, parent, false);
        return new TextHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull com.telmetia.boomoji.photo.item.Photo39ReViewBinder.TextHolder holder, @NonNull Ins39StarItem item) {
        // A new horizontal layout manager is built from the application context on every bind.
        LinearLayoutManager inviteLinearLayout = new LinearLayoutManager(BooMojiApplication.getAppContext());
        inviteLinearLayout.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.inviteRecycle.setLayoutManager(inviteLinearLayout);
        holder.inviteRecycle.setAdapter(mMultiTypeAdapter);
        LogUtil.e("获取对应==数据长度00000="+item.mInsStarBean.size());
        // The nested binder gets this object as its click listener, which hands clicks on to
        // stickerClickListener.
        recommendViewBinder=new BemojiPhotoRecommendViewBinder(this);
        mMultiTypeAdapter.register(BemojiStarItem.class,recommendViewBinder);
        Items items = new Items();
        // stickerModelList and items are filled from the same source in the same order, which
        // keeps their indices aligned; an empty mInsStarBean leaves the row with no cells.
        stickerModelList.clear();
        stickerModelList.addAll(item.mInsStarBean);
        for (int i = 0; i <item.mInsStarBean.size(); i++) {
            items.add(new BemojiStarItem(item.mInsStarBean.get(i)));
        }
        mMultiTypeAdapter.setItems(items);
        // setItems only swaps the data; this call makes the RecyclerView redraw it.
        mMultiTypeAdapter.notifyDataSetChanged();
        isScrool=false;
    }


    @Override
    public void onClickSmallPhoto(BemojiStarItem starItemBean) {
        if(stickerClickListener!=null){
            stickerClickListener.onClickSmallPhoto(starItemBean);
        }

    }

    /**
     * ButterKnife.bind in the constructor fills inviteRecycle from itemView by id, and throws if
     * the layout has no such RecyclerView.
     */
    static class TextHolder extends RecyclerView.ViewHolder  {
        @BindView(R.id.ins_star_recycle)
        RecyclerView inviteRecycle;
        TextHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Receives the cell clicks passed on from the nested list.
     */
    public interface photoClickListener {
        void onClickSmallPhoto(BemojiStarItem starItemBean);
    }
}
