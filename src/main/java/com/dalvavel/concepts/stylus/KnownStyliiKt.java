/*
 * Recognises a discrete stylus from its vendor and device name by substring match, returning a
 * Lenovo or Xiaomi config bound to the given device id, or null for any other vendor or name.
 */
package com.dalvavel.concepts.stylus;

import android.os.Build;

import java.util.Locale;

import kotlin.text.StringsKt;

public final class KnownStyliiKt {
    public static final DiscreteStylusConfig determineDiscreteStylusType(VendorStylii.Vendor vendor, String name, int deviceId) {
        // Locale.ROOT keeps lowercasing independent of the device locale, so the case-sensitive
        // contains checks below work as case-insensitive matches.
        String str = name.toLowerCase(Locale.ROOT);
        switch (vendor) {
            case Lenovo:
                if (StringsKt.contains(str, "lenovo tab pen pro", false)) {
                    // Swipes up to and including SDK 36, as in KnownStylii.kt.
                    return new DiscreteStylusConfig.LenovoPenPro(deviceId, Build.VERSION.SDK_INT <= 36);
                }
                break;
            case Xiaomi:
                if (StringsKt.contains(str, "smart pen", false)) {
                    return new DiscreteStylusConfig.XiaomiSmartPen(deviceId);
                }
                break;
            default:
                break;
        }
        return null;
    }
}
