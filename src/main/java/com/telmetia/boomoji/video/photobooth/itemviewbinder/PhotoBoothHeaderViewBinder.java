/*
 * Renders the header row for a PhotoBoothHeader item in a MultiType list. It inflates the header
 * layout and, on each bind, routes taps on the create button and the back icon to the
 * PhotoHeaderClickListener given at construction. The model's contents are never read, so its only
 * role is to place the header in the list.
 */
package com.telmetia.boomoji.video.photobooth.itemviewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.video.photobooth.model.PhotoBoothHeader;

import me.drakeet.multitype.ItemViewBinder;

public class PhotoBoothHeaderViewBinder extends ItemViewBinder<PhotoBoothHeader, PhotoBoothHeaderViewBinder.ViewHolder> {
    /**
     * May be null; each click handler checks it before calling.
     */
    private final PhotoHeaderClickListener photoHeaderClickListener;

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_photo_booth_header, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(
            @NonNull ViewHolder holder,
            @NonNull PhotoBoothHeader model) {

        // A new handler is set on every bind and replaces the old one, so rebinding a recycled
        // holder never stacks handlers.
        holder.btnCreatPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != photoHeaderClickListener) {
                    photoHeaderClickListener.onPhotoHeaderClick();
                }
            }
        });

        holder.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != photoHeaderClickListener) {
                    photoHeaderClickListener.onBackClick();
                }
            }
        });
    }


    public PhotoBoothHeaderViewBinder(PhotoHeaderClickListener photoHeaderClickListener) {
        this.photoHeaderClickListener = photoHeaderClickListener;
    }

    /**
     * The fields are package-visible so the generated ViewBinding can assign them during
     * ButterKnife.bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.btn_creat_photo)
        Button btnCreatPhoto;

        @BindView(R.id.iv_tool_bar_left)
        ImageView ivBack;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * onPhotoHeaderClick fires for the create button and onBackClick for the toolbar's left icon.
     */
    public interface PhotoHeaderClickListener {
        void onPhotoHeaderClick();

        void onBackClick();
    }
}
