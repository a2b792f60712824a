/*
 * Converts a parsed asset brush record and a table of localized names into the app's Brush model.
 * It builds the brush id and the icon and preview paths from the record's id, and fills in
 * defaults for order, visibility and haptics when the record leaves them null.
 */
package com.dalvavel.concepts.brushes.model;

import com.dalvavel.concepts.brushes.AssetBrushObject;
import com.dalvavel.concepts.common.model.Brush;
import com.dalvavel.concepts.common.model.BrushId;
import com.dalvavel.concepts.core.ToolType;

import java.util.Map;


public final class MappingsKt {
    /**
     * Returns false for exactly one hard-coded id and true for every other id; a null id throws
     * because equals is called on it.
     */
    public static final boolean isColorable(String id) {
        return !id.equals("B111111D8-194B-4D18-A6F5-BF87D614DF8B");
    }

    public static final Brush toBrush(AssetBrushObject assetBrushObject, String directory, Map<String, String> map, String locale) {
        ToolType toolType = null;
        // The prefixed string serves inside the icon and preview file names, e.g. id X in
        // directory d gives d/brush_icon_brush_object_X.png, while the BrushId and isColorable
        // receive the raw unprefixed id.
        String idString = "brush_object_" + assetBrushObject.getId();
        // Fall back to English, then to a dash, when the locale has no name
        String name = map.get(locale);
        if (name == null) {
            name = map.get("en");
            if (name == null) {
                name = "-";
            }
        }
        // A missing order becomes Integer.MAX_VALUE, a missing visible flag becomes true and a
        // missing haptics type becomes null; a haptics string that names no ToolType constant
        // makes valueOf throw IllegalArgumentException.
        return new Brush(
                new BrushId(
                        assetBrushObject.getId()),
                        name,
                        directory + "/brush_icon_" + idString + ".png",
                        assetBrushObject.getOrder() != null ? assetBrushObject.getOrder().intValue() : Integer.MAX_VALUE,
                        directory + "/brush_preview_" + idString + ".png",
                        isColorable(assetBrushObject.getId()),
                        assetBrushObject.getVisible() != null ? assetBrushObject.getVisible().booleanValue() : true,
                        assetBrushObject.getHapticsType() != null ? ToolType.valueOf(assetBrushObject.getHapticsType()) : toolType);
    }
}
