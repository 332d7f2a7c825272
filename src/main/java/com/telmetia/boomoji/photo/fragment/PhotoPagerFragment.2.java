package com.telmetia.boomoji.photo.fragment;

import android.app.Fragment;
import android.os.Bundle;
import androidx.annotation.Nullable;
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
import com.telmetia.boomoji.util.generalutils.LogUtil;
import com.telmetia.boomoji.video.vrfilm.dialog.OpenAdsDialog;
import com.telmetia.boomoji.video.vrfilm.dialog.OpenInviteDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Each binder type declares its own click listener interface. Implementing all of them lets this
 * one fragment be handed to every binder as its listener. A new binder type with its own listener
 * interface must be added to this list before the fragment can be passed to it.
 */
public class PhotoPagerFragment extends Fragment
        implements PhotoTitleBinder.StickerClickListener, OpenAdsDialog.ActionCallBlack,
        OpenInviteDialog.OpenInviteSms, PhotoRecomTwoBinder.photoClickListener,
        PhotoRecomThreeBinder.photoClickListener, Photo04ReViewBinder.photoClickListener,
        PhotoTypeViewBinder.StickerClickListener, PhotoBigBinder.StickerClickListener,
        PhotoReViewBinder.photoClickListener, PhotoRecomViewBinder.photoClickListener,
        PhotoBigTwoBinder.StickerClickListener, PhotoThreeReViewBinder.photoClickListener,
        PhotoTwoReViewBinder.photoClickListener, Photo05ReViewBinder.photoClickListener,
        Photo06ReViewBinder.photoClickListener, Photo07ReViewBinder.photoClickListener,
        Photo08ReViewBinder.photoClickListener, Photo09ReViewBinder.photoClickListener,
        Photo10ReViewBinder.photoClickListener, Photo11ReViewBinder.photoClickListener,
        Photo12ReViewBinder.photoClickListener, Photo13ReViewBinder.photoClickListener,
        Photo14ReViewBinder.photoClickListener, Photo15ReViewBinder.photoClickListener,
        Photo16ReViewBinder.photoClickListener, Photo17ReViewBinder.photoClickListener,
        Photo18ReViewBinder.photoClickListener, Photo19ReViewBinder.photoClickListener,
        Photo20ReViewBinder.photoClickListener, Photo21ReViewBinder.photoClickListener,
        Photo22ReViewBinder.photoClickListener, Photo23ReViewBinder.photoClickListener,
        Photo24ReViewBinder.photoClickListener, Photo25ReViewBinder.photoClickListener,
        Photo26ReViewBinder.photoClickListener, Photo27ReViewBinder.photoClickListener,
        Photo28ReViewBinder.photoClickListener, Photo29ReViewBinder.photoClickListener,
        Photo30ReViewBinder.photoClickListener, Photo31ReViewBinder.photoClickListener,
        Photo32ReViewBinder.photoClickListener, Photo33ReViewBinder.photoClickListener,
        Photo34ReViewBinder.photoClickListener, Photo35ReViewBinder.photoClickListener,
        Photo36ReViewBinder.photoClickListener, Photo37ReViewBinder.photoClickListener,
        Photo38ReViewBinder.photoClickListener, Photo39ReViewBinder.photoClickListener,
        Photo40ReViewBinder.photoClickListener, Photo41ReViewBinder.photoClickListener,
        Photo42ReViewBinder.photoClickListener, Photo43ReViewBinder.photoClickListener,
        Photo44ReViewBinder.photoClickListener, Photo45ReViewBinder.photoClickListener,
        Photo46ReViewBinder.photoClickListener, Photo47ReViewBinder.photoClickListener,
        Photo48ReViewBinder.photoClickListener, Photo49ReViewBinder.photoClickListener,
        Photo50ReViewBinder.photoClickListener, PhotoRecom04Binder.photoClickListener,
        PhotoRecom05Binder.photoClickListener, PhotoRecom06Binder.photoClickListener,
        PhotoRecom07Binder.photoClickListener, PhotoRecom08Binder.photoClickListener,
        PhotoRecom09Binder.photoClickListener, PhotoRecom10Binder.photoClickListener,
        PhotoRecom11Binder.photoClickListener, PhotoRecom12Binder.photoClickListener,
        PhotoRecom13Binder.photoClickListener, PhotoRecom14Binder.photoClickListener,
        PhotoRecom15Binder.photoClickListener, PhotoRecom16Binder.photoClickListener,
        PhotoRecom17Binder.photoClickListener, PhotoRecom18Binder.photoClickListener,
        PhotoRecom19Binder.photoClickListener, PhotoRecom20Binder.photoClickListener,
        PhotoRecom21Binder.photoClickListener, PhotoRecom22Binder.photoClickListener,
        PhotoRecom23Binder.photoClickListener, PhotoRecom24Binder.photoClickListener,
        PhotoRecom25Binder.photoClickListener, PhotoRecom26Binder.photoClickListener,
        PhotoRecom27Binder.photoClickListener, PhotoRecom28Binder.photoClickListener,
        PhotoRecom29Binder.photoClickListener, PhotoRecom30Binder.photoClickListener,
        PhotoRecom31Binder.photoClickListener, PhotoRecom32Binder.photoClickListener,
        PhotoRecom33Binder.photoClickListener, PhotoRecom34Binder.photoClickListener,
        PhotoRecom35Binder.photoClickListener, PhotoRecom36Binder.photoClickListener,
        PhotoRecom37Binder.photoClickListener, PhotoRecom38Binder.photoClickListener,
        PhotoRecom39Binder.photoClickListener, PhotoRecom40Binder.photoClickListener,
        PhotoRecom41Binder.photoClickListener, PhotoRecom42Binder.photoClickListener,
        PhotoRecom43Binder.photoClickListener, PhotoRecom44Binder.photoClickListener,
        PhotoRecom45Binder.photoClickListener, PhotoRecom46Binder.photoClickListener,
        PhotoRecom47Binder.photoClickListener, PhotoRecom48Binder.photoClickListener,
        PhotoRecom49Binder.photoClickListener, PhotoRecom50Binder.photoClickListener {

    // Null until onCreate runs, and still null afterwards if the fragment has no arguments.
    private String title;
    // These per-instance lists start empty rather than null, so code can iterate over them or add
    // to them without a null check. Each fragment instance gets its own set.
    List<PhotoDbDetailInfo> star13Beans = new ArrayList<>();
    List<PhotoDbDetailInfo> star14Beans = new ArrayList<>();
    List<PhotoDbDetailInfo> star15Beans = new ArrayList<>();
    List<PhotoDbDetailInfo> star16Beans = new ArrayList<>();
    List<PhotoDbDetailInfo> star17Beans = new ArrayList<>();
    List<PhotoDbDetailInfo> star18Beans = new ArrayList<>();
    List<PhotoDbDetailInfo> star19Beans = new ArrayList<>();
    List<PhotoDbDetailInfo> star20Beans = new ArrayList<>();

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

    List<PhotoDbDetailInfo> star37Beans = new ArrayList<>();
    List<PhotoDbDetailInfo> star38Beans = new ArrayList<>();
    List<PhotoDbDetailInfo> star39Beans = new ArrayList<>();
    List<PhotoDbDetailInfo> star40Beans = new ArrayList<>();

    List<PhotoDbDetailInfo> star41Beans = new ArrayList<>();
    List<PhotoDbDetailInfo> star42Beans = new ArrayList<>();
    List<PhotoDbDetailInfo> star43Beans = new ArrayList<>();
    List<PhotoDbDetailInfo> star44Beans = new ArrayList<>();

    List<PhotoDbDetailInfo> star45Beans = new ArrayList<>();
    List<PhotoDbDetailInfo> star46Beans = new ArrayList<>();
    List<PhotoDbDetailInfo> star47Beans = new ArrayList<>();
    List<PhotoDbDetailInfo> star48Beans = new ArrayList<>();

    List<PhotoDbDetailInfo> star49Beans = new ArrayList<>();
    List<PhotoDbDetailInfo> star50Beans = new ArrayList<>();


    // Like the star lists above, each of these starts as an empty, non-null list owned by this
    // fragment instance.
    List<PhotoDbDetailInfo> photoBeansInfos04 = new ArrayList<>();
    List<PhotoDbDetailInfo> photoBeansInfos05 = new ArrayList<>();
    List<PhotoDbDetailInfo> photoBeansInfos06 = new ArrayList<>();
    List<PhotoDbDetailInfo> photoBeansInfos07 = new ArrayList<>();
    List<PhotoDbDetailInfo> photoBeansInfos08 = new ArrayList<>();
    List<PhotoDbDetailInfo> photoBeansInfos09 = new ArrayList<>();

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

    List<PhotoDbDetailInfo> photoBeansInfos50 = new ArrayList<>();

    // These start empty and non-null, like the numbered lists above.
    List<PhotoDbDetailInfo> photoBeansInfos = new ArrayList<>();
    List<PhotoDbDetailInfo> photoTwoInfos = new ArrayList<>();
    List<PhotoDbDetailInfo> photoThreeInfos = new ArrayList<>();

    // Use this factory rather than the constructor. The title travels in the arguments Bundle,
    // which the framework keeps when it recreates the fragment through the no-argument
    // constructor, so the value survives a configuration change. The "title" key must match the
    // one read back in onCreate.
    public static PhotoPagerFragment newInstance(String param1) {
        Bundle args = new Bundle();
        args.putString("title", param1);
        PhotoPagerFragment fragment = new PhotoPagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    // The arguments are read here rather than in the constructor because the framework attaches
    // them only after construction. The title is available from this point on.
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null when the fragment was built with the plain constructor instead of
        // newInstance. In that case title stays null.
        if (getArguments() != null) {
            title = getArguments().getString("title");
        }
        // EventBus throws if the same object is registered twice, so the check keeps a repeated
        // onCreate from crashing. Registering also requires this class to declare at least one
        // @Subscribe method, or EventBus throws. The default bus holds this fragment until a
        // matching unregister call.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // With no arguments, or no "title" entry in them, string concatenation logs this as
        // "title==null" instead of throwing.
        LogUtil.d("title==" + title);

    }
}
