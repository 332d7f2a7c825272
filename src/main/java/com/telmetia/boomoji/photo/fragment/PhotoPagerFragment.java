/*
 * Shows one pager tab as a six-column photo grid read from the database, and routes each photo tap
 * by its lock value to a rewarded ad, a subscription page, an SMS invite or the photo select
 * screen. When the page is visible and has a view, a delayed task prepares an ad loader and calls
 * getPhotoData, which clears all lists and rebuilds mList and the grid. mPhotoDbDetailInfo carries
 * the tapped photo from the dialog it opens to the callbacks that follow. An earned reward, or at
 * least two invites counted when BemojNewPhotoEvent arrives, rewrites the lock of every row of
 * that res id, and updatePhotoList then refreshes the rows.
 */
package com.telmetia.boomoji.photo.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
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
import butterknife.OnClick;
import com.alibaba.fastjson.JSON;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.telmetia.boomoji.R;
import com.telmetia.boomoji.ads.RewardAdLoader;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.controllers.localDataControllers.Constant;
import com.telmetia.boomoji.friend.util.PageJumpUtil;
import com.telmetia.boomoji.management.UserInfoManager;
import com.telmetia.boomoji.management.dipperHelp.DipperStatisticsHelper;
import com.telmetia.boomoji.management.utils.PreferenceManager;
import com.telmetia.boomoji.photo.bean.BemojiStarItem;
import com.telmetia.boomoji.photo.bean.Ins04StarItem;
import com.telmetia.boomoji.photo.bean.Ins05StarItem;
import com.telmetia.boomoji.photo.bean.Ins06StarItem;
import com.telmetia.boomoji.photo.bean.Ins07StarItem;
import com.telmetia.boomoji.photo.bean.Ins08StarItem;
import com.telmetia.boomoji.photo.bean.Ins09StarItem;
import com.telmetia.boomoji.photo.bean.Ins10StarItem;
import com.telmetia.boomoji.photo.bean.Ins11StarItem;
import com.telmetia.boomoji.photo.bean.Ins12StarItem;
import com.telmetia.boomoji.photo.bean.Ins13StarItem;
import com.telmetia.boomoji.photo.bean.Ins14StarItem;
import com.telmetia.boomoji.photo.bean.Ins15StarItem;
import com.telmetia.boomoji.photo.bean.Ins16StarItem;
import com.telmetia.boomoji.photo.bean.Ins17StarItem;
import com.telmetia.boomoji.photo.bean.Ins18StarItem;
import com.telmetia.boomoji.photo.bean.Ins19StarItem;
import com.telmetia.boomoji.photo.bean.Ins20StarItem;
import com.telmetia.boomoji.photo.bean.Ins21StarItem;
import com.telmetia.boomoji.photo.bean.Ins22StarItem;
import com.telmetia.boomoji.photo.bean.Ins23StarItem;
import com.telmetia.boomoji.photo.bean.Ins24StarItem;
import com.telmetia.boomoji.photo.bean.Ins25StarItem;
import com.telmetia.boomoji.photo.bean.Ins26StarItem;
import com.telmetia.boomoji.photo.bean.Ins27StarItem;
import com.telmetia.boomoji.photo.bean.Ins28StarItem;
import com.telmetia.boomoji.photo.bean.Ins29StarItem;
import com.telmetia.boomoji.photo.bean.Ins30StarItem;
import com.telmetia.boomoji.photo.bean.Ins31StarItem;
import com.telmetia.boomoji.photo.bean.Ins32StarItem;
import com.telmetia.boomoji.photo.bean.Ins33StarItem;
import com.telmetia.boomoji.photo.bean.Ins34StarItem;
import com.telmetia.boomoji.photo.bean.Ins35StarItem;
import com.telmetia.boomoji.photo.bean.Ins36StarItem;
import com.telmetia.boomoji.photo.bean.Ins37StarItem;
import com.telmetia.boomoji.photo.bean.Ins38StarItem;
import com.telmetia.boomoji.photo.bean.Ins39StarItem;
import com.telmetia.boomoji.photo.bean.Ins40StarItem;
import com.telmetia.boomoji.photo.bean.Ins41StarItem;
import com.telmetia.boomoji.photo.bean.Ins42StarItem;
import com.telmetia.boomoji.photo.bean.Ins43StarItem;
import com.telmetia.boomoji.photo.bean.Ins44StarItem;
import com.telmetia.boomoji.photo.bean.Ins45StarItem;
import com.telmetia.boomoji.photo.bean.Ins46StarItem;
import com.telmetia.boomoji.photo.bean.Ins47StarItem;
import com.telmetia.boomoji.photo.bean.Ins48StarItem;
import com.telmetia.boomoji.photo.bean.Ins49StarItem;
import com.telmetia.boomoji.photo.bean.Ins50StarItem;
import com.telmetia.boomoji.photo.bean.InsStarItem;
import com.telmetia.boomoji.photo.bean.InsThreeStarItem;
import com.telmetia.boomoji.photo.bean.InsTwoStarItem;
import com.telmetia.boomoji.photo.bean.PhotoBigItem;
import com.telmetia.boomoji.photo.bean.PhotoDetailBigBean;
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
import com.telmetia.boomoji.photo.itemInfo.PhotoRecommend04Item;
import com.telmetia.boomoji.photo.itemInfo.PhotoRecommend05Item;
import com.telmetia.boomoji.photo.itemInfo.PhotoRecommend06Item;
import com.telmetia.boomoji.photo.itemInfo.PhotoRecommend07Item;
import com.telmetia.boomoji.photo.itemInfo.PhotoRecommend08Item;
import com.telmetia.boomoji.photo.itemInfo.PhotoRecommend09Item;
import com.telmetia.boomoji.photo.itemInfo.PhotoRecommend10Item;
import com.telmetia.boomoji.photo.itemInfo.PhotoRecommend11Item;
import com.telmetia.boomoji.photo.itemInfo.PhotoRecommend12Item;
import com.telmetia.boomoji.photo.itemInfo.PhotoRecommend13Item;
import com.telmetia.boomoji.photo.itemInfo.PhotoRecommend14Item;
import com.telmetia.boomoji.photo.itemInfo.PhotoRecommend15Item;
import com.telmetia.boomoji.photo.itemInfo.PhotoRecommend16Item;
import com.telmetia.boomoji.photo.itemInfo.PhotoRecommend17Item;
import com.telmetia.boomoji.photo.itemInfo.PhotoRecommend18Item;
import com.telmetia.boomoji.photo.itemInfo.PhotoRecommend19Item;
import com.telmetia.boomoji.photo.itemInfo.PhotoRecommend20Item;
import com.telmetia.boomoji.photo.itemInfo.PhotoRecommend21Item;
import com.telmetia.boomoji.photo.itemInfo.PhotoRecommend22Item;
import com.telmetia.boomoji.photo.itemInfo.PhotoRecommend23Item;
import com.telmetia.boomoji.photo.itemInfo.PhotoRecommend24Item;
import com.telmetia.boomoji.photo.itemInfo.PhotoRecommend25Item;
import com.telmetia.boomoji.photo.itemInfo.PhotoRecommend26Item;
import com.telmetia.boomoji.photo.itemInfo.PhotoRecommend27Item;
import com.telmetia.boomoji.photo.itemInfo.PhotoRecommend28Item;
import com.telmetia.boomoji.photo.itemInfo.PhotoRecommend29Item;
import com.telmetia.boomoji.photo.itemInfo.PhotoRecommend30Item;
import com.telmetia.boomoji.photo.itemInfo.PhotoRecommend31Item;
import com.telmetia.boomoji.photo.itemInfo.PhotoRecommend32Item;
import com.telmetia.boomoji.photo.itemInfo.PhotoRecommend33Item;
import com.telmetia.boomoji.photo.itemInfo.PhotoRecommend34Item;
import com.telmetia.boomoji.photo.itemInfo.PhotoRecommend35Item;
import com.telmetia.boomoji.photo.itemInfo.PhotoRecommend36Item;
import com.telmetia.boomoji.photo.itemInfo.PhotoRecommend37Item;
import com.telmetia.boomoji.photo.itemInfo.PhotoRecommend38Item;
import com.telmetia.boomoji.photo.itemInfo.PhotoRecommend39Item;
import com.telmetia.boomoji.photo.itemInfo.PhotoRecommend40Item;
import com.telmetia.boomoji.photo.itemInfo.PhotoRecommend41Item;
import com.telmetia.boomoji.photo.itemInfo.PhotoRecommend42Item;
import com.telmetia.boomoji.photo.itemInfo.PhotoRecommend43Item;
import com.telmetia.boomoji.photo.itemInfo.PhotoRecommend44Item;
import com.telmetia.boomoji.photo.itemInfo.PhotoRecommend45Item;
import com.telmetia.boomoji.photo.itemInfo.PhotoRecommend46Item;
import com.telmetia.boomoji.photo.itemInfo.PhotoRecommend47Item;
import com.telmetia.boomoji.photo.itemInfo.PhotoRecommend48Item;
import com.telmetia.boomoji.photo.itemInfo.PhotoRecommend49Item;
import com.telmetia.boomoji.photo.itemInfo.PhotoRecommend50Item;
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
import com.telmetia.boomoji.sticker.newsticker.dbutils.BemojiDbManager;
import com.telmetia.boomoji.sticker.newsticker.event.BemojNewPhotoEvent;
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbDetailInfo;
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbRecommendInfo;
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbTypeInfo;
import com.telmetia.boomoji.subscription.event.SubChangeEvent;
import com.telmetia.boomoji.util.generalutils.DevUtil;
import com.telmetia.boomoji.util.generalutils.LogUtil;
import com.telmetia.boomoji.video.vrfilm.dialog.OpenAdsDialog;
import com.telmetia.boomoji.video.vrfilm.dialog.OpenInviteDialog;
import java.util.ArrayList;
import java.util.List;
import me.drakeet.multitype.MultiTypeAdapter;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// Keeps the view bindings, adapters, binders, data lists and state flags of the photo page,
// and implements the listener interfaces of its binders for photo and sticker clicks.
public class PhotoPagerFragment extends Fragment implements PhotoTitleBinder.StickerClickListener
        , OpenAdsDialog.ActionCallBlack, OpenInviteDialog.OpenInviteSms
        , PhotoRecomTwoBinder.photoClickListener, PhotoRecomThreeBinder.photoClickListener, Photo04ReViewBinder.photoClickListener
        , PhotoTypeViewBinder.StickerClickListener, PhotoBigBinder.StickerClickListener
        , PhotoReViewBinder.photoClickListener, PhotoRecomViewBinder.photoClickListener, PhotoBigTwoBinder.StickerClickListener
        , PhotoThreeReViewBinder.photoClickListener, PhotoTwoReViewBinder.photoClickListener, Photo05ReViewBinder.photoClickListener
        , Photo06ReViewBinder.photoClickListener, Photo07ReViewBinder.photoClickListener, Photo08ReViewBinder.photoClickListener
        , Photo09ReViewBinder.photoClickListener, Photo10ReViewBinder.photoClickListener, Photo11ReViewBinder.photoClickListener
        , Photo12ReViewBinder.photoClickListener, Photo13ReViewBinder.photoClickListener, Photo14ReViewBinder.photoClickListener,
        Photo15ReViewBinder.photoClickListener, Photo16ReViewBinder.photoClickListener, Photo17ReViewBinder.photoClickListener,
        Photo18ReViewBinder.photoClickListener, Photo19ReViewBinder.photoClickListener, Photo20ReViewBinder.photoClickListener,
        Photo21ReViewBinder.photoClickListener, Photo22ReViewBinder.photoClickListener, Photo23ReViewBinder.photoClickListener,
        Photo24ReViewBinder.photoClickListener, Photo25ReViewBinder.photoClickListener, Photo26ReViewBinder.photoClickListener,
        Photo27ReViewBinder.photoClickListener, Photo28ReViewBinder.photoClickListener, Photo29ReViewBinder.photoClickListener,
        Photo30ReViewBinder.photoClickListener, Photo31ReViewBinder.photoClickListener, Photo32ReViewBinder.photoClickListener,
        Photo33ReViewBinder.photoClickListener, Photo34ReViewBinder.photoClickListener, Photo35ReViewBinder.photoClickListener,
        Photo36ReViewBinder.photoClickListener, Photo37ReViewBinder.photoClickListener, Photo38ReViewBinder.photoClickListener,
        Photo39ReViewBinder.photoClickListener, Photo40ReViewBinder.photoClickListener, Photo41ReViewBinder.photoClickListener,
        Photo42ReViewBinder.photoClickListener, Photo43ReViewBinder.photoClickListener, Photo44ReViewBinder.photoClickListener,
        Photo45ReViewBinder.photoClickListener, Photo46ReViewBinder.photoClickListener, Photo47ReViewBinder.photoClickListener,
        Photo48ReViewBinder.photoClickListener, Photo49ReViewBinder.photoClickListener, Photo50ReViewBinder.photoClickListener,
        PhotoRecom04Binder.photoClickListener, PhotoRecom05Binder.photoClickListener, PhotoRecom06Binder.photoClickListener,
        PhotoRecom07Binder.photoClickListener, PhotoRecom08Binder.photoClickListener, PhotoRecom09Binder.photoClickListener,
        PhotoRecom10Binder.photoClickListener, PhotoRecom11Binder.photoClickListener, PhotoRecom12Binder.photoClickListener,
        PhotoRecom13Binder.photoClickListener, PhotoRecom14Binder.photoClickListener, PhotoRecom15Binder.photoClickListener,
        PhotoRecom16Binder.photoClickListener, PhotoRecom17Binder.photoClickListener, PhotoRecom18Binder.photoClickListener,
        PhotoRecom19Binder.photoClickListener, PhotoRecom20Binder.photoClickListener, PhotoRecom21Binder.photoClickListener,
        PhotoRecom22Binder.photoClickListener, PhotoRecom23Binder.photoClickListener, PhotoRecom24Binder.photoClickListener,
        PhotoRecom25Binder.photoClickListener, PhotoRecom26Binder.photoClickListener, PhotoRecom27Binder.photoClickListener,
        PhotoRecom28Binder.photoClickListener, PhotoRecom29Binder.photoClickListener, PhotoRecom30Binder.photoClickListener,
        PhotoRecom31Binder.photoClickListener, PhotoRecom32Binder.photoClickListener, PhotoRecom33Binder.photoClickListener,
        PhotoRecom34Binder.photoClickListener, PhotoRecom35Binder.photoClickListener, PhotoRecom36Binder.photoClickListener,
        PhotoRecom37Binder.photoClickListener, PhotoRecom38Binder.photoClickListener, PhotoRecom39Binder.photoClickListener,
        PhotoRecom40Binder.photoClickListener, PhotoRecom41Binder.photoClickListener, PhotoRecom42Binder.photoClickListener,
        PhotoRecom43Binder.photoClickListener, PhotoRecom44Binder.photoClickListener, PhotoRecom45Binder.photoClickListener,
        PhotoRecom46Binder.photoClickListener, PhotoRecom47Binder.photoClickListener, PhotoRecom48Binder.photoClickListener,
        PhotoRecom49Binder.photoClickListener, PhotoRecom50Binder.photoClickListener {
    // ButterKnife.bind in onCreateView fills the @BindView fields, and they are null before it
    // runs. initData, the scroll listener and getPhotoData may only run once binding is done.
    @BindView(R.id.photo_recycleview)
    RecyclerView photoRecycleview;
    // The only adapter of the grid. initData creates it and registers a binder for each row class.
    // getPhotoData later gives it the rebuilt mList, and updatePhotoList notifies single positions
    // of it.
    private MultiTypeAdapter mAdapter;
    // True from the end of onCreateView until onDestroyView. setUserVisibleHint and its delayed
    // runnable both test it, so a load never starts before the view is bound or after the view is
    // gone.
    private boolean mIsViewCreadted = false;
    // Holds the latest visibility hint. If the pager marks this page visible before its view
    // exists, onCreateView finds the flag set and calls setUserVisibleHint(true) again, so the
    // first load still happens.
    private boolean mIsVisibleToUser = false;
    private GridLayoutManager mLayoutManager;
    // Each getPhotoData call replaces it with a fresh six-column GridLayoutManager that carries
    // the span lookup. The scroll listener reads it back through recyclerView.getLayoutManager().
    private GridLayoutManager layoutManager;
    // Column count of the grid. The span lookup returns this value for full-width rows and a
    // literal 3 for type tiles, so with 6 two tiles share a row. Changing this value changes how
    // many tiles fit side by side, because the 3 does not follow it.
    private int SPAN_COUNT = 6;
    // Back-to-top button. onScrolled hides it while position 0 is fully visible and shows it at
    // any other first position, and onClick scrolls back to position 0.
    @BindView(R.id.image_load_top)
    ImageView imageLoadTop;
    @BindView(R.id.view_bottom)
    View viewBottom;
    // onCreate sets it from the arguments, and getPhotoData uses it as its query.
    // "Recommendation", in any letter case, reads the recommend table; any other value is passed
    // to getPhotoInfoList as a title id.
    private String title;
    // initData or initBinder builds each binder with this fragment as its listener and registers
    // it for exactly one row class. updatePhotoList reaches the same instance to push the stored
    // photo into its rows.
    private PhotoReViewBinder photoReViewBinder;
    // Registered for PhotoBigItem, the three-slot rows that getPhotoData adds for show_type 2
    // entries and for every row of a title tab.
    private PhotoBigBinder photoReBigViewBinder;
    private PhotoBigTwoBinder photoBigTwoBinder;
    // Despite its name, this field holds a PhotoRecomThreeBinder. It is registered for
    // PhotoRecommendThreeItem, the row added for the second show_type 1 entry of a load.
    private PhotoRecomThreeBinder photoBigThreeBinder;
    // Registered for PhotoTypeModel, the tiles added for show_type 4. These are the only rows the
    // span lookup gives half the grid width.
    private PhotoTypeViewBinder photoTypeViewBinder;
    // Registered for InsTwoStarItem, the second carousel slot that getShowtype fills.
    private PhotoTwoReViewBinder photoTwoReViewBinder;
    // Registered for InsThreeStarItem, the third carousel slot and the last unnumbered one.
    private PhotoThreeReViewBinder photoThreeReViewBinder;
    // initBinder creates photo04ReViewBinder through photo50ReViewBinder, and each serves its own
    // class from Ins04StarItem to Ins50StarItem. These are the carousels for the 4th to 50th
    // show_type 0 entries of a load, provided the earlier entries all found photos.
    private Photo04ReViewBinder photo04ReViewBinder;
    private Photo05ReViewBinder photo05ReViewBinder;
    private Photo06ReViewBinder photo06ReViewBinder;
    private Photo07ReViewBinder photo07ReViewBinder;
    private Photo08ReViewBinder photo08ReViewBinder;
    private Photo09ReViewBinder photo09ReViewBinder;
    private Photo10ReViewBinder photo10ReViewBinder;
    private Photo11ReViewBinder photo11ReViewBinder;
    private Photo12ReViewBinder photo12ReViewBinder;
    private Photo13ReViewBinder photo13ReViewBinder;
    private Photo14ReViewBinder photo14ReViewBinder;
    private Photo15ReViewBinder photo15ReViewBinder;
    private Photo16ReViewBinder photo16ReViewBinder;
    private Photo17ReViewBinder photo17ReViewBinder;
    private Photo18ReViewBinder photo18ReViewBinder;
    private Photo19ReViewBinder photo19ReViewBinder;
    private Photo20ReViewBinder photo20ReViewBinder;
    private Photo21ReViewBinder photo21ReViewBinder;
    private Photo22ReViewBinder photo22ReViewBinder;
    private Photo23ReViewBinder photo23ReViewBinder;
    private Photo24ReViewBinder photo24ReViewBinder;
    private Photo25ReViewBinder photo25ReViewBinder;
    private Photo26ReViewBinder photo26ReViewBinder;
    private Photo27ReViewBinder photo27ReViewBinder;
    private Photo28ReViewBinder photo28ReViewBinder;
    private Photo29ReViewBinder photo29ReViewBinder;
    private Photo30ReViewBinder photo30ReViewBinder;
    private Photo31ReViewBinder photo31ReViewBinder;
    private Photo32ReViewBinder photo32ReViewBinder;
    private Photo33ReViewBinder photo33ReViewBinder;
    private Photo34ReViewBinder photo34ReViewBinder;
    private Photo35ReViewBinder photo35ReViewBinder;
    private Photo36ReViewBinder photo36ReViewBinder;
    private Photo37ReViewBinder photo37ReViewBinder;
    private Photo38ReViewBinder photo38ReViewBinder;
    private Photo39ReViewBinder photo39ReViewBinder;
    private Photo40ReViewBinder photo40ReViewBinder;
    private Photo41ReViewBinder photo41ReViewBinder;
    private Photo42ReViewBinder photo42ReViewBinder;
    private Photo43ReViewBinder photo43ReViewBinder;
    private Photo44ReViewBinder photo44ReViewBinder;
    private Photo45ReViewBinder photo45ReViewBinder;
    private Photo46ReViewBinder photo46ReViewBinder;
    private Photo47ReViewBinder photo47ReViewBinder;
    private Photo48ReViewBinder photo48ReViewBinder;
    private Photo49ReViewBinder photo49ReViewBinder;
    private Photo50ReViewBinder photo50ReViewBinder;
    // Registered for PhotoRecommendTwoItem. getShowtype02 adds this row from its 50th show_type 1
    // entry on, once all 49 ordered lists are taken.
    private PhotoRecomTwoBinder photoRecomTwoBinder;
    // Registered for PhotoRecommendItem, the row of the first show_type 1 entry in a load.
    private PhotoRecomViewBinder photoRecomViewBinder;
    // Registered for PhotoTitleModel, the header that getPhotoData places before the body of every
    // recommend entry.
    private PhotoTitleBinder photoTitleBinder;
    // photoRecom04Binder through photoRecom50Binder serve PhotoRecommend04Item to
    // PhotoRecommend50Item. The number minus one gives the show_type 1 entry that produces the
    // row; for example, PhotoRecommend04Item comes from the third entry of a load.
    private PhotoRecom04Binder photoRecom04Binder;
    private PhotoRecom05Binder photoRecom05Binder;
    private PhotoRecom06Binder photoRecom06Binder;
    private PhotoRecom07Binder photoRecom07Binder;
    private PhotoRecom08Binder photoRecom08Binder;
    private PhotoRecom09Binder photoRecom09Binder;
    private PhotoRecom10Binder photoRecom10Binder;
    private PhotoRecom11Binder photoRecom11Binder;
    private PhotoRecom12Binder photoRecom12Binder;
    private PhotoRecom13Binder photoRecom13Binder;
    private PhotoRecom14Binder photoRecom14Binder;
    private PhotoRecom15Binder photoRecom15Binder;
    private PhotoRecom16Binder photoRecom16Binder;
    private PhotoRecom17Binder photoRecom17Binder;
    private PhotoRecom18Binder photoRecom18Binder;
    private PhotoRecom19Binder photoRecom19Binder;
    private PhotoRecom20Binder photoRecom20Binder;
    private PhotoRecom21Binder photoRecom21Binder;
    private PhotoRecom22Binder photoRecom22Binder;
    private PhotoRecom23Binder photoRecom23Binder;
    private PhotoRecom24Binder photoRecom24Binder;
    private PhotoRecom25Binder photoRecom25Binder;
    private PhotoRecom26Binder photoRecom26Binder;
    private PhotoRecom27Binder photoRecom27Binder;
    private PhotoRecom28Binder photoRecom28Binder;
    private PhotoRecom29Binder photoRecom29Binder;
    private PhotoRecom30Binder photoRecom30Binder;
    private PhotoRecom31Binder photoRecom31Binder;
    private PhotoRecom32Binder photoRecom32Binder;
    private PhotoRecom33Binder photoRecom33Binder;
    private PhotoRecom34Binder photoRecom34Binder;
    private PhotoRecom35Binder photoRecom35Binder;
    private PhotoRecom36Binder photoRecom36Binder;
    private PhotoRecom37Binder photoRecom37Binder;
    private PhotoRecom38Binder photoRecom38Binder;
    private PhotoRecom39Binder photoRecom39Binder;
    private PhotoRecom40Binder photoRecom40Binder;
    private PhotoRecom41Binder photoRecom41Binder;
    private PhotoRecom42Binder photoRecom42Binder;
    private PhotoRecom43Binder photoRecom43Binder;
    private PhotoRecom44Binder photoRecom44Binder;
    private PhotoRecom45Binder photoRecom45Binder;
    private PhotoRecom46Binder photoRecom46Binder;
    private PhotoRecom47Binder photoRecom47Binder;
    private PhotoRecom48Binder photoRecom48Binder;
    private PhotoRecom49Binder photoRecom49Binder;
    private PhotoRecom50Binder photoRecom50Binder;
    // Photo of the ad or invite dialog that opened last. openAds and openInviteFriend set it;
    // openSub, openInvite, playComplete, inviteStickerClose and updatePhotoList read it. It is
    // null until the first dialog opens. openSub, openInvite and playComplete dereference it
    // directly, so they assume a dialog opened by this page has set it first.
    private PhotoDbDetailInfo mPhotoDbDetailInfo;

    // createAndLoadRewardedAd builds it on each delayed load, unless the user is subscribed or the
    // fragment is detached. openAds(int) starts an ad load only when it is non-null.
    private RewardAdLoader rewardedAd;

    // Kept so that openAds(int) and the ad callbacks act on the same dialog instance that
    // openAds(PhotoDbDetailInfo) showed.
    private OpenAdsDialog openAdsDialog;
    // Holds the invite dialog that openInviteFriend shows. It is replaced by a new instance on
    // every invite tap.
    private OpenInviteDialog openInviteDialog;
    // Rows in display order, of mixed classes. getPhotoData clears and refills it, the span lookup
    // reads it by adapter position, and updatePhotoList walks it, so it must always be the list
    // the adapter shows.
    private List<Object> mList = new ArrayList<>();
    // Fifty carousel lists, in slot order: starBeans, starTwoBeans, starThreeBeans, then
    // star04Beans to star50Beans. getShowtype fills the first empty one with at most ten photos,
    // so an empty list marks a free slot. clearList empties all of them before each rebuild.
    List<PhotoDbDetailInfo> starBeans = new ArrayList<>();
    List<PhotoDbDetailInfo> starTwoBeans = new ArrayList<>();
    List<PhotoDbDetailInfo> starThreeBeans = new ArrayList<>();
    List<PhotoDbDetailInfo> star04Beans = new ArrayList<>();
    List<PhotoDbDetailInfo> star05Beans = new ArrayList<>();
    List<PhotoDbDetailInfo> star06Beans = new ArrayList<>();
    List<PhotoDbDetailInfo> star07Beans = new ArrayList<>();
    List<PhotoDbDetailInfo> star08Beans = new ArrayList<>();
    List<PhotoDbDetailInfo> star09Beans = new ArrayList<>();
    List<PhotoDbDetailInfo> star10Beans = new ArrayList<>();
    List<PhotoDbDetailInfo> star11Beans = new ArrayList<>();
    List<PhotoDbDetailInfo> star12Beans = new ArrayList<>();
    List<PhotoDbDetailInfo> star13Beans = new ArrayList<>();
    List<PhotoDbDetailInfo> star14Beans = new ArrayList<>();
    List<PhotoDbDetailInfo> star15Beans = new ArrayList<>();
    List<PhotoDbDetailInfo> star16Beans = new ArrayList<>();
    List<PhotoDbDetailInfo> star17Beans = new ArrayList<>();
    List<PhotoDbDetailInfo> star18Beans = new ArrayList<>();
    List<PhotoDbDetailInfo> star19Beans = new ArrayList<>();
    List<PhotoDbDetailInfo> star20Beans = new ArrayList<>();

    // Slot order is strict. The 21st show_type 0 entry of a load fills star21Beans only when each
    // of the twenty lists before it received at least one photo.
    List<PhotoDbDetailInfo> star21Beans = new ArrayList<>();
    List<PhotoDbDetailInfo> star22Beans = new ArrayList<>();
    List<PhotoDbDetailInfo> star23Beans = new ArrayList<>();
    List<PhotoDbDetailInfo> star24Beans = new ArrayList<>();
    List<PhotoDbDetailInfo> star25Beans = new ArrayList<>();
    List<PhotoDbDetailInfo> star26Beans = new ArrayList<>();
    List<PhotoDbDetailInfo> star27Beans = new ArrayList<>();
    List<PhotoDbDetailInfo> star28Beans = new ArrayList<>();
    List<PhotoDbDetailInfo> star29Beans = new ArrayList<>();
    List<PhotoDbDetailInfo> star30Beans = new ArrayList<>();
    List<PhotoDbDetailInfo> star31Beans = new ArrayList<>();
    List<PhotoDbDetailInfo> star32Beans = new ArrayList<>();
    List<PhotoDbDetailInfo> star33Beans = new ArrayList<>();
    List<PhotoDbDetailInfo> star34Beans = new ArrayList<>();
    List<PhotoDbDetailInfo> star35Beans = new ArrayList<>();
    List<PhotoDbDetailInfo> star36Beans = new ArrayList<>();

    // A show_type 0 entry whose resources yield no valid photo still adds its row but leaves its
    // list empty. The next such entry then fills that same list again, and the later slots shift
    // by one.
    List<PhotoDbDetailInfo> star37Beans = new ArrayList<>();
    List<PhotoDbDetailInfo> star38Beans = new ArrayList<>();
    List<PhotoDbDetailInfo> star39Beans = new ArrayList<>();
    List<PhotoDbDetailInfo> star40Beans = new ArrayList<>();

    // Only pages with more than forty carousel entries reach lists 41 to 50. Past the fiftieth
    // entry, getShowtype adds nothing.
    List<PhotoDbDetailInfo> star41Beans = new ArrayList<>();
    List<PhotoDbDetailInfo> star42Beans = new ArrayList<>();
    List<PhotoDbDetailInfo> star43Beans = new ArrayList<>();
    List<PhotoDbDetailInfo> star44Beans = new ArrayList<>();

    List<PhotoDbDetailInfo> star45Beans = new ArrayList<>();
    List<PhotoDbDetailInfo> star46Beans = new ArrayList<>();
    List<PhotoDbDetailInfo> star47Beans = new ArrayList<>();
    List<PhotoDbDetailInfo> star48Beans = new ArrayList<>();

    // star49Beans and star50Beans are the last two slots. getShowtype has no fallback after
    // star50Beans, while getShowtype02 has one.
    List<PhotoDbDetailInfo> star49Beans = new ArrayList<>();
    List<PhotoDbDetailInfo> star50Beans = new ArrayList<>();


    // Lists for show_type 1 rows 04 to 50. getShowtype02 tries photoBeansInfos, then
    // photoThreeInfos, then these in number order, each capped at ten photos. As with the star
    // lists, an empty list marks a free slot.
    List<PhotoDbDetailInfo> photoBeansInfos04 = new ArrayList<>();
    List<PhotoDbDetailInfo> photoBeansInfos05 = new ArrayList<>();
    List<PhotoDbDetailInfo> photoBeansInfos06 = new ArrayList<>();
    List<PhotoDbDetailInfo> photoBeansInfos07 = new ArrayList<>();
    List<PhotoDbDetailInfo> photoBeansInfos08 = new ArrayList<>();
    List<PhotoDbDetailInfo> photoBeansInfos09 = new ArrayList<>();

    // photoBeansInfos10 belongs to PhotoRecommend10Item, which comes from the ninth show_type 1
    // entry because the two unnumbered lists are used first.
    List<PhotoDbDetailInfo> photoBeansInfos10 = new ArrayList<>();
    List<PhotoDbDetailInfo> photoBeansInfos11 = new ArrayList<>();
    List<PhotoDbDetailInfo> photoBeansInfos12 = new ArrayList<>();
    List<PhotoDbDetailInfo> photoBeansInfos13 = new ArrayList<>();

    List<PhotoDbDetailInfo> photoBeansInfos14 = new ArrayList<>();
    List<PhotoDbDetailInfo> photoBeansInfos15 = new ArrayList<>();
    List<PhotoDbDetailInfo> photoBeansInfos16 = new ArrayList<>();
    List<PhotoDbDetailInfo> photoBeansInfos17 = new ArrayList<>();
    List<PhotoDbDetailInfo> photoBeansInfos18 = new ArrayList<>();
    List<PhotoDbDetailInfo> photoBeansInfos19 = new ArrayList<>();

    // photoBeansInfos20 to photoBeansInfos39 feed PhotoRecommend20Item to PhotoRecommend39Item,
    // the rows of show_type 1 entries 19 to 38.
    List<PhotoDbDetailInfo> photoBeansInfos20 = new ArrayList<>();
    List<PhotoDbDetailInfo> photoBeansInfos21 = new ArrayList<>();
    List<PhotoDbDetailInfo> photoBeansInfos22 = new ArrayList<>();
    List<PhotoDbDetailInfo> photoBeansInfos23 = new ArrayList<>();
    List<PhotoDbDetailInfo> photoBeansInfos24 = new ArrayList<>();
    List<PhotoDbDetailInfo> photoBeansInfos25 = new ArrayList<>();
    List<PhotoDbDetailInfo> photoBeansInfos26 = new ArrayList<>();
    List<PhotoDbDetailInfo> photoBeansInfos27 = new ArrayList<>();
    List<PhotoDbDetailInfo> photoBeansInfos28 = new ArrayList<>();
    List<PhotoDbDetailInfo> photoBeansInfos29 = new ArrayList<>();
    List<PhotoDbDetailInfo> photoBeansInfos30 = new ArrayList<>();
    List<PhotoDbDetailInfo> photoBeansInfos31 = new ArrayList<>();
    List<PhotoDbDetailInfo> photoBeansInfos32 = new ArrayList<>();
    List<PhotoDbDetailInfo> photoBeansInfos33 = new ArrayList<>();
    List<PhotoDbDetailInfo> photoBeansInfos34 = new ArrayList<>();
    List<PhotoDbDetailInfo> photoBeansInfos35 = new ArrayList<>();
    List<PhotoDbDetailInfo> photoBeansInfos36 = new ArrayList<>();
    List<PhotoDbDetailInfo> photoBeansInfos37 = new ArrayList<>();
    List<PhotoDbDetailInfo> photoBeansInfos38 = new ArrayList<>();
    List<PhotoDbDetailInfo> photoBeansInfos39 = new ArrayList<>();

    // photoBeansInfos40 to photoBeansInfos49 feed the rows of show_type 1 entries 39 to 48.
    List<PhotoDbDetailInfo> photoBeansInfos40 = new ArrayList<>();
    List<PhotoDbDetailInfo> photoBeansInfos41 = new ArrayList<>();
    List<PhotoDbDetailInfo> photoBeansInfos42 = new ArrayList<>();
    List<PhotoDbDetailInfo> photoBeansInfos43 = new ArrayList<>();
    List<PhotoDbDetailInfo> photoBeansInfos44 = new ArrayList<>();
    List<PhotoDbDetailInfo> photoBeansInfos45 = new ArrayList<>();
    List<PhotoDbDetailInfo> photoBeansInfos46 = new ArrayList<>();
    List<PhotoDbDetailInfo> photoBeansInfos47 = new ArrayList<>();
    List<PhotoDbDetailInfo> photoBeansInfos48 = new ArrayList<>();
    List<PhotoDbDetailInfo> photoBeansInfos49 = new ArrayList<>();

    // The 49th and last ordered list, used by the 49th show_type 1 entry. Later entries go to
    // photoTwoInfos.
    List<PhotoDbDetailInfo> photoBeansInfos50 = new ArrayList<>();

    // First slot of getShowtype02; it yields the PhotoRecommendItem row.
    List<PhotoDbDetailInfo> photoBeansInfos = new ArrayList<>();
    // The final else of getShowtype02 uses this list for every show_type 1 entry after the 49th.
    // It is not cleared between those entries, so they share its ten photos at most, while each
    // entry still adds a PhotoRecommendTwoItem.
    List<PhotoDbDetailInfo> photoTwoInfos = new ArrayList<>();
    // Second slot of getShowtype02; it yields the PhotoRecommendThreeItem row.
    List<PhotoDbDetailInfo> photoThreeInfos = new ArrayList<>();

    // Stores the title in the arguments bundle under "title", the key onCreate reads. Because the
    // title lives in the arguments, it survives when the framework recreates the fragment.
    public static PhotoPagerFragment newInstance(String title) {
        Bundle args = new Bundle();
        args.putString("title", title);
        PhotoPagerFragment fragment = new PhotoPagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, title stays null, and getPhotoData calls equalsIgnoreCase on it.
        // Pages must therefore be made through newInstance.
        if (getArguments() != null) {
            title = getArguments().getString("title");
        }
        // EventBus throws when the same subscriber registers twice, so the registration is
        // guarded. It lasts until onDestroy and spans view recreation, so BemojNewPhotoEvent and
        // SubChangeEvent can arrive while this page has no view.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        LogUtil.d("title==" + title);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null root the layout is not attached here; the framework attaches the returned
        // view itself.
        View inflate = View.inflate(getContext(), R.layout.fragment_pager, null);
        // Binding must come before initData, which configures photoRecycleview and installs a
        // scroll listener that uses imageLoadTop.
        ButterKnife.bind(this, inflate);
        initData();
        // Set only after initData, so a replayed visibility hint finds the adapter and all binders
        // ready.
        mIsViewCreadted = true;
        // Replays a visible hint that arrived while the view did not exist; the call then passes
        // both checks and schedules the first load.
        if (mIsVisibleToUser) {
            setUserVisibleHint(true);
        }
        return inflate;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        // Stored before the check, even when the view is missing, so onCreateView can replay it
        // later.
        mIsVisibleToUser = isVisibleToUser;
        LogUtil.d("updateOrInsert", "isVisibleToUser==  " + isVisibleToUser);

        LogUtil.d("updateOrInsert", "mIsViewCreadted " + getUserVisibleHint());

        // Each call with true on a created view schedules a new load after 300 ms. Every time the
        // pager shows this page again, the ad loader and all rows are rebuilt.
        if (isVisibleToUser && mIsViewCreadted) {
            // Load the ad and the page data shortly after the page becomes visible
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The view can be destroyed during the delay. onDestroyView clears the flag,
                    // and the runnable then returns without touching the grid.
                    if (!mIsViewCreadted) {
                        return;
                    }
                    LogUtil.d("title==title  " + title);
                    // createAndLoadRewardedAd returns early for subscribers or a detached
                    // fragment, but getPhotoData runs in every case.
                    createAndLoadRewardedAd();
                    getPhotoData(title);
                }
            }, 300);


        }

    }

    // Builds the adapter once per view. The adapter picks the binder for a row by the row's class,
    // so every row class that getPhotoData can add is registered here or in initBinder.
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
        // initBinder registers each binder right after creating it, so it needs the mAdapter made
        // above. The remaining registrations follow it.
        initBinder();
        // Every recommend entry contributes one PhotoTitleModel, so this binder is used on every
        // recommend page.
        mAdapter.register(PhotoTitleModel.class, photoTitleBinder);
        // The first three carousel classes are registered here; Ins04StarItem to Ins50StarItem are
        // registered in initBinder.
        mAdapter.register(InsStarItem.class, photoReViewBinder);
        mAdapter.register(InsThreeStarItem.class, photoThreeReViewBinder);
        mAdapter.register(InsTwoStarItem.class, photoTwoReViewBinder);
        mAdapter.register(InsThreeStarItem.class, photoThreeReViewBinder);
        mAdapter.register(InsThreeStarItem.class, photoThreeReViewBinder);
        mAdapter.register(InsThreeStarItem.class, photoThreeReViewBinder);

        // Three of the show_type 1 row classes. The other 47, PhotoRecommend04Item to
        // PhotoRecommend50Item, are registered in initBinder.
        mAdapter.register(PhotoRecommendTwoItem.class, photoRecomTwoBinder);
        mAdapter.register(PhotoRecommendItem.class, photoRecomViewBinder);
        mAdapter.register(PhotoRecommendThreeItem.class, photoBigThreeBinder);


        // One class serves both the show_type 2 rows of the recommend page and all rows of a title
        // tab.
        mAdapter.register(PhotoBigItem.class, photoReBigViewBinder);
        mAdapter.register(PhotoTwoBigItem.class, photoBigTwoBinder);

        // PhotoTypeModel is the only class the span lookup gives half a row.
        mAdapter.register(PhotoTypeModel.class, photoTypeViewBinder);

        photoRecycleview.setNestedScrollingEnabled(false);
        // setHasFixedSize(true) tells RecyclerView that adapter changes never change its own size,
        // so it need not resize itself when updatePhotoList changes a single row.
        photoRecycleview.setHasFixedSize(true);
        photoRecycleview.setFocusable(false);
        // No layout manager is set here; getPhotoData installs one with the span lookup on every
        // load.
        photoRecycleview.setAdapter(mAdapter);
        // The listener only logs and toggles imageLoadTop. It never loads further data, so the
        // page holds all its rows from the moment getPhotoData finishes.
        photoRecycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Logs only, using isSlideToBottom, each time the scroll state changes.
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                LogUtil.d("------->isSlideToBottom:" + isSlideToBottom(recyclerView));

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast holds because getPhotoData installs a GridLayoutManager, a subclass of
                // LinearLayoutManager.
                LinearLayoutManager linearManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Position 0 fully visible means the top row is on screen, so the back-to-top
                // button hides. Once row 2 is the first fully visible position, for example, the
                // else branch shows it again.
                if (linearManager.findFirstCompletelyVisibleItemPosition() == 0) {
                    Log.i("aAAAAAA", "滑动到底部");
                    imageLoadTop.setVisibility(View.GONE);
                } else {
                    LogUtil.d("------->isSlideToBottom:" + 999999999);
                    imageLoadTop.setVisibility(View.VISIBLE);
                }
                Log.i("aAAAAAA", "滑动到顶部");

                // Detects the last row by comparing with getItemCount() - 1; both outcomes only
                // log.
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
        // A null view counts as not at the bottom. Otherwise the visible height plus the scrolled
        // distance is compared with the full content height. Extent 800 plus offset 1200 against
        // range 2000 gives 2000 >= 2000, so the result is true; offset 1100 would give false.
        if (recyclerView == null) return false;
        return recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()
                >= recyclerView.computeVerticalScrollRange();
    }
    // Runs on the main thread, from the delayed runnable or the MAIN subscriber, and does every
    // database read inline. It rebuilds mList, hands it to the adapter and installs a new grid
    // manager. getShowtype and getShowtype02 choose their slot by which list is empty, so every
    // list is cleared before any entry is laid out.
    private void getPhotoData(String title_id)
    {
        // The adapter learns of the emptied and refilled list only through the
        // notifyDataSetChanged at the end.
        mList.clear();
        List<PhotoDbDetailInfo> detailList = new ArrayList<>();
        List<String> templist = new ArrayList<>();
        List<PhotoDbDetailInfo> mainList = new ArrayList<>();
        // clearList then empties these and every other slot list, so both cascades start again at
        // their first slot.
        starThreeBeans.clear();
        starTwoBeans.clear();
        starBeans.clear();
        clearList();

        detailList.clear();
        templist.clear();
        // Because of equalsIgnoreCase, "recommendation" and "RECOMMENDATION" also select the
        // recommend table.
        if (title_id.equalsIgnoreCase("Recommendation"))
        {
			// The database list is replaced by what DevUtil.removePhotoRecommend returns, and only
			// that list is laid out, in its order.
			List<PhotoDbRecommendInfo> allList = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoRecommendAllList();
            // Logs the number of recommend entries before the filter is applied.
            LogUtil.d("\u83b7\u53d6\u5f53\u524d\u503c"+allList.size());
            allList = DevUtil.removePhotoRecommend(allList);

            // For each entry a header is added first and its body after it. Headers and bodies
            // alternate in entry order, and each body appears directly below its own header.
            for (PhotoDbRecommendInfo info : allList){
                // openDetail later serializes this header. The fields copied here, the resources
                // string among them, are all the detail page receives about the entry.
                PhotoTitleModel photoTitleModel = new PhotoTitleModel();
                photoTitleModel.setDes(info.getDes());
                photoTitleModel.setTitle(info.getTitle());
                photoTitleModel.setIcon_url(info.getIcon_url());
                photoTitleModel.setRes_type(info.getRes_type());
                photoTitleModel.setShow_type(info.getShow_type());
                photoTitleModel.setResouces(info.getResouces());
                // The header is appended before any body branch runs, so an entry whose body adds
                // nothing still shows its header.
                mList.add(photoTitleModel);
                // show_type 0 takes the next free carousel slot. The final else below sends every
                // value not handled here, 3 for example, the same way.
                if (info.getShow_type() == 0 )
                {
                    getShowtype(info);
                }else if (info.getShow_type() == 1)
                {
                    // show_type 1 uses getShowtype02, whose slots are counted apart from the
                    // carousel slots, so the two kinds of entry never take each other's lists.
                    getShowtype02(info);
                }else if (info.getShow_type() == 2)
                {
                    // At most six photos, laid out in rows of three
                    String[] resourceNames = info.getResouces().split("\\|");
                    // detailList is shared by all show_type 2 entries of the load, so it is
                    // emptied for each one before filling.
                    detailList.clear();
                    for (String getDetailname:resourceNames){
                        // Every name is looked up, even after six photos are held; results past
                        // the cap are dropped.
                        PhotoDbDetailInfo detailInfo = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(getDetailname);
                        if (detailInfo!=null){
                            // Missing rows and empty urls are skipped, and the size check stops at
                            // six photos, which makes at most two three-slot rows per entry.
                            if (detailInfo.getRes_url() != null && !detailInfo.getRes_url().equalsIgnoreCase("") && detailList.size() < 6){
                                detailList.add(detailInfo);
                            }
                        }
                        LogUtil.d("\u622a\u53d6\u7684\u5b57\u6bb5=="+getDetailname);
                    }
                    // Ceiling of size / 3. Five photos give 5 % 3 = 2, hence 5 / 3 + 1 = 2 rows;
                    // six give 2; none give 0 rows and leave the header alone.
                    int size = detailList.size() % 3 == 0 ? detailList.size()/3:detailList.size()/3+1;
                    for (int t = 0 ; t< size;t++){
                        PhotoDetailBigBean bigBean = new PhotoDetailBigBean();
                        // Row t is tagged t % 4, and with at most six photos only 0 and 1 occur
                        // here. Since t % 4 always lies between 0 and 3, one branch always runs,
                        // and it replaces the fresh bean with localDetaolBean's result for row t.
                        int belongType = t%4;
                        if (belongType == 0){
                            bigBean = UserInfoManager.getInstance().localDetaolBean(detailList,t);
                            bigBean.setBelongType(0);
                        }else if (belongType == 1){
                            bigBean = UserInfoManager.getInstance().localDetaolBean(detailList,t);
                            bigBean.setBelongType(1);
                        }else if (belongType == 2){
                            bigBean = UserInfoManager.getInstance().localDetaolBean(detailList,t);
                            bigBean.setBelongType(2);
                        }else if (belongType == 3){
                            bigBean = UserInfoManager.getInstance().localDetaolBean(detailList,t);
                            bigBean.setBelongType(3);
                        }
                        // Each group of up to three photos becomes one full-width PhotoBigItem.
                        PhotoBigItem photoBigItem = new PhotoBigItem(bigBean);
                        mList.add(photoBigItem);
                    }
                }else
                if (info.getShow_type() == 4)
                {
                    // Resource names are "|"-separated, and the pipe is escaped because split
                    // takes a regular expression, so "a|b|c" yields three names. show_type 4 adds
                    // one PhotoTypeModel for each name found in the type table, and names with no
                    // type row are skipped.
                    String[] resourceNames = info.getResouces().split("\\|");
                    for (String tittlename:resourceNames){
                        // One type lookup per name; the tiles keep the order of the names in the
                        // resources string.
                        PhotoDbTypeInfo detailInfo = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoTypeInfo(tittlename);
                        if (detailInfo!=null){
                            PhotoTypeModel photoTypeModel = new PhotoTypeModel(detailInfo);
                            mList.add(photoTypeModel);
                        }
                    }
                }else {
                    // Any show_type other than 0, 1, 2 and 4 is laid out like 0.
                    getShowtype(info);
                }
            }

        }else {
            // On a title tab, all photos of that title are laid out as three-slot rows, with no
            // header and no cap.
            mList.clear();
            // The query result replaces the empty list created above. The six-photo cap of
            // show_type 2 does not apply here, so every photo of the title appears.
            mainList = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoInfoList(title_id);
            // Same ceiling division: 10 photos give 10 / 3 + 1 = 4 rows, and 9 give exactly 3.
            int size = mainList.size() %3 == 0 ? mainList.size()/3:mainList.size()/3 + 1;
            for (int m = 0 ; m< size;m++){
                PhotoDetailBigBean bigBean = new PhotoDetailBigBean();
                // Rows are tagged 0, 1, 2, 3, 0, ... in turn, so five rows get 0, 1, 2, 3, 0. m %
                // 4 is always between 0 and 3, so one branch always replaces the fresh bean.
                int belongType = m %4;
                if (belongType == 0){
                    bigBean = UserInfoManager.getInstance().localDetaolBean(mainList,m);
                    bigBean.setBelongType(0);
                }else if (belongType == 1){
                    bigBean = UserInfoManager.getInstance().localDetaolBean(mainList,m);
                    bigBean.setBelongType(1);
                }else if (belongType == 2){
                    bigBean = UserInfoManager.getInstance().localDetaolBean(mainList,m);
                    bigBean.setBelongType(2);
                }else if (belongType == 3){
                    bigBean = UserInfoManager.getInstance().localDetaolBean(mainList,m);
                    bigBean.setBelongType(3);
                }
                PhotoBigItem photoBigItem = new PhotoBigItem(bigBean);
                mList.add(photoBigItem);
            }
        }
        // The rebuilt list reaches the adapter before the layout manager changes. The single
        // notifyDataSetChanged at the end redraws every row.
        mAdapter.setItems(mList);
        // A new manager is made on every load; only its span count, SPAN_COUNT, stays the same.
        layoutManager = new GridLayoutManager(getActivity(), SPAN_COUNT);
        // Maps a row to its width in columns: SPAN_COUNT for every class tested below, 3 for
        // PhotoTypeModel, and 1 for anything else. The grid calls it during layout and reads mList
        // by position, so mList must hold exactly what the adapter shows.
        GridLayoutManager.SpanSizeLookup lookup = new GridLayoutManager.SpanSizeLookup()
		{
            @Override
            public int getSpanSize(int position) {
                // Tests run in the listed order for every position. Each listed class gives the
                // same answer, so the order does not change any result, and a new full-width row
                // class needs just one more test.
                if (mList.get(position) instanceof PhotoRecommend31Item) {
                    return SPAN_COUNT;
                }
                if (mList.get(position) instanceof PhotoRecommend32Item) {
                    return SPAN_COUNT;
                }
                if (mList.get(position) instanceof PhotoRecommend33Item) {
                    return SPAN_COUNT;
                }
                if (mList.get(position) instanceof PhotoRecommend34Item) {
                    return SPAN_COUNT;
                }
                if (mList.get(position) instanceof PhotoRecommend35Item) {
                    return SPAN_COUNT;
                }
                if (mList.get(position) instanceof PhotoRecommend36Item) {
                    return SPAN_COUNT;
                }
                if (mList.get(position) instanceof PhotoRecommend37Item) {
                    return SPAN_COUNT;
                }
                if (mList.get(position) instanceof PhotoRecommend38Item) {
                    return SPAN_COUNT;
                }
                if (mList.get(position) instanceof PhotoRecommend39Item) {
                    return SPAN_COUNT;
                }
                if (mList.get(position) instanceof PhotoRecommend40Item) {
                    return SPAN_COUNT;
                }
                // PhotoRecommend21Item to PhotoRecommend30Item, the rows of show_type 1 entries 20
                // to 29, span the full width.
                if (mList.get(position) instanceof PhotoRecommend21Item) {
                    return SPAN_COUNT;
                }
                if (mList.get(position) instanceof PhotoRecommend22Item) {
                    return SPAN_COUNT;
                }
                if (mList.get(position) instanceof PhotoRecommend23Item) {
                    return SPAN_COUNT;
                }
                if (mList.get(position) instanceof PhotoRecommend24Item) {
                    return SPAN_COUNT;
                }
                if (mList.get(position) instanceof PhotoRecommend25Item) {
                    return SPAN_COUNT;
                }
                if (mList.get(position) instanceof PhotoRecommend26Item) {
                    return SPAN_COUNT;
                }
                if (mList.get(position) instanceof PhotoRecommend27Item) {
                    return SPAN_COUNT;
                }
                if (mList.get(position) instanceof PhotoRecommend28Item) {
                    return SPAN_COUNT;
                }
                if (mList.get(position) instanceof PhotoRecommend29Item) {
                    return SPAN_COUNT;
                }
                if (mList.get(position) instanceof PhotoRecommend30Item) {
                    return SPAN_COUNT;
                }
                // PhotoRecommend11Item to PhotoRecommend20Item, from show_type 1 entries 10 to 19,
                // also span the full width.
                if (mList.get(position) instanceof PhotoRecommend11Item) {
                    return SPAN_COUNT;
                }
                if (mList.get(position) instanceof PhotoRecommend12Item) {
                    return SPAN_COUNT;
                }
                if (mList.get(position) instanceof PhotoRecommend13Item) {
                    return SPAN_COUNT;
                }
                if (mList.get(position) instanceof PhotoRecommend14Item) {
                    return SPAN_COUNT;
                }
                if (mList.get(position) instanceof PhotoRecommend15Item) {
                    return SPAN_COUNT;
                }
                if (mList.get(position) instanceof PhotoRecommend16Item) {
                    return SPAN_COUNT;
                }
                if (mList.get(position) instanceof PhotoRecommend17Item) {
                    return SPAN_COUNT;
                }
                if (mList.get(position) instanceof PhotoRecommend18Item) {
                    return SPAN_COUNT;
                }
                if (mList.get(position) instanceof PhotoRecommend19Item) {
                    return SPAN_COUNT;
                }
                if (mList.get(position) instanceof PhotoRecommend20Item) {
                    return SPAN_COUNT;
                }
                // PhotoRecommend41Item to PhotoRecommend50Item, from show_type 1 entries 40 to 49,
                // fill the row as well.
                if (mList.get(position) instanceof PhotoRecommend41Item) {
                    return SPAN_COUNT;
                }
                if (mList.get(position) instanceof PhotoRecommend42Item) {
                    return SPAN_COUNT;
                }
                if (mList.get(position) instanceof PhotoRecommend43Item) {
                    return SPAN_COUNT;
                }
                if (mList.get(position) instanceof PhotoRecommend44Item) {
                    return SPAN_COUNT;
                }
                if (mList.get(position) instanceof PhotoRecommend45Item) {
                    return SPAN_COUNT;
                }
                if (mList.get(position) instanceof PhotoRecommend46Item) {
                    return SPAN_COUNT;
                }
                if (mList.get(position) instanceof PhotoRecommend47Item) {
                    return SPAN_COUNT;
                }
                if (mList.get(position) instanceof PhotoRecommend48Item) {
                    return SPAN_COUNT;
                }
                if (mList.get(position) instanceof PhotoRecommend49Item) {
                    return SPAN_COUNT;
                }
                if (mList.get(position) instanceof PhotoRecommend50Item) {
                    return SPAN_COUNT;
                }
                // PhotoRecommend04Item to PhotoRecommend10Item, from show_type 1 entries 3 to 9,
                // complete the numbered recommend rows.
                if (mList.get(position) instanceof PhotoRecommend04Item) {
                    return SPAN_COUNT;
                }
                if (mList.get(position) instanceof PhotoRecommend05Item) {
                    return SPAN_COUNT;
                }
                if (mList.get(position) instanceof PhotoRecommend06Item) {
                    return SPAN_COUNT;
                }
                if (mList.get(position) instanceof PhotoRecommend07Item) {
                    return SPAN_COUNT;
                }
                if (mList.get(position) instanceof PhotoRecommend08Item) {
                    return SPAN_COUNT;
                }
                if (mList.get(position) instanceof PhotoRecommend09Item) {
                    return SPAN_COUNT;
                }
                if (mList.get(position) instanceof PhotoRecommend10Item) {
                    return SPAN_COUNT;
                }
                // Carousels Ins41StarItem to Ins50StarItem, from the 41st to 50th show_type 0
                // entries, are full width.
                if (mList.get(position) instanceof Ins41StarItem) {
                    return SPAN_COUNT;
                }
                if (mList.get(position) instanceof Ins42StarItem) {
                    return SPAN_COUNT;
                }
                if (mList.get(position) instanceof Ins43StarItem) {
                    return SPAN_COUNT;
                }
                if (mList.get(position) instanceof Ins44StarItem) {
                    return SPAN_COUNT;
                }
                if (mList.get(position) instanceof Ins45StarItem) {
                    return SPAN_COUNT;
                }
                if (mList.get(position) instanceof Ins46StarItem) {
                    return SPAN_COUNT;
                }
                if (mList.get(position) instanceof Ins47StarItem) {
                    return SPAN_COUNT;
                }
                if (mList.get(position) instanceof Ins48StarItem) {
                    return SPAN_COUNT;
                }
                if (mList.get(position) instanceof Ins49StarItem) {
                    return SPAN_COUNT;
                }
                if (mList.get(position) instanceof Ins50StarItem) {
                    return SPAN_COUNT;
                }
                // Carousels Ins11StarItem to Ins40StarItem follow, and each fills its row alone.
                if (mList.get(position) instanceof Ins11StarItem) {
                    return SPAN_COUNT;
                }
                if (mList.get(position) instanceof Ins12StarItem) {
                    return SPAN_COUNT;
                }
                if (mList.get(position) instanceof Ins13StarItem) {
                    return SPAN_COUNT;
                }
                if (mList.get(position) instanceof Ins14StarItem) {
                    return SPAN_COUNT;
                }
                if (mList.get(position) instanceof Ins15StarItem) {
                    return SPAN_COUNT;
                }
                if (mList.get(position) instanceof Ins16StarItem) {
                    return SPAN_COUNT;
                }
                if (mList.get(position) instanceof Ins17StarItem) {
                    return SPAN_COUNT;
                }
                if (mList.get(position) instanceof Ins18StarItem) {
                    return SPAN_COUNT;
                }
                if (mList.get(position) instanceof Ins19StarItem) {
                    return SPAN_COUNT;
                }
                if (mList.get(position) instanceof Ins20StarItem) {
                    return SPAN_COUNT;
                }
                if (mList.get(position) instanceof Ins21StarItem) {
                    return SPAN_COUNT;
                }
                if (mList.get(position) instanceof Ins22StarItem) {
                    return SPAN_COUNT;
                }
                if (mList.get(position) instanceof Ins23StarItem) {
                    return SPAN_COUNT;
                }
                if (mList.get(position) instanceof Ins24StarItem) {
                    return SPAN_COUNT;
                }
                if (mList.get(position) instanceof Ins25StarItem) {
                    return SPAN_COUNT;
                }
                if (mList.get(position) instanceof Ins26StarItem) {
                    return SPAN_COUNT;
                }
                if (mList.get(position) instanceof Ins27StarItem) {
                    return SPAN_COUNT;
                }
                if (mList.get(position) instanceof Ins28StarItem) {
                    return SPAN_COUNT;
                }
                if (mList.get(position) instanceof Ins29StarItem) {
                    return SPAN_COUNT;
                }
                if (mList.get(position) instanceof Ins30StarItem) {
                    return SPAN_COUNT;
                }
                if (mList.get(position) instanceof Ins31StarItem) {
                    return SPAN_COUNT;
                }
                if (mList.get(position) instanceof Ins32StarItem) {
                    return SPAN_COUNT;
                }
                if (mList.get(position) instanceof Ins33StarItem) {
                    return SPAN_COUNT;
                }
                if (mList.get(position) instanceof Ins34StarItem) {
                    return SPAN_COUNT;
                }
                if (mList.get(position) instanceof Ins35StarItem) {
                    return SPAN_COUNT;
                }
                if (mList.get(position) instanceof Ins36StarItem) {
                    return SPAN_COUNT;
                }
                if (mList.get(position) instanceof Ins37StarItem) {
                    return SPAN_COUNT;
                }
                if (mList.get(position) instanceof Ins38StarItem) {
                    return SPAN_COUNT;
                }
                if (mList.get(position) instanceof Ins39StarItem) {
                    return SPAN_COUNT;
                }
                if (mList.get(position) instanceof Ins40StarItem) {
                    return SPAN_COUNT;
                }
                // The remaining numbered carousels, Ins04StarItem to Ins10StarItem.
                if (mList.get(position) instanceof Ins04StarItem) {
                    return SPAN_COUNT;
                }
                if (mList.get(position) instanceof Ins05StarItem) {
                    return SPAN_COUNT;
                }
                if (mList.get(position) instanceof Ins06StarItem) {
                    return SPAN_COUNT;
                }
                if (mList.get(position) instanceof Ins07StarItem) {
                    return SPAN_COUNT;
                }
                if (mList.get(position) instanceof Ins08StarItem) {
                    return SPAN_COUNT;
                }
                if (mList.get(position) instanceof Ins09StarItem) {
                    return SPAN_COUNT;
                }
                if (mList.get(position) instanceof Ins10StarItem) {
                    return SPAN_COUNT;
                }
                // The three unnumbered carousel slots, which getShowtype fills first.
                if (mList.get(position) instanceof InsStarItem) {
                    return SPAN_COUNT;
                }
                if (mList.get(position) instanceof InsTwoStarItem) {
                    return SPAN_COUNT;
                }
                if (mList.get(position) instanceof InsTwoStarItem) {
                    return SPAN_COUNT;
                }
                if (mList.get(position) instanceof InsThreeStarItem) {
                    return SPAN_COUNT;
                }
                // Headers fill the row, so every entry's body starts on a new row below its
                // header.
                if (mList.get(position) instanceof PhotoTitleModel) {
                    return SPAN_COUNT;
                }
                // The fallback show_type 1 row and PhotoTwoBigItem also take the whole row.
                if (mList.get(position) instanceof PhotoRecommendTwoItem) {
                    return SPAN_COUNT;
                }
                if (mList.get(position) instanceof PhotoTwoBigItem) {
                    return SPAN_COUNT;
                }
                // A three-slot row is one grid cell six columns wide. Its three photos are
                // arranged inside that cell, not as three grid cells.
                if (mList.get(position) instanceof PhotoBigItem) {
                    return SPAN_COUNT;
                }
                if (mList.get(position) instanceof PhotoRecommendItem) {
                    return SPAN_COUNT;
                }
                if (mList.get(position) instanceof PhotoRecommendThreeItem) {
                    return SPAN_COUNT;
                }
                // Type tiles take 3 of 6 columns, so they pair up. Three tiles fill one row and
                // half of the next, and a following full-width header then moves to a new row.
                if (mList.get(position) instanceof PhotoTypeModel) {
                    return 3;
                }
                // Every class that getPhotoData adds is tested above, so this single-column
                // default only applies to a row class not yet listed.
                return 1;
            }
        };
        // The lookup is set before the manager is attached, so the first layout already uses it.
        layoutManager.setSpanSizeLookup(lookup);
        photoRecycleview.setLayoutManager(layoutManager);
        // A full rebind of the page. Only updatePhotoList notifies single positions.
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the flag stops a pending delayed load from running against the destroyed view.
        // EventBus stays registered until onDestroy.
        mIsViewCreadted = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the guarded register in onCreate, so the fragment stops receiving events
        // only when it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    // Called with a PhotoTitleModel. The whole model, serialized to JSON with fastjson, is the
    // only data handed to the detail page.
    @Override
    public void openDetail(PhotoTitleModel photoTitleModel) {
        LogUtil.d("photoTitleModel===" + photoTitleModel.getDes());
        String mDataJson = JSON.toJSONString(photoTitleModel);
        PageJumpUtil.jumpPhotoDetailActivity(getActivity(), mDataJson);
    }

    @Override
    public void Onclick(PhotoTypeModel typeModel) {
        LogUtil.d("photoTitleModel===" + typeModel.typeInfo.getShow_name());
        // Reposts the PhotoTypeModel it receives on EventBus. None of this class's @Subscribe
        // methods takes a PhotoTypeModel, so the post reaches other subscribers only.
        EventBus.getDefault().post(typeModel);
    }

    // Handles a tap that carries a PhotoDbDetailInfo directly. It first logs an analytics label
    // chosen by lock alone, then routes by lock and subscription. For example, lock 3 for a
    // subscriber is logged as tap_photo_ads but opens the select page.
    @Override
    public void photoBigClick(PhotoDbDetailInfo photoDbDetailInfo) {
        LogUtil.d("photoTitleModel=getOrder==" + photoDbDetailInfo.getRes_name());
        // Lock 4 gives tap_photo_sub, 3 and 6 give tap_photo_ads, 1 and 7 give tap_photo_invite,
        // and any other value gives tap_photo_free. The label ignores subscription, so it records
        // the lock, not the screen that opens.
        if (photoDbDetailInfo.getLock() == 4) {
            DipperStatisticsHelper.bemojiNewPhotoClck(photoDbDetailInfo.getRes_name(), "tap_photo_sub", photoDbDetailInfo.getType_id());
        } else if (photoDbDetailInfo.getLock() == 3 || photoDbDetailInfo.getLock() == 6) {
            DipperStatisticsHelper.bemojiNewPhotoClck(photoDbDetailInfo.getRes_name(), "tap_photo_ads", photoDbDetailInfo.getType_id());
        } else if (photoDbDetailInfo.getLock() == 1 || photoDbDetailInfo.getLock() == 7) {
            DipperStatisticsHelper.bemojiNewPhotoClck(photoDbDetailInfo.getRes_name(), "tap_photo_invite", photoDbDetailInfo.getType_id());
        } else {
            DipperStatisticsHelper.bemojiNewPhotoClck(photoDbDetailInfo.getRes_name(), "tap_photo_free", photoDbDetailInfo.getType_id());
        }
        // Only locks 3, 4 and 1 stop a user without a subscription. Every other lock, and every
        // lock for a subscriber, reaches the select page.
        if ((photoDbDetailInfo.getLock() == 3) && !PreferenceManager.getInstance().getSubPurchase()) {
            openAds(photoDbDetailInfo);
        } else if (photoDbDetailInfo.getLock() == 4 && !(PreferenceManager.getInstance().getSubPurchase())) {
            // The subscription page gets the source "photo" and a label built as
            // res_name(type_id); for example, res_name sky and type_id 12 give "sky(12)".
            PageJumpUtil.jumpSubActivity(getActivity(), "photo", photoDbDetailInfo.getRes_name() + "(" + photoDbDetailInfo.getType_id() + ")");
        } else if (photoDbDetailInfo.getLock() == 1 && !(PreferenceManager.getInstance().getSubPurchase())) {
            // Lock 1 opens the invite dialog. Once two SMS launches are counted for the res id,
            // inviteStickerClose rewrites the group to 7, which logs as tap_photo_invite and opens
            // the select page.
            openInviteFriend(photoDbDetailInfo);
        } else {
            // The select page receives the photo as JSON and the fixed second argument "1".
            String s = JSON.toJSONString(photoDbDetailInfo);
            PageJumpUtil.jumpPhotoSelectActivity(getActivity(), s, "1");
        }
    }

    // Applies the same labels and routing as photoBigClick to mInsStarBean, the photo inside the
    // tapped BemojiStarItem. A change to the lock rules has to be made in all three handlers.
    @Override
    public void onClickSmallPhoto(BemojiStarItem photoTitleModel) {
        LogUtil.d("photoTitleModel=getOrder==" + photoTitleModel.mInsStarBean.getOrder());
        if (photoTitleModel.mInsStarBean.getLock() == 4) {
            DipperStatisticsHelper.bemojiNewPhotoClck(photoTitleModel.mInsStarBean.getRes_name(), "tap_photo_sub", photoTitleModel.mInsStarBean.getType_id());
        } else if (photoTitleModel.mInsStarBean.getLock() == 3 || photoTitleModel.mInsStarBean.getLock() == 6) {
            DipperStatisticsHelper.bemojiNewPhotoClck(photoTitleModel.mInsStarBean.getRes_name(), "tap_photo_ads", photoTitleModel.mInsStarBean.getType_id());
        } else if (photoTitleModel.mInsStarBean.getLock() == 1 || photoTitleModel.mInsStarBean.getLock() == 7) {
            DipperStatisticsHelper.bemojiNewPhotoClck(photoTitleModel.mInsStarBean.getRes_name(), "tap_photo_invite", photoTitleModel.mInsStarBean.getType_id());
        } else {
            DipperStatisticsHelper.bemojiNewPhotoClck(photoTitleModel.mInsStarBean.getRes_name(), "tap_photo_free", photoTitleModel.mInsStarBean.getType_id());
        }
        // Example: lock 6, written after an ad reward, passes all three gates and opens the select
        // page with this photo as JSON.
        if ((photoTitleModel.mInsStarBean.getLock() == 3) && !PreferenceManager.getInstance().getSubPurchase()) {
            openAds(photoTitleModel.mInsStarBean);
        } else if (photoTitleModel.mInsStarBean.getLock() == 4 && !(PreferenceManager.getInstance().getSubPurchase())) {
            PageJumpUtil.jumpSubActivity(getActivity(), "photo", photoTitleModel.mInsStarBean.getRes_name() + "(" + photoTitleModel.mInsStarBean.getType_id() + ")");
        } else if (photoTitleModel.mInsStarBean.getLock() == 1 && !(PreferenceManager.getInstance().getSubPurchase())) {
            openInviteFriend(photoTitleModel.mInsStarBean);
        } else {
            String s = JSON.toJSONString(photoTitleModel.mInsStarBean);
            PageJumpUtil.jumpPhotoSelectActivity(getActivity(), s, "1");
        }

    }

    // The same rules a third time, for the same BemojiStarItem shape as onClickSmallPhoto.
    @Override
    public void onClickPhotoCreat(BemojiStarItem beMojiStickerBean) {
        if (beMojiStickerBean.mInsStarBean.getLock() == 4) {
            DipperStatisticsHelper.bemojiNewPhotoClck(beMojiStickerBean.mInsStarBean.getRes_name(), "tap_photo_sub", beMojiStickerBean.mInsStarBean.getType_id());
        } else if (beMojiStickerBean.mInsStarBean.getLock() == 3 || beMojiStickerBean.mInsStarBean.getLock() == 6) {
            DipperStatisticsHelper.bemojiNewPhotoClck(beMojiStickerBean.mInsStarBean.getRes_name(), "tap_photo_ads", beMojiStickerBean.mInsStarBean.getType_id());
        } else if (beMojiStickerBean.mInsStarBean.getLock() == 1 || beMojiStickerBean.mInsStarBean.getLock() == 7) {
            DipperStatisticsHelper.bemojiNewPhotoClck(beMojiStickerBean.mInsStarBean.getRes_name(), "tap_photo_invite", beMojiStickerBean.mInsStarBean.getType_id());
        } else {
            DipperStatisticsHelper.bemojiNewPhotoClck(beMojiStickerBean.mInsStarBean.getRes_name(), "tap_photo_free", beMojiStickerBean.mInsStarBean.getType_id());
        }
        // The JSON is built before routing, but only the last branch passes it on.
        String s = JSON.toJSONString(beMojiStickerBean.mInsStarBean);
        if ((beMojiStickerBean.mInsStarBean.getLock() == 3) && !PreferenceManager.getInstance().getSubPurchase()) {
            openAds(beMojiStickerBean.mInsStarBean);
        } else if (beMojiStickerBean.mInsStarBean.getLock() == 4 && !(PreferenceManager.getInstance().getSubPurchase())) {
            PageJumpUtil.jumpSubActivity(getActivity(), "photo", beMojiStickerBean.mInsStarBean.getRes_name() + "(" + beMojiStickerBean.mInsStarBean.getType_id() + ")");
        } else if (beMojiStickerBean.mInsStarBean.getLock() == 1 && !(PreferenceManager.getInstance().getSubPurchase())) {
            openInviteFriend(beMojiStickerBean.mInsStarBean);
        } else {
            PageJumpUtil.jumpPhotoSelectActivity(getActivity(), s, "1");
        }
    }

    // Does nothing when the fragment is detached or the user is subscribed, and rewardedAd then
    // keeps its old value. Otherwise it hands the ad unit id to the companion and makes a new
    // loader for the current activity; openAds(int) loads the ad itself later.
    public void createAndLoadRewardedAd() {
        if (getActivity() == null || PreferenceManager.getInstance().getSubPurchase()) {
            return;
        }
        RewardAdLoader.Companion.createAD("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // A new loader replaces any earlier one each time the page becomes visible.
        rewardedAd = new RewardAdLoader(getActivity());

    }

    // Opens the subscription page for the photo stored by openAds or openInviteFriend, with the
    // label res_name(type_id). It proceeds only when DevUtil.isFastClick() returns true.
    @Override
    public void openSub(int position) {
        if (DevUtil.isFastClick())
            PageJumpUtil.jumpSubActivity(getActivity(), "photo", mPhotoDbDetailInfo.getRes_name() + "(" + mPhotoDbDetailInfo.getType_id() + ")");
    }

    private void openAds(PhotoDbDetailInfo photoDbDetailInfo) {
        // A shared static, reset to 0 whenever this page opens its ad dialog.
        Constant.HOME_OHOTO_BOOTH_DIALOG = 0;
        // Stored before the dialog shows, because openAds(int), playComplete and openSub read the
        // photo from this field later.
        this.mPhotoDbDetailInfo = photoDbDetailInfo;
        openAdsDialog = OpenAdsDialog.newInstance(0);
        openAdsDialog.setActionCallBlack(this);
        // Shown with the platform FragmentManager, since this class extends android.app.Fragment.
        // The invite dialog uses the same "OK" tag.
        openAdsDialog.show(getFragmentManager(), "OK");
    }

    // Interface callback that loads and shows a rewarded ad. The dialog is told setOpenAdsFail
    // before anything loads. The load runs only if rewardedAd exists, so a subscriber, or a page
    // whose delayed load never ran, gets no ad.
    @Override
    public void openAds(int type) {
        openAdsDialog.setOpenAdsFail();

        if (rewardedAd != null){
            // Callbacks of a single ad load. Opening dismisses the dialog, and only
            // onUserEarnedReward unlocks anything.
            RewardedAdCallback adCallback = new RewardedAdCallback() {
                @Override
                public void onRewardedAdOpened() {
                    // The dialog is dismissed when the ad opens, not when loading starts, so it
                    // stays on screen while the ad loads.
                    openAdsDialog.setDismiss();
                    LogUtil.d("加载广告，====onRewardedAdOpened");
                }

                @Override
                public void onRewardedAdClosed() {
                    // Closing without a reward changes nothing. The lock stays 3, so another tap
                    // opens the ad dialog again.
                    LogUtil.d("加载广告，====onRewardedAdClosed");
                }

                @Override
                public void onUserEarnedReward(@NonNull RewardItem reward) {
                    LogUtil.d("加载广告，====onUserEarnedReward");
                    // Reward path: playComplete writes lock 6 to the stored photo's group and
                    // refreshes the rows.
                    playComplete();
                }

                @Override
                public void onRewardedAdFailedToShow(int errorCode) {
                    // A failure to show leaves the locks as they were, the same as closing without
                    // a reward.
                    LogUtil.d("加载广告，====onRewardedAdFailedToShow");
                }
            };
            // The load starts here with the same ad unit id that createAndLoadRewardedAd gave the
            // companion.
            rewardedAd.loadRewardAds("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",adCallback);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdapter  != null){

        }
    }

    // Unlocks every photo of the current resource once the reward is earned.
    private void playComplete(){
        // Uses mPhotoDbDetailInfo, which openAds(PhotoDbDetailInfo) set before the ad dialog
        // opened, and fetches every row sharing its res_id.
        List<PhotoDbDetailInfo> classList = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResIdInfo(mPhotoDbDetailInfo.getRes_id());
        for (PhotoDbDetailInfo photoDbDetailInfo : classList) {
            // With lock 6 the click handlers open the select page directly, while analytics still
            // records tap_photo_ads.
            photoDbDetailInfo.setLock(6);
            // Each row is written back, so a later getPhotoData reload reads the new lock.
            BemojiDbManager.newInstance(getActivity()).updatePhotoDetailInfo(photoDbDetailInfo);
            if (mAdapter != null){

            }
        }
        // Refreshes the rows already in mList instead of rebuilding the page.
        updatePhotoList();
    }

    /**
     * Pushes the current detail info to the binder of each listed item; a big-photo item whose
     * slot matches the detail's resource gets that slot's lock set to 6 and is refreshed.
     */
    private void updatePhotoList() {
        // Does nothing when mList is empty or no photo is stored. For carousel and recommend rows,
        // setDataNotify is called once per matching item. All items of one class share one binder,
        // so a class that appears twice in mList gets the call twice.
        if (mList != null && mList.size() > 0 && mPhotoDbDetailInfo != null) {
            // Each row matches at most one branch of the else-if chain, chosen by its class.
            for (Object object : mList) {
                if (object instanceof InsStarItem) {
                    InsStarItem insStarItem = (InsStarItem) object;
                    // The binder receives the stored photo and decides inside which row it
                    // redraws.
                    photoReViewBinder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof InsThreeStarItem) {
                    photoThreeReViewBinder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof InsTwoStarItem) {
                    photoTwoReViewBinder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof PhotoRecommendItem) {
                    photoRecomViewBinder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof PhotoRecommendTwoItem) {
                    photoRecomTwoBinder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof PhotoRecommendThreeItem) {
                    photoBigThreeBinder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof PhotoRecommend04Item) {
                    photoRecom04Binder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof PhotoRecommend05Item) {
                    photoRecom05Binder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof PhotoRecommend06Item) {
                    photoRecom06Binder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof PhotoRecommend07Item) {
                    photoRecom07Binder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof PhotoRecommend08Item) {
                    photoRecom08Binder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof PhotoRecommend09Item) {
                    photoRecom09Binder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof PhotoRecommend10Item) {
                    photoRecom10Binder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof PhotoRecommend11Item) {
                    photoRecom11Binder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof PhotoRecommend12Item) {
                    photoRecom12Binder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof PhotoRecommend13Item) {
                    photoRecom13Binder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof PhotoRecommend14Item) {
                    photoRecom14Binder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof PhotoRecommend15Item) {
                    photoRecom15Binder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof PhotoRecommend16Item) {
                    photoRecom16Binder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof PhotoRecommend17Item) {
                    photoRecom17Binder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof PhotoRecommend18Item) {
                    photoRecom18Binder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof PhotoRecommend19Item) {
                    photoRecom19Binder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof PhotoRecommend20Item) {
                    photoRecom20Binder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof Ins04StarItem) {
                    photo04ReViewBinder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof Ins05StarItem) {
                    photo05ReViewBinder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof Ins06StarItem) {
                    photo06ReViewBinder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof Ins07StarItem) {
                    photo07ReViewBinder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof Ins08StarItem) {
                    photo08ReViewBinder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof Ins09StarItem) {
                    photo09ReViewBinder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof Ins10StarItem) {
                    photo10ReViewBinder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof Ins11StarItem) {
                    photo11ReViewBinder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof Ins12StarItem) {
                    photo12ReViewBinder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof Ins13StarItem) {
                    photo13ReViewBinder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof Ins14StarItem) {
                    photo14ReViewBinder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof Ins15StarItem) {
                    photo15ReViewBinder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof PhotoRecommend21Item) {
                    photoRecom21Binder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof PhotoRecommend22Item) {
                    photoRecom22Binder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof PhotoRecommend23Item) {
                    photoRecom23Binder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof PhotoRecommend24Item) {
                    photoRecom24Binder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof PhotoRecommend25Item) {
                    photoRecom25Binder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof PhotoRecommend26Item) {
                    photoRecom26Binder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof PhotoRecommend27Item) {
                    photoRecom27Binder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof PhotoRecommend28Item) {
                    photoRecom28Binder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof PhotoRecommend29Item) {
                    photoRecom29Binder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof PhotoRecommend30Item) {
                    photoRecom30Binder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof PhotoRecommend31Item) {
                    photoRecom31Binder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof PhotoRecommend32Item) {
                    photoRecom32Binder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof PhotoRecommend33Item) {
                    photoRecom33Binder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof PhotoRecommend34Item) {
                    photoRecom34Binder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof PhotoRecommend35Item) {
                    photoRecom35Binder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof PhotoRecommend36Item) {
                    photoRecom36Binder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof PhotoRecommend37Item) {
                    photoRecom37Binder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof PhotoRecommend38Item) {
                    photoRecom38Binder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof PhotoRecommend39Item) {
                    photoRecom39Binder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof PhotoRecommend40Item) {
                    photoRecom40Binder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof PhotoRecommend41Item) {
                    photoRecom41Binder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof PhotoRecommend42Item) {
                    photoRecom42Binder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof PhotoRecommend43Item) {
                    photoRecom43Binder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof PhotoRecommend44Item) {
                    photoRecom44Binder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof PhotoRecommend45Item) {
                    photoRecom45Binder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof PhotoRecommend46Item) {
                    photoRecom46Binder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof PhotoRecommend47Item) {
                    photoRecom47Binder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof PhotoRecommend48Item) {
                    photoRecom48Binder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof PhotoRecommend49Item) {
                    photoRecom49Binder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof PhotoRecommend50Item) {
                    photoRecom50Binder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof Ins16StarItem) {
                    photo16ReViewBinder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof Ins17StarItem) {
                    photo17ReViewBinder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof Ins18StarItem) {
                    photo18ReViewBinder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof Ins19StarItem) {
                    photo19ReViewBinder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof Ins20StarItem) {
                    photo20ReViewBinder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof Ins21StarItem) {
                    photo21ReViewBinder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof Ins22StarItem) {
                    photo22ReViewBinder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof Ins23StarItem) {
                    photo23ReViewBinder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof Ins24StarItem) {
                    photo24ReViewBinder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof Ins25StarItem) {
                    photo25ReViewBinder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof Ins26StarItem) {
                    photo26ReViewBinder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof Ins27StarItem) {
                    photo27ReViewBinder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof Ins28StarItem) {
                    photo28ReViewBinder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof Ins29StarItem) {
                    photo29ReViewBinder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof Ins30StarItem) {
                    photo30ReViewBinder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof Ins31StarItem) {
                    photo31ReViewBinder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof Ins32StarItem) {
                    photo32ReViewBinder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof Ins33StarItem) {
                    photo33ReViewBinder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof Ins34StarItem) {
                    photo34ReViewBinder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof Ins35StarItem) {
                    photo35ReViewBinder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof Ins36StarItem) {
                    photo36ReViewBinder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof Ins37StarItem) {
                    photo37ReViewBinder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof Ins38StarItem) {
                    photo38ReViewBinder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof Ins39StarItem) {
                    photo39ReViewBinder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof Ins40StarItem) {
                    photo40ReViewBinder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof Ins41StarItem) {
                    photo41ReViewBinder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof Ins42StarItem) {
                    photo42ReViewBinder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof Ins43StarItem) {
                    photo43ReViewBinder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof Ins44StarItem) {
                    photo44ReViewBinder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof Ins45StarItem) {
                    photo45ReViewBinder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof Ins46StarItem) {
                    photo46ReViewBinder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof Ins47StarItem) {
                    photo47ReViewBinder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof Ins48StarItem) {
                    photo48ReViewBinder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof Ins49StarItem) {
                    photo49ReViewBinder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof Ins50StarItem) {
                    photo50ReViewBinder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof PhotoBigItem) {
                    PhotoBigItem photoBigItem = (PhotoBigItem) object;

                    if (photoBigItem.photoDbDetailInfo.getRight_res_url() != null && photoBigItem.photoDbDetailInfo.getCenter_res_url() != null &&
                            photoBigItem.photoDbDetailInfo.getLeft_res_url() != null && mPhotoDbDetailInfo.getRes_url() != null) {
                        if (photoBigItem.photoDbDetailInfo.getLeft_res_url().equals(mPhotoDbDetailInfo.getRes_url())) {
                            // Only the matched slot's lock changes. It changes in memory and is
                            // always set to 6, whichever caller; a reload reads the database value
                            // written by playComplete or inviteStickerClose.
                            photoBigItem.photoDbDetailInfo.setLeft_lock(6);
                            // indexOf finds the first element equal to this row, normally its own
                            // position.
                            int index = mList.indexOf(photoBigItem);
                            if (index != -1 && index < mList.size()) {
                                mList.set(index, mList.get(index));
                                // notifyItemChanged with the row as payload rebinds only this
                                // position.
                                mAdapter.notifyItemChanged(index, mList.get(index));
                            }
                            // Returns from the whole method at the first matched slot, so rows
                            // later in mList are not visited on this call.
                            return;
                        } else if (photoBigItem.photoDbDetailInfo.getCenter_res_url().equals(mPhotoDbDetailInfo.getRes_url())) {
                            // Center and right are tested only when the left url differs, so a url
                            // present in two slots of one row updates only the first of them.
                            photoBigItem.photoDbDetailInfo.setCenter_lock(6);
                            int index = mList.indexOf(photoBigItem);
                            if (index != -1 && index < mList.size()) {
                                mList.set(index, mList.get(index));
                                mAdapter.notifyItemChanged(index, mList.get(index));
                            }
                            return;
                        } else if (photoBigItem.photoDbDetailInfo.getRight_res_url().equals(mPhotoDbDetailInfo.getRes_url())) {
                            photoBigItem.photoDbDetailInfo.setRight_lock(6);
                            int index = mList.indexOf(photoBigItem);
                            if (index != -1 && index < mList.size()) {
                                mList.set(index, mList.get(index));
                                mAdapter.notifyItemChanged(index, mList.get(index));
                            }
                            return;
                        }
                    }
                }
            }
        }
    }
    // Shows the invite dialog for a lock-1 photo a non-subscriber tapped.
    private void openInviteFriend(PhotoDbDetailInfo mPhotoDbDetailInfo) {
        // The parameter shadows the field, hence the "this."; the stored photo is the one
        // openInvite counts and inviteStickerClose unlocks.
        this.mPhotoDbDetailInfo = mPhotoDbDetailInfo;
        openInviteDialog = OpenInviteDialog.newInstance(0);
        openInviteDialog.setActionCallBlack(this);
        openInviteDialog.show(getFragmentManager(), "OK");
    }

    @Override
    public void openInvite(int inviteType) {
        // The invite count for this res_id rises when the SMS app is launched, not when a message
        // is sent. A count of 1 becomes 2, for example, and the next BemojNewPhotoEvent then
        // unlocks the group.
        PreferenceManager.getInstance().setVideoInvite(mPhotoDbDetailInfo.getRes_id(), PreferenceManager.getInstance().getVideoInvite(mPhotoDbDetailInfo.getRes_id()) + 1);
        // smsto: with no number lets the user choose the recipient, and the message body comes
        // from R.string.s_tellfriend.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        intent.putExtra("sms_body", getResources().getString(R.string.s_tellfriend));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Started from the activity, so request code 1021 comes back to the activity's result
        // handling, not to this fragment.
        getActivity().startActivityForResult(intent, 1021);
    }

    // MAIN thread mode delivers the event on the UI thread, so the database writes and the row
    // refresh below run there.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void inviteStickerClose(BemojNewPhotoEvent event) {
        // Every tab receives the event; only the tab that opened an invite or ad has a photo. Rows
        // unlock once this res id's invite count reaches 2, so the second SMS launch is the first
        // one that can unlock them.
        if (mPhotoDbDetailInfo != null && PreferenceManager.getInstance().getVideoInvite(mPhotoDbDetailInfo.getRes_id()) >= 2) {
            // Every row of the res id is set to 7. The click handlers log 7 as tap_photo_invite
            // and send it straight to the select page.
            List<PhotoDbDetailInfo> number = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResIdInfo(mPhotoDbDetailInfo.getRes_id());
            for (PhotoDbDetailInfo info : number) {
                info.setLock(7);
                BemojiDbManager.newInstance(getActivity()).updatePhotoDetailInfo(info);
            }
            // updatePhotoList sets a matched three-slot row to 6 in memory. Both 6 and 7 open the
            // select page on tap, and a reload reads 7 from the database.
            updatePhotoList();
        }
    }

    @OnClick({R.id.image_load_top})
    public void onClick(View view) {
        if (view.getId() == R.id.image_load_top) {
            // Smooth scroll to the first row; onScrolled hides the button once position 0 is fully
            // visible.
            photoRecycleview.smoothScrollToPosition(0);
        }
    }

    // Creates the numbered binders with this fragment as their listener and registers each with
    // its row class. mAdapter must already exist, and all registrations must come before
    // getPhotoData sets rows.
    private void initBinder() {

        // The class implements each numbered binder's photoClickListener, and that is what lets
        // this fragment be passed to every constructor here.
        photoRecom41Binder = new PhotoRecom41Binder(this);
        photoRecom42Binder = new PhotoRecom42Binder(this);
        photoRecom43Binder = new PhotoRecom43Binder(this);
        photoRecom44Binder = new PhotoRecom44Binder(this);
        photoRecom45Binder = new PhotoRecom45Binder(this);
        photoRecom46Binder = new PhotoRecom46Binder(this);
        photoRecom47Binder = new PhotoRecom47Binder(this);
        photoRecom48Binder = new PhotoRecom48Binder(this);
        photoRecom49Binder = new PhotoRecom49Binder(this);
        photoRecom50Binder = new PhotoRecom50Binder(this);

        // photoRecom14Binder onward come from the viewbinder package and the earlier ones from
        // item. Each takes its own class's photoClickListener.
        photoRecom11Binder = new PhotoRecom11Binder(this);
        photoRecom12Binder = new PhotoRecom12Binder(this);
        photoRecom13Binder = new PhotoRecom13Binder(this);
        photoRecom14Binder = new PhotoRecom14Binder(this);
        photoRecom15Binder = new PhotoRecom15Binder(this);
        photoRecom16Binder = new PhotoRecom16Binder(this);
        photoRecom17Binder = new PhotoRecom17Binder(this);
        photoRecom18Binder = new PhotoRecom18Binder(this);
        photoRecom19Binder = new PhotoRecom19Binder(this);
        photoRecom20Binder = new PhotoRecom20Binder(this);
        photoRecom21Binder = new PhotoRecom21Binder(this);
        photoRecom22Binder = new PhotoRecom22Binder(this);
        photoRecom23Binder = new PhotoRecom23Binder(this);
        photoRecom24Binder = new PhotoRecom24Binder(this);
        photoRecom25Binder = new PhotoRecom25Binder(this);
        photoRecom26Binder = new PhotoRecom26Binder(this);
        photoRecom27Binder = new PhotoRecom27Binder(this);
        photoRecom28Binder = new PhotoRecom28Binder(this);
        photoRecom29Binder = new PhotoRecom29Binder(this);
        photoRecom30Binder = new PhotoRecom30Binder(this);
        photoRecom31Binder = new PhotoRecom31Binder(this);
        photoRecom32Binder = new PhotoRecom32Binder(this);
        photoRecom33Binder = new PhotoRecom33Binder(this);
        photoRecom34Binder = new PhotoRecom34Binder(this);
        photoRecom35Binder = new PhotoRecom35Binder(this);
        photoRecom36Binder = new PhotoRecom36Binder(this);

        photoRecom37Binder = new PhotoRecom37Binder(this);
        photoRecom38Binder = new PhotoRecom38Binder(this);
        photoRecom39Binder = new PhotoRecom39Binder(this);
        photoRecom40Binder = new PhotoRecom40Binder(this);
        photoRecom04Binder = new PhotoRecom04Binder(this);
        photoRecom05Binder = new PhotoRecom05Binder(this);
        photoRecom06Binder = new PhotoRecom06Binder(this);
        photoRecom07Binder = new PhotoRecom07Binder(this);
        photoRecom08Binder = new PhotoRecom08Binder(this);
        photoRecom09Binder = new PhotoRecom09Binder(this);
        photoRecom10Binder = new PhotoRecom10Binder(this);
        // Each PhotoRecommendNNItem is paired with photoRecomNNBinder, and updatePhotoList relies
        // on that same pairing.
        mAdapter.register(PhotoRecommend41Item.class, photoRecom41Binder);
        mAdapter.register(PhotoRecommend42Item.class, photoRecom42Binder);
        mAdapter.register(PhotoRecommend43Item.class, photoRecom43Binder);
        mAdapter.register(PhotoRecommend44Item.class, photoRecom44Binder);
        mAdapter.register(PhotoRecommend45Item.class, photoRecom45Binder);
        mAdapter.register(PhotoRecommend46Item.class, photoRecom46Binder);
        mAdapter.register(PhotoRecommend47Item.class, photoRecom47Binder);
        mAdapter.register(PhotoRecommend48Item.class, photoRecom48Binder);
        mAdapter.register(PhotoRecommend49Item.class, photoRecom49Binder);
        mAdapter.register(PhotoRecommend50Item.class, photoRecom50Binder);

        mAdapter.register(PhotoRecommend31Item.class, photoRecom31Binder);
        mAdapter.register(PhotoRecommend32Item.class, photoRecom32Binder);
        mAdapter.register(PhotoRecommend33Item.class, photoRecom33Binder);
        mAdapter.register(PhotoRecommend34Item.class, photoRecom34Binder);
        mAdapter.register(PhotoRecommend35Item.class, photoRecom35Binder);
        mAdapter.register(PhotoRecommend36Item.class, photoRecom36Binder);

        mAdapter.register(PhotoRecommend37Item.class, photoRecom37Binder);
        mAdapter.register(PhotoRecommend38Item.class, photoRecom38Binder);
        mAdapter.register(PhotoRecommend39Item.class, photoRecom39Binder);
        mAdapter.register(PhotoRecommend40Item.class, photoRecom40Binder);

        mAdapter.register(PhotoRecommend21Item.class, photoRecom21Binder);
        mAdapter.register(PhotoRecommend22Item.class, photoRecom22Binder);
        mAdapter.register(PhotoRecommend23Item.class, photoRecom23Binder);
        mAdapter.register(PhotoRecommend24Item.class, photoRecom24Binder);
        mAdapter.register(PhotoRecommend25Item.class, photoRecom25Binder);
        mAdapter.register(PhotoRecommend26Item.class, photoRecom26Binder);
        mAdapter.register(PhotoRecommend27Item.class, photoRecom27Binder);
        mAdapter.register(PhotoRecommend28Item.class, photoRecom28Binder);
        mAdapter.register(PhotoRecommend29Item.class, photoRecom29Binder);
        mAdapter.register(PhotoRecommend30Item.class, photoRecom30Binder);



        // Rows 11 to 20 and 04 to 10 of getShowtype02 are registered last in this group.
        mAdapter.register(PhotoRecommend11Item.class, photoRecom11Binder);
        mAdapter.register(PhotoRecommend12Item.class, photoRecom12Binder);
        mAdapter.register(PhotoRecommend13Item.class, photoRecom13Binder);
        mAdapter.register(PhotoRecommend14Item.class, photoRecom14Binder);
        mAdapter.register(PhotoRecommend15Item.class, photoRecom15Binder);
        mAdapter.register(PhotoRecommend16Item.class, photoRecom16Binder);
        mAdapter.register(PhotoRecommend17Item.class, photoRecom17Binder);
        mAdapter.register(PhotoRecommend18Item.class, photoRecom18Binder);
        mAdapter.register(PhotoRecommend19Item.class, photoRecom19Binder);
        mAdapter.register(PhotoRecommend20Item.class, photoRecom20Binder);
        mAdapter.register(PhotoRecommend04Item.class, photoRecom04Binder);
        mAdapter.register(PhotoRecommend05Item.class, photoRecom05Binder);
        mAdapter.register(PhotoRecommend06Item.class, photoRecom06Binder);
        mAdapter.register(PhotoRecommend07Item.class, photoRecom07Binder);
        mAdapter.register(PhotoRecommend08Item.class, photoRecom08Binder);
        mAdapter.register(PhotoRecommend09Item.class, photoRecom09Binder);
        mAdapter.register(PhotoRecommend10Item.class, photoRecom10Binder);
        // The carousel binders are made here, after the recommend registrations and before their
        // own.
        photo04ReViewBinder = new Photo04ReViewBinder(this);
        photo05ReViewBinder = new Photo05ReViewBinder(this);
        photo06ReViewBinder = new Photo06ReViewBinder(this);
        photo07ReViewBinder = new Photo07ReViewBinder(this);
        photo08ReViewBinder = new Photo08ReViewBinder(this);
        photo09ReViewBinder = new Photo09ReViewBinder(this);
        photo10ReViewBinder = new Photo10ReViewBinder(this);
        photo11ReViewBinder = new Photo11ReViewBinder(this);
        photo12ReViewBinder = new Photo12ReViewBinder(this);
        photo13ReViewBinder = new Photo13ReViewBinder(this);
        photo14ReViewBinder = new Photo14ReViewBinder(this);
        photo15ReViewBinder = new Photo15ReViewBinder(this);
        photo16ReViewBinder = new Photo16ReViewBinder(this);
        photo17ReViewBinder = new Photo17ReViewBinder(this);
        photo18ReViewBinder = new Photo18ReViewBinder(this);
        photo19ReViewBinder = new Photo19ReViewBinder(this);
        photo20ReViewBinder = new Photo20ReViewBinder(this);
        photo21ReViewBinder = new Photo21ReViewBinder(this);
        photo22ReViewBinder = new Photo22ReViewBinder(this);
        photo23ReViewBinder = new Photo23ReViewBinder(this);
        photo24ReViewBinder = new Photo24ReViewBinder(this);
        photo25ReViewBinder = new Photo25ReViewBinder(this);
        photo26ReViewBinder = new Photo26ReViewBinder(this);
        photo27ReViewBinder = new Photo27ReViewBinder(this);

        photo28ReViewBinder = new Photo28ReViewBinder(this);
        photo29ReViewBinder = new Photo29ReViewBinder(this);
        photo30ReViewBinder = new Photo30ReViewBinder(this);
        photo31ReViewBinder = new Photo31ReViewBinder(this);
        photo32ReViewBinder = new Photo32ReViewBinder(this);
        photo33ReViewBinder = new Photo33ReViewBinder(this);
        photo34ReViewBinder = new Photo34ReViewBinder(this);
        photo35ReViewBinder = new Photo35ReViewBinder(this);
        photo36ReViewBinder = new Photo36ReViewBinder(this);

        photo37ReViewBinder = new Photo37ReViewBinder(this);
        photo38ReViewBinder = new Photo38ReViewBinder(this);
        photo39ReViewBinder = new Photo39ReViewBinder(this);
        photo40ReViewBinder = new Photo40ReViewBinder(this);
        photo41ReViewBinder = new Photo41ReViewBinder(this);
        photo42ReViewBinder = new Photo42ReViewBinder(this);
        photo43ReViewBinder = new Photo43ReViewBinder(this);
        photo44ReViewBinder = new Photo44ReViewBinder(this);
        photo45ReViewBinder = new Photo45ReViewBinder(this);
        photo46ReViewBinder = new Photo46ReViewBinder(this);
        photo47ReViewBinder = new Photo47ReViewBinder(this);
        photo48ReViewBinder = new Photo48ReViewBinder(this);
        photo49ReViewBinder = new Photo49ReViewBinder(this);
        photo50ReViewBinder = new Photo50ReViewBinder(this);
        // Each InsNNStarItem is paired with photoNNReViewBinder, the same pairing updatePhotoList
        // uses.
        mAdapter.register(Ins04StarItem.class, photo04ReViewBinder);
        mAdapter.register(Ins05StarItem.class, photo05ReViewBinder);
        mAdapter.register(Ins06StarItem.class, photo06ReViewBinder);
        mAdapter.register(Ins07StarItem.class, photo07ReViewBinder);
        mAdapter.register(Ins08StarItem.class, photo08ReViewBinder);
        mAdapter.register(Ins09StarItem.class, photo09ReViewBinder);
        mAdapter.register(Ins10StarItem.class, photo10ReViewBinder);

        mAdapter.register(Ins11StarItem.class, photo11ReViewBinder);
        mAdapter.register(Ins12StarItem.class, photo12ReViewBinder);
        mAdapter.register(Ins13StarItem.class, photo13ReViewBinder);
        mAdapter.register(Ins14StarItem.class, photo14ReViewBinder);
        mAdapter.register(Ins15StarItem.class, photo15ReViewBinder);
        mAdapter.register(Ins16StarItem.class, photo16ReViewBinder);
        mAdapter.register(Ins17StarItem.class, photo17ReViewBinder);
        mAdapter.register(Ins18StarItem.class, photo18ReViewBinder);

        mAdapter.register(Ins19StarItem.class, photo19ReViewBinder);
        mAdapter.register(Ins20StarItem.class, photo20ReViewBinder);
        mAdapter.register(Ins21StarItem.class, photo21ReViewBinder);
        mAdapter.register(Ins22StarItem.class, photo22ReViewBinder);
        mAdapter.register(Ins23StarItem.class, photo23ReViewBinder);
        mAdapter.register(Ins24StarItem.class, photo24ReViewBinder);
        mAdapter.register(Ins25StarItem.class, photo25ReViewBinder);
        mAdapter.register(Ins26StarItem.class, photo26ReViewBinder);
        mAdapter.register(Ins27StarItem.class, photo27ReViewBinder);

        mAdapter.register(Ins28StarItem.class, photo28ReViewBinder);
        mAdapter.register(Ins29StarItem.class, photo29ReViewBinder);
        mAdapter.register(Ins30StarItem.class, photo30ReViewBinder);
        mAdapter.register(Ins31StarItem.class, photo31ReViewBinder);
        mAdapter.register(Ins32StarItem.class, photo32ReViewBinder);
        mAdapter.register(Ins33StarItem.class, photo33ReViewBinder);
        mAdapter.register(Ins34StarItem.class, photo34ReViewBinder);
        mAdapter.register(Ins35StarItem.class, photo35ReViewBinder);
        mAdapter.register(Ins36StarItem.class, photo36ReViewBinder);

        mAdapter.register(Ins37StarItem.class, photo37ReViewBinder);
        mAdapter.register(Ins38StarItem.class, photo38ReViewBinder);
        mAdapter.register(Ins39StarItem.class, photo39ReViewBinder);
        mAdapter.register(Ins40StarItem.class, photo40ReViewBinder);
        mAdapter.register(Ins41StarItem.class, photo41ReViewBinder);
        mAdapter.register(Ins42StarItem.class, photo42ReViewBinder);
        mAdapter.register(Ins43StarItem.class, photo43ReViewBinder);
        mAdapter.register(Ins44StarItem.class, photo44ReViewBinder);
        mAdapter.register(Ins45StarItem.class, photo45ReViewBinder);
        mAdapter.register(Ins46StarItem.class, photo46ReViewBinder);
        mAdapter.register(Ins47StarItem.class, photo47ReViewBinder);
        mAdapter.register(Ins48StarItem.class, photo48ReViewBinder);
        mAdapter.register(Ins49StarItem.class, photo49ReViewBinder);
        mAdapter.register(Ins50StarItem.class, photo50ReViewBinder);
    }

     // Adds one carousel row for a recommend entry. The first empty slot list receives up to ten
     // photos from the entry's resources, and that slot's row class is appended. For example, the
     // third entry of a load finds starBeans and starTwoBeans filled, so it fills starThreeBeans
     // and adds an InsThreeStarItem; a 51st entry matches no branch and adds nothing.
     private void getShowtype(PhotoDbRecommendInfo item) {
         // Resource names are "|"-separated. The escape is needed because split takes a regular
         // expression.
         String[] resouces = item.getResouces().split("\\|");
         InsStarItem starItem;
         InsTwoStarItem starTwoItem;
         InsThreeStarItem starThreeItem;
         // The slot is chosen only by which lists are empty, so clearList at the start of
         // getPhotoData resets the sequence to starBeans.
         if (starBeans.size() == 0) {
             for (String res : resouces) {
                 PhotoDbDetailInfo photoData = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(res);
                 // A photo counts only if its row exists and has a non-empty res_url. The size
                 // check caps the list at ten, but every name is still looked up.
                 if (photoData != null && photoData.getRes_url() != null && !photoData.getRes_url().equalsIgnoreCase(""))
                     if (starBeans.size() < 10)
                         starBeans.add(photoData);
             }
             // The row is added even when no photo qualified. starBeans then stays empty, and the
             // next show_type 0 entry fills it and adds a second InsStarItem.
             starItem = new InsStarItem(starBeans);
             mList.add(starItem);
         } else if (starTwoBeans.size() == 0) {
             //画滚动效果二   当starBeans有数据的时候才画
             for (String res : resouces) {
                 PhotoDbDetailInfo photoData = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(res);
                 if (photoData != null && photoData.getRes_url() != null && !photoData.getRes_url().equalsIgnoreCase(""))
                     if (starTwoBeans.size() < 10)
                         starTwoBeans.add(photoData);
             }
             // InsTwoStarItem rows span the full width and are refreshed through
             // photoTwoReViewBinder.
             starTwoItem = new InsTwoStarItem(starTwoBeans);
             mList.add(starTwoItem);
         } else if (starThreeBeans.size() == 0) {
             //画滚动效果三 当starTwoBeans有数据的时候才画
             for (String res : resouces) {
                 PhotoDbDetailInfo photoData = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(res);
                 if (photoData != null && photoData.getRes_url() != null && !photoData.getRes_url().equalsIgnoreCase(""))
                     if (starThreeBeans.size() < 10)
                         starThreeBeans.add(photoData);
             }
             // InsThreeStarItem is the last unnumbered slot. From here on, both the row class and
             // its binder carry the slot number.
             starThreeItem = new InsThreeStarItem(starThreeBeans);
             mList.add(starThreeItem);
         } else if (star04Beans.size() == 0) {
             //画滚动效果04  当starThreeBeans有数据的时候才画
             for (String res : resouces) {
                 PhotoDbDetailInfo photoData = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(res);
                 if (photoData != null && photoData.getRes_url() != null && !photoData.getRes_url().equalsIgnoreCase(""))
                     if (star04Beans.size() < 10)
                         star04Beans.add(photoData);
             }
             // Slot 4: Ins04StarItem, bound by photo04ReViewBinder, which initBinder creates and
             // registers.
             Ins04StarItem star04Item = new Ins04StarItem(star04Beans);
             mList.add(star04Item);
         } else if (star05Beans.size() == 0) {
             //画滚动效果05  当star04Beans有数据的时候才画
             for (String res : resouces) {
                 PhotoDbDetailInfo photoData = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(res);
                 if (photoData != null && photoData.getRes_url() != null && !photoData.getRes_url().equalsIgnoreCase(""))
                     if (star05Beans.size() < 10)
                         star05Beans.add(photoData);
             }
             Ins05StarItem star05Item = new Ins05StarItem(star05Beans);
             mList.add(star05Item);
         }else if (star06Beans.size() == 0) {
             //画滚动效果06  当star05Beans有数据的时候才画
             for (String res : resouces) {
                 PhotoDbDetailInfo photoData = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(res);
                 if (photoData != null && photoData.getRes_url() != null && !photoData.getRes_url().equalsIgnoreCase(""))
                     if (star06Beans.size() < 10)
                         star06Beans.add(photoData);
             }
             Ins06StarItem star06Item = new Ins06StarItem(star06Beans);
             mList.add(star06Item);
         } else if (star07Beans.size() == 0) {
             //画滚动效果07  当star06Beans有数据的时候才画
             for (String res : resouces) {
                 PhotoDbDetailInfo photoData = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(res);
                 if (photoData != null && photoData.getRes_url() != null && !photoData.getRes_url().equalsIgnoreCase(""))
                     if (star07Beans.size() < 10)
                         star07Beans.add(photoData);
             }
             Ins07StarItem star07Item = new Ins07StarItem(star07Beans);
             mList.add(star07Item);
         } else if (star08Beans.size() == 0) {
             //画滚动效果08  当star07Beans有数据的时候才画
             for (String res : resouces) {
                 PhotoDbDetailInfo photoData = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(res);
                 if (photoData != null && photoData.getRes_url() != null && !photoData.getRes_url().equalsIgnoreCase(""))
                     if (star08Beans.size() < 10)
                         star08Beans.add(photoData);
             }
             Ins08StarItem star08Item = new Ins08StarItem(star08Beans);
             mList.add(star08Item);
         } else if (star09Beans.size() == 0) {
             //画滚动效果09  当star08Beans有数据的时候才画
             for (String res : resouces) {
                 PhotoDbDetailInfo photoData = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(res);
                 if (photoData != null && photoData.getRes_url() != null && !photoData.getRes_url().equalsIgnoreCase(""))
                     if (star09Beans.size() < 10)
                         star09Beans.add(photoData);
             }
             Ins09StarItem star09Item = new Ins09StarItem(star09Beans);
             mList.add(star09Item);
         } else if (star10Beans.size() == 0) {
             //画滚动效果10  当star09Beans有数据的时候才画
             for (String res : resouces) {
                 PhotoDbDetailInfo photoData = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(res);
                 if (photoData != null && photoData.getRes_url() != null && !photoData.getRes_url().equalsIgnoreCase(""))
                     if (star10Beans.size() < 10)
                         star10Beans.add(photoData);
             }
             // Slot 10. Ten filled slots hold at most 100 carousel photos, ten per slot.
             Ins10StarItem star10Item = new Ins10StarItem(star10Beans);
             mList.add(star10Item);
         } else if (star11Beans.size() == 0) {
             //画滚动效果11  当star10Beans有数据的时候才画
             for (String res : resouces) {
                 PhotoDbDetailInfo photoData = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(res);
                 if (photoData != null && photoData.getRes_url() != null && !photoData.getRes_url().equalsIgnoreCase(""))
                     if (star11Beans.size() < 10)
                         star11Beans.add(photoData);
             }
             Ins11StarItem star11Item = new Ins11StarItem(star11Beans);
             mList.add(star11Item);
         } else if (star12Beans.size() == 0) {
             //画滚动效果12  当star11Beans有数据的时候才画
             for (String res : resouces) {
                 PhotoDbDetailInfo photoData = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(res);
                 if (photoData != null && photoData.getRes_url() != null && !photoData.getRes_url().equalsIgnoreCase(""))
                     if (star12Beans.size() < 10)
                         star12Beans.add(photoData);
             }
             Ins12StarItem star12Item = new Ins12StarItem(star12Beans);
             mList.add(star12Item);
         } else if (star13Beans.size() == 0) {
             //画滚动效果13  当star12Beans有数据的时候才画
             for (String res : resouces) {
                 PhotoDbDetailInfo photoData = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(res);
                 if (photoData != null && photoData.getRes_url() != null && !photoData.getRes_url().equalsIgnoreCase(""))
                     if (star13Beans.size() < 10)
                         star13Beans.add(photoData);
             }
             Ins13StarItem star13Item = new Ins13StarItem(star13Beans);
             mList.add(star13Item);
         } else if (star14Beans.size() == 0) {
             //画滚动效果14  当star13Beans有数据的时候才画
             for (String res : resouces) {
                 PhotoDbDetailInfo photoData = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(res);
                 if (photoData != null && photoData.getRes_url() != null && !photoData.getRes_url().equalsIgnoreCase(""))
                     if (star14Beans.size() < 10)
                         star14Beans.add(photoData);
             }
             Ins14StarItem star14Item = new Ins14StarItem(star14Beans);
             mList.add(star14Item);
         } else if (star15Beans.size() == 0) {
             //画滚动效果15  当star14Beans有数据的时候才画
             for (String res : resouces) {
                 PhotoDbDetailInfo photoData = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(res);
                 if (photoData != null && photoData.getRes_url() != null && !photoData.getRes_url().equalsIgnoreCase(""))
                     if (star15Beans.size() < 10)
                         star15Beans.add(photoData);
             }
             Ins15StarItem star15Item = new Ins15StarItem(star15Beans);
             mList.add(star15Item);
         } else if (star16Beans.size() == 0) {
             //画滚动效果16  当star15Beans有数据的时候才画
             for (String res : resouces) {
                 PhotoDbDetailInfo photoData = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(res);
                 if (photoData != null && photoData.getRes_url() != null && !photoData.getRes_url().equalsIgnoreCase(""))
                     if (star16Beans.size() < 10)
                         star16Beans.add(photoData);
             }
             Ins16StarItem star16Item = new Ins16StarItem(star16Beans);
             mList.add(star16Item);
         } else if (star17Beans.size() == 0) {
             //画滚动效果17  当star16Beans有数据的时候才画
             for (String res : resouces) {
                 PhotoDbDetailInfo photoData = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(res);
                 if (photoData != null && photoData.getRes_url() != null && !photoData.getRes_url().equalsIgnoreCase(""))
                     if (star17Beans.size() < 10)
                         star17Beans.add(photoData);
             }
             Ins17StarItem star17Item = new Ins17StarItem(star17Beans);
             mList.add(star17Item);
         } else if (star18Beans.size() == 0) {
             //画滚动效果18  当star17Beans有数据的时候才画
             for (String res : resouces) {
                 PhotoDbDetailInfo photoData = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(res);
                 if (photoData != null && photoData.getRes_url() != null && !photoData.getRes_url().equalsIgnoreCase(""))
                     if (star18Beans.size() < 10)
                         star18Beans.add(photoData);
             }
             Ins18StarItem star18Item = new Ins18StarItem(star18Beans);
             mList.add(star18Item);
         } else if (star19Beans.size() == 0) {
             //画滚动效果19  当star18Beans有数据的时候才画
             for (String res : resouces) {
                 PhotoDbDetailInfo photoData = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(res);
                 if (photoData != null && photoData.getRes_url() != null && !photoData.getRes_url().equalsIgnoreCase(""))
                     if (star19Beans.size() < 10)
                         star19Beans.add(photoData);
             }
             Ins19StarItem star19Item = new Ins19StarItem(star19Beans);
             mList.add(star19Item);
         } else if (star20Beans.size() == 0) {
             //画滚动效果20  当star19Beans有数据的时候才画
             for (String res : resouces) {
                 PhotoDbDetailInfo photoData = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(res);
                 if (photoData != null && photoData.getRes_url() != null && !photoData.getRes_url().equalsIgnoreCase(""))
                     if (star20Beans.size() < 10)
                         star20Beans.add(photoData);
             }
             // Slot 20. Every branch repeats the per-name query, so each resource name of every
             // carousel entry costs one database call.
             Ins20StarItem star20Item = new Ins20StarItem(star20Beans);
             mList.add(star20Item);
         } else if (star21Beans.size() == 0) {
             //画滚动效果21  当star20Beans有数据的时候才画
             for (String res : resouces) {
                 PhotoDbDetailInfo photoData = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(res);
                 if (photoData != null && photoData.getRes_url() != null && !photoData.getRes_url().equalsIgnoreCase(""))
                     if (star21Beans.size() < 10)
                         star21Beans.add(photoData);
             }
             Ins21StarItem star21Item = new Ins21StarItem(star21Beans);
             mList.add(star21Item);
         } else if (star22Beans.size() == 0) {
             //画滚动效果22  当star21Beans有数据的时候才画
             for (String res : resouces) {
                 PhotoDbDetailInfo photoData = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(res);
                 if (photoData != null && photoData.getRes_url() != null && !photoData.getRes_url().equalsIgnoreCase(""))
                     if (star22Beans.size() < 10)
                         star22Beans.add(photoData);
             }
             Ins22StarItem star22Item = new Ins22StarItem(star22Beans);
             mList.add(star22Item);
         } else if (star23Beans.size() == 0) {
             //画滚动效果23  当star22Beans有数据的时候才画
             for (String res : resouces) {
                 PhotoDbDetailInfo photoData = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(res);
                 if (photoData != null && photoData.getRes_url() != null && !photoData.getRes_url().equalsIgnoreCase(""))
                     if (star23Beans.size() < 10)
                         star23Beans.add(photoData);
             }
             Ins23StarItem star23Item = new Ins23StarItem(star23Beans);
             mList.add(star23Item);
         } else if (star24Beans.size() == 0) {
             //画滚动效果24  当star23Beans有数据的时候才画
             for (String res : resouces) {
                 PhotoDbDetailInfo photoData = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(res);
                 if (photoData != null && photoData.getRes_url() != null && !photoData.getRes_url().equalsIgnoreCase(""))
                     if (star24Beans.size() < 10)
                         star24Beans.add(photoData);
             }
             Ins24StarItem star24Item = new Ins24StarItem(star24Beans);
             mList.add(star24Item);
         } else if (star25Beans.size() == 0) {
             //画滚动效果25  当star24Beans有数据的时候才画
             for (String res : resouces) {
                 PhotoDbDetailInfo photoData = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(res);
                 if (photoData != null && photoData.getRes_url() != null && !photoData.getRes_url().equalsIgnoreCase(""))
                     if (star25Beans.size() < 10)
                         star25Beans.add(photoData);
             }
             Ins25StarItem star25Item = new Ins25StarItem(star25Beans);
             mList.add(star25Item);
         } else if (star26Beans.size() == 0) {
             //画滚动效果26  当star25Beans有数据的时候才画
             for (String res : resouces) {
                 PhotoDbDetailInfo photoData = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(res);
                 if (photoData != null && photoData.getRes_url() != null && !photoData.getRes_url().equalsIgnoreCase(""))
                     if (star26Beans.size() < 10)
                         star26Beans.add(photoData);
             }
             Ins26StarItem star26Item = new Ins26StarItem(star26Beans);
             mList.add(star26Item);
         } else if (star27Beans.size() == 0) {
             //画滚动效果27  当star26Beans有数据的时候才画
             for (String res : resouces) {
                 PhotoDbDetailInfo photoData = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(res);
                 if (photoData != null && photoData.getRes_url() != null && !photoData.getRes_url().equalsIgnoreCase(""))
                     if (star27Beans.size() < 10)
                         star27Beans.add(photoData);
             }
             Ins27StarItem star27Item = new Ins27StarItem(star27Beans);
             mList.add(star27Item);
         } else if (star28Beans.size() == 0) {
             //画滚动效果28  当star27Beans有数据的时候才画
             for (String res : resouces) {
                 PhotoDbDetailInfo photoData = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(res);
                 if (photoData != null && photoData.getRes_url() != null && !photoData.getRes_url().equalsIgnoreCase(""))
                     if (star28Beans.size() < 10)
                         star28Beans.add(photoData);
             }
             Ins28StarItem star28Item = new Ins28StarItem(star28Beans);
             mList.add(star28Item);
         } else if (star29Beans.size() == 0) {
             //画滚动效果29  当star28Beans有数据的时候才画
             for (String res : resouces) {
                 PhotoDbDetailInfo photoData = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(res);
                 if (photoData != null && photoData.getRes_url() != null && !photoData.getRes_url().equalsIgnoreCase(""))
                     if (star29Beans.size() < 10)
                         star29Beans.add(photoData);
             }
             Ins29StarItem star29Item = new Ins29StarItem(star29Beans);
             mList.add(star29Item);
         } else if (star30Beans.size() == 0) {
             //画滚动效果30  当star29Beans有数据的时候才画
             for (String res : resouces) {
                 PhotoDbDetailInfo photoData = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(res);
                 if (photoData != null && photoData.getRes_url() != null && !photoData.getRes_url().equalsIgnoreCase(""))
                     if (star30Beans.size() < 10)
                         star30Beans.add(photoData);
             }
             // Slot 30, reached only if entries 1 to 29 each contributed at least one photo; an
             // entry that found none has its own list reused instead.
             Ins30StarItem star30Item = new Ins30StarItem(star30Beans);
             mList.add(star30Item);
         } else if (star31Beans.size() == 0) {
             //画滚动效果31  当star30Beans有数据的时候才画
             for (String res : resouces) {
                 PhotoDbDetailInfo photoData = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(res);
                 if (photoData != null && photoData.getRes_url() != null && !photoData.getRes_url().equalsIgnoreCase(""))
                     if (star31Beans.size() < 10)
                         star31Beans.add(photoData);
             }
             Ins31StarItem star31Item = new Ins31StarItem(star31Beans);
             mList.add(star31Item);
         } else if (star32Beans.size() == 0) {
             //画滚动效果32  当star31Beans有数据的时候才画
             for (String res : resouces) {
                 PhotoDbDetailInfo photoData = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(res);
                 if (photoData != null && photoData.getRes_url() != null && !photoData.getRes_url().equalsIgnoreCase(""))
                     if (star32Beans.size() < 10)
                         star32Beans.add(photoData);
             }
             Ins32StarItem star32Item = new Ins32StarItem(star32Beans);
             mList.add(star32Item);
         } else if (star33Beans.size() == 0) {
             //画滚动效果33  当star32Beans有数据的时候才画
             for (String res : resouces) {
                 PhotoDbDetailInfo photoData = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(res);
                 if (photoData != null && photoData.getRes_url() != null && !photoData.getRes_url().equalsIgnoreCase(""))
                     if (star33Beans.size() < 10)
                         star33Beans.add(photoData);
             }
             Ins33StarItem star33Item = new Ins33StarItem(star33Beans);
             mList.add(star33Item);
         } else if (star34Beans.size() == 0) {
             //画滚动效果34  当star33Beans有数据的时候才画
             for (String res : resouces) {
                 PhotoDbDetailInfo photoData = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(res);
                 if (photoData != null && photoData.getRes_url() != null && !photoData.getRes_url().equalsIgnoreCase(""))
                     if (star34Beans.size() < 10)
                         star34Beans.add(photoData);
             }
             Ins34StarItem star34Item = new Ins34StarItem(star34Beans);
             mList.add(star34Item);
         } else if (star35Beans.size() == 0) {
             //画滚动效果35  当star34Beans有数据的时候才画
             for (String res : resouces) {
                 PhotoDbDetailInfo photoData = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(res);
                 if (photoData != null && photoData.getRes_url() != null && !photoData.getRes_url().equalsIgnoreCase(""))
                     if (star35Beans.size() < 10)
                         star35Beans.add(photoData);
             }
             Ins35StarItem star35Item = new Ins35StarItem(star35Beans);
             mList.add(star35Item);
         } else if (star36Beans.size() == 0) {
             //画滚动效果36  当star35Beans有数据的时候才画
             for (String res : resouces) {
                 PhotoDbDetailInfo photoData = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(res);
                 if (photoData != null && photoData.getRes_url() != null && !photoData.getRes_url().equalsIgnoreCase(""))
                     if (star36Beans.size() < 10)
                         star36Beans.add(photoData);
             }
             Ins36StarItem star36Item = new Ins36StarItem(star36Beans);
             mList.add(star36Item);
         } else if (star37Beans.size() == 0) {
             //画滚动效果37  当star36Beans有数据的时候才画
             for (String res : resouces) {
                 PhotoDbDetailInfo photoData = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(res);
                 if (photoData != null && photoData.getRes_url() != null && !photoData.getRes_url().equalsIgnoreCase(""))
                     if (star37Beans.size() < 10)
                         star37Beans.add(photoData);
             }
             Ins37StarItem star37Item = new Ins37StarItem(star37Beans);
             mList.add(star37Item);
         } else if (star38Beans.size() == 0) {
             //画滚动效果38  当star37Beans有数据的时候才画
             for (String res : resouces) {
                 PhotoDbDetailInfo photoData = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(res);
                 if (photoData != null && photoData.getRes_url() != null && !photoData.getRes_url().equalsIgnoreCase(""))
                     if (star38Beans.size() < 10)
                         star38Beans.add(photoData);
             }
             Ins38StarItem star38Item = new Ins38StarItem(star38Beans);
             mList.add(star38Item);
         } else if (star39Beans.size() == 0) {
             //画滚动效果39  当star38Beans有数据的时候才画
             for (String res : resouces) {
                 PhotoDbDetailInfo photoData = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(res);
                 if (photoData != null && photoData.getRes_url() != null && !photoData.getRes_url().equalsIgnoreCase(""))
                     if (star39Beans.size() < 10)
                         star39Beans.add(photoData);
             }
             Ins39StarItem star39Item = new Ins39StarItem(star39Beans);
             mList.add(star39Item);
         } else if (star40Beans.size() == 0) {
             //画滚动效果40  当star39Beans有数据的时候才画
             for (String res : resouces) {
                 PhotoDbDetailInfo photoData = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(res);
                 if (photoData != null && photoData.getRes_url() != null && !photoData.getRes_url().equalsIgnoreCase(""))
                     if (star40Beans.size() < 10)
                         star40Beans.add(photoData);
             }
             // Slot 40, paired with Ins40StarItem and photo40ReViewBinder.
             Ins40StarItem star40Item = new Ins40StarItem(star40Beans);
             mList.add(star40Item);
         } else if (star41Beans.size() == 0) {
             //画滚动效果41  当star40Beans有数据的时候才画
             for (String res : resouces) {
                 PhotoDbDetailInfo photoData = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(res);
                 if (photoData != null && photoData.getRes_url() != null && !photoData.getRes_url().equalsIgnoreCase(""))
                     if (star41Beans.size() < 10)
                         star41Beans.add(photoData);
             }
             Ins41StarItem star41Item = new Ins41StarItem(star41Beans);
             mList.add(star41Item);
         } else if (star42Beans.size() == 0) {
             //画滚动效果42  当star41Beans有数据的时候才画
             for (String res : resouces) {
                 PhotoDbDetailInfo photoData = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(res);
                 if (photoData != null && photoData.getRes_url() != null && !photoData.getRes_url().equalsIgnoreCase(""))
                     if (star42Beans.size() < 10)
                         star42Beans.add(photoData);
             }
             Ins42StarItem star42Item = new Ins42StarItem(star42Beans);
             mList.add(star42Item);
         } else if (star43Beans.size() == 0) {
             //画滚动效果43  当star42Beans有数据的时候才画
             for (String res : resouces) {
                 PhotoDbDetailInfo photoData = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(res);
                 if (photoData != null && photoData.getRes_url() != null && !photoData.getRes_url().equalsIgnoreCase(""))
                     if (star43Beans.size() < 10)
                         star43Beans.add(photoData);
             }
             Ins43StarItem star43Item = new Ins43StarItem(star43Beans);
             mList.add(star43Item);
         } else if (star44Beans.size() == 0) {
             //画滚动效果44  当star43Beans有数据的时候才画
             for (String res : resouces) {
                 PhotoDbDetailInfo photoData = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(res);
                 if (photoData != null && photoData.getRes_url() != null && !photoData.getRes_url().equalsIgnoreCase(""))
                     if (star44Beans.size() < 10)
                         star44Beans.add(photoData);
             }
             Ins44StarItem star44Item = new Ins44StarItem(star44Beans);
             mList.add(star44Item);
         } else if (star45Beans.size() == 0) {
             //画滚动效果45  当star44Beans有数据的时候才画
             for (String res : resouces) {
                 PhotoDbDetailInfo photoData = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(res);
                 if (photoData != null && photoData.getRes_url() != null && !photoData.getRes_url().equalsIgnoreCase(""))
                     if (star45Beans.size() < 10)
                         star45Beans.add(photoData);
             }
             Ins45StarItem star45Item = new Ins45StarItem(star45Beans);
             mList.add(star45Item);
         } else if (star46Beans.size() == 0) {
             //画滚动效果46  当star45Beans有数据的时候才画
             for (String res : resouces) {
                 PhotoDbDetailInfo photoData = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(res);
                 if (photoData != null && photoData.getRes_url() != null && !photoData.getRes_url().equalsIgnoreCase(""))
                     if (star46Beans.size() < 10)
                         star46Beans.add(photoData);
             }
             Ins46StarItem star46Item = new Ins46StarItem(star46Beans);
             mList.add(star46Item);
         } else if (star47Beans.size() == 0) {
             //画滚动效果47  当star46Beans有数据的时候才画
             for (String res : resouces) {
                 PhotoDbDetailInfo photoData = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(res);
                 if (photoData != null && photoData.getRes_url() != null && !photoData.getRes_url().equalsIgnoreCase(""))
                     if (star47Beans.size() < 10)
                         star47Beans.add(photoData);
             }
             Ins47StarItem star47Item = new Ins47StarItem(star47Beans);
             mList.add(star47Item);
         } else if (star48Beans.size() == 0) {
             //画滚动效果48  当star47Beans有数据的时候才画
             for (String res : resouces) {
                 PhotoDbDetailInfo photoData = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(res);
                 if (photoData != null && photoData.getRes_url() != null && !photoData.getRes_url().equalsIgnoreCase(""))
                     if (star48Beans.size() < 10)
                         star48Beans.add(photoData);
             }
             Ins48StarItem star48Item = new Ins48StarItem(star48Beans);
             mList.add(star48Item);
         } else if (star49Beans.size() == 0) {
             //画滚动效果49  当star48Beans有数据的时候才画
             for (String res : resouces) {
                 PhotoDbDetailInfo photoData = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(res);
                 if (photoData != null && photoData.getRes_url() != null && !photoData.getRes_url().equalsIgnoreCase(""))
                     if (star49Beans.size() < 10)
                         star49Beans.add(photoData);
             }
             Ins49StarItem star49Item = new Ins49StarItem(star49Beans);
             mList.add(star49Item);
         } else if (star50Beans.size() == 0) {
             //画滚动效果50  当star49Beans有数据的时候才画
             for (String res : resouces) {
                 PhotoDbDetailInfo photoData = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(res);
                 if (photoData != null && photoData.getRes_url() != null && !photoData.getRes_url().equalsIgnoreCase(""))
                     if (star50Beans.size() < 10)
                         star50Beans.add(photoData);
             }
             // Slot 50, the last. After it, show_type 0 entries still get their header from
             // getPhotoData but no carousel row.
             Ins50StarItem star50Item = new Ins50StarItem(star50Beans);
             mList.add(star50Item);
         }

     }

    /**
     * Fills the first still empty photo list with up to ten resources named in the
     * recommend info and adds the matching row item to the adapter list.
     */
    private void getShowtype02(final PhotoDbRecommendInfo photoDbRecommendInfo){
        String resouces = photoDbRecommendInfo.getResouces();
        // Names are "|"-separated, and split needs the escaped pipe because it takes a regular
        // expression.
        String[] cs = resouces.split("\\|");
        // Slot order is photoBeansInfos, photoThreeInfos, photoBeansInfos04 to photoBeansInfos50,
        // then photoTwoInfos for every later entry. So the first entry gives a PhotoRecommendItem,
        // the second a PhotoRecommendThreeItem and the third a PhotoRecommend04Item.
        if (photoBeansInfos.size()==0){
            for (String c : cs) {
                PhotoDbDetailInfo photoResInfo = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(c);
                if (null!=photoResInfo){
                    if (photoResInfo.getRes_url()!=null && !photoResInfo.getRes_url().equalsIgnoreCase("")){
                        // The cap is checked after the lookup, so names beyond the tenth valid
                        // photo are still queried and then dropped.
                        if (photoBeansInfos.size()<10){
                            photoBeansInfos.add(photoResInfo);
                        }
                    }
                }
            }
            // Added even when empty. An empty list stays the free slot, so the next show_type 1
            // entry adds another PhotoRecommendItem over it.
            PhotoRecommendItem item = new PhotoRecommendItem(photoBeansInfos);
            mList.add(item);
        }else if (photoThreeInfos.size()==0){
            for (String c : cs) {
                PhotoDbDetailInfo photoResInfo = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(c);
                if (null!=photoResInfo){
                    if (photoResInfo.getRes_url()!=null && !photoResInfo.getRes_url().equalsIgnoreCase("")){
                        if (photoThreeInfos.size()<10){
                            photoThreeInfos.add(photoResInfo);
                        }
                    }
                }
                LogUtil.d("截取的字段=="+c);
            }
            // Second entry of the load, unless the first entry found no photo.
            PhotoRecommendThreeItem item3 = new PhotoRecommendThreeItem(photoThreeInfos);
            mList.add(item3);
        }else if (photoBeansInfos04.size()==0){
            for (String c : cs) {
                PhotoDbDetailInfo photoResInfo = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(c);
                if (null!=photoResInfo){
                    if (photoResInfo.getRes_url()!=null && !photoResInfo.getRes_url().equalsIgnoreCase("")){
                        if (photoBeansInfos04.size()<10){
                            photoBeansInfos04.add(photoResInfo);
                        }
                    }
                }
            }
           // Third entry: PhotoRecommend04Item, bound by photoRecom04Binder.
           PhotoRecommend04Item   item4 = new PhotoRecommend04Item(photoBeansInfos04);
            mList.add(item4);
        }else if (photoBeansInfos05.size()==0){
            for (String c : cs) {
                PhotoDbDetailInfo photoResInfo = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(c);
                if (null!=photoResInfo){
                    if (photoResInfo.getRes_url()!=null && !photoResInfo.getRes_url().equalsIgnoreCase("")){
                        if (photoBeansInfos05.size()<10){
                            photoBeansInfos05.add(photoResInfo);
                        }
                    }
                }
                LogUtil.d("截取的字段=="+c);
            }
            PhotoRecommend05Item   item5= new PhotoRecommend05Item(photoBeansInfos05);
            mList.add(item5);
        }else if (photoBeansInfos06.size()==0){
            for (String c : cs) {
                PhotoDbDetailInfo photoResInfo = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(c);
                if (null!=photoResInfo){
                    if (photoResInfo.getRes_url()!=null && !photoResInfo.getRes_url().equalsIgnoreCase("")){
                        if (photoBeansInfos06.size()<10){
                            photoBeansInfos06.add(photoResInfo);
                        }
                    }
                }
                LogUtil.d("截取的字段=="+c);
            }
            PhotoRecommend06Item   item6= new PhotoRecommend06Item(photoBeansInfos06);
            mList.add(item6);
        }else if (photoBeansInfos07.size()==0){
            for (String c : cs) {
                PhotoDbDetailInfo photoResInfo = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(c);
                if (null!=photoResInfo){
                    if (photoResInfo.getRes_url()!=null && !photoResInfo.getRes_url().equalsIgnoreCase("")){
                        if (photoBeansInfos07.size()<10){
                            photoBeansInfos07.add(photoResInfo);
                        }
                    }
                }
                LogUtil.d("截取的字段=="+c);
            }
            PhotoRecommend07Item   item7= new PhotoRecommend07Item(photoBeansInfos07);
            mList.add(item7);
        }else if (photoBeansInfos08.size()==0){
            for (String c : cs) {
                PhotoDbDetailInfo photoResInfo = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(c);
                if (null!=photoResInfo){
                    if (photoResInfo.getRes_url()!=null && !photoResInfo.getRes_url().equalsIgnoreCase("")){
                        if (photoBeansInfos08.size()<10){
                            photoBeansInfos08.add(photoResInfo);
                        }
                    }
                }
                LogUtil.d("截取的字段=="+c);
            }
            PhotoRecommend08Item   item8= new PhotoRecommend08Item(photoBeansInfos08);
            mList.add(item8);
        }else if (photoBeansInfos09.size()==0){
            for (String c : cs) {
                PhotoDbDetailInfo photoResInfo = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(c);
                if (null!=photoResInfo){
                    if (photoResInfo.getRes_url()!=null && !photoResInfo.getRes_url().equalsIgnoreCase("")){
                        if (photoBeansInfos09.size()<10){
                            photoBeansInfos09.add(photoResInfo);
                        }
                    }
                }
                LogUtil.d("截取的字段=="+c);
            }
            PhotoRecommend09Item   item9= new PhotoRecommend09Item(photoBeansInfos09);
            mList.add(item9);
        }else if (photoBeansInfos10.size()==0){
            for (String c : cs) {
                PhotoDbDetailInfo photoResInfo = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(c);
                if (null!=photoResInfo){
                    if (photoResInfo.getRes_url()!=null && !photoResInfo.getRes_url().equalsIgnoreCase("")){
                        if (photoBeansInfos10.size()<10){
                            photoBeansInfos10.add(photoResInfo);
                        }
                    }
                }
                LogUtil.d("截取的字段=="+c);
            }
            // Ninth entry: PhotoRecommend10Item.
            PhotoRecommend10Item   item10= new PhotoRecommend10Item(photoBeansInfos10);
            mList.add(item10);
        }else if (photoBeansInfos11.size()==0){
            for (String c : cs) {
                PhotoDbDetailInfo photoResInfo = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(c);
                if (null!=photoResInfo){
                    if (photoResInfo.getRes_url()!=null && !photoResInfo.getRes_url().equalsIgnoreCase("")){
                        if (photoBeansInfos11.size()<10){
                            photoBeansInfos11.add(photoResInfo);
                        }
                    }
                }
                LogUtil.d("截取的字段=="+c);
            }
            PhotoRecommend11Item   item11= new PhotoRecommend11Item(photoBeansInfos11);
            mList.add(item11);
        }else if (photoBeansInfos12.size()==0){
            for (String c : cs) {
                PhotoDbDetailInfo photoResInfo = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(c);
                if (null!=photoResInfo){
                    if (photoResInfo.getRes_url()!=null && !photoResInfo.getRes_url().equalsIgnoreCase("")){
                        if (photoBeansInfos12.size()<10){
                            photoBeansInfos12.add(photoResInfo);
                        }
                    }
                }
                LogUtil.d("截取的字段=="+c);
            }
            PhotoRecommend12Item   item12= new PhotoRecommend12Item(photoBeansInfos12);
            mList.add(item12);
        }else if (photoBeansInfos13.size()==0){
            for (String c : cs) {
                PhotoDbDetailInfo photoResInfo = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(c);
                if (null!=photoResInfo){
                    if (photoResInfo.getRes_url()!=null && !photoResInfo.getRes_url().equalsIgnoreCase("")){
                        if (photoBeansInfos13.size()<10){
                            photoBeansInfos13.add(photoResInfo);
                        }
                    }
                }
                LogUtil.d("截取的字段=="+c);
            }
            PhotoRecommend13Item   item13= new PhotoRecommend13Item(photoBeansInfos13);
            mList.add(item13);
        }else if (photoBeansInfos14.size()==0){
            for (String c : cs) {
                PhotoDbDetailInfo photoResInfo = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(c);
                if (null!=photoResInfo){
                    if (photoResInfo.getRes_url()!=null && !photoResInfo.getRes_url().equalsIgnoreCase("")){
                        if (photoBeansInfos14.size()<10){
                            photoBeansInfos14.add(photoResInfo);
                        }
                    }
                }
                LogUtil.d("截取的字段=="+c);
            }
            PhotoRecommend14Item   item14= new PhotoRecommend14Item(photoBeansInfos14);
            mList.add(item14);
        }else if (photoBeansInfos15.size()==0){
            for (String c : cs) {
                PhotoDbDetailInfo photoResInfo = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(c);
                if (null!=photoResInfo){
                    if (photoResInfo.getRes_url()!=null && !photoResInfo.getRes_url().equalsIgnoreCase("")){
                        if (photoBeansInfos15.size()<10){
                            photoBeansInfos15.add(photoResInfo);
                        }
                    }
                }
                LogUtil.d("截取的字段=="+c);
            }
            PhotoRecommend15Item   item15= new PhotoRecommend15Item(photoBeansInfos15);
            mList.add(item15);
        }else if (photoBeansInfos16.size()==0){
            for (String c : cs) {
                PhotoDbDetailInfo photoResInfo = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(c);
                if (null!=photoResInfo){
                    if (photoResInfo.getRes_url()!=null && !photoResInfo.getRes_url().equalsIgnoreCase("")){
                        if (photoBeansInfos16.size()<10){
                            photoBeansInfos16.add(photoResInfo);
                        }
                    }
                }
                LogUtil.d("截取的字段=="+c);
            }
            PhotoRecommend16Item   item16= new PhotoRecommend16Item(photoBeansInfos16);
            mList.add(item16);
        }else if (photoBeansInfos17.size()==0){
            for (String c : cs) {
                PhotoDbDetailInfo photoResInfo = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(c);
                if (null!=photoResInfo){
                    if (photoResInfo.getRes_url()!=null && !photoResInfo.getRes_url().equalsIgnoreCase("")){
                        if (photoBeansInfos17.size()<10){
                            photoBeansInfos17.add(photoResInfo);
                        }
                    }
                }
                LogUtil.d("截取的字段=="+c);
            }
            PhotoRecommend17Item   item17= new PhotoRecommend17Item(photoBeansInfos17);
            mList.add(item17);
        }else if (photoBeansInfos18.size()==0){
            for (String c : cs) {
                PhotoDbDetailInfo photoResInfo = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(c);
                if (null!=photoResInfo){
                    if (photoResInfo.getRes_url()!=null && !photoResInfo.getRes_url().equalsIgnoreCase("")){
                        if (photoBeansInfos18.size()<10){
                            photoBeansInfos18.add(photoResInfo);
                        }
                    }
                }
                LogUtil.d("截取的字段=="+c);
            }
            PhotoRecommend18Item   item18= new PhotoRecommend18Item(photoBeansInfos18);
            mList.add(item18);
        }else if (photoBeansInfos19.size()==0){
            for (String c : cs) {
                PhotoDbDetailInfo photoResInfo = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(c);
                if (null!=photoResInfo){
                    if (photoResInfo.getRes_url()!=null && !photoResInfo.getRes_url().equalsIgnoreCase("")){
                        if (photoBeansInfos19.size()<10){
                            photoBeansInfos19.add(photoResInfo);
                        }
                    }
                }
                LogUtil.d("截取的字段=="+c);
            }
            PhotoRecommend19Item   item19= new PhotoRecommend19Item(photoBeansInfos19);
            mList.add(item19);
        }else if (photoBeansInfos20.size()==0){
            for (String c : cs) {
                PhotoDbDetailInfo photoResInfo = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(c);
                if (null!=photoResInfo){
                    if (photoResInfo.getRes_url()!=null && !photoResInfo.getRes_url().equalsIgnoreCase("")){
                        if (photoBeansInfos20.size()<10){
                            photoBeansInfos20.add(photoResInfo);
                        }
                    }
                }
                LogUtil.d("截取的字段=="+c);
            }
            // Entry 19: PhotoRecommend20Item. Rows 14 to 50 are bound by binders from the
            // viewbinder package, all registered in initBinder.
            PhotoRecommend20Item   item20= new PhotoRecommend20Item(photoBeansInfos20);
            mList.add(item20);
        }else if (photoBeansInfos21.size()==0){
            for (String c : cs) {
                PhotoDbDetailInfo photoResInfo = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(c);
                if (null!=photoResInfo){
                    if (photoResInfo.getRes_url()!=null && !photoResInfo.getRes_url().equalsIgnoreCase("")){
                        if (photoBeansInfos21.size()<10){
                            photoBeansInfos21.add(photoResInfo);
                        }
                    }
                }
                LogUtil.d("截取的字段=="+c);
            }
            PhotoRecommend21Item   item21= new PhotoRecommend21Item(photoBeansInfos21);
            mList.add(item21);
        }else if (photoBeansInfos22.size()==0){
            for (String c : cs) {
                PhotoDbDetailInfo photoResInfo = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(c);
                if (null!=photoResInfo){
                    if (photoResInfo.getRes_url()!=null && !photoResInfo.getRes_url().equalsIgnoreCase("")){
                        if (photoBeansInfos22.size()<10){
                            photoBeansInfos22.add(photoResInfo);
                        }
                    }
                }
                LogUtil.d("截取的字段=="+c);
            }
            PhotoRecommend22Item   item22= new PhotoRecommend22Item(photoBeansInfos22);
            mList.add(item22);
        }else if (photoBeansInfos23.size()==0){
            for (String c : cs) {
                PhotoDbDetailInfo photoResInfo = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(c);
                if (null!=photoResInfo){
                    if (photoResInfo.getRes_url()!=null && !photoResInfo.getRes_url().equalsIgnoreCase("")){
                        if (photoBeansInfos23.size()<10){
                            photoBeansInfos23.add(photoResInfo);
                        }
                    }
                }
                LogUtil.d("截取的字段=="+c);
            }
            PhotoRecommend23Item   item23= new PhotoRecommend23Item(photoBeansInfos23);
            mList.add(item23);
        }else if (photoBeansInfos24.size()==0){
            for (String c : cs) {
                PhotoDbDetailInfo photoResInfo = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(c);
                if (null!=photoResInfo){
                    if (photoResInfo.getRes_url()!=null && !photoResInfo.getRes_url().equalsIgnoreCase("")){
                        if (photoBeansInfos24.size()<10){
                            photoBeansInfos24.add(photoResInfo);
                        }
                    }
                }
                LogUtil.d("截取的字段=="+c);
            }
            PhotoRecommend24Item   item24= new PhotoRecommend24Item(photoBeansInfos24);
            mList.add(item24);
        }else if (photoBeansInfos25.size()==0){
            for (String c : cs) {
                PhotoDbDetailInfo photoResInfo = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(c);
                if (null!=photoResInfo){
                    if (photoResInfo.getRes_url()!=null && !photoResInfo.getRes_url().equalsIgnoreCase("")){
                        if (photoBeansInfos25.size()<10){
                            photoBeansInfos25.add(photoResInfo);
                        }
                    }
                }
                LogUtil.d("截取的字段=="+c);
            }
            PhotoRecommend25Item   item25= new PhotoRecommend25Item(photoBeansInfos25);
            mList.add(item25);
        }else if (photoBeansInfos26.size()==0){
            for (String c : cs) {
                PhotoDbDetailInfo photoResInfo = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(c);
                if (null!=photoResInfo){
                    if (photoResInfo.getRes_url()!=null && !photoResInfo.getRes_url().equalsIgnoreCase("")){
                        if (photoBeansInfos26.size()<10){
                            photoBeansInfos26.add(photoResInfo);
                        }
                    }
                }
                LogUtil.d("截取的字段=="+c);
            }
            PhotoRecommend26Item   item26= new PhotoRecommend26Item(photoBeansInfos26);
            mList.add(item26);
        }else if (photoBeansInfos27.size()==0){
            for (String c : cs) {
                PhotoDbDetailInfo photoResInfo = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(c);
                if (null!=photoResInfo){
                    if (photoResInfo.getRes_url()!=null && !photoResInfo.getRes_url().equalsIgnoreCase("")){
                        if (photoBeansInfos27.size()<10){
                            photoBeansInfos27.add(photoResInfo);
                        }
                    }
                }
                LogUtil.d("截取的字段=="+c);
            }
            PhotoRecommend27Item   item27= new PhotoRecommend27Item(photoBeansInfos27);
            mList.add(item27);
        }else if (photoBeansInfos28.size()==0){
            for (String c : cs) {
                PhotoDbDetailInfo photoResInfo = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(c);
                if (null!=photoResInfo){
                    if (photoResInfo.getRes_url()!=null && !photoResInfo.getRes_url().equalsIgnoreCase("")){
                        if (photoBeansInfos28.size()<10){
                            photoBeansInfos28.add(photoResInfo);
                        }
                    }
                }
                LogUtil.d("截取的字段=="+c);
            }
            PhotoRecommend28Item   item28= new PhotoRecommend28Item(photoBeansInfos28);
            mList.add(item28);
        }else if (photoBeansInfos29.size()==0){
            for (String c : cs) {
                PhotoDbDetailInfo photoResInfo = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(c);
                if (null!=photoResInfo){
                    if (photoResInfo.getRes_url()!=null && !photoResInfo.getRes_url().equalsIgnoreCase("")){
                        if (photoBeansInfos29.size()<10){
                            photoBeansInfos29.add(photoResInfo);
                        }
                    }
                }
                LogUtil.d("截取的字段=="+c);
            }
            PhotoRecommend29Item   item29= new PhotoRecommend29Item(photoBeansInfos29);
            mList.add(item29);
        }else if (photoBeansInfos30.size()==0){
            for (String c : cs) {
                PhotoDbDetailInfo photoResInfo = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(c);
                if (null!=photoResInfo){
                    if (photoResInfo.getRes_url()!=null && !photoResInfo.getRes_url().equalsIgnoreCase("")){
                        if (photoBeansInfos30.size()<10){
                            photoBeansInfos30.add(photoResInfo);
                        }
                    }
                }
                LogUtil.d("截取的字段=="+c);
            }
            // Entry 29: PhotoRecommend30Item, bound by photoRecom30Binder.
            PhotoRecommend30Item   item30= new PhotoRecommend30Item(photoBeansInfos30);
            mList.add(item30);
        }else if (photoBeansInfos31.size()==0){
            for (String c : cs) {
                PhotoDbDetailInfo photoResInfo = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(c);
                if (null!=photoResInfo){
                    if (photoResInfo.getRes_url()!=null && !photoResInfo.getRes_url().equalsIgnoreCase("")){
                        if (photoBeansInfos31.size()<10){
                            photoBeansInfos31.add(photoResInfo);
                        }
                    }
                }
                LogUtil.d("截取的字段=="+c);
            }
            PhotoRecommend31Item   item31= new PhotoRecommend31Item(photoBeansInfos31);
            mList.add(item31);
        }else if (photoBeansInfos32.size()==0){
            for (String c : cs) {
                PhotoDbDetailInfo photoResInfo = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(c);
                if (null!=photoResInfo){
                    if (photoResInfo.getRes_url()!=null && !photoResInfo.getRes_url().equalsIgnoreCase("")){
                        if (photoBeansInfos32.size()<10){
                            photoBeansInfos32.add(photoResInfo);
                        }
                    }
                }
                LogUtil.d("截取的字段=="+c);
            }
            PhotoRecommend32Item   item32= new PhotoRecommend32Item(photoBeansInfos32);
            mList.add(item32);
        }else if (photoBeansInfos33.size()==0){
            for (String c : cs) {
                PhotoDbDetailInfo photoResInfo = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(c);
                if (null!=photoResInfo){
                    if (photoResInfo.getRes_url()!=null && !photoResInfo.getRes_url().equalsIgnoreCase("")){
                        if (photoBeansInfos33.size()<10){
                            photoBeansInfos33.add(photoResInfo);
                        }
                    }
                }
                LogUtil.d("截取的字段=="+c);
            }
            PhotoRecommend33Item   item33= new PhotoRecommend33Item(photoBeansInfos33);
            mList.add(item33);
        }else if (photoBeansInfos34.size()==0){
            for (String c : cs) {
                PhotoDbDetailInfo photoResInfo = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(c);
                if (null!=photoResInfo){
                    if (photoResInfo.getRes_url()!=null && !photoResInfo.getRes_url().equalsIgnoreCase("")){
                        if (photoBeansInfos34.size()<10){
                            photoBeansInfos34.add(photoResInfo);
                        }
                    }
                }
                LogUtil.d("截取的字段=="+c);
            }
            PhotoRecommend34Item   item34= new PhotoRecommend34Item(photoBeansInfos34);
            mList.add(item34);
        }else if (photoBeansInfos35.size()==0){
            for (String c : cs) {
                PhotoDbDetailInfo photoResInfo = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(c);
                if (null!=photoResInfo){
                    if (photoResInfo.getRes_url()!=null && !photoResInfo.getRes_url().equalsIgnoreCase("")){
                        if (photoBeansInfos35.size()<10){
                            photoBeansInfos35.add(photoResInfo);
                        }
                    }
                }
                LogUtil.d("截取的字段=="+c);
            }
            PhotoRecommend35Item   item35= new PhotoRecommend35Item(photoBeansInfos35);
            mList.add(item35);
        }else if (photoBeansInfos36.size()==0){
            for (String c : cs) {
                PhotoDbDetailInfo photoResInfo = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(c);
                if (null!=photoResInfo){
                    if (photoResInfo.getRes_url()!=null && !photoResInfo.getRes_url().equalsIgnoreCase("")){
                        if (photoBeansInfos36.size()<10){
                            photoBeansInfos36.add(photoResInfo);
                        }
                    }
                }
                LogUtil.d("截取的字段=="+c);
            }
            PhotoRecommend36Item   item36= new PhotoRecommend36Item(photoBeansInfos36);
            mList.add(item36);
        }else if (photoBeansInfos37.size()==0){
            for (String c : cs) {
                PhotoDbDetailInfo photoResInfo = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(c);
                if (null!=photoResInfo){
                    if (photoResInfo.getRes_url()!=null && !photoResInfo.getRes_url().equalsIgnoreCase("")){
                        if (photoBeansInfos37.size()<10){
                            photoBeansInfos37.add(photoResInfo);
                        }
                    }
                }
                LogUtil.d("截取的字段=="+c);
            }
            PhotoRecommend37Item   item37= new PhotoRecommend37Item(photoBeansInfos37);
            mList.add(item37);
        }else if (photoBeansInfos38.size()==0){
            for (String c : cs) {
                PhotoDbDetailInfo photoResInfo = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(c);
                if (null!=photoResInfo){
                    if (photoResInfo.getRes_url()!=null && !photoResInfo.getRes_url().equalsIgnoreCase("")){
                        if (photoBeansInfos38.size()<10){
                            photoBeansInfos38.add(photoResInfo);
                        }
                    }
                }
                LogUtil.d("截取的字段=="+c);
            }
            PhotoRecommend38Item   item38= new PhotoRecommend38Item(photoBeansInfos38);
            mList.add(item38);
        }else if (photoBeansInfos39.size()==0){
            for (String c : cs) {
                PhotoDbDetailInfo photoResInfo = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(c);
                if (null!=photoResInfo){
                    if (photoResInfo.getRes_url()!=null && !photoResInfo.getRes_url().equalsIgnoreCase("")){
                        if (photoBeansInfos39.size()<10){
                            photoBeansInfos39.add(photoResInfo);
                        }
                    }
                }
                LogUtil.d("截取的字段=="+c);
            }
            PhotoRecommend39Item   item39= new PhotoRecommend39Item(photoBeansInfos39);
            mList.add(item39);
        }else if (photoBeansInfos40.size()==0){
            for (String c : cs) {
                PhotoDbDetailInfo photoResInfo = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(c);
                if (null!=photoResInfo){
                    if (photoResInfo.getRes_url()!=null && !photoResInfo.getRes_url().equalsIgnoreCase("")){
                        if (photoBeansInfos40.size()<10){
                            photoBeansInfos40.add(photoResInfo);
                        }
                    }
                }
                LogUtil.d("截取的字段=="+c);
            }
            // Entry 39: PhotoRecommend40Item.
            PhotoRecommend40Item   item40= new PhotoRecommend40Item(photoBeansInfos40);
            mList.add(item40);
        }else if (photoBeansInfos41.size()==0){
            for (String c : cs) {
                PhotoDbDetailInfo photoResInfo = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(c);
                if (null!=photoResInfo){
                    if (photoResInfo.getRes_url()!=null && !photoResInfo.getRes_url().equalsIgnoreCase("")){
                        if (photoBeansInfos41.size()<10){
                            photoBeansInfos41.add(photoResInfo);
                        }
                    }
                }
                LogUtil.d("截取的字段=="+c);
            }
            PhotoRecommend41Item   item41= new PhotoRecommend41Item(photoBeansInfos41);
            mList.add(item41);
        }else if (photoBeansInfos42.size()==0){
            for (String c : cs) {
                PhotoDbDetailInfo photoResInfo = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(c);
                if (null!=photoResInfo){
                    if (photoResInfo.getRes_url()!=null && !photoResInfo.getRes_url().equalsIgnoreCase("")){
                        if (photoBeansInfos42.size()<10){
                            photoBeansInfos42.add(photoResInfo);
                        }
                    }
                }
                LogUtil.d("截取的字段=="+c);
            }
            PhotoRecommend42Item   item42= new PhotoRecommend42Item(photoBeansInfos42);
            mList.add(item42);
        }else if (photoBeansInfos43.size()==0){
            for (String c : cs) {
                PhotoDbDetailInfo photoResInfo = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(c);
                if (null!=photoResInfo){
                    if (photoResInfo.getRes_url()!=null && !photoResInfo.getRes_url().equalsIgnoreCase("")){
                        if (photoBeansInfos43.size()<10){
                            photoBeansInfos43.add(photoResInfo);
                        }
                    }
                }
                LogUtil.d("截取的字段=="+c);
            }
            PhotoRecommend43Item   item43= new PhotoRecommend43Item(photoBeansInfos43);
            mList.add(item43);
        }else if (photoBeansInfos44.size()==0){
            for (String c : cs) {
                PhotoDbDetailInfo photoResInfo = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(c);
                if (null!=photoResInfo){
                    if (photoResInfo.getRes_url()!=null && !photoResInfo.getRes_url().equalsIgnoreCase("")){
                        if (photoBeansInfos44.size()<10){
                            photoBeansInfos44.add(photoResInfo);
                        }
                    }
                }
                LogUtil.d("截取的字段=="+c);
            }
            PhotoRecommend44Item   item44= new PhotoRecommend44Item(photoBeansInfos44);
            mList.add(item44);
        }else if (photoBeansInfos45.size()==0){
            for (String c : cs) {
                PhotoDbDetailInfo photoResInfo = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(c);
                if (null!=photoResInfo){
                    if (photoResInfo.getRes_url()!=null && !photoResInfo.getRes_url().equalsIgnoreCase("")){
                        if (photoBeansInfos45.size()<10){
                            photoBeansInfos45.add(photoResInfo);
                        }
                    }
                }
                LogUtil.d("截取的字段=="+c);
            }
            PhotoRecommend45Item   item45= new PhotoRecommend45Item(photoBeansInfos45);
            mList.add(item45);
        }else if (photoBeansInfos46.size()==0){
            for (String c : cs) {
                PhotoDbDetailInfo photoResInfo = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(c);
                if (null!=photoResInfo){
                    if (photoResInfo.getRes_url()!=null && !photoResInfo.getRes_url().equalsIgnoreCase("")){
                        if (photoBeansInfos46.size()<10){
                            photoBeansInfos46.add(photoResInfo);
                        }
                    }
                }
                LogUtil.d("截取的字段=="+c);
            }
            PhotoRecommend46Item   item46= new PhotoRecommend46Item(photoBeansInfos46);
            mList.add(item46);
        }else if (photoBeansInfos47.size()==0){
            for (String c : cs) {
                PhotoDbDetailInfo photoResInfo = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(c);
                if (null!=photoResInfo){
                    if (photoResInfo.getRes_url()!=null && !photoResInfo.getRes_url().equalsIgnoreCase("")){
                        if (photoBeansInfos47.size()<10){
                            photoBeansInfos47.add(photoResInfo);
                        }
                    }
                }
                LogUtil.d("截取的字段=="+c);
            }
            PhotoRecommend47Item   item47= new PhotoRecommend47Item(photoBeansInfos47);
            mList.add(item47);
        }else if (photoBeansInfos48.size()==0){
            for (String c : cs) {
                PhotoDbDetailInfo photoResInfo = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(c);
                if (null!=photoResInfo){
                    if (photoResInfo.getRes_url()!=null && !photoResInfo.getRes_url().equalsIgnoreCase("")){
                        if (photoBeansInfos48.size()<10){
                            photoBeansInfos48.add(photoResInfo);
                        }
                    }
                }
                LogUtil.d("截取的字段=="+c);
            }
            PhotoRecommend48Item   item48= new PhotoRecommend48Item(photoBeansInfos48);
            mList.add(item48);
        }else if (photoBeansInfos49.size()==0){
            for (String c : cs) {
                PhotoDbDetailInfo photoResInfo = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(c);
                if (null!=photoResInfo){
                    if (photoResInfo.getRes_url()!=null && !photoResInfo.getRes_url().equalsIgnoreCase("")){
                        if (photoBeansInfos49.size()<10){
                            photoBeansInfos49.add(photoResInfo);
                        }
                    }
                }
                LogUtil.d("截取的字段=="+c);
            }
            PhotoRecommend49Item   item49= new PhotoRecommend49Item(photoBeansInfos49);
            mList.add(item49);
        }else if (photoBeansInfos50.size()==0){
            for (String c : cs) {
                PhotoDbDetailInfo photoResInfo = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(c);
                if (null!=photoResInfo){
                    if (photoResInfo.getRes_url()!=null && !photoResInfo.getRes_url().equalsIgnoreCase("")){
                        if (photoBeansInfos50.size()<10){
                            photoBeansInfos50.add(photoResInfo);
                        }
                    }
                }
                LogUtil.d("截取的字段=="+c);
            }
            // Entry 49: PhotoRecommend50Item, the last ordered slot.
            PhotoRecommend50Item   item50= new PhotoRecommend50Item(photoBeansInfos50);
            mList.add(item50);
        }else {
            // From the 50th entry on, every entry lands here and adds a PhotoRecommendTwoItem over
            // the shared photoTwoInfos, capped at ten. An entry with 4 photos followed by one with
            // 8 leaves 4 + 6 = 10, and a third entry adds no photos.
            for (String c : cs) {
                PhotoDbDetailInfo photoResInfo = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(c);
                if (null!=photoResInfo){
                    if (photoResInfo.getRes_url()!=null && !photoResInfo.getRes_url().equalsIgnoreCase("")){
                        if (photoTwoInfos.size()<10){
                            photoTwoInfos.add(photoResInfo);
                        }
                    }
                }
                LogUtil.d("截取的字段=="+c);
            }
            PhotoRecommendTwoItem itemTwo = new PhotoRecommendTwoItem(photoTwoInfos);
            mList.add(itemTwo);
        }
    }

    // Empties every slot list of both cascades, so getShowtype and getShowtype02 start again at
    // their first slot. A list not cleared here would stay filled across reloads, and its slot
    // would be skipped.
    private void clearList() {
        // photoTwoInfos is cleared as well, or the fallback row would keep photos from the
        // previous load.
        photoTwoInfos.clear();
        photoBeansInfos.clear();
        photoThreeInfos.clear();
        photoBeansInfos04.clear();
        photoBeansInfos05.clear();
        photoBeansInfos06.clear();
        photoBeansInfos07.clear();
        photoBeansInfos08.clear();
        photoBeansInfos09.clear();
        photoBeansInfos10.clear();
        photoBeansInfos11.clear();
        photoBeansInfos12.clear();
        photoBeansInfos13.clear();
        photoBeansInfos14.clear();
        photoBeansInfos15.clear();
        photoBeansInfos16.clear();
        photoBeansInfos17.clear();
        photoBeansInfos18.clear();
        photoBeansInfos19.clear();
        photoBeansInfos20.clear();
        photoBeansInfos21.clear();
        photoBeansInfos22.clear();
        photoBeansInfos23.clear();
        photoBeansInfos24.clear();
        photoBeansInfos25.clear();
        photoBeansInfos26.clear();
        photoBeansInfos27.clear();
        photoBeansInfos28.clear();
        photoBeansInfos29.clear();
        photoBeansInfos30.clear();
        photoBeansInfos31.clear();
        photoBeansInfos32.clear();
        photoBeansInfos33.clear();
        photoBeansInfos34.clear();
        photoBeansInfos35.clear();
        photoBeansInfos36.clear();
        photoBeansInfos37.clear();
        photoBeansInfos38.clear();
        photoBeansInfos39.clear();
        photoBeansInfos40.clear();
        photoBeansInfos41.clear();
        photoBeansInfos42.clear();
        photoBeansInfos43.clear();
        photoBeansInfos44.clear();
        photoBeansInfos45.clear();
        photoBeansInfos46.clear();
        photoBeansInfos47.clear();
        photoBeansInfos48.clear();
        photoBeansInfos49.clear();
        photoBeansInfos50.clear();

        // The fifty carousel lists of getShowtype, in slot order.
        starBeans.clear();
        starTwoBeans.clear();
        starThreeBeans.clear();
        star04Beans.clear();
        star05Beans.clear();
        star06Beans.clear();
        star07Beans.clear();
        star08Beans.clear();
        star09Beans.clear();
        star10Beans.clear();
        star11Beans.clear();
        star12Beans.clear();
        star13Beans.clear();
        star14Beans.clear();
        star15Beans.clear();
        star16Beans.clear();
        star17Beans.clear();
        star18Beans.clear();
        star19Beans.clear();
        star20Beans.clear();
        star21Beans.clear();
        star22Beans.clear();
        star23Beans.clear();
        star24Beans.clear();
        star25Beans.clear();
        star26Beans.clear();
        star27Beans.clear();
        star28Beans.clear();
        star29Beans.clear();
        star30Beans.clear();
        star31Beans.clear();
        star32Beans.clear();
        star33Beans.clear();
        star34Beans.clear();
        star35Beans.clear();
        star36Beans.clear();
        star37Beans.clear();
        star38Beans.clear();
        star39Beans.clear();
        star40Beans.clear();
        star41Beans.clear();
        star42Beans.clear();
        star43Beans.clear();
        star44Beans.clear();
        star45Beans.clear();
        star46Beans.clear();
        star47Beans.clear();
        star48Beans.clear();
        star49Beans.clear();
        star50Beans.clear();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscriptionEvent(SubChangeEvent info) {
        // Runs on the main thread in every registered page, and each page reloads its own title.
        // getPhotoData configures photoRecycleview, so the page's view must exist when the event
        // arrives.
        getPhotoData(title);
    }
}
