/*
 * Turns connectivity broadcasts into a status code for one optional listener. Each broadcast reads
 * the active network from ConnectivityManager and sends the listener 0 when none is usable, or 1
 * for Wi-Fi or mobile data. Until setNetEvent is called, changes are only logged.
 */
package com.telmetia.boomoji.controllers.networkControllers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.telmetia.boomoji.util.generalutils.LogUtil;

public class NetWorkChangReceiver extends BroadcastReceiver {

    /**
     * Single listener; while null, statuses are logged but not delivered.
     */
    private NetEvent netEvent;

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeInfo = connectivityManager.getActiveNetworkInfo();
        // A missing active network and one reported unavailable both count as offline, status 0.
        if (activeInfo == null || !activeInfo.isAvailable()) {
            LogUtil.e("net status:  当前没有网络");
            if (null != netEvent) {
                netEvent.onNetChange(0);
            }
        } else {
            // Wi-Fi and mobile both map to 1, so listeners cannot tell them apart; any other
            // active type sends no callback.
            if (activeInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                LogUtil.e("net status:  已连接到WIFI");
                if (null != netEvent) {
                    netEvent.onNetChange(1);
                }
            } else if (activeInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                LogUtil.e("net status:  在使用数据流量");
                if (null != netEvent) {
                    netEvent.onNetChange(1);
                }
            }
        }


        if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            // A missing extra falls back to 0, which is WifiManager.WIFI_STATE_DISABLING.
            int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
            Log.e("TAG", "wifiState:" + wifiState);

        }
    }

    /**
     * Replaces any earlier listener; passing null stops delivery.
     */
    public void setNetEvent(NetEvent netEvent) {
        this.netEvent = netEvent;
    }

    private String getConnectionType(int type) {
        String connType = "";
        if (type == ConnectivityManager.TYPE_MOBILE) {
            connType = "3G网络数据";
        } else if (type == ConnectivityManager.TYPE_WIFI) {
            connType = "WIFI网络";
        }
        return connType;
    }

}
