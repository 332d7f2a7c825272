/*
 * Shows TypeModel entries as tab icons loaded from each entry's getNormalImgUrl. The tab at
 * selindex is drawn at full alpha and every other tab at 0.4. A click stores the tapped position,
 * moves the highlight from sdvTabnew to the tapped view and reports the entry. The click guard is
 * the static UtilCameraClass.mIsSelButton, the same flag the lens group tabs use, so an accepted
 * click in either adapter blocks clicks in both for 500 ms.
 */
package com.telmetia.boomoji.discover.arcamera.arlens.controller;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.controllers.localDataControllers.Constant;
import com.telmetia.boomoji.homes.arlens.controller.UtilCameraClass;
import com.telmetia.boomoji.sticker.model.TypeModel;
import com.facebook.drawee.view.SimpleDraweeView;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class BottomLensTabViewAdapter extends RecyclerView.Adapter<BottomLensTabViewAdapter.ViewHolder> {
    /**
     * The highlighted tab view that the next accepted click dims before brightening the tapped
     * one.
     */
    SimpleDraweeView sdvTabnew = null;
    private List<TypeModel> list;
    private float ItemWidth = 0;
    private OnItemClickListener mOnItemClickListener;

    /**
     * Starts at 0 and is changed only by an accepted click, so the first tab is highlighted until
     * the user picks another.
     */
    private int selindex = 0;


    public BottomLensTabViewAdapter() {
        super();
        // Integer division of the stored screen width by five. For example, 1080 gives 216.
        ItemWidth = BooMojiApplication.getLocalData().getInt(Constant.SCREEN_WIDTH) / 5;
        this.list = new ArrayList<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_bottom_lens_tab, viewGroup, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {


        // The selected tab is drawn at full alpha and every other tab at 0.4, so a rebind keeps
        // the highlight.
        holder.sdvTab.setAlpha(position == selindex ? 1f : 0.4f);
        int width = BooMojiApplication.getLocalData().getInt(Constant.SCREEN_WIDTH);
        holder.sdvTab.setImageURI(getItem(position).getNormalImgUrl());

        // The tag carries the position, so the click handler reads which tab was pressed from the
        // clicked view.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click arriving inside another click's 500 ms window is dropped entirely, and
                // selindex is not updated.
                if (UtilCameraClass.mIsSelButton) {
                    return;
                }
                // selindex changes even when no listener is set, so later binds highlight the
                // tapped tab.
                selindex = (int) v.getTag();
                //阻止狂点的多个消息
                UtilCameraClass.mIsSelButton = true;
                if (mOnItemClickListener != null) {
                    if (sdvTabnew != null) {
                        sdvTabnew.setAlpha(0.4f);
                    }

                    sdvTabnew = v.findViewById(R.id.sdv_tab);
                    sdvTabnew.setAlpha(1f);
                    mOnItemClickListener.onItemClick(getItem(position), position);
                }

                //阻止狂点的多个消息
                Observable.timer(500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        UtilCameraClass.mIsSelButton = false;

                    }
                });


            }
        });


        // The selected tab becomes the dim target for the next click.
        if (position == selindex) {
            sdvTabnew = holder.sdvTab;
        }
    }

    /**
     * 更新数据
     *
     * @param list 数据源
     */
    public void setList(List<TypeModel> list) {

        this.list.clear();
        this.list.addAll(list);
        // Rebinds all tabs, which reapplies the highlight from selindex.
        notifyDataSetChanged();
    }

    /**
     * There is no bounds check, so callers must pass a position below getItemCount.
     */
    private TypeModel getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sdv_tab)
        SimpleDraweeView sdvTab;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * onItemClick receives the tapped entry and the position captured when its row was bound.
     */
    public interface OnItemClickListener {
        void onItemClick(TypeModel lens, int position);


    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
