/*
 * Grid picker over the device's images. fetchAlbum queries the media store on the io thread, keeps
 * rows whose file still exists, and swaps the result into mList on the main thread, where the
 * inner adapter reads it. Tapping a cell passes that AlbumModel to the crop screen, together with
 * the from, gender and fromType extras. An empty or failed query shows the no-data view.
 */
package com.telmetia.boomoji.homes.camera.album;

import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telmetia.boomoji.R;
import com.telmetia.boomoji.app.BaseActivityLogin;
import com.telmetia.boomoji.friend.util.PageJumpUtil;
import com.telmetia.boomoji.management.net.CacheActivity;
import com.telmetia.boomoji.util.AppUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 相册选择界面: the phone's pictures, newest first. The picked one goes to the crop screen with the
 * origin, gender and face type this screen was opened with; the crop screen closes this one when
 * the avatar is made.
 */
public class AlbumActivity extends BaseActivityLogin {

    private RecyclerView mRecyclerView;
    private View tvNoData;
    private final List<AlbumModel> mList = new ArrayList<>();
    private String from;
    private int gender;
    private String fromType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showStatusBar(Color.argb(50, 0, 0, 0));
        setContentView(R.layout.activity_album);
        // These extras only pass through to the crop screen. A missing gender defaults to 0, and
        // missing strings default to null.
        from = getIntent().getStringExtra("from");
        gender = getIntent().getIntExtra("from_face_sex", 0);
        fromType = getIntent().getStringExtra("from_face_type");
        tvNoData = findViewById(R.id.tv_no_data);
        mRecyclerView = findViewById(R.id.m_recycler_view);
        // Three columns, which together with the width / 3 cell height in onCreateViewHolder makes
        // the cells square.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.setAdapter(new AlbumAdapter());
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        CacheActivity.addActivity(this);
        fetchAlbum();
    }

    /**
     * Reads JPEG and PNG pictures whose file exists from the media store on the io thread.
     */
    private void fetchAlbum() {
        compositeDisposable.add(Observable.fromCallable(() -> {
            List<AlbumModel> list = new ArrayList<>();
            // date_added DESC puts the newest pictures first. A null cursor gives an empty list,
            // so the no-data view is shown.
            Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null,
                    "mime_type = ? or mime_type = ? or mime_type = ? ", new String[]{"image/jpeg", "image/jpg", "image/png"}, "date_added DESC");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    // Rows with no path, or whose file is gone, are skipped, since the grid and
                    // the crop screen load pictures by file path.
                    if (path != null && new File(path).exists()) {
                        int id = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media._ID));
                        // The row id is appended to the images collection uri as its last path
                        // segment; for example, id 42 adds "42".
                        list.add(new AlbumModel(path, Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + id)));
                    }
                }
                cursor.close();
            }
            return list;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(list -> {
            // The list is replaced on the main thread, where the adapter reads mList, and then the
            // whole grid is redrawn.
            mList.clear();
            mList.addAll(list);
            mRecyclerView.getAdapter().notifyDataSetChanged();
            tvNoData.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        }, e -> tvNoData.setVisibility(View.VISIBLE)));
    }

    private class AlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            // Cell height is a third of the grid width, for example 360 px in a 1080 px grid.
            // Before layout the width is 0, so the cell wraps its content instead.
            int size = parent.getWidth() / 3;
            imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size > 0 ? size : ViewGroup.LayoutParams.WRAP_CONTENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
            // ImageView.
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            AlbumModel model = mList.get(position);
            Glide.with(AlbumActivity.this).load(new File(model.getImgPath())).into((ImageView) holder.itemView);
            holder.itemView.setOnClickListener(v -> {
                // Opens the crop screen only when AppUtil.isFastDoubleClick(300) returns false,
                // passing this cell's model and the screen's pass-through extras.
                if (!AppUtil.isFastDoubleClick(300)) {
                    PageJumpUtil.jumpCropActivity(AlbumActivity.this, model, from, gender, fromType);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }
    }
}
