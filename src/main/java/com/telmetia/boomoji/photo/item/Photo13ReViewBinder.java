/*
 * Shows one Ins13StarItem as a horizontal strip of small photos inside an outer multi-type list.
 * Each bind turns the item's mInsStarBean entries into BemojiStarItem rows of one adapter, which
 * is shared by every holder this binder binds. It also copies the same entries into
 * stickerModelList, so a list index equals a row position. Small-photo clicks travel from
 * BemojiPhotoRecommendViewBinder through this binder to the photoClickListener, and setDataNotify
 * uses the copy to redraw a single row.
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
import com.telmetia.boomoji.photo.bean.Ins13StarItem;
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbDetailInfo;
import com.telmetia.boomoji.util.generalutils.LogUtil;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class Photo13ReViewBinder extends ItemViewBinder<Ins13StarItem, Photo13ReViewBinder.TextHolder> implements BemojiPhotoRecommendViewBinder.StickerClickListener {
    private BemojiPhotoRecommendViewBinder recommendViewBinder;
    /**
     * Holds the entries behind the adapter rows, in row order, so that setDataNotify can turn an
     * entry into a position.
     */
    private List<PhotoDbDetailInfo> stickerModelList = new ArrayList<>();
    private boolean isScrool = false;
    private MultiTypeAdapter mMultiTypeAdapter = new MultiTypeAdapter();

    private photoClickListener stickerClickListener;

    public Photo13ReViewBinder(photoClickListener stickerClickListener) {
        this.stickerClickListener = stickerClickListener;
    }

    /**
     * Replaces only the copied entries and leaves the adapter's rows untouched. Row positions
     * therefore match list indexes only while the new list keeps the order of the last bind.
     */
    public void setDataList(List<PhotoDbDetailInfo> stickerModelList) {
        this.stickerModelList.clear();
        this.stickerModelList.addAll(stickerModelList);
        LogUtil.e("获取对应==stickerModelList=" + this.stickerModelList.size());
        isScrool = true;
    }


    public void setDataNotify(PhotoDbDetailInfo stickerModel) {
        // Matching uses the element's equals, and an absent entry gives -1 and changes nothing.
        // With three entries and the second passed in, index is 1, so only row 1 is redrawn, with
        // the entry as the change payload.
        int index = stickerModelList.indexOf(stickerModel);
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
        TextHolder holder = new TextHolder(root);
        return holder;
    }

    @Override
    protected void onBindViewHolder(@NonNull TextHolder holder, @NonNull Ins13StarItem item) {
        // A new layout manager is made on every bind because a layout manager can be attached to
        // only one RecyclerView, and each holder has its own.
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(BooMojiApplication.getAppContext());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.inviteRecycle.setLayoutManager(mLinearLayoutManager);
        holder.inviteRecycle.setAdapter(mMultiTypeAdapter);

        LogUtil.e("获取对应==数据长度00000=" + item.mInsStarBean.size());
        // The inner binder gets this binder as its click listener, which is how onClickSmallPhoto
        // is reached.
        recommendViewBinder = new BemojiPhotoRecommendViewBinder(this);
        mMultiTypeAdapter.register(BemojiStarItem.class, recommendViewBinder);
        Items staritems = new Items();
        stickerModelList.clear();
        stickerModelList.addAll(item.mInsStarBean);
        for (int i = 0; i < item.mInsStarBean.size(); i++) {
            staritems.add(new BemojiStarItem(item.mInsStarBean.get(i)));
        }
        mMultiTypeAdapter.setItems(staritems);
        mMultiTypeAdapter.notifyDataSetChanged();
        isScrool = false;
    }

    @Override
    public void onClickSmallPhoto(BemojiStarItem item) {
        // With no listener the click is dropped.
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

    public interface photoClickListener {
        void onClickSmallPhoto(BemojiStarItem item);

    }
}
