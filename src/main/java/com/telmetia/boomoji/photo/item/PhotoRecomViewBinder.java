/*
 * Shows a PhotoRecommendItem row as a horizontal strip of photo tiles and relays tile taps to a
 * photoClickListener. Each bind places one BemojiStarItem per model into the binder's single
 * MultiTypeAdapter. A PhotoRecommendViewBinder draws those items and calls back into onClickPhoto.
 * stickerModelList holds the same models in the same order, and setDataNotify uses it to find one
 * model's adapter position and redraw that tile alone.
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
import com.telmetia.boomoji.photo.bean.PhotoRecommendItem;
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbDetailInfo;
import com.telmetia.boomoji.util.generalutils.LogUtil;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class PhotoRecomViewBinder
        extends ItemViewBinder<PhotoRecommendItem, PhotoRecomViewBinder.TextHolder> implements PhotoRecommendViewBinder.StickerClickListener{

    private photoClickListener stickerClickListener;
    /**
     * One adapter per binder, attached to every row it binds, so the most recent bind decides the
     * tiles all those rows display.
     */
    private MultiTypeAdapter mMultiTypeAdapter;
    /**
     * Index i here matches adapter position i, which setDataNotify relies on.
     */
    private List<PhotoDbDetailInfo> stickerModelList = new ArrayList<>();
    private boolean isScrool =false;

    @Override
    protected @NonNull
    TextHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.view_ins_star_item, parent, false);
        return new TextHolder(root);
    }

    public PhotoRecomViewBinder(photoClickListener listener) {
        this.stickerClickListener = listener;
        mMultiTypeAdapter =new MultiTypeAdapter();
    }

    /**
     * Copies the given elements into the searched list. The next onBindViewHolder replaces them
     * with the bound item's models.
     */
    public  void  setDataList(List<PhotoDbDetailInfo> list){
        stickerModelList.clear();
        stickerModelList.addAll(list);
        LogUtil.e("获取对应=="+"stickerModelList="+stickerModelList.size());
        isScrool =true;
    }

    /**
     * Matches by equals. A found model gets lock 6 and only its position is redrawn, with the
     * model as payload. If the model sits at index 0, only the first tile updates. A model that is
     * not found yields -1 and nothing happens.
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
    protected void onBindViewHolder(@NonNull TextHolder holder, @NonNull PhotoRecommendItem mInsStarBean) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(BooMojiApplication.getAppContext()); 
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.inviteRecycle.setLayoutManager(linearLayoutManager);
        holder.inviteRecycle.setAdapter(mMultiTypeAdapter);
        LogUtil.e("获取对应==数据长度=111111"+mInsStarBean.mInsStarBean.size());
        // Each bind registers a new PhotoRecommendViewBinder that reports taps to this object's
        // onClickPhoto.
        mMultiTypeAdapter.register(BemojiStarItem.class, new PhotoRecommendViewBinder(this));
        Items items = new Items();
        // This replaces rather than appends, so each bind resets the list that setDataNotify
        // searches.
        stickerModelList.clear();
        stickerModelList.addAll(mInsStarBean.mInsStarBean);
        // Builds the items in the same order as the models just copied, keeping indexes aligned.
        // No models means an empty strip.
        for (int i=0;i<mInsStarBean.mInsStarBean.size();i++){
            items.add(new BemojiStarItem(mInsStarBean.mInsStarBean.get(i)));
        }
        LogUtil.e("获取对应==数据长度=items"+items.size());
        mMultiTypeAdapter.setItems(items);
        mMultiTypeAdapter.notifyDataSetChanged();
        isScrool =false;
    }

    @Override
    public void onClickPhoto(BemojiStarItem model) {
        // If the listener is null, the tap is ignored.
        if (null != stickerClickListener) {
            stickerClickListener.onClickPhotoCreat(model);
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
        void onClickPhotoCreat(BemojiStarItem model);
    }
}
