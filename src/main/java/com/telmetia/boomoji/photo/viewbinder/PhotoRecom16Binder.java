/*
 * Shows a PhotoRecommend16Item as a horizontal row of BemojiStarItem cells inside the
 * view_ins_star_item layout. onCreateViewHolder inflates that layout, and TextHolder binds its
 * inner RecyclerView. onBindViewHolder attaches the binder's single MultiTypeAdapter to that
 * RecyclerView, copies item.mInsStarBean into stickerModelList and wraps each entry as a
 * BemojiStarItem cell. Cell clicks come back from PhotoRecommendViewBinder through onClickPhoto
 * and go on to the photoClickListener given to the constructor. setDataNotify finds an entry in
 * stickerModelList and refreshes the matching adapter position.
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
import com.telmetia.boomoji.photo.itemInfo.PhotoRecommend16Item;
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbDetailInfo;
import com.telmetia.boomoji.util.generalutils.LogUtil;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class PhotoRecom16Binder extends ItemViewBinder<PhotoRecommend16Item, PhotoRecom16Binder.TextHolder> implements PhotoRecommendViewBinder.StickerClickListener {

    /**
     * One adapter is shared by every holder this binder binds, and each bind resets its items.
     */
    private MultiTypeAdapter mMultiTypeAdapter;
    private photoClickListener stickerClickListener;
    /**
     * Holds the same entries in the same order as the adapter's items after a bind, so
     * setDataNotify can use an index here as an adapter position.
     */
    private List<PhotoDbDetailInfo> stickerModelList = new ArrayList<>();
    private boolean isScrool = false;
    public PhotoRecom16Binder(PhotoRecom16Binder.photoClickListener stickerClickListener) {
        this.stickerClickListener = stickerClickListener;
        mMultiTypeAdapter = new MultiTypeAdapter();

    }

    /**
     * Replaces the list contents. onBindViewHolder clears and refills the list from the bound
     * item, so these entries last only until the next bind.
     */
    public void setDataList(List<PhotoDbDetailInfo> list) {
        stickerModelList.clear();
        stickerModelList.addAll(list);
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
     * indexOf matches with PhotoDbDetailInfo's equals, and it gives -1 when nothing matches, which
     * leaves everything untouched. Example: an entry found at index 0 gets setLock(6), and adapter
     * position 0 is refreshed with that entry as the payload.
     */
    public void setDataNotify(PhotoDbDetailInfo saveEntity) {
        int index = stickerModelList.indexOf(saveEntity);
        if (index != -1 && index < stickerModelList.size()) {
            stickerModelList.get(index).setLock(6);
            stickerModelList.set(index, stickerModelList.get(index));
            mMultiTypeAdapter.notifyItemChanged(index, stickerModelList.get(index));
        }
    }

    @Override
    protected void onBindViewHolder(@NonNull final TextHolder holder, @NonNull PhotoRecommend16Item item) {

        // Each bind installs a fresh horizontal LinearLayoutManager built on the application
        // context.
        final LinearLayoutManager manager = new LinearLayoutManager(BooMojiApplication.getAppContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.inviteRecycle.setLayoutManager(manager);
        holder.inviteRecycle.setAdapter(mMultiTypeAdapter);
        LogUtil.e("获取对应==数据长度=111111" + item.mInsStarBean.size());
        // Passing this binder as the click listener routes cell taps to onClickPhoto.
        mMultiTypeAdapter.register(BemojiStarItem.class, new PhotoRecommendViewBinder(this));

        Items items = new Items();
        // Clearing first keeps the list and items the same length and order. Example: two entries
        // in mInsStarBean give items at positions 0 and 1, matching list indexes 0 and 1.
        stickerModelList.clear();
        stickerModelList.addAll(item.mInsStarBean);
        for (int i = 0; i < item.mInsStarBean.size(); i++) {
            items.add(new BemojiStarItem(item.mInsStarBean.get(i)));
        }
        LogUtil.e("获取对应==数据长度=items" + items.size());
        // setItems alone does not redraw, so notifyDataSetChanged makes the adapter rebind every
        // cell.
        mMultiTypeAdapter.setItems(items);
        mMultiTypeAdapter.notifyDataSetChanged();
        isScrool = false;
    }

    @Override
    public void onClickPhoto(BemojiStarItem item) {
        if (stickerClickListener != null) {
            stickerClickListener.onClickPhotoCreat(item);
        }
    }

    /**
     * ButterKnife.bind fills inviteRecycle from the inflated layout when the holder is built.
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
     * Receives the BemojiStarItem tapped in this row.
     */
    public interface photoClickListener {
        void onClickPhotoCreat(BemojiStarItem sticker);
    }
}
