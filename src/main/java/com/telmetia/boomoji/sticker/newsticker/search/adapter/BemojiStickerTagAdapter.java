/*
 * Shows a list of StickerDbTag entries as clickable hashtag labels in a RecyclerView. Each row
 * inflates item_sticker_search and binds its text view through ButterKnife. It shows "#" plus the
 * tag through the Letter2Uppcase transformation, and a click hands that tag to the registered
 * TagCallBlack. setData replaces the list and refreshes the view; setAvaterData replaces the list
 * without refreshing.
 */
package com.telmetia.boomoji.sticker.newsticker.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.sticker.newsticker.info.StickerDbTag;
import com.telmetia.boomoji.sticker.newsticker.util.Letter2Uppcase;

import java.util.ArrayList;
import java.util.List;

public class BemojiStickerTagAdapter extends RecyclerView.Adapter {

    private List<StickerDbTag> list = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private LayoutInflater inflater;

    public BemojiStickerTagAdapter(Context mContext) {
        this.mContext = mContext;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    public void setData(List<StickerDbTag> list){
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Swaps the list without notifyDataSetChanged, so the RecyclerView keeps the old rows on
     * screen until the caller triggers a refresh, while getItemCount already reports the new size.
     */
    public void setAvaterData(List<StickerDbTag> list){
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_sticker_search, viewGroup, false);
        return new StickerTagHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        StickerTagHolder holder = (StickerTagHolder) viewHolder;
        holder.text_tag.setTransformationMethod(new Letter2Uppcase());
        // A tag "cat" becomes "#cat". The transformation method changes only how the text is
        // drawn, not the text stored in the view.
        holder.text_tag.setText("#"+ list.get(position).getTag());
        holder.text_tag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is optional, and without one a click does nothing. The tag is
                // looked up in whichever list is current at click time.
                if (tagCallBlack != null) {
                    tagCallBlack.onClickTag(list.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static final class StickerTagHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_tag)
        TextView text_tag;

        public StickerTagHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private TagCallBlack tagCallBlack;

    public void setAddAvaterClick(TagCallBlack tagCallBlack){
        this.tagCallBlack = tagCallBlack;
    }
    public interface TagCallBlack{
        void onClickTag(StickerDbTag tag);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
