/*
 * Shows Banner items in a multi-type sticker list as a footer view inflated from the keyboard
 * footer layout. Each bound footer runs the click listener given at construction; the pager
 * adapter registers this binder next to the sticker binder.
 */
package com.telmetia.boomoji.boomojikeyboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telmetia.boomoji.R;

import me.drakeet.multitype.ItemViewBinder;

public class BannerViewBinder extends ItemViewBinder<Banner, BannerViewBinder.ViewHolder> {
    public final View.OnClickListener onClickListener;
    public BannerViewBinder( View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing parent with attachToRoot false gives the footer layout params from the
        // RecyclerView but leaves adding the view to the list itself.
        View root = inflater.inflate(R.layout.stickers_keyboard_footer, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull Banner item) {
        viewHolder.itemView.setOnClickListener(onClickListener);
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
