/*
 * Wraps a downstream collector: for each incoming layout it reads the Layers and Precision menus
 * and emits one PanelVisibility, repeats included.
 */
package com.dalvavel.concepts.viewmodel

import com.dalvavel.concepts.common.LayoutData
import com.dalvavel.concepts.controls.FloatingMenu
import com.dalvavel.concepts.controls.menu
import kotlinx.coroutines.flow.FlowCollector

/** Turns each layout into the visibility of the layers and precision panels. */
class SpecialVisibilityCollector<T>(private val collector: FlowCollector<CanvasViewModel.PanelVisibility>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Unchecked cast: a value that is not a LayoutData throws ClassCastException, whatever T
        // is.
        val layout = value as LayoutData
        val layers = layout.menu(FloatingMenu.Layers)!!
        val precisionMode = layout.menu(FloatingMenu.Precision)!!
        // The order is layers then precision, each giving menu visibility before content
        // visibility.
        val visibility = CanvasViewModel.PanelVisibility(
            layers.visible,
            layers.contentVisible,
            precisionMode.visible,
            precisionMode.contentVisible
        )
        collector.emit(visibility)
    }
}
