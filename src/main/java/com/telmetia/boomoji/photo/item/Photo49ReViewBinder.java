/*
 * Renders an Ins49StarItem as one row with a horizontal RecyclerView of BemojiStarItem cells. On
 * each bind the holder's list is pointed at this binder's single MultiTypeAdapter, a
 * BemojiPhotoRecommendViewBinder that reports taps back here is registered, and stickerModelList
 * and the adapter are both refilled from item.mInsStarBean in the same order. Taps leave through
 * onClickSmallPhoto to the photoClickListener given at construction. setDataNotify counts on that
 * order, using a model's index in stickerModelList as the adapter position to redraw.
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
import com.telmetia.boomoji.photo.bean.Ins49StarItem;
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbDetailInfo;
import com.telmetia.boomoji.util.generalutils.LogUtil;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class Photo49ReViewBinder extends ItemViewBinder<Ins49StarItem, Photo49ReViewBinder.TextHolder> implements BemojiPhotoRecommendViewBinder.StickerClickListener {


    /**
     * May be null; a tap is then dropped by onClickSmallPhoto.
     */
    private photoClickListener stickerClickListener;


    /**
     * Models of the row bound last, or those from setDataList; setDataNotify reads an index here
     * as an adapter position.
     */
    private List<PhotoDbDetailInfo> stickerModelList = new ArrayList<>();

    private BemojiPhotoRecommendViewBinder recommendViewBinder;
    private boolean isScrool = false;


    /**
     * One adapter per binder instance, shared by each bound row's RecyclerView and refilled on
     * every bind.
     */
    private MultiTypeAdapter mMultiTypeAdapter = new MultiTypeAdapter();


    public Photo49ReViewBinder(photoClickListener stickerClickListener) {
        this.stickerClickListener = stickerClickListener;
    }

    /**
     * Replaces only the model list; the adapter's items are untouched, and the next bind
     * overwrites this list.
     */
    public void setDataList(List<PhotoDbDetailInfo> mData) {
        stickerModelList.clear();
        stickerModelList.addAll(mData);
        LogUtil.e("获取对应==stickerModelList=" + stickerModelList.size());
        isScrool = true;

    }

    public void setDataNotify(PhotoDbDetailInfo stickerModel) {
        // indexOf uses equals and yields -1 for an absent model, which leaves everything
        // unchanged; a model at index 0 makes position 0 redraw with the model as payload.
        int indexOf = stickerModelList.indexOf(stickerModel);
        if (indexOf != -1 && indexOf < stickerModelList.size()) {
            stickerModelList.get(indexOf).setLock(6);
            stickerModelList.set(indexOf, stickerModelList.get(indexOf));
            mMultiTypeAdapter.notifyItemChanged(indexOf, stickerModelList.get(indexOf));
        }
    }


    @NonNull
    @Override
    protected TextHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false since the parent RecyclerView adds the row itself.
        View root = inflater.inflate(R.layout.view_ins_star_item, parent, false);
        return new TextHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull TextHolder holder, @NonNull Ins49StarItem item) {
        // A fresh horizontal layout manager on the application context is set every bind.
        LinearLayoutManager layoutManager = new LinearLayoutManager(BooMojiApplication.getAppContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.inviteRecycle.setLayoutManager(layoutManager);
        holder.inviteRecycle.setAdapter(mMultiTypeAdapter);
        LogUtil.e("获取对应==数据长度00000=" + item.mInsStarBean.size());
        // A new cell binder, sending taps to this class, is registered for BemojiStarItem on every
        // bind.
        recommendViewBinder = new BemojiPhotoRecommendViewBinder(this);
        mMultiTypeAdapter.register(BemojiStarItem.class, recommendViewBinder);
        Items items = new Items();
        // Replaced on each bind, so list indices match the adapter positions of this row's cells.
        stickerModelList.clear();
        stickerModelList.addAll(item.mInsStarBean);

        // Wraps each bean in list order; no beans means no cells.
        for (int i = 0; i < item.mInsStarBean.size(); i++) {

            items.add(new BemojiStarItem(item.mInsStarBean.get(i)));
        }
        mMultiTypeAdapter.setItems(items);
        mMultiTypeAdapter.notifyDataSetChanged();


        isScrool = false;

    }

    @Override
    public void onClickSmallPhoto(BemojiStarItem mData) {
        if (null != stickerClickListener) {
            stickerClickListener.onClickSmallPhoto(mData);

        }
    }


    static class TextHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ins_star_recycle)
        RecyclerView inviteRecycle;

        TextHolder(@NonNull View itemView) {
            super(itemView);
            // Runs the generated binding that fills inviteRecycle.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Given to the constructor; receives the BemojiStarItem of the tapped cell.
     */
    public interface photoClickListener {
        void onClickSmallPhoto(BemojiStarItem item);
    }


}
