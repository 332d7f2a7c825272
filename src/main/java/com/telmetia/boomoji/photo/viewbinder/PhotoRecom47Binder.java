/*
 * Binds a list row of type PhotoRecommend47Item that shows its mInsStarBean entries in a
 * horizontal inner RecyclerView. Each bind copies the entries into stickerModelList and wraps
 * them, in the same order, as BemojiStarItem objects for the inner MultiTypeAdapter. Taps on inner
 * cells come back through onClickPhoto and go on to the photoClickListener given to the
 * constructor. setDataNotify uses stickerModelList positions to refresh single inner cells.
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
import com.telmetia.boomoji.photo.itemInfo.PhotoRecommend47Item;
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbDetailInfo;
import com.telmetia.boomoji.util.generalutils.LogUtil;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class PhotoRecom47Binder extends ItemViewBinder<PhotoRecommend47Item, PhotoRecom47Binder.TextHolder> implements PhotoRecommendViewBinder.StickerClickListener{
    private photoClickListener stickerClickListener;
    /**
     * This binder has one inner adapter, shared by every row it binds, and the latest bind sets
     * its items.
     */
    private MultiTypeAdapter mMultiTypeAdapter;
    /**
     * After a bind, positions here match adapter positions. setDataList replaces the contents
     * without changing the adapter.
     */
    private List<PhotoDbDetailInfo> stickerModelList = new ArrayList<>();
    private boolean isScrool = false;
    public PhotoRecom47Binder(photoClickListener clickListener) {
        this.stickerClickListener = clickListener;
        mMultiTypeAdapter = new MultiTypeAdapter();
    }

    public interface photoClickListener {
        public void onClickPhotoCreat(BemojiStarItem stickerInfo);

    }
    static class TextHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ins_star_recycle)
        RecyclerView inviteRecycle;

        TextHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    public void setDataList( List<PhotoDbDetailInfo> dataList){
        stickerModelList.clear();
        stickerModelList.addAll(dataList);
        LogUtil.e("获取对应==stickerModelList=" + stickerModelList.size());
        isScrool = true;
    }
    @NonNull
    @Override
    protected TextHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.view_ins_star_item, parent, false);
        return new TextHolder(rootView);
    }

    public void setDataNotify(PhotoDbDetailInfo o) {
        // indexOf matches by equals. With three entries and o equal to the second, index is 1 and
        // adapter position 1 is refreshed with that entry as payload. No match gives -1 and
        // nothing changes.
        int index = stickerModelList.indexOf(o);
        if(index != -1 && index < stickerModelList.size()){
            stickerModelList.get(index).setLock(6);
            stickerModelList.set(index,stickerModelList.get(index));
            mMultiTypeAdapter.notifyItemChanged(index,stickerModelList.get(index));
        }
    }
    @Override
    protected void onBindViewHolder(@NonNull TextHolder holder, @NonNull PhotoRecommend47Item item) {
        // Each bind makes a new layout manager, since a LayoutManager can be attached to only one
        // RecyclerView at a time.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(BooMojiApplication.getAppContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.inviteRecycle.setLayoutManager(linearLayoutManager);
        holder.inviteRecycle.setAdapter(mMultiTypeAdapter);
        LogUtil.e("获取对应==数据长度=111111" + item.mInsStarBean.size());
        // Passing this routes inner cell clicks to onClickPhoto.
        mMultiTypeAdapter.register(BemojiStarItem.class, new PhotoRecommendViewBinder(this));
        Items items = new Items();
        // Refilled from the same list as the items below, so positions line up for setDataNotify.
        stickerModelList.clear();
        stickerModelList.addAll(item.mInsStarBean);
        for (int pos = 0; pos < item.mInsStarBean.size(); pos++){
            items.add(new BemojiStarItem(item.mInsStarBean.get(pos)));
        }
        LogUtil.e("获取对应==数据长度=items" + items.size());
        mMultiTypeAdapter.setItems(items);
        // Needed after setItems so the inner list redraws every cell.
        mMultiTypeAdapter.notifyDataSetChanged();
        isScrool = false;

    }

    @Override
    public void onClickPhoto(BemojiStarItem stickerInfo) {
        // If the constructor was given a null listener, clicks are ignored.
        if(stickerClickListener!=null){
            stickerClickListener.onClickPhotoCreat(stickerInfo);
        }
    }
}
