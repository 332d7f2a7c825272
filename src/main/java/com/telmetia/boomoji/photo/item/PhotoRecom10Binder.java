/*
 * Shows one row as a horizontal strip of star entries and passes on taps on them. Binding wraps
 * each entry of the row's mInsStarBean in a BemojiStarItem and loads them into the one
 * MultiTypeAdapter this binder owns, which becomes the inner RecyclerView's adapter. Taps come
 * back from PhotoRecommendViewBinder through onClickPhoto and go to the listener given at
 * construction. setDataNotify maps an entry's index in stickerModelList to an adapter position, so
 * it relies on a bind having filled both in the same order.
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
import com.telmetia.boomoji.photo.itemInfo.PhotoRecommend10Item;
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbDetailInfo;
import com.telmetia.boomoji.util.generalutils.LogUtil;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * bemoji star item
 */
public class PhotoRecom10Binder extends ItemViewBinder<PhotoRecommend10Item, PhotoRecom10Binder.TextHolder> implements PhotoRecommendViewBinder.StickerClickListener {

    /**
     * Searched by setDataNotify. setDataList replaces its contents, and every bind replaces them
     * with the bound row's entries.
     */
    private List<PhotoDbDetailInfo> stickerModelList = new ArrayList<>();
    /**
     * Receives forwarded taps; may be null, in which case onClickPhoto drops them.
     */
    private PhotoRecom10Binder.photoClickListener stickerClickListener;
    /**
     * Created once in the constructor and shared by every holder this binder binds, so the items
     * set by the latest bind are what each such strip shows.
     */
    private MultiTypeAdapter mMultiTypeAdapter;
    private boolean isScrool = false;

    public PhotoRecom10Binder(PhotoRecom10Binder.photoClickListener stickerListener) {
        this.stickerClickListener = stickerListener;
        mMultiTypeAdapter = new MultiTypeAdapter();
    }

    /**
     * Leaves the adapter as it is, so after this call list indexes need not match strip positions.
     */
    public void setDataList(List<PhotoDbDetailInfo> stickerList) {
        stickerModelList.clear();
        stickerModelList.addAll(stickerList);
        LogUtil.e("获取对应==stickerModelList=" + stickerModelList.size());
        isScrool = true;
    }

    @NonNull
    @Override
    protected TextHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.view_ins_star_item, parent, false);
        return new TextHolder(view);
    }

    /**
     * Matches by List.indexOf, so by equals; -1 changes nothing. A hit calls setLock(6) on the
     * stored element and refreshes only that position, with the element as payload.
     */
    public void setDataNotify(PhotoDbDetailInfo stickerModelBean) {
        int position = -1;
        position = stickerModelList.indexOf(stickerModelBean);
        if (position != -1 && position < stickerModelList.size()) {
            stickerModelList.get(position).setLock(6);
            stickerModelList.set(position, stickerModelList.get(position));
            mMultiTypeAdapter.notifyItemChanged(position, stickerModelList.get(position));
        }
    }

    @Override
    protected void onBindViewHolder(@NonNull PhotoRecom10Binder.TextHolder holder, @NonNull PhotoRecommend10Item item) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(BooMojiApplication.getAppContext());
        linearLayoutManager.setOrientation(linearLayoutManager.HORIZONTAL);
        holder.inviteRecycle.setLayoutManager(linearLayoutManager);
        holder.inviteRecycle.setAdapter(mMultiTypeAdapter);
        LogUtil.e("获取对应==数据长度=111111" + item.mInsStarBean.size());
        mMultiTypeAdapter.register(BemojiStarItem.class, new PhotoRecommendViewBinder(this));
        Items items = new Items();
        // Index i here and adapter position i both come from entry i of mInsStarBean; three
        // entries give positions 0 to 2.
        stickerModelList.clear();
        stickerModelList.addAll(item.mInsStarBean);
        for (int i = 0; i < item.mInsStarBean.size(); i++) {
            items.add(new BemojiStarItem(item.mInsStarBean.get(i)));
        }
        LogUtil.e("获取对应==数据长度=items" + items.size());
        mMultiTypeAdapter.setItems(items);
        mMultiTypeAdapter.notifyDataSetChanged();
        isScrool = false;

    }

    /**
     * Called by the PhotoRecommendViewBinder registered in onBindViewHolder, which holds this
     * binder as its listener.
     */
    @Override
    public void onClickPhoto(BemojiStarItem model) {
        if (stickerClickListener != null)
            stickerClickListener.onClickPhotoCreat(model);
    }


    public interface photoClickListener {
        void onClickPhotoCreat(BemojiStarItem item);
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
