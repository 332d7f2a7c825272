/*
 * Binds a PhotoTypeModel to an image tile in a multi-type list. It sizes the tile from the stored
 * screen width and loads the type icon with Glide, with rounded corners and caching. A tap passes
 * the model to the listener given to the constructor. Items with no typeInfo or no icon URL return
 * at once, so a recycled holder keeps the size, image and click listener from its last bind.
 */
package com.telmetia.boomoji.photo.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.controllers.localDataControllers.Constant;
import com.telmetia.boomoji.photo.bean.PhotoTypeModel;
import com.telmetia.boomoji.util.generalutils.DevUtil;
import com.telmetia.boomoji.util.generalutils.LogUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import me.drakeet.multitype.ItemViewBinder;

public class PhotoTypeViewBinder extends ItemViewBinder<PhotoTypeModel, PhotoTypeViewBinder.ViewHolder> {
    private final StickerClickListener stickerClickListener;

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.photo_type_item, parent, false);
        return new ViewHolder(root);
    }

    public PhotoTypeViewBinder(StickerClickListener listener) {
        stickerClickListener = listener;
    }


    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final PhotoTypeModel item) {
        // Both checks are needed, because the icon URL is read through typeInfo and is later
        // passed to Glide.
        if (item.typeInfo == null || item.typeInfo.getIcon_url() == null) {
            return;
        }
                //显示小图
                LogUtil.d("item=tx=" + item.typeInfo.getIcon_url());

                RelativeLayout.LayoutParams layoutParams = null;
                int height, width;
                // Read from the application's local store, so the screen width must have been
                // saved there under Constant.SCREEN_WIDTH before any tile binds.
                int mScreenWidth = BooMojiApplication.getLocalData().getInt(Constant.SCREEN_WIDTH);
                width = mScreenWidth;
                // Keeps a 504:336 ratio and then halves both sides; for a width of 1080 px, the
                // height is 1080*336/504 = 720, so the tile is 540 by 360 px.
                height = (mScreenWidth * 336) / 504;
                layoutParams = new RelativeLayout.LayoutParams(width / 2, height / 2);

                // The 4 dp margin on every side is turned into pixels for this device's density.
                layoutParams.setMargins(DevUtil.dip2px(holder.itemView.getContext(), 4), DevUtil.dip2px(holder.itemView.getContext(), 4), DevUtil.dip2px(holder.itemView.getContext(), 4), DevUtil.dip2px(holder.itemView.getContext(), 4));
                holder.imageView.setLayoutParams(layoutParams);

                RequestOptions options = null;
                RequestOptions requestOptions = new RequestOptions();
                // Glide's RoundedCorners radius is in pixels, so the corners look larger or
                // smaller depending on the device.
                RoundedCorners roundedCorners = new RoundedCorners(24);
                // RESOURCE caches the decoded, rounded result on disk; the same placeholder is
                // shown while loading and when loading fails.
                options = RequestOptions.bitmapTransform(roundedCorners).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(R.mipmap.profile_placeholdtype).error(R.mipmap.profile_placeholdtype);
                Glide.with(holder.itemView.getContext()).load(item.typeInfo.getIcon_url()).apply(options).into(holder.imageView);
                // The listener is replaced on each bind so that it captures the current item.
                holder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //跳转到小图
                        if (stickerClickListener != null) {
                            stickerClickListener.Onclick(item);
                        }
                    }
                });

    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image_view)
        ImageView imageView;//照片图标

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the tapped model; it is called only when the tile's image is tapped and a listener
     * was supplied.
     */
    public interface StickerClickListener{
        void Onclick(PhotoTypeModel item);
    }
}
