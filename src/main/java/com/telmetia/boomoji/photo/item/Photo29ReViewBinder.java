/*
 * Binds an Ins29StarItem row to a horizontal RecyclerView of thumbnails and passes thumbnail
 * clicks on to the listener given at construction. The constructor creates one MultiTypeAdapter,
 * and every holder this binder binds shares it. Each bind points the holder's list at that
 * adapter, registers a BemojiPhotoRecommendViewBinder for BemojiStarItem and replaces the
 * adapter's items with one BemojiStarItem per entry of mInsStarBean. stickerModelList mirrors
 * those entries in the same order, which lets setDataNotify use an entry's index as its adapter
 * position.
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
import com.telmetia.boomoji.photo.bean.Ins29StarItem;
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbDetailInfo;
import com.telmetia.boomoji.util.generalutils.LogUtil;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class Photo29ReViewBinder extends ItemViewBinder<Ins29StarItem, Photo29ReViewBinder.TextHolder>
        implements BemojiPhotoRecommendViewBinder.StickerClickListener {
    /**
     * Created anew on each bind; it calls back into onClickSmallPhoto of this binder.
     */
    private BemojiPhotoRecommendViewBinder recommendViewBinder;
    private photoClickListener stickerClickListener;
    /**
     * Holds the entries of the latest bind or setDataList call, whichever came last; setDataNotify
     * searches it using equals.
     */
    private List<PhotoDbDetailInfo> stickerModelList = new ArrayList<PhotoDbDetailInfo>();
    private boolean isScrool = false;
    /**
     * One adapter for all rows, so every holder shows whatever items the latest bind put into it.
     */
    private MultiTypeAdapter mMultiTypeAdapter;

    /**
     * The listener may be null; in that case onClickSmallPhoto drops the click.
     */
    public Photo29ReViewBinder(photoClickListener stickerClickListener) {
        mMultiTypeAdapter = new MultiTypeAdapter();
        this.stickerClickListener = stickerClickListener;
    }

    /**
     * Copies the given entries in without telling the adapter, so the thumbnails on screen do not
     * change here; passing a null list makes addAll throw.
     */
    public void setDataList(List<PhotoDbDetailInfo> stickerModelList) {
        this.stickerModelList.clear();
        this.stickerModelList.addAll(stickerModelList);
        LogUtil.e("获取对应==stickerModelList=" + this.stickerModelList.size());
        isScrool = true;
    }

    /**
     * Finds the first entry equal to the argument, calls setLock(6) on it and asks the adapter to
     * redraw that position, passing the entry as payload. An entry that is not in the list gives
     * -1 and nothing happens. The index is also the adapter position: the entry at index 2 redraws
     * the third thumbnail, as long as the list still matches the last bind.
     */
    public void setDataNotify(PhotoDbDetailInfo photoDbDetailInfo) {
        int index = stickerModelList.indexOf(photoDbDetailInfo);
        if (index != -1) {
            if (index < stickerModelList.size()) {
                stickerModelList.get(index).setLock(6);
                stickerModelList.set(index, stickerModelList.get(index));
                mMultiTypeAdapter.notifyItemChanged(index, stickerModelList.get(index));
            }
        }
    }

    @NonNull
    @Override
    protected TextHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        // Passing false leaves attaching the row to the parent RecyclerView.
        View root = layoutInflater.inflate(R.layout.view_ins_star_item, parent, false);
        return new TextHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull final TextHolder holder, @NonNull Ins29StarItem item) {
        // Each bind gives the holder a new horizontal manager before attaching the shared adapter.
        LinearLayoutManager manager = new LinearLayoutManager(BooMojiApplication.getAppContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.inviteRecycle.setLayoutManager(manager);
        holder.inviteRecycle.setAdapter(mMultiTypeAdapter);
        LogUtil.e("获取对应==数据长度00000=" + item.mInsStarBean.size());
        recommendViewBinder = new BemojiPhotoRecommendViewBinder(this);
        mMultiTypeAdapter.register(BemojiStarItem.class, recommendViewBinder);
        Items items = new Items();
        // Clearing before the refill keeps the list exactly equal to this row's entries, in the
        // same order as the items built below.
        stickerModelList.clear();
        stickerModelList.addAll(item.mInsStarBean);
        // With three entries, adapter positions 0, 1 and 2 line up with list indexes 0, 1 and 2;
        // an empty row gives an empty strip.
        for (int i = 0; i < item.mInsStarBean.size(); i++) {
            items.add(new BemojiStarItem(item.mInsStarBean.get(i)));
        }
        mMultiTypeAdapter.setItems(items);
        // Redraws every RecyclerView attached to the shared adapter, not only this holder's.
        mMultiTypeAdapter.notifyDataSetChanged();
        isScrool = false;
    }

    /**
     * Receives a click from the inner binder and forwards the same item unchanged.
     */
    @Override
    public void onClickSmallPhoto(BemojiStarItem bemojiToolModel) {
        if (stickerClickListener != null)
            stickerClickListener.onClickSmallPhoto(bemojiToolModel);
    }


    /**
     * ButterKnife.bind in the constructor fills inviteRecycle, so it is set before any bind uses
     * it.
     */
    static class TextHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ins_star_recycle)
        RecyclerView inviteRecycle;

        TextHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Implemented by the owner of this binder to receive the BemojiStarItem of a tapped thumbnail.
     */
    public interface photoClickListener {
        void onClickSmallPhoto(BemojiStarItem item);
    }

}
