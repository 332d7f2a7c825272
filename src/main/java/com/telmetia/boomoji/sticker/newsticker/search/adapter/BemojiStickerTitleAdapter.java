/*
 * Shows StickerDbTag entries as coloured title chips in a RecyclerView. Each row inflates
 * item_sticker_title, tints its text view's background with the tag's hex colour and shows the tag
 * text unchanged. Clicks go to the optional StickerTagClick listener. setData replaces the list
 * and refreshes the view; setAvaterData replaces it silently, so the caller must refresh before
 * the new rows appear.
 */
package com.telmetia.boomoji.sticker.newsticker.search.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.sticker.newsticker.info.StickerDbTag;

import java.util.ArrayList;
import java.util.List;

public class BemojiStickerTitleAdapter extends RecyclerView.Adapter {

    private List<StickerDbTag> list = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private LayoutInflater inflater;

    public BemojiStickerTitleAdapter(Context mContext) {
        this.mContext = mContext;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    public void setData(List<StickerDbTag> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setAvaterData(List<StickerDbTag> list) {
        this.list = list;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_sticker_title, viewGroup, false);
        return new StickerTagHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        StickerTagHolder holder = (StickerTagHolder) viewHolder;
        // The background must be a GradientDrawable or this cast throws. mutate gives this view
        // its own drawable state, so setting the colour does not recolour other views built from
        // the same resource.
        GradientDrawable myGrad = (GradientDrawable) holder.text_tag.getBackground().mutate();
        // The colour is stored without a leading hash, so "FF8800" becomes "#FF8800".
        // Color.parseColor throws IllegalArgumentException for text it cannot parse.
        int color = Color.parseColor("#" + list.get(position).getColor());
        myGrad.setColor(color);
        holder.text_tag.setText(list.get(position).getTag());
        holder.text_tag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a registered listener the click is ignored.
                if (stickerTagClick != null) {
                    stickerTagClick.onClickStickerTag(list.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static final class StickerTagHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_symbol)
        TextView text_tag;

        public StickerTagHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private StickerTagClick stickerTagClick;

    public void setStickerTagClick(StickerTagClick stickerTagClick) {
        this.stickerTagClick = stickerTagClick;
    }

    public interface StickerTagClick {
        void onClickStickerTag(StickerDbTag tag);
    }


    @Override
    public long getItemId(int position) {
        return position;
    }
}
