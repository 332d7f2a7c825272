/*
 * Shows one recommendation row as a horizontal strip of photo cells inside a nested RecyclerView.
 * Each bind copies the row's entries into stickerModelList and wraps them as BemojiStarItem cells
 * for the one MultiTypeAdapter this binder owns, keeping both lists in the same order.
 * setDataNotify uses that order to map an entry to an adapter position. Cell taps come back
 * through onClickPhoto and go on to the photoClickListener passed to the constructor.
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
import com.telmetia.boomoji.photo.itemInfo.PhotoRecommend31Item;
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbDetailInfo;
import com.telmetia.boomoji.util.generalutils.LogUtil;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class PhotoRecom31Binder  extends ItemViewBinder<PhotoRecommend31Item, PhotoRecom31Binder.TextHolder> implements PhotoRecommendViewBinder.StickerClickListener {
    static class TextHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.ins_star_recycle)
        RecyclerView inviteRecycle;


        TextHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Built once per binder and handed to every holder's strip, so whichever row binds last sets
     * the items all attached rows display.
     */
    private MultiTypeAdapter mMultiTypeAdapter;
    private List<PhotoDbDetailInfo> stickerModelList = new ArrayList<>();
    private boolean isScrool = false;
    private photoClickListener stickerClickListener;
    public interface photoClickListener {
        void onClickPhotoCreat(BemojiStarItem item);
    }


    public PhotoRecom31Binder(photoClickListener clickListener) {
        stickerClickListener = clickListener;
        mMultiTypeAdapter = new MultiTypeAdapter();
    }

    /**
     * Swaps the stored entries only; nothing is sent to the adapter, and the next bind overwrites
     * them.
     */
    public void setDataList(List<PhotoDbDetailInfo> dataList) {
        stickerModelList.clear();
        stickerModelList.addAll(dataList);
        LogUtil.e("获取对应==stickerModelList=" + stickerModelList.size());
        isScrool = true;

    }

    @Override
    @NonNull
    protected TextHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot stays false because RecyclerView adds the row to parent on its own.
        View root = inflater.inflate(R.layout.view_ins_star_item, parent, false);
        return new TextHolder(root);
    }

    /**
     * Example: entries A, B, C with info equal to C gives indexOf 2, so C gets setLock(6) and
     * adapter position 2 is refreshed with C as payload; info absent gives -1 and no change.
     */
    public void setDataNotify(PhotoDbDetailInfo info) {
        int aa = stickerModelList.indexOf(info);
        if (aa != -1 && aa < stickerModelList.size()) {
            stickerModelList.get(aa).setLock(6);
            stickerModelList.set(aa, stickerModelList.get(aa));
            mMultiTypeAdapter.notifyItemChanged(aa, stickerModelList.get(aa));
        }
    }

    @Override
    protected void onBindViewHolder(@NonNull TextHolder holder, @NonNull PhotoRecommend31Item content) {

        LinearLayoutManager layoutManager = new LinearLayoutManager(BooMojiApplication.getAppContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);

        holder.inviteRecycle.setLayoutManager(layoutManager);
        holder.inviteRecycle.setAdapter(mMultiTypeAdapter);
        LogUtil.e("获取对应==数据长度=111111" + content.mInsStarBean.size());

        // Registered with this binder as listener, so each cell tap reaches onClickPhoto below.
        mMultiTypeAdapter.register(BemojiStarItem.class, new PhotoRecommendViewBinder(this));
        Items items = new Items();

        // Replaces entries from setDataList and earlier binds, so indexes match the adapter items.
        stickerModelList.clear();
        stickerModelList.addAll(content.mInsStarBean);


        // Item j wraps entry j, matching the order setDataNotify expects; no entries means an
        // empty strip.
        for (int j = 0; j < content.mInsStarBean.size(); j++) {
            items.add(new BemojiStarItem(content.mInsStarBean.get(j)));

        }
        LogUtil.e("获取对应==数据长度=items" + items.size());
        mMultiTypeAdapter.setItems((items));
        mMultiTypeAdapter.notifyDataSetChanged();

        isScrool = false;
    }

    @Override
    public void onClickPhoto(BemojiStarItem bemojiStarItem) {
        // A null listener makes the tap a no-op.
        if (stickerClickListener != null) {
            stickerClickListener.onClickPhotoCreat(bemojiStarItem);
        }
    }


}
