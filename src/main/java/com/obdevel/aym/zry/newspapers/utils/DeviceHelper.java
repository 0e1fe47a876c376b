package com.obdevel.aym.zry.newspapers.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Questions about the device's state.
 */
public class DeviceHelper {

    /**
     * True when the device has an active network that is connected.
     */
    public static boolean isConnectedToNetwWork(Activity activity) {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
