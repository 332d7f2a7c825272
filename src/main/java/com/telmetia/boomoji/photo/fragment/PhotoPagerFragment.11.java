package com.telmetia.boomoji.photo.fragment;

import android.app.Fragment;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.photo.bean.PhotoRecommendItem;
import com.telmetia.boomoji.photo.bean.PhotoRecommendThreeItem;
import com.telmetia.boomoji.photo.bean.PhotoRecommendTwoItem;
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
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbDetailInfo;
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbRecommendInfo;
import com.telmetia.boomoji.util.generalutils.LogUtil;
import com.telmetia.boomoji.video.vrfilm.dialog.OpenAdsDialog;
import com.telmetia.boomoji.video.vrfilm.dialog.OpenInviteDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is not abstract, so it must implement the callbacks of every listener interface named
 * here. A binder that brings its own listener interface has to be added to this list, with its
 * callbacks implemented here.
 */
public class PhotoPagerFragment extends Fragment implements PhotoTitleBinder.StickerClickListener, OpenAdsDialog.ActionCallBlack, OpenInviteDialog.OpenInviteSms, PhotoRecomTwoBinder.photoClickListener, PhotoRecomThreeBinder.photoClickListener, Photo04ReViewBinder.photoClickListener, PhotoTypeViewBinder.StickerClickListener, PhotoBigBinder.StickerClickListener, PhotoReViewBinder.photoClickListener, PhotoRecomViewBinder.photoClickListener, PhotoBigTwoBinder.StickerClickListener, PhotoThreeReViewBinder.photoClickListener, PhotoTwoReViewBinder.photoClickListener, Photo05ReViewBinder.photoClickListener, Photo06ReViewBinder.photoClickListener, Photo07ReViewBinder.photoClickListener, Photo08ReViewBinder.photoClickListener, Photo09ReViewBinder.photoClickListener, Photo10ReViewBinder.photoClickListener, Photo11ReViewBinder.photoClickListener, Photo12ReViewBinder.photoClickListener, Photo13ReViewBinder.photoClickListener, Photo14ReViewBinder.photoClickListener, Photo15ReViewBinder.photoClickListener, Photo16ReViewBinder.photoClickListener, Photo17ReViewBinder.photoClickListener, Photo18ReViewBinder.photoClickListener, Photo19ReViewBinder.photoClickListener, Photo20ReViewBinder.photoClickListener, Photo21ReViewBinder.photoClickListener, Photo22ReViewBinder.photoClickListener, Photo23ReViewBinder.photoClickListener, Photo24ReViewBinder.photoClickListener, Photo25ReViewBinder.photoClickListener, Photo26ReViewBinder.photoClickListener, Photo27ReViewBinder.photoClickListener, Photo28ReViewBinder.photoClickListener, Photo29ReViewBinder.photoClickListener, Photo30ReViewBinder.photoClickListener, Photo31ReViewBinder.photoClickListener, Photo32ReViewBinder.photoClickListener, Photo33ReViewBinder.photoClickListener, Photo34ReViewBinder.photoClickListener, Photo35ReViewBinder.photoClickListener, Photo36ReViewBinder.photoClickListener, Photo37ReViewBinder.photoClickListener, Photo38ReViewBinder.photoClickListener, Photo39ReViewBinder.photoClickListener, Photo40ReViewBinder.photoClickListener, Photo41ReViewBinder.photoClickListener, Photo42ReViewBinder.photoClickListener, Photo43ReViewBinder.photoClickListener, Photo44ReViewBinder.photoClickListener, Photo45ReViewBinder.photoClickListener, Photo46ReViewBinder.photoClickListener, Photo47ReViewBinder.photoClickListener, Photo48ReViewBinder.photoClickListener, Photo49ReViewBinder.photoClickListener, Photo50ReViewBinder.photoClickListener, PhotoRecom04Binder.photoClickListener, PhotoRecom05Binder.photoClickListener, PhotoRecom06Binder.photoClickListener, PhotoRecom07Binder.photoClickListener, PhotoRecom08Binder.photoClickListener, PhotoRecom09Binder.photoClickListener, PhotoRecom10Binder.photoClickListener, PhotoRecom11Binder.photoClickListener, PhotoRecom12Binder.photoClickListener, PhotoRecom13Binder.photoClickListener, PhotoRecom14Binder.photoClickListener, PhotoRecom15Binder.photoClickListener, PhotoRecom16Binder.photoClickListener, PhotoRecom17Binder.photoClickListener, PhotoRecom18Binder.photoClickListener, PhotoRecom19Binder.photoClickListener, PhotoRecom20Binder.photoClickListener, PhotoRecom21Binder.photoClickListener, PhotoRecom22Binder.photoClickListener, PhotoRecom23Binder.photoClickListener, PhotoRecom24Binder.photoClickListener, PhotoRecom25Binder.photoClickListener, PhotoRecom26Binder.photoClickListener, PhotoRecom27Binder.photoClickListener, PhotoRecom28Binder.photoClickListener, PhotoRecom29Binder.photoClickListener, PhotoRecom30Binder.photoClickListener, PhotoRecom31Binder.photoClickListener, PhotoRecom32Binder.photoClickListener, PhotoRecom33Binder.photoClickListener, PhotoRecom34Binder.photoClickListener, PhotoRecom35Binder.photoClickListener, PhotoRecom36Binder.photoClickListener, PhotoRecom37Binder.photoClickListener, PhotoRecom38Binder.photoClickListener, PhotoRecom39Binder.photoClickListener, PhotoRecom40Binder.photoClickListener, PhotoRecom41Binder.photoClickListener, PhotoRecom42Binder.photoClickListener, PhotoRecom43Binder.photoClickListener, PhotoRecom44Binder.photoClickListener, PhotoRecom45Binder.photoClickListener, PhotoRecom46Binder.photoClickListener, PhotoRecom47Binder.photoClickListener, PhotoRecom48Binder.photoClickListener, PhotoRecom49Binder.photoClickListener, PhotoRecom50Binder.photoClickListener {
    // Row items, in the order getShowtype02 produced them. Each call appends exactly one item,
    // whichever branch runs.
    private List<Object> mList = new ArrayList<>();
    // Numbered slot lists 04 to 50. Each stays empty until a getShowtype02 call reaches it. Once
    // it holds an entry, no later call changes it.
    List<PhotoDbDetailInfo> photoBeansInfos04=new ArrayList<>();
    List<PhotoDbDetailInfo> photoBeansInfos05=new ArrayList<>();
    List<PhotoDbDetailInfo> photoBeansInfos06=new ArrayList<>();
    List<PhotoDbDetailInfo> photoBeansInfos07=new ArrayList<>();
    List<PhotoDbDetailInfo> photoBeansInfos08=new ArrayList<>();
    List<PhotoDbDetailInfo> photoBeansInfos09=new ArrayList<>();
    List<PhotoDbDetailInfo> photoBeansInfos10=new ArrayList<>();
    List<PhotoDbDetailInfo> photoBeansInfos11=new ArrayList<>();
    List<PhotoDbDetailInfo> photoBeansInfos12=new ArrayList<>();
    List<PhotoDbDetailInfo> photoBeansInfos13=new ArrayList<>();
    List<PhotoDbDetailInfo> photoBeansInfos14=new ArrayList<>();
    List<PhotoDbDetailInfo> photoBeansInfos15=new ArrayList<>();
    List<PhotoDbDetailInfo> photoBeansInfos16=new ArrayList<>();
    List<PhotoDbDetailInfo> photoBeansInfos17=new ArrayList<>();
    List<PhotoDbDetailInfo> photoBeansInfos18=new ArrayList<>();
    List<PhotoDbDetailInfo> photoBeansInfos19=new ArrayList<>();
    List<PhotoDbDetailInfo> photoBeansInfos20=new ArrayList<>();
    List<PhotoDbDetailInfo> photoBeansInfos21=new ArrayList<>();
    List<PhotoDbDetailInfo> photoBeansInfos22=new ArrayList<>();
    List<PhotoDbDetailInfo> photoBeansInfos23=new ArrayList<>();
    List<PhotoDbDetailInfo> photoBeansInfos24=new ArrayList<>();
    List<PhotoDbDetailInfo> photoBeansInfos25=new ArrayList<>();
    List<PhotoDbDetailInfo> photoBeansInfos26=new ArrayList<>();
    List<PhotoDbDetailInfo> photoBeansInfos27=new ArrayList<>();
    List<PhotoDbDetailInfo> photoBeansInfos28=new ArrayList<>();
    List<PhotoDbDetailInfo> photoBeansInfos29=new ArrayList<>();
    List<PhotoDbDetailInfo> photoBeansInfos30=new ArrayList<>();
    List<PhotoDbDetailInfo> photoBeansInfos31=new ArrayList<>();
    List<PhotoDbDetailInfo> photoBeansInfos32=new ArrayList<>();
    List<PhotoDbDetailInfo> photoBeansInfos33=new ArrayList<>();
    List<PhotoDbDetailInfo> photoBeansInfos34=new ArrayList<>();
    List<PhotoDbDetailInfo> photoBeansInfos35=new ArrayList<>();
    List<PhotoDbDetailInfo> photoBeansInfos36=new ArrayList<>();
    List<PhotoDbDetailInfo> photoBeansInfos37=new ArrayList<>();
    List<PhotoDbDetailInfo> photoBeansInfos38=new ArrayList<>();
    List<PhotoDbDetailInfo> photoBeansInfos39=new ArrayList<>();
    List<PhotoDbDetailInfo> photoBeansInfos40=new ArrayList<>();
    List<PhotoDbDetailInfo> photoBeansInfos41=new ArrayList<>();
    List<PhotoDbDetailInfo> photoBeansInfos42=new ArrayList<>();
    List<PhotoDbDetailInfo> photoBeansInfos43=new ArrayList<>();
    List<PhotoDbDetailInfo> photoBeansInfos44=new ArrayList<>();
    List<PhotoDbDetailInfo> photoBeansInfos45=new ArrayList<>();
    List<PhotoDbDetailInfo> photoBeansInfos46=new ArrayList<>();
    List<PhotoDbDetailInfo> photoBeansInfos47=new ArrayList<>();
    List<PhotoDbDetailInfo> photoBeansInfos48=new ArrayList<>();
    List<PhotoDbDetailInfo> photoBeansInfos49=new ArrayList<>();
    List<PhotoDbDetailInfo> photoBeansInfos50=new ArrayList<>();
    // photoBeansInfos is the first slot to be filled. photoTwoInfos is filled only after every
    // other list here holds an entry, and it is then shared by all later calls.
    List<PhotoDbDetailInfo> photoBeansInfos = new ArrayList<>();
    List<PhotoDbDetailInfo> photoTwoInfos = new ArrayList<>();
    List<PhotoDbDetailInfo> photoThreeInfos = new ArrayList<>();

