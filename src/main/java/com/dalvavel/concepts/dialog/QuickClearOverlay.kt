/*
 * Shows a slide-in panel of buttons for clearing kinds of canvas content, and turns button clicks
 * and the close button into Event values queued in a state flow instead of acting on them here. A
 * caller passes a QuickClearUIState to configureButtonAvailability, collects events, and must call
 * consumeEvent after handling each one, because events keeps yielding the head of the queue until
 * it is removed. setVisibility animates a horizontal slide whose direction comes from
 * sideOfScreen, and tintContent restyles the panel for a given background and text color.
 */
package com.dalvavel.concepts.dialog

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.UiThread
import com.dalvavel.concepts.R
import com.dalvavel.concepts.common.R as CommonR
import com.dalvavel.concepts.dialog.OverlayAdapter
import com.dalvavel.concepts.dialog.setTabs
import com.dalvavel.concepts.common.input.HandHover
import com.dalvavel.concepts.controller.OverlayPositioning.Side
import com.dalvavel.concepts.core.ui.CanvasQuickClearElementState
import com.dalvavel.concepts.core.ui.QuickClearAction
import com.dalvavel.concepts.core.ui.QuickClearAction.ClearAllImages
import com.dalvavel.concepts.core.ui.QuickClearAction.ClearAllLayers
import com.dalvavel.concepts.core.ui.QuickClearAction.ClearAllMasks
import com.dalvavel.concepts.core.ui.QuickClearAction.ClearAllMeasurements
import com.dalvavel.concepts.core.ui.QuickClearAction.ClearAllStrokes
import com.dalvavel.concepts.core.ui.QuickClearAction.ClearAllText
import com.dalvavel.concepts.core.ui.QuickClearAction.ClearCurrentLayer
import com.dalvavel.concepts.databinding.QuickClearDialogViewBinding
import com.dalvavel.concepts.extensions.dpToPxFloat
import com.dalvavel.concepts.extensions.lightColor
import com.dalvavel.concepts.utility.add
import com.dalvavel.concepts.view.Tintable
import com.dalvavel.concepts.view.extensions.ColorStates
import com.dalvavel.concepts.view.extensions.setDrawableTintRelative
import com.dalvavel.concepts.view.extensions.slideHorizontal
import com.dalvavel.concepts.view.styleOverlay
import com.dalvavel.concepts.view.tintOverlay
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.parcelize.Parcelize
import java.util.UUID
import javax.inject.Inject

@AndroidEntryPoint
class QuickClearOverlay @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : Hilt_QuickClearOverlay(context, attrs, defStyleAttr), View.OnClickListener, Tintable {
    private val binding = QuickClearDialogViewBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Filled by Hilt through the AndroidEntryPoint annotation and read only by tintContent, which
     * passes it to tintOverlay.
     */
    @Inject
    lateinit var colorStates: ColorStates

    /**
     * Text headings that tintContent recolors with the text color.
     */
    private val titleViews by lazy {
        listOf(
            binding.warning,
            binding.everything,
            binding.filtered,
        )
    }

    /**
     * Every clear button gets this overlay as its click listener in init and is re-tinted in
     * tintContent, so a new button must be added here and to actionsMap or its clicks do nothing.
     */
    private val buttons by lazy {
        listOf(
            binding.clearCurrentLayerButton,
            binding.clearAllTextButton,
            binding.clearAllMeasurementsButton,
            binding.clearAllLayersButton,
            binding.clearAllStrokesButton,
            binding.clearAllImagesButton,
            binding.clearAllMasksButton,
        )
    }

    /**
     * Builds a tab bar with one tab titled from quick_clear_title and selects it at index 0.
     */
    init { styleOverlay()

        binding.tabBar.setOnHoverListener(HandHover(context))

        val adapter = OverlayAdapter(context.getString(R.string.quick_clear_title))

        binding.tabBar.setTabs(adapter)
        binding.tabBar.selectTab(binding.tabBar.getTabAt(0), true)

        buttons.forEach {
            it.setOnClickListener(this)
        }

        // Close is only queued; the overlay does not hide itself, so the collector of events
        // decides what closing means.
        binding.closeBtn.setOnClickListener {
            _events.add { Event.Close }
        }
    }

    /**
     * Most buttons stay in place and are only disabled, but the masks button is removed with GONE,
     * so the layout closes the gap it leaves.
     */
    fun configureButtonAvailability(state: QuickClearUIState) {
        binding.clearAllLayersButton.isEnabled = state.showClearAllLayers
        binding.clearCurrentLayerButton.isEnabled = state.showClearCurrentLayer
        binding.clearAllStrokesButton.isEnabled = state.showClearAllStrokes
        binding.clearAllImagesButton.isEnabled = state.showClearAllImages
        binding.clearAllTextButton.isEnabled = state.showClearAllText
        binding.clearAllMeasurementsButton.isEnabled = state.showClearAllMeasurements
        binding.clearAllMasksButton.visibility = if (state.showClearAllMasks) VISIBLE else GONE
    }

    /**
     * Ids not in actionsMap are ignored; for example, a click on clearAllTextButton queues
     * QuickClearEvent(ClearAllText).
     */
    override fun onClick(view: View) {
        actionsMap[view.id]?.let {
            _events.add { Event.QuickClearEvent(it) }
        }
    }

