/*
 * Renders a PhotoRecommend23Item as a row holding a horizontal RecyclerView of its mInsStarBean
 * entries. The constructor makes one MultiTypeAdapter, which each bind attaches to the holder and
 * refills. stickerModelList mirrors those entries in adapter order, which is what lets
 * setDataNotify refresh a single position. Entries are shown as BemojiStarItem values through
 * PhotoRecommendViewBinder, which is given this binder as its StickerClickListener; onClickPhoto
 * forwards each tap to the photoClickListener passed in at construction.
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
import com.telmetia.boomoji.photo.itemInfo.PhotoRecommend23Item;
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbDetailInfo;
import com.telmetia.boomoji.util.generalutils.LogUtil;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class PhotoRecom23Binder extends ItemViewBinder<PhotoRecommend23Item, PhotoRecom23Binder.TextHolder> implements PhotoRecommendViewBinder.StickerClickListener {


    /**
     * Holds the entries from the last bind or setDataList call; after a bind its order matches the
     * adapter's positions.
     */
    private List<PhotoDbDetailInfo> stickerModelList = new ArrayList<>();
    private MultiTypeAdapter mMultiTypeAdapter;
    private boolean isScrool = false;

    /**
     * Can be null; onClickPhoto then ignores the tap.
     */
    private photoClickListener stickerClickListener;

    public PhotoRecom23Binder(PhotoRecom23Binder.photoClickListener stickerClickListener) {
        this.stickerClickListener = stickerClickListener;
        mMultiTypeAdapter = new MultiTypeAdapter();
    }


    /**
     * Only the list is replaced; the adapter keeps its items until the next bind, and a null data
     * throws from addAll.
     */
    public void setDataList(List<PhotoDbDetailInfo> data) {
        stickerModelList.clear();
        stickerModelList.addAll(data);
        LogUtil.e("获取对应==stickerModelList=" + stickerModelList.size());
        isScrool = true;
    }

    @NonNull
    @Override
    protected TextHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.view_ins_star_item, parent, false);
        return new TextHolder(root);
    }


    /**
     * Finds info with equals. For a match at index 3, its lock is set to 6 and adapter position 3
     * is refreshed with the entry as payload; with no match nothing changes.
     */
    public void setDataNotify(PhotoDbDetailInfo info) {
        int index = stickerModelList.indexOf(info);
        if (index != -1 && index < stickerModelList.size()) {
            stickerModelList.get(index).setLock(6);
            stickerModelList.set(index, stickerModelList.get(index));
            mMultiTypeAdapter.notifyItemChanged(index, stickerModelList.get(index));
        }
    }


    /**
     * Every bound row shares the one adapter, so binding a later row replaces the entries any
     * earlier holder shows.
     */
    @Override
    protected void onBindViewHolder(@NonNull TextHolder holder, @NonNull PhotoRecommend23Item item) {
        LinearLayoutManager mInsLinearLayoutManager = new LinearLayoutManager(BooMojiApplication.getAppContext());
        mInsLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.inviteRecycle.setLayoutManager(mInsLinearLayoutManager);
        holder.inviteRecycle.setAdapter(mMultiTypeAdapter);
        LogUtil.e("获取对应==数据长度=111111" + item.mInsStarBean.size());
        mMultiTypeAdapter.register(BemojiStarItem.class, new PhotoRecommendViewBinder(this));
        Items items = new Items();
        // Entries are replaced with this row's, so list index i matches adapter position i.
        stickerModelList.clear();
        stickerModelList.addAll(item.mInsStarBean);
        // Each entry is wrapped in list order, matching stickerModelList; an empty mInsStarBean
        // yields an empty adapter.
        for (int index = 0; index < item.mInsStarBean.size(); index++) {
            items.add(new BemojiStarItem(item.mInsStarBean.get(index)));
        }
        LogUtil.e("获取对应==数据长度=items" + items.size());
        mMultiTypeAdapter.setItems(items);
        mMultiTypeAdapter.notifyDataSetChanged();
        isScrool = false;
    }


    public interface photoClickListener {
        void onClickPhotoCreat(BemojiStarItem bemojiStarItem);
    }

    @Override
    public void onClickPhoto(BemojiStarItem bemojiStarItem) {
        if (stickerClickListener != null) {
            stickerClickListener.onClickPhotoCreat(bemojiStarItem);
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
