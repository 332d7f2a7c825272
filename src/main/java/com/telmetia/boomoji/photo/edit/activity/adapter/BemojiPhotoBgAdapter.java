/*
 * Shows a grid of photo backgrounds in a RecyclerView and reports taps to one listener. The caller
 * supplies the item list through setData or setAvaterData and registers a BgCallBlack through
 * setAddAvaterClick. onBindViewHolder then decides for each row between an album cell, when the
 * item has no icon URL, and a thumbnail with a selection mark and lock badge. Thumbnails are
 * loaded with Glide from a local cached copy when one exists, and otherwise from the icon URL.
 */
package com.telmetia.boomoji.photo.edit.activity.adapter;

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
import com.telmetia.boomoji.app.BoomojiFileManager;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.management.utils.PreferenceManager;
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbBackground;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BemojiPhotoBgAdapter extends RecyclerView.Adapter {
   private Context mContext;
    /**
     * Holds the caller's list reference rather than a copy, so later edits to that list show up on
     * the next bind or notify.
     */
    private List<PhotoDbBackground> list = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * Null until setAddAvaterClick runs; taps are ignored while it is null.
     */
    private BgCallBlack bgCallBlack;
    private LayoutInflater mLayoutInflater;
    public BemojiPhotoBgAdapter(Context context){
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public void setData(List<PhotoDbBackground> data) {
        this.list = data;
        notifyDataSetChanged();
    }

    /**
     * Behaves the same as setData: it swaps the list reference and rebinds every row.
     */
    public void setAvaterData(List<PhotoDbBackground> data) {
        this.list = data;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        View itemView = mLayoutInflater.inflate(R.layout.item_photo_edit_bg, viewGroup, false);
        return new AddAvaterHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final AddAvaterHolder addAvaterHolder = (AddAvaterHolder) holder;
        // The list must hold at least position+1 items; getItemCount keeps RecyclerView within
        // that range.
        final PhotoDbBackground mAddAvater = list.get(position);
        // A null or empty icon URL marks the album entry, so only the album cell is shown and the
        // photo, selection and lock views are hidden.
        if (mAddAvater.getIcon_url() == null || mAddAvater.getIcon_url().equalsIgnoreCase("")) {
            addAvaterHolder.lockImage.setVisibility(View.GONE);
            addAvaterHolder.imagePhoto.setVisibility(View.GONE);
            addAvaterHolder.imageSelect.setVisibility(View.GONE);
            addAvaterHolder.relAblum.setVisibility(View.VISIBLE);
            addAvaterHolder.relAblum.setBackground(addAvaterHolder.rlLayout.getContext().getResources().getDrawable(R.mipmap.bemoji_background_icon_pic));
        }else {
            // Every view's visibility is set on both branches, because holders are reused across
            // rows and would otherwise keep a previous row's state.
            addAvaterHolder.imagePhoto.setVisibility(View.VISIBLE);
            addAvaterHolder.relAblum.setVisibility(View.GONE);
            // Takes the text after the last slash, so a URL ending in a/b/sky.png gives sky.png;
            // with no slash, lastIndexOf returns -1 and the whole string is kept.
            String path = mAddAvater.getIcon_url().substring(mAddAvater.getIcon_url().lastIndexOf("/")+1);
            // The cached copy is looked for in a background subfolder of the photo icon directory,
            // under the URL's last segment.
            String dstPath = BoomojiFileManager.newInstance(BooMojiApplication.getAppContext()).getBemojiPhotoIconPath() + "background/" +path;

            RoundedCorners roundedCorners = new RoundedCorners(24);
            // Rounds corners by 24 pixels, shows a placeholder while loading, skips the fade, and
            // turns off Glide's own disk cache.
            RequestOptions options = new RequestOptions().bitmapTransform(roundedCorners).placeholder(R.mipmap.photo_placehold).dontAnimate().diskCacheStrategy(DiskCacheStrategy.NONE);
            if (dstPath != null){
                File dstFile = new File(dstPath);
                // An existing but zero-length file counts as missing, so the thumbnail falls back
                // to the URL.
                if (dstFile.exists()&&dstFile.length() > 0){
                    Glide.with(addAvaterHolder.imagePhoto.getContext())
                            .load(new File(dstPath)).apply(options).into(addAvaterHolder.imagePhoto);
                }else {
                    Glide.with(addAvaterHolder.imagePhoto.getContext())
                            .load(mAddAvater.getIcon_url()).apply(options).into(addAvaterHolder.imagePhoto);
                }
            }else {
                Glide.with(addAvaterHolder.imagePhoto.getContext())
                        .load(mAddAvater.getIcon_url()).apply(options).into(addAvaterHolder.imagePhoto);
            }
            if (mAddAvater.getIsSelectBg()==1){
                addAvaterHolder.imageSelect.setVisibility(View.VISIBLE);
            }else {
                addAvaterHolder.imageSelect.setVisibility(View.GONE);
            }
            // A subscription hides every lock badge; otherwise lock values 4, 3 and 1 each get
            // their own badge drawable, and any other value shows none.
            if (PreferenceManager.getInstance().getSubPurchase()){
                addAvaterHolder.lockImage.setVisibility(View.GONE);
            }else {
                if (mAddAvater.getLock() == 4) {
                    addAvaterHolder.lockImage.setVisibility(View.VISIBLE);
                    addAvaterHolder.lockImage.setBackgroundResource(R.mipmap.bemoji_image_sub_photo);
                } else if (mAddAvater.getLock() == 3){
                    addAvaterHolder.lockImage.setVisibility(View.VISIBLE);
                    addAvaterHolder.lockImage.setBackgroundResource(R.mipmap.bemoji_keyboard_free);
                }else if (mAddAvater.getLock() == 1){
                    addAvaterHolder.lockImage.setVisibility(View.VISIBLE);
                    addAvaterHolder.lockImage.setBackgroundResource(R.mipmap.index_invite_icon);
                }else {
                    addAvaterHolder.lockImage.setVisibility(View.GONE);
                }
            }

        }
        // Both the thumbnail and the album cell pass the item captured at bind time to the same
        // callback; this adapter keeps no selection state itself.
        addAvaterHolder.imagePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bgCallBlack != null) {
                    bgCallBlack.onClickBg(mAddAvater);
                }
            }
        });

        addAvaterHolder.relAblum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bgCallBlack != null) {
                    bgCallBlack.onClickBg(mAddAvater);
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    static final class AddAvaterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_select)
        ImageView imageSelect;
        @BindView(R.id.image_photo)
        ImageView imagePhoto;
        @BindView(R.id.rl_layout)
        RelativeLayout rlLayout;
        @BindView(R.id.image_ablum)
        ImageView imageAblum;
        @BindView(R.id.rel_ablum)
        RelativeLayout relAblum;
        @BindView(R.id.image_lock)
        ImageView lockImage;


        public AddAvaterHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface BgCallBlack{
        public void onClickBg(PhotoDbBackground mAddAvater);
    }

    public void setAddAvaterClick(BgCallBlack bgCallBlack){
        this.bgCallBlack = bgCallBlack;
    }

    /**
     * Ids are positions, so an item's id changes when it moves in the list.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
