/*
 * Requests Android runtime permissions and reports each outcome as a PermissionEvent posted on the
 * default EventBus. getPermission calls setSettingRefused, which sets the permission's stored flag
 * in PermissionPreference through noGranted and then asks the shared PermissionManager to request
 * the permission. Grants come back through the OnRequestListener. Individual results come back
 * through the one result listener that this class installs on the manager singleton.
 * onActivityResult handles returns from an in-app permission screen and from system settings, and
 * posts its events after a 300 ms delay on a background thread. The private dialog helpers each
 * build a two-button dialog whose button callbacks map to OnBackListener.onLeft and onRight.
 */
package com.telmetia.boomoji.friend.util.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.telmetia.boomoji.app.DialogTypeBase2;
import com.telmetia.boomoji.friend.util.dialog.DialogTypeBase1;
import com.telmetia.boomoji.friend.util.dialog.DialogTypeBaseContact;
import com.telmetia.boomoji.util.generalutils.LogUtil;

import org.greenrobot.eventbus.EventBus;

public class PermissionBaseUtil {

    //外部跳进系统设置中属否
    public static final int PremissionSetting = 400;
    //内部权限对话框
    public static final int PremissionResultCode = 401;
    //权限状态
    public static final int PremissionResultTurnOn =1001;//刚开
    // 出现权限对话框的权限状态
    public static final int PremissionResultNot= 1002;
    //权限名称
    public static final String PremissionName= "premission_name";

    /**
     * PermissionManager holds a single result-listener slot, so the listener that setSetting or
     * setSettingRefused installs replaces any earlier one.
     */
    private PermissionManager mPermissionManager = null;
    private int type;

    public interface OnBackListener {
        void onLeft();

        void onRight();
    }

    /**
     * Builds a new instance on every call; the instances are separate but all share the
     * PermissionManager singleton.
     */
    public static PermissionBaseUtil getInstance() {
        return new PermissionBaseUtil();
    }

    public PermissionBaseUtil() {
        mPermissionManager = PermissionManager.getInstance();
    }

    /**
     * True only if RxPermissions reports the permission as granted.
     */
    public boolean hasPermission(String permission) {

        if (mPermissionManager.hasPermission(permission)) {
            return true;
        }
        return false;
    }

    public void setLocationType(int type) {
        this.type = type;
    }


    public void getPermissionOne (Activity mActivity, String permission) {

        if (permission.equals(Manifest.permission.READ_CONTACTS)) {

        }
    }

