/*
 * Export helpers that classify formats as raster and rebuild the user's saved export choices from
 * preferences. Each preference key is read on its own, and a missing value stays null in the
 * resulting UpgradeSettings. PPI presets are stored per format and region under keys built by
 * formatRegionPpiKey, so they are read only once a region is known.
 */
package com.dalvavel.concepts.overlays;

import com.dalvavel.concepts.core.export.Format;
import com.dalvavel.concepts.core.export.Layers;
import com.dalvavel.concepts.core.export.PPIPreset;
import com.dalvavel.concepts.core.export.Region;
import com.dalvavel.concepts.core.export.UpgradeSettings;
import com.dalvavel.concepts.prefs.UserPreferences;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ExportViewModelKt {

    /**
     * The key joins the prefix with the format and region ordinals using "-", so reordering either
     * enum would point stored PPI values at other pairs.
     */
    private static final String formatRegionPpiKey(Format format, Region region) {
        return "formatRegionPpi-" + format.ordinal() + "-" + region.ordinal();
    }

    /**
     * Only JPEG and PNG count as raster; RasterPDF, PSD and the other formats return false, and an
     * unknown format goes to fail.
     */
    static final boolean isRaster(Format format) {
        switch (format) {
            case JPEG:
            case PNG:
                return true;
            case VectorPDF:
            case RasterPDF:
            case PSD:
            case Concepts:
            case SVG:
            case DXF:
                return false;
            default:
                Intrinsics.throwIllegalState();
                return false;
        }
    }

    static final UpgradeSettings loadUpgradeSettings(UserPreferences userPreferences) {
        Region region;
        Format format = null;
        // Region and format are stored as ordinals and turned back into entries through elementAt;
        // a missing key leaves each one null.
        Number regionIndex = userPreferences.loadInt("keyExportRegion");
        if (regionIndex != null) {
            int intValue = regionIndex.intValue();
            region = (Region) CollectionsKt.elementAt(Region.getEntries(), intValue);
        } else {
            region = null;
        }
        Number formatIndex = userPreferences.loadInt("keyExportFormat");
        if (formatIndex != null) {
            int intValue = formatIndex.intValue();
            format = (Format) CollectionsKt.elementAt(Format.getEntries(), intValue);
        }
        Boolean usePaper = userPreferences.loadBool("keyExportUsePaper");
        Boolean useGrid = userPreferences.loadBool("keyExportUseGrid");
        Boolean allLayers = userPreferences.loadBool("keyExportAllLayers");
        // A stored true maps to AllLayers and a stored false to VisibleLayers, while no stored
        // value leaves layers null.
        Layers layers = allLayers != null ? (allLayers.booleanValue() ? Layers.AllLayers : Layers.VisibleLayers) : null;
        Boolean wireframe = userPreferences.loadBool("keyExportWireframe");
        Boolean useFilters = userPreferences.loadBool("keyExportUseFilters");
        Boolean originalPages = userPreferences.loadBool("keyExportOriginalPages");
        EnumMap ppiPresets = null;
        // The PPI keys include the region ordinal, so without a saved region ppiPresets stays
        // null.
        if (region != null) {
            Iterable<Format> formats = Format.getEntries();
            int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(formats, 10));
            // The map's initial capacity is never below 16.
            Map presetsByFormat = new LinkedHashMap(capacity < 16 ? 16 : capacity);
            for (Format entry : formats) {
                // Every format gets an entry, possibly null, read under that format's key for the
                // saved region.
                Number ppi = userPreferences.loadFloat(formatRegionPpiKey(entry, region));
                PPIPreset preset;
                if (ppi != null) {
                    float floatValue = ppi.floatValue();
                    // Only exact stored values become presets: 300.0 gives PPI_300, while 200.0 or
                    // a missing value gives null.
                    if (floatValue == 72.0f) {
                        preset = PPIPreset.PPI_72;
                    } else if (floatValue == 150.0f) {
                        preset = PPIPreset.PPI_150;
                    } else if (floatValue == 300.0f) {
                        preset = PPIPreset.PPI_300;
                    } else if (floatValue == 600.0f) {
                        preset = PPIPreset.PPI_600;
                    } else {
                        preset = null;
                    }
                } else {
                    preset = null;
                }
                presetsByFormat.put(entry, preset);
            }
            // The per-format results are copied into an EnumMap keyed by Format.
            ppiPresets = new EnumMap(presetsByFormat);
        }
        // The ninth constructor argument is always null here, and each other setting is null when
        // its preference was never stored.
        return new UpgradeSettings(format, region, usePaper, useGrid, layers, wireframe, useFilters, originalPages, null, ppiPresets);
    }
}
