package com.dalvavel.concepts.stylus;

import java.util.Locale;

import kotlin.text.StringsKt;

public final class KnownStyliiKt {
    /**
     * Matches a lowercase substring of the device name. Locale.ROOT keeps lowercasing independent
     * of the user's locale. Returns null for Oppo or any unmatched name.
     */
    public static final DiscreteStylusConfig determineDiscreteStylusType(VendorStylii.Vendor vendor, String name, int deviceId) {
        String str = name.toLowerCase(Locale.ROOT);
        switch (vendor) {
            case Lenovo:
                if (StringsKt.contains(str, "lenovo tab pen pro", false)) {
                    return new DiscreteStylusConfig.LenovoPenPro(deviceId);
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
