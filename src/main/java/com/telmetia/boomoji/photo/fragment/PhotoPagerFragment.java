package com.telmetia.boomoji.photo.fragment;

import android.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.telmetia.boomoji.R;
import com.telmetia.boomoji.ads.RewardAdLoader;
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
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbDetailInfo;
import com.telmetia.boomoji.video.vrfilm.dialog.OpenAdsDialog;
import com.telmetia.boomoji.video.vrfilm.dialog.OpenInviteDialog;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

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
    // ButterKnife's generated binding code writes this field directly, so it cannot be private or
    // static. It stays null until binding runs on the inflated layout, so any use before that
    // point throws a NullPointerException.
    @BindView(R.id.photo_recycleview)
    RecyclerView photoRecycleview;
    // MultiTypeAdapter picks a binder by each item's class. Every class of object handed to it
    // must have a binder registered first, or binding that item fails.
    private MultiTypeAdapter mAdapter;
    // Both flags start false, matching a new instance that has no view and has not been shown.
    // Read them together; either one alone does not say whether the page is on screen with its
    // view built.
    private boolean mIsViewCreadted = false;
    private boolean mIsVisibleToUser = false;
    // A RecyclerView holds only one layout manager at a time, so only one of these two can be in
    // effect on photoRecycleview at once.
    private GridLayoutManager mLayoutManager;
    private GridLayoutManager layoutManager;
    // With 6 spans, a row can hold one, two, three or six equal items, taking 6, 3, 2 or 1 spans
    // each, and rows mixing those widths still add up to 6. The field is not final, but an
    // existing GridLayoutManager keeps the count it was built with. Changing this int reaches only
    // managers created afterwards.
    private int SPAN_COUNT = 6;
    // Filled by ButterKnife like photoRecycleview, so it must stay non-private. It is null until
    // binding has run.
    @BindView(R.id.image_load_top)
    ImageView imageLoadTop;
    // Same binding rule as the fields above: non-private, and null before binding.
    @BindView(R.id.view_bottom)
    View viewBottom;
    private String title;
    // One field per binder class. This fragment implements every binder's click listener
    // interface, so each binder can be handed this fragment to report clicks. Adding a binder
    // class means adding its listener to the implements list as well.
    private PhotoReViewBinder photoReViewBinder;
    private PhotoBigBinder photoReBigViewBinder;
    private PhotoBigTwoBinder photoBigTwoBinder;
    private PhotoRecomThreeBinder photoBigThreeBinder;
    private PhotoTypeViewBinder photoTypeViewBinder;
    private PhotoTwoReViewBinder photoTwoReViewBinder;
    private PhotoThreeReViewBinder photoThreeReViewBinder;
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
    // These binders report photo clicks through their photoClickListener interfaces, which this
    // fragment implements.
    private PhotoRecomTwoBinder photoRecomTwoBinder;
    private PhotoRecomViewBinder photoRecomViewBinder;
    // PhotoTitleBinder, PhotoTypeViewBinder, PhotoBigBinder and PhotoBigTwoBinder report through
    // StickerClickListener rather than photoClickListener.
    private PhotoTitleBinder photoTitleBinder;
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
    // From PhotoRecom14Binder on, the classes come from the viewbinder package, not the item
    // package used by the earlier ones. Keep that in mind when moving or adding binders.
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
    private PhotoDbDetailInfo mPhotoDbDetailInfo;

    private RewardAdLoader rewardedAd;

    // This fragment implements OpenAdsDialog.ActionCallBlack, so it can serve as this dialog's
    // callback target.
    private OpenAdsDialog openAdsDialog;
    // This fragment implements OpenInviteDialog.OpenInviteSms, so it can serve as this dialog's
    // callback target.
    private OpenInviteDialog openInviteDialog;
    // Typed as Object so one list can hold items of different classes. If it is given to the
    // MultiTypeAdapter, every element's class needs a registered binder. Created at construction,
    // so it is never null unless reassigned.
    private List<Object> mList = new ArrayList<>();
    // The star lists are created empty at construction, so code can add to or iterate them without
    // a null check. They have no access modifier, so other classes in this package can read and
    // change them too.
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
}
