/*
 * Named color roles for the interface. Most come in Light and Dark pairs, such as
 * OverlayBackgroundLight and OverlayBackgroundDark, while later ones like Buy, Warning, Danger and
 * Success carry no theme suffix.
 */
package com.dalvavel.concepts.view.extensions;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ColorName {
    OverlayBackgroundLight,
    OverlayBackgroundDark,
    SecondardBackgroundLight,
    SecondardBackgroundDark,
    DarkModeSelected,
    DarkModeUnselected,
    DarkModeDisabled,
    DarkModeTabUnselected,
    LightModeSelected,
    LightModeUnselected,
    LightModeDisabled,
    LightModeTabUnselected,
    DarkModePlaceholder,
    LightModePlaceholder,
    Buy,
    BuyOneOffLight,
    BuyOneOffDark,
    Offer,
    Warning,
    Danger,
    Success,
    InputHighlight,
    BorderFocus;

    @NotNull
    public static EnumEntries<ColorName> getEntries() {
        return $ENTRIES;
    }

    /**
     * Built once from values(), so callers share one list rather than getting a new array each
     * time.
     */
    private static final EnumEntries<ColorName> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
