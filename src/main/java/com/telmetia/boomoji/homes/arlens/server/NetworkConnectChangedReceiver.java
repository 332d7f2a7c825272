/*
 * Turns each connectivity broadcast into one of two listener calls, connected or not connected,
 * and logs which case it saw. Below Lollipop it reads the Wi-Fi and mobile NetworkInfo directly.
 * From Lollipop on it walks every network, adds a weight per network into a state code, and a
 * switch maps that code to a callback. Only one listener is held, set through addListener; with
 * none set, only the logging happens.
 */
package com.telmetia.boomoji.homes.arlens.server;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;

import com.telmetia.boomoji.util.generalutils.LogUtil;

public class NetworkConnectChangedReceiver extends BroadcastReceiver {

    private final String TAG = "NetworkChangedReceiver";

    /**
     * Replaces any earlier listener rather than adding to a list, so only the last caller is
     * notified.
     */
    public void addListener(NetworkConnectChangedListener listener) {
        this.listener = listener;
    }

    private NetworkConnectChangedListener listener;

    public interface NetworkConnectChangedListener {
        void netWorkConnected();

        void noNetWorkConnected();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.e(TAG, "网络状态发生变化");

        // Older API path, which asks for the Wi-Fi and mobile network types by constant instead of
        // walking all networks.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobNetInfoActivity = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            boolean wifiConnected = wifiInfo.isConnected();
            // A null mobile entry counts as disconnected, so a device without mobile data is
            // judged on Wi-Fi alone.
            boolean mobConnected = mobNetInfoActivity != null && mobNetInfoActivity.isConnected();
            // Three of the four combinations end in netWorkConnected; only both down reaches
            // noNetWorkConnected.
            if (wifiConnected && mobConnected) {
                LogUtil.e(TAG, "WIFI已连接,移动数据已连接");
                if (listener != null) {
                    listener.netWorkConnected();
                }
            } else if (wifiConnected && !mobConnected) {
                LogUtil.e(TAG, "WIFI已连接,移动数据已断开");
                if (listener != null) {
                    listener.netWorkConnected();
                }
            } else if (!wifiConnected && mobConnected) {
                LogUtil.e(TAG, "WIFI已断开,移动数据已连接");
                if (listener != null) {
                    listener.netWorkConnected();
                }
            } else {
                LogUtil.e(TAG, "WIFI已断开,移动数据已断开");
                if (listener != null) {
                    listener.noNetWorkConnected();
                }
            }
        } else {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            Network[] networks = connectivityManager.getAllNetworks();
             // Weights per network: a disconnected mobile network adds 1, a connected one adds 2,
             // and any Wi-Fi entry adds 4 whether or not it is connected. For example, one Wi-Fi
             // network plus one disconnected mobile network gives 4 + 1 = 5.
             int state = 0;
            for (int i = 0; i < networks.length; i++) {
                NetworkInfo networkInfo = connectivityManager.getNetworkInfo(networks[i]);

                // Networks with no NetworkInfo add nothing, so an empty or all-null list leaves
                // state at 0.
                if (networkInfo != null) {

                    if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE && !networkInfo.isConnected()) {   //移动连接未连接
                        state = state + 1;
                    }
                    if ((networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) && networkInfo.isConnected()) { //移动连接已连接
                        state = state + 2;
                    }
                    if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {    //WiFi连接
                        state = state + 4;
                    }

                }
            }
            // Only sums 0, 1, 2, 4, 5 and 6 fire a callback. Any other sum fires neither, for
            // example two Wi-Fi networks giving 4 + 4 = 8.
            switch (state) {
                // 0 means no Wi-Fi or mobile network was listed, and 1 means only a disconnected
                // mobile network was.
                case 0:
                case 1:
                    LogUtil.e(TAG, "WIFI已断开,移动数据已断开");
                    if (listener != null) {
                        listener.noNetWorkConnected();
                    }
                    break;
                // 5 is Wi-Fi plus a disconnected mobile network and 6 is Wi-Fi plus a connected
                // one. Both are logged as fully connected.
                case 5:
                case 6:
                    LogUtil.e(TAG, "WIFI已连接,移动数据已连接");
                    if (listener != null) {
                        listener.netWorkConnected();
                    }
                    break;
                case 4:
                    LogUtil.e(TAG, "WIFI已连接,移动数据已断开");
                    if (listener != null) {
                        listener.netWorkConnected();
                    }
                    break;
                // 2 is a single connected mobile network with no Wi-Fi entry.
                case 2:
                    LogUtil.e(TAG, "WIFI已断开,移动数据已连接");
                    if (listener != null) {
                        listener.netWorkConnected();
                    }
                    break;

            }
        }
    }
}
