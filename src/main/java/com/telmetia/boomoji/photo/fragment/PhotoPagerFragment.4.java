package com.telmetia.boomoji.photo.fragment;

import android.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.telmetia.boomoji.R;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.management.UserInfoManager;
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
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbDetailInfo;
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbRecommendInfo;
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbTypeInfo;
import com.telmetia.boomoji.util.generalutils.DevUtil;
import com.telmetia.boomoji.util.generalutils.LogUtil;
import com.telmetia.boomoji.video.vrfilm.dialog.OpenAdsDialog;
import com.telmetia.boomoji.video.vrfilm.dialog.OpenInviteDialog;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Lists photo content in a six-column grid. It shows either the "Recommendation" feed, built block
 * by block from recommendation records, or one category's photos grouped into rows of three. It
 * implements the click interfaces of every binder so that one instance can serve as the listener
 * for all of them.
 */
public class PhotoPagerFragment extends Fragment implements PhotoTitleBinder.StickerClickListener, OpenAdsDialog.ActionCallBlack, OpenInviteDialog.OpenInviteSms,
        PhotoRecomTwoBinder.photoClickListener, PhotoRecomThreeBinder.photoClickListener, Photo04ReViewBinder.photoClickListener, PhotoTypeViewBinder.StickerClickListener,
        PhotoBigBinder.StickerClickListener, PhotoReViewBinder.photoClickListener,
        PhotoRecomViewBinder.photoClickListener, PhotoBigTwoBinder.StickerClickListener, PhotoThreeReViewBinder.photoClickListener, PhotoTwoReViewBinder.photoClickListener, Photo05ReViewBinder.photoClickListener,
        Photo06ReViewBinder.photoClickListener, Photo07ReViewBinder.photoClickListener, Photo08ReViewBinder.photoClickListener, Photo09ReViewBinder.photoClickListener, Photo10ReViewBinder.photoClickListener,
        Photo11ReViewBinder.photoClickListener, Photo12ReViewBinder.photoClickListener, Photo13ReViewBinder.photoClickListener, Photo14ReViewBinder.photoClickListener, Photo15ReViewBinder.photoClickListener,
        Photo16ReViewBinder.photoClickListener, Photo17ReViewBinder.photoClickListener, Photo18ReViewBinder.photoClickListener, Photo19ReViewBinder.photoClickListener, Photo20ReViewBinder.photoClickListener,
        Photo21ReViewBinder.photoClickListener, Photo22ReViewBinder.photoClickListener, Photo23ReViewBinder.photoClickListener, Photo24ReViewBinder.photoClickListener, Photo25ReViewBinder.photoClickListener,
        Photo26ReViewBinder.photoClickListener, Photo27ReViewBinder.photoClickListener, Photo28ReViewBinder.photoClickListener, Photo29ReViewBinder.photoClickListener, Photo30ReViewBinder.photoClickListener,
        Photo31ReViewBinder.photoClickListener, Photo32ReViewBinder.photoClickListener, Photo33ReViewBinder.photoClickListener, Photo34ReViewBinder.photoClickListener, Photo35ReViewBinder.photoClickListener,
        Photo36ReViewBinder.photoClickListener, Photo37ReViewBinder.photoClickListener, Photo38ReViewBinder.photoClickListener, Photo39ReViewBinder.photoClickListener, Photo40ReViewBinder.photoClickListener,
        Photo41ReViewBinder.photoClickListener, Photo42ReViewBinder.photoClickListener, Photo43ReViewBinder.photoClickListener, Photo44ReViewBinder.photoClickListener, Photo45ReViewBinder.photoClickListener,
        Photo46ReViewBinder.photoClickListener, Photo47ReViewBinder.photoClickListener, Photo48ReViewBinder.photoClickListener, Photo49ReViewBinder.photoClickListener, Photo50ReViewBinder.photoClickListener,
        PhotoRecom04Binder.photoClickListener, PhotoRecom05Binder.photoClickListener, PhotoRecom06Binder.photoClickListener, PhotoRecom07Binder.photoClickListener, PhotoRecom08Binder.photoClickListener, PhotoRecom09Binder.photoClickListener,
        PhotoRecom10Binder.photoClickListener, PhotoRecom11Binder.photoClickListener, PhotoRecom12Binder.photoClickListener, PhotoRecom13Binder.photoClickListener, PhotoRecom14Binder.photoClickListener,
        PhotoRecom15Binder.photoClickListener, PhotoRecom16Binder.photoClickListener, PhotoRecom17Binder.photoClickListener, PhotoRecom18Binder.photoClickListener, PhotoRecom19Binder.photoClickListener,
        PhotoRecom20Binder.photoClickListener, PhotoRecom21Binder.photoClickListener, PhotoRecom22Binder.photoClickListener, PhotoRecom23Binder.photoClickListener, PhotoRecom24Binder.photoClickListener,
        PhotoRecom25Binder.photoClickListener, PhotoRecom26Binder.photoClickListener, PhotoRecom27Binder.photoClickListener, PhotoRecom28Binder.photoClickListener, PhotoRecom29Binder.photoClickListener,
        PhotoRecom30Binder.photoClickListener, PhotoRecom31Binder.photoClickListener, PhotoRecom32Binder.photoClickListener, PhotoRecom33Binder.photoClickListener, PhotoRecom34Binder.photoClickListener,
        PhotoRecom35Binder.photoClickListener, PhotoRecom36Binder.photoClickListener, PhotoRecom37Binder.photoClickListener, PhotoRecom38Binder.photoClickListener, PhotoRecom39Binder.photoClickListener,
        PhotoRecom40Binder.photoClickListener, PhotoRecom41Binder.photoClickListener, PhotoRecom42Binder.photoClickListener, PhotoRecom43Binder.photoClickListener, PhotoRecom44Binder.photoClickListener,
        PhotoRecom45Binder.photoClickListener, PhotoRecom46Binder.photoClickListener, PhotoRecom47Binder.photoClickListener, PhotoRecom48Binder.photoClickListener, PhotoRecom49Binder.photoClickListener,
        PhotoRecom50Binder.photoClickListener
{
    // Must be created before getPhotoData runs, because that method dereferences it with no null
    // check.
    private MultiTypeAdapter mAdapter;


    // This is the grid width that every span size in the lookup below is measured against.
    // Full-width rows return all 6 columns, type tiles take 3 (two per row), and every other item
    // takes 1 (six per row).
    private int SPAN_COUNT = 6;
    private List<Object> mList = new ArrayList<>();
    // These three lists are emptied at the start of every getPhotoData call, so they never carry
    // content from an earlier load.
    List<PhotoDbDetailInfo> starBeans = new ArrayList<>();
    List<PhotoDbDetailInfo> starTwoBeans = new ArrayList<>();
    List<PhotoDbDetailInfo> starThreeBeans = new ArrayList<>();
    private GridLayoutManager layoutManager;
	// Filled by ButterKnife view binding. Binding must have happened before getPhotoData runs, or
	// setLayoutManager below throws.
	@BindView(R.id.photo_recycleview)
	RecyclerView photoRecycleview;
    // Rebuilds mList for one tab and reattaches a fresh grid layout. title_id must be non-null,
    // since equalsIgnoreCase is called on it. Any value other than "Recommendation" (in any letter
    // case) is treated as a category id and looked up directly.
    private void getPhotoData(String title_id)
    {
        // Clearing first makes a reload replace the previous items instead of appending to them.
        mList.clear();
        List<PhotoDbDetailInfo> detailList = new ArrayList<>();
        List<String> templist = new ArrayList<>();
        List<PhotoDbDetailInfo> mainList = new ArrayList<>();
        starThreeBeans.clear();
        starTwoBeans.clear();
        starBeans.clear();
        clearList();

        detailList.clear();
        templist.clear();
        if (title_id.equalsIgnoreCase("Recommendation"))
        {
			// The size is read before filtering, so a null list from the database manager would
			// throw here. The logged count is the unfiltered one.
			List<PhotoDbRecommendInfo> allList = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoRecommendAllList();
            LogUtil.d("\u83b7\u53d6\u5f53\u524d\u503c"+allList.size());
            // Only the filtered result is iterated; the unfiltered list is not used again.
            allList = DevUtil.removePhotoRecommend(allList);

            for (PhotoDbRecommendInfo info : allList){
                // Every recommendation block opens with a full-width title row, so its content
                // always follows its own title in mList.
                PhotoTitleModel photoTitleModel = new PhotoTitleModel();
                photoTitleModel.setDes(info.getDes());
                photoTitleModel.setTitle(info.getTitle());
                photoTitleModel.setIcon_url(info.getIcon_url());
                photoTitleModel.setRes_type(info.getRes_type());
                photoTitleModel.setShow_type(info.getShow_type());
                photoTitleModel.setResouces(info.getResouces());
                mList.add(photoTitleModel);
                // Dispatch on show_type. 0 and any value not matched below (for example 3) both go
                // through getShowtype, 1 goes through getShowtype02, 2 builds big photo rows, and
                // 4 builds category tiles.
                if (info.getShow_type() == 0 )
                {
                    getShowtype(info);
                }else if (info.getShow_type() == 1)
                {
                    getShowtype02(info);
                }else if (info.getShow_type() == 2)
                {
                    // At most six photos, laid out in rows of three
                    String[] ss = info.getResouces().split("\\|");
                    // detailList is shared across blocks. It is cleared here so one show_type 2
                    // block does not inherit the previous block's photos.
                    detailList.clear();
                    for (String getDetailname:ss){
                        // A name with no matching record is skipped without affecting the rest.
                        PhotoDbDetailInfo detailInfo = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(getDetailname);
                        if (detailInfo!=null){
                            // Entries without a non-empty res_url are dropped. The size cap is
                            // tested last, so names past the sixth valid photo are still looked up
                            // but not kept. A name repeated in the resource string is added once
                            // per occurrence.
                            if (detailInfo.getRes_url() != null && !detailInfo.getRes_url().equalsIgnoreCase("") && detailList.size() < 6){
                                detailList.add(detailInfo);
                            }
                        }
                        LogUtil.d("\u622a\u53d6\u7684\u5b57\u6bb5=="+getDetailname);
                    }
                    // Ceiling of size / 3, giving one row per started group of three. For example,
                    // 6 photos give 2 rows, 4 give 2, 2 give 1, and 0 give none, so the block
                    // shows only its title. With the cap of 6, this branch never has more than 2
                    // rows.
                    int size = detailList.size() % 3 == 0 ? detailList.size()/3:detailList.size()/3+1;
                    for (int t = 0 ; t< size;t++){
                        // The empty bean is always replaced, because t is never negative and so t
                        // % 4 is always 0 to 3.
                        PhotoDetailBigBean bigBean = new PhotoDetailBigBean();
                        // belongType cycles 0, 1, 2, 3 by row index and starts over at the fifth
                        // row. Since this branch has at most 2 rows, only 0 and 1 occur here.
                        int s = t%4;
                        if (s == 0){
                            bigBean = UserInfoManager.getInstance().localDetaolBean(detailList,t);
                            bigBean.setBelongType(0);
                        }else if (s == 1){
                            bigBean = UserInfoManager.getInstance().localDetaolBean(detailList,t);
                            bigBean.setBelongType(1);
                        }else if (s == 2){
                            bigBean = UserInfoManager.getInstance().localDetaolBean(detailList,t);
                            bigBean.setBelongType(2);
                        }else if (s == 3){
                            bigBean = UserInfoManager.getInstance().localDetaolBean(detailList,t);
                            bigBean.setBelongType(3);
                        }
                        // PhotoBigItem is full width in the lookup, so each bean occupies a whole
                        // grid row.
                        PhotoBigItem photoBigItem = new PhotoBigItem(bigBean);
                        mList.add(photoBigItem);
                    }
                }else
                if (info.getShow_type() == 4)
                {
                    // split takes a regex and "|" alone is alternation, which matches the empty
                    // string and would split between every character. That is why the bar is
                    // escaped.
                    String[] ss = info.getResouces().split("\\|");
                    for (String tittlename:ss){
                        // Names with no type record are skipped. The rest keep the order in which
                        // they appear in the resource string.
                        PhotoDbTypeInfo detailInfo = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoTypeInfo(tittlename);
                        if (detailInfo!=null){
                            // Each tile spans 3 of 6 columns, so consecutive tiles pair up two per
                            // row. An odd count leaves the last row half filled, unless the next
                            // item is narrow enough to fit beside it.
                            PhotoTypeModel photoTypeModel = new PhotoTypeModel(detailInfo);
                            mList.add(photoTypeModel);
                        }
                    }
                }else {
                    getShowtype(info);
                }
            }

        }else {
            mList.clear();
            // Photos for a single category, without title rows, grouped into rows of three exactly
            // like show_type 2 but with no six-photo cap.
            mainList = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoInfoList(title_id);
            // Ceiling of size / 3. For example, 7 photos give 3 rows, 9 give 3, and 10 give 4.
            int size = mainList.size() %3 == 0 ? mainList.size()/3:mainList.size()/3 + 1;
            for (int m = 0 ; m< size;m++){
                PhotoDetailBigBean bigBean = new PhotoDetailBigBean();
                // Same four-way belongType cycle. For example, 10 photos give 4 rows tagged 0, 1,
                // 2, 3, and a fifth row would be tagged 0 again.
                int h = m %4;
                if (h == 0){
                    bigBean = UserInfoManager.getInstance().localDetaolBean(mainList,m);
                    bigBean.setBelongType(0);
                }else if (h == 1){
                    bigBean = UserInfoManager.getInstance().localDetaolBean(mainList,m);
                    bigBean.setBelongType(1);
                }else if (h == 2){
                    bigBean = UserInfoManager.getInstance().localDetaolBean(mainList,m);
                    bigBean.setBelongType(2);
                }else if (h == 3){
                    bigBean = UserInfoManager.getInstance().localDetaolBean(mainList,m);
                    bigBean.setBelongType(3);
                }
                PhotoBigItem photoBigItem = new PhotoBigItem(bigBean);
                mList.add(photoBigItem);
            }
        }
        // The span lookup reads mList by adapter position. mList must therefore stay exactly what
        // the adapter is showing, and it must not change without a notify call.
        mAdapter.setItems(mList);
        // A new layout manager is built on every load. getActivity() must be non-null here, so the
        // fragment has to be attached.
        layoutManager = new GridLayoutManager(getActivity(), SPAN_COUNT);
        // Every item class matched here returns either all 6 columns or 3, so the order of the
        // checks does not change the result. A new item class that should fill a row has to be
        // added here, or it falls through to 1 column.
        GridLayoutManager.SpanSizeLookup lookup = new GridLayoutManager.SpanSizeLookup()
		{
            @Override
            public int getSpanSize(int position) {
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
                if (mList.get(position) instanceof PhotoTitleModel) {
                    return SPAN_COUNT;
                }
                if (mList.get(position) instanceof PhotoRecommendTwoItem) {
                    return SPAN_COUNT;
                }
                if (mList.get(position) instanceof PhotoTwoBigItem) {
                    return SPAN_COUNT;
                }
                if (mList.get(position) instanceof PhotoBigItem) {
                    return SPAN_COUNT;
                }
                if (mList.get(position) instanceof PhotoRecommendItem) {
                    return SPAN_COUNT;
                }
                if (mList.get(position) instanceof PhotoRecommendThreeItem) {
                    return SPAN_COUNT;
                }
                if (mList.get(position) instanceof PhotoTypeModel) {
                    // Type tiles are the only half-width items, giving two per row.
                    return 3;
                }
                // Any class not matched above occupies one of the six columns. Up to six such
                // items share a row.
                return 1;
            }
        };
        // The lookup is set before the manager is attached, so the first layout pass already uses
        // these spans.
        layoutManager.setSpanSizeLookup(lookup);
        photoRecycleview.setLayoutManager(layoutManager);
        // Called after the new layout manager is attached, so the rebuilt list is laid out with
        // the new spans.
        mAdapter.notifyDataSetChanged();

    }

}
