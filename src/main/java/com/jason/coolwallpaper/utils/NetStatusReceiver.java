/*
 * Classifies connectivity into networkState (0, 1 or 2) on each connectivity broadcast and passes
 * the value to an optional listener. The value is held in a static field, so every instance writes
 * the same state and the latest broadcast wins. WallpaperUtils.registerNetReceiver registers an
 * instance for an activity, and watchNetworkState supplies its listener.
 */
package com.jason.coolwallpaper.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetStatusReceiver extends BroadcastReceiver {
    // 0 = disconnected, 1 = non-mobile connection, 2 = mobile connection
    public static int networkState;
    public NetStatusListener listener;


    public interface NetStatusListener {
        void onNetStateChanged(int state);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // With no active network, the mobile network is tested before Wi-Fi, so if both report
        // connecting the result is 2.
        if (activeNetworkInfo == null) {
            if (networkInfo != null && (networkInfo.isConnected() || networkInfo.isConnectedOrConnecting())) {
                networkState = 2;
            } else if (wifiNetworkInfo != null && (wifiNetworkInfo.isConnected() || wifiNetworkInfo.isConnectedOrConnecting())) {
                networkState = 1;
            } else {
                networkState = 0;
            }
        } else if (activeNetworkInfo.isConnected() || activeNetworkInfo.isConnectedOrConnecting()) {
            // With an active network, a connected or connecting mobile network gives 2 even when
            // the active network is Wi-Fi; otherwise the result is 1.
            if (networkInfo == null || (!networkInfo.isConnected() && !networkInfo.isConnectedOrConnecting())) {
                networkState = 1;
            } else {
                networkState = 2;
            }
        } else {
            networkState = 0;
        }
        // With no listener set, the state is only stored.
        if (listener != null) {
            listener.onNetStateChanged(networkState);
        }
    }

    public void setListener(NetStatusListener listener) {
        this.listener = listener;
    }
}
