/*
 * Shows a row as a horizontal list of sticker cells. Binding an Ins06StarItem puts one
 * BemojiStarItem per mInsStarBean entry into a nested MultiTypeAdapter, and
 * BemojiPhotoRecommendViewBinder draws each cell. Taps return to this class as the cell binder's
 * listener and then pass to the photoClickListener given at construction. The adapter and
 * stickerModelList are per-instance fields, shared by every row this binder binds and set by the
 * latest bind.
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
import com.telmetia.boomoji.photo.bean.Ins06StarItem;
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbDetailInfo;
import com.telmetia.boomoji.util.generalutils.LogUtil;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 贴图（类型）的 CellType
 */

public class Photo06ReViewBinder extends ItemViewBinder<Ins06StarItem,
        Photo06ReViewBinder.TextHolder> implements BemojiPhotoRecommendViewBinder.StickerClickListener {
    /**
     * Mirrors the nested adapter's items in the same order, so setDataNotify can use an index here
     * as an adapter position.
     */
    private List<PhotoDbDetailInfo> stickerModelList = new ArrayList<>();
    private boolean isScrool = false;

    //回调接口
    public interface photoClickListener{
        void onClickSmallPhoto(BemojiStarItem item);
    }

    private MultiTypeAdapter mMultiTypeAdapter = new MultiTypeAdapter();

    private photoClickListener stickerClickListener;
    private BemojiPhotoRecommendViewBinder recommendViewBinder;
    public Photo06ReViewBinder(photoClickListener onItemClickListener) {
        this.stickerClickListener = onItemClickListener;
    }

    /**
     * Stores a copy of the given entries but does not notify the adapter. The next
     * onBindViewHolder clears and refills the list.
     */
    public void setDataList(List<PhotoDbDetailInfo> stickerModelList) {
        this.stickerModelList.clear();

        this.stickerModelList.addAll(stickerModelList);
        LogUtil.e("获取对应==stickerModelList="+this.stickerModelList.size());
        isScrool = true;
    }

    public void setDataNotify(PhotoDbDetailInfo modelList) {
        // Uses PhotoDbDetailInfo.equals to match entries; a result of -1 skips the refresh.
        int index = stickerModelList.indexOf(modelList);
        if (index!=-1 && index<stickerModelList.size()){
            // Sets the lock on the stored entry object and then refreshes only that position,
            // passing the entry as the payload.
            stickerModelList.get(index).setLock(6);
            this.stickerModelList.set(index,this.stickerModelList.get(index));
            mMultiTypeAdapter.notifyItemChanged(index,stickerModelList.get(index));
        }
    }
    @NonNull
    @Override
    protected TextHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull final ViewGroup parent) {
        View root = inflater.inflate(R.layout.view_ins_star_item, parent, false);
        return new TextHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull TextHolder holder, @NonNull Ins06StarItem item) {
        // Built anew on every bind because a LayoutManager may belong to only one RecyclerView at
        // a time.
        LinearLayoutManager inviteLayout = new LinearLayoutManager(BooMojiApplication.getAppContext());
        inviteLayout.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.inviteRecycle.setLayoutManager(inviteLayout);
        holder.inviteRecycle.setAdapter(mMultiTypeAdapter);
        LogUtil.e("获取对应==数据长度00000="+item.mInsStarBean.size());
        recommendViewBinder = new BemojiPhotoRecommendViewBinder(this);
        // Registering with this object as listener sends every cell tap back through
        // onClickSmallPhoto below.
        mMultiTypeAdapter.register(BemojiStarItem.class, recommendViewBinder);
        Items items = new Items();
        //新增
        stickerModelList.clear();
        stickerModelList.addAll(item.mInsStarBean);
        for (int i=0;i<item.mInsStarBean.size();i++){
            items.add(new BemojiStarItem(item.mInsStarBean.get(i)));
        }
        mMultiTypeAdapter.setItems(items);
        mMultiTypeAdapter.notifyDataSetChanged();
        isScrool = false;
    }

    @Override
    public void onClickSmallPhoto(BemojiStarItem item) {
        // Relays the tapped item to the constructor's listener; nothing happens when that listener
        // is null.
        if (stickerClickListener != null){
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
}
