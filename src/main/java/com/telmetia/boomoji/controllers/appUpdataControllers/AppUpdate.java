/*
 * Requests upgrade data through InterfaceManagement.getupgrade, compares the server's version with
 * the installed versionName, and shows a forced or an optional update dialog. The listener parses
 * the JSON into UpadaModel. It then posts a message code to updateDialogHandler: 1 for a forced
 * update, 2 for an optional one, 3 for nothing. The fields link, title, btitle and content carry
 * the response text from the callback to the handler. The optional dialog is throttled by a
 * timestamp stored in LocalData, and a non-null mDialogType1_wop marks a dialog as open. Both
 * dialogs lead to goplay, which opens this app's Play Store page.
 */
package com.telmetia.boomoji.controllers.appUpdataControllers;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.controllers.localDataControllers.LocalData;
import com.telmetia.boomoji.util.generalutils.LogUtil;
import com.telmetia.boomoji.util.generalutils.TimeUtil;
import com.telmetia.boomoji.views.dialogviews.DialogType1_wop;
import com.google.gson.Gson;

public  class AppUpdate {
    private static AppUpdate mAppUpdate ;
    private  String version ;
    private  String versionNum  ;
    private DialogType1_wop mDialogType1_wop = null;
    private Context mContext = null;
    /**
     * These fields are overwritten from the response before message 1 or 2 is posted, so any
     * dialog shows server text.
     */
    String link="sdfdsf";
    String title="sdfsf";

    //dialog按钮文字
    String btitle="sdfsfsfsd";
    String content="";

    public AppUpdate(Context context) {
        mContext = context;
    }
    private boolean  isstartnet =false;
    /**
     * Returns at once; all results arrive later through the listener.
     */
    public  void getupgrade(){
        isstartnet = true;
        new InterfaceManagement().getupgrade(mContext,new InterfaceManagement.OnUpgradeListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String response) {
                isstartnet =false;
                try {
                    // The installed app's versionName, compared below against the server's
                    // version.
                    versionNum= mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                Gson gson = new Gson();
                UpadaModel upadaModel = gson.fromJson(response, UpadaModel.class);
                version=upadaModel.getData().getVersion();
                //判断是否需要升级   "upgrade": false  不升级    true 升级
                if (compareVersions(version, versionNum)>0){//需要更新
                    LogUtil.e("需要更新");
                    link=upadaModel.getData().getLink();
                    title=upadaModel.getData().getTitle();
                    Boolean mustupdate = upadaModel.getData().isMust();
                    btitle=upadaModel.getData().getBtitle();
                    content=upadaModel.getData().getContent();
                    Boolean requestupdate = upadaModel.getData().isUpgrade();
                    //强制更新  或者checkfirst
                    if (mustupdate){

                        updateDialogHandler.sendEmptyMessage(1);
                    }else if (requestupdate){
                        updateDialogHandler.sendEmptyMessage(2);
                    }else {//不用更新
                        updateDialogHandler.sendEmptyMessage(3);
                    }
                }else {
                    LogUtil.e("不需要更新");
                }
            }

            @Override
            public void onFailure(String error) {
                isstartnet =false;
                // Code 3 is handled as a no-op, so a failed request shows nothing.
                updateDialogHandler.sendEmptyMessage(3);
            }
        });
    }
    /**
     * A Handler built without a Looper binds to the constructing thread's Looper, so AppUpdate
     * must be created on a thread that has one, and the dialogs are built on that thread.
     */
    private Handler updateDialogHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    mDialogType1_wop = new DialogType1_wop(mContext, false, -1, title, content, null, btitle, DialogType1_wop.DialogType.RED, "", null, false, new DialogType1_wop.OnDialogBackListener() {
                        @Override
                        public void onButton1Back() {
                            mDialogType1_wop = null;
                            // Opens the store, then kills this process so the old version cannot
                            // keep running.
                            goplay();
                            android.os.Process.killProcess(android.os.Process.myPid());
                            System.exit(0);
                        }
                        @Override
                        public void onButton2Back() {
                        }
                        @Override
                        public void onClose() {
                        }
                    });
                    mDialogType1_wop.show();
                    break;
                case 2:
                    Long oldtime=BooMojiApplication.getLocalData().getLong(LocalData.KEY_UPGRADE_TIME);
                    // && binds tighter than ||, so the dialog shows when no time is stored, or
                    // when isTimeOutOneDay holds and no dialog is open.
                    if(oldtime==null || TimeUtil.isTimeOutOneDay(oldtime) && mDialogType1_wop== null) {
                        //显示的时候更新数据
                        BooMojiApplication.getLocalData().setLong(LocalData.KEY_UPGRADE_TIME,System.currentTimeMillis());
                        mDialogType1_wop = new DialogType1_wop(mContext, true, -1, title, content, null, btitle, DialogType1_wop.DialogType.RED, "Cancel", null, true, new DialogType1_wop.OnDialogBackListener() {
                            @Override
                            public void onButton1Back() {
                                // Every way of closing clears the reference, so a later message 2
                                // can show the dialog again.
                                mDialogType1_wop = null;
                                goplay();
                            }

                            @Override
                            public void onButton2Back() {
                                mDialogType1_wop = null;
                            }

                            @Override
                            public void onClose() {
                                mDialogType1_wop = null;
                            }
                        });
                        mDialogType1_wop.show();
                    }
                    break;
                case 3:
                    break;
            }
        }


    };

    /**
     * Returns a positive, zero or negative result like compareTo. Non-digits and leading zeros are
     * stripped from each part, and missing parts become empty. Parts of different lengths compare
     * by length, so "1.10.2" vs "1.9" gives 1 at the second part because "10" is longer than "9".
     * "1.0" vs "1" gives 0, because "0" becomes "".
     */
    private static int compareVersions(String a, String b) {
        String[] pa = a.split("\\."), pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            String x = i < pa.length ? pa[i].replaceAll("\\D", "").replaceFirst("^0+", "") : "";
            String y = i < pb.length ? pb[i].replaceAll("\\D", "").replaceFirst("^0+", "") : "";
            int c = x.length() != y.length() ? x.length() - y.length() : x.compareTo(y);
            if (c != 0) return c;
        }
        return 0;
    }

    public void goplay(){
        String pkgName = mContext.getPackageName();
        try {
            // getLaunchIntentForPackage returns null when the Play Store is not installed;
            // setComponent then throws, and the catch opens the web URL instead.
            Intent intent = mContext.getPackageManager().getLaunchIntentForPackage("com.android.vending");
            ComponentName cn = new ComponentName("com.android.vending", "com.google.android.finsky.activities.LaunchUrlHandlerActivity");
            intent.setComponent(cn);
            intent.setData(Uri.parse("market://details?id=" + pkgName));
            mContext.startActivity(intent);
        } catch (Exception e) {
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + pkgName);
            Intent marketIntent = new Intent(Intent.ACTION_VIEW, uri);
            mContext.startActivity(marketIntent);
        }
    }
}
