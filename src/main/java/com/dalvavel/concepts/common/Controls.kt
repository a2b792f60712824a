package com.dalvavel.concepts.common

/**
 * Positions of the on-canvas controls to store: the tool wheel and any other floating menus, by
 * menu name ("ToolBar", "Layers", "Precision" …).
 */
data class Controls(
    val toolWheel: LayoutData.FloatingMenuPosition,
    val menus: Map<String, LayoutData.FloatingMenuPosition> = emptyMap(),
)

/** The layout with the positions of [controls] put over its menus. */
fun copyControls(layoutData: LayoutData, controls: Controls): LayoutData =
    layoutData.copy(menus = layoutData.menus + controls.menus + ("ToolWheel" to controls.toolWheel))
