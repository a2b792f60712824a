package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

/**
 * Reports the device as online when the active network has internet capability,
 * as reported by the given {@link ConnectivityManager}.
 */
public final class ConnectivityOnlineChecker implements ky0 {
    public final ConnectivityManager connectivityManager;

    public ConnectivityOnlineChecker(final ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }

    @Override
    public final boolean isOnline() {
        final NetworkCapabilities networkCapabilities = this.connectivityManager.getNetworkCapabilities(this.connectivityManager.getActiveNetwork());
        return networkCapabilities != null && networkCapabilities.hasCapability(12);
    }
}
