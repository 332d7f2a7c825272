/*
 * Shows one StickerModel as a square cell a third of the screen wide and forwards taps to a
 * StickerClickListener. onCreateViewHolder sizes each cell from the stored screen width.
 * onBindViewHolder picks a lock badge from the subscription flag and lock_type, then picks an
 * image: the local GIF, the first sequence frame, or a placeholder. It also installs a click
 * handler, which re-checks the files at tap time, so a sticker whose files are gone when tapped
 * does not reach the listener.
 */
package com.telmetia.boomoji.sticker.itemviewbinder;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.controllers.localDataControllers.Constant;
import com.telmetia.boomoji.management.utils.PreferenceManager;
import com.telmetia.boomoji.sticker.model.StickerModel;
import com.telmetia.boomoji.util.generalutils.DevUtil;
import com.telmetia.boomoji.util.generalutils.LogUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

import me.drakeet.multitype.ItemViewBinder;

public class StickerItemViewBinder extends ItemViewBinder<StickerModel, StickerItemViewBinder.ViewHolder> {

    private final StickerClickListener stickerClickListener;

    public StickerItemViewBinder(StickerClickListener stickerClickListener) {
        this.stickerClickListener = stickerClickListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.item_sticker_tab, viewGroup, false);
        // three square cells per screen width
        int cellWidth = BooMojiApplication.getLocalData().getInt(Constant.SCREEN_WIDTH) / 3;
        // Integer division drops the remainder: with SCREEN_WIDTH 1080 each cell is 360 by 360 px,
        // and 1081 gives the same size, leaving 1 px.
        inflate.setLayoutParams(new ConstraintLayout.LayoutParams(cellWidth, cellWidth));


