/*
 * Shows one Ins46StarItem as a horizontal row of photos: each bind copies its mInsStarBean entries
 * into stickerModelList and wraps each in a BemojiStarItem for a nested MultiTypeAdapter. That
 * adapter and list belong to the binder, not the holder, so every holder it binds shares them.
 * Photo taps come back from BemojiPhotoRecommendViewBinder through onClickSmallPhoto and go on to
 * the constructor's listener.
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
import com.telmetia.boomoji.photo.bean.Ins46StarItem;
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbDetailInfo;
import com.telmetia.boomoji.util.generalutils.LogUtil;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class Photo46ReViewBinder extends ItemViewBinder<Ins46StarItem, Photo46ReViewBinder.TextHolder> implements BemojiPhotoRecommendViewBinder.StickerClickListener {
    /**
     * Same order as the adapter's items, so an index here is also an adapter position.
     */
    private List<PhotoDbDetailInfo> stickerModelList = new ArrayList<>();
    private BemojiPhotoRecommendViewBinder recommendViewBinder;
    private boolean isScrool = false;
    private MultiTypeAdapter mMultiTypeAdapter = new MultiTypeAdapter();
    private photoClickListener stickerClickListener;

    public Photo46ReViewBinder(photoClickListener stickerClickListener) {
        this.stickerClickListener = stickerClickListener;
    }

    /**
     * Copies the given entries into the list; the adapter's items stay as they are.
     */
    public void setDataList(List<PhotoDbDetailInfo> stickerModelArrayList) {
        stickerModelList.clear();
        stickerModelList.addAll(stickerModelArrayList);
        LogUtil.e("获取对应==stickerModelList=" + stickerModelList.size());
        isScrool = true;
    }


    /**
     * Finds the entry by equals through indexOf and does nothing when it is absent. Example: after
     * a bind with [a, b, c], passing b updates index 1 and redraws adapter position 1 with b as
     * payload.
     */
    public void setDataNotify(PhotoDbDetailInfo photoDbDetailInfo) {
        int position = stickerModelList.indexOf(photoDbDetailInfo);
        if (position != -1 && position < stickerModelList.size()) {
            stickerModelList.get(position).setLock(6);
            stickerModelList.set(position, stickerModelList.get(position));
            mMultiTypeAdapter.notifyItemChanged(position, stickerModelList.get(position));
        }
    }

    @NonNull
    @Override
    protected TextHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.view_ins_star_item, parent, false);
        return new TextHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull TextHolder holder, @NonNull Ins46StarItem content) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(BooMojiApplication.getAppContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.inviteRecycle.setLayoutManager(layoutManager);
        holder.inviteRecycle.setAdapter(mMultiTypeAdapter);
        // content.mInsStarBean must not be null, since its size is read here first.
        LogUtil.e("获取对应==数据长度00000=" + content.mInsStarBean.size());
        // A fresh recommend binder, with this as its click listener, is registered for
        // BemojiStarItem on each bind.
        recommendViewBinder = new BemojiPhotoRecommendViewBinder(this);
        mMultiTypeAdapter.register(BemojiStarItem.class, recommendViewBinder);
        Items items = new Items();
        // Refilled from content so its positions match the items built below.
        stickerModelList.clear();
        stickerModelList.addAll(content.mInsStarBean);
        for (int i = 0; i < content.mInsStarBean.size(); i++) {
            items.add(new BemojiStarItem(content.mInsStarBean.get(i)));
        }
        mMultiTypeAdapter.setItems(items);
        mMultiTypeAdapter.notifyDataSetChanged();
        isScrool = false;
    }

    @Override
    public void onClickSmallPhoto(BemojiStarItem starInfo) {
        // With a null listener taps are dropped.
        if (stickerClickListener != null) {
            stickerClickListener.onClickSmallPhoto(starInfo);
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
     * Receives the tapped photo from any row this binder shows.
     */
    public interface photoClickListener {
        void onClickSmallPhoto(BemojiStarItem starInfo);
    }
}
