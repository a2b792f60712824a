/*
 * On SDK 30 and newer, static setup calls ExtensionVersions.getVersion for four extension levels,
 * and FLAGS is set to 0 whatever they return.
 */
package unnamed;

import android.os.Build;

public abstract class SdkFeatures {
    public static final int FLAGS;

    static {
        FLAGS = 0;

        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 30) {
            ExtensionVersions.getVersion(30);
        }

        if (sdkInt >= 30) {
            ExtensionVersions.getVersion(31);
        }

        if (sdkInt >= 30) {
            ExtensionVersions.getVersion(33);
        }

        if (sdkInt >= 30) {
            ExtensionVersions.getVersion(1000000);
        }
    }
}
