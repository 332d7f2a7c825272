package com.telmetia.boomoji.photo.fragment;

import android.app.Fragment;
import com.telmetia.boomoji.controllers.BooMojiApplication;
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
import com.telmetia.boomoji.sticker.newsticker.dbutils.BemojiDbManager;
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbDetailInfo;
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbRecommendInfo;
import com.telmetia.boomoji.video.vrfilm.dialog.OpenAdsDialog;
import com.telmetia.boomoji.video.vrfilm.dialog.OpenInviteDialog;

import java.util.ArrayList;
import java.util.List;

 /**
  * One fragment acts as the click listener for the title, type, big, review and recommend binders,
  * including every numbered variant up to 50. Each interface is listed separately, so adding a
  * numbered binder means adding its listener here as well.
  */
 public class PhotoPagerFragment extends Fragment implements PhotoTitleBinder.StickerClickListener, OpenAdsDialog.ActionCallBlack, OpenInviteDialog.OpenInviteSms,
         PhotoRecomTwoBinder.photoClickListener, PhotoRecomThreeBinder.photoClickListener, Photo04ReViewBinder.photoClickListener,
         PhotoTypeViewBinder.StickerClickListener, PhotoBigBinder.StickerClickListener,
         PhotoReViewBinder.photoClickListener, PhotoRecomViewBinder.photoClickListener, PhotoBigTwoBinder.StickerClickListener,
         PhotoThreeReViewBinder.photoClickListener, PhotoTwoReViewBinder.photoClickListener,
         Photo05ReViewBinder.photoClickListener, Photo06ReViewBinder.photoClickListener, Photo07ReViewBinder.photoClickListener,
         Photo08ReViewBinder.photoClickListener, Photo09ReViewBinder.photoClickListener, Photo10ReViewBinder.photoClickListener,
         Photo11ReViewBinder.photoClickListener, Photo12ReViewBinder.photoClickListener, Photo13ReViewBinder.photoClickListener,
         Photo14ReViewBinder.photoClickListener, Photo15ReViewBinder.photoClickListener, Photo16ReViewBinder.photoClickListener,
         Photo17ReViewBinder.photoClickListener, Photo18ReViewBinder.photoClickListener, Photo19ReViewBinder.photoClickListener,
         Photo20ReViewBinder.photoClickListener, Photo21ReViewBinder.photoClickListener, Photo22ReViewBinder.photoClickListener,
         Photo23ReViewBinder.photoClickListener, Photo24ReViewBinder.photoClickListener, Photo25ReViewBinder.photoClickListener,
         Photo26ReViewBinder.photoClickListener, Photo27ReViewBinder.photoClickListener, Photo28ReViewBinder.photoClickListener,
         Photo29ReViewBinder.photoClickListener, Photo30ReViewBinder.photoClickListener, Photo31ReViewBinder.photoClickListener,
         Photo32ReViewBinder.photoClickListener, Photo33ReViewBinder.photoClickListener, Photo34ReViewBinder.photoClickListener,
         Photo35ReViewBinder.photoClickListener, Photo36ReViewBinder.photoClickListener, Photo37ReViewBinder.photoClickListener,
         Photo38ReViewBinder.photoClickListener, Photo39ReViewBinder.photoClickListener, Photo40ReViewBinder.photoClickListener,
         Photo41ReViewBinder.photoClickListener, Photo42ReViewBinder.photoClickListener, Photo43ReViewBinder.photoClickListener,
         Photo44ReViewBinder.photoClickListener, Photo45ReViewBinder.photoClickListener, Photo46ReViewBinder.photoClickListener,
         Photo47ReViewBinder.photoClickListener, Photo48ReViewBinder.photoClickListener, Photo49ReViewBinder.photoClickListener,
         Photo50ReViewBinder.photoClickListener,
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
         PhotoRecom49Binder.photoClickListener, PhotoRecom50Binder.photoClickListener
 {
     // Feed entries of mixed types, in display order. getShowtype appends at most one star item to
     // it per call and never removes or reorders entries.
     private List<Object> mList = new ArrayList<>();
     // Fifty slot lists, starBeans through star50Beans. A slot counts as taken only when its list
     // holds at least one entry, so an empty list is free and getShowtype fills the first one it
     // finds.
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

     // Turns one recommend row into a star item and appends it to mList. Slots are used in a fixed
     // order: the first call fills starBeans, the second starTwoBeans, the third starThreeBeans,
     // then star04Beans onward up to star50Beans. Once all fifty lists are non-empty, further
     // calls do nothing: no lookup and no new item. Everything runs on the calling thread, and
     // mList is a plain ArrayList, so calls should come from one thread.
     private void getShowtype(PhotoDbRecommendInfo item) {
         // split takes a regular expression, so the bar must be escaped. An unescaped "|" is an
         // empty alternation and would split between every character. Example: "a|b|c" gives three
         // names; "a||b" gives "a", "", "b", and the empty name goes to the lookup like any other.
         // Trailing empty pieces are dropped by String.split. The resource string must not be
         // null, because split is called on it directly.
         String[] resouces = item.getResouces().split("\\|");
         // These three locals serve only the first three branches. From slot 04 on, each branch
         // declares its own item variable; both forms behave the same.
         InsStarItem starItem;
         InsTwoStarItem starTwoItem;
         InsThreeStarItem starThreeItem;
         // Each branch tests only its own list, but the else-if chain means slot N is reached only
         // when slots 1 to N-1 all hold at least one entry. If no name qualifies, the list stays
         // empty and an item is still appended. The next call then finds this same list empty and
         // fills it.
         if (starBeans.size() == 0) {
             for (String res : resouces) {
                 // Each name gets its own lookup, and lookups continue after the list reaches 10;
                 // later results are only discarded. The application context is used rather than
                 // the fragment's, so the lookup does not depend on this fragment being attached.
                 PhotoDbDetailInfo photoData = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(res);
                 // A result is kept only if it exists and has a non-empty res_url; the null check
                 // must stay first because getRes_url is called on it. The case-insensitive
                 // compare against "" is just an emptiness test, so a whitespace-only URL passes.
                 // A list holds at most 10 entries, in the order the names appear. Example: 14
                 // names, 12 valid, keeps the first 10 valid and drops the last 2. Repeated names
                 // are not merged and take one place each.
                 if (photoData != null && photoData.getRes_url() != null && !photoData.getRes_url().equalsIgnoreCase(""))
                     if (starBeans.size() < 10)
                         starBeans.add(photoData);
             }
             // The item is built after the list is filled, so it sees the final set of up to 10
             // entries. It may also be built around an empty list when nothing qualified.
             starItem = new InsStarItem(starBeans);
             // The position in mList is simply the current end. The star item follows whatever was
             // added before this call, so the feed order depends on the order of calls.
             mList.add(starItem);
         } else if (starTwoBeans.size() == 0) {
             //画滚动效果二   当starBeans有数据的时候才画
             for (String res : resouces) {
                 // Reached only while starBeans is non-empty; the same lookup, filter and cap of
                 // 10 apply to this slot.
                 PhotoDbDetailInfo photoData = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(res);
                 if (photoData != null && photoData.getRes_url() != null && !photoData.getRes_url().equalsIgnoreCase(""))
                     if (starTwoBeans.size() < 10)
                         starTwoBeans.add(photoData);
             }
             // If nothing qualified, starTwoBeans is still empty here, and the next call lands in
             // this branch again.
             starTwoItem = new InsTwoStarItem(starTwoBeans);
             mList.add(starTwoItem);
         } else if (starThreeBeans.size() == 0) {
             //画滚动效果三 当starTwoBeans有数据的时候才画
             for (String res : resouces) {
                 // Reached only when the first two slots each hold at least one entry.
                 PhotoDbDetailInfo photoData = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(res);
                 if (photoData != null && photoData.getRes_url() != null && !photoData.getRes_url().equalsIgnoreCase(""))
                     if (starThreeBeans.size() < 10)
                         starThreeBeans.add(photoData);
             }
             starThreeItem = new InsThreeStarItem(starThreeBeans);
             mList.add(starThreeItem);
         } else if (star04Beans.size() == 0) {
             //画滚动效果04  当starThreeBeans有数据的时候才画
             for (String res : resouces) {
                 // From here on, the slot number in the field and item names matches the position
                 // in the chain: star04Beans is the fourth slot, and so on up to 50.
                 PhotoDbDetailInfo photoData = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(res);
                 if (photoData != null && photoData.getRes_url() != null && !photoData.getRes_url().equalsIgnoreCase(""))
                     if (star04Beans.size() < 10)
                         star04Beans.add(photoData);
             }
             // Each numbered slot pairs its list with the item class of the same number. A new
             // slot needs its own field, branch and item class, all three kept in step.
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
             // Slot 9 is reached on the ninth call only if each earlier call kept at least one
             // entry. Any call that kept none shifts later slots by one call.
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
             // As in every branch, at most 10 entries are added, even if the resource string names
             // more.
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
             // Slot 24 needs 23 non-empty lists before it. The stored items come from up to 23
             // earlier lookups and are not re-read here.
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
             // Slot 34. Like every slot, it is written once it is non-empty, and later calls pass
             // over it.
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
             // Slot 44. Only six slots remain after this one before calls stop adding items.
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
                 // The last slot. Once star50Beans is non-empty, the method returns without a
                 // lookup or an append for any later row.
                 PhotoDbDetailInfo photoData = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(res);
                 if (photoData != null && photoData.getRes_url() != null && !photoData.getRes_url().equalsIgnoreCase(""))
                     if (star50Beans.size() < 10)
                         star50Beans.add(photoData);
             }
             // The final item. There is no branch after this one, so a 51st qualifying call leaves
             // mList unchanged.
             Ins50StarItem star50Item = new Ins50StarItem(star50Beans);
             mList.add(star50Item);
         }

     }

 }
