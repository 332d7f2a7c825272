package com.telmetia.boomoji.photo.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import com.telmetia.boomoji.R;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.management.utils.PreferenceManager;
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
import com.telmetia.boomoji.sticker.newsticker.event.BemojNewPhotoEvent;
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbDetailInfo;
import com.telmetia.boomoji.video.vrfilm.dialog.OpenAdsDialog;
import com.telmetia.boomoji.video.vrfilm.dialog.OpenInviteDialog;
import java.util.List;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * This one fragment is the click listener for every binder type in the list. A binder's clicks
 * reach it only if its interface is listed here.
 */
public class PhotoPagerFragment extends Fragment implements PhotoTitleBinder.StickerClickListener, OpenAdsDialog.ActionCallBlack, OpenInviteDialog.OpenInviteSms, PhotoRecomTwoBinder.photoClickListener, PhotoRecomThreeBinder.photoClickListener
        , Photo04ReViewBinder.photoClickListener, PhotoTypeViewBinder.StickerClickListener, PhotoBigBinder.StickerClickListener, PhotoReViewBinder.photoClickListener
        , PhotoRecomViewBinder.photoClickListener, PhotoBigTwoBinder.StickerClickListener, PhotoThreeReViewBinder.photoClickListener, PhotoTwoReViewBinder.photoClickListener
        , Photo05ReViewBinder.photoClickListener, Photo06ReViewBinder.photoClickListener, Photo07ReViewBinder.photoClickListener, Photo08ReViewBinder.photoClickListener, Photo09ReViewBinder.photoClickListener
        , Photo10ReViewBinder.photoClickListener, Photo11ReViewBinder.photoClickListener, Photo12ReViewBinder.photoClickListener, Photo13ReViewBinder.photoClickListener, Photo14ReViewBinder.photoClickListener
        , Photo15ReViewBinder.photoClickListener, Photo16ReViewBinder.photoClickListener, Photo17ReViewBinder.photoClickListener, Photo18ReViewBinder.photoClickListener, Photo19ReViewBinder.photoClickListener
        , Photo20ReViewBinder.photoClickListener, Photo21ReViewBinder.photoClickListener, Photo22ReViewBinder.photoClickListener, Photo23ReViewBinder.photoClickListener, Photo24ReViewBinder.photoClickListener,
        Photo25ReViewBinder.photoClickListener, Photo26ReViewBinder.photoClickListener, Photo27ReViewBinder.photoClickListener, Photo28ReViewBinder.photoClickListener, Photo29ReViewBinder.photoClickListener
        , Photo30ReViewBinder.photoClickListener, Photo31ReViewBinder.photoClickListener, Photo32ReViewBinder.photoClickListener, Photo33ReViewBinder.photoClickListener, Photo34ReViewBinder.photoClickListener
        , Photo35ReViewBinder.photoClickListener, Photo36ReViewBinder.photoClickListener, Photo37ReViewBinder.photoClickListener, Photo38ReViewBinder.photoClickListener, Photo39ReViewBinder.photoClickListener
        , Photo40ReViewBinder.photoClickListener, Photo41ReViewBinder.photoClickListener, Photo42ReViewBinder.photoClickListener, Photo43ReViewBinder.photoClickListener, Photo44ReViewBinder.photoClickListener
        , Photo45ReViewBinder.photoClickListener, Photo46ReViewBinder.photoClickListener, Photo47ReViewBinder.photoClickListener, Photo48ReViewBinder.photoClickListener, Photo49ReViewBinder.photoClickListener
        , Photo50ReViewBinder.photoClickListener, PhotoRecom04Binder.photoClickListener, PhotoRecom05Binder.photoClickListener, PhotoRecom06Binder.photoClickListener, PhotoRecom07Binder.photoClickListener, PhotoRecom08Binder.photoClickListener
        , PhotoRecom09Binder.photoClickListener, PhotoRecom10Binder.photoClickListener, PhotoRecom11Binder.photoClickListener, PhotoRecom12Binder.photoClickListener, PhotoRecom13Binder.photoClickListener, PhotoRecom14Binder.photoClickListener
        , PhotoRecom15Binder.photoClickListener, PhotoRecom16Binder.photoClickListener, PhotoRecom17Binder.photoClickListener, PhotoRecom18Binder.photoClickListener, PhotoRecom19Binder.photoClickListener, PhotoRecom20Binder.photoClickListener
        , PhotoRecom21Binder.photoClickListener, PhotoRecom22Binder.photoClickListener, PhotoRecom23Binder.photoClickListener, PhotoRecom24Binder.photoClickListener, PhotoRecom25Binder.photoClickListener, PhotoRecom26Binder.photoClickListener
        , PhotoRecom27Binder.photoClickListener, PhotoRecom28Binder.photoClickListener, PhotoRecom29Binder.photoClickListener, PhotoRecom30Binder.photoClickListener, PhotoRecom31Binder.photoClickListener, PhotoRecom32Binder.photoClickListener
        , PhotoRecom33Binder.photoClickListener, PhotoRecom34Binder.photoClickListener, PhotoRecom35Binder.photoClickListener, PhotoRecom36Binder.photoClickListener, PhotoRecom37Binder.photoClickListener, PhotoRecom38Binder.photoClickListener
        , PhotoRecom39Binder.photoClickListener, PhotoRecom40Binder.photoClickListener, PhotoRecom41Binder.photoClickListener, PhotoRecom42Binder.photoClickListener, PhotoRecom43Binder.photoClickListener, PhotoRecom44Binder.photoClickListener
        , PhotoRecom45Binder.photoClickListener, PhotoRecom46Binder.photoClickListener, PhotoRecom47Binder.photoClickListener, PhotoRecom48Binder.photoClickListener, PhotoRecom49Binder.photoClickListener, PhotoRecom50Binder.photoClickListener {
    // Assigned by ButterKnife when the view is bound, and null before that.
    @BindView(R.id.photo_recycleview)
    RecyclerView photoRecycleview;
    // Holds the item whose invite dialog was last opened. openInvite and inviteStickerClose both
    // read its res id, so they rely on openInviteFriend having run first in this fragment's
    // lifetime.
    private PhotoDbDetailInfo mPhotoDbDetailInfo;
    private OpenInviteDialog openInviteDialog;
    private void openInviteFriend(PhotoDbDetailInfo mPhotoDbDetailInfo) {
        // The item is stored before the dialog is shown, so the callback reads the item that
        // opened this dialog. Opening a second dialog replaces it.
        this.mPhotoDbDetailInfo = mPhotoDbDetailInfo;
        openInviteDialog = OpenInviteDialog.newInstance(0);
        // The dialog reports the user's choice back through this fragment's openInvite.
        openInviteDialog.setActionCallBlack(this);
        openInviteDialog.show(getFragmentManager(), "OK");
    }

    @Override
    public void openInvite(int inviteType) {
        // The invite count for this res id goes up before the SMS app opens, so it rises even if
        // the user backs out without sending. For example, a count of 1 becomes 2 here, and the
        // next event then unlocks the set.
        PreferenceManager.getInstance().setVideoInvite(mPhotoDbDetailInfo.getRes_id(), PreferenceManager.getInstance().getVideoInvite(mPhotoDbDetailInfo.getRes_id()) + 1);
        // The "smsto:" URI has no number, so the SMS app opens without a recipient and the user
        // picks one. Only the body text is filled in.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        intent.putExtra("sms_body", getResources().getString(R.string.s_tellfriend));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The launch goes through the activity, so the result for request code 1021 reaches the
        // activity's onActivityResult, not this fragment.
        getActivity().startActivityForResult(intent, 1021);
    }

    // Delivered on the main thread, so the database writes and the list refresh below run there
    // too.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void inviteStickerClose(BemojNewPhotoEvent event) {
        // The threshold check runs on every BemojNewPhotoEvent, whatever the event carries. Rows
        // unlock once this res id's invite count reaches 2, so the second SMS launch is the first
        // one that can unlock them.
        if (PreferenceManager.getInstance().getVideoInvite(mPhotoDbDetailInfo.getRes_id()) >= 2) {
            // Every row sharing the res id is fetched, so all photos in that resource unlock
            // together rather than only the tapped one.
            List<PhotoDbDetailInfo> number = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResIdInfo(mPhotoDbDetailInfo.getRes_id());
            // Rows are written back one at a time. If the query returns no rows, nothing is
            // written, but the list is still refreshed below.
            for (PhotoDbDetailInfo info : number) {
                info.setLock(7);
                BemojiDbManager.newInstance(getActivity()).updatePhotoDetailInfo(info);
            }
            // The refresh comes after the loop, so it runs only once every matching row has been
            // written.
            updatePhotoList();
        }
    }

    @OnClick({R.id.image_load_top})
    public void onClick(View view) {
        // The id check keeps this handler to the top button, even if more ids are added to the
        // annotation.
        if (view.getId() == R.id.image_load_top) {
            // Scrolls back to the first item with animation instead of jumping there.
            photoRecycleview.smoothScrollToPosition(0);
        }
    }
}
