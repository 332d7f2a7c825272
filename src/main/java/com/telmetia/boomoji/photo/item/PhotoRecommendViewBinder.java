/*
 * Draws one photo tile. It loads the model's icon URL into a square image with rounded corners and
 * sets a badge that depends on the subscription flag and the model's lock value. Taps are sent to
 * a StickerClickListener. The list binders in this package create it with themselves as listener,
 * so a tap reaches their onClickPhoto and from there their own photoClickListener.
 */
package com.telmetia.boomoji.photo.item;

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

public class PhotoRecommendViewBinder extends ItemViewBinder<BemojiStarItem, PhotoRecommendViewBinder.TextHolder> {

    /**
     * Set once by the constructor. It may be null, which the tap handler checks before calling.
     */
    private final StickerClickListener stickerClickListener;

    @Override
    protected @NonNull
    PhotoRecommendViewBinder.TextHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.view_bemoji_star, parent, false);
        return new PhotoRecommendViewBinder.TextHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull PhotoRecommendViewBinder.TextHolder holder, @NonNull BemojiStarItem item) {
        // Rounds corners with a 24-pixel radius. The same placeholder shows while loading and on
        // error. DiskCacheStrategy.RESOURCE stores the transformed image on disk.
        RoundedCorners roundedCorners = new RoundedCorners(24);
        RequestOptions requestOptions = new RequestOptions();
        RequestOptions options = requestOptions.bitmapTransform(roundedCorners).
                diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.mipmap.photo_placehold)
                .error(R.mipmap.photo_placehold);
        Glide.with(holder.itemView.getContext()).load(item.mInsStarBean.getIcon_url()).apply(options).into(holder.image_star);

        //lock 4：没付费  3：免费  1：免费Invater
        if (PreferenceManager.getInstance().getSubPurchase()) {
            holder.lockImage.setVisibility(View.GONE);
        } else {
            if (item.mInsStarBean.getLock() == 4) {
                holder.lockImage.setVisibility(View.VISIBLE);
                holder.lockImage.setBackgroundResource(R.mipmap.bemoji_image_sub_photo);
            } else if (item.mInsStarBean.getLock() == 3) {
                holder.lockImage.setVisibility(View.VISIBLE);
                holder.lockImage.setBackgroundResource(R.mipmap.bemoji_img_free_photo);
            } else if (item.mInsStarBean.getLock() == 1) {
                holder.lockImage.setVisibility(View.VISIBLE);
                holder.lockImage.setBackgroundResource(R.mipmap.index_invite_icon);
            } else {
                holder.lockImage.setVisibility(View.GONE);
            }
        }

        // The side is half the screen width minus 70 pixels. On a 1080-pixel-wide screen, for
        // example, that is 540 - 70 = 470 pixels, applied to both width and height.
        int sreenWidth = BooMojiApplication.getAppContext().getResources().getDisplayMetrics().widthPixels;
        int width = sreenWidth / 2 - 70;
        ViewGroup.LayoutParams layoutParams = holder.image_star.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = width;
        holder.image_star.setLayoutParams(layoutParams);

        // The listener is set again on each bind, so a recycled holder reports the item it shows
        // now rather than an earlier one.
        holder.image_star.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards only when DevUtil.isFastClick returns true and a listener exists.
                // Otherwise the tap has no effect.
                if (DevUtil.isFastClick()) {
                    if (null != stickerClickListener) {
                        stickerClickListener.onClickPhoto(item);
                    }
                }
            }
        });
    }

    public PhotoRecommendViewBinder(StickerClickListener listener) {
        this.stickerClickListener = listener;
    }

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

    public interface StickerClickListener {
        void onClickPhoto(BemojiStarItem model);
    }
}
