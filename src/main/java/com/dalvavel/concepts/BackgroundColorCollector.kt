/*
 * Applies a new canvas background to the UI controls and the context menu. The incoming pair holds
 * a (color number, background type) pair plus a dark-color flag. The color is converted with toInt
 * at each use, so any fraction is dropped.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.core.BackgroundType
import com.dalvavel.concepts.extensions.lightColor
import com.dalvavel.concepts.view.conceptsText
import kotlinx.coroutines.flow.FlowCollector

internal class BackgroundColorCollector(
    private val fragment: CanvasFragment
) : FlowCollector<Pair<Pair<Number, BackgroundType>, Boolean>> {
  override suspend fun emit(value: Pair<Pair<Number, BackgroundType>, Boolean>) {
    val backgroundColor = value.first
    val isDarkColor = value.second

    // Skipped when uiController is null, but the context menu update below still runs.
    fragment.uiController?.setControlsBackgroundColor(
        backgroundColor.first.toInt(),
        backgroundColor.second,
        isDarkColor
    )

    val context = fragment.requireContext()
    // requireContext throws if the fragment has no context. The contrasting text color is derived
    // from lightColor of the background and sent to the menu with the raw color.
    val contrastingColor = context.conceptsText(backgroundColor.first.toInt().lightColor())

    fragment.binding.contextMenuView.backgroundColorChanged(
        backgroundColor.first.toInt(),
        contrastingColor
    )
  }
}
