/*
 * Renders one row of the outer multi-type list as a horizontal strip of photo entries and sends
 * taps on an entry to the listener handed to the constructor. Every bind fills the inner adapter
 * and stickerModelList from the row item in matching order, so a list index doubles as an adapter
 * position, which setDataNotify uses to update one cell. onClickPhoto passes each tap from the
 * entry binder onward.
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
import com.telmetia.boomoji.photo.itemInfo.PhotoRecommend44Item;
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbDetailInfo;
import com.telmetia.boomoji.util.generalutils.LogUtil;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class PhotoRecom44Binder extends ItemViewBinder<PhotoRecommend44Item, PhotoRecom44Binder.TextHolder>
        implements PhotoRecommendViewBinder.StickerClickListener {
    /**
     * Made once and set on the strip of every row this binder binds, so all those strips display
     * the items of the latest bind.
     */
    private MultiTypeAdapter mMultiTypeAdapter;
    /**
     * Entries in adapter order; setDataNotify finds an entry here to learn its position.
     */
    private List<PhotoDbDetailInfo> stickerModelList= new ArrayList<>();
    private boolean   isScrool = false;
    /**
     * Can be null, and then onClickPhoto does nothing.
     */
    private photoClickListener stickerClickListener;
    public PhotoRecom44Binder(photoClickListener stickerClickListener) {
        this.stickerClickListener =stickerClickListener;
        mMultiTypeAdapter = new MultiTypeAdapter();
    }

    /**
     * Swaps in a copy of the given entries; the next onBindViewHolder swaps them again for the row
     * item's entries.
     */
    public void setDataList(List<PhotoDbDetailInfo> dataList) {
        stickerModelList.clear();
        stickerModelList.addAll(dataList);
        LogUtil.e("获取对应=="+"stickerModelList="+stickerModelList.size());
        isScrool=true;
    }

    @NonNull
    @Override
    protected TextHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.view_ins_star_item, parent, false);
        return new TextHolder(root);
    }
    /**
     * Puts lock value 6 on a shown entry and rebinds that cell alone; indexOf compares with
     * equals, and a missing entry gives -1 and is skipped.
     */
    public void setDataNotify(PhotoDbDetailInfo photoDbDetailInfo){
        int index = stickerModelList.indexOf(photoDbDetailInfo);
        if (index==-1||index>=stickerModelList.size()){
            return;
        }
        stickerModelList.get(index).setLock(6);
        stickerModelList.set(index,stickerModelList.get(index));
        mMultiTypeAdapter.notifyItemChanged(index,stickerModelList.get(index));//局部刷新
    }
    @Override
    protected void onBindViewHolder(@NonNull TextHolder holder, @NonNull PhotoRecommend44Item item) {
        LinearLayoutManager layoutManager= new LinearLayoutManager(BooMojiApplication.getAppContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.inviteRecycle.setLayoutManager(layoutManager);
        holder.inviteRecycle.setAdapter(mMultiTypeAdapter);
        LogUtil.e("获取对应=="+"数据长度=111111"+item.mInsStarBean.size());
        mMultiTypeAdapter.register(BemojiStarItem.class,new PhotoRecommendViewBinder(this));
        Items items = new Items();
        // Replaces the lookup list so it mirrors the items shown by the shared adapter.
        stickerModelList.clear();
        stickerModelList.addAll(item.mInsStarBean);
        for (int z=0;z<item.mInsStarBean.size();z++){
            items.add(new BemojiStarItem(item.mInsStarBean.get(z)));
        }
        LogUtil.e("获取对应=="+"数据长度=items"+items.size());
        mMultiTypeAdapter.setItems(items);
        mMultiTypeAdapter.notifyDataSetChanged();//通知数据刷新

        isScrool = false;
    }

    @Override
    public void onClickPhoto(BemojiStarItem bemojiStarItem) {
        if (stickerClickListener != null) {
            stickerClickListener.onClickPhotoCreat(bemojiStarItem);
        }
    }

    public  interface  photoClickListener{
        void onClickPhotoCreat(BemojiStarItem item);

    }

    /**
     * Holds the row view inflated from view_ins_star_item; ButterKnife fills inviteRecycle from
     * its ins_star_recycle view.
     */
    static class TextHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ins_star_recycle)RecyclerView inviteRecycle;
        TextHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
