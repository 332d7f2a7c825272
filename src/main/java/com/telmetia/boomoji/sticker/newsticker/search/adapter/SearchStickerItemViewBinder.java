/*
 * Renders each StickerDbInfo in a multitype search grid as a square thumbnail with a lock badge
 * and forwards taps to a StickerClickListener. onCreateViewHolder sizes each cell to a third of
 * the stored screen width. onBindViewHolder checks the local GIF file first and the first sequence
 * frame second; it loads files through Glide or falls back to the profile_placehold drawable. The
 * badge comes from the subscription flag in PreferenceManager and the item's lock type. The tap
 * handler checks the same files again at click time before calling back.
 */
package com.telmetia.boomoji.sticker.newsticker.search.adapter;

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
import com.telmetia.boomoji.sticker.newsticker.info.StickerDbInfo;
import com.telmetia.boomoji.util.generalutils.DevUtil;
import com.telmetia.boomoji.util.generalutils.LogUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Keeps no per-item state. The one listener passed in is shared by every bound cell and may be
 * null, in which case taps are ignored.
 */
public class SearchStickerItemViewBinder extends ItemViewBinder<StickerDbInfo, SearchStickerItemViewBinder.ViewHolder> {

    private final StickerClickListener stickerClickListener;

    public SearchStickerItemViewBinder(StickerClickListener stickerClickListener) {
        this.stickerClickListener = stickerClickListener;
    }

