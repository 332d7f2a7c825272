/*
 * Binds an Ins18StarItem row of a MultiType list to a horizontal inner RecyclerView of
 * BemojiStarItem entries, and passes taps on those entries to the listener given at construction.
 * Each bind copies the row's PhotoDbDetailInfo list into stickerModelList and wraps each entry for
 * one inner MultiTypeAdapter that every row bound here shares. setDataNotify finds an entry by
 * equality and refreshes that index in the adapter, so the list and the adapter must keep the same
 * order.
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
import com.telmetia.boomoji.photo.bean.Ins18StarItem;
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbDetailInfo;
import com.telmetia.boomoji.util.generalutils.LogUtil;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class Photo18ReViewBinder extends ItemViewBinder<Ins18StarItem, Photo18ReViewBinder.TextHolder> implements BemojiPhotoRecommendViewBinder.StickerClickListener {
    private boolean isScrool;
    /**
     * Created once and set on every row this binder binds; setDataNotify refreshes positions in
     * it.
     */
    private MultiTypeAdapter mMultiTypeAdapter;
    private photoClickListener stickerClickListener;
    /**
     * Entries in the order last handed to the inner adapter; setDataNotify uses its indices as
     * adapter positions.
     */
    private List<PhotoDbDetailInfo> stickerModelList = new ArrayList<>();
    private BemojiPhotoRecommendViewBinder recommendViewBinder;


    public interface photoClickListener {

        void onClickSmallPhoto(BemojiStarItem item);

    }

    public Photo18ReViewBinder(photoClickListener listener) {
        this.isScrool = false;
        this.mMultiTypeAdapter = new MultiTypeAdapter();
        this.stickerClickListener = listener;
    }

    /**
     * Replaces the list that setDataNotify searches but leaves the inner adapter's items alone, so
     * indices match only if dataList keeps the order of the last bind; a null dataList makes
     * addAll throw.
     */
    public void setDataList(List<PhotoDbDetailInfo> dataList) {
        stickerModelList.clear();
        stickerModelList.addAll(dataList);
        LogUtil.e("获取对应==stickerModelList=" + stickerModelList.size());
        isScrool = true;

    }

    /**
     * If payload equals the entry at index 2, that entry gets setLock(6) in place and adapter
     * position 2 is rebound with it as payload; with no match indexOf returns -1 and nothing
     * changes.
     */
    public void setDataNotify(PhotoDbDetailInfo payload) {
        int i = stickerModelList.indexOf(payload);
        if (i != -1 && i < stickerModelList.size()) {
            stickerModelList.get(i).setLock(6);
            stickerModelList.set(i, stickerModelList.get(i));
            mMultiTypeAdapter.notifyItemChanged(i, stickerModelList.get(i));
        }
    }


    @NonNull
    @Override
    protected Photo18ReViewBinder.TextHolder onCreateViewHolder(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.view_ins_star_item, parent, false);
        return new Photo18ReViewBinder.TextHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull Photo18ReViewBinder.TextHolder holder, @NonNull Ins18StarItem item) {
        // A LayoutManager can belong to only one RecyclerView, so every bind builds its own.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(BooMojiApplication.getAppContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.inviteRecycle.setLayoutManager(linearLayoutManager);
        holder.inviteRecycle.setAdapter(mMultiTypeAdapter);
        LogUtil.e("获取对应==数据长度00000=" + item.mInsStarBean.size());
        recommendViewBinder = new BemojiPhotoRecommendViewBinder(this);
        mMultiTypeAdapter.register(BemojiStarItem.class, recommendViewBinder);
        Items items = new Items();
        // Filled from the same source, in the same order, as items, so index i here is adapter
        // position i; an empty source leaves the row's list empty.
        stickerModelList.clear();
        stickerModelList.addAll(item.mInsStarBean);
        for (int i = 0; i < item.mInsStarBean.size(); i++) {
            items.add(new BemojiStarItem(item.mInsStarBean.get(i)));
        }
        mMultiTypeAdapter.setItems(items);
        mMultiTypeAdapter.notifyDataSetChanged();
        isScrool = false;
    }


    /**
     * Called by the inner binder on a tap, and forwarded only when a listener was given.
     */
    @Override
    public void onClickSmallPhoto(BemojiStarItem item) {
        if (stickerClickListener != null) {
            stickerClickListener.onClickSmallPhoto(item);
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

}
