/*
 * Renders one sticker cell of a multitype list. The cell shows a rounded thumbnail that Glide
 * loads from the item's icon URL, plus a lock badge chosen from the item's lock value and the
 * subscription flag. The thumbnail is made square, with a side based on a third of the screen
 * width. Taps on the thumbnail go to the StickerClickListener given to the constructor.
 */
package com.telmetia.boomoji.photo.item;

import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.management.utils.PreferenceManager;
import com.telmetia.boomoji.photo.bean.BemojiStarItem;
import com.telmetia.boomoji.util.generalutils.DevUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import io.reactivex.annotations.NonNull;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 贴图（类型）的 CellType
 */

public class BemojiPhotoRecommendViewBinder
        extends ItemViewBinder<BemojiStarItem, BemojiPhotoRecommendViewBinder.TextHolder> {
    /**
     * May be null; the click handler checks it before every call.
     */
    private final StickerClickListener stickerClickListener;

    //回调接口
    public interface StickerClickListener {
        void onClickSmallPhoto(BemojiStarItem item);
    }

    @NonNull
    @Override
    protected TextHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull final ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the view itself; parent only
        // supplies the layout params.
        View root = inflater.inflate(R.layout.view_bemoji_star, parent, false);
        return new TextHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull TextHolder holder, @NonNull BemojiStarItem item) {

        // 请求选项设置
        RoundedCorners roundedCorners = new RoundedCorners(24);
        RequestOptions options = new RequestOptions();
        // The corners have a 24 px radius. RESOURCE caches the decoded, transformed image on disk,
        // and the same placeholder drawable shows while loading and on error.
        options = RequestOptions.bitmapTransform(roundedCorners)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.mipmap.photo_placehold)
                .error(R.mipmap.photo_placehold);
        // 网络加载图片
        Glide.with(holder.itemView.getContext())
                .load(item.mInsStarBean.getIcon_url())
                .apply(options)
                .into(holder.image_star);
        // A subscribed user sees no badge. Otherwise lock values 4, 3 and 1 each pick their own
        // badge drawable, and any other value hides it. Holders are recycled, so every branch sets
        // the visibility, and no badge from an earlier item can stay on screen.
        if(PreferenceManager.getInstance().getSubPurchase()){
            holder.lockImage.setVisibility(View.GONE);
        }else {
            if (item.mInsStarBean.getLock() == 4){
                holder.lockImage.setVisibility(View.VISIBLE);
                holder.lockImage.setBackgroundResource(R.mipmap.bemoji_image_sub_photo);
            }else if (item.mInsStarBean.getLock() == 3){
                holder.lockImage.setVisibility(View.VISIBLE);
                holder.lockImage.setBackgroundResource(R.mipmap.bemoji_img_free_photo);
            }else if (item.mInsStarBean.getLock() == 1){
                holder.lockImage.setVisibility(View.VISIBLE);
                holder.lockImage.setBackgroundResource(R.mipmap.index_invite_icon);
            }else {
                holder.lockImage.setVisibility(View.GONE);
            }
        }




        //动态计算 item 宽高
        DisplayMetrics metrics = BooMojiApplication.getAppContext().getResources().getDisplayMetrics();
        // Example: on a 1080 px wide screen, 1080/3 - 80 = 280, so the thumbnail is 280 by 280 px.
        int side = metrics.widthPixels/3 - 80;
        ViewGroup.LayoutParams imgParams = holder.image_star.getLayoutParams();
        imgParams.width = side;
        imgParams.height = side;
        holder.image_star.setLayoutParams(imgParams);

        // 点击贴图
        holder.image_star.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called only when DevUtil.isFastClick() returns true and a
                // listener was supplied.
                if (DevUtil.isFastClick()) {
                    if (stickerClickListener != null) {
                        stickerClickListener.onClickSmallPhoto(item);
                    }
                }
            }
        });
    }

    public BemojiPhotoRecommendViewBinder(StickerClickListener stickerClickListener) {
        this.stickerClickListener = stickerClickListener;
    }

    /**
     * Holds the two image views of one cell; ButterKnife.bind fills them when the holder is
     * created.
     */
    static class TextHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_star)
        ImageView image_star;
        @BindView(R.id.iv_lock)
        ImageView lockImage;

        TextHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
