/*
 * Turns the tool mode, XR state, panel visibility and a hidden-interface flag into one stream of
 * ControlsVisibilityState values that tells the controls what to show or animate. Two one-way
 * flags, set by documentLoaded and controlsLaidOut, hold back the tool mode, so nothing past
 * Loading appears until both calls have happened. hideInterface, showInterface and toggleInterface
 * drive the hidden flag. A scan keeps the previous state, so the same inputs can give different
 * states depending on what came before.
 */
package com.dalvavel.concepts.viewmodel

import androidx.lifecycle.ViewModel
import com.dalvavel.concepts.common.LayoutData
import com.dalvavel.concepts.core.CanvasController
import com.dalvavel.concepts.toolwheel.ToolControlsState
import com.dalvavel.concepts.toolwheel.ToolMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.update
import timber.log.Timber

class ControlsViewModel(
    val canvasController: CanvasController,
    val toolControlsState: ToolControlsState,
    panelVisibility: Flow<CanvasViewModel.PanelVisibility>,
    xrInterfaceActive: Flow<Boolean>,
) : ViewModel() {

    /**
     * Written only by the hide, show and toggle methods. The scan reads it to decide when to enter
     * or leave the hidden state.
     */
    private val _hiddenUIActive = MutableStateFlow(false)
    /**
     * One-way: documentLoaded sets it to true and nothing in this class clears it. The filter
     * below lets only true through.
     */
    private val _documentLoaded = MutableStateFlow(false)
    /**
     * One-way like the document flag: controlsLaidOut sets it and only true gets past the filter.
     */
    private val _controlsLaidOut = MutableStateFlow(false)

    // Emits only once the document is loaded and the controls are laid out
    private val toolsMode = combine(
        _documentLoaded.filter { it },
        _controlsLaidOut.filter { it },
        toolControlsState.toolModeFlow.combine(
            xrInterfaceActive
        ) { toolMode, xrInterfaceActive ->
            toolMode to xrInterfaceActive
        }
    ) { documentLoaded, controlsLaidOut, toolModeAndXr ->
        Triple(
            documentLoaded,
            controlsLaidOut,
            toolModeAndXr,
        )
    }
        .map {
            // The XR interface always uses the tool wheel
            if (it.third.second) {
                // Example: with XR active and the state holding ToolBar, this still gives
                // ToolWheel. The scan then shows neither control, because both show flags require
                // XR to be off.
                LayoutData.ToolMode.ToolWheel
            } else {
                it.third.first
            }
        }

    private val visibilities =
        _hiddenUIActive.combine(panelVisibility) { hidden, visibility ->
            hidden to visibility
        }

    /**
     * Each combined emission is folded with the previous state. scan emits Loading first, before
     * any input arrives.
     */
    val visibilityEvent = combine(
        toolsMode,
        visibilities,
        xrInterfaceActive
    ) { toolMode, (hiddenUiActive, panelVisibility), xrInterfaceActive ->
        Triple(
            toolMode,
            hiddenUiActive to panelVisibility,
            xrInterfaceActive,
        )
    }.scan(
        initial = ControlsVisibilityState.Loading as ControlsVisibilityState,
    ) { accumulator, c ->
            val toolMode = c.first
            val hiddenUiActive = c.second.first
            val visibility = c.second.second
            val xrActive = c.third

            when (toolMode) {
                // A null mode drops back to Loading, so the next non-null mode produces Loaded
                // again.
                null -> {
                    ControlsVisibilityState.Loading
                }

                else -> {
                    when (accumulator) {
                        is ControlsVisibilityState.Loading -> {
                            // The first mode after Loading always gives Loaded, without checking
                            // the hidden flag. If that flag is already set, the next emission
                            // turns Loaded into HiddenUiEntered.
                            ControlsVisibilityState.Loaded(
                                showToolWheel = !xrActive && toolMode == LayoutData.ToolMode.ToolWheel,
                                showToolBar = !xrActive && toolMode == LayoutData.ToolMode.ToolBar,
                                panelVisibility = visibility,
                                xrInterfaceActive = xrActive,
                            )
                        }

                        else -> {
                            // On entering the hidden state, the animate flags record what was on
                            // screen at that moment, taken from the mode and the panel visibility.
                            // Unlike the show flags, they are not checked against XR.
                            if (accumulator !is ControlsVisibilityState.HiddenUiEntered && hiddenUiActive) {
                                ControlsVisibilityState.HiddenUiEntered(
                                    animateToolWheel = toolMode == LayoutData.ToolMode.ToolWheel,
                                    animateToolBar = toolMode == LayoutData.ToolMode.ToolBar,
                                    animateLayers = visibility.layersVisible,
                                    animatePrecision = visibility.precisionVisible,
                                )
                            } else if (accumulator is ControlsVisibilityState.HiddenUiEntered) {
                                if (!hiddenUiActive) {
                                    ControlsVisibilityState.HiddenUiExited(
                                        animateToolWheel = toolMode == LayoutData.ToolMode.ToolWheel,
                                        animateToolBar = toolMode == LayoutData.ToolMode.ToolBar,
                                        panelVisibility = visibility,
                                    )
                                } else {
                                    // While the interface stays hidden, any other input change
                                    // emits this same HiddenUiEntered again. Mode or panel changes
                                    // therefore produce no new state until the interface is shown.
                                    accumulator
                                }
                            } else {
                                // A plain update, also taken on the first emission after
                                // HiddenUiExited. It has the same fields as Loaded, but Loaded
                                // only ever follows Loading.
                                ControlsVisibilityState.Changed(
                                    showToolWheel = !xrActive && toolMode == LayoutData.ToolMode.ToolWheel,
                                    showToolBar = !xrActive && toolMode == LayoutData.ToolMode.ToolBar,
                                    panelVisibility = visibility,
                                    xrInterfaceActive = xrActive,
                                )
                            }
                        }
                    }
                }
            }
        }

    sealed class ControlsVisibilityState {
        data object Loading : ControlsVisibilityState()

        data class Loaded(
            val showToolWheel: Boolean,
            val showToolBar: Boolean,
            val panelVisibility: CanvasViewModel.PanelVisibility,
            val xrInterfaceActive: Boolean,
        ) : ControlsVisibilityState()

        data class Changed(
            val showToolWheel: Boolean,
            val showToolBar: Boolean,
            val panelVisibility: CanvasViewModel.PanelVisibility,
            val xrInterfaceActive: Boolean,
        ) : ControlsVisibilityState()

        data class HiddenUiEntered(
            val animateToolWheel: Boolean,
            val animateToolBar: Boolean,
            val animateLayers: Boolean,
            val animatePrecision: Boolean,
        ) : ControlsVisibilityState()

        data class HiddenUiExited(
            val animateToolWheel: Boolean,
            val animateToolBar: Boolean,
            val panelVisibility: CanvasViewModel.PanelVisibility,
        ) : ControlsVisibilityState()
    }


    fun hideInterface() = _hiddenUIActive.update {
        true
    }

    /**
     * The update is atomic, so two toggles that run at the same time both take effect instead of
     * one overwriting the other.
     */
    fun toggleInterface() = _hiddenUIActive.update {
        !it
    }

    fun showInterface() = _hiddenUIActive.update {
        false
    }

    /**
     * Repeat calls change nothing. Once this and controlsLaidOut have both run, the tool mode
     * flows into the scan.
     */
    fun documentLoaded() = _documentLoaded.update {
        true
    }

    fun controlsLaidOut() = _controlsLaidOut.update {
        true
    }

    init {
        Timber.i("ControlsViewModel instance created")
    }
}