    /**
     * Fills the first still empty photo list with up to ten resources named in the
     * recommend info and adds the matching row item to the adapter list.
     */
    private void getShowtype02(final PhotoDbRecommendInfo photoDbRecommendInfo){
        // resouces is split directly, so it must not be null here. The names parsed from it are
        // used by whichever single branch runs.
        String resouces = photoDbRecommendInfo.getResouces();
        // The pipe is escaped because split takes a regular expression. A bare "|" matches the
        // empty string and would split between every character. For example, "a|b||c" gives four
        // names, one of them empty. Trailing separators are dropped, so "a|b|" gives two names.
        String[] cs = resouces.split("\\|");
        // The branches test the lists in a fixed order: photoBeansInfos, then photoThreeInfos,
        // then photoBeansInfos04 through photoBeansInfos50, then the photoTwoInfos fallback. The
        // first list that is still empty takes this call. Suppose every call finds at least one
        // usable resource. Then call 1 fills photoBeansInfos and call 2 fills photoThreeInfos. For
        // n from 3 to 49, call n fills the list numbered n + 1, so call 3 fills 04 and call 49
        // fills 50. Call 50 and every later call go to photoTwoInfos. A slot counts as used only
        // once its list holds an entry. Inserting, removing or reordering a branch therefore
        // changes which item every later call produces.
        if (photoBeansInfos.size()==0){
            for (String c : cs) {
                // The manager is obtained again for every name and in every branch. A null result
                // means the name has no stored resource, and the name is skipped without error.
                PhotoDbDetailInfo photoResInfo = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(c);
                if (null!=photoResInfo){
                    // A resource is kept only if its res_url is non-null and non-empty. Comparing
                    // against "" while ignoring case is the same as an emptiness test, so a URL
                    // made only of spaces still passes.
                    if (photoResInfo.getRes_url()!=null && !photoResInfo.getRes_url().equalsIgnoreCase("")){
                        // The cap is checked per name inside the loop. The loop still runs over
                        // every name and does every lookup after the tenth match, and only the
                        // first ten usable resources in resouces order are kept. With twelve
                        // usable names, the first ten are kept and the last two are dropped. Every
                        // branch applies the same limit of ten.
                        if (photoBeansInfos.size()<10){
                            // Names are not deduplicated. A name listed twice in resouces is added
                            // twice while the list is under the cap.
                            photoBeansInfos.add(photoResInfo);
                        }
                    }
                }
            }
            // The item is appended even when no name matched and photoBeansInfos stayed empty. In
            // that case the next call picks photoBeansInfos again instead of moving on to
            // photoThreeInfos. The same holds in every branch below.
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
                // Every split name is logged, whether or not it matched or fit under the cap. The
                // photoBeansInfos and photoBeansInfos04 branches do not log.
                LogUtil.d("截取的字段=="+c);
            }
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
           // Each numbered list is wrapped in the item class with the same number. When adding or
           // moving a slot, keep the list, its emptiness check and its item class paired, or the
           // call builds a different row type for that list.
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
            PhotoRecommend50Item   item50= new PhotoRecommend50Item(photoBeansInfos50);
            mList.add(item50);
        }else {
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
            // A new PhotoRecommendTwoItem is appended on every fallback call. This happens even
            // when the loop added nothing because photoTwoInfos already held ten entries, so mList
            // keeps growing by one per call.
            PhotoRecommendTwoItem itemTwo = new PhotoRecommendTwoItem(photoTwoInfos);
            mList.add(itemTwo);
        }
    }
}
