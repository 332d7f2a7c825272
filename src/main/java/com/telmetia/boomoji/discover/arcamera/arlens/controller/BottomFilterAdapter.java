/*
 * Shows a horizontal list of filters, each with an icon, a name, a lock badge and a selection
 * marker, and reports taps to one listener. setList replaces the data. onBindViewHolder draws each
 * row from its FilterModel and wires the click. SetSel keeps exactly one item flagged as selected
 * and tracks it in mCurrentSel. Whether the user has a subscription decides both the badge and
 * whether a locked tap selects the item or goes to onItemSubClick.
 */
package com.telmetia.boomoji.discover.arcamera.arlens.controller;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.discover.arcamera.arlens.model.FilterModel;
import com.telmetia.boomoji.management.utils.PreferenceManager;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class BottomFilterAdapter extends RecyclerView.Adapter<BottomFilterAdapter.ViewHolder> {

    private ArrayList<FilterModel> list = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    /**
     * Position of the selected row. setList does not reset it.
     */
    private int mCurrentSel = 0;
    private boolean issel = true;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bottom_filter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // Drops the last four characters, so a name like "x.png" becomes "x", which is then looked
        // up as a drawable. Icon names must be at least four characters long.
        String iconName = list.get(position).getIcon_name().substring(0, list.get(position).getIcon_name().length() - 4);
        int identifier = BooMojiApplication.getAppContext().getResources().getIdentifier
                (iconName, "drawable", BooMojiApplication.getAppContext().getPackageName());

        // getIdentifier returns 0 when no such drawable exists, and the icon is then left as it
        // was.
        if (identifier != 0) {
            Uri uri = new Uri.Builder()
                    .scheme("res")
                    .path(String.valueOf(identifier))
                    .build();
            holder.sdvicon.setImageURI(uri);
        }
        // Subscribers never see a badge. Otherwise lock type "4" shows the diamond icon, "3" the
        // ad icon, "1" the invite icon, and any other type shows none.
        if (PreferenceManager.getInstance().getSubPurchase()) {
            holder.image_purchase.setVisibility(View.GONE);
        } else if (list.get(position).getLocktype().equals("4")) {
            holder.image_purchase.setVisibility(View.VISIBLE);
            holder.image_purchase.setImageResource(R.drawable.cam_icon_diamond);
        } else if (list.get(position).getLocktype().equals("3")) {
            holder.image_purchase.setImageResource(R.mipmap.index_ad_icon);
            holder.image_purchase.setVisibility(View.VISIBLE);
        } else if (list.get(position).getLocktype().equals("1")) {
            holder.image_purchase.setImageResource(R.mipmap.index_invite_icon);
            holder.image_purchase.setVisibility(View.VISIBLE);
        } else {
            holder.image_purchase.setVisibility(View.GONE);
        }
        holder.tvname.setText(list.get(position).getDisplay_name());
        holder.sdvsel.setVisibility(View.GONE);
        if (list.get(position).ismIsSel()) {
            holder.sdvsel.setVisibility(View.VISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    if (PreferenceManager.getInstance().getSubPurchase()) {
                        // Tapping a different item reports that item. Tapping the already-selected
                        // item reports item 0, matching SetSel, which moves the selection back to
                        // 0.
                        if(position != mCurrentSel){
                            mOnItemClickListener.onItemClick(getItem(position), position, v);
                        }else {
                            mOnItemClickListener.onItemClick(getItem(0), position, v);
                        }
                        SetSel(position);
                    } else {
                        // Without a subscription, type "4" only calls onItemSubClick. Types "3"
                        // and "1" report the item but leave the selection unchanged.
                        if (list.get(position).getLocktype().equals("4")) {
                            mOnItemClickListener.onItemSubClick();
                        } else if (list.get(position).getLocktype().equals("3")) {
                            mOnItemClickListener.onItemClick(getItem(position), position, v);
                        } else if (list.get(position).getLocktype().equals("1")) {
                            mOnItemClickListener.onItemClick(getItem(position), position, v);
                        } else {
                            if(position != mCurrentSel){
                                mOnItemClickListener.onItemClick(getItem(position), position, v);
                            }else {
                                mOnItemClickListener.onItemClick(getItem(0), position, v);
                            }
                            SetSel(position);
                        }
                    }
                }
            }
        });
    }

    /**
     * Copies the references into the adapter's own list, so later changes to the caller's list are
     * not seen. The FilterModel objects themselves are shared, so SetSel changes their flags.
     */
    public void setList(ArrayList<FilterModel> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    private FilterModel getItem(int pos) {
        return list.get(pos);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.sdv_icon)
        SimpleDraweeView sdvicon;
        @BindView(R.id.sdv_sel)
        ImageView sdvsel;
        @BindView(R.id.image_purchase)
        ImageView image_purchase;
        @BindView(R.id.tv_name)
        TextView tvname;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(FilterModel mTag, int position, View v);

        void onItemSubClick();
    }

    public void setInitView() {

        issel = true;

    }

    /**
     * Clears every selection flag and redraws the old row. It then selects the tapped position, or
     * item 0 when the tapped position was already selected. Example: with mCurrentSel at 2,
     * tapping 5 selects 5, and tapping 5 again selects 0. Tapping 0 while at 0 keeps 0.
     */
    public void SetSel(int position) {

        for (int i = 0; i < list.size(); i++) {
            list.get(i).setmIsSel(false);
        }
        notifyItemChanged(mCurrentSel);
        if (position != mCurrentSel) {
            list.get(position).setmIsSel(true);
            notifyItemChanged(position);
            mCurrentSel = position;
        } else {
            list.get(0).setmIsSel(true);
            notifyItemChanged(0);
            mCurrentSel = 0;
        }
    }

}
