/*
 * Renders one Ins37StarItem as a horizontal strip of photos inside an outer multi-type list. Each
 * bind copies the item's mInsStarBean entries into stickerModelList and wraps each entry in a
 * BemojiStarItem for a MultiTypeAdapter owned by this binder, so list indexes and inner adapter
 * positions line up. setDataNotify relies on that alignment to refresh one entry. A tap on an
 * inner photo comes back through onClickSmallPhoto and is passed on to the listener given to the
 * constructor.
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
import com.telmetia.boomoji.photo.bean.Ins37StarItem;
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbDetailInfo;
import com.telmetia.boomoji.util.generalutils.LogUtil;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class Photo37ReViewBinder extends ItemViewBinder<Ins37StarItem, Photo37ReViewBinder.TextHolder> implements BemojiPhotoRecommendViewBinder.StickerClickListener {
    private BemojiPhotoRecommendViewBinder recommendViewBinder;

    /**
     * Mirrors the inner adapter's data: index i holds the entry that BemojiStarItem i wraps, as
     * long as the last write came from onBindViewHolder.
     */
    private List<PhotoDbDetailInfo> stickerModelList = new ArrayList<>();
    private photoClickListener stickerClickListener;
    private boolean isScrool = false;
    /**
     * There is one adapter per binder instance, so every holder this binder binds gets this same
     * adapter and shows the items from the most recent bind.
     */
    private MultiTypeAdapter mMultiTypeAdapter = new MultiTypeAdapter();

    /**
     * Replaces the entries with those of allList but leaves the adapter's items unchanged, so
     * setDataNotify positions then refer to this list.
     */
    public void setDataList(List<PhotoDbDetailInfo> allList) {
        stickerModelList.clear();
        stickerModelList.addAll(allList);
        LogUtil.e("获取对应==stickerModelList=" + stickerModelList.size());
        isScrool = true;
    }


    /**
     * Finds the entry by equals, marks it with setLock(6) and redraws only that adapter position,
     * passing the entry as payload. For example, an entry at index 2 notifies position 2, and an
     * entry not in the list changes nothing.
     */
    public void setDataNotify(PhotoDbDetailInfo allList) {
        int index = stickerModelList.indexOf(allList);
        if (index != -1) {
            if (index < stickerModelList.size()) {
                stickerModelList.get(index).setLock(6);
                stickerModelList.set(index, stickerModelList.get(index));
                mMultiTypeAdapter.notifyItemChanged(index, stickerModelList.get(index));
            }
        }
    }

    @NonNull
    @Override

    protected TextHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.view_ins_star_item, parent, false);
        return new TextHolder(root);
    }


    static class TextHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ins_star_recycle)
        RecyclerView inviteRecycle;

        TextHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface photoClickListener {
        void onClickSmallPhoto(BemojiStarItem item);
    }

    public Photo37ReViewBinder(photoClickListener stickerClickListener) {
        this.stickerClickListener = stickerClickListener;
    }

    @Override
    protected void onBindViewHolder(@NonNull TextHolder holder, @NonNull Ins37StarItem item) {
        // A fresh horizontal layout manager is created on each bind, since one instance cannot be
        // attached to two RecyclerViews.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(BooMojiApplication.getAppContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.inviteRecycle.setLayoutManager(linearLayoutManager);
        holder.inviteRecycle.setAdapter(mMultiTypeAdapter);

        LogUtil.e("获取对应==数据长度00000=" + item.mInsStarBean.size());
        recommendViewBinder = new BemojiPhotoRecommendViewBinder(this);
        // Registers a new click-forwarding binder for BemojiStarItem on every bind.
        mMultiTypeAdapter.register(BemojiStarItem.class, recommendViewBinder);
        Items photoItems = new Items();
        // Replaces the list contents so indexes match the adapter positions.
        stickerModelList.clear();
        stickerModelList.addAll(item.mInsStarBean);
        for (int i = 0; i < item.mInsStarBean.size(); i++) {
            photoItems.add(new BemojiStarItem(item.mInsStarBean.get(i)));
        }
        mMultiTypeAdapter.setItems(photoItems);
        mMultiTypeAdapter.notifyDataSetChanged();
        isScrool = false;
    }

    @Override
    public void onClickSmallPhoto(BemojiStarItem sticker) {
        // A null listener makes clicks a no-op.
        if (stickerClickListener != null)
            stickerClickListener.onClickSmallPhoto(sticker);
    }
}
