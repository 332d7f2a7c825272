/*
 * Shows an InsThreeStarItem row as a horizontal strip of BemojiStarItem tiles in the binder's
 * single MultiTypeAdapter. The tiles are drawn by a BemojiPhotoRecommendViewBinder created with
 * this object as its listener. Taps arrive at onClickSmallPhoto, which passes them to the
 * photoClickListener from the constructor. stickerModelList keeps the bound models in adapter
 * order, so setDataNotify can turn a model into an adapter position and redraw just that tile.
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
import com.telmetia.boomoji.photo.bean.InsThreeStarItem;
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbDetailInfo;
import com.telmetia.boomoji.util.generalutils.LogUtil;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class PhotoThreeReViewBinder
        extends ItemViewBinder<InsThreeStarItem, PhotoThreeReViewBinder.TextHolder> implements BemojiPhotoRecommendViewBinder.StickerClickListener {

    private photoClickListener stickerClickListener;
    /**
     * Shared by every row this binder binds, so each bind's setItems sets the tiles for all of
     * them.
     */
    private MultiTypeAdapter mMultiTypeAdapter;
    /**
     * Replaced with a new instance on every bind; it holds the one most recently registered.
     */
    private BemojiPhotoRecommendViewBinder recommendViewBinder;
    /**
     * Index i matches adapter position i, which setDataNotify depends on.
     */
    private List<PhotoDbDetailInfo> stickerModelList = new ArrayList<>();
    private boolean isScrool = false;


    @Override
    protected @NonNull
    TextHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.view_ins_star_item, parent, false);
        return new TextHolder(root);
    }

    public PhotoThreeReViewBinder(photoClickListener listener) {
        this.stickerClickListener = listener;
        mMultiTypeAdapter = new MultiTypeAdapter();
    }

    /**
     * Copies the given elements into the searched list. onBindViewHolder overwrites them with the
     * bound item's models the next time it runs.
     */
    public  void  setDataList(List<PhotoDbDetailInfo> list){
        stickerModelList.clear();
        stickerModelList.addAll(list);
        LogUtil.e("获取对应=="+"stickerModelList="+stickerModelList.size());
        isScrool =true;
    }

    /**
     * Finds the model by equals. If it is present, the method sets lock 6 and redraws only its
     * position with the model as payload. A model at index 3 refreshes just the fourth tile. A
     * missing model returns -1 and leaves everything unchanged.
     */
    public void setDataNotify(PhotoDbDetailInfo model){
        int position = stickerModelList.indexOf(model);
        if (position !=-1&&position < stickerModelList.size()) {
            stickerModelList.get(position).setLock(6);
            stickerModelList.set(position,stickerModelList.get(position));
            mMultiTypeAdapter.notifyItemChanged(position,stickerModelList.get(position));
        }
    }

    @Override
    protected void onBindViewHolder(@NonNull TextHolder holder, @NonNull InsThreeStarItem mInsStarBean) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(BooMojiApplication.getAppContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.inviteRecycle.setLayoutManager(linearLayoutManager);
        holder.inviteRecycle.setAdapter(mMultiTypeAdapter);
        LogUtil.e("获取对应==数据长度00000="+mInsStarBean.mInsStarBean.size());
        // Created with this object as listener, so tile taps come back to onClickSmallPhoto.
        recommendViewBinder =new BemojiPhotoRecommendViewBinder(this);
        mMultiTypeAdapter.register(BemojiStarItem.class,recommendViewBinder);
        Items items = new Items();
        // This replaces rather than appends, so each bind sets the list that setDataNotify
        // searches.
        stickerModelList.clear();
        stickerModelList.addAll(mInsStarBean.mInsStarBean);
        // Wraps each model in order, keeping item i and list entry i the same model. An empty list
        // leaves the strip empty.
        for (int i=0;i<mInsStarBean.mInsStarBean.size();i++){
            items.add(new BemojiStarItem(mInsStarBean.mInsStarBean.get(i)));
        }
        mMultiTypeAdapter.setItems(items);
        mMultiTypeAdapter.notifyDataSetChanged();
        isScrool =false;

    }

    @Override
    public void onClickSmallPhoto(BemojiStarItem model) {
        // If no listener was given, the tap is dropped.
        if (null != stickerClickListener) {
            stickerClickListener.onClickSmallPhoto(model);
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
        void onClickSmallPhoto(BemojiStarItem model);
    }
}