    /**
     * Declared after init, so it is still null while init runs; this is fine only because onClick
     * cannot fire during construction.
     */
    private val actionsMap = mapOf(
        R.id.clearAllLayersButton to QuickClearAction.ClearAllLayers,
        R.id.clearCurrentLayerButton to QuickClearAction.ClearCurrentLayer,
        R.id.clearAllTextButton to QuickClearAction.ClearAllText,
        R.id.clearAllStrokesButton to QuickClearAction.ClearAllStrokes,
        R.id.clearAllImagesButton to QuickClearAction.ClearAllImages,
        R.id.clearAllMeasurementsButton to QuickClearAction.ClearAllMeasurements,
        R.id.clearAllMasksButton to QuickClearAction.ClearAllMasks,
    )

    /**
     * Close comes from the close button, and QuickClearEvent carries the action of the button that
     * was clicked.
     */
    sealed class Event {
        object Close: Event()
        data class QuickClearEvent(val quickClearOption: QuickClearAction): Event()

        // Unique per instance, so consumeEvent removes only this event even when equal events are queued
        val id: String = UUID.randomUUID().toString()
    }

    /**
     * Pending events, oldest first; the click handlers append to this list through add.
     */
    private val _events = MutableStateFlow<List<Event>>(emptyList())

    /**
     * Emits the oldest pending event each time the list changes and is not empty. With a queue of
     * Close then QuickClearEvent(ClearAllText), it emits Close, and after consumeEvent(Close) it
     * emits the clear event. Because there is no distinctUntilChanged, appending a second event
     * before the first is consumed emits the same head again.
     */
    val events = _events.asStateFlow().filter { it.isNotEmpty() }.map { it.first() }

    /**
     * Removes only the event whose id matches, so passing an event that is not queued leaves the
     * list unchanged.
     */
    fun consumeEvent(event: Event) = _events.update { currentEvents ->
        currentEvents.filter { it.id != event.id }
    }

    /**
     * Sets the slide direction for setVisibility, so it must be assigned before the visibility
     * changes.
     */
    var sideOfScreen = Side.None
        @UiThread set

    @UiThread
    override fun setVisibility(newVisibility: Int) {
        val currentVisibility = visibility
        val changed = newVisibility != currentVisibility

        // Right gives a +50dp start offset, Left gives -50dp, and None gives 0.
        val translationFactor = dpToPxFloat(when (sideOfScreen) {
            Side.Right -> 50
            Side.Left -> -50
            Side.None -> 0
        })

        // Repeating the current visibility does nothing, so no animation is restarted.
        if (changed) {
            // When showing, the view is made visible first so the slide-in can be seen. When
            // hiding, super.setVisibility waits for the slide-out callback so the view stays drawn
            // while it leaves.
            if (newVisibility == View.VISIBLE) {
                super.setVisibility(newVisibility)
                this.slideHorizontal(inAnim = true, distance = translationFactor)
            } else {
                this.slideHorizontal(inAnim = false, distance = translationFactor) {
                    super.setVisibility(newVisibility)
                }
            }
        }
    }

    /**
     * Picks the ripple that contrasts with the background: a dark background gets the light
     * ripple, and a light background gets the dark one.
     */
    override fun tintContent(backgroundColor: Int, textColor: Int) {
        val isBgLight = backgroundColor.lightColor()
        tintOverlay(context, backgroundColor, textColor, this, binding.closeBtn, binding.tabBar, colorStates)

        buttons.forEach {
            it.setBackgroundResource(if (!isBgLight) CommonR.drawable.ripple_button_light else CommonR.drawable.ripple_button_dark)
            it.setDrawableTintRelative(textColor)
        }

        titleViews.forEach {
            it.setTextColor(textColor)
        }

        binding.warning.setBackgroundResource(if (!isBgLight) CommonR.color.darkUISecondaryBackground else CommonR.color.lightUISecondaryBackground)
    }


    @Parcelize
    data class QuickClearUIState(
        val showClearCurrentLayer: Boolean,
        val showClearAllLayers: Boolean,
        val showClearAllStrokes: Boolean,
        val showClearAllText: Boolean,
        val showClearAllImages: Boolean,
        val showClearAllMeasurements: Boolean,
        val showClearAllMasks: Boolean,
    ): Parcelable {
        /**
         * Each flag is true only when its action is in visibleActions; for example, visibleActions
         * holding only ClearAllStrokes sets showClearAllStrokes alone.
         */
        constructor(state: CanvasQuickClearElementState): this(
            showClearCurrentLayer = state.visibleActions.contains(ClearCurrentLayer),
            showClearAllLayers = state.visibleActions.contains(ClearAllLayers),
            showClearAllStrokes = state.visibleActions.contains(ClearAllStrokes),
            showClearAllText = state.visibleActions.contains(ClearAllText),
            showClearAllImages = state.visibleActions.contains(ClearAllImages),
            showClearAllMeasurements = state.visibleActions.contains(ClearAllMeasurements),
            showClearAllMasks = state.visibleActions.contains(ClearAllMasks),
        )
    }
}
