package com.telmetia.boomoji.photo.fragment;

import android.app.Fragment;
import com.telmetia.boomoji.photo.bean.InsStarItem;
import com.telmetia.boomoji.photo.bean.InsThreeStarItem;
import com.telmetia.boomoji.photo.bean.InsTwoStarItem;
import com.telmetia.boomoji.photo.bean.PhotoBigItem;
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

/**
 * Fragment that acts as the click listener for every binder type listed here and keeps the mixed
 * list of row items shown through mAdapter. updatePhotoList pushes the current detail info to the
 * binder of each item type present in that list.
 */
public class PhotoPagerFragment extends Fragment implements PhotoTitleBinder.StickerClickListener,
        OpenAdsDialog.ActionCallBlack, OpenInviteDialog.OpenInviteSms, PhotoRecomTwoBinder.photoClickListener, PhotoRecomThreeBinder.photoClickListener, Photo04ReViewBinder.photoClickListener,
        PhotoTypeViewBinder.StickerClickListener, PhotoBigBinder.StickerClickListener, PhotoReViewBinder.photoClickListener
        , PhotoRecomViewBinder.photoClickListener, PhotoBigTwoBinder.StickerClickListener, PhotoThreeReViewBinder.photoClickListener
        , PhotoTwoReViewBinder.photoClickListener, Photo05ReViewBinder.photoClickListener, Photo06ReViewBinder.photoClickListener, Photo07ReViewBinder.photoClickListener, Photo08ReViewBinder.photoClickListener,
        Photo09ReViewBinder.photoClickListener, Photo10ReViewBinder.photoClickListener, Photo11ReViewBinder.photoClickListener, Photo12ReViewBinder.photoClickListener,
        Photo13ReViewBinder.photoClickListener, Photo14ReViewBinder.photoClickListener, Photo15ReViewBinder.photoClickListener,
        Photo16ReViewBinder.photoClickListener, Photo17ReViewBinder.photoClickListener, Photo18ReViewBinder.photoClickListener, Photo19ReViewBinder.photoClickListener
        , Photo20ReViewBinder.photoClickListener, Photo21ReViewBinder.photoClickListener, Photo22ReViewBinder.photoClickListener, Photo23ReViewBinder.photoClickListener,
        Photo24ReViewBinder.photoClickListener, Photo25ReViewBinder.photoClickListener, Photo26ReViewBinder.photoClickListener, Photo27ReViewBinder.photoClickListener,
        Photo28ReViewBinder.photoClickListener, Photo29ReViewBinder.photoClickListener, Photo30ReViewBinder.photoClickListener, Photo31ReViewBinder.photoClickListener,
        Photo32ReViewBinder.photoClickListener, Photo33ReViewBinder.photoClickListener, Photo34ReViewBinder.photoClickListener, Photo35ReViewBinder.photoClickListener,
        Photo36ReViewBinder.photoClickListener, Photo37ReViewBinder.photoClickListener, Photo38ReViewBinder.photoClickListener, Photo39ReViewBinder.photoClickListener,
        Photo40ReViewBinder.photoClickListener, Photo41ReViewBinder.photoClickListener, Photo42ReViewBinder.photoClickListener, Photo43ReViewBinder.photoClickListener,
        Photo44ReViewBinder.photoClickListener, Photo45ReViewBinder.photoClickListener, Photo46ReViewBinder.photoClickListener, Photo47ReViewBinder.photoClickListener,
        Photo48ReViewBinder.photoClickListener, Photo49ReViewBinder.photoClickListener, Photo50ReViewBinder.photoClickListener,
        PhotoRecom04Binder.photoClickListener, PhotoRecom05Binder.photoClickListener, PhotoRecom06Binder.photoClickListener, PhotoRecom07Binder.photoClickListener, PhotoRecom08Binder.photoClickListener,
        PhotoRecom09Binder.photoClickListener, PhotoRecom10Binder.photoClickListener, PhotoRecom11Binder.photoClickListener, PhotoRecom12Binder.photoClickListener, PhotoRecom13Binder.photoClickListener,
        PhotoRecom14Binder.photoClickListener, PhotoRecom15Binder.photoClickListener, PhotoRecom16Binder.photoClickListener,
        PhotoRecom17Binder.photoClickListener, PhotoRecom18Binder.photoClickListener, PhotoRecom19Binder.photoClickListener, PhotoRecom20Binder.photoClickListener, PhotoRecom21Binder.photoClickListener, PhotoRecom22Binder.photoClickListener,
        PhotoRecom23Binder.photoClickListener, PhotoRecom24Binder.photoClickListener, PhotoRecom25Binder.photoClickListener, PhotoRecom26Binder.photoClickListener,
        PhotoRecom27Binder.photoClickListener, PhotoRecom28Binder.photoClickListener, PhotoRecom29Binder.photoClickListener, PhotoRecom30Binder.photoClickListener,
        PhotoRecom31Binder.photoClickListener, PhotoRecom32Binder.photoClickListener, PhotoRecom33Binder.photoClickListener, PhotoRecom34Binder.photoClickListener,
        PhotoRecom35Binder.photoClickListener, PhotoRecom36Binder.photoClickListener, PhotoRecom37Binder.photoClickListener, PhotoRecom38Binder.photoClickListener,
        PhotoRecom39Binder.photoClickListener, PhotoRecom40Binder.photoClickListener, PhotoRecom41Binder.photoClickListener, PhotoRecom42Binder.photoClickListener,
        PhotoRecom43Binder.photoClickListener, PhotoRecom44Binder.photoClickListener, PhotoRecom45Binder.photoClickListener, PhotoRecom46Binder.photoClickListener,
        PhotoRecom47Binder.photoClickListener, PhotoRecom48Binder.photoClickListener, PhotoRecom49Binder.photoClickListener, PhotoRecom50Binder.photoClickListener{
    // Positions handed to notifyItemChanged are indices into mList, so the adapter must be showing
    // mList in the same order for a refresh to reach the right row.
    private MultiTypeAdapter mAdapter;
    // Created empty at construction so the size check in updatePhotoList covers the empty case.
    // The null check there only matters if the field is later reassigned.
    private List<Object> mList = new ArrayList<>();
    // Detail info whose resource url is matched against the slots of each big-photo item. While it
    // is null, updatePhotoList does nothing.
    private PhotoDbDetailInfo mPhotoDbDetailInfo;
    // One binder instance per row type. Each is dereferenced without a null check when an item of
    // its type is in mList, so it must be assigned before such an item is listed.
    private PhotoReViewBinder photoReViewBinder;
    private PhotoTwoReViewBinder photoTwoReViewBinder;
    private PhotoThreeReViewBinder photoThreeReViewBinder;
    private PhotoRecomTwoBinder photoRecomTwoBinder;
    private PhotoRecomThreeBinder photoBigThreeBinder;
    private PhotoRecomViewBinder photoRecomViewBinder;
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
    private PhotoRecom18Binder photoRecom18Binder;
    private PhotoRecom19Binder photoRecom19Binder;
    private PhotoRecom20Binder photoRecom20Binder;

    /**
     * Pushes the current detail info to the binder of each listed item; a big-photo item whose
     * slot matches the detail's resource gets that slot's lock set to 6 and is refreshed.
     */
    private void updatePhotoList() {
        // A null list, an empty list or a missing detail makes the whole update a no-op.
        if (mList != null && mList.size() > 0 && mPhotoDbDetailInfo != null) {
            // ArrayList.set does not change the list's structure, so writing back an element
            // during this for-each loop raises no ConcurrentModificationException. The loop also
            // returns right after any such write.
            for (Object object : mList) {
                // Only the first instanceof branch that matches runs. An item type that extends a
                // type tested earlier would reach the earlier binder instead of its own.
                if (object instanceof InsStarItem) {
                    InsStarItem insStarItem = (InsStarItem) object;
                    // setDataNotify runs once per matching item, not once per type. Three items of
                    // one type call the same binder three times with the same detail.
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
                    photoRecom04Binder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof PhotoRecommend18Item) {
                    photoRecom18Binder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof PhotoRecommend19Item) {
                    photoRecom19Binder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof PhotoRecommend20Item) {
                    photoRecom20Binder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof Photo04ReViewBinder) {
                    photo04ReViewBinder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof Photo05ReViewBinder) {
                    photo05ReViewBinder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof Photo06ReViewBinder) {
                    photo06ReViewBinder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof Photo07ReViewBinder) {
                    photo07ReViewBinder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof Photo08ReViewBinder) {
                    photo08ReViewBinder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof Photo09ReViewBinder) {
                    photo09ReViewBinder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof Photo10ReViewBinder) {
                    photo10ReViewBinder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof Photo11ReViewBinder) {
                    photo11ReViewBinder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof Photo12ReViewBinder) {
                    photo12ReViewBinder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof Photo13ReViewBinder) {
                    photo13ReViewBinder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof Photo14ReViewBinder) {
                    photo14ReViewBinder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof Photo15ReViewBinder) {
                    photo15ReViewBinder.setDataNotify(mPhotoDbDetailInfo);
                } else if (object instanceof PhotoBigItem) {
                    PhotoBigItem photoBigItem = (PhotoBigItem) object;

                    // photoBigItem.photoDbDetailInfo is dereferenced with no check, so every
                    // PhotoBigItem in the list must carry one. All three slot urls and the detail
                    // url must be non-null before any comparison. If one slot url is null, the
                    // item is skipped even when another slot would match.
                    if (photoBigItem.photoDbDetailInfo.getRight_res_url() != null && photoBigItem.photoDbDetailInfo.getCenter_res_url() != null &&
                            photoBigItem.photoDbDetailInfo.getLeft_res_url() != null && mPhotoDbDetailInfo.getRes_url() != null) {
                        // Slots are compared left, then center, then right. If two slots hold the
                        // same url as the detail, only the leftmost gets its lock changed.
                        if (photoBigItem.photoDbDetailInfo.getLeft_res_url().equals(mPhotoDbDetailInfo.getRes_url())) {
                            photoBigItem.photoDbDetailInfo.setLeft_lock(6);
                            // indexOf returns the first element equal to this item, or -1 if none
                            // is found. The refresh is skipped on -1, and the lock change above
                            // stays in the item either way.
                            int index = mList.indexOf(photoBigItem);
                            if (index != -1 && index < mList.size()) {
                                mList.set(index, mList.get(index));
                                // Passing the item as payload makes the adapter bind that position
                                // with a non-empty payloads list instead of a full rebind.
                                mAdapter.notifyItemChanged(index, mList.get(index));
                            }
                            // Returning here ends the whole method, not just this item. Items
                            // after this one are not visited, so their binders get no
                            // setDataNotify and at most one big-photo slot is updated per call.
                            return;
                        } else if (photoBigItem.photoDbDetailInfo.getCenter_res_url().equals(mPhotoDbDetailInfo.getRes_url())) {
                            photoBigItem.photoDbDetailInfo.setCenter_lock(6);
                            int index = mList.indexOf(photoBigItem);
                            if (index != -1 && index < mList.size()) {
                                mList.set(index, mList.get(index));
                                mAdapter.notifyItemChanged(index, mList.get(index));
                            }
                            // Same early exit as the left slot: nothing after this item in mList
                            // is processed.
                            return;
                        } else if (photoBigItem.photoDbDetailInfo.getRight_res_url().equals(mPhotoDbDetailInfo.getRes_url())) {
                            photoBigItem.photoDbDetailInfo.setRight_lock(6);
                            int index = mList.indexOf(photoBigItem);
                            if (index != -1 && index < mList.size()) {
                                mList.set(index, mList.get(index));
                                mAdapter.notifyItemChanged(index, mList.get(index));
                            }
                            // Same early exit for the right slot. If no slot matches, the loop
                            // moves on to the next item.
                            return;
                        }
                    }
                }
            }
        }
    }

}
