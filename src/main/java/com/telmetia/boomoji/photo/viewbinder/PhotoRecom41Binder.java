/*
 * Shows a PhotoRecommend41Item as one row with a horizontal inner RecyclerView, holding one
 * BemojiStarItem per entry of its mInsStarBean list. onBindViewHolder refills a MultiTypeAdapter
 * owned by this binder and stickerModelList in the same order, so setDataNotify can map an entry
 * to an adapter position and refresh that cell. Taps on inner cells come back through onClickPhoto
 * and go to the constructor's listener. The adapter and the list are fields, so every bound row
 * shares them.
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
import com.telmetia.boomoji.photo.itemInfo.PhotoRecommend41Item;
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbDetailInfo;
import com.telmetia.boomoji.util.generalutils.LogUtil;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class PhotoRecom41Binder extends ItemViewBinder<PhotoRecommend41Item, PhotoRecom41Binder.TextHolder> implements PhotoRecommendViewBinder.StickerClickListener {
    private photoClickListener stickerClickListener;
    /**
     * Created once in the constructor and set on each bound holder's inner list.
     */
    private MultiTypeAdapter mMultiTypeAdapter;
    private List<PhotoDbDetailInfo> stickerModelList = new ArrayList();
    private boolean isScrool = false;

    /**
     * A null listener is allowed; onClickPhoto then drops the tap.
     */
    public PhotoRecom41Binder(photoClickListener stickerClickListener) {
        this.stickerClickListener = stickerClickListener;
        mMultiTypeAdapter = new MultiTypeAdapter();
    }

    /**
     * Replaces the list's contents with the given entries; a null entries list throws from addAll.
     */
    public void setDataList(List<PhotoDbDetailInfo> entries) {
        stickerModelList.clear();
        stickerModelList.addAll(entries);
        LogUtil.e("获取对应==stickerModelList=" + stickerModelList.size());
        isScrool = true;
    }

    @NonNull
    @Override
    protected TextHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.view_ins_star_item, parent, false);
        return new TextHolder(root);
    }

    /**
     * Finds the entry with indexOf, so matching follows the entry type's equals. On a hit it calls
     * setLock(6) and asks the adapter to rebind that one position, with the entry as payload.
     * Example: for list [a, b, c], b gives index 1, so position 1 is refreshed. An absent entry
     * gives -1 and nothing changes.
     */
    public void setDataNotify(PhotoDbDetailInfo photoDbInfo) {
        int index = stickerModelList.indexOf(photoDbInfo);
        if (index != -1 && index < stickerModelList.size()) {
            stickerModelList.get(index).setLock(6);
            stickerModelList.set(index, stickerModelList.get(index));
            mMultiTypeAdapter.notifyItemChanged(index, stickerModelList.get(index));
        }
    }

    @Override
    protected void onBindViewHolder(@NonNull TextHolder holder, @NonNull PhotoRecommend41Item item) {
        // A new horizontal layout manager is built and set on every bind, using the application
        // context.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(BooMojiApplication.getAppContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.inviteRecycle.setLayoutManager(linearLayoutManager);
        holder.inviteRecycle.setAdapter(mMultiTypeAdapter);
        LogUtil.e("获取对应==数据长度=111111" + item.mInsStarBean.size());
        // Passing this as the listener is what routes inner taps to onClickPhoto.
        mMultiTypeAdapter.register(BemojiStarItem.class, new PhotoRecommendViewBinder(this));
        Items items = new Items();
        // The list is refilled from this row, so its positions match the adapter's.
        stickerModelList.clear();
        stickerModelList.addAll(item.mInsStarBean);
        // Wraps entries in order, so three entries give adapter positions 0 to 2, matching list
        // indices 0 to 2. An empty mInsStarBean leaves both lists empty.
        for (int i = 0; i < item.mInsStarBean.size(); i++) {
            items.add(new BemojiStarItem(item.mInsStarBean.get(i)));
        }
        LogUtil.e("获取对应==数据长度=items" + items.size());
        mMultiTypeAdapter.setItems(items);
        // setItems only replaces the data; this call makes the inner list redraw.
        mMultiTypeAdapter.notifyDataSetChanged();
        isScrool = false;
    }


    @Override
    public void onClickPhoto(BemojiStarItem bemojiStarItem) {
        if (stickerClickListener != null) {
            stickerClickListener.onClickPhotoCreat(bemojiStarItem);
        }
    }

    /**
     * The constructor's ButterKnife.bind sets inviteRecycle from the row view before any bind
     * runs.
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
        void onClickPhotoCreat(BemojiStarItem bemojiStarItem);
    }
}
