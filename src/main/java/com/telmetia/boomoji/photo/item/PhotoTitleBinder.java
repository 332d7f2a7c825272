/*
 * Binds a PhotoTitleModel to a title row in a multi-type list, showing an icon, a title, a
 * description and an arrow. On each bind it splits the item's pipe-separated resource keys and
 * looks up each key in the local photo database. It keeps only the entries that have a non-empty
 * resource URL. With at least ten such entries, the arrow is shown and a tap on the row passes the
 * item to the listener given to the constructor. With fewer, the arrow is hidden and taps do
 * nothing.
 */
package com.telmetia.boomoji.photo.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.friend.util.EaseUserUtils;
import com.telmetia.boomoji.photo.bean.PhotoTitleModel;
import com.telmetia.boomoji.sticker.newsticker.dbutils.BemojiDbManager;
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbDetailInfo;
import com.telmetia.boomoji.util.generalutils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class PhotoTitleBinder extends ItemViewBinder<PhotoTitleModel, PhotoTitleBinder.ViewHolder> {
    /**
     * May be null; the click handler checks before it calls.
     */
    private final StickerClickListener stickerClickListener;

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.photo_tab_title, parent, false);
        return new ViewHolder(root);
    }

    public PhotoTitleBinder(StickerClickListener listener) {
        stickerClickListener = listener;
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final PhotoTitleModel item) {

        EaseUserUtils.setPhotoAvater(holder.itemView.getContext(), item.getIcon_url(), holder.imageView);
        // The pipe is escaped because split takes a regex, and a bare "|" would split between
        // every character; "a|b|c" gives three keys, and an empty string gives one empty key.
        String[] mRes = item.getResouces().split("\\|");
        final List<PhotoDbDetailInfo> photoBigInfos = new ArrayList<>();
        for (String str : mRes) {
            // The lookup returns its result directly and runs once per key on every bind, so a
            // long key list adds work each time a row scrolls into view.
            PhotoDbDetailInfo photoDbDetailInfo = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(str);
            // Unknown keys (null result) and entries whose URL is null or empty are not counted.
            if (photoDbDetailInfo != null && photoDbDetailInfo.getRes_url() != null && !photoDbDetailInfo.getRes_url().equalsIgnoreCase(""))
                photoBigInfos.add(photoDbDetailInfo);
            LogUtil.d("截取的字段==" + str);
        }

        // Example: 12 keys of which 9 have URLs gives a size of 9, so the arrow is GONE and the
        // tap check below also fails.
        if (photoBigInfos.size() >= 10) {
            holder.imageBack.setVisibility(View.VISIBLE);
        } else {
            holder.imageBack.setVisibility(View.GONE);
        }

        holder.tvPhotoDes.setText(item.getDes());
        holder.tvPhotoTitle.setText(item.getTitle());
        // A new listener is set on each bind, so a recycled holder acts on this bind's item and
        // list, not on a previous one.
        holder.rel_photo_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same threshold as the arrow, so a tap opens the detail only when the
                // arrow is visible.
                if (photoBigInfos.size() >= 10 && stickerClickListener != null) {
                    stickerClickListener.openDetail(item);
                }
            }
        });
    }

    /**
     * The fields are package-private so the binding class can assign them when ButterKnife.bind
     * runs in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image_view)
        ImageView imageView;//照片图标
        @BindView(R.id.tv_photo_title)
        TextView tvPhotoTitle;//照片title
        @BindView(R.id.tv_photo_des)
        TextView tvPhotoDes;//照片描述
        @BindView(R.id.rel_photo_title)
        RelativeLayout rel_photo_title;//整个view
        @BindView(R.id.image_back)
        ImageView imageBack;//箭头

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the bound model when a row with ten or more valid resources is tapped.
     */
    public interface StickerClickListener {
        void openDetail(PhotoTitleModel photoTitleModel);
    }
}
