package com.dalvavel.concepts.di;

import java.util.Locale;

/**
 * The locale logs and reports are tagged with: the device's current default.
 */
public final class RegionModule {
    public static final RegionModule INSTANCE = new RegionModule();

    private RegionModule() {
    }

    public final Locale providesLocale() {
        return Locale.getDefault();
    }
}
