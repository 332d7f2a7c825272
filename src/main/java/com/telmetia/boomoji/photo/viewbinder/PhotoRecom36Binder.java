/*
 * Shows a PhotoRecommend36Item as one row that holds a horizontal RecyclerView of star entries
 * inside a MultiType list. On each bind, the item's mInsStarBean entries are copied into
 * stickerModelList and wrapped, in the same order, as BemojiStarItem rows of the shared nested
 * adapter. Because of that, a list index equals a nested row position. setDataNotify later relies
 * on that index to refresh one nested row. Taps in the nested rows come back through onClickPhoto
 * and are passed on to the listener given to the constructor.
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
import com.telmetia.boomoji.photo.itemInfo.PhotoRecommend36Item;
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbDetailInfo;
import com.telmetia.boomoji.util.generalutils.LogUtil;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class PhotoRecom36Binder extends ItemViewBinder<PhotoRecommend36Item, PhotoRecom36Binder.TextHolder> implements PhotoRecommendViewBinder.StickerClickListener {
    /**
     * Receives tapped entries. It may be null, in which case taps are dropped.
     */
    private photoClickListener stickerClickListener;

    /**
     * A single adapter per binder, reused by every holder this binder binds, so the latest bind
     * decides what all of them show.
     */
    private MultiTypeAdapter mMultiTypeAdapter;
    /**
     * Mirror of the nested rows' data. setDataNotify only finds the right row while this list is
     * in the same order as the adapter's items.
     */
    private List<PhotoDbDetailInfo> stickerModelList = new ArrayList<>();
    private boolean isScrool = false;

    public PhotoRecom36Binder(photoClickListener stickerClickListener) {
        this.stickerClickListener = stickerClickListener;

        mMultiTypeAdapter = new MultiTypeAdapter();
    }

    /**
     * Replaces the mirror list but does not touch or notify the adapter, so nothing on screen
     * changes until the next bind or setDataNotify.
     */
    public void setDataList(List<PhotoDbDetailInfo> stickerModelList) {
        this.stickerModelList.clear();
        this.stickerModelList.addAll(stickerModelList);
        LogUtil.e("获取对应==stickerModelList=" + this.stickerModelList.size());
        isScrool = true;
    }


    @NonNull
    @Override
    protected TextHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.view_ins_star_item, parent, false);
        return new TextHolder(root);
    }

    // Sets the lock state of the matching entry to 6 and refreshes its row.
    public void setDataNotify(PhotoDbDetailInfo item) {

        // indexOf matches by equals, so the argument need not be the same instance. A result of -1
        // means there is no match and nothing happens.
        int post = stickerModelList.indexOf(item);
        if (post == -1 || post >= stickerModelList.size()) return;
        stickerModelList.get(post).setLock(6);
        stickerModelList.set(post, stickerModelList.get(post));
        // Passing the entry as a payload allows a partial rebind of just that nested row. For
        // example, a match at index 2 refreshes the third star.
        mMultiTypeAdapter.notifyItemChanged(post, stickerModelList.get(post));

    }

    @Override
    protected void onBindViewHolder(@NonNull TextHolder holder, @NonNull PhotoRecommend36Item item) {
        // A new layout manager is made on each bind because one LayoutManager cannot be attached
        // to two RecyclerViews at once.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(BooMojiApplication.getAppContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.inviteRecycle.setLayoutManager(linearLayoutManager);
        holder.inviteRecycle.setAdapter(mMultiTypeAdapter);
        LogUtil.e("获取对应==数据长度=111111" + item.mInsStarBean.size());
        // Gives the nested row binder this binder as its click listener, so nested taps arrive at
        // onClickPhoto.
        mMultiTypeAdapter.register(BemojiStarItem.class, new PhotoRecommendViewBinder(this));


        final Items items = new Items();
        // Cleared and refilled so that its indices match the items built below. An empty
        // mInsStarBean leaves both lists empty.
        stickerModelList.clear();
        stickerModelList.addAll(item.mInsStarBean);

        for (int i = 0; i < item.mInsStarBean.size(); i++) {
            items.add(new BemojiStarItem(item.mInsStarBean.get(i)));
        }


        LogUtil.e("获取对应==数据长度=items" + items.size());
        // Sets the items and then redraws the whole nested list.
        mMultiTypeAdapter.setItems(items);
        mMultiTypeAdapter.notifyDataSetChanged();

        isScrool = false;

    }


    /**
     * Holder whose only view is the nested RecyclerView, filled in by ButterKnife.bind.
     */
    static class TextHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ins_star_recycle)
        RecyclerView inviteRecycle;

        TextHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface photoClickListener {

        void onClickPhotoCreat(BemojiStarItem data);

    }

    @Override
    public void onClickPhoto(BemojiStarItem data) {
        if (this.stickerClickListener != null) {
            this.stickerClickListener.onClickPhotoCreat(data);
        }
    }
}
