/*
 * Picks a stylus haptics implementation from the device manufacturer, falling back to a do-nothing
 * one on every other device.
 */
package com.dalvavel.concepts.di;

import android.content.Context;
import android.os.Build;

import com.dalvavel.concepts.haptics.LenovoProStylusHaptics;
import com.dalvavel.concepts.haptics.NoOpStylusHaptics;
import com.dalvavel.concepts.haptics.StylusHaptics;

import kotlin.text.StringsKt;

public final class HapticsModule {
    public static final int $stable = 0;

    public static final HapticsModule INSTANCE = new HapticsModule();

    private HapticsModule() {
    }

    /**
     * Build.MANUFACTURER is checked against "Lenovo" through BlankTextChecker.contains with the
     * flag true. A match gives a LenovoProStylusHaptics bound to context; anything else gives a
     * NoOpStylusHaptics, which never receives context.
     */
    public final StylusHaptics provideHaptics(Context context) {
        String str = Build.MANUFACTURER;
        return StringsKt.contains(str, "Lenovo", true)
            ? new LenovoProStylusHaptics(context)
            : new NoOpStylusHaptics();
    }
}
