/*
 * Screen that lists the device's JPEG and PNG images in a three-column grid and returns the one
 * tapped as the activity result. onCreate binds the views, reads the intent extras, builds the
 * grid and adapter, and checks the storage read permission. If the permission is already held,
 * fetchAlbum runs at once. Otherwise the PermissionEvent posted over EventBus decides what
 * happens, and it is received only while the activity is registered between onStart and onStop.
 * fetchAlbum queries MediaStore on an io thread, filters out unusable rows and hands the list to
 * the adapter on the main thread. A tap ends the screen with RESULT_OK and the chosen AlbumModel.
 */
package com.telmetia.boomoji.photo.edit.activity.album;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.telmetia.boomoji.R;
import com.telmetia.boomoji.app.BaseActivityLogin;
import com.telmetia.boomoji.friend.util.permission.PermissionBaseUtil;
import com.telmetia.boomoji.friend.util.permission.PermissionEvent;
import com.telmetia.boomoji.homes.camera.album.AlbumModel;
import com.telmetia.boomoji.management.net.CacheActivity;
import com.telmetia.boomoji.subscription.util.EmptyUtil;
import com.telmetia.boomoji.util.AppUtil;
import com.telmetia.boomoji.util.generalutils.LogUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 相册选择界面
 *
 */
public class AlbumPhotoActivity extends BaseActivityLogin {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;

    @BindView(R.id.m_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * Intent extra keys read in onCreate: the sex as an int that defaults to 0, and the type as a
     * string.
     */
    public static  final  String FROM_FACE_SEX ="from_face_sex";
    public static  final  String FROM_FACE_TYPE ="from_face_type";


    /**
     * Extra key for the caller-supplied "from" string.
     */
    public static final String PARAM_FROM = "from";
    private String from;
    private int  gender;
    private String fromType;
    private GridLayoutManager mLayoutManager;
    private AlbumPhotoAdapter mAdapter;

    private String user_id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Status bar tint is black at alpha 50 of 255.
        showStatusBar(Color.argb(50, 0, 0, 0));

        setContentView(R.layout.activity_album);
        ButterKnife.bind(this);
        from = getIntent().getStringExtra(PARAM_FROM);
        gender = getIntent().getIntExtra(FROM_FACE_SEX,0);

        // initView runs before the permission check so that mAdapter and the views exist by the
        // time the album list arrives.
        initView();
        checkStorgePermission();
        // The contains check keeps this activity from being added to CacheActivity's list twice.
        if (!CacheActivity.activityList.contains(this)) {
            CacheActivity.addActivity(this);
        }
        fromType = getIntent().getStringExtra(FROM_FACE_TYPE);
        user_id = getIntent().getStringExtra("from_userID");
    }


