/*
 * Renders one PhotoBoothItemModel per square cell in a MultiType list. onCreateViewHolder inflates
 * the cell and sizes it to a quarter of the stored screen width. onBindViewHolder sets a lock
 * badge from the subscription state and lock type, loads the item's first sequence image from
 * local disk with Glide, and routes taps to the PhotoBoothClickListener given at construction. A
 * cell whose path is null or whose file is missing gets a placeholder and no click handler.
 * ButterKnife fills the ViewHolder fields through the matching ViewBinding class.
 */
package com.telmetia.boomoji.video.photobooth.itemviewbinder;

import android.text.TextUtils;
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
import com.telmetia.boomoji.util.generalutils.LogUtil;
import com.telmetia.boomoji.video.photobooth.model.PhotoBoothItemModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

import me.drakeet.multitype.ItemViewBinder;

public class PhotoBoothCreatItemViewBinder extends ItemViewBinder<PhotoBoothItemModel, PhotoBoothCreatItemViewBinder.ViewHolder> {

    /**
     * May be null; each click checks it before calling.
     */
    private final PhotoBoothClickListener photoBoothClickListener;

    public PhotoBoothCreatItemViewBinder(PhotoBoothClickListener photoBoothClickListener) {
        this.photoBoothClickListener = photoBoothClickListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_photo_booth_creat, parent, false);
        int screenwidth = BooMojiApplication.getLocalData().getInt(Constant.SCREEN_WIDTH);
        // Integer division drops the remainder, for example 1080 / 4 = 270 px square, and a stored
        // width of 0 gives a 0×0 cell.
        int size = screenwidth / 4;
        // Replaces the inflated params with a ConstraintLayout.LayoutParams of size by size.
        root.setLayoutParams(new ConstraintLayout.LayoutParams(size, size));
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(
            @NonNull ViewHolder holder,
            @NonNull final PhotoBoothItemModel item) {
        String itemUri = item.getFirstSequencePath();
        LogUtil.d("profile item :=========" + itemUri);
        // Subscribers never see a badge, whatever the item's lock type.
        if (PreferenceManager.getInstance().getSubPurchase()) {
            holder.iv_lock.setVisibility(View.GONE);
        } else {
            // Lock type 4 shows the purchase badge, 3 shows the free badge, and any other value
            // hides it. Every branch sets visibility explicitly because a recycled holder keeps
            // the previous item's state.
            if (item.getLock_type() == 4) {
                holder.iv_lock.setVisibility(View.VISIBLE);
                holder.iv_lock.setBackgroundResource(R.drawable.home_purchase);
            } else if (item.getLock_type() == 3) {
                holder.iv_lock.setVisibility(View.VISIBLE);
                holder.iv_lock.setBackgroundResource(R.mipmap.bemoji_img_free_photo);
            } else {
                holder.iv_lock.setVisibility(View.GONE);
            }
        }
        // A null path and a missing file end the same way: the click handler is cleared so a
        // recycled cell can't fire for an earlier item, and alpha is reset to 1.0.
        if (itemUri != null) {
            File filePath = new File(itemUri);
            if (filePath.exists()) {
                // getType() must not be null here or contains throws. Both branches load the same
                // file with the same placeholder; loadProfile only adds an empty-path check.
                if (item.getType().contains("emoji") || item.getType().contains("pose")) {
                    loadProfile(holder.sdvImage, itemUri);
                } else {
                    RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.profile_placehold);
                    Glide.with(holder.sdvImage.getContext()).load(new File(itemUri)).apply(requestOptions).into(holder.sdvImage);
                }
                holder.sdvImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != photoBoothClickListener) {
                            // The download flag is always false from this binder.
                            photoBoothClickListener.onPhotoBoothClick(holder.sdvImage, item, false);
                        }
                    }
                });
            } else {
                holder.sdvImage.setOnClickListener(null);
                holder.sdvImage.setAlpha(1.0f);
                holder.sdvImage.setImageResource(R.drawable.profile_placehold);
            }
        } else {
            holder.sdvImage.setOnClickListener(null);
            holder.sdvImage.setAlpha(1.0f);
            holder.sdvImage.setImageResource(R.drawable.profile_placehold);
        }
    }

    /**
     * For an empty path this returns without touching the view, so the view keeps whatever image
     * it already shows.
     */
    private void loadProfile(ImageView frameImage, String itemUri) {
        if (!TextUtils.isEmpty(itemUri)) {
            RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.profile_placehold);
            Glide.with(frameImage.getContext())
                    .load(new File(itemUri))
                    .apply(requestOptions)
                    .into(frameImage);
        }
    }

    /**
     * The fields are package-visible so the generated binding can assign them; binding in the
     * constructor makes them ready before the first onBindViewHolder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sdv_photo_creat_image)
        ImageView sdvImage;// profile show card

        @BindView(R.id.iv_lock)
        ImageView iv_lock; // lock ,show purecahse pay image

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * view is the tapped image, item is the bound model, and download says whether a download is
     * wanted.
     */
    public interface PhotoBoothClickListener {
        void onPhotoBoothClick(View view, PhotoBoothItemModel item, boolean download);
    }
}
