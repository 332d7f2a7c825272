/*
 * Shows one Ins34StarItem as a horizontal strip. Each bind fills a nested RecyclerView with one
 * BemojiStarItem per entry of the item's mInsStarBean, through a single MultiTypeAdapter owned by
 * this binder. Those entries are also copied into stickerModelList in the same order, which lets
 * setDataNotify map a PhotoDbDetailInfo to an adapter position and redraw only that cell. Taps
 * from the nested BemojiPhotoRecommendViewBinder come back through onClickSmallPhoto and go on to
 * the listener given to the constructor.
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
import com.telmetia.boomoji.photo.bean.Ins34StarItem;
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbDetailInfo;
import com.telmetia.boomoji.util.generalutils.LogUtil;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class Photo34ReViewBinder extends ItemViewBinder<Ins34StarItem, Photo34ReViewBinder.TextHolder> implements BemojiPhotoRecommendViewBinder.StickerClickListener {


    private BemojiPhotoRecommendViewBinder recommendViewBinder;
    private List<PhotoDbDetailInfo> stickerModelList = new ArrayList<>();
    private boolean isScrool = false;
    /**
     * Shared by every holder this binder binds; each bind replaces its items.
     */
    private MultiTypeAdapter mMultiTypeAdapter = new MultiTypeAdapter();

    private photoClickListener stickerClickListener;

    //点击事件
    public interface photoClickListener {
        void onClickSmallPhoto(BemojiStarItem item);
    }

    public Photo34ReViewBinder(photoClickListener stickerClickListener) {
        this.stickerClickListener = stickerClickListener;
    }

    /**
     * Replaces the list that setDataNotify searches but leaves the adapter alone, so the cells
     * shown do not change; the next bind overwrites this list again.
     */
    public void setDataList(List<PhotoDbDetailInfo> listData) {
        stickerModelList.clear();
        stickerModelList.addAll(listData);
        LogUtil.e("获取对应==stickerModelList=" + stickerModelList.size());
        isScrool = true;

    }

    public void setDataNotify(PhotoDbDetailInfo photoDbDetailInfo) {
        // indexOf matches by equals, and -1 means no match, in which case nothing happens.
        // Example: with three entries and a match at 1, that entry's lock becomes 6 and only
        // adapter position 1 is redrawn, with the entry passed as the payload.
        int index = stickerModelList.indexOf(photoDbDetailInfo);

        if (index != -1 && index < stickerModelList.size()) {
            stickerModelList.get(index).setLock(6);
            stickerModelList.set(index, stickerModelList.get(index));
            mMultiTypeAdapter.notifyItemChanged(index, stickerModelList.get(index));
        }
    }


    @NonNull
    @Override
    protected TextHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.view_ins_star_item, parent, false);
        return new TextHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull final TextHolder holder, @NonNull final Ins34StarItem item) {

        // A new horizontal layout manager, built on the application context, is set on every bind.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(BooMojiApplication.getAppContext());

        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        holder.inviteRecycle.setLayoutManager(layoutManager);

        holder.inviteRecycle.setAdapter(mMultiTypeAdapter);

        LogUtil.e("获取对应==数据长度00000=" + item.mInsStarBean.size());

        // The nested binder gets this binder as its click listener, which is how taps reach
        // onClickSmallPhoto.
        recommendViewBinder = new BemojiPhotoRecommendViewBinder(this);

        mMultiTypeAdapter.register(BemojiStarItem.class, recommendViewBinder);

        Items items = new Items();

        // Filled in the same order as items below, so index i here is adapter position i.
        stickerModelList.clear();
        stickerModelList.addAll(item.mInsStarBean);

        for (int i = 0; i < item.mInsStarBean.size(); i++) {

            items.add(new BemojiStarItem(item.mInsStarBean.get(i)));
        }

        mMultiTypeAdapter.setItems(items);

        // Redraws every nested position with the new items; an empty mInsStarBean leaves the strip
        // empty.
        mMultiTypeAdapter.notifyDataSetChanged();

        isScrool = false;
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
     * 点击事件区域
     */
    @Override
    public void onClickSmallPhoto(BemojiStarItem item) {

        // With a null listener the tap is dropped.
        if (stickerClickListener != null)
            stickerClickListener.onClickSmallPhoto(item);
    }

}
