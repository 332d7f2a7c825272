/*
 * Renders a one-button header for a PhotoBoothHeadModel item. It inflates the layout and, on each
 * bind, sends taps on the button to the PhotoHeaderClickListener given at construction. The model
 * itself is not read.
 */
package com.telmetia.boomoji.video.photobooth.itemviewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.video.photobooth.model.PhotoBoothHeadModel;

import me.drakeet.multitype.ItemViewBinder;

public class PhotoBoothIconViewBinder extends ItemViewBinder<PhotoBoothHeadModel, PhotoBoothIconViewBinder.ViewHolder> {
    private final PhotoHeaderClickListener photoHeaderClickListener;

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.photo_booth_header, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(
            @NonNull ViewHolder holder,
            @NonNull PhotoBoothHeadModel model) {

        // Replaced on every bind, so recycled holders keep exactly one handler; a null listener
        // turns taps into no-ops.
        holder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != photoHeaderClickListener) {
                    photoHeaderClickListener.onPhotoHeaderClick();
                }
            }
        });
    }


    public PhotoBoothIconViewBinder(PhotoHeaderClickListener photoHeaderClickListener) {
        this.photoHeaderClickListener = photoHeaderClickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.button)
        ImageView button;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * This is a separate type from PhotoBoothHeaderViewBinder.PhotoHeaderClickListener, though
     * both declare onPhotoHeaderClick() with the same signature, so one class implementing both
     * needs only one such method.
     */
    public interface PhotoHeaderClickListener {
        void onPhotoHeaderClick();
    }
}
