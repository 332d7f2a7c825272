/*
 * Supplies a RecyclerView row of tabs, one SimpleDraweeView per TypeModel showing its normal image
 * URL, with the tab at selindex at full opacity and the rest at 0.4. selindex starts at 0 and
 * changes only on a click. A click swaps the highlight directly on the views through sdvTabnew and
 * passes the item to the listener. The shared static UtilCameraClass.mIsSelButton blocks further
 * clicks for 500 ms after each accepted one.
 */
package com.telmetia.boomoji.homes.arlens.controller;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.controllers.localDataControllers.Constant;
import com.telmetia.boomoji.sticker.model.TypeModel;
import com.telmetia.boomoji.util.generalutils.LogUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class BottomLensTabViewAdapter extends RecyclerView.Adapter<BottomLensTabViewAdapter.ViewHolder> {
    SimpleDraweeView sdvTabnew = null;
    private float ItemWidth = 0;
    private OnItemClickListener mOnItemClickListener;
    private List<TypeModel> list;
    private int selindex = 0;

    public BottomLensTabViewAdapter() {
        int screenWidth = BooMojiApplication.getLocalData().getInt(Constant.SCREEN_WIDTH);
        // Integer division: a stored screen width of 1080 gives 216.
        ItemWidth = screenWidth / 5;
        list = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bottom_lens_tab, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Set on every bind because recycled holders keep the alpha of the item they last showed.
        holder.sdvTab.setAlpha(position == selindex ? 1.0f : 0.4f);
        LogUtil.e("lenda----",BooMojiApplication.getLocalData().getInt(Constant.SCREEN_WIDTH) +"");
        LogUtil.e("lendaoooo",holder.itemView.getWidth() +"");
        holder.sdvTab.setImageURI(getItem(position).getNormalImgUrl());

        // The tag carries the bound position to the click handler, which stores it as selindex.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores clicks inside the 500 ms window opened by the previous accepted click in
                // either tab adapter.
                if (UtilCameraClass.mIsSelButton) {
                    return;
                }
                selindex = (int) v.getTag();
                UtilCameraClass.mIsSelButton = true;
                // Without a listener the click still moves selindex and sets the flag, but no view
                // changes until the next rebind.
                if (mOnItemClickListener != null) {
                    if (sdvTabnew != null) {
                        sdvTabnew.setAlpha(0.4f);
                    }
                    sdvTabnew = v.findViewById(R.id.sdv_tab);
                    sdvTabnew.setAlpha(1.0f);
                    mOnItemClickListener.onItemClick(getItem(position), position);
                }
                // The flag is cleared on an io scheduler thread, not the main thread.
                Observable.timer(500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                UtilCameraClass.mIsSelButton = false;
                            }
                        });
            }
        });
        // Rebinding the selected position refreshes sdvTabnew, so a later click dims the view
        // actually on screen.
        if (position == selindex) {
            sdvTabnew = holder.sdvTab;
        }
    }

    public void setList(List<TypeModel> list) {
        // Copies the caller's items into the adapter's own list, so later changes to the argument
        // are not seen until setList runs again.
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    private TypeModel getItem(int pos) {
        LogUtil.e("lendat", pos + "");
        return list.get(pos);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(TypeModel data, int pos);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sdv_tab)
        SimpleDraweeView sdvTab;

        public ViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }

}
