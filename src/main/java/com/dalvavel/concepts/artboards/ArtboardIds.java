/*
 * Holds the fixed artboard preset menu layout and the id offset for custom presets. presetsMenus
 * pairs a string resource for each submenu title with the ArtboardPreset constants listed under
 * it, in display order. ExtensionsKt walks this list to build the menu and uses each preset's
 * getValue as its item id. The static initializer derives customPresetsOffset from the last
 * ArtboardPreset constant, so custom ids start beyond that constant's value.
 */
package com.dalvavel.concepts.artboards;

import com.dalvavel.concepts.R;
import com.dalvavel.concepts.core.ArtboardPreset;

import java.util.List;

import java.util.NoSuchElementException;
import kotlin.collections.CollectionsKt;
import kotlin.Pair;
import kotlin.ranges.IntRange;

/**
 * Object for storing all IDs for Artboard presets
 * Presets are indexed based on the enumeration IDs,
 * custom presets use an offset past the last enumeration ID.
 * -1 is not assigned to any valid ID and marks ignored menu items.
 */
public final class ArtboardIds {
    /**
     * ExtensionsKt passes this value as the item id of every submenu header it adds.
     */
    public static final int ignoredMenuId = -1;
    /**
     * The single shared instance; the constructor is private, and ExtensionsKt reads the offset
     * and menu list through it.
     */
    public static final ArtboardIds INSTANCE = new ArtboardIds();

    /**
     * Array containing composition of artboard menus, with resources and presets arrays
     */
    private static final List<Pair> presetsMenus = CollectionsKt.listOf(new Pair[]{
            new Pair(R.string.artboard_android, CollectionsKt.listOf(new ArtboardPreset[]{
                    ArtboardPreset.GooglePixel3,
                    ArtboardPreset.GooglePixel3XL,
                    ArtboardPreset.GooglePixel3a,
                    ArtboardPreset.GooglePixel3aXL,
                    ArtboardPreset.GooglePixelSlate,
                    ArtboardPreset.GooglePixelbook})),

            new Pair(R.string.artboard_screen, CollectionsKt.listOf(new ArtboardPreset[]{
                    ArtboardPreset.Pixel1024x768,
                    ArtboardPreset.Pixel1280x1024,
                    ArtboardPreset.Pixel1280x720,
                    ArtboardPreset.Pixel1920x1080,
                    ArtboardPreset.Pixel4096x1714})),

            new Pair(R.string.artboard_aseries, CollectionsKt.listOf(new ArtboardPreset[]{
                    ArtboardPreset.A2,
                    ArtboardPreset.A3,
                    ArtboardPreset.A4,
                    ArtboardPreset.A5})),

            new Pair(R.string.artboard_uspaper, CollectionsKt.listOf(new ArtboardPreset[]{
                    ArtboardPreset.Inch11x85,
                    ArtboardPreset.Inch11x17,
                    ArtboardPreset.Inch11x4681,
                    ArtboardPreset.Inch11x5944})),

            new Pair(R.string.artboard_largeformat,
                    CollectionsKt.listOf(new ArtboardPreset[]{
                            ArtboardPreset.Inch17x7236,
                            ArtboardPreset.Inch17x9194,
                            ArtboardPreset.Inch18x24,
                            ArtboardPreset.Inch24x36,
                            ArtboardPreset.Inch30x42})
            ),

            new Pair(R.string.artboard_cards, CollectionsKt.listOf(new ArtboardPreset[]{
                    ArtboardPreset.BusinessCardUS,
                    ArtboardPreset.BusinessCardIntl,
                    ArtboardPreset.Inch3x5,
                    ArtboardPreset.Inch4x6,
                    ArtboardPreset.Inch5x8})),

            new Pair(R.string.artboard_social, CollectionsKt.listOf(new ArtboardPreset[]{
                    ArtboardPreset.TwitterPost,
                    ArtboardPreset.TwitterHeader,
                    ArtboardPreset.FacebookPost,
                    ArtboardPreset.FacebookCover,
                    ArtboardPreset.InstagramPost,
                    ArtboardPreset.InstagramStory,
                    ArtboardPreset.DribbbleShot,
                    ArtboardPreset.DribbbleShotHD,
                    ArtboardPreset.LinkedInCover})),

            new Pair(R.string.artboard_ponoko_laser, CollectionsKt.listOf(new ArtboardPreset[]{
                    ArtboardPreset.PonokoP1,
                    ArtboardPreset.PonokoP2,
                    ArtboardPreset.PonokoP3,
                    ArtboardPreset.PonokoPX
            })),

            new Pair(R.string.artboard_ios, CollectionsKt.listOf(new ArtboardPreset[]{
                    ArtboardPreset.iPhone_640x1136,
                    ArtboardPreset.iPhone_750x1334,
                    ArtboardPreset.iPhone_1080x1920,
                    ArtboardPreset.iPhone_828x1792,
                    ArtboardPreset.iPhone_1125x2436,
                    ArtboardPreset.iPhone_1242x2688,
                    ArtboardPreset.iPad_2048x1536,
                    ArtboardPreset.iPad_2224x1668,
                    ArtboardPreset.iPad_2732x2048
            })),

            new Pair(R.string.artboard_surface,
                    CollectionsKt.listOf(new ArtboardPreset[]{
                            ArtboardPreset.MicrosoftSurface,
                            ArtboardPreset.MicrosoftSurfaceStudio,
                            ArtboardPreset.MicrosoftSurfaceBook2,
                            ArtboardPreset.MicrosoftSurfaceGo,
                            ArtboardPreset.MicrosoftSurfacePro6,
                            ArtboardPreset.MicrosoftSurfaceLaptop2}))
    });

    /**
     * Built once in the static initializer. In ExtensionsKt, its q field plus a custom preset's
     * index gives that preset's menu item id.
     */
    private static final IntRange customPresetsOffset;
    public static final int $stable;

    static {
        // Custom preset ids start 10000 past the id of the last preset
        ArtboardPreset[] presets = ArtboardPreset.values();
        // This check runs before the presets.length - 1 index below, which an empty array could
        // not satisfy.
        if (presets.length == 0) {
            throw new NoSuchElementException("Array is empty.");
        }
        // Takes the value of the last constant in declaration order, which is not necessarily the
        // largest value.
        final int lastPresetId = presets[presets.length - 1].getValue();
        // Example: a last value of 50 gives the arguments 10050, 10070 and 1.
        customPresetsOffset = new IntRange(lastPresetId + 10000, lastPresetId + 10020);
        $stable = 8;
    }

    private ArtboardIds() {}

    public final IntRange getCustomPresetsOffset() {
        return customPresetsOffset;
    }

    /**
     * When the menu is built, each entry's q is read as the title string resource and its t as the
     * List of presets.
     */
    public final List<Pair> getPresetsMenus$app() {
        return presetsMenus;
    }
}
