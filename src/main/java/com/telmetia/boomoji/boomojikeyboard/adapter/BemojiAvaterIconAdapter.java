/*
 * Shows one avatar icon per StickerDbTypeInfo in a RecyclerView and reports taps through
 * StickerTagClick. An icon loads from a local copy in BoomojiFileManager's type directory when
 * that file exists and is not empty, and otherwise from the item's normal_icon value. Items with
 * an empty uid get a fixed built-in icon. Callers supply data through setData, which refreshes the
 * view, or setAvaterData, which does not.
 */
package com.telmetia.boomoji.boomojikeyboard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.app.BoomojiFileManager;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.sticker.newsticker.info.StickerDbTypeInfo;
import com.telmetia.boomoji.util.generalutils.LogUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 键盘头像适配器
 */

public class BemojiAvaterIconAdapter extends RecyclerView.Adapter {
    /**
     * setData and setAvaterData replace this by reference, so later changes to the caller's list
     * show up on the next bind.
     */
    private List<StickerDbTypeInfo> list = new ArrayList<>();
    private LayoutInflater inflater;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private StickerTagClick stickerTagClick;

    public BemojiAvaterIconAdapter(Context context) {
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
    }


    public void setData(List<StickerDbTypeInfo> data) {
        list = data;
        notifyDataSetChanged();
    }

    /**
     * Swaps the list without notifying, so the caller must call notifyDataSetChanged or similar
     * before the RecyclerView reads the new size.
     */
    public void setAvaterData(List<StickerDbTypeInfo> data) {
        list = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_sticker_keyboard, parent, false);
        return new StickerAvatarHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        StickerAvatarHolder sticker = (StickerAvatarHolder) holder;
        if (!list.get(position).getUid().equalsIgnoreCase("")) {
            String path = list.get(position).getNormal_icon();
            // The file name is the text after the last '/', so icons/cat.png gives cat.png, which
            // is appended straight to the type directory path. A value with no '/' is used whole.
            String filename = list.get(position).getNormal_icon().substring(path.lastIndexOf("/") + 1);
            String localIconPath = BoomojiFileManager.newInstance(BooMojiApplication.getAppContext()).getBoomojiTypePath() + filename;
            LogUtil.d("path==" + localIconPath);
            if (localIconPath != null) {
                File file = new File(localIconPath);
                // A zero-length local file counts as missing, so Glide gets the item's normal_icon
                // value instead.
                if (file.exists() && file.length() > 0) {
                    Glide.with(mContext).load(new File(localIconPath)).into(sticker.boomoji_keyboard_avatar);
                } else {
                    Glide.with(mContext).load(list.get(position).getNormal_icon()).into(sticker.boomoji_keyboard_avatar);
                }
            }else {
                Glide.with(mContext).load(list.get(position).getNormal_icon()).into(sticker.boomoji_keyboard_avatar);
            }
        } else {
            // Items with an empty uid show the fixed benoji_keyboard_icon_sel image, with disk
            // caching off.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.benoji_keyboard_icon_sel)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
            Glide.with(mContext).load(R.mipmap.benoji_keyboard_icon_sel).apply(options).into(sticker.boomoji_keyboard_avatar);
        }
        sticker.boomoji_keyboard_avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (stickerTagClick != null) {
                    // position is captured at bind time, so the listener reports the index as of
                    // that bind.
                    stickerTagClick.onClickStickerTag(list.get(position), position);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setStickerTagClick(StickerTagClick stickerTagClick) {
        this.stickerTagClick = stickerTagClick;
    }

    public interface StickerTagClick {
        void onClickStickerTag(StickerDbTypeInfo stickerDbTag, int position);
    }

    @Override
    public long getItemId(int position) {
        // Item ids equal positions, so they change whenever items move.
        return position;
    }

    final static class StickerAvatarHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.boomoji_keyboard_avatar)
        ImageView boomoji_keyboard_avatar;
        public StickerAvatarHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
