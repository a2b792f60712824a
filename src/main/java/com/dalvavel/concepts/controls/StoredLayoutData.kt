/*
 * Holds the saved form of the workspace layout and converts it to and from LayoutData. toStored
 * picks the tool wheel, tool bar, layers and precision entries out of the menus map into typed
 * fields, and also keeps the whole map. toLayoutData rebuilds the typed entries as menu positions
 * and then adds the saved map on top. Objects with no corner are replaced by a default position.
 */
package com.dalvavel.concepts.controls

import com.dalvavel.concepts.common.LayoutData
import com.dalvavel.concepts.common.Margin
import com.dalvavel.concepts.extensions.round

// Stored form of the layout; converted to and from LayoutData, migrating the older per-control entries into menus
data class StoredLayoutData(val version: Int,
                            val toolWheel: ToolWheel?,
                            val toolBar: ToolBar?,
                            val toolMode: LayoutData.ToolMode,
                            val colorPalette: LayoutData.ColorPalette,
                            val visibilityMode: LayoutData.ToolsVisibilityMode,
                            val layers: Panel?,
                            val precision: Panel?,
                            val objects: LayoutData.Objects?,
                            val overlays: Map<String, LayoutData.FloatingOverlay>? = null,
                            val menus: Map<String, LayoutData.FloatingMenuPosition>? = null) {

    companion object {
        /**
         * Used when a tool wheel entry in LayoutData has a null zoom level.
         */
        const val DefaultToolWheelZoom = 1.0f
        // Scale applied to version 1 tool wheel zoom levels when migrating
        private const val V1ToV2ZoomScale = 1.5F

        // Convert LayoutData.FloatingMenuPosition to Panel for storage
        private fun toPanel(position: LayoutData.FloatingMenuPosition): Panel {
            return Panel(position.margin,
                         position.corner,
                         position.contentVisible,
                         position.visible)
        }

        // Convert LayoutData to StoredLayoutData for storage
        fun toStored(data: LayoutData): StoredLayoutData {
            // The four typed controls are stored twice: once in their own fields and once inside
            // the full menus map passed last.
            return StoredLayoutData(
                data.version,
                data.menus["ToolWheel"]?.let { ToolWheel(it.margin, it.corner, it.snappedToCorner, it.zoomLevel ?: DefaultToolWheelZoom) },
                data.menus["ToolBar"]?.let { ToolBar(it.margin, it.corner) },
                data.toolMode,
                data.colorPalette,
                data.visibilityMode,
                data.menus["Layers"]?.let { toPanel(it) },
                data.menus["Precision"]?.let { toPanel(it) },
                data.objects,
                data.overlays,
                data.menus
            )

        }
    }

    data class Panel(val margin: Margin, val corner: LayoutData.Corner, val contentVisible: Boolean, val visible: Boolean)
    data class ToolWheel(val margin: Margin, val corner: LayoutData.Corner, val snappedToCorner: LayoutData.Corner?, val zoomLevel: Float)
    data class ToolBar(val margin: Margin, val corner: LayoutData.Corner)

    fun toLayoutData(): LayoutData {

        /**
         * The result always has version 3, whatever version was stored, so the version 1 zoom
         * scaling in ToolWheel.migrate happens only on this first load.
         */
        return LayoutData(
            3,
            toolMode,
            colorPalette,
            visibilityMode,
            menus = typedMenus() + (menus ?: emptyMap()),
            objects = objects?.takeIf { it.corner != null } ?: WorkspaceMigration.INSTANCE.defaultObjectsPosition(),
            overlays = overlays
        )
    }

    private fun typedMenus(): Map<String, LayoutData.FloatingMenuPosition> {
        // listOfNotNull drops controls that were not stored, so a layout with only a tool bar
        // gives a map with one entry.
        return listOfNotNull(
            toolWheel?.let { "ToolWheel" to it.migrate(version) },
            toolBar?.let { "ToolBar" to it.migrate() },
            layers?.let { "Layers" to it.migrate() },
            precision?.let { "Precision" to it.migrate() }
        ).toMap()
    }


    private fun ToolWheel.migrate(version: Int): LayoutData.FloatingMenuPosition {
        return LayoutData.FloatingMenuPosition(margin, corner, true,
                                               snappedToCorner = snappedToCorner,
                                               zoomLevel = if (version == 1) round(zoomLevel * V1ToV2ZoomScale, 2) else zoomLevel)
    }

    private fun ToolBar.migrate(): LayoutData.FloatingMenuPosition {
        // The third argument is always true because ToolBar stores no visibility.
        return LayoutData.FloatingMenuPosition(margin, corner, true)
    }

    private fun Panel.migrate(): LayoutData.FloatingMenuPosition {
        return LayoutData.FloatingMenuPosition(margin, corner, visible, contentVisible)
    }
}
