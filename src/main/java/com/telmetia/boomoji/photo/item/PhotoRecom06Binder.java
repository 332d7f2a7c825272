/*
 * Displays a PhotoRecommend06Item as a row that holds a horizontally scrolling list of
 * BemojiStarItem cells, and passes cell taps to the listener supplied in the constructor. Every
 * row bound by one instance is given the same MultiTypeAdapter, so they show the same items. On
 * each bind, stickerModelList is refilled from the item in adapter order. setDataNotify relies on
 * that to turn a found entry into the adapter position it redraws. setDataList only replaces
 * stickerModelList.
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
import com.telmetia.boomoji.photo.itemInfo.PhotoRecommend06Item;
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbDetailInfo;
import com.telmetia.boomoji.util.generalutils.LogUtil;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class PhotoRecom06Binder extends ItemViewBinder<PhotoRecommend06Item,PhotoRecom06Binder.TextHolder> implements PhotoRecommendViewBinder.StickerClickListener {
    /**
     * After a bind its indexes equal adapter positions, which setDataNotify relies on.
     */
    private List<PhotoDbDetailInfo> stickerModelList=new ArrayList<>();
    private photoClickListener  stickerClickListener;
    private boolean isScrool=false;
    /**
     * Created once in the constructor and shared by every row this binder binds.
     */
    private MultiTypeAdapter mMultiTypeAdapter;

    public PhotoRecom06Binder (photoClickListener clickListener){
        this.stickerClickListener=clickListener;
        mMultiTypeAdapter=new MultiTypeAdapter();
    }

    public void setDataList(List<PhotoDbDetailInfo> modelList){
        stickerModelList.clear();
        stickerModelList.addAll(modelList);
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
     * 刷新对应的item数据的状态
     * @param detailInfo
     */
    public void setDataNotify(PhotoDbDetailInfo detailInfo){
        int i = stickerModelList.indexOf(detailInfo);
        if (i != -1&&i<stickerModelList.size()){
            stickerModelList.get(i).setLock(6);
            stickerModelList.set(i,stickerModelList.get(i));
            mMultiTypeAdapter.notifyItemChanged(i,stickerModelList.get(i));
        }
    }



    @Override
    protected void onBindViewHolder(@NonNull TextHolder holder, @NonNull PhotoRecommend06Item photoRecommendItem) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(BooMojiApplication.getAppContext());
        // Horizontal orientation lays the cells out in a sideways row.
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        holder.inviteRecycle.setLayoutManager(linearLayoutManager);
        holder.inviteRecycle.setAdapter(mMultiTypeAdapter);

        LogUtil.e("获取对应=="+"数据长度="+"111111"+photoRecommendItem.mInsStarBean.size());

        // PhotoRecommendViewBinder draws each cell and calls onClickPhoto on this object when one
        // is tapped.
        mMultiTypeAdapter.register(BemojiStarItem.class, new  PhotoRecommendViewBinder(PhotoRecom06Binder.this));
        Items items = new Items();

        // Replaces existing entries, so indexes found by setDataNotify match adapter positions.
        stickerModelList.clear();
        stickerModelList.addAll(photoRecommendItem.mInsStarBean);

        // Creates one cell per entry in the same order as stickerModelList, for example five
        // entries give positions 0 to 4.
        for (int i = 0; i < photoRecommendItem.mInsStarBean.size(); i++) {
            items.add(new BemojiStarItem(photoRecommendItem.mInsStarBean.get(i)));
        }

        LogUtil.e("获取对应=="+"数据长度="+"items"+items.size());

        mMultiTypeAdapter.setItems(items);
        // Whole-list refresh, since the items were just replaced.
        mMultiTypeAdapter.notifyDataSetChanged();
        isScrool=false;
    }

    @Override
    public void onClickPhoto(BemojiStarItem stickerModel) {
        // With no listener set, taps are dropped.
        if (stickerClickListener!=null){
            stickerClickListener.onClickPhotoCreat(stickerModel);
        }
    }


    public interface  photoClickListener{
        void onClickPhotoCreat(BemojiStarItem stickerModel);
    }

    /**
     * Holds the row view; ButterKnife sets inviteRecycle when the holder is constructed.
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
