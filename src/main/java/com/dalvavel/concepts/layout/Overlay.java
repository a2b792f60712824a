/*
 * Overlay kinds, each holding three fixed flags for moving, wrapping content height and centering,
 * which callers read through the getters. The shorter constructors chain into the three-argument
 * one and fill any flag left out with false.
 */
package com.dalvavel.concepts.layout;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

/**
 * The overlay types.
 */
public enum Overlay {
    App(true),
    Settings(true),
    Pdf(true),
    Objects(true),
    /**
     * The only constant that passes two flags: it is moveable and wraps content height, and the
     * chained constructor leaves centering false.
     */
    InAppBrowser(true, true),
    Export(true),
    FirstTimeSetup(true),
    Questionnaire(false),
    Brushes(true),
    Import(false),
    QuickClear(false),
    GallerySearch(false);

    /**
     * Every constant ends up here; for example, App(true) goes through the one- and two-argument
     * forms and stores isMoveable true, wrapContentHeight false and isCentered false.
     */
    Overlay(boolean isMoveable, boolean wrapContentHeight, boolean isCentered) {
        this.isMoveable = isMoveable;
        this.wrapContentHeight = wrapContentHeight;
        this.isCentered = isCentered;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private static final /* synthetic */ EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final boolean wrapContentHeight;
    private final boolean isCentered;
    private final boolean isMoveable;

    Overlay(boolean isMoveable, boolean wrapContentHeight) {
        this(isMoveable, wrapContentHeight, false);
    }

    Overlay(boolean isMoveable) {
        this(isMoveable, false);
    }

    public final boolean getWrapContentHeight() {
        return this.wrapContentHeight;
    }

    /**
     * If {@code true} the overlay is centered.
     */
    public final boolean isCentered() {
        return this.isCentered;
    }

    /**
     * Indicates that this overlay can be moved.
     */
    public final boolean isMoveable() {
        return this.isMoveable;
    }
}
