/*
 * onCreateViewHolder sizes each cell, and onBindViewHolder sets the badge, loads the image from
 * local files and attaches the tap handler. File existence is checked at bind time for the image
 * and again at tap time for the tap. A sticker whose files appear later can therefore be tapped
 * without a rebind, although its image stays the one chosen at bind time.
 */
package com.telmetia.boomoji.sticker.newsticker.itemviewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.controllers.localDataControllers.Constant;
import com.telmetia.boomoji.management.utils.PreferenceManager;
import com.telmetia.boomoji.sticker.newsticker.info.StickerDbInfo;
import com.telmetia.boomoji.util.generalutils.DevUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

import me.drakeet.multitype.ItemViewBinder;

/**
 * A sticker cell of the home sticker grid: the GIF once it is made, else the first rendered frame,
 * else a placeholder, with the lock badge of its lock type for non-subscribers. A tap is passed on
 * only once the sticker has a frame or a GIF to share.
 */
public class BemojiStickerItemViewBinder extends ItemViewBinder<StickerDbInfo, BemojiStickerItemViewBinder.ViewHolder> {

    /**
     * May be null, in which case taps are ignored.
     */
    private final StickerClickListener stickerClickListener;

    public BemojiStickerItemViewBinder(StickerClickListener stickerClickListener) {
        this.stickerClickListener = stickerClickListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_sticker_tab, parent, false);
        // Cells are square and a third of the stored screen width wide, so three fit in a row. For
        // example, 1080 gives 360 by 360.
        int width = BooMojiApplication.getLocalData().getInt(Constant.SCREEN_WIDTH) / 3;
        view.setLayoutParams(new ConstraintLayout.LayoutParams(width, width));
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull StickerDbInfo item) {
        // The subscription check comes first, so a subscriber never sees a badge, whatever the
        // lock type. For everyone else, only lock types 4, 3 and 1 get a badge, and any other
        // value hides it.
        if (PreferenceManager.getInstance().getSubPurchase()) {
            holder.lockImage.setVisibility(View.GONE);
        } else if (item.getLock_type() == 4) {
            holder.lockImage.setVisibility(View.VISIBLE);
            holder.lockImage.setBackgroundResource(R.drawable.home_purchase);
        } else if (item.getLock_type() == 3) {
            holder.lockImage.setVisibility(View.VISIBLE);
            holder.lockImage.setBackgroundResource(R.mipmap.bemoji_sticker_free);
        } else if (item.getLock_type() == 1) {
            holder.lockImage.setVisibility(View.VISIBLE);
            holder.lockImage.setBackgroundResource(R.mipmap.index_invite_icon);
        } else {
            holder.lockImage.setVisibility(View.GONE);
        }

        // shown is null or a missing path when neither file exists, and the placeholder branch
        // below handles both cases.
        String shown = exists(item.getLocalGifPath()) ? item.getLocalGifPath() : item.getFirstSequencePath();
        if (exists(shown)) {
            // Memory and disk caching are both skipped, so each bind decodes the file as it is
            // now. Corners are rounded by 24 pixels.
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(24)).placeholder(R.drawable.profile_placehold)
                    .skipMemoryCache(true).dontAnimate().diskCacheStrategy(DiskCacheStrategy.NONE);
            Glide.with(holder.itemView.getContext()).load(new File(shown)).apply(options).into(holder.sdvImage);
        } else {
            // Clearing first cancels any load still pending for a recycled holder, so that load
            // cannot later replace the placeholder with another sticker's image.
            Glide.with(holder.itemView.getContext()).clear(holder.sdvImage);
            holder.sdvImage.setImageResource(R.drawable.profile_placehold);
        }

        // A new listener is set on every bind, so a recycled holder always passes on the item
        // bound last.
        holder.sdvImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap is passed on only when a listener is set, DevUtil.isFastClick() returns
                // true, and at least one of the two files exists at tap time.
                if (stickerClickListener != null && DevUtil.isFastClick()
                        && (exists(item.getFirstSequencePath()) || exists(item.getLocalGifPath()))) {
                    stickerClickListener.onStickClick(holder.sdvImage, item, false);
                }
            }
        });
    }

    /**
     * Null counts as missing, so callers need no separate null check.
     */
    private static boolean exists(String path) {
        return path != null && new File(path).exists();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView sdvImage;
        AppCompatImageView lockImage;

        ViewHolder(View view) {
            super(view);
            sdvImage = view.findViewById(R.id.sdv_image);
            lockImage = view.findViewById(R.id.iv_lock);
        }
    }

    public interface StickerClickListener {
        /**
         * isLock is false from this binder: a locked sticker is routed by its lock type.
         */
        void onStickClick(View view, StickerDbInfo stickerDbInfo, boolean isLock);
    }
}
