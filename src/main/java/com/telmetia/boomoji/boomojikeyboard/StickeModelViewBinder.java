/*
 * Binds each StickerModel to a square keyboard cell in a MultiType list and shares the sticker's
 * GIF with another app. onBindViewHolder picks a display state from three inputs: the local GIF
 * path, the subscription flag from PreferenceManager and the item's lock type. It then either
 * shows a placeholder with no click handler or wires the image to stickerClick. stickerClick sends
 * an ACTION_SEND intent to KeyboardViewPagerAdapter.packageName, or relaunches this app and ends
 * the process when the sticker is locked and there is no subscription. RecyclerView reuses the
 * bound views across items through ViewHolder.
 */
package com.telmetia.boomoji.boomojikeyboard;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.controllers.localDataControllers.Constant;
import com.telmetia.boomoji.management.utils.PreferenceManager;
import com.telmetia.boomoji.sticker.model.StickerModel;
import com.telmetia.boomoji.util.generalutils.DevUtil;
import com.telmetia.boomoji.util.generalutils.LogUtil;
import com.telmetia.boomoji.util.generalutils.ProviderUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Keeps no fields, so every bind reads the screen width and the subscription flag afresh.
 */
public class StickeModelViewBinder extends ItemViewBinder<StickerModel,StickeModelViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected StickeModelViewBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflates without attaching to parent and leaves that to RecyclerView; onBindViewHolder
        // replaces the layout params anyway.
        return new ViewHolder(inflater.inflate(R.layout.item_keyboard_sticker_tab, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull StickerModel item) {
        // The cell side is a quarter of the stored screen width, using integer division. For
        // example, 1080 px gives 270 px square cells, and a stored width of 0 gives zero-size
        // cells.
        int minWidth = BooMojiApplication.getLocalData().getInt(Constant.SCREEN_WIDTH) / 4;
        boolean isSubPurchase = PreferenceManager.getInstance().getSubPurchase();
        holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(minWidth,  minWidth));
        String gifPath = item.getLocalGifPath();
        LogUtil.e("gifPath===00000==="+gifPath);
        // This placeholder resource is loaded as the image itself in every fallback branch below.
        Integer requestDrawable = R.drawable.profile_placehold;
        // With no local GIF, the cell shows the placeholder, hides the lock and drops any listener
        // left by an earlier item, because the holder may be recycled.
        if (gifPath == null) {
            LogUtil.e("gifPath===00000===加载gif是null");
            // Memory and disk caching are both off and animation is skipped, so the placeholder is
            // neither stored nor faded in.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.profile_placehold)
                    .skipMemoryCache(true)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
            Glide.with(holder.sdvImageView.getContext())
                    .load(requestDrawable)
                    .apply(options)
                    .into(holder.sdvImageView);
            holder.lockView.setVisibility(View.GONE);
            holder.sdvImageView.setOnClickListener(null);
        } else {
            File gifFile = new File(gifPath);
            // The lock badge is set only for files on disk. A subscriber never sees it; otherwise
            // it appears only for lock type 4, with the home_purchase background.
            if (gifFile.exists()) {
                if (isSubPurchase) {
                    holder.lockView.setVisibility(View.GONE);
                }else {
                    if (item.getLock_type() == 4) {
                        holder.lockView.setVisibility(View.VISIBLE);
                        holder.lockView.setBackgroundResource(R.drawable.home_purchase);
                    }else{
                        holder.lockView.setVisibility(View.GONE);
                    }
                }
                if (TextUtils.isEmpty(gifPath)) {
                    holder.lockView.setVisibility(View.GONE);
                    RequestOptions options = new RequestOptions()
                            .placeholder(R.drawable.profile_placehold)
                            .skipMemoryCache(true)
                            .dontAnimate()
                            .diskCacheStrategy(DiskCacheStrategy.NONE);
                    Glide.with(holder.sdvImageView.getContext())
                            .load(requestDrawable)
                            .apply(options)
                            .into(holder.sdvImageView);
                    holder.sdvImageView.setOnClickListener(null);
                } else {
                    // Below Android N the first frame of the sequence is shown as a still image
                    // and taps go to stickerClick. No image is requested when the first-sequence
                    // path is null.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        holder.sdvImageView.setVisibility(View.VISIBLE);
                        String firstSequencePath = item.getFirstSequencePath();
                        if (firstSequencePath != null) {
                            final RequestOptions options = new RequestOptions()
                                    .placeholder(R.drawable.profile_placehold)
                                    .skipMemoryCache(true)
                                    .dontAnimate()
                                    .diskCacheStrategy(DiskCacheStrategy.NONE);
                            Glide.with(holder.sdvImageView.getContext())
                                    .load(new File(firstSequencePath))
                                    .apply(options)
                                    .into(holder.sdvImageView);
                        }

                        holder.sdvImageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A tap shares only when DevUtil.isFastClick() returns true;
                                // otherwise it is ignored.
                                if (DevUtil.isFastClick()){
                                    stickerClick(holder,item,gifPath,isSubPurchase);
                                }
                            }
                        });
                        holder.sdvImageView.setVisibility(View.VISIBLE);
                    } else {
                        LogUtil.e("gifPath===" + gifPath);
                        holder.sdvImageView.setVisibility(View.VISIBLE);
                       if (DevUtil.isFastClick()){
                           stickerClick(holder,item,gifPath,isSubPurchase);
                       }
                    }
                }
            } else {
                // The path is set but no file is on disk, which gives the same placeholder state
                // as the null case. Clearing the listener stops a reused holder from sharing an
                // earlier sticker.
                LogUtil.e("gifPath===00000=文件不存在=="+gifPath);
                holder.lockView.setVisibility(View.GONE);
                holder.sdvImageView.setOnClickListener(null);
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.profile_placehold)
                        .skipMemoryCache(true)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.NONE);
                Glide.with(holder.sdvImageView.getContext())
                        .load(requestDrawable)
                        .apply(options)
                        .into(holder.sdvImageView);
            }
         }



    }

    /**
     * Sends the sticker GIF with ACTION_SEND to KeyboardViewPagerAdapter.packageName, and does
     * nothing when that package is "com.telmetia.bmoji". Lock type 4 without a subscription relaunches
     * this app instead of sharing.
     */
    private void stickerClick(ViewHolder holder,StickerModel item,String gifPath,boolean isSubPurchase){
        LogUtil.d( "localGifPath=" + item.getLocalGifPath());
        // Nothing happens while the target package is com.telmetia.bmoji, whatever the lock state.
        if (!KeyboardViewPagerAdapter.packageName.equals("com.telmetia.bmoji")) {
            if (item != null) {
                // Lock type 4 needs a subscription to share; every other lock type shares directly
                // in the else branch below.
                if (item.getLock_type() == 4) {
                    if (isSubPurchase) {
                        try {
                            Intent share = new Intent(Intent.ACTION_SEND);
                            share.setPackage(KeyboardViewPagerAdapter.packageName);
                            Uri uri;
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                                uri = Uri.fromFile(new File(item.getLocalGifPath()));
                                LogUtil.d( "uri= Build.VERSION.SDK_INT < Build.VERSION_CODES.N");
                            } else {
                                uri = FileProvider.getUriForFile(holder.itemView.getContext(), ProviderUtil.getFileProviderName(holder.itemView.getContext()), new File(gifPath));
                                LogUtil.d( "uri= Build.VERSION.SDK_INT >= Build.VERSION_CODES.N");
                            }
                            share.putExtra(Intent.EXTRA_STREAM, uri);
                            share.setType("image/gif");
                            // NEW_TASK lets startActivity work from a non-Activity context, and
                            // EXCLUDE_FROM_RECENTS keeps the share screen out of the recents list.
                            share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                    | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                            // If the target package has no handler for an image/gif ACTION_SEND,
                            // the ActivityNotFoundException is caught and the tap does nothing.
                            holder.itemView.getContext().startActivity(share);
                        } catch (ActivityNotFoundException notFound) {

                        }
                    }else {
                        // Locked sticker without subscription: restart the app on its subscription screen
                        new Handler().postDelayed(new Runnable() {
                            // Runs 600 ms after the tap on the calling thread's looper. It hides
                            // the soft keyboard if it is accepting text, then starts this app's
                            // launch activity with the keyboard_sub extra.
                            public void run() {
                                InputMethodManager imm = (InputMethodManager) holder.itemView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                                if (imm.isAcceptingText()) {
                                    imm.hideSoftInputFromWindow(holder.itemView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                                }
                                Intent intent = holder.itemView.getContext().getPackageManager().getLaunchIntentForPackage(holder.itemView.getContext().getPackageName());
                                // CLEAR_TASK only works together with NEW_TASK, so both are set to
                                // replace the app's existing task.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("keyboard_sub", "keyboard_sub");
                                holder.itemView.getContext().startActivity(intent);
                                // Ends the current process right after the launch request, so any
                                // in-memory state, including these views, is lost.
                                System.exit(0);
                                android.os.Process.killProcess(android.os.Process.myPid());

                            }
                        }, 600);
                    }

                } else {
                    // Other lock types share at once, with the same Uri choice and flags as the
                    // subscribed path above.
                    try {
                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setPackage(KeyboardViewPagerAdapter.packageName);
                        Uri uri;
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                            uri = Uri.fromFile(new File(item.getLocalGifPath()));
                            LogUtil.d( "uri= Build.VERSION.SDK_INT < Build.VERSION_CODES.N");
                        } else {
                            uri = FileProvider.getUriForFile(holder.itemView.getContext(), ProviderUtil.getFileProviderName(holder.itemView.getContext()), new File(gifPath));
                            LogUtil.d("uri= Build.VERSION.SDK_INT >= Build.VERSION_CODES.N");
                        }
                        share.putExtra(Intent.EXTRA_STREAM, uri);
                        share.setType("image/gif");
                        share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                        holder.itemView.getContext().startActivity(share);
                    } catch (android.content.ActivityNotFoundException notFound) {
                    }
                }
            }
        }
    }


    /**
     * Holds the sticker image and the lock badge overlay from item_keyboard_sticker_tab;
     * RecyclerView reuses it, so each bind must reset both views.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView sdvImageView;
        ImageView lockView;
        ViewHolder(View itemView) {
            super(itemView);

            lockView = itemView.findViewById(R.id.iv_lock);
            sdvImageView = itemView.findViewById(R.id.sdv_image);
        }
    }
}
