/*
 * Broadcast receiver that checks the device's networks on each broadcast and tells one
 * NetworkConnectChangedListener whether any connection is usable. Before Lollipop it reads the
 * WiFi and mobile NetworkInfo directly. From Lollipop on it walks getAllNetworks() and sums a code
 * per network. Connected cases call netWorkConnected and the no-connection case calls
 * noNetWorkConnected; with no listener set it only logs.
 */
package com.telmetia.boomoji.discover.arcamera.arlens.server;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;

import com.telmetia.boomoji.util.generalutils.LogUtil;

public class NetworkConnectChangedReceiver extends BroadcastReceiver {

    private final String TAG ="NetworkChangedReceiver";

    /**
     * Keeps one listener; a later call replaces it.
     */
    public void addListener(NetworkConnectChangedListener listener) {
        this.listener = listener;
    }

    private NetworkConnectChangedListener listener;

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.e(TAG, "网络状态发生变化");
        // getAllNetworks() needs API 21, so older releases use the per-type getNetworkInfo query.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // The four branches cover both connected, WiFi only, mobile only and neither; only the
            // last reports no network. A null mobileInfo counts as disconnected mobile.
            if (wifiInfo.isConnected() && null != mobileInfo && mobileInfo.isConnected()) {
                LogUtil.e(TAG, "WIFI已连接,移动数据已连接");
                if (null != listener)
                    listener.netWorkConnected();
            } else if (wifiInfo.isConnected() && (null == mobileInfo || !mobileInfo.isConnected())) {
                LogUtil.e(TAG, "WIFI已连接,移动数据已断开");
                if (null != listener)
                    listener.netWorkConnected();
            } else if (!wifiInfo.isConnected() && null != mobileInfo && mobileInfo.isConnected()) {
                LogUtil.e(TAG, "WIFI已断开,移动数据已连接");

                if (null != listener)
                    listener.netWorkConnected();
            } else {
                LogUtil.e(TAG, "WIFI已断开,移动数据已断开");
                if (null != listener)
                    listener.noNetWorkConnected();
            }
        } else {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            Network[] networks = connectivityManager.getAllNetworks();
            // Each network adds to a sum: 1 for disconnected mobile, 2 for connected mobile, 4 for
            // WiFi. Only the sums 0, 1, 2, 4, 5 (4 + 1) and 6 (4 + 2) are handled below. Other
            // totals call no listener.
            int type = 0;
            // Example: WiFi plus a disconnected mobile network gives 4 + 1 = 5, which is reported
            // as connected.
            for (int i = 0; i < networks.length; i++) {
                NetworkInfo networkInfo = connectivityManager.getNetworkInfo(networks[i]);
                if(null!=networkInfo){
                    if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE && !networkInfo.isConnected()) {
                        type += 1;
                    }
                    if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE && networkInfo.isConnected()) {
                        type += 2;
                    }
                    // WiFi adds 4 whether or not its NetworkInfo reports it as connected.
                    if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        type += 4;
                    }
                }

            }
            // A total of 1 means only a disconnected mobile network was seen, so it is reported
            // the same as no network at all.
            if (type == 0 || type == 1) {
                LogUtil.e(TAG, "WIFI已断开,移动数据已断开");
                if (null != listener)
                    listener.noNetWorkConnected();
            } else if (type == 2) {
                LogUtil.e(TAG, "WIFI已断开,移动数据已连接");

                if (null != listener)
                    listener.netWorkConnected();
            } else if (type == 4) {
                LogUtil.e(TAG, "WIFI已连接,移动数据已断开");
                if (null != listener)
                    listener.netWorkConnected();
            } else if (type == 5 || type == 6) {
                LogUtil.e(TAG, "WIFI已连接,移动数据已连接");
                if (null != listener)
                    listener.netWorkConnected();
            }
        }


    }

    /**
     * netWorkConnected is called when WiFi, mobile or both pass the checks above;
     * noNetWorkConnected only when neither does.
     */
    public interface NetworkConnectChangedListener {
        void netWorkConnected();

        void noNetWorkConnected();
    }
}
