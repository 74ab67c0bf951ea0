/*
 * Checks connectivity and opens the wireless settings screen, both through the Context stored by
 * Utils.init, which must run first.
 */
package com.example.wsq.library.utils;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

/**
 * 网络状态（用 Utils.init 保存的应用 Context）
 */
public class NetworkUtils {

    /**
     * 是否有已连接的网络
     */
    public static boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) Utils.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and the absence of an active network both count as not
        // connected.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 打开无线网络设置
     */
    public static void openWirelessSettings() {
        // NEW_TASK is needed because the stored Context is the application Context, not an
        // Activity.
        Utils.getContext().startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
