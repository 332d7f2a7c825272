/*
 * Binds one outer PhotoRecommend18Item to a row that holds a horizontal nested RecyclerView of
 * star items. Binding copies the item's mInsStarBean into stickerModelList and wraps each element
 * in a BemojiStarItem for the single MultiTypeAdapter made in the constructor, so list index i
 * matches adapter position i. setDataNotify later finds an entry by equality, updates it and
 * refreshes that position. Clicks from the inner PhotoRecommendViewBinder come back through
 * onClickPhoto and go on to the listener given to the constructor.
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
import com.telmetia.boomoji.photo.itemInfo.PhotoRecommend18Item;
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbDetailInfo;
import com.telmetia.boomoji.util.generalutils.LogUtil;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class PhotoRecom18Binder extends
        ItemViewBinder<PhotoRecommend18Item, PhotoRecom18Binder.TextHolder>  implements PhotoRecommendViewBinder.StickerClickListener{

    /**
     * Created once and set on every holder this binder binds, so each of them shows the items of
     * the most recent bind.
     */
    private MultiTypeAdapter mMultiTypeAdapter;
    private photoClickListener stickerClickListener;

    /**
     * After a bind this holds the same entries, in the same order, as the adapter's items, which
     * lets setDataNotify use a list index as an adapter position.
     */
    private List<PhotoDbDetailInfo> stickerModelList = new ArrayList<>();
    private boolean isScrool = false;

    public PhotoRecom18Binder(photoClickListener stickerClickListener) {
        this.stickerClickListener = stickerClickListener;
        mMultiTypeAdapter = new MultiTypeAdapter();
    }

    /**
     * The list must be non-null. It replaces earlier contents, including entries stored by
     * onBindViewHolder.
     */
    public void setDataList(List<PhotoDbDetailInfo> list){
        stickerModelList.clear();

        stickerModelList.addAll(list);
        LogUtil.e("获取对应=="+"stickerModelList="+stickerModelList.size());

        isScrool = true;
    }

    @NonNull
    @Override
    protected TextHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.view_ins_star_item, parent, false);
        return new TextHolder(root);
    }

    public void setDataNotify(PhotoDbDetailInfo photoDbDetailInfo){
        // indexOf compares with equals and returns the first match, so with duplicates only the
        // earliest copy changes; for [a, b, c] and an argument equal to b the index is 1.
        int scrollPosition = stickerModelList.indexOf(photoDbDetailInfo);
        if (scrollPosition == -1){
            return;
        }
        if (scrollPosition < stickerModelList.size()){
            stickerModelList.get(scrollPosition).setLock(6);
            stickerModelList.set(scrollPosition,stickerModelList.get(scrollPosition));
            // The entry is passed as a payload, so in that example only adapter position 1 is
            // refreshed rather than the whole nested list.
            mMultiTypeAdapter.notifyItemChanged(scrollPosition,stickerModelList.get(scrollPosition));
        }
    }

    @Override
    protected void onBindViewHolder(@NonNull TextHolder holder,@NonNull PhotoRecommend18Item item) {
        // A fresh LayoutManager on each bind, since one instance can be attached to only one
        // RecyclerView.
        LinearLayoutManager layoutManager = new LinearLayoutManager(BooMojiApplication.getAppContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.inviteRecycle.setLayoutManager(layoutManager);
        holder.inviteRecycle.setAdapter(mMultiTypeAdapter);

        LogUtil.e("获取对应=="+"数据长度="+"111111"+item.mInsStarBean.size());

        mMultiTypeAdapter.register(BemojiStarItem.class, new PhotoRecommendViewBinder(this));

        Items items = new Items();
        // Replaces whatever setDataList and earlier binds stored, so indices match the adapter items.
        stickerModelList.clear();
        stickerModelList.addAll(item.mInsStarBean);
        // One BemojiStarItem per entry, in list order, keeping adapter positions aligned with
        // stickerModelList.
        for (int i = 0; i < item.mInsStarBean.size(); i++) {
            items.add(new BemojiStarItem(item.mInsStarBean.get(i)));
        }
        LogUtil.e("获取对应=="+"数据长度="+"items"+items.size());
        mMultiTypeAdapter.setItems(items);
        mMultiTypeAdapter.notifyDataSetChanged();

        isScrool = false;
    }



    static class TextHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ins_star_recycle)
        RecyclerView inviteRecycle;
        TextHolder(@NonNull View root) {
            super(root);
            ButterKnife.bind(this, root);
        }
    }

    @Override
    public void onClickPhoto(BemojiStarItem star) {
        if (stickerClickListener != null){
            stickerClickListener.onClickPhotoCreat(star);
        }
    }

    public interface photoClickListener {
        void onClickPhotoCreat(BemojiStarItem star);
    }

}