        return new ViewHolder(inflate);
    }

    /**
     * Splits into three cases on the GIF path: the GIF file is present, the path is set but the
     * file is missing, or there is no path. Each case first sets the lock badge the same way and
     * then chooses the image; only the first case loads the GIF itself, and only on API 24 and
     * later.
     */
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final StickerModel item) {


        PreferenceManager.getInstance().getSubPurchase();
        Log.d("购买:===", item.getLock_type() + "---PreferenceManager.getInstance().getSubPurchase():" + PreferenceManager.getInstance().getSubPurchase());
        String gifPath = item.getLocalGifPath();
        Log.d("lock_type:", item.getLock_type() + "---getResName:" + item.getResName() + "getResName==" + item.getStatus());

        //lockImage
        if (gifPath != null) {
            // A non-null path is not enough; the GIF is used only if the file exists now.
            File gif = new File(gifPath);
            if (gif.exists()) {
                // Badge rule, repeated in all three cases: a subscribed user sees no badge;
                // otherwise lock_type 4 shows the purchase badge, 3 shows the free badge, and any
                // other value hides it. Both outcomes set visibility, so a recycled holder never
                // keeps a badge from its previous item.
                if (PreferenceManager.getInstance().getSubPurchase()) {
                    holder.lockImage.setVisibility(View.GONE);
                    holder.sdvImage.setAlpha(1.0f);
                } else {
                    if (item.getLock_type() == 4) {
                        holder.lockImage.setVisibility(View.VISIBLE);
                        holder.lockImage.setBackgroundResource(R.drawable.home_purchase);
                    } else if (item.getLock_type() == 3) {
                        holder.lockImage.setVisibility(View.VISIBLE);
                        holder.lockImage.setBackgroundResource(R.mipmap.bemoji_sticker_free);
                    } else {
                        holder.lockImage.setVisibility(View.GONE);
                    }
                }

                String thumbnail = item.getFirstSequencePath();
                if (thumbnail != null && new File(thumbnail).exists()) {
                    // Before API 24 the GIF is not loaded; the cell shows the first sequence frame
                    // instead, and if that file is missing nothing is loaded here.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        holder.sdvImage.setVisibility(View.VISIBLE);
                        // Disk caching is turned off, so Glide decodes straight from the local
                        // file on each load instead of storing a copy.
                        RequestOptions options = new RequestOptions().placeholder(R.drawable.profile_placehold)
                                .diskCacheStrategy(DiskCacheStrategy.NONE);
                        Glide.with(holder.itemView.getContext())
                                .load(new File(thumbnail))
                                .apply(options)
                                .into(holder.sdvImage);
                    }
                }

                // On API 24 and later the GIF file itself is loaded into the image view, with the
                // same placeholder and no disk cache.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Log.d("lock_type:", "gifPath==gi的路径path=显示在adapter==" + gifPath);
                    holder.sdvImage.setVisibility(View.VISIBLE);
                    RequestOptions options = new RequestOptions().placeholder(R.drawable.profile_placehold)
                            .diskCacheStrategy(DiskCacheStrategy.NONE);
                    Glide.with(holder.itemView.getContext())
                            .load(new File(gifPath))
                            .apply(options)
                            .into(holder.sdvImage);
                }
            } else {
                if (PreferenceManager.getInstance().getSubPurchase()) {
                    holder.lockImage.setVisibility(View.GONE);
                    holder.sdvImage.setAlpha(1.0f);
                } else {
                    if (item.getLock_type() == 4) {
                        holder.lockImage.setVisibility(View.VISIBLE);
                        holder.lockImage.setBackgroundResource(R.drawable.home_purchase);
                    } else if (item.getLock_type() == 3) {
                        holder.lockImage.setVisibility(View.VISIBLE);
                        holder.lockImage.setBackgroundResource(R.mipmap.bemoji_sticker_free);
                    } else {
                        holder.lockImage.setVisibility(View.GONE);
                    }
                }

                holder.sdvImage.setOnClickListener(null);
                // Alpha goes back to fully opaque whatever the subscription state, while the
                // GIF-present case sets it only for subscribers.
                holder.sdvImage.setAlpha(1.0f);
                String thumbnail = item.getFirstSequencePath();
                if (thumbnail != null) {
                    File sticker = new File(thumbnail);
                    if (sticker.exists()) {
                        holder.sdvImage.setVisibility(View.VISIBLE);
                        loadSticker(holder.sdvImage, thumbnail);
                    } else {
                        // With no frame to show, the badge is hidden for non-subscribers too, so a
                        // placeholder cell carries no badge whatever its lock_type.
                        if (!PreferenceManager.getInstance().getSubPurchase())
                            holder.lockImage.setVisibility(View.GONE);
                        // Clearing the Glide target cancels any load still pending from this
                        // holder's previous item, so it cannot overwrite the placeholder set next.
                        Glide.with(holder.itemView.getContext()).clear(holder.sdvImage);
                        holder.sdvImage.setImageResource(R.drawable.profile_placehold);
                    }
                } else {
                    if (!PreferenceManager.getInstance().getSubPurchase())
                        holder.lockImage.setVisibility(View.GONE);
                    Glide.with(holder.itemView.getContext()).clear(holder.sdvImage);
                    holder.sdvImage.setImageResource(R.drawable.profile_placehold);
                }
            }
        } else {
            // No GIF path at all: the same badge rule and the same frame-or-placeholder choice as
            // the missing-file case above.
            if (PreferenceManager.getInstance().getSubPurchase()) {
                holder.lockImage.setVisibility(View.GONE);
                holder.sdvImage.setAlpha(1.0f);
            } else {
                if (item.getLock_type() == 4) {
                    holder.lockImage.setVisibility(View.VISIBLE);
                    holder.lockImage.setBackgroundResource(R.drawable.home_purchase);
                } else if (item.getLock_type() == 3) {
                    holder.lockImage.setVisibility(View.VISIBLE);
                    holder.lockImage.setBackgroundResource(R.mipmap.bemoji_sticker_free);
                } else {
                    holder.lockImage.setVisibility(View.GONE);
                }
            }

            holder.sdvImage.setOnClickListener(null);
            holder.sdvImage.setAlpha(1.0f);
            String thumbnail = item.getFirstSequencePath();
            if (thumbnail != null) {
                File sticker = new File(thumbnail);
                if (sticker.exists()) {
                    holder.sdvImage.setVisibility(View.VISIBLE);
                    loadSticker(holder.sdvImage, thumbnail);
                } else {
                    if (!PreferenceManager.getInstance().getSubPurchase())
                        holder.lockImage.setVisibility(View.GONE);
                    Glide.with(holder.itemView.getContext()).clear(holder.sdvImage);
                    holder.sdvImage.setImageResource(R.drawable.profile_placehold);
                }
            } else {
                if (!PreferenceManager.getInstance().getSubPurchase())
                    holder.lockImage.setVisibility(View.GONE);
                Glide.with(holder.itemView.getContext()).clear(holder.sdvImage);
                holder.sdvImage.setImageResource(R.drawable.profile_placehold);
            }
        }


        // A new listener is attached on every bind and captures this item, so a tap always refers
        // to the sticker last bound to the holder.
        holder.sdvImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A tap goes through only when a listener exists and DevUtil.isFastClick() returns
                // true.
                if (stickerClickListener != null && DevUtil.isFastClick()) {

                    // Paths are re-read and the files re-checked at tap time, with the frame
                    // preferred and the GIF as the fallback. Example: if the frame path is set but
                    // its file is gone and the GIF exists, the tap still dispatches; if both files
                    // are missing, nothing is dispatched. isGif is passed as false in every
                    // branch.
                    String stickerPath = item.getFirstSequencePath();
                    String gifPath = item.getLocalGifPath();
                    LogUtil.d("stickerPath--:类型" + item.getLock_type());
                    if (stickerPath != null) {
                        File file = new File(stickerPath);

                        if (file.exists()) {
                            LogUtil.d("stickerPath--:静态帧存在" + item.getLock_type() + file.exists());
                            stickerClickListener.onStickClick(holder.sdvImage, item, false);
                        } else {
                            if (gifPath != null) {
                                File gifFile = new File(gifPath);
                                LogUtil.d("stickerPath--:静态帧存在 gif== " + file.exists());
                                if (gifFile.exists()) {
                                    LogUtil.d("stickerPath--:静态帧存在 gif" + file.exists());
                                    stickerClickListener.onStickClick(holder.sdvImage, item, false);
                                }
                            }
                        }
                    } else if (gifPath != null) {
                        File file = new File(gifPath);
                        LogUtil.d("stickerPath--:静态帧存在 gif== " + file.exists());
                        if (file.exists()) {
                            LogUtil.d("stickerPath--:静态帧存在 gif" + file.exists());
                            stickerClickListener.onStickClick(holder.sdvImage, item, false);
                        }
                    }
                }
            }
        });
    }

    /**
     * Falls back to the placeholder for a null or empty path or a missing file; otherwise loads
     * the file through Glide with disk caching off.
     */
    private void loadSticker(ImageView imageView, String thumbnail) {
        if (TextUtils.isEmpty(thumbnail)) {
            imageView.setImageResource(R.drawable.profile_placehold);
            return;
        }
        File sticker = new File(thumbnail);
        if (sticker.exists()) {
            RequestOptions options = new RequestOptions().placeholder(R.drawable.profile_placehold)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
            Glide.with(imageView.getContext())
                    .load(new File(thumbnail))
                    .apply(options)
                    .into(imageView);
        } else {
            imageView.setImageResource(R.drawable.profile_placehold);
        }
    }

    /**
     * Receives the tapped image view, the bound sticker and a GIF flag.
     */
    public interface StickerClickListener {
        void onStickClick(View view, StickerModel stickerModel, boolean isGif);
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to the binder; its two fields
     * are filled by ButterKnife.bind through the matching ViewBinding class.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sdv_image)
        ImageView sdvImage;
        @BindView(R.id.iv_lock)
        AppCompatImageView lockImage;

        public ViewHolder(View itemView) {
            super(itemView);
            // Must run before the fields are read; until then sdvImage and lockImage are null.
            ButterKnife.bind(this, itemView);

        }
    }
}