    @NonNull
    @Override
    protected SearchStickerItemViewBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_sticker_tab, parent, false);
        // The width comes from the app's stored SCREEN_WIDTH value. With 1080, each cell is 360 by
        // 360; integer division drops any remainder, so 1000 gives 333.
        int screenWidth = BooMojiApplication.getLocalData().getInt(Constant.SCREEN_WIDTH);
        // three square cells per row
        int width = screenWidth / 3;
        // Setting the params here overrides whatever size the item layout declares at its root.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(width, width);
        view.setLayoutParams(layoutParams);
        return new SearchStickerItemViewBinder.ViewHolder(view);
    }

    /**
     * Each bind resets the badge, alpha, image and click listener, because holders are recycled
     * and would otherwise keep the previous item's state. There are three cases: the GIF file
     * exists, the GIF path is set but the file is missing, or the GIF path is null.
     */
    @Override
    protected void onBindViewHolder(@NonNull SearchStickerItemViewBinder.ViewHolder holder, @NonNull StickerDbInfo item) {

        PreferenceManager.getInstance().getSubPurchase();
        String gifPath = item.getLocalGifPath();
        // A null GIF path skips to the first-frame handling in the final else branch.
        if (gifPath != null) {
            File file = new File(gifPath);
            if (file.exists()) {
                // This badge rule repeats in each branch below. Subscribers see no badge.
                // Otherwise lock type 4 shows home_purchase, 3 shows bemoji_sticker_free, 1 shows
                // index_invite_icon, and any other value hides the badge.
                if (PreferenceManager.getInstance().getSubPurchase()) {
                    holder.lockImage.setVisibility(View.GONE);
                    holder.sdvImage.setAlpha(1f);
                } else {
                    if (item.getLock_type() == 4) {
                        holder.lockImage.setVisibility(View.VISIBLE);
                        holder.lockImage.setBackgroundResource(R.drawable.home_purchase);
                    } else if (item.getLock_type() == 3) {
                        holder.lockImage.setVisibility(View.VISIBLE);
                        holder.lockImage.setBackgroundResource(R.mipmap.bemoji_sticker_free);
                        Log.d("lock_type:", "gif00000000==" + item.getFirstSequencePath());
                    } else if (item.getLock_type() == 1) {
                        holder.lockImage.setVisibility(View.VISIBLE);
                        holder.lockImage.setBackgroundResource(R.mipmap.index_invite_icon);
                    } else {
                        holder.lockImage.setVisibility(View.GONE);
                    }
                }

                holder.sdvImage.setVisibility(View.VISIBLE);
                // The GIF is loaded straight from its file with 24-pixel rounded corners and both
                // Glide caches turned off. A file rewritten at the same path is therefore read
                // again on each bind instead of coming from the cache.
                RoundedCorners roundedCorners = new RoundedCorners(24);
                RequestOptions options = new RequestOptions();
                options = RequestOptions.bitmapTransform(roundedCorners).placeholder(R.drawable.profile_placehold).skipMemoryCache(true)
                        .dontAnimate().diskCacheStrategy(DiskCacheStrategy.NONE);
                Glide.with(holder.itemView.getContext()).load(new File(gifPath)).apply(options).into(holder.sdvImage);
            } else {
                if (PreferenceManager.getInstance().getSubPurchase()) {
                    holder.lockImage.setVisibility(View.GONE);
                    holder.sdvImage.setAlpha(1f);
                } else {
                    if (item.getLock_type() == 4) {
                        holder.lockImage.setVisibility(View.VISIBLE);
                        holder.lockImage.setBackgroundResource(R.drawable.home_purchase);
                    } else if (item.getLock_type() == 3) {
                        holder.lockImage.setVisibility(View.VISIBLE);
                        holder.lockImage.setBackgroundResource(R.mipmap.bemoji_sticker_free);
                        Log.d("lock_type:", "2222222222==" + item.getFirstSequencePath());
                    } else if (item.getLock_type() == 1) {
                        holder.lockImage.setVisibility(View.VISIBLE);
                        holder.lockImage.setBackgroundResource(R.mipmap.index_invite_icon);
                    } else {
                        holder.lockImage.setVisibility(View.GONE);
                    }
                }

                // From here the GIF path is set but its file is missing, so the cell falls back to
                // the first sequence frame. The click listener stays cleared until the final one
                // is attached below.
                holder.sdvImage.setOnClickListener(null);
                // The badge chosen just above is hidden here. It comes back only if the
                // first-frame path is non-null and the badge rule below shows one, so an item with
                // no first-frame path gets no badge.
                holder.lockImage.setVisibility(View.GONE);
                holder.sdvImage.setAlpha(1f);
                String stickerPath = item.getFirstSequencePath();
                LogUtil.d("搜索界面的静态帧==00000=" + stickerPath);
                if (stickerPath != null) {
                    File stickerFile = new File(stickerPath);
                    if (stickerFile.exists()) {
                        holder.sdvImage.setVisibility(View.VISIBLE);
                        loadSticker(holder.sdvImage, stickerPath);
                    } else {
                        // Clearing the Glide target cancels any pending load for this recycled
                        // view, so that load cannot later replace the placeholder.
                        Glide.with(holder.itemView.getContext()).clear(holder.sdvImage);
                        holder.sdvImage.setImageResource(R.drawable.profile_placehold);
                    }

                    if (PreferenceManager.getInstance().getSubPurchase()) {
                        holder.lockImage.setVisibility(View.GONE);
                        holder.sdvImage.setAlpha(1f);
                    } else {
                        if (item.getLock_type() == 4) {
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
                    }
                } else {
                    if (!PreferenceManager.getInstance().getSubPurchase()) {
                        holder.lockImage.setVisibility(View.GONE);
                    }
                    Glide.with(holder.itemView.getContext()).clear(holder.sdvImage);
                    holder.sdvImage.setImageResource(R.drawable.profile_placehold);
                }
            }
        } else {
            // GIF path null: the badge rule runs first, then the first sequence frame is shown if
            // its file exists.
            if (PreferenceManager.getInstance().getSubPurchase()) {
                holder.lockImage.setVisibility(View.GONE);
                holder.sdvImage.setAlpha(1f);
            } else {
                if (item.getLock_type() == 4) {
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
            }

            holder.sdvImage.setOnClickListener(null);

            holder.sdvImage.setAlpha(1f);
            String stickerPath = item.getFirstSequencePath();
            LogUtil.d("搜索界面的静态帧==1111111=" + stickerPath);
            if (stickerPath != null) {
                File file = new File(stickerPath);
                if (file.exists()) {
                    holder.sdvImage.setVisibility(View.VISIBLE);
                    loadSticker(holder.sdvImage, stickerPath);
                } else {
                    // When the frame file is missing, the placeholder replaces the image.
                    // Subscribers have no badge, and non-subscribers keep whatever badge the rule
                    // chose.
                    if (PreferenceManager.getInstance().getSubPurchase()) {
                        holder.lockImage.setVisibility(View.GONE);
                    }
                    Glide.with(holder.itemView.getContext()).clear(holder.sdvImage);
                    holder.sdvImage.setImageResource(R.drawable.profile_placehold);
                }
            } else {
                if (PreferenceManager.getInstance().getSubPurchase()) {
                    holder.lockImage.setVisibility(View.GONE);
                }
                Glide.with(holder.itemView.getContext()).clear(holder.sdvImage);
                holder.sdvImage.setImageResource(R.drawable.profile_placehold);
            }
        }

        // Attached after all branches, so it replaces the null listener set above. A tap calls
        // onStickClick with isAdapt false only when all three hold: a listener exists,
        // DevUtil.isFastClick returns true, and the first-frame file exists at click time or,
        // failing that, the GIF file does. A missing frame file with a null GIF path gives no
        // callback.
        holder.sdvImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (stickerClickListener != null) {
                    if (DevUtil.isFastClick()) {
                        // Both paths are read from the item again and their files checked again,
                        // so the callback reflects the files as they are when tapped, not as they
                        // were at bind time.
                        String stickerPath = item.getFirstSequencePath();
                        String gifPath = item.getLocalGifPath();
                        LogUtil.d("stickerPath--:类型" + item.getLock_type());
                        if (stickerPath != null) {
                            File file = new File(stickerPath);
                            if (file.exists()) {
                                LogUtil.d("stickerPath--:静态帧存在" + item.getLock_type() + (file.exists()));
                                stickerClickListener.onStickClick(holder.sdvImage, item, false);
                            } else {
                                if (gifPath != null) {
                                    File gifFile = new File(gifPath);
                                    LogUtil.d("stickerPath--:静态帧存在 gif== " + (file.exists()));
                                    if (gifFile.exists()) {
                                        LogUtil.d("stickerPath--:静态帧存在 gif" + (file.exists()));
                                        stickerClickListener.onStickClick(holder.sdvImage, item, false);
                                    }
                                }
                            }
                        } else {
                            if (gifPath != null) {
                                File gifFile = new File(gifPath);
                                LogUtil.d("stickerPath--:静态帧存在 gif== " + (gifFile.exists()));

                                if (gifFile.exists()) {
                                    LogUtil.d("stickerPath--:静态帧存在 gif" + (gifFile.exists()));
                                    stickerClickListener.onStickClick(holder.sdvImage, item, false);
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Shows the placeholder for an empty path or a missing file. Otherwise it loads the file with
     * the same rounded, uncached Glide options as the GIF branch. Callers in this class check that
     * the file exists before calling.
     */
    private void loadSticker(ImageView imageView, String stickerPath) {
        LogUtil.d("搜索界面的静态帧==22222222=" + stickerPath);
        if (TextUtils.isEmpty(stickerPath)) {
            imageView.setImageResource(R.drawable.profile_placehold);
        } else {
            File file = new File(stickerPath);
            if (!file.exists()) {
                imageView.setImageResource(R.drawable.profile_placehold);
            } else {
                RoundedCorners roundedCorners = new RoundedCorners(24);
                RequestOptions options = new RequestOptions();
                options = RequestOptions.bitmapTransform(roundedCorners).placeholder(R.drawable.profile_placehold).skipMemoryCache(true)
                        .dontAnimate().diskCacheStrategy(DiskCacheStrategy.NONE);
                Glide.with(imageView.getContext()).load(new File(stickerPath)).apply(options).into(imageView);
            }
        }
    }

    /**
     * Non-static inner class. ButterKnife.bind fills sdvImage and lockImage from the item view
     * through the generated ViewHolder_ViewBinding, which throws if either id is missing.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sdv_image)
        ImageView sdvImage;

        @BindView(R.id.iv_lock)
        AppCompatImageView lockImage;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the tapped image view, the item and an isAdapt flag. This binder always passes
     * false.
     */
    public interface StickerClickListener {
        void onStickClick(View view, StickerDbInfo stickerDbInfo, boolean isAdapt);
    }
}
