package com.telmetia.boomoji.photo.fragment;

import android.app.Fragment;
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
import com.telmetia.boomoji.subscription.event.SubChangeEvent;
import com.telmetia.boomoji.video.vrfilm.dialog.OpenAdsDialog;
import com.telmetia.boomoji.video.vrfilm.dialog.OpenInviteDialog;

import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A single fragment acts as the callback for the title, type, big, review and recommend binders,
 * as well as for the ads and invite dialogs. Because it implements every one of these listener
 * interfaces, the same instance can be given to any of them. Each new numbered binder needs its
 * listener interface added here and a matching callback method in this class.
 */
public class PhotoPagerFragment extends Fragment implements PhotoTitleBinder.StickerClickListener, OpenAdsDialog.ActionCallBlack, OpenInviteDialog.OpenInviteSms, PhotoRecomTwoBinder.photoClickListener, PhotoRecomThreeBinder.photoClickListener, Photo04ReViewBinder.photoClickListener, PhotoTypeViewBinder.StickerClickListener, PhotoBigBinder.StickerClickListener, PhotoReViewBinder.photoClickListener, PhotoRecomViewBinder.photoClickListener, PhotoBigTwoBinder.StickerClickListener, PhotoThreeReViewBinder.photoClickListener, PhotoTwoReViewBinder.photoClickListener, Photo05ReViewBinder.photoClickListener, Photo06ReViewBinder.photoClickListener, Photo07ReViewBinder.photoClickListener, Photo08ReViewBinder.photoClickListener, Photo09ReViewBinder.photoClickListener, Photo10ReViewBinder.photoClickListener, Photo11ReViewBinder.photoClickListener, Photo12ReViewBinder.photoClickListener, Photo13ReViewBinder.photoClickListener, Photo14ReViewBinder.photoClickListener, Photo15ReViewBinder.photoClickListener, Photo16ReViewBinder.photoClickListener, Photo17ReViewBinder.photoClickListener, Photo18ReViewBinder.photoClickListener, Photo19ReViewBinder.photoClickListener, Photo20ReViewBinder.photoClickListener, Photo21ReViewBinder.photoClickListener, Photo22ReViewBinder.photoClickListener, Photo23ReViewBinder.photoClickListener, Photo24ReViewBinder.photoClickListener, Photo25ReViewBinder.photoClickListener, Photo26ReViewBinder.photoClickListener, Photo27ReViewBinder.photoClickListener, Photo28ReViewBinder.photoClickListener, Photo29ReViewBinder.photoClickListener, Photo30ReViewBinder.photoClickListener, Photo31ReViewBinder.photoClickListener, Photo32ReViewBinder.photoClickListener, Photo33ReViewBinder.photoClickListener, Photo34ReViewBinder.photoClickListener, Photo35ReViewBinder.photoClickListener, Photo36ReViewBinder.photoClickListener, Photo37ReViewBinder.photoClickListener, Photo38ReViewBinder.photoClickListener, Photo39ReViewBinder.photoClickListener, Photo40ReViewBinder.photoClickListener, Photo41ReViewBinder.photoClickListener, Photo42ReViewBinder.photoClickListener, Photo43ReViewBinder.photoClickListener, Photo44ReViewBinder.photoClickListener, Photo45ReViewBinder.photoClickListener, Photo46ReViewBinder.photoClickListener, Photo47ReViewBinder.photoClickListener, Photo48ReViewBinder.photoClickListener, Photo49ReViewBinder.photoClickListener, Photo50ReViewBinder.photoClickListener, PhotoRecom04Binder.photoClickListener, PhotoRecom05Binder.photoClickListener, PhotoRecom06Binder.photoClickListener, PhotoRecom07Binder.photoClickListener, PhotoRecom08Binder.photoClickListener, PhotoRecom09Binder.photoClickListener, PhotoRecom10Binder.photoClickListener, PhotoRecom11Binder.photoClickListener, PhotoRecom12Binder.photoClickListener, PhotoRecom13Binder.photoClickListener, PhotoRecom14Binder.photoClickListener, PhotoRecom15Binder.photoClickListener, PhotoRecom16Binder.photoClickListener, PhotoRecom17Binder.photoClickListener, PhotoRecom18Binder.photoClickListener, PhotoRecom19Binder.photoClickListener, PhotoRecom20Binder.photoClickListener, PhotoRecom21Binder.photoClickListener, PhotoRecom22Binder.photoClickListener, PhotoRecom23Binder.photoClickListener, PhotoRecom24Binder.photoClickListener, PhotoRecom25Binder.photoClickListener, PhotoRecom26Binder.photoClickListener, PhotoRecom27Binder.photoClickListener, PhotoRecom28Binder.photoClickListener, PhotoRecom29Binder.photoClickListener, PhotoRecom30Binder.photoClickListener, PhotoRecom31Binder.photoClickListener, PhotoRecom32Binder.photoClickListener, PhotoRecom33Binder.photoClickListener, PhotoRecom34Binder.photoClickListener, PhotoRecom35Binder.photoClickListener, PhotoRecom36Binder.photoClickListener, PhotoRecom37Binder.photoClickListener, PhotoRecom38Binder.photoClickListener, PhotoRecom39Binder.photoClickListener, PhotoRecom40Binder.photoClickListener, PhotoRecom41Binder.photoClickListener, PhotoRecom42Binder.photoClickListener, PhotoRecom43Binder.photoClickListener, PhotoRecom44Binder.photoClickListener, PhotoRecom45Binder.photoClickListener, PhotoRecom46Binder.photoClickListener, PhotoRecom47Binder.photoClickListener, PhotoRecom48Binder.photoClickListener, PhotoRecom49Binder.photoClickListener, PhotoRecom50Binder.photoClickListener {

    // This is the key handed to getPhotoData when a subscription change arrives. Its value at that
    // moment decides which data is reloaded.
    private String title;
    // Every list starts as an empty ArrayList rather than null, so clearList and callers can use
    // them without null checks. The fields are package-private, which means code in the same
    // package can read and change them directly.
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
    // The numbered photoBeansInfos lists start empty in the same way as the star lists, so
    // clearList can empty them before any data has been loaded.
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

    // Empties every list so that a fresh load starts from nothing. clear() keeps the same list
    // objects, so any holder of a reference to one of these lists sees it empty instead of still
    // seeing the old items. A list left out of this method keeps whatever it held before the
    // reload, so a new numbered list must be added both here and to its field group.
    private void clearList() {
        // The three lists without a number are cleared first, then the numbered photoBeansInfos
        // lists from 04 to 50. The order has no effect, because each clear() acts only on its own
        // list.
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

        // The star lists follow the same shape. starBeans, starTwoBeans and starThreeBeans come
        // first, then star04Beans through star50Beans, which makes 50 lists in all. These must
        // stay in step with the fields declared on the class.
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

    // EventBus delivers this on the Android main thread, so getPhotoData may touch views directly.
    // When the event is posted from the main thread, this runs inside that post call before it
    // returns. When it is posted from any other thread, the call is queued to the main looper and
    // runs later. EventBus only calls this method while this instance is registered with it, and
    // the method must stay public with exactly one parameter for EventBus to find it.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscriptionEvent(SubChangeEvent info) {
        // Every SubChangeEvent causes a full reload for the current title, and none of the event's
        // fields are read here. If several events arrive, each one triggers its own reload,
        // because nothing here drops repeats. Whatever title holds when the event is handled is
        // the key used for the reload.
        getPhotoData(title);
    }
}
