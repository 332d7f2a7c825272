/*
 * Shows the filter choices in a RecyclerView, keeps one selected item, and reports taps to a
 * listener. Each PhotoDbFilter carries its own selected flag; SetSel rewrites those flags and
 * mCurrentSel and refreshes the affected rows, and onBindViewHolder reads the flag to show the
 * mark. Thumbnails load from a cached file in the filter icon folder when it is present, and
 * otherwise from the icon URL. Items without an icon show a fixed cell. A thumbnail tap changes
 * the selection only for a subscriber or for an item whose lock is not 4, 3 or 1, but a set
 * listener hears every tap.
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
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbFilter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BemojiPhotoFilterAdapter extends RecyclerView.Adapter {
   private Context mContext;
    private List<PhotoDbFilter> list = new ArrayList<>();
    private LayoutInflater inflater;
    private AvaterCallBlack avaterCallBlack;
    private LayoutInflater mLayoutInflater;
    /**
     * Starts at 0, which is also the item SetSel falls back to when the current item is tapped
     * again.
     */
    private int mCurrentSel = 0;
    public BemojiPhotoFilterAdapter(Context context){
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public void setData(List<PhotoDbFilter> data) {
        this.list = data;
        notifyDataSetChanged();
    }

    /**
     * Unlike setData, this only swaps the list and sends no notify, so rows show the new data only
     * after a later notify or rebind.
     */
    public void setAvaterData(List<PhotoDbFilter> data) {
        this.list = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        View itemView = mLayoutInflater.inflate(R.layout.item_photo_filter, viewGroup, false);
        return new PhotoFilterHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final PhotoFilterHolder photoFilterHolder = (PhotoFilterHolder) holder;
        final PhotoDbFilter mAddAvater = list.get(position);
        // The mark is hidden first and shown only for a selected item, so a reused holder never
        // keeps an earlier row's mark.
        photoFilterHolder.imageSelect.setVisibility(View.GONE);
        if(list.get(position).ismIsSel()){
            photoFilterHolder.imageSelect.setVisibility(View.VISIBLE);
        }
        // With no icon URL, the fixed image cell replaces the thumbnail.
        if (mAddAvater.getIcon_url() == null || mAddAvater.getIcon_url().equalsIgnoreCase("")) {
            photoFilterHolder.imagePhoto.setVisibility(View.GONE);
            photoFilterHolder.relAblum.setVisibility(View.VISIBLE);
            photoFilterHolder.relAblum.setBackground(photoFilterHolder.rlLayout.getContext().getResources().getDrawable(R.mipmap.bemoji_frame_icon_nothing));
        }else {
            photoFilterHolder.imagePhoto.setVisibility(View.VISIBLE);
            photoFilterHolder.relAblum.setVisibility(View.GONE);
            // A subscription hides every badge; otherwise lock values 4, 3 and 1 each get their
            // own drawable, and any other value hides it.
            if (PreferenceManager.getInstance().getSubPurchase()){
                photoFilterHolder.lockImage.setVisibility(View.GONE);
            }else {
                if (list.get(position).getLock() == 4){
                    photoFilterHolder.lockImage.setVisibility(View.VISIBLE);
                    photoFilterHolder.lockImage.setImageResource(R.mipmap.bemoji_image_sub_photo);
                }else if (list.get(position).getLock() == 3){
                    photoFilterHolder.lockImage.setImageResource(R.mipmap.bemoji_keyboard_free);
                    photoFilterHolder.lockImage.setVisibility(View.VISIBLE);
                }else if (mAddAvater.getLock() == 1){
                    photoFilterHolder.lockImage.setVisibility(View.VISIBLE);
                    photoFilterHolder.lockImage.setBackgroundResource(R.mipmap.index_invite_icon);
                }else {
                    photoFilterHolder.lockImage.setVisibility(View.GONE);
                }
            }
            // The cached file name is the text after the URL's last slash; for example,
            // a/b/sky.png gives sky.png.
            String path = mAddAvater.getIcon_url().substring(mAddAvater.getIcon_url().lastIndexOf("/")+1);
            String dstPath = BoomojiFileManager.newInstance(BooMojiApplication.getAppContext()).getBemojiPhotoIconPath() + "filter/" +path;

            RoundedCorners roundedCorners = new RoundedCorners(24);
            RequestOptions options = new RequestOptions().bitmapTransform(roundedCorners).placeholder(R.mipmap.photo_placehold).dontAnimate().diskCacheStrategy(DiskCacheStrategy.NONE);
            if (dstPath != null){
                File dstFile = new File(dstPath);
                // A missing or zero-length cached file makes Glide load the URL instead.
                if (dstFile.exists()&&dstFile.length() > 0){
                    Glide.with(photoFilterHolder.imagePhoto.getContext())
                            .load(new File(dstPath)).apply(options).into(photoFilterHolder.imagePhoto);
                }else {
                    Glide.with(photoFilterHolder.imagePhoto.getContext())
                            .load(mAddAvater.getIcon_url()).apply(options).into(photoFilterHolder.imagePhoto);
                }
            }else {
                Glide.with(photoFilterHolder.imagePhoto.getContext())
                        .load(mAddAvater.getIcon_url()).apply(options).into(photoFilterHolder.imagePhoto);
            }

        }

        photoFilterHolder.imagePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the value passed in at bind time, so a row that moved without a
                // rebind still reports its old index.
                if (PreferenceManager.getInstance().getSubPurchase()){
                    SetSel(position);
                }else {
                    // For non-subscribers, items with lock values 4, 3 or 1 leave the selection
                    // unchanged; the listener below still runs.
                    if (mAddAvater.getLock() == 4){

                    }else if (mAddAvater.getLock() == 3){

                    }else if (mAddAvater.getLock() == 1){

                    }else {
                        SetSel(position);
                    }
                }


                if (avaterCallBlack != null) {
                    avaterCallBlack.onClickFilter(mAddAvater);
                }

            }
        });

        // The fixed image cell only reports the tap and never changes the selection.
        photoFilterHolder.relAblum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (avaterCallBlack != null) {
                    avaterCallBlack.onClickFilter(mAddAvater);
                }

            }
        });

    }

    /**
     * Clears every flag and refreshes the old row, then selects index, or item 0 when index is
     * already the current item, so tapping the chosen filter again returns to the first one. For
     * example, with mCurrentSel at 2, SetSel(5) selects 5 and stores 5; calling SetSel(5) again
     * selects 0 and stores 0. The list must not be empty, and index must lie within it.
     */
    public void SetSel(int index){
        for (int i = 0;i<list.size();i++){
            list.get(i).setmIsSel(false);
        }
        // Refreshing the old row before mCurrentSel changes is what removes its mark on screen.
        notifyItemChanged(mCurrentSel);
        if(index != mCurrentSel){
            list.get(index).setmIsSel(true);
            notifyItemChanged(index);
            mCurrentSel = index;
        }else{
            list.get(0).setmIsSel(true);
            notifyItemChanged(0);
            mCurrentSel = 0;
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    static final class PhotoFilterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_photo)
        ImageView imagePhoto;
        @BindView(R.id.image_select)
        ImageView imageSelect;
        @BindView(R.id.rl_layout)
        RelativeLayout rlLayout;
        @BindView(R.id.image_ablum)
        ImageView imageAblum;
        @BindView(R.id.rel_ablum)
        RelativeLayout relAblum;
        @BindView(R.id.image_lock)
        ImageView lockImage;


        public PhotoFilterHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface AvaterCallBlack{
        public void onClickFilter(PhotoDbFilter mAddAvater);
    }

    public void setAddAvaterClick(AvaterCallBlack avaterCallBlack){
        this.avaterCallBlack = avaterCallBlack;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
