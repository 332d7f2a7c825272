/*
 * Shows a row of color swatches and reports the tapped PhotoDbColors to a registered listener.
 * Each swatch is an oval filled with the item's RGB value at the item's alpha, or a fixed image
 * when the alpha is zero. Which fixed image is used depends on fromType, which is set through
 * setFromType. Selection marks come from each item's own flag, so the caller updates the flags in
 * the list before rebinding.
 */
package com.telmetia.boomoji.photo.edit.activity.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbColors;

import java.util.ArrayList;
import java.util.List;

public class BemojiPhotoColorAdapter extends RecyclerView.Adapter {
   private Context mContext;
    private List<PhotoDbColors> list = new ArrayList<>();
    private LayoutInflater inflater;
    private AvaterCallBlack avaterCallBlack;
    private LayoutInflater mLayoutInflater;
    /**
     * A value of 0 picks the transparent-pattern image for zero-alpha items; any other value picks
     * the white image.
     */
    private int fromType = 0;
    public BemojiPhotoColorAdapter(Context context){
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public void setData(List<PhotoDbColors> data) {
        this.list = data;
        notifyDataSetChanged();
    }

    /**
     * Rebinds every row, because the image chosen for zero-alpha items depends on this value.
     */
    public void setFromType(int fromType){
        this.fromType = fromType;
        notifyDataSetChanged();
    }
    public void setAvaterData(List<PhotoDbColors> data) {
        this.list = data;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        View itemView = mLayoutInflater.inflate(R.layout.item_photo_color, viewGroup, false);
        return new AddAvaterHolder(itemView);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final AddAvaterHolder addAvaterHolder = (AddAvaterHolder) holder;
        final PhotoDbColors color = list.get(position);
        // Zero alpha means the swatch shows a fixed image instead of a filled shape.
        if (color.getAlpha() != 0){
            GradientDrawable gd = new GradientDrawable();
            // getRgb must return hex digits without a leading #, such as FF8800, which becomes
            // #FF8800; Color.parseColor throws IllegalArgumentException on anything else.
            gd.setColor(Color.parseColor("#" + color.getRgb()));
            gd.setCornerRadius(8);
            // 设置该控件的形状：圆形
            gd.setShape(GradientDrawable.OVAL);
            gd.setGradientType(GradientDrawable.RADIAL_GRADIENT);
            gd.setCornerRadius(18);
            addAvaterHolder.textColor.setBackground(gd);
            addAvaterHolder.textColor.setAlpha(color.getAlpha());
        }else {
            if (fromType == 0){
                addAvaterHolder.textColor.setBackground(addAvaterHolder.textColor.getContext().getResources().getDrawable(R.mipmap.photo_color_alpha_bg));
            }else {
                addAvaterHolder.textColor.setBackground(addAvaterHolder.textColor.getContext().getResources().getDrawable(R.mipmap.photo_icon_white));
            }
        }

        // Only a flag of exactly 1 shows the mark; the mark is set on both branches so that a
        // reused holder drops an old mark.
        if (color.getIsSelectColor()==1){
            addAvaterHolder.imageSelect.setVisibility(View.VISIBLE);
        }else {
            addAvaterHolder.imageSelect.setVisibility(View.GONE);
        }


        // Taps go only to the listener, which receives the item captured when the row was bound.
        addAvaterHolder.textColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (avaterCallBlack != null) {
                    avaterCallBlack.onClickColor(color);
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
        @BindView(R.id.text_color)
        ImageView textColor;
        @BindView(R.id.rl_layout)
        RelativeLayout rlLayout;

        public AddAvaterHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface AvaterCallBlack{
        public void onClickColor(PhotoDbColors color);
    }

    /**
     * Replaces any earlier listener; passing null turns tap reporting off.
     */
    public void setAddAvaterClick(AvaterCallBlack avaterCallBlack){
        this.avaterCallBlack = avaterCallBlack;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions rather than item identities.
        return position;
    }
}
