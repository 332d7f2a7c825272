/*
 * Renders one photo booth entry per list cell as a square image with a delete icon and a lock
 * badge, and forwards taps to a PhotoBoothClickListener. onCreateViewHolder sizes each inflated
 * cell, onBindViewHolder chooses what to show from the model's fields and whether its first-frame
 * file exists on disk, and loadProfile reads that file into the image. Listeners are set again on
 * every bind, since holders are reused for other items.
 */
package com.telmetia.boomoji.video.photobooth.itemviewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.controllers.localDataControllers.Constant;
import com.telmetia.boomoji.management.utils.PreferenceManager;
import com.telmetia.boomoji.util.generalutils.DevUtil;
import com.telmetia.boomoji.util.generalutils.LogUtil;
import com.telmetia.boomoji.video.photobooth.model.PhotoBoothModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

import me.drakeet.multitype.ItemViewBinder;

public class PhotoBoothItemViewBinder extends ItemViewBinder<PhotoBoothModel, PhotoBoothItemViewBinder.ViewHolder> {

    /**
     * May be null; every click handler checks it, and DevUtil.isFastClick(), before calling out.
     */
    private final PhotoBoothClickListener phototBoothClickListener;

    public PhotoBoothItemViewBinder(PhotoBoothClickListener phototBoothClickListener) {
        this.phototBoothClickListener = phototBoothClickListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_photo_booth_item, parent, false);
        // Cells are square at a third of the stored screen width, so three fit a row; a width of
        // 1080 gives 360 by 360, and 1000 gives 333 by 333 after integer division.
        int screenWidth = BooMojiApplication.getLocalData().getInt(Constant.SCREEN_WIDTH);
        int width = screenWidth / 3;
        ConstraintLayout.LayoutParams cl = new ConstraintLayout.LayoutParams(width,width);
        view.setLayoutParams(cl);
        return new ViewHolder(view);

    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final PhotoBoothModel photoBoothModel) {
        // A non-null temp1 shows the delete icon; INVISIBLE keeps its space in the layout so the
        // cell does not shift.
        if(photoBoothModel.getTemp1()!=null){
            holder.ivDelete.setVisibility(View.VISIBLE);
        }else {
            holder.ivDelete.setVisibility(View.INVISIBLE);
        }

        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (phototBoothClickListener != null && DevUtil.isFastClick()) {
                    phototBoothClickListener.onPhotoBoothDeleteClick(holder.sdvImage, photoBoothModel, false,holder.getPosition());
                }
            }
        });
        String firstSequencePath = photoBoothModel.getFirstSequencePath();
        LogUtil.e("gifPath==========photo_booth="+firstSequencePath);
        if(firstSequencePath!=null){

            // The image and its click handler are set only when the first-frame file is present on
            // disk.
            if(new File(firstSequencePath).exists()){
                // Subscribers never see the lock; others see it only when lock_type is 4.
                if(PreferenceManager.getInstance().getSubPurchase()){

                    holder.iv_lock.setVisibility(View.GONE);
                }else{
                    if (photoBoothModel.getLock_type()==4) {
                        holder.iv_lock.setVisibility(View.VISIBLE);
                        holder.iv_lock.setBackgroundResource(R.drawable.home_purchase);
                    } else {
                        holder.iv_lock.setVisibility(View.GONE);
                    }
                }
                loadProfile(holder.sdvImage,firstSequencePath);
                holder.sdvImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (phototBoothClickListener != null && DevUtil.isFastClick()) {
                            phototBoothClickListener.onPhotoBoothClick(holder.sdvImage, photoBoothModel, false);
                        }
                    }
                });
            }else{
                holder.iv_lock.setVisibility(View.GONE);
                // Clearing the listener keeps a reused holder from acting on the previous item's
                // click.
                holder.sdvImage.setOnClickListener(null);
                holder.sdvImage.setAlpha(1f);
                holder.sdvImage.setImageResource(R.drawable.profile_placehold);
            }
        }else{
            // With no sequence path the lock is hidden, taps do nothing and the placeholder image
            // is shown.
            holder.iv_lock.setVisibility(View.GONE);
            holder.sdvImage.setOnClickListener(null);
            loadProfile(holder.sdvImage, "");
            holder.sdvImage.setAlpha(1f);
            holder.sdvImage.setImageResource(R.drawable.profile_placehold);
        }


    }

    /**
     * Makes the view visible, then has Glide read the file at the given path, showing the
     * placeholder until it arrives and caching nothing on disk.
     */
    private void loadProfile(ImageView imageView,String iconurl) {
        imageView.setVisibility(View.VISIBLE);
        RequestOptions mRequest = new RequestOptions()
                .placeholder(R.drawable.profile_placehold)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(imageView.getContext())
                .load(new File(iconurl))
                .apply(mRequest)
                .into(imageView);
    }

    /**
     * Holds the item's three image views, filled in by ButterKnife when constructed.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_delete)
        ImageView ivDelete;

        @BindView(R.id.sdv_image)
        ImageView sdvImage;
        @BindView(R.id.iv_lock)
        ImageView iv_lock;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Both calls from this binder pass false for isSelected; the delete call also passes the
     * holder's position at click time.
     */
    public interface PhotoBoothClickListener{

        void onPhotoBoothClick(View view, PhotoBoothModel model, boolean isSelected);

        void onPhotoBoothDeleteClick(View view, PhotoBoothModel model, boolean isSelected, int i);

    }

}
