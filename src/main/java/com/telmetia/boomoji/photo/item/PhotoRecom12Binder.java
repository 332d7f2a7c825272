/*
 * Shows a horizontal row of photo tiles as one entry of a multi-type list. Each bind attaches this
 * binder's one nested adapter to the row. It copies the item's mInsStarBean into stickerModelList
 * and wraps each entry as a BemojiStarItem, which PhotoRecommendViewBinder draws. Tile clicks
 * return through onClickPhoto to the listener passed to the constructor. setDataNotify refreshes a
 * single tile by its position in stickerModelList.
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
import com.telmetia.boomoji.photo.itemInfo.PhotoRecommend12Item;
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbDetailInfo;
import com.telmetia.boomoji.util.generalutils.LogUtil;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class PhotoRecom12Binder extends ItemViewBinder<PhotoRecommend12Item, PhotoRecom12Binder.TextHolder> implements PhotoRecommendViewBinder.StickerClickListener {
    private photoClickListener stickerClickListener;
    /**
     * Shared by every row this binder binds; each bind replaces its items.
     */
    private MultiTypeAdapter mMultiTypeAdapter;
    private List<PhotoDbDetailInfo> stickerModelList = new ArrayList<>();
    private boolean isScrool = false;

    public PhotoRecom12Binder(photoClickListener clickListener) {
        this.stickerClickListener = clickListener;
        mMultiTypeAdapter = new MultiTypeAdapter();
    }

    /**
     * Replaces the list's contents without changing the adapter's items.
     */
    public void setDataList(List<PhotoDbDetailInfo> stickerModels) {
        stickerModelList.clear();
        stickerModelList.addAll(stickerModels);
        LogUtil.e("获取对应==stickerModelList=" + stickerModelList.size());
        isScrool = true;
    }


    @NonNull
    @Override
    protected TextHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.view_ins_star_item, parent, false);
        return new TextHolder(root);
    }


    public void setDataNotify(PhotoDbDetailInfo data) {
        // indexOf uses equals and returns -1 when data is absent, so unknown entries cause no
        // change.
        int index = stickerModelList.indexOf(data);
        if (index != -1 && index < stickerModelList.size()) {
            stickerModelList.get(index).setLock(6);
            stickerModelList.set(index, stickerModelList.get(index));
            // The position comes from stickerModelList and matches the adapter only while both
            // lists share one order; index 2 refreshes the third tile.
            mMultiTypeAdapter.notifyItemChanged(index, stickerModelList.get(index));
        }
    }

    @Override
    protected void onBindViewHolder(@NonNull TextHolder holder, @NonNull PhotoRecommend12Item item) {
        // The orientation is set before the manager is attached, so the tiles sit side by side in
        // one scrolling row.
        LinearLayoutManager layout = new LinearLayoutManager(BooMojiApplication.getAppContext());
        layout.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.inviteRecycle.setLayoutManager(layout);
        holder.inviteRecycle.setAdapter(mMultiTypeAdapter);
        LogUtil.e("获取对应==数据长度=111111" + item.mInsStarBean.size());
        // Maps BemojiStarItem to a PhotoRecommendViewBinder whose clicks come back to this binder.
        mMultiTypeAdapter.register(BemojiStarItem.class, new PhotoRecommendViewBinder(this));
        Items items = new Items();
        stickerModelList.clear();
        stickerModelList.addAll(item.mInsStarBean);
        // Keeps the order of stickerModelList, so three entries give tiles 0 to 2, matching list
        // indexes 0 to 2.
        for (int i = 0; i < item.mInsStarBean.size(); i++) {
            BemojiStarItem stickItem = new BemojiStarItem(item.mInsStarBean.get(i));
            items.add(stickItem);
        }
        LogUtil.e("获取对应==数据长度=items" + items.size());
        mMultiTypeAdapter.setItems(items);
        mMultiTypeAdapter.notifyDataSetChanged();
        isScrool = false;
    }

    @Override
    public void onClickPhoto(BemojiStarItem item) {
        // With no listener the click is dropped.
        if (stickerClickListener != null) {
            stickerClickListener.onClickPhotoCreat(item);
        }
    }

    static class TextHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ins_star_recycle)
        RecyclerView inviteRecycle;

        TextHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Receives the BemojiStarItem of the tapped tile.
     */
    public interface photoClickListener {
        void onClickPhotoCreat(BemojiStarItem item);
    }
}