    private void initView() {
        // Three columns per row.
        mLayoutManager = new GridLayoutManager(this, 3);
        //RecyclerView设置LayoutManager
        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new AlbumPhotoAdapter();
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new AlbumPhotoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(AlbumModel albumModel) {
                // Taps that AppUtil.isFastDoubleClick(300) flags as repeats are ignored, so one
                // choice cannot finish the screen twice.
                if (!AppUtil.isFastDoubleClick(300) ) {
                    onStop();
                    Intent intent = new Intent();
                    // The chosen item goes back in two forms: as a JSON string under "photo_ablum"
                    // and as the object itself under "photo_ablum_model".
                    intent.putExtra("photo_ablum", JSON.toJSONString(albumModel));
                    intent.putExtra("photo_ablum_model",albumModel);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AppUtil.isFastDoubleClick(300)) {
                    finish();
                }

            }
        });

    }


    /**
     * Converts the EXIF orientation tag into a rotation in degrees: ROTATE_90, ROTATE_180 and
     * ROTATE_270 give 90, 180 and 270. Normal, missing or mirrored tags and unreadable files all
     * give 0.
     */
    public static int getExifOrientation(String filepath) {
        int degree = 0;
        ExifInterface exif = null;

        try {
            exif = new ExifInterface(filepath);
        } catch (IOException ex) {
            Log.d(AlbumPhotoActivity.class.getSimpleName(), "cannot read exif" + ex);
        }

        if (exif != null) {
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        }
        return degree;
    }


    /**
     * When READ_EXTERNAL_STORAGE is already held, the album loads at once. Otherwise the
     * permission is requested, and setPermissionEvent handles the resulting PermissionEvent.
     */
    private void checkStorgePermission() {
        if (PermissionBaseUtil.getInstance().hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            fetchAlbum();
        } else {
            PermissionBaseUtil.getInstance().getPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE,
                    true);
        }
    }

    /**
     * Delivered on the main thread. A settings event re-runs the permission check. Otherwise a
     * grant loads the album and a refusal closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setPermissionEvent(PermissionEvent event) {
        if (event.isSetting()) {
            checkStorgePermission();
        } else {
            if (event.isGranted()) {
                fetchAlbum();
            } else {
                finish();
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The isRegistered guard matters because EventBus throws if the same subscriber registers
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void fetchAlbum() {

        Disposable disposable = Observable.create(new ObservableOnSubscribe<List<AlbumModel>>() {
            @Override
            public void subscribe(ObservableEmitter<List<AlbumModel>> emitter) throws Exception {
                // Selects rows by MIME type (image/jpeg, image/jpg or image/png), newest first by
                // date_added. The null projection returns every column.
                Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null
                        , "mime_type = ? or mime_type = ? or mime_type = ? ",
                        new String[]{"image/jpeg", "image/jpg", "image/png"}, "date_added DESC");

                // A null cursor becomes an error, which the error consumer shows as the no-data
                // state.
                if (cursor == null) {
                    emitter.onError(new NullPointerException());
                    return;
                }
                List<AlbumModel> list = new ArrayList<>();
                while (cursor.moveToNext()) {
                    String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    // 再次判断原图是否达标

                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // A bounds-only decode reads the width and height without loading pixels.
                    // decodeFile therefore returns null here, and only outWidth and outHeight
                    // carry information.
                    options.inJustDecodeBounds = true;

                    Bitmap bm = BitmapFactory.decodeFile(path, options);
                    if (bm == null) {
                        Log.e("", "通过options获取到的bitmap为空 ===");
                    }
                    int bitmapHeight = options.outHeight;
                    int bitmapWidth = options.outWidth;

                    LogUtil.d("通过Options获取到的图片大小" + "width:" + bitmapWidth + " height: " + bitmapHeight);

                    // A row is skipped if its path is empty, its file is missing, or its size
                    // could not be read (the decoder leaves -1 when it fails).
                    if (TextUtils.isEmpty(path)) {
                        continue;
                    }
                    if (!new File(path).exists()) {
                        continue;
                    }
                    if (bitmapHeight <= 0 || bitmapWidth <= 0) {
                        continue;
                    }
                    int id = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media._ID));
                    Uri baseUri = Uri.parse("content://media/external/images/media");
                    Uri uri = Uri.withAppendedPath(baseUri, "" + id);
                    AlbumModel album = new AlbumModel(path, uri);
                    list.add(album);
                }
                cursor.close();
                LogUtil.d("album", "list size: " + list.size());
                // 通知adapter 刷新
                emitter.onNext(list);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<AlbumModel>>() {
                    @Override
                    public void accept(List<AlbumModel> list) throws Exception {
                        // A non-empty list fills the grid and hides the no-data text. An empty
                        // list does the reverse.
                        if (EmptyUtil.isNotEmpty(list)) {
                            mAdapter.setList(list);
                            tvNoData.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                        } else {
                            tvNoData.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.GONE);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        tvNoData.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.GONE);
                    }
                });
        // The subscription is added to the inherited compositeDisposable.
        compositeDisposable.add(disposable);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1002 returning RESULT_OK passes success up without data and closes this
        // screen. Every other result is forwarded to PermissionBaseUtil.
        if (requestCode == 1002 && resultCode ==RESULT_OK){
            setResult(RESULT_OK);
            LogUtil.d("userid===1002");
            finish();
        }else {
            PermissionBaseUtil.getInstance().onActivityResult(this, requestCode, resultCode, data);
        }
    }

    /**
     * Lower-cases the text after the last dot and rejects "gif", so "a/b.GIF" returns false. An
     * empty or null path also returns false. A path with no dot compares the whole path against
     * "gif".
     */
    private boolean isNotGif(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        String[] split = path.split("\\.");
        String endStr = split[split.length - 1].toLowerCase();
        LogUtil.d("album", "endStr: " + endStr);
        if ("gif".equals(endStr)) {
            return false;
        } else {
            return true;
        }
    }
}
