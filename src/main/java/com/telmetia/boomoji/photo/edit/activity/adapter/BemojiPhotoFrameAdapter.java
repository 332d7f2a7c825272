/*
 * RecyclerView adapter that shows a list of PhotoDbFrame items as tiles. onBindViewHolder chooses
 * between two looks. An item with no icon URL gets a plain album tile. An item with an icon gets a
 * Glide-loaded image, taken from a locally stored copy when one exists and from the URL otherwise.
 * Badges for colour, lock state and selection are then set from the item and from the subscription
 * flag in PreferenceManager. Taps on either tile go to the callback registered through
 * setAddAvaterClick. The list is replaced wholesale by setData or setAvaterData, which behave the
 * same.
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
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbFrame;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BemojiPhotoFrameAdapter extends RecyclerView.Adapter{

        /**
         * Backing rows. The list starts empty, so getItemCount is 0 before any setter runs. Both
         * setters keep the caller's list by reference.
         */
        private List<PhotoDbFrame> list = new ArrayList<>();
        /**
         * Receiver of tile taps. It stays null until setAddAvaterClick is called, and taps are
         * ignored while it is null.
         */
        private AvaterCallBlack avaterCallBlack;
        private LayoutInflater inflater;
        private LayoutInflater mLayoutInflater;
        private Context mContext;


    /**
     * The inflater made from this context creates every row.
     */
    public BemojiPhotoFrameAdapter(Context mContext) {
        this.mContext = mContext;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Replaces the whole list and redraws every row. Passing null makes the next getItemCount
     * throw.
     */
    public void setData(List<PhotoDbFrame> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        /**
         * Same effect as setData.
         */
        public void setAvaterData(List<PhotoDbFrame> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every row uses the same layout and holder type, so viewType is not consulted.
            View itemView = mLayoutInflater.inflate(R.layout.item_photo_frame_bg, parent, false);
            return new AddAvaterHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final AddAvaterHolder addAvaterHolder = (AddAvaterHolder) holder;
            final PhotoDbFrame info = list.get(position);
            // A null or empty icon URL marks the placeholder row. The album tile is shown with the
            // "nothing" background, and the photo and both badges are hidden.
            if (info.getIcon_url() == null || info.getIcon_url().equalsIgnoreCase("")) {
                addAvaterHolder.imagePhoto.setVisibility(View.GONE);
                addAvaterHolder.relAblum.setVisibility(View.VISIBLE);
                addAvaterHolder.imageLockStar.setVisibility(View.GONE);
                addAvaterHolder.lockImage.setVisibility(View.GONE);
                addAvaterHolder.relAblum.setBackground(addAvaterHolder.rlLayout.getContext().getResources().getDrawable(R.mipmap.bemoji_frame_icon_nothing));
            }else {
                addAvaterHolder.imagePhoto.setVisibility(View.VISIBLE);
                addAvaterHolder.relAblum.setVisibility(View.GONE);
                // The star badge is reset to hidden first because a recycled holder keeps its
                // visibility from an earlier row. Only have_color == 1 shows it.
                addAvaterHolder.imageLockStar.setVisibility(View.GONE);

                if (info.getHave_color() == 1) {
                    addAvaterHolder.imageLockStar.setVisibility(View.VISIBLE);
                }

                String iconUrl = info.getIcon_url();
                // The file name is the text after the last slash, so ".../frames/x.png" gives
                // "x.png". With no slash, lastIndexOf returns -1 and the whole URL is used as the
                // name.
                String imageName = iconUrl.substring(iconUrl.lastIndexOf("/") + 1);
               // A local copy of the icon is looked for in the "frame/" folder under the photo
               // icon path.
               String iconPath = BoomojiFileManager.newInstance(BooMojiApplication.getAppContext()).getBemojiPhotoIconPath() + "frame/" + imageName;

                // Corners are rounded by 24 px and Glide's disk cache is turned off. The
                // placeholder image shows while loading and no fade animation is used.
                RoundedCorners roundedCorners = new RoundedCorners(24);
                RequestOptions mRequestOptions = new RequestOptions();
                mRequestOptions = RequestOptions.bitmapTransform(roundedCorners).placeholder(R.mipmap.photo_placehold).dontAnimate().
                    diskCacheStrategy(DiskCacheStrategy.NONE);

                if (iconPath != null) {
                    File iconFile = new File(iconPath);
                    // A file that exists but has length 0 counts as missing, so the remote URL is
                    // loaded instead.
                    if (iconFile.exists() && iconFile.length()>0){
                        Glide.with(addAvaterHolder.imagePhoto.getContext())
                                .load(new File(iconPath))
                                .apply(mRequestOptions)
                                .into(addAvaterHolder.imagePhoto);
                    }else {
                        Glide.with(addAvaterHolder.imagePhoto.getContext())
                                .load(info.getIcon_url())
                                .apply(mRequestOptions)
                                .into(addAvaterHolder.imagePhoto);
                    }

                }else {
                    Glide.with(addAvaterHolder.imagePhoto.getContext())
                            .load(info.getIcon_url())
                            .apply(mRequestOptions)
                            .into(addAvaterHolder.imagePhoto);

                }

                // Subscribers never see a lock badge. For other users, lock 4, 3 and 1 each pick a
                // different badge image, and any other value hides the badge.
                if (PreferenceManager.getInstance().getSubPurchase()) {
                    addAvaterHolder.lockImage.setVisibility(View.GONE);
                }else {
                    if (info.getLock() == 4) {
                        addAvaterHolder.lockImage.setVisibility(View.VISIBLE);
                        addAvaterHolder.lockImage.setBackgroundResource(R.mipmap.bemoji_image_sub_photo);
                    } else if (info.getLock() == 3) {
                        addAvaterHolder.lockImage.setVisibility(View.VISIBLE);
                        addAvaterHolder.lockImage.setBackgroundResource(R.mipmap.bemoji_keyboard_free);
                    } else if (info.getLock() == 1) {
                        addAvaterHolder.lockImage.setVisibility(View.VISIBLE);
                        addAvaterHolder.lockImage.setBackgroundResource(R.mipmap.index_invite_icon);
                    } else {
                        addAvaterHolder.lockImage.setVisibility(View.GONE);
                    }
                }
            }


            // The selection mark is set on every row, placeholder or not. Only isSelectFrame == 1
            // shows it.
            if (info.getIsSelectFrame() == 1) {
                addAvaterHolder.imageSelect.setVisibility(View.VISIBLE);
            } else {
                addAvaterHolder.imageSelect.setVisibility(View.GONE);
            }

            // The listeners are replaced on each bind, so a recycled holder reports the item it
            // currently shows. The photo and the album tile both pass that same item to the
            // callback.
            addAvaterHolder.imagePhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (avaterCallBlack != null) {
                        avaterCallBlack.onClickFrame(info);
                    }
                }
            });

                addAvaterHolder.relAblum.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (avaterCallBlack != null) {
                            avaterCallBlack.onClickFrame(info);
                        }
                    }
                });


        }

        @Override
        public int getItemCount() {
            return list.size();
        }


        /**
         * The fields are filled by ButterKnife in the constructor through the matching ViewBinding
         * class. The ids must exist in item_photo_frame_bg.
         */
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
            @BindView(R.id.image_lock_star)
            ImageView imageLockStar;
            public AddAvaterHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

    /**
     * The id is just the position, so an item's id changes when it moves in the list.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

        public void setAddAvaterClick(AvaterCallBlack callBlack) {
            this.avaterCallBlack = callBlack;
        }

        /**
         * Receives the PhotoDbFrame of the tile that was tapped.
         */
        public interface AvaterCallBlack {
            void onClickFrame(PhotoDbFrame photoDbFrame);
        }
}
