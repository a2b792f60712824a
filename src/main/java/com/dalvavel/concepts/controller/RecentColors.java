/*
 * Keeps a palette of recently used colors without repeats. The constructor resolves each stored
 * hex value through the shared PaletteColors lookup and keeps the first occurrence of each color,
 * in input order. Later calls to add append to that same palette, and getPalette exposes it to
 * callers.
 */
package com.dalvavel.concepts.controller;

import com.dalvavel.concepts.colors.PaletteColor;
import com.dalvavel.concepts.controls.palettes.Palette;
import com.dalvavel.concepts.toolwheel.colorwheel.colors.PaletteColors;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RecentColors {
    /**
     * Recent colors, held as a palette; the colors are looked up in paletteColors.
     */
    private final Palette recentPalette;
    /**
     * Used only while building the initial list; add takes colors that are already resolved.
     */
    private final PaletteColors paletteColors;

    public RecentColors(final List<Integer> hexValues, final PaletteColors paletteColors) {
        super();
        this.paletteColors = paletteColors;

        // Duplicate colors are skipped
        ArrayList<PaletteColor> recentColors = new ArrayList<>();
        // Quadratic scan: each value is checked against every color kept so far, which is fine for
        // a short recent list. For example, hex values [A, B, A] give [A, B].
        for (int i : hexValues) {
            final PaletteColor color = this.paletteColors.find(i);
            if (!recentColors.isEmpty()) {
                boolean found = false;
                for (PaletteColor testColor : recentColors) {
                    // Matches on PaletteColor equality, null-aware, rather than the hex comparison
                    // used in add.
                    if (Intrinsics.areEqual(testColor, color)) {
                        found = true;
                        break;
                    }
                }
                if (found) {
                    continue;
                }
            }
            recentColors.add(color);
        }

        // The palette is created once; later changes go through Palette.add, not by replacing it.
        recentPalette = new Palette("recent", recentColors);

    }

    /** Adds the color unless one with the same hex value is already present. */
    public void add(final PaletteColor color) {
        boolean found = false;
        for (PaletteColor testColor : recentPalette.getColors()) {
            // Only hex values are compared, so a different PaletteColor with the same hex value is
            // still treated as present.
            if (testColor.getHexValue() == color.getHexValue()) {
                found = true;
                break;
            }
        }
        if (!found) {
            recentPalette.add(color);
        }
    }

    public Palette getPalette() {
        return recentPalette;
    }
}
