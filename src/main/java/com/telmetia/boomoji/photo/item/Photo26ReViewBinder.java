/*
 * Presents an Ins26StarItem as a row containing a horizontal RecyclerView of photo thumbnails.
 * onBindViewHolder copies mInsStarBean into stickerModelList, wraps each entry as a BemojiStarItem
 * and sets them on mMultiTypeAdapter. Taps flow from BemojiPhotoRecommendViewBinder into
 * onClickSmallPhoto and on to the photoClickListener given to the constructor. setDataNotify
 * redraws the adapter position equal to an entry's index in stickerModelList. This works because
 * the list and the items are filled in the same order.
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
import com.telmetia.boomoji.photo.bean.Ins26StarItem;
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbDetailInfo;
import com.telmetia.boomoji.util.generalutils.LogUtil;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class Photo26ReViewBinder extends ItemViewBinder<Ins26StarItem, Photo26ReViewBinder.TextHolder> implements BemojiPhotoRecommendViewBinder.StickerClickListener {
    private BemojiPhotoRecommendViewBinder recommendViewBinder;
    private photoClickListener stickerClickListener;
    /**
     * Its order comes from the last setDataList or onBindViewHolder call. setDataNotify takes
     * indexes here as adapter positions.
     */
    private List<PhotoDbDetailInfo> stickerModelList = new ArrayList<>();
    private boolean isScrool = false;
    /**
     * This one adapter serves every row the binder binds, so each bind changes the thumbnails
     * shown in all of those rows.
     */
    private MultiTypeAdapter mMultiTypeAdapter;

    /**
     * A null listener is accepted; onClickSmallPhoto then drops taps.
     */
    public Photo26ReViewBinder(photoClickListener stickerClickListener) {
        mMultiTypeAdapter = new MultiTypeAdapter();
        this.stickerClickListener = stickerClickListener;
    }

    /**
     * The elements are copied rather than the list kept. No redraw happens here, and the next
     * onBindViewHolder replaces the content.
     */
    public void setDataList(List<PhotoDbDetailInfo> stickerModelList) {
        this.stickerModelList.clear();
        this.stickerModelList.addAll(stickerModelList);

        LogUtil.e("获取对应==stickerModelList="+this.stickerModelList.size());

        isScrool = true;
    }


    public void setDataNotify(PhotoDbDetailInfo stickerModel) {
        // Matched with equals. Example: five entries, the argument equal to the last, so index is
        // 4. Its lock is set to 6 and position 4 is redrawn with the entry as payload. Not found
        // means -1, and nothing is done.
        int index = stickerModelList.indexOf(stickerModel);
        if (index != -1 && index < stickerModelList.size()) {
            stickerModelList.get(index).setLock(6);
            stickerModelList.set(index, stickerModelList.get(index));
            mMultiTypeAdapter.notifyItemChanged(index, stickerModelList.get(index));
        }
    }

    @Override
    @NonNull
    protected TextHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false since the RecyclerView adds the row itself.
        View root = inflater.inflate(R.layout.view_ins_star_item, parent, false);
        return new TextHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull TextHolder holder, @NonNull Ins26StarItem item) {
        // A layout manager belongs to only one RecyclerView, so every bind builds a fresh one.
        LinearLayoutManager llm = new LinearLayoutManager(BooMojiApplication.getAppContext());
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.inviteRecycle.setLayoutManager(llm);
        holder.inviteRecycle.setAdapter(mMultiTypeAdapter);
        // A null mInsStarBean throws at this point, before the lists are changed.
        LogUtil.e("获取对应==数据长度00000="+item.mInsStarBean.size());
        // This object is passed as the listener so that thumbnail taps reach onClickSmallPhoto.
        recommendViewBinder = new BemojiPhotoRecommendViewBinder(this);
        mMultiTypeAdapter.register(BemojiStarItem.class, recommendViewBinder);
        Items items = new Items();
        // Clearing before addAll keeps the indexes aligned with the items built next, which
        // setDataNotify needs.
        stickerModelList.clear();
        stickerModelList.addAll(item.mInsStarBean);

        // For an empty mInsStarBean, no items are added and the strip is empty.
        for (int i = 0; i < item.mInsStarBean.size(); i++) {
            items.add(new BemojiStarItem(item.mInsStarBean.get(i)));
        }

        mMultiTypeAdapter.setItems(items);
        // setItems alone redraws nothing. This call rebinds all RecyclerViews that use the
        // adapter.
        mMultiTypeAdapter.notifyDataSetChanged();
        isScrool = false;
    }

    /**
     * The recommend binder calls this when a thumbnail is tapped.
     */
    @Override
    public void onClickSmallPhoto(BemojiStarItem item) {
        if (stickerClickListener != null) {
            stickerClickListener.onClickSmallPhoto(item);
        }
    }

    /**
     * ButterKnife.bind fills inviteRecycle from the row view before onBindViewHolder needs it.
     */
    static class TextHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ins_star_recycle)
        RecyclerView inviteRecycle;
        TextHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }


    /**
     * Receives the thumbnail tapped in any row that this binder shows.
     */
    public interface photoClickListener {
        void onClickSmallPhoto(BemojiStarItem item);

    }
}
