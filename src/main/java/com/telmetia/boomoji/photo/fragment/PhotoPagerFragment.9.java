package com.telmetia.boomoji.photo.fragment;

import android.app.Fragment;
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
import com.telmetia.boomoji.video.vrfilm.dialog.OpenAdsDialog;
import com.telmetia.boomoji.video.vrfilm.dialog.OpenInviteDialog;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Single click target for every binder in the photo list. Each binder built in initBinder receives
 * this fragment as its constructor argument, and the class implements the matching listener
 * interface for each one. Removing a binder's interface from this list while still passing this to
 * its constructor will stop compiling wherever the constructor expects that listener type.
 */
public class PhotoPagerFragment extends Fragment implements
        PhotoTitleBinder.StickerClickListener, OpenAdsDialog.ActionCallBlack, OpenInviteDialog.OpenInviteSms,
        PhotoRecomTwoBinder.photoClickListener, PhotoRecomThreeBinder.photoClickListener,
        Photo04ReViewBinder.photoClickListener, PhotoTypeViewBinder.StickerClickListener, PhotoBigBinder.StickerClickListener, PhotoReViewBinder.photoClickListener, PhotoRecomViewBinder.photoClickListener, PhotoBigTwoBinder.StickerClickListener, PhotoThreeReViewBinder.photoClickListener, PhotoTwoReViewBinder.photoClickListener,
        Photo05ReViewBinder.photoClickListener, Photo06ReViewBinder.photoClickListener, Photo07ReViewBinder.photoClickListener,
        Photo08ReViewBinder.photoClickListener, Photo09ReViewBinder.photoClickListener, Photo10ReViewBinder.photoClickListener, Photo11ReViewBinder.photoClickListener, Photo12ReViewBinder.photoClickListener,
        Photo13ReViewBinder.photoClickListener, Photo14ReViewBinder.photoClickListener, Photo15ReViewBinder.photoClickListener, Photo16ReViewBinder.photoClickListener,
        Photo17ReViewBinder.photoClickListener, Photo18ReViewBinder.photoClickListener, Photo19ReViewBinder.photoClickListener, Photo20ReViewBinder.photoClickListener, Photo21ReViewBinder.photoClickListener, Photo22ReViewBinder.photoClickListener, Photo23ReViewBinder.photoClickListener, Photo24ReViewBinder.photoClickListener, Photo25ReViewBinder.photoClickListener,
        Photo26ReViewBinder.photoClickListener, Photo27ReViewBinder.photoClickListener, Photo28ReViewBinder.photoClickListener, Photo29ReViewBinder.photoClickListener,
        Photo30ReViewBinder.photoClickListener, Photo31ReViewBinder.photoClickListener, Photo32ReViewBinder.photoClickListener, Photo33ReViewBinder.photoClickListener,
        Photo34ReViewBinder.photoClickListener, Photo35ReViewBinder.photoClickListener, Photo36ReViewBinder.photoClickListener, Photo37ReViewBinder.photoClickListener, Photo38ReViewBinder.photoClickListener, Photo39ReViewBinder.photoClickListener, Photo40ReViewBinder.photoClickListener,
        Photo41ReViewBinder.photoClickListener, Photo42ReViewBinder.photoClickListener, Photo43ReViewBinder.photoClickListener, Photo44ReViewBinder.photoClickListener, Photo45ReViewBinder.photoClickListener, Photo46ReViewBinder.photoClickListener, Photo47ReViewBinder.photoClickListener, Photo48ReViewBinder.photoClickListener, Photo49ReViewBinder.photoClickListener, Photo50ReViewBinder.photoClickListener,
        PhotoRecom04Binder.photoClickListener, PhotoRecom05Binder.photoClickListener, PhotoRecom06Binder.photoClickListener, PhotoRecom07Binder.photoClickListener, PhotoRecom08Binder.photoClickListener, PhotoRecom09Binder.photoClickListener, PhotoRecom10Binder.photoClickListener,
        PhotoRecom11Binder.photoClickListener, PhotoRecom12Binder.photoClickListener, PhotoRecom13Binder.photoClickListener, PhotoRecom14Binder.photoClickListener, PhotoRecom15Binder.photoClickListener, PhotoRecom16Binder.photoClickListener, PhotoRecom17Binder.photoClickListener, PhotoRecom18Binder.photoClickListener, PhotoRecom19Binder.photoClickListener, PhotoRecom20Binder.photoClickListener,
        PhotoRecom21Binder.photoClickListener, PhotoRecom22Binder.photoClickListener, PhotoRecom23Binder.photoClickListener, PhotoRecom24Binder.photoClickListener, PhotoRecom25Binder.photoClickListener, PhotoRecom26Binder.photoClickListener, PhotoRecom27Binder.photoClickListener, PhotoRecom28Binder.photoClickListener, PhotoRecom29Binder.photoClickListener, PhotoRecom30Binder.photoClickListener,
        PhotoRecom31Binder.photoClickListener, PhotoRecom32Binder.photoClickListener, PhotoRecom33Binder.photoClickListener, PhotoRecom34Binder.photoClickListener, PhotoRecom35Binder.photoClickListener, PhotoRecom36Binder.photoClickListener, PhotoRecom37Binder.photoClickListener, PhotoRecom38Binder.photoClickListener, PhotoRecom39Binder.photoClickListener, PhotoRecom40Binder.photoClickListener,
        PhotoRecom41Binder.photoClickListener, PhotoRecom42Binder.photoClickListener, PhotoRecom43Binder.photoClickListener, PhotoRecom44Binder.photoClickListener, PhotoRecom45Binder.photoClickListener, PhotoRecom46Binder.photoClickListener, PhotoRecom47Binder.photoClickListener, PhotoRecom48Binder.photoClickListener, PhotoRecom49Binder.photoClickListener, PhotoRecom50Binder.photoClickListener {

    // References to the numbered recommendation binders, one per number. Each is assigned once in
    // initBinder and then handed to mAdapter, so the adapter and these fields point at the same
    // instance.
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
    private PhotoRecom04Binder photoRecom04Binder;
    private PhotoRecom05Binder photoRecom05Binder;
    private PhotoRecom06Binder photoRecom06Binder;
    private PhotoRecom07Binder photoRecom07Binder;
    private PhotoRecom08Binder photoRecom08Binder;
    private PhotoRecom09Binder photoRecom09Binder;
    private PhotoRecom10Binder photoRecom10Binder;

    // References to the numbered review binders for numbers 04 through 50. Each is paired in
    // initBinder with the Ins star item class of the same number.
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

    // Must be assigned before initBinder runs. initBinder calls register on it with no null check,
    // so calling it earlier throws a NullPointerException on the first register call.
    private MultiTypeAdapter mAdapter;

    // Wires every numbered item class to its view binder on mAdapter. Both families cover numbers
    // 04 through 50: PhotoRecommendNNItem goes to the recommendation binder NN, and InsNNStarItem
    // goes to the review binder NN. MultiType picks the binder by the class of each item in the
    // list, so an item whose class was never registered fails once the adapter asks for its view
    // type. Run this before handing items to the adapter. Each binder is created before it is
    // registered, because registering a field that is still unassigned would hand the adapter a
    // null binder.
    private void initBinder() {

        // Binders 41 to 50 are created first because their register calls come first, at the top
        // of the registration block below.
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

        // Binders 11 to 36 are all created here, ahead of any registration that uses them. The
        // fields 11 to 36 are declared together at the top of the class.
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

        // Binders 37 to 40 and 04 to 10 are the last recommendation binders to be created. The
        // registration block below must not start before this point, since it uses all of them.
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
        // Registration starts only after every recommendation binder from 04 to 50 has been
        // assigned. The calls are grouped by tens and are not in numeric order. What matters is
        // that each PhotoRecommendNNItem is paired with the binder of the same NN. Swapping two
        // numbers would render one item type with the other's layout and click handling.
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

        // Numbers 31 to 36 and then 37 to 40 are registered as separate runs. Together with the 41
        // to 50 run above and the 21 to 30 run below, they cover every number from 21 to 50
        // exactly once.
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

        // Numbers 21 to 30. When adding a number, add the field, the creation line, the register
        // call and the listener interface together, or the new item type will either have no
        // binder or fail to compile.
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



        // Numbers 11 to 20 and then 04 to 10 finish the recommendation family. No PhotoRecommend
        // item below 04 is registered in this method.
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
        // Review binders are created only after every recommendation registration is done. They
        // are still created before any of their own register calls, so no review registration sees
        // an unassigned field. Each one gets this fragment as its click listener, like the
        // recommendation binders.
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
        // InsNNStarItem classes map to the review binder with the same NN, from 04 to 50, with
        // each number registered once. Both the item class and the binder are numbered, so a
        // mismatch here compiles fine but shows the wrong layout for that star item.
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

        // Numbers 28 to 36 continue the same one-to-one pairing. The blank-line breaks between
        // runs only group the calls and carry no meaning for the adapter.
        mAdapter.register(Ins28StarItem.class, photo28ReViewBinder);
        mAdapter.register(Ins29StarItem.class, photo29ReViewBinder);
        mAdapter.register(Ins30StarItem.class, photo30ReViewBinder);
        mAdapter.register(Ins31StarItem.class, photo31ReViewBinder);
        mAdapter.register(Ins32StarItem.class, photo32ReViewBinder);
        mAdapter.register(Ins33StarItem.class, photo33ReViewBinder);
        mAdapter.register(Ins34StarItem.class, photo34ReViewBinder);
        mAdapter.register(Ins35StarItem.class, photo35ReViewBinder);
        mAdapter.register(Ins36StarItem.class, photo36ReViewBinder);

        // Numbers 37 to 50 close the review family. The binders for these numbers were all
        // assigned in the creation runs above, so none of these calls passes a null binder.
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
}
