/*
 * Shows AlbumModel pictures in a RecyclerView grid. setList swaps the whole list and redraws it.
 * Each bind has Glide load the picture's file path, centre-cropped over a colour placeholder. A
 * tap on a cell passes that cell's AlbumModel to the listener, when one is set.
 */
package com.telmetia.boomoji.photo.edit.activity.album;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.telmetia.boomoji.R;
import com.telmetia.boomoji.homes.camera.album.AlbumModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Grid of gallery pictures. A tap hands the picture to the listener.
 */
public class AlbumPhotoAdapter extends RecyclerView.Adapter<AlbumPhotoAdapter.AlbumHolder> {

    /**
     * Starts empty, so getItemCount is 0 before setList. setList then keeps the caller's list
     * itself, and later changes to it show only after a notify call.
     */
    private List<AlbumModel> list = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public void setList(List<AlbumModel> list) {
        this.list = list;
        // Rebinds every cell, since the old and new lists are never compared.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public AlbumHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AlbumHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(AlbumHolder holder, int position) {
        // The click listener below captures this model. A recycled holder gets a fresh listener on
        // its next bind, so taps never report an old item.
        final AlbumModel albumModel = list.get(position);
        Glide.with(holder.itemView.getContext()).load(new File(albumModel.getImgPath()))
                .apply(new RequestOptions().centerCrop().placeholder(R.color.photo_tile)).into(holder.imagePhoto);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checked at tap time, so a listener set after binding still receives the tap.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(albumModel);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static final class AlbumHolder extends RecyclerView.ViewHolder {
        ImageView imagePhoto;

        AlbumHolder(View view) {
            super(view);
            imagePhoto = view.findViewById(R.id.image_photo);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(AlbumModel albumModel);
    }
}
