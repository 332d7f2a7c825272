package com.telmetia.boomoji.photo.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.telmetia.boomoji.R;
import com.telmetia.boomoji.photo.bean.InsStarItem;
import com.telmetia.boomoji.photo.bean.InsThreeStarItem;
import com.telmetia.boomoji.photo.bean.InsTwoStarItem;
import com.telmetia.boomoji.photo.bean.PhotoBigItem;
import com.telmetia.boomoji.photo.bean.PhotoRecommendItem;
import com.telmetia.boomoji.photo.bean.PhotoRecommendThreeItem;
import com.telmetia.boomoji.photo.bean.PhotoRecommendTwoItem;
import com.telmetia.boomoji.photo.bean.PhotoTitleModel;
import com.telmetia.boomoji.photo.bean.PhotoTwoBigItem;
import com.telmetia.boomoji.photo.bean.PhotoTypeModel;
import com.telmetia.boomoji.photo.item.Photo04ReViewBinder;
import com.telmetia.boomoji.photo.item.Photo05ReViewBinder;
import com.telmetia.boomoji.photo.item.Photo06ReViewBinder;
import com.telmetia.boomoji.photo.item.Photo07ReViewBinder;
import com.telmetia.boomoji.photo.item.Photo08ReViewBinder;
import com.telmetia.boomoji.photo.item.Photo09ReViewBinder;
import com.telmetia.boomoji.photo.item.Photo10ReViewBinder;
import com.telmetia.boomoji.photo.item.Photo11ReViewBinder;
import com.telmetia.boomoji.photo.item.Photo12ReViewBinder;
import com.telmetia.boomoji.photo.item.Photo13ReViewBinder;
import com.telmetia.boomoji.photo.item.Photo14ReViewBinder;
import com.telmetia.boomoji.photo.item.Photo15ReViewBinder;
import com.telmetia.boomoji.photo.item.Photo16ReViewBinder;
import com.telmetia.boomoji.photo.item.Photo17ReViewBinder;
import com.telmetia.boomoji.photo.item.Photo18ReViewBinder;
import com.telmetia.boomoji.photo.item.Photo19ReViewBinder;
import com.telmetia.boomoji.photo.item.Photo20ReViewBinder;
import com.telmetia.boomoji.photo.item.Photo21ReViewBinder;
import com.telmetia.boomoji.photo.item.Photo22ReViewBinder;
import com.telmetia.boomoji.photo.item.Photo23ReViewBinder;
import com.telmetia.boomoji.photo.item.Photo24ReViewBinder;
import com.telmetia.boomoji.photo.item.Photo25ReViewBinder;
import com.telmetia.boomoji.photo.item.Photo26ReViewBinder;
import com.telmetia.boomoji.photo.item.Photo27ReViewBinder;
import com.telmetia.boomoji.photo.item.Photo28ReViewBinder;
import com.telmetia.boomoji.photo.item.Photo29ReViewBinder;
import com.telmetia.boomoji.photo.item.Photo30ReViewBinder;
import com.telmetia.boomoji.photo.item.Photo31ReViewBinder;
import com.telmetia.boomoji.photo.item.Photo32ReViewBinder;
import com.telmetia.boomoji.photo.item.Photo33ReViewBinder;
import com.telmetia.boomoji.photo.item.Photo34ReViewBinder;
import com.telmetia.boomoji.photo.item.Photo35ReViewBinder;
import com.telmetia.boomoji.photo.item.Photo36ReViewBinder;
import com.telmetia.boomoji.photo.item.Photo37ReViewBinder;
import com.telmetia.boomoji.photo.item.Photo38ReViewBinder;
import com.telmetia.boomoji.photo.item.Photo39ReViewBinder;
import com.telmetia.boomoji.photo.item.Photo40ReViewBinder;
import com.telmetia.boomoji.photo.item.Photo41ReViewBinder;
import com.telmetia.boomoji.photo.item.Photo42ReViewBinder;
import com.telmetia.boomoji.photo.item.Photo43ReViewBinder;
import com.telmetia.boomoji.photo.item.Photo44ReViewBinder;
import com.telmetia.boomoji.photo.item.Photo45ReViewBinder;
import com.telmetia.boomoji.photo.item.Photo46ReViewBinder;
import com.telmetia.boomoji.photo.item.Photo47ReViewBinder;
import com.telmetia.boomoji.photo.item.Photo48ReViewBinder;
import com.telmetia.boomoji.photo.item.Photo49ReViewBinder;
import com.telmetia.boomoji.photo.item.Photo50ReViewBinder;
import com.telmetia.boomoji.photo.item.PhotoBigBinder;
import com.telmetia.boomoji.photo.item.PhotoBigTwoBinder;
import com.telmetia.boomoji.photo.item.PhotoReViewBinder;
import com.telmetia.boomoji.photo.item.PhotoRecom04Binder;
import com.telmetia.boomoji.photo.item.PhotoRecom05Binder;
import com.telmetia.boomoji.photo.item.PhotoRecom06Binder;
import com.telmetia.boomoji.photo.item.PhotoRecom07Binder;
import com.telmetia.boomoji.photo.item.PhotoRecom08Binder;
import com.telmetia.boomoji.photo.item.PhotoRecom09Binder;
import com.telmetia.boomoji.photo.item.PhotoRecom10Binder;
import com.telmetia.boomoji.photo.item.PhotoRecom11Binder;
import com.telmetia.boomoji.photo.item.PhotoRecom12Binder;
import com.telmetia.boomoji.photo.item.PhotoRecom13Binder;
import com.telmetia.boomoji.photo.item.PhotoRecomThreeBinder;
import com.telmetia.boomoji.photo.item.PhotoRecomTwoBinder;
import com.telmetia.boomoji.photo.item.PhotoRecomViewBinder;
import com.telmetia.boomoji.photo.item.PhotoThreeReViewBinder;
import com.telmetia.boomoji.photo.item.PhotoTitleBinder;
import com.telmetia.boomoji.photo.item.PhotoTwoReViewBinder;
import com.telmetia.boomoji.photo.item.PhotoTypeViewBinder;
import com.telmetia.boomoji.photo.viewbinder.PhotoRecom14Binder;
import com.telmetia.boomoji.photo.viewbinder.PhotoRecom15Binder;
import com.telmetia.boomoji.photo.viewbinder.PhotoRecom16Binder;
import com.telmetia.boomoji.photo.viewbinder.PhotoRecom17Binder;
import com.telmetia.boomoji.photo.viewbinder.PhotoRecom18Binder;
import com.telmetia.boomoji.photo.viewbinder.PhotoRecom19Binder;
import com.telmetia.boomoji.photo.viewbinder.PhotoRecom20Binder;
import com.telmetia.boomoji.photo.viewbinder.PhotoRecom21Binder;
import com.telmetia.boomoji.photo.viewbinder.PhotoRecom22Binder;
import com.telmetia.boomoji.photo.viewbinder.PhotoRecom23Binder;
import com.telmetia.boomoji.photo.viewbinder.PhotoRecom24Binder;
import com.telmetia.boomoji.photo.viewbinder.PhotoRecom25Binder;
import com.telmetia.boomoji.photo.viewbinder.PhotoRecom26Binder;
import com.telmetia.boomoji.photo.viewbinder.PhotoRecom27Binder;
import com.telmetia.boomoji.photo.viewbinder.PhotoRecom28Binder;
import com.telmetia.boomoji.photo.viewbinder.PhotoRecom29Binder;
import com.telmetia.boomoji.photo.viewbinder.PhotoRecom30Binder;
import com.telmetia.boomoji.photo.viewbinder.PhotoRecom31Binder;
import com.telmetia.boomoji.photo.viewbinder.PhotoRecom32Binder;
import com.telmetia.boomoji.photo.viewbinder.PhotoRecom33Binder;
import com.telmetia.boomoji.photo.viewbinder.PhotoRecom34Binder;
import com.telmetia.boomoji.photo.viewbinder.PhotoRecom35Binder;
import com.telmetia.boomoji.photo.viewbinder.PhotoRecom36Binder;
import com.telmetia.boomoji.photo.viewbinder.PhotoRecom37Binder;
import com.telmetia.boomoji.photo.viewbinder.PhotoRecom38Binder;
import com.telmetia.boomoji.photo.viewbinder.PhotoRecom39Binder;
import com.telmetia.boomoji.photo.viewbinder.PhotoRecom40Binder;
import com.telmetia.boomoji.photo.viewbinder.PhotoRecom41Binder;
import com.telmetia.boomoji.photo.viewbinder.PhotoRecom42Binder;
import com.telmetia.boomoji.photo.viewbinder.PhotoRecom43Binder;
import com.telmetia.boomoji.photo.viewbinder.PhotoRecom44Binder;
import com.telmetia.boomoji.photo.viewbinder.PhotoRecom45Binder;
import com.telmetia.boomoji.photo.viewbinder.PhotoRecom46Binder;
import com.telmetia.boomoji.photo.viewbinder.PhotoRecom47Binder;
import com.telmetia.boomoji.photo.viewbinder.PhotoRecom48Binder;
import com.telmetia.boomoji.photo.viewbinder.PhotoRecom49Binder;
import com.telmetia.boomoji.photo.viewbinder.PhotoRecom50Binder;
import com.telmetia.boomoji.util.generalutils.LogUtil;
import com.telmetia.boomoji.video.vrfilm.dialog.OpenAdsDialog;
import com.telmetia.boomoji.video.vrfilm.dialog.OpenInviteDialog;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * This one fragment serves as the click callback for every binder type. Each binder is built with
 * this, so adding a binder type means implementing its listener here too.
 */
