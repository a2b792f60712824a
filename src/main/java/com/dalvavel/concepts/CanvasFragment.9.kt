/*
 * Prepares the drawing surface when the fragment's view is created and then wires the screen's
 * event and state streams to handler collectors. It first hands the current window size and scale
 * to display, then initializes the surface view with canvas. After that, each flow gets its own
 * coroutine, so a slow collector never holds up the others. Most of these coroutines are bound to
 * the view's started state. The XR flows and the export UI state are bound to longer-lived scopes
 * or states.
 */
package com.dalvavel.concepts

import android.content.ComponentCallbacks2
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.dalvavel.concepts.composition.collectAppOverlayActions
import com.dalvavel.concepts.core.SurfaceStateListener
import com.dalvavel.concepts.dialog.OverlaysViewModel
import com.dalvavel.concepts.extensions.getWindowMetrics
import com.dalvavel.concepts.layout.Overlay
import com.dalvavel.concepts.support.ConceptsLinks
import com.dalvavel.concepts.support.HelpShiftUserSupport
import com.dalvavel.concepts.utility.onCreated
import com.dalvavel.concepts.utility.onStarted
import com.dalvavel.concepts.viewmodel.FragmentsViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CanvasFragment : Hilt_CanvasFragment(), CanvasCallbacks, ComponentCallbacks2, SurfaceStateListener {
    @Inject
    lateinit var conceptsLinks: ConceptsLinks
    @Inject
    lateinit var userSupport: HelpShiftUserSupport
    @Inject
    lateinit var overlaysViewModel: OverlaysViewModel
    @Inject
    lateinit var viewModel: FragmentsViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity = requireActivity()

        // The triple is destructured by position, so width, height and scale must come back in
        // that order; the named arguments below only fix which parameter each one goes to.
        val (width, height, scale) = requireContext().getWindowMetrics()
        display.updateScreenMetrics(
            width = width,
            height = height,
            scale = scale
        )

        // This runs after display has the current metrics, and before any collector below is
        // launched.
        binding.canvasSurfaceView.initialize(canvas)

        viewLifecycleOwner.onStarted {
            headerBar.toggleEvents.collect(headerToggleCollector())
        }

        viewLifecycleOwner.onStarted {
            headerBar.events.collect(headerEventsCollector())
        }

        viewLifecycleOwner.onStarted {
            settingsOverlay.actions.collect(settingsActionsCollector())
        }

        viewLifecycleOwner.onStarted {
            // Blocking reasons are cleared each time this block starts, before export actions are
            // collected again.
            appViewModel.clearAllBlockingReasons()
            exportViewModel.actions.collect(exportActionsCollector())
        }

        viewLifecycleOwner.onStarted {
            canvasViewModel.events.collect(canvasEventsCollector(activity))
        }

        viewLifecycleOwner.onStarted {
            viewModel.keyboardEvents.collect(keyboardEventsCollector())
        }

        // DEV MODE
        viewLifecycleOwner.onStarted {
            // The events object is fetched once per start, and that same object is given to the
            // collector along with its flow.
            val entries = devMode.events()
            entries.flow.collect(devModeCollector(entries))
        }

        // Handle App Overlay callbacks and updates
        viewLifecycleOwner.onStarted {
            collectAppOverlayActions(
                appOverlay,
                userSupport = userSupport,
                conceptsLinks = conceptsLinks,
                overlaysViewModel = overlaysViewModel,
                viewModel = viewModel
            )
        }

        // Launch a coroutine that doesn't cancel when we go to background
        // until the fragment is destroyed.
        lifecycleScope.launch {
            xrFeature.spatialActive.collect(spatialActiveCollector())
        }

        // Launch a coroutine that doesn't cancel when we go to background
        // until we've closed the view completely.
        viewLifecycleOwner.lifecycleScope.launch {
            xrFeature.toolWheelInHand.collect(toolWheelCollector())
        }

        // Collect while the view is created, not only while it is started.
        viewLifecycleOwner.onCreated {
            exportViewModel.uiState.collect(exportUiCollector())
        }

        viewLifecycleOwner.onStarted {
            // The export overlay's hidden state is watched apart from the export actions and UI
            // state streams above.
            overlaysViewModel.overlayHiddenFlow(Overlay.Export).collect(overlayHiddenCollector())
        }

        viewLifecycleOwner.onStarted {
            appViewModel.roundedCornerVerticalPadding.collect(roundedCornerCollector())
        }
    }
}
