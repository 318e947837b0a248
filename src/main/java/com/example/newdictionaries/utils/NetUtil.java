/*
 * Reports connectivity as an int. It returns 1 when there is no connected active network,
 * including when the connectivity service is unavailable, and 0 when there is one.
 */
package com.example.newdictionaries.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetUtil {
    /**
     * 1 when there is no network, 0 when there is one.
     */
    public static int getNetWorkStart(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info == null || !info.isConnected() ? 1 : 0;
    }
}
