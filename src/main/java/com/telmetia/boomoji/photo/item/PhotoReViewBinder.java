/*
 * Shows an InsStarItem as one row that holds a horizontal RecyclerView of BemojiStarItem cells,
 * and passes taps on those cells to the listener given in the constructor. Each bind points the
 * row's inner list at this binder's single MultiTypeAdapter, so every row bound by one instance
 * shares that adapter and its items. onBindViewHolder refills stickerModelList with the row's
 * data. setDataNotify then finds an entry by equals, changes its lock and redraws the matching
 * adapter position. setDataList replaces stickerModelList without changing the adapter's items.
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
import com.telmetia.boomoji.photo.bean.InsStarItem;
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbDetailInfo;
import com.telmetia.boomoji.util.generalutils.LogUtil;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class PhotoReViewBinder extends ItemViewBinder<InsStarItem, PhotoReViewBinder.TextHolder> implements
        BemojiPhotoRecommendViewBinder.StickerClickListener {
    private BemojiPhotoRecommendViewBinder recommendViewBinder;
    /**
     * After a bind this list keeps the same order as the adapter's items, so a list index is also
     * an adapter position.
     */
    private List<PhotoDbDetailInfo> stickerModelList = new ArrayList<>();
    private photoClickListener stickerClickListener;
    private boolean isScrool = false;
    /**
     * Created once per binder and reused by every row that this binder binds.
     */
    private MultiTypeAdapter mMultiTypeAdapter;

    public PhotoReViewBinder(photoClickListener clickListener) {
        this.stickerClickListener = clickListener;
        mMultiTypeAdapter = new MultiTypeAdapter();
    }

    public void setDataList(List<PhotoDbDetailInfo> modelList) {
        stickerModelList.clear();
        stickerModelList.addAll(modelList);
        LogUtil.e("获取对应==stickerModelList=" + stickerModelList.size());
        isScrool = true;
    }

    /**
     * Needs stickerModelList to be filled first by a bind or by setDataList. An object that equals
     * no entry changes nothing. Example: a match at index 2 gets lock 6, and adapter position 2 is
     * redrawn with that entry as the payload.
     */
    public void setDataNotify(PhotoDbDetailInfo detailInfo) {
        int i = stickerModelList.indexOf(detailInfo);
        int fisTime = 6;
        if (i != -1 && i < stickerModelList.size()) {
            stickerModelList.get(i).setLock(fisTime);
            stickerModelList.set(i, stickerModelList.get(i));
            mMultiTypeAdapter.notifyItemChanged(i,stickerModelList.get(i));
        }
    }

    @NonNull
    @Override
    protected TextHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.view_ins_star_item, parent, false);
        return new TextHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull TextHolder holder, @NonNull InsStarItem photoRecommendItem) {
        // A horizontal layout manager is set on each bind, so the cells scroll sideways.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(BooMojiApplication.getAppContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.inviteRecycle.setLayoutManager(linearLayoutManager);
        holder.inviteRecycle.setAdapter(mMultiTypeAdapter);
        LogUtil.e("获取对应==数据长度00000=" + photoRecommendItem.mInsStarBean.size());
        // The cell binder calls back into this object, so cell taps reach onClickSmallPhoto below.
        recommendViewBinder = new BemojiPhotoRecommendViewBinder(this);
        mMultiTypeAdapter.register(BemojiStarItem.class, recommendViewBinder);
        Items items = new Items();
        // Replaces whatever the list already holds, so indexes found by setDataNotify match the
        // adapter positions.
        stickerModelList.clear();
        stickerModelList.addAll(photoRecommendItem.mInsStarBean);
        // Builds one BemojiStarItem per entry, in the same order as stickerModelList; an empty
        // source gives an empty strip.
        for (int index = 0; index < photoRecommendItem.mInsStarBean.size(); index++) {
            items.add(new BemojiStarItem(photoRecommendItem.mInsStarBean.get(index)));
        }
        mMultiTypeAdapter.setItems(items);
        // Redraws the whole strip, because the item list was replaced as a whole.
        mMultiTypeAdapter.notifyDataSetChanged();
        isScrool = false;
    }

    @Override
    public void onClickSmallPhoto(BemojiStarItem bemojiStarItem) {
        // With a null listener, taps do nothing.
        if (stickerClickListener != null) {
            stickerClickListener.onClickSmallPhoto(bemojiStarItem);
        }
    }


    public interface photoClickListener {
        void onClickSmallPhoto(BemojiStarItem bemojiStarItem);
    }


    /**
     * Holds the row's horizontal list; ButterKnife fills inviteRecycle in the constructor.
     */
    static class TextHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ins_star_recycle)
        RecyclerView inviteRecycle;


        TextHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
