/*
 * RecyclerView adapter that shows one rounded image for each file path in a list of strings.
 * setData or setAvaterData swaps the list, onCreateViewHolder inflates item_unity_sub and the
 * holder binds its views through ButterKnife, and onBindViewHolder loads the file at that position
 * into the holder's image through Glide. The item count is the list size, so the list must not be
 * null while the adapter is attached.
 */
package com.telmetia.boomoji.homes.camera.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.sticker.newsticker.info.StickerDbTag;
import com.telmetia.boomoji.util.generalutils.LogUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BemojiUnitySubAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Starts empty, so getItemCount returns 0 before any data is set.
     */
    private List<String> list = new ArrayList<>();
    private StickerTagClick stickerTagClick;
    private LayoutInflater inflater;
    private LayoutInflater mLayoutInflater;

    public BemojiUnitySubAdapter(Context mContext) {
        this.mContext = mContext;
        mLayoutInflater = LayoutInflater.from(mContext);

    }

    /**
     * Keeps the caller's list reference itself and redraws every row.
     */
    public void setData(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }
    /**
     * Swaps the list without notifying the RecyclerView, so rows already on screen keep their old
     * images until the caller triggers a refresh.
     */
    public void setAvaterData(List<String> list) {
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_unity_sub, parent, false);
        return new UnitySubHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UnitySubHolder unitySubHolder = (UnitySubHolder) holder;
        LogUtil.d("list.get(position)===="+list.get(position));

        // The radius of 24 is in pixels, as Glide's RoundedCorners takes it.
        RoundedCorners roundedCorners = new RoundedCorners(24);
        RequestOptions options = new RequestOptions();
        // Disk caching is off, so the file is read and decoded again whenever Glide's memory cache
        // misses; dontAnimate makes a recycled row switch image at once with no fade.
        options = RequestOptions.bitmapTransform(roundedCorners)
                .placeholder(R.mipmap.photo_placehold)
                .dontAnimate()
        .diskCacheStrategy(DiskCacheStrategy.NONE);
        // Each list entry is treated as a local file path, and the placeholder shows while the
        // load runs.
        Glide.with(unitySubHolder.itemView.getContext()).load(new File(list.get(position))).apply(options).into(unitySubHolder.imageUnity);


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setStickerTagClick(StickerTagClick stickerTagClick) {
        this.stickerTagClick = stickerTagClick;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id stays the same only while the list order does not
        // change.
        return position;
    }

    public interface StickerTagClick {
        void onClickStickerTag(StickerDbTag stickerDbTag);
    }


    /**
     * Holds the image and its container for one row; the constructor binds both from the inflated
     * item view.
     */
    static final class UnitySubHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_unity)
        ImageView imageUnity;

        @BindView(R.id.rl_layout)
        RelativeLayout rlLayout;
        public UnitySubHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }

    }
}