public class PhotoPagerFragment extends Fragment implements PhotoTitleBinder.StickerClickListener,
        OpenAdsDialog.ActionCallBlack, OpenInviteDialog.OpenInviteSms, PhotoRecomTwoBinder.photoClickListener,
        PhotoRecomThreeBinder.photoClickListener,
        Photo04ReViewBinder.photoClickListener, PhotoTypeViewBinder.StickerClickListener,
        PhotoBigBinder.StickerClickListener, PhotoReViewBinder.photoClickListener,
        PhotoRecomViewBinder.photoClickListener, PhotoBigTwoBinder.StickerClickListener,
        PhotoThreeReViewBinder.photoClickListener, PhotoTwoReViewBinder.photoClickListener,
        Photo05ReViewBinder.photoClickListener, Photo06ReViewBinder.photoClickListener,
        Photo07ReViewBinder.photoClickListener, Photo08ReViewBinder.photoClickListener,
        Photo09ReViewBinder.photoClickListener, Photo10ReViewBinder.photoClickListener,
        Photo11ReViewBinder.photoClickListener, Photo12ReViewBinder.photoClickListener,
        Photo13ReViewBinder.photoClickListener,
        Photo14ReViewBinder.photoClickListener,
        Photo15ReViewBinder.photoClickListener,
        Photo16ReViewBinder.photoClickListener,
        Photo17ReViewBinder.photoClickListener,
        Photo18ReViewBinder.photoClickListener,
        Photo19ReViewBinder.photoClickListener,
        Photo20ReViewBinder.photoClickListener,
        Photo21ReViewBinder.photoClickListener,
        Photo22ReViewBinder.photoClickListener,
        Photo23ReViewBinder.photoClickListener,
        Photo24ReViewBinder.photoClickListener,
        Photo25ReViewBinder.photoClickListener,
        Photo26ReViewBinder.photoClickListener,
        Photo27ReViewBinder.photoClickListener,
        Photo28ReViewBinder.photoClickListener,
        Photo29ReViewBinder.photoClickListener,
        Photo30ReViewBinder.photoClickListener,
        Photo31ReViewBinder.photoClickListener,
        Photo32ReViewBinder.photoClickListener,
        Photo33ReViewBinder.photoClickListener,
        Photo34ReViewBinder.photoClickListener,
        Photo35ReViewBinder.photoClickListener,
        Photo36ReViewBinder.photoClickListener,
        Photo37ReViewBinder.photoClickListener,
        Photo38ReViewBinder.photoClickListener,
        Photo39ReViewBinder.photoClickListener,
        Photo40ReViewBinder.photoClickListener,
        Photo41ReViewBinder.photoClickListener,
        Photo42ReViewBinder.photoClickListener,
        Photo43ReViewBinder.photoClickListener,
        Photo44ReViewBinder.photoClickListener,
        Photo45ReViewBinder.photoClickListener,
        Photo46ReViewBinder.photoClickListener,
        Photo47ReViewBinder.photoClickListener,
        Photo48ReViewBinder.photoClickListener,
        Photo49ReViewBinder.photoClickListener,
        Photo50ReViewBinder.photoClickListener, PhotoRecom04Binder.photoClickListener,
        PhotoRecom05Binder.photoClickListener, PhotoRecom06Binder.photoClickListener,
        PhotoRecom07Binder.photoClickListener, PhotoRecom08Binder.photoClickListener,
        PhotoRecom09Binder.photoClickListener, PhotoRecom10Binder.photoClickListener,
        PhotoRecom11Binder.photoClickListener, PhotoRecom12Binder.photoClickListener,
        PhotoRecom13Binder.photoClickListener,
        PhotoRecom14Binder.photoClickListener,
        PhotoRecom15Binder.photoClickListener,
        PhotoRecom16Binder.photoClickListener,
        PhotoRecom17Binder.photoClickListener,
        PhotoRecom18Binder.photoClickListener,
        PhotoRecom19Binder.photoClickListener,
        PhotoRecom20Binder.photoClickListener,
        PhotoRecom21Binder.photoClickListener,
        PhotoRecom22Binder.photoClickListener,
        PhotoRecom23Binder.photoClickListener,
        PhotoRecom24Binder.photoClickListener,
        PhotoRecom25Binder.photoClickListener,
        PhotoRecom26Binder.photoClickListener,
        PhotoRecom27Binder.photoClickListener,
        PhotoRecom28Binder.photoClickListener,
        PhotoRecom29Binder.photoClickListener,
        PhotoRecom30Binder.photoClickListener,
        PhotoRecom31Binder.photoClickListener,
        PhotoRecom32Binder.photoClickListener,
        PhotoRecom33Binder.photoClickListener,
        PhotoRecom34Binder.photoClickListener,
        PhotoRecom35Binder.photoClickListener,
        PhotoRecom36Binder.photoClickListener,
        PhotoRecom37Binder.photoClickListener,
        PhotoRecom38Binder.photoClickListener,
        PhotoRecom39Binder.photoClickListener,
        PhotoRecom40Binder.photoClickListener,
        PhotoRecom41Binder.photoClickListener,
        PhotoRecom42Binder.photoClickListener,
        PhotoRecom43Binder.photoClickListener,
        PhotoRecom44Binder.photoClickListener,
        PhotoRecom45Binder.photoClickListener,
        PhotoRecom46Binder.photoClickListener,
        PhotoRecom47Binder.photoClickListener,
        PhotoRecom48Binder.photoClickListener,
        PhotoRecom49Binder.photoClickListener,
        PhotoRecom50Binder.photoClickListener {

    @BindView(R.id.photo_recycleview)
    RecyclerView photoRecycleview;
    @BindView(R.id.image_load_top)
    ImageView imageLoadTop;
    private String title;
    private MultiTypeAdapter mAdapter;
    private PhotoTitleBinder photoTitleBinder;
    private PhotoTypeViewBinder photoTypeViewBinder;

    private PhotoBigBinder photoReBigViewBinder;
    private PhotoReViewBinder photoReViewBinder;
    private PhotoThreeReViewBinder photoThreeReViewBinder;
    private PhotoTwoReViewBinder photoTwoReViewBinder;
    private PhotoRecomViewBinder photoRecomViewBinder;
    private PhotoRecomThreeBinder photoBigThreeBinder;
    private PhotoRecomTwoBinder photoRecomTwoBinder;
    private PhotoBigTwoBinder photoBigTwoBinder;

    private boolean mIsVisibleToUser = false;

    private GridLayoutManager layoutManager;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, the layout params of the root in fragment_pager are not applied when
        // inflating.
        View inflate = View.inflate(getContext(), R.layout.fragment_pager, null);
        // Binding must come before initData(), which uses photoRecycleview right away; calling
        // initData() first would leave the view fields null.
        ButterKnife.bind(this, inflate);
        initData();
        return inflate;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        // The flag is stored before the visibility check, so it also records hidden states.
        mIsVisibleToUser = isVisibleToUser;
        LogUtil.d("updateOrInsert", "isVisibleToUser==  " + isVisibleToUser);

        // super.setUserVisibleHint is not called, so this returns the fragment's previously stored
        // hint, not isVisibleToUser.
        LogUtil.d("updateOrInsert", "mIsViewCreadted " + getUserVisibleHint());

        // Handler() binds to the calling thread's looper, so this must run on a thread that has
        // one, normally the main thread.
        if (isVisibleToUser) {
            // Load the ad and the page data shortly after the page becomes visible
            new Handler().postDelayed(new Runnable() {
                // The runnable reads title when it runs, 300 ms after posting, so a title assigned
                // in that window is the one loaded. Every call with true posts one more load, and
                // earlier posts stay queued.
                @Override
                public void run() {
                    LogUtil.d("title==title  " + title);
                    createAndLoadRewardedAd();
                    getPhotoData(title);
                }
            }, 300);


        }

    }

    // Creates the adapter and binders, registers item classes, and sets up the list. It needs the
    // bound views, so it runs only after ButterKnife.bind.
    private void initData() {
        mAdapter = new MultiTypeAdapter();
        photoTitleBinder = new PhotoTitleBinder(this);
        photoTypeViewBinder = new PhotoTypeViewBinder(this);
        photoReViewBinder = new PhotoReViewBinder(this);
        photoThreeReViewBinder = new PhotoThreeReViewBinder(this);
        photoTwoReViewBinder = new PhotoTwoReViewBinder(this);
        photoRecomViewBinder = new PhotoRecomViewBinder(this);
        photoReBigViewBinder = new PhotoBigBinder(this);
        photoRecomTwoBinder = new PhotoRecomTwoBinder(this);
        photoBigTwoBinder = new PhotoBigTwoBinder(this);
        photoBigThreeBinder = new PhotoRecomThreeBinder(this);
        // initBinder() runs after the binders above exist and before any class is registered with
        // the adapter.
        initBinder();
        // Each item class must be registered before items of that class reach the adapter, or no
        // binder can render them. The item's class selects its binder, not its position.
        mAdapter.register(PhotoTitleModel.class, photoTitleBinder);
        mAdapter.register(InsStarItem.class, photoReViewBinder);
        mAdapter.register(InsThreeStarItem.class, photoThreeReViewBinder);
        mAdapter.register(InsTwoStarItem.class, photoTwoReViewBinder);
        mAdapter.register(InsThreeStarItem.class, photoThreeReViewBinder);
        mAdapter.register(InsThreeStarItem.class, photoThreeReViewBinder);
        mAdapter.register(InsThreeStarItem.class, photoThreeReViewBinder);

        mAdapter.register(PhotoRecommendTwoItem.class, photoRecomTwoBinder);
        mAdapter.register(PhotoRecommendItem.class, photoRecomViewBinder);
        mAdapter.register(PhotoRecommendThreeItem.class, photoBigThreeBinder);


        mAdapter.register(PhotoBigItem.class, photoReBigViewBinder);
        mAdapter.register(PhotoTwoBigItem.class, photoBigTwoBinder);

        mAdapter.register(PhotoTypeModel.class, photoTypeViewBinder);

        // Scrolling is not handed to a nested-scrolling parent, so this list consumes its own
        // scroll gestures.
        photoRecycleview.setNestedScrollingEnabled(false);
        // The RecyclerView keeps its own size when the adapter's contents change; only the
        // children are laid out again.
        photoRecycleview.setHasFixedSize(true);
        photoRecycleview.setFocusable(false);
        photoRecycleview.setAdapter(mAdapter);
        // onScrolled also fires after a layout pass with dx and dy of 0, so the image's visibility
        // is set even before the user scrolls.
        photoRecycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                LogUtil.d("------->isSlideToBottom:" + isSlideToBottom(recyclerView));

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // This cast accepts a LinearLayoutManager or any subclass, including
                // GridLayoutManager; a different manager fails the cast, and a RecyclerView with
                // no manager throws on the next call.
                LinearLayoutManager linearManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Position 0 counts only when the first item fits entirely on screen, so a first
                // item taller than the list keeps the image visible even at the top. An empty list
                // returns RecyclerView.NO_POSITION (-1), which also shows the image.
                if (linearManager.findFirstCompletelyVisibleItemPosition() == 0) {
                    Log.i("aAAAAAA", "滑动到底部");
                    imageLoadTop.setVisibility(View.GONE);
                } else {
                    LogUtil.d("------->isSlideToBottom:" + 999999999);
                    imageLoadTop.setVisibility(View.VISIBLE);
                }
                Log.i("aAAAAAA", "滑动到顶部");

                // With no items getItemCount() - 1 is -1, the same value as NO_POSITION, so an
                // empty list takes the first branch. Both branches only log.
                if (linearManager.findLastCompletelyVisibleItemPosition() == linearManager.getItemCount() - 1) {
                    Log.i("aAAAAAA", "滑动到底部");
                } else {
                    LogUtil.d("------->isSlideToBottom:" + 999999999);
                }
            }
        });

    }


    /**
     * 返回当前是否滑动到底部
     *
     * @param recyclerView RecyclerView
     * @return {@code true}: 滑到底部<br>{@code false}: 未滑到底部
     */
    protected boolean isSlideToBottom(RecyclerView recyclerView) {
        // A null view counts as not at the bottom.
        if (recyclerView == null) return false;
        // Bottom is reached when visible extent plus scrolled offset covers the whole range. For
        // example, with extent 1000, offset 2000 and range 3000, 1000 + 2000 >= 3000 gives true.
        // At offset 1999 it gives false.
        return recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()
                >= recyclerView.computeVerticalScrollRange();
    }


}
