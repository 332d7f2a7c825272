/*
 * Shows lens groups as a row of tab icons, drawing the selected tab at full alpha and every other
 * tab at 0.4. selindex holds the selected position and sdvTabnew the view currently highlighted,
 * so a click can dim the old tab and brighten the new one without a rebind. The group with groupid
 * "2" uses a local drawable and is highlighted while selindex is 0 and no click is in progress.
 * The static UtilCameraClass.mIsSelButton blocks further clicks for 500 ms after each accepted
 * one.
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
import com.telmetia.boomoji.homes.arlens.dbmanager.grouplensdata;
import com.telmetia.boomoji.homes.arlens.controller.UtilCameraClass;
import com.facebook.drawee.view.SimpleDraweeView;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class BottomLensTabAdapter extends RecyclerView.Adapter<BottomLensTabAdapter.ViewHolder> {
    /**
     * The highlighted tab view that the next accepted click dims before brightening the tapped
     * one.
     */
    SimpleDraweeView sdvTabnew = null;
    private List<grouplensdata> list;
    private float ItemWidth = 0;
    private OnItemClickListener mOnItemClickListener;

    private int selindex = 0;


    public BottomLensTabAdapter() {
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


        // Dimmed first so a recycled holder never keeps a previous highlight.
        holder.sdvTab.setAlpha(0.4f);
        // Group "2" shows the feature drawable, not its icon URI. Its highlight depends on
        // selindex being 0, not on its own position.
        if (getItem(position).group.groupid.equals("2")) {
            holder.sdvTab.setImageResource(R.drawable.lens_feature_pressed);
            if (!UtilCameraClass.mIsSelButton && selindex == 0) {
                sdvTabnew = holder.sdvTab;
                holder.sdvTab.setAlpha(1f);
            } else {
                holder.sdvTab.setAlpha(0.4f);
            }
        } else {
            if (selindex == position) {
                sdvTabnew = holder.sdvTab;
                holder.sdvTab.setAlpha(1f);
            } else {
                holder.sdvTab.setAlpha(0.4f);
            }
            holder.sdvTab.setImageURI(getItem(position).group.icon);
        }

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


        // Binding position 0 outside a click window makes its view the one that the next click
        // dims, whichever tab is highlighted.
        if (position == 0) {
        if (!UtilCameraClass.mIsSelButton) {
                sdvTabnew = holder.sdvTab;}

        }
    }

    /**
     * Only stores the index and requests no rebind, so the highlight changes on the next bind of
     * each row.
     */
    public void setselindex(int pos) {
        this.selindex = pos;
    }

    /**
     * 更新数据
     *
     * @param list 数据源
     */
    public void setList(List<grouplensdata> list) {

        this.list.clear();
        this.list.addAll(list);
        // Rebinds all tabs, which reapplies the highlight from selindex.
        notifyDataSetChanged();
    }

    /**
     * There is no bounds check, so callers must pass a position below getItemCount.
     */
    private grouplensdata getItem(int position) {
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

    public interface OnItemClickListener {
        void onItemClick(grouplensdata lens, int position);


    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
