/*
 * Displays a StickerTitleModel as one image item in a multitype RecyclerView list:
 * onCreateViewHolder inflates the item layout and caches its ImageView in a ViewHolder, and
 * onBindViewHolder then loads the model's icon URL into that cached view through Glide on each
 * bind.
 */
package com.telmetia.boomoji.sticker.newsticker.itemviewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.sticker.newsticker.model.StickerTitleModel;
import com.telmetia.boomoji.util.generalutils.LogUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import me.drakeet.multitype.ItemViewBinder;

/**
 * sticker title 选项卡
 */
public class StickerTitleBinder extends ItemViewBinder<StickerTitleModel, StickerTitleBinder.ViewHolder> {

    /**
     * Supplied once through the constructor and final, so a binder instance keeps the same
     * listener for its whole life.
     */
    private final StickerClickListener stickerClickListener;

    @NonNull
    @Override
    protected StickerTitleBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches item views itself; passing parent
        // still lets the layout's own size params apply.
        View root = inflater.inflate(R.layout.item_tab_titlel, parent, false);
        return new ViewHolder(root);
    }

    public StickerTitleBinder(StickerClickListener stickerClickListener) {
        this.stickerClickListener = stickerClickListener;
    }

    @Override
    protected void onBindViewHolder(@NonNull StickerTitleBinder.ViewHolder holder, @NonNull StickerTitleModel item) {
        LogUtil.d("item=tx=" + item.getIcon_url());
        // With no memory cache and DiskCacheStrategy.NONE, every bind fetches the icon from its
        // URL again; the placeholder shows until that finishes, and dontAnimate swaps the image in
        // without a fade.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.sticker_classify_perch_img_w)
                .skipMemoryCache(true)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(holder.itemView.getContext())
                .load(item.getIcon_url())
                .apply(options)
                .into(holder.image_view);
    }

    /**
     * Finds image_view once per holder, so rebinding a recycled holder skips the lookup.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView image_view;

        ViewHolder(View itemView) {
            super(itemView);
            image_view = itemView.findViewById(R.id.image_view);
        }
    }

    public interface StickerClickListener {
        void openBanner(View view);
    }
}
