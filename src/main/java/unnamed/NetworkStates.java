/*
 * Reads a snapshot of the active network from ConnectivityManager into a NetworkState, passing the
 * caller's flag through unchanged.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

public abstract class NetworkStates {
    public static final String TAG = WorkLogger.tagWithPrefix("NetworkStateTracker");

    public static final NetworkState readNetworkState(ConnectivityManager connectivityManager, boolean flag) {
        boolean hasCapability;
        String tag = TAG;
        try {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            boolean notRoaming = true;
            boolean connected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
            try {
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                if (networkCapabilities != null) {
                    // Checks capability 16 on the active network. A missing capabilities object,
                    // or a SecurityException here, only clears this value; the other fields are
                    // still read.
                    hasCapability = networkCapabilities.hasCapability(16);
                } else {
                    hasCapability = false;
                }
            } catch (SecurityException e) {
                WorkLogger.get().error(tag, "Unable to validate active network", e);
                hasCapability = false;
            }
            boolean metered = connectivityManager.isActiveNetworkMetered();
            // A missing network info counts as roaming. So notRoaming is true only when info
            // exists and does not report roaming.
            if (activeNetworkInfo == null || activeNetworkInfo.isRoaming()) {
                notRoaming = false;
            }
            return new NetworkState(connected, hasCapability, metered, notRoaming, flag);
        } catch (SecurityException e2) {
            WorkLogger.get().error(tag, "Unable to get active network state", e2);
            // If any other lookup is denied, the fallback reports not connected, no capability,
            // not metered and not roaming.
            return new NetworkState(false, false, false, true, flag);
        }
    }
}
