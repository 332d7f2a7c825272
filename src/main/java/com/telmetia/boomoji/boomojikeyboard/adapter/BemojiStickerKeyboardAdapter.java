/*
 * Shows sticker category tags as coloured text chips in a RecyclerView and passes the tapped
 * StickerDbTag to a StickerTagClick listener. Each bind sets the chip's text from getTag() and
 * fills its background with the tag's colour.
 */
package com.telmetia.boomoji.boomojikeyboard.adapter;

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

/**
 * 键盘表情分类标题适配器
 */

public class BemojiStickerKeyboardAdapter extends RecyclerView.Adapter {
    private List<StickerDbTag> list = new ArrayList<>();
    private LayoutInflater inflater;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private StickerTagClick stickerTagClick;

    public BemojiStickerKeyboardAdapter(Context context) {
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
    }


    public void setData(List<StickerDbTag> data) {
        list = data;
        notifyDataSetChanged();
    }

    /**
     * Replaces the list without refreshing; setData is the variant that notifies.
     */
    public void setAvaterData(List<StickerDbTag> data) {
        list = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_sticker_title, parent, false);
        return new StickerTagHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        StickerTagHolder sticker = (StickerTagHolder) holder;
        // mutate() gives this view its own copy of the background, so recolouring one chip leaves
        // other chips sharing the drawable unchanged. The cast requires item_sticker_title's
        // background to be a GradientDrawable.
        GradientDrawable shape = (GradientDrawable) sticker.text_tag.getBackground().mutate();
        // The stored colour has no '#', so FF8800 becomes #FF8800. A malformed value makes
        // Color.parseColor throw IllegalArgumentException.
        shape.setColor(Color.parseColor("#"+list.get(position).getColor()));
        sticker.text_tag.setText(list.get(position).getTag());
        sticker.text_tag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (stickerTagClick != null) {
                    // The listener is optional, and taps are ignored while none is set.
                    stickerTagClick.onClickStickerTag(list.get(position));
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
        void onClickStickerTag(StickerDbTag stickerDbTag);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    final static class StickerTagHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_symbol)
        TextView text_tag;

        public StickerTagHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
