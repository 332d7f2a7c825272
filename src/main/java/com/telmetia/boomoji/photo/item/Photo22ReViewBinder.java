/*
 * Shows an Ins22StarItem as a row holding a horizontal RecyclerView, and every row this binder
 * binds shares its one MultiTypeAdapter. Each bind fills that adapter with the item's
 * PhotoDbDetailInfo entries, each wrapped as a BemojiStarItem. It also copies the same entries, in
 * the same order, into stickerModelList, so setDataNotify can turn a list index into an adapter
 * position. Taps from the inner BemojiPhotoRecommendViewBinder come back through onClickSmallPhoto
 * and go on to the listener given at construction.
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
import com.telmetia.boomoji.photo.bean.Ins22StarItem;
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbDetailInfo;
import com.telmetia.boomoji.util.generalutils.LogUtil;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class Photo22ReViewBinder extends ItemViewBinder<Ins22StarItem, Photo22ReViewBinder.TextHolder> implements BemojiPhotoRecommendViewBinder.StickerClickListener {
    /**
     * May be null; onClickSmallPhoto then ignores taps.
     */
    private photoClickListener stickerClickListener;
    private BemojiPhotoRecommendViewBinder recommendViewBinder;
    private List<PhotoDbDetailInfo> stickerModelList = new ArrayList();
    private boolean isScrool = false;
    private MultiTypeAdapter mMultiTypeAdapter = new MultiTypeAdapter();

    /**
     * Replaces stickerModelList only; the adapter's items stay as the last bind left them.
     */
    public void setDataList(List<PhotoDbDetailInfo> list) {
        stickerModelList.clear();
        stickerModelList.addAll(list);
        LogUtil.e("获取对应==stickerModelList=" + stickerModelList.size());
        isScrool = true;
    }

    public void setDataNotify(PhotoDbDetailInfo modelItem) {
        // indexOf matches by equals and returns the first match; -1 means the entry is not in the
        // list, and nothing changes.
        int positions = stickerModelList.indexOf(modelItem);//拿到下标
        if (positions != -1 && positions < stickerModelList.size()) {
            stickerModelList.get(positions).setLock(6);
            stickerModelList.set(positions, stickerModelList.get(positions));
            // Asks for a rebind of one position with the entry as payload; for example, index 2 in
            // the list refreshes adapter position 2.
            mMultiTypeAdapter.notifyItemChanged(positions, stickerModelList.get(positions));
        }
    }

    public Photo22ReViewBinder(photoClickListener stickerClickListener) {
        this.stickerClickListener = stickerClickListener;
    }

    public interface photoClickListener {
        void onClickSmallPhoto(BemojiStarItem item);
    }

    @NonNull
    @Override
    protected TextHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.view_ins_star_item, parent, false);
        return new TextHolder(root);
    }


    @Override
    protected void onBindViewHolder(@NonNull TextHolder holder, @NonNull Ins22StarItem item) {
        // The horizontal layout manager and the shared adapter are attached on each bind, so any
        // holder, new or recycled, shows this item's strip.
        LinearLayoutManager layoutManager = new LinearLayoutManager(BooMojiApplication.getAppContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.inviteRecycle.setLayoutManager(layoutManager);
        holder.inviteRecycle.setAdapter(mMultiTypeAdapter);
        LogUtil.e("获取对应==数据长度00000=" + item.mInsStarBean.size());
        recommendViewBinder = new BemojiPhotoRecommendViewBinder(this);
        mMultiTypeAdapter.register(BemojiStarItem.class, recommendViewBinder);
        Items mitems = new Items();
        // Both lists end with one entry per element of item.mInsStarBean, in the same order; for 3
        // entries, adapter positions 0 to 2 match stickerModelList indexes 0 to 2.
        stickerModelList.clear();
        stickerModelList.addAll(item.mInsStarBean);
        for (int i = 0; i < item.mInsStarBean.size(); i++) {
            mitems.add(new BemojiStarItem(item.mInsStarBean.get(i)));
        }
        mMultiTypeAdapter.setItems(mitems);
        mMultiTypeAdapter.notifyDataSetChanged();
        isScrool = false;
    }

    @Override
    public void onClickSmallPhoto(BemojiStarItem item) {
        if (stickerClickListener != null)
            stickerClickListener.onClickSmallPhoto(item);

    }

    /**
     * ButterKnife fills inviteRecycle through TextHolder_ViewBinding when the holder is built.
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
