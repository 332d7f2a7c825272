/*
 * Binds an Ins09StarItem to a row that holds a horizontal RecyclerView strip, with one
 * BemojiStarItem cell for each PhotoDbDetailInfo in the item's mInsStarBean. Every row uses the
 * same MultiTypeAdapter, which this binder owns. stickerModelList keeps the strip's order, so
 * setDataNotify can turn an info object into an adapter position. A tap on a cell returns through
 * onClickSmallPhoto, since this class is the click listener of the BemojiPhotoRecommendViewBinder.
 * That method passes the tap to the photoClickListener given to the constructor. The adapter and
 * the list are fields, so the item bound most recently decides what they contain.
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
import com.telmetia.boomoji.photo.bean.Ins09StarItem;
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbDetailInfo;
import com.telmetia.boomoji.util.generalutils.LogUtil;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class Photo09ReViewBinder extends ItemViewBinder<Ins09StarItem, Photo09ReViewBinder.TextHolder> implements BemojiPhotoRecommendViewBinder.StickerClickListener {

    private BemojiPhotoRecommendViewBinder recommendViewBinder;
    /**
     * Has the same order as the strip's items after onBindViewHolder, so an index found here is
     * also an adapter position.
     */
    private List<PhotoDbDetailInfo> stickerModelList = new ArrayList<>();
    private boolean isScrool = false;
    /**
     * One adapter for each binder, set on the RecyclerView of every row it binds; setDataNotify
     * notifies it directly.
     */
    private MultiTypeAdapter mMultiTypeAdapter = new MultiTypeAdapter();
    private photoClickListener stickerClickListener;

    public Photo09ReViewBinder(photoClickListener listener) {
        this.stickerClickListener = listener;
    }


    /**
     * Replaces the list contents with the elements of list; the next onBindViewHolder replaces
     * them again with the bound item's data.
     */
    public void setDataList(List<PhotoDbDetailInfo> list) {
        stickerModelList.clear();
        stickerModelList.addAll(list);
        LogUtil.e("获取对应==stickerModelList=" + stickerModelList.size());
        isScrool = true;
    }

    /**
     * Finds stickerInfo by equals, sets its lock value to 6 and redraws only that position,
     * passing the info as the payload; an info that is not in the list changes nothing. For
     * example, an info that is third in the list redraws position 2.
     */
    public void setDataNotify(PhotoDbDetailInfo stickerInfo) {
        int index = stickerModelList.indexOf(stickerInfo);
        if (index != -1 && index < stickerModelList.size()) {
            stickerModelList.get(index).setLock(6);
            stickerModelList.set(index, stickerModelList.get(index));
            mMultiTypeAdapter.notifyItemChanged(index, stickerModelList.get(index));
        }

    }

    @NonNull
    @Override
    protected Photo09ReViewBinder.TextHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row itself; parent only supplies the
        // layout params.
        View view = inflater.inflate(R.layout.view_ins_star_item, parent, false);
        return new Photo09ReViewBinder.TextHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull Photo09ReViewBinder.TextHolder holder, @NonNull Ins09StarItem item) {
        LinearLayoutManager linearManager = new LinearLayoutManager(BooMojiApplication.getAppContext());
        linearManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.inviteRecycle.setLayoutManager(linearManager);
        holder.inviteRecycle.setAdapter(mMultiTypeAdapter);
        LogUtil.e("获取对应==数据长度00000=" + item.mInsStarBean.size());
        // On every bind, a new recommend binder is created with this class as its click listener
        // and registered for BemojiStarItem before setItems, so the adapter can display those
        // items.
        recommendViewBinder = new BemojiPhotoRecommendViewBinder(this);
        mMultiTypeAdapter.register(BemojiStarItem.class, recommendViewBinder);
        Items items = new Items();
        // Replaces earlier data, so setDataNotify indices match the strip's positions.
        stickerModelList.clear();
        stickerModelList.addAll(item.mInsStarBean);
        // Example: an item with three infos gives BemojiStarItem entries at positions 0 to 2,
        // matching stickerModelList.
        for (int i = 0; i < item.mInsStarBean.size(); i++) {
            items.add(new BemojiStarItem(item.mInsStarBean.get(i)));
        }
        mMultiTypeAdapter.setItems(items);
        // The whole strip is redrawn, because every item was replaced.
        mMultiTypeAdapter.notifyDataSetChanged();
        isScrool = false;
    }

    /**
     * Called by the recommend binder for a tapped cell; it is forwarded unchanged, or dropped if
     * no listener was given.
     */
    @Override
    public void onClickSmallPhoto(BemojiStarItem sticker) {
        if (stickerClickListener != null) {
            stickerClickListener.onClickSmallPhoto(sticker);
        }
    }
/**
 * Row holder; inviteRecycle is the horizontal strip, filled in by its binding class during
 * construction.
 */
static class TextHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.ins_star_recycle)
    RecyclerView inviteRecycle;

    TextHolder(@NonNull View itemView) {
        super(itemView);
        // Must run in the constructor so inviteRecycle is set before onBindViewHolder uses it.
        ButterKnife.bind(this, itemView);
    }
}

    /**
     * Receives taps on strip cells; the instance is supplied through the constructor.
     */
    public interface photoClickListener {
        void onClickSmallPhoto(BemojiStarItem sticker);
    }
}
