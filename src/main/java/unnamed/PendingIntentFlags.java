package unnamed;

import android.os.Build;

public abstract class PendingIntentFlags {

    /**
     * The value of PendingIntent.FLAG_MUTABLE on API 31 and later, 0 on older versions.
     */
    public static final int PENDING_INTENT_MUTABLE_FLAG =
            Build.VERSION.SDK_INT >= 31 ? 33554432 : 0;
}
