/*
 * A horizontal row of four equally weighted MeasurementPreset views that acts as their listener.
 * It turns each preset callback into an index-based call on its own Listener, and handles edit
 * requests directly by opening that preset's editor. setState pushes values and the selected index
 * down to every preset. When checkable is true, choosing a preset also makes it the only selected
 * one.
 */
package com.dalvavel.concepts.controls.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.dalvavel.concepts.common.view.TintColors
import com.dalvavel.concepts.extensions.dpToPx

class MeasurementPresets @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : LinearLayout(context, attrs), MeasurementPreset.Listener {

    interface Listener {
        fun presetChosen(presets: MeasurementPresets, index: Int)
        fun presetValueChanged(presets: MeasurementPresets, index: Int, value: String)
    }

    data class State(
        val values: List<String>,
        val indexSelected: Int)

    lateinit var listener: Listener

    var checkable = false

    /**
     * Built while the property initialises: it sets the orientation and adds four presets with
     * zero width and weight 1, so they split the width equally with 10 dp margins at each side.
     */
    private val presets = let {
        orientation = HORIZONTAL
        val ends = dpToPx(10)
        (0 until 4).map { index ->
            MeasurementPreset(context).also { preset ->
                val lp = LayoutParams(0, LayoutParams.MATCH_PARENT).apply {
                    weight = 1f
                    // Center the presets themselves Horizontally within the view
                    setMargins(ends, 0, ends, 0)
                }
                addView(preset, lp)
                preset.listener = this
            }
        }
    }

    fun clearFieldFocus(doApplyValueOnFocusLost: Boolean = true) {
        presets.forEach {
            it.clearEditTextFocus(doApplyValueOnFocusLost)
        }
    }

    override fun presetChosen(preset: MeasurementPreset) {
        // The index comes from the preset's position in presets. The listener hears about the
        // choice before the selection state changes.
        listener.presetChosen(this, presets.indexOf(preset))
        if (checkable) {
            presets.forEach {
                // Selection is exclusive: the chosen preset is selected and every other one is
                // cleared.
                it.isSelected = it == preset
            }
        }
    }

    override fun presetEdit(preset: MeasurementPreset) {
        preset.showEdit()
    }

    override fun presetValueChanged(preset: MeasurementPreset, value: String) {
        listener.presetValueChanged(this, presets.indexOf(preset), value)
    }

    fun setState(state: State) {
        presets.forEachIndexed { index, preset ->
            preset.isSelected = state.indexSelected == index
            // Missing values become "", so with two values presets 2 and 3 stay visible but blank.
            // An indexSelected outside 0 to 3 leaves nothing selected.
            preset.setState(if (state.values.size > index) state.values[index] else "")
        }
    }

    fun setThemeColors(colors: TintColors) = presets.forEach {
        it.setThemeColors(colors)
    }
}