    /**
     * permission must be non-null, because the log line and each equals call dereference it. Six
     * permissions go to setSettingRefused; READ_CONTACTS and any unlisted string make no request.
     */
    public void getPermission(Activity mActivity, String permission, boolean shouldShowRequestPermissionRationale) {

        LogUtil.d("PermissionBaseUtil.......getPermission 。。。 。 " + permission.toString());
        if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            setSettingRefused(mActivity, permission);
        }else if (permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            setSettingRefused(mActivity, permission);
        } else if (permission.equals(Manifest.permission.CAMERA)) {
            setSettingRefused(mActivity, permission);

        } else if (permission.equals(Manifest.permission.RECORD_AUDIO)) {
            setSettingRefused(mActivity, permission);

        } else if (permission.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
            setSettingRefused(mActivity, permission);

        } else if (permission.equals(Manifest.permission.READ_CONTACTS)) {
        } else if (permission.equals(Manifest.permission.SEND_SMS)) {
            setSettingRefused(mActivity, permission);
        }

    }


    /**
     * Reached for a denial of any permission except fine location. Only CAMERA and
     * ACCESS_FINE_LOCATION lead to a helper, and both helpers only log.
     */
    private void showRefusedDialog(Activity mActivity, String permission) {

        LogUtil.d("PermissionBaseUtil.......setSettingRefused 。 showRefusedDialog。。onNoGranted 。。。 。 " + permission.toString());
        if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
        } else if (permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {

        } else if (permission.equals(Manifest.permission.CAMERA)) {
            showReCamera(mActivity, permission);

        } else if (permission.equals(Manifest.permission.RECORD_AUDIO)) {
        } else if (permission.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
            showReAccessFineLocation(mActivity, permission);
        } else if (permission.equals(Manifest.permission.READ_CONTACTS)) {
        } else if (permission.equals(Manifest.permission.SEND_SMS)) {
        }
    }

    private void showReCamera(Activity mActivity, String permission) {
        LogUtil.d("PermissionBaseUtil showReCamera .....");
    }

    /**
     * Sets the stored PermissionPreference flag for the permission to true. READ_EXTERNAL_STORAGE
     * writes the write-storage flag, and READ_CONTACTS or an unlisted string writes nothing.
     */
    private void noGranted(String permission) {

        if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PermissionPreference.getInstance().setWriteStorageState(true);
        } else if (permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            PermissionPreference.getInstance().setWriteStorageState(true);

        } else if (permission.equals(Manifest.permission.CAMERA)) {
            PermissionPreference.getInstance().setCameraState(true);

        } else if (permission.equals(Manifest.permission.RECORD_AUDIO)) {
            PermissionPreference.getInstance().setRecordAudioState(true);

        } else if (permission.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
            PermissionPreference.getInstance().setAccessFineLocationState(true);

        } else if (permission.equals(Manifest.permission.READ_CONTACTS)) {

        } else if (permission.equals(Manifest.permission.SEND_SMS)) {
            PermissionPreference.getInstance().setSendSmsState(true);

        }
    }

    /**
     * Request code 401 needs a non-null intent. Its permission is read from the extra, or "" if
     * the extra is absent, and its flag is set. Any result code other than 1001 or 1002 then
     * stops. Request code 400 posts the settings event, and every other request code is ignored.
     */
    public void onActivityResult(Context mContext, int requestCode, int resultCode, Intent data) {
        LogUtil.d("setResult ... onActivityResult...."+data);
        if (requestCode == PremissionResultCode) {
            if (data == null) {
                return;
            }
            String permission = data.getExtras().getString(PremissionName, "");
            noGranted(permission);
            if (resultCode == PremissionResultNot){
                // 延迟 300ms 再发送事件
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The event is posted from a fresh background thread, so EventBus
                        // subscribers that use the posting thread mode receive it off the main
                        // thread. An interrupt only prints its stack trace, and the event is still
                        // posted.
                        try {
                            Thread.sleep(300);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        EventBus.getDefault().post(new PermissionEvent(permission,false));
                    }
                }).start();


            } else if(resultCode == PremissionResultTurnOn){
                // The outcome of this request reaches subscribers through the result listener that
                // setSetting installs.
                setSetting(mContext, permission);
            }
        } else if (requestCode == PremissionSetting){
            // 延迟 300ms 再发送事件
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(300);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // The empty name together with setSetting(true) lets subscribers tell a return
                    // from system settings apart from a per-permission result.
                    PermissionEvent permissionEvent = new PermissionEvent("",false);
                    permissionEvent.setSetting(true);
                    EventBus.getDefault().post(permissionEvent);
                }
            }).start();

        }
    }

    /**
     * Sets the flag, requests the permission, and forwards every emitted result, granted or
     * denied, as a PermissionEvent. The success callback is empty, so a permission that is already
     * granted skips the request and posts nothing.
     */
    private  void setSetting(Context mActivity, String permission) {
        noGranted(permission);
        mPermissionManager.requestPermissions(mActivity, new PermissionManager.OnRequestListener() {
            @Override
            public void onSuccess() {

            }
        }, permission);
        // The manager reads its listener each time a result is emitted, so this listener receives
        // results emitted after this line runs. It stays installed until another caller replaces
        // it.
        mPermissionManager.setPermissionResultListener(new PermissionManager.OnPermissionResultListener() {
            @Override
            public void onPermissionResult(Permission permission) {
                LogUtil.d("PermissionBaseUtil.......setSetting 。。。onNoGranted 。。。 。 " + permission.toString());
                EventBus.getDefault().post(new PermissionEvent(permission.name, permission.granted));

            }
        });
    }

    /**
     * Uses the same flow as setSetting, but only grants are posted, through onSuccess. Example for
     * CAMERA denied: the listener gets granted=false, so showRefusedDialog runs and logs; the
     * completion check then finds CAMERA ungranted and returns, and no event is posted.
     */
    private  void setSettingRefused(Activity mActivity, String permission) {
        noGranted(permission);

        mPermissionManager.requestPermissions( mActivity, new PermissionManager.OnRequestListener() {
            @Override
            public void onSuccess() {
                // Runs at once when the permission is already granted. Otherwise it runs from the
                // manager's completion callback once every requested name reports granted.
                LogUtil.d("PermissionBaseUtil.......setSettingRefused 。。。onSuccess 。。。 。 " + permission.toString());
                EventBus.getDefault().post(new PermissionEvent(permission,true));

            }
        }, permission);
        mPermissionManager.setPermissionResultListener(new PermissionManager.OnPermissionResultListener() {
            @Override
            public void onPermissionResult(Permission permission) {
                LogUtil.d("PermissionBaseUtil.......setSettingRefused 。。。onNoGranted 。。。 。 " + permission.toString());
                // Granted results are skipped here because onSuccess already posts the grant. A
                // fine-location denial is posted directly instead of going to the dialog path.
                if (!permission.granted) {
                    if(permission.name.equals(Manifest.permission.ACCESS_FINE_LOCATION)){
                        EventBus.getDefault().post(new PermissionEvent(permission.name, permission.granted));
                    }else {
                        showRefusedDialog(mActivity, permission.name);
                    }
                }

            }
        });
    }



    /**
     * Button 1 goes to onLeft, button 2 goes to onRight, and close does nothing. A null listener
     * is tolerated.
     */
    private void showDialogContact (Context mActivity, String title, String content, String rightTitle,
                               String leftTitle, final OnBackListener listener){
        DialogTypeBaseContact dialog =  new DialogTypeBaseContact(mActivity,false,-1,title,content,
                null, rightTitle, DialogTypeBaseContact.DialogType.BLUE,leftTitle,
                DialogTypeBaseContact.DialogType.BLUE, true,new DialogTypeBaseContact.OnDialogBackListener() {
            @Override
            public void onButton1Back() {
                if(null != listener){
                    listener.onLeft();
                }
            }

            @Override
            public void onButton2Back() {
                if(null != listener){
                    listener.onRight();
                }
            }

            @Override
            public void onClose() {
            }
        });

        dialog.show();
    }

    /**
     * Builds the same dialog, with the same arguments and callback mapping, as showDialogContact.
     */
    private void showSettingContact (Context mActivity, String title, String content, String rightTitle,
                               String leftTitle, final OnBackListener listener){
        DialogTypeBaseContact dialog =  new DialogTypeBaseContact(mActivity,false,-1,title,content,
                null, rightTitle, DialogTypeBaseContact.DialogType.BLUE,leftTitle,
                DialogTypeBaseContact.DialogType.BLUE, true,new DialogTypeBaseContact.OnDialogBackListener() {
            @Override
            public void onButton1Back() {
                if(null != listener){
                    listener.onLeft();
                }
            }

            @Override
            public void onButton2Back() {
                if(null != listener){
                    listener.onRight();
                }
            }

            @Override
            public void onClose() {
            }
        });

        dialog.show();
    }


    /**
     * Applies the same two-callback mapping to DialogTypeBase1.
     */
    private void showDialogVe (Context mActivity, String title, String content, String rightTitle,
                                 String leftTitle, final OnBackListener listener){
        DialogTypeBase1 dialog =  new DialogTypeBase1(mActivity,false,-1,title,content, null,
                rightTitle, DialogTypeBase1.DialogType.BLUE,leftTitle, DialogTypeBase1.DialogType.BLUE,
                true,new DialogTypeBase1.OnDialogBackListener() {
            @Override
            public void onButton1Back() {
                if(null != listener){
                    listener.onLeft();
                }
            }

            @Override
            public void onButton2Back() {
                if(null != listener){
                    listener.onRight();
                }
            }

            @Override
            public void onClose() {
            }
        });

        dialog.show();
    }

    /**
     * Passes an empty string and null for the two extra constructor arguments of DialogTypeBase2;
     * the third button's callback is empty.
     */
    private void showDialogCamera (Context mActivity, String title, String content, String rightTitle,
                                 String leftTitle, final OnBackListener listener){
        DialogTypeBase2 dialog =  new DialogTypeBase2(mActivity,false,-1,title,content,
                null, rightTitle, DialogTypeBase2.DialogType.BLUE,leftTitle,
                DialogTypeBase2.DialogType.BLUE,  "",null,true,new DialogTypeBase2.OnDialogBackListener() {
            @Override
            public void onButton1Back() {
                if(null != listener){
                    listener.onLeft();
                }
            }

            @Override
            public void onButton2Back() {
                if(null != listener){
                    listener.onRight();
                }
            }

            @Override
            public void onButton3Back() {

            }

            @Override
            public void onClose() {
            }
        });

        dialog.show();
    }

    /**
     * When the flag is false, an explanation dialog comes first. onLeft sets the flag and posts a
     * denied event without requesting, and onRight runs setSetting. When the flag is true,
     * setSetting runs directly.
     */
    private void showContact(Activity mContext, String permission, boolean shouldShowRequestPermissionRationale) {

        //首次打开
        if(!shouldShowRequestPermissionRationale){
            showDialogContact(mContext, "", "Find which of your friends are already on Boomoji. You can collaborate with your friends to create stickers, AR videos and profile photos.", "Don’t Allow", "OK", new OnBackListener() {
                @Override
                public void onLeft() {
                    noGranted(permission);
                    EventBus.getDefault().post(new PermissionEvent(permission,false));
                }

                @Override
                public void onRight() {
                    setSetting(mContext, permission);
                }
            });
        }else {
            noGranted(permission);
            setSetting(mContext, permission);
        }

    }


    /**
     * Only logs; no dialog is shown.
     */
    private void showReContact(Activity mContext, String permission) {
        LogUtil.d("PermissionBaseUtil showReContact .....");

    }

    /**
     * Only logs; no dialog is shown.
     */
    private void showReAccessFineLocation(Activity mContext, String permission) {
        LogUtil.d("PermissionBaseUtil showReAccessFineLocation .....");

    }
}
