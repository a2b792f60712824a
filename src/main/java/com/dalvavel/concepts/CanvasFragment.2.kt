/*
 * Wires the canvas screen's UI to its view models by collecting their flows through the onCreated,
 * onStarted and onResumed helpers on the view lifecycle owner. Those values are turned into calls
 * that reposition, minimize or maximize the controls, draw imported content and show or dismiss
 * dialogs. collectUIStateFlows registers the main collectors and then processes any pending
 * intent. controlsNowVisible adds the dialog, minimize/maximize and touch-blocker collectors.
 * createFirstTimeSetup builds the first-time overlay and navigates once it starts closing.
 */
package com.dalvavel.concepts

import android.content.ComponentCallbacks2
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.dalvavel.concepts.common.coroutines.CoroutineScopeExtensions
import com.dalvavel.concepts.controller.ConceptsUIController
import com.dalvavel.concepts.core.SurfaceStateListener
import com.dalvavel.concepts.dialog.FirstTimeSetupOverlay
import com.dalvavel.concepts.utility.onCreated
import com.dalvavel.concepts.utility.onResumed
import com.dalvavel.concepts.utility.onStarted
import com.dalvavel.concepts.view.extensions.visible
import com.dalvavel.concepts.viewmodel.CanvasViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CanvasFragment : Hilt_CanvasFragment(), SurfaceStateListener, CanvasHost, ComponentCallbacks2 {

    /**
     * Holds the minimize/maximize collector so the null check in controlsNowVisible launches it
     * only on the first call.
     */
    private var minMaxCollectorJob: Job? = null

    /**
     * Every use goes through a safe call, so dialog updates and first-time setup registration are
     * skipped while this is null.
     */
    private var uiController: ConceptsUIController? = null

    private fun collectUIStateFlows() {
        viewLifecycleOwner.onStarted {
            // Pairs the latest panel positions with the objects-layer visibility, and
            // distinctUntilChanged drops a pair equal to the previous one, so identical states
            // don't reapply positions.
            combine(
                canvasViewModel.controlsPositionsFlow,
                objectsVisibilityChanged,
                ::Pair
            ).distinctUntilChanged()
                .collect { (positions: CanvasViewModel.PanelVisibility, isObjectsLayerVisible: Boolean) ->
                    onControlsPositionChanged(positions)
                    onControlsAreVisible(isObjectsLayerVisible)
                }
        }
        viewLifecycleOwner.onCreated {
            controlsViewModel.visibilityEvent.distinctUntilChanged().collect {
                onMenuToggled(it)
            }
        }
        // Ratio updates are wired only from API 34 onward, and the paired values are ignored, so a
        // change in either flow triggers updateRatiosIfNeeded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            viewLifecycleOwner.onCreated {
                combine(
                    canvasViewModel.spatialToggled,
                    canvasViewModel.controlsPositionsFlow.distinctUntilChanged(),
                    ::Pair
                ).collect { (spatialToggled: Boolean, positions: CanvasViewModel.PanelVisibility) ->
                    updateRatiosIfNeeded()
                }
            }
        }
        viewLifecycleOwner.onStarted {
            controlsViewModel.toolControlsState.activeToolNearestCorner.collect { corner ->
                updateUIForControlCenterCorner(corner)
            }
        }

        // Separately from the combined collector above, every visibility emission minimizes the
        // controls without animation.
        viewLifecycleOwner.onCreated { objectsVisibilityChanged.collect { minimizeControlsUI(animate = false) } }

        viewLifecycleOwner.onStarted {
            // Ready content is drawn into the hidden canvas, while import failures are forwarded
            // to onError.
            importController.outputEvents.collect {
                when (it) {
                    is ImportController.OutputEvent.ContentReady -> {
                        binding.workspace.hiddenCanvasRef.drawCanvasContent(it.content)
                    }
                    is ImportController.OutputEvent.ImportError -> {
                        onError(it.cause)
                    }
                }
            }
        }
        // Called after the collectors above have been set up.
        appViewModel.processPendingIntent()
    }

    private fun controlsNowVisible() {
        viewLifecycleOwner.onResumed {
            interstitialViewModel.events.collect {
                when (it) {
                    is InterstitialViewModel.Event.UpdateDialog -> {
                        uiController?.updateDialog(it.dialogKind)
                    }
                    is InterstitialViewModel.Event.DismissDialog -> {
                        uiController?.dismissDialog()
                    }
                }
            }
        }

        if (minMaxCollectorJob == null) {
            minMaxCollectorJob = with(CoroutineScopeExtensions) {
                viewLifecycleOwner.lifecycleScope.launchWithStackTrace {
                    canvasViewModel.eventMinMaxControls.collect {
                        when (it) {
                            CanvasViewModel.ControlVisibilityEvent.EventMinimize -> {
                                minimizeControlsUI()
                            }
                            CanvasViewModel.ControlVisibilityEvent.EventMaximize -> {
                                maximizeControlsUI()
                            }
                        }
                    }
                }
            }
        }

        viewLifecycleOwner.onStarted {
            // Hides the blocker before collecting, so touches stay unblocked until the flow first
            // emits.
            binding.canvasTouchBlocker.visible(false)
            appViewModel.blockTouchesFlow.collect {
                binding.canvasTouchBlocker.visible(it)
            }
        }
    }

    private fun createFirstTimeSetup(): FirstTimeSetupOverlay {
        // Inflate the view
        val view = LayoutInflater.from(requireContext()).inflate(
            R.layout.first_time_setup_view,
            overlaysContainer,
            false
        ) as FirstTimeSetupOverlay
        overlaysContainer.addFirstTimeSetup(view)

        // Runs in the view's lifecycle scope, handling every close-start emission until that scope
        // is cancelled.
        viewLifecycleOwner.lifecycleScope.launch {
            view.closeStartEvent.collect {
                val canvasId = view.canvasId
                // With a canvas id, a template picked from paper first tries navigating to the
                // graph's start destination on the Currency slide. If that navigation chain yields
                // null, or the template didn't come from paper, the canvas is opened directly.
                if (canvasId != null) {
                    // Check if this canvas was selected from the template slide
                    val canvasViewModel = sharedViewModel<CanvasViewModel>(
                        navGraphId = CanvasActivity.NAV_EXPLORER
                    )
                    val cameFromPaper = canvasViewModel.wasLastTemplateCanvasFromPaper

                    if (cameFromPaper) {
                        val startDest = findNavController().graph.startDestinationId
                        navController?.in_()?.invoke(startDest, Slide.Currency) ?: run {
                            onCanvasSelected(canvasId)
                        }
                    } else {
                        onCanvasSelected(canvasId)
                    }
                } else {
                    // Without a canvas id, opens the Currency slide. If that chain yields null, it
                    // navigates up once and retries the same call.
                    navController?.inSlide?.invoke(Slide.Currency, null) ?: run {
                        navController?.navigateUp()
                        navController?.inSlide?.invoke(Slide.Currency, null)
                    }
                }
            }
        }

        // The view is registered with the UI controller only after its close collector has been
        // launched.
        uiController?.addFirstTimeSetup(view)
        return view
    }
}
