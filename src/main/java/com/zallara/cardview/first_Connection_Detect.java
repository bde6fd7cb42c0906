/*
 * Reports whether the device has an active network that is connected; with no active network the
 * system returns null and the answer is false.
 */
package com.zallara.cardview;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class first_Connection_Detect {
    private Context context;

    public first_Connection_Detect(Context context) {
        this.context = context;
    }

    public boolean isConnectingToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
