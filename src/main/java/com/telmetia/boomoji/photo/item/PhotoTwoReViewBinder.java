/*
 * Binds an InsTwoStarItem row that holds a nested horizontal list of BemojiStarItem entries. One
 * MultiTypeAdapter, held by this binder, is shared by every row it binds. On each bind, the binder
 * attaches the adapter to the holder's list and registers a new BemojiPhotoRecommendViewBinder for
 * BemojiStarItem. It then replaces the adapter's items with one BemojiStarItem per entry of
 * item.mInsStarBean. Taps in the nested list come back through onClickSmallPhoto and go on to the
 * listener from the constructor. setDataNotify uses the separate PhotoDbDetailInfo list filled by
 * setDataList to change one entry and notify the shared adapter at that index.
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
import com.telmetia.boomoji.photo.bean.InsTwoStarItem;
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbDetailInfo;
import com.telmetia.boomoji.util.generalutils.LogUtil;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class PhotoTwoReViewBinder extends ItemViewBinder<InsTwoStarItem, PhotoTwoReViewBinder.TextHolder> implements BemojiPhotoRecommendViewBinder.StickerClickListener {

    /**
     * Its indexes are used directly as adapter positions by setDataNotify.
     */
    private List<PhotoDbDetailInfo> stickerModelList = new ArrayList<>();
    private boolean isScrool = false;

    private photoClickListener stickerClickListener;

    /**
     * Created once and reused by every bind, so the items shown are those of the most recent bind.
     */
    private MultiTypeAdapter mMultiTypeAdapter = new MultiTypeAdapter();

    private BemojiPhotoRecommendViewBinder recommendViewBinder;
    public PhotoTwoReViewBinder(photoClickListener listener) {
        this.stickerClickListener = listener;
    }

    /**
     * Copies the contents into the existing list, so later changes to the caller's list are not
     * seen here; a null list makes addAll throw.
     */
    public void setDataList(List<PhotoDbDetailInfo> list) {
        stickerModelList.clear();
        stickerModelList.addAll(list);
        LogUtil.e("获取对应==stickerModelList=" + stickerModelList.size());
        isScrool = true;
    }

    public void setDataNotify(PhotoDbDetailInfo dbDetailInfo) {

        // indexOf uses PhotoDbDetailInfo.equals and gives -1 when the entry is absent, in which
        // case nothing is changed or notified.
        int itemPosition = stickerModelList.indexOf(dbDetailInfo);
        if (itemPosition != -1 && itemPosition < stickerModelList.size()) {
            // Sets the lock value of the stored object in place; the set call that follows writes
            // back the same reference.
            stickerModelList.get(itemPosition).setLock(6);
            stickerModelList.set(itemPosition, stickerModelList.get(itemPosition));
            // Passing the entry as a payload lets the item binder do a partial update instead of a
            // full rebind of that position.
            mMultiTypeAdapter.notifyItemChanged(itemPosition, stickerModelList.get(itemPosition));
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

    @NonNull
    @Override
    protected TextHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.view_ins_star_item, parent, false);
        return new PhotoTwoReViewBinder.TextHolder(root);
    }


    @Override
    protected void onBindViewHolder(@NonNull TextHolder holder, @NonNull InsTwoStarItem item) {
        //加载指定分类的资源
        LinearLayoutManager recycleManager = new LinearLayoutManager(BooMojiApplication.getAppContext());
        recycleManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.inviteRecycle.setLayoutManager(recycleManager);
        holder.inviteRecycle.setAdapter(mMultiTypeAdapter);
        LogUtil.e("获取对应==数据长度00000=" + item.mInsStarBean.size());
        // A new nested binder is registered on each bind, with this binder as its click listener,
        // so taps reach onClickSmallPhoto.
        recommendViewBinder = new BemojiPhotoRecommendViewBinder(PhotoTwoReViewBinder.this);
        mMultiTypeAdapter.register(BemojiStarItem.class, recommendViewBinder);
        Items items = new Items();
        // Wraps each entry in its own BemojiStarItem; an empty mInsStarBean leaves the nested list
        // empty.
        for (int i = 0; i < item.mInsStarBean.size(); i++) {
            BemojiStarItem mStarItem = new BemojiStarItem(item.mInsStarBean.get(i));
            items.add(mStarItem);
        }

        mMultiTypeAdapter.setItems(items);
        // The full refresh redraws the nested list after its items have been swapped.
        mMultiTypeAdapter.notifyDataSetChanged();

        isScrool = false;

    }


    @Override
    public void onClickSmallPhoto(BemojiStarItem photoDbDetailInfo) {
        if (this.stickerClickListener != null) {
            stickerClickListener.onClickSmallPhoto(photoDbDetailInfo);
        }
    }

    public interface photoClickListener {
        void onClickSmallPhoto(BemojiStarItem item);
    }
}
