/*
 * Sets up the canvas screen's overlays and the flows that drive them. initialiseControls first
 * installs an overlay layout manager built from each overlay's size definition and the saved
 * overlay positions. It then creates the overlays and attaches a tool fade controller. Finally it
 * starts the collectors: some through viewLifecycleOwner.onStarted, others in scopes taken from
 * canvasScopes.
 */
package com.dalvavel.concepts

import android.content.ComponentCallbacks2
import com.dalvavel.concepts.adapter.canvasBackgroundControllerFlow
import com.dalvavel.concepts.adapter.canvasContextMenuFlow
import com.dalvavel.concepts.common.coroutines.CloseableScopes
import com.dalvavel.concepts.controller.ConceptsUIController
import com.dalvavel.concepts.controller.ToolFadeController
import com.dalvavel.concepts.controls.ObjectsOverlayView
import com.dalvavel.concepts.controls.PdfOverlayView
import com.dalvavel.concepts.controls.bindHeaderBarDrop
import com.dalvavel.concepts.controls.standardSizeDefinition
import com.dalvavel.concepts.core.SurfaceStateListener
import com.dalvavel.concepts.dialog.AppOverlayView
import com.dalvavel.concepts.dialog.FirstTimeSetupOverlay
import com.dalvavel.concepts.dialog.InAppBrowserOverlay
import com.dalvavel.concepts.dialog.SettingsOverlayView
import com.dalvavel.concepts.layout.Overlay
import com.dalvavel.concepts.overlays.ExportOverlayView
import com.dalvavel.concepts.utility.onStarted
import com.dalvavel.concepts.viewmodel.CanvasViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import unnamed.jq3
import unnamed.kd2
import unnamed.p79
import kotlin.time.Duration.Companion.milliseconds

@AndroidEntryPoint
class CanvasFragment : Hilt_CanvasFragment(), SurfaceStateListener, jq3, ComponentCallbacks2 {

    /**
     * Nullable: when it is null, the safe call below skips setting the tool fade controller and
     * nothing else fails.
     */
    private var uiController: ConceptsUIController? = null

    /**
     * Each add() call returns a separate scope, and the background and context-menu collectors are
     * each launched in their own scope.
     */
    private val canvasScopes = CloseableScopes()

    /**
     * The layout manager is installed before any overlay is created, so createObjects and
     * createPdf run with the size map and saved positions already set. The Brushes overlay uses
     * the shared standard size rather than a class-specific one.
     */
    internal fun initialiseControls(
        controls: CanvasViewModel.Event.InitialiseControls
    ) {
        // Canvas overlays initialisation
        overlaysContainer.setOverlaysLayoutManager(
            overlaysContainer.createOverlaysLayoutManager(
                layouts = mapOf(
                    Overlay.Objects to ObjectsOverlayView.sizeDefinition(resources),
                    Overlay.Pdf to PdfOverlayView.sizeDefinition(resources),
                    Overlay.InAppBrowser to InAppBrowserOverlay.sizeDefinition(resources),
                    Overlay.App to AppOverlayView.sizeDefinition(resources),
                    Overlay.Settings to SettingsOverlayView.sizeDefinition(resources),
                    Overlay.Export to ExportOverlayView.sizeDefinition(resources),
                    Overlay.FirstTimeSetup to FirstTimeSetupOverlay.sizeDefinition(resources),
                    Overlay.Brushes to resources.standardSizeDefinition(),
                ),
                savedOverlayPositions = controls.overlayPositions,
            )
        )

        // Initialise overlays
        if (controls.objects != null) {
            // The Objects overlay is created only when controls.objects is non-null, while the Pdf
            // overlay is always created.
            createObjects(overlaysContainer)
        }
        createPdf(overlaysContainer)

        // The overlays container is passed as a fadeOverlays method reference, so it fades
        // alongside the tool wheel, toolbar, header bar, layers and precision views.
        uiController?.setToolFadeController(
            ToolFadeController(
                initialMode = controls.initialToolMode,
                toolWheelView = toolWheelView,
                toolBarView = toolBarView,
                overlaysContainer = overlaysContainer::fadeOverlays,
                headerBar = headerBar,
                layersView = layersView,
                precisionMenuView = precisionView,
            )
        )

        // Bind header bar drop target
        overlaysContainer.bindHeaderBarDrop(overlaysViewModel, headerBar, viewLifecycleOwner)

        // collect suspends until its flow ends, so each flow gets its own onStarted block; putting
        // two collect calls in one block would stop the second from running.
        viewLifecycleOwner.onStarted {
            overlaysContainer.overlayPositionUpdate.collect { overlayPositionCollector(it) }
        }
        viewLifecycleOwner.onStarted {
            overlaysContainer.inAppBrowser.events.collect { inAppBrowserEventCollector(it) }
        }
        canvasScopes
            .add()
            .launch {
                // combine emits only after both flows have emitted once, then re-emits on every
                // change. For example, a new background followed by spatialActive turning true
                // gives two Pair emissions.
                canvasBackgroundControllerFlow(canvasController.backgroundController)
                    .combine(canvasViewModel.spatialActive, ::Pair)
                    .collect {
                        activeBackgroundCollector(it.first, it.second)
                    }
            }

        canvasScopes
            .add()
            .launch {
                canvasContextMenuFlow(canvasElements.contextMenuElement())
                .collect {
                    contextMenuCollector(it)
                }
            }

        canvasScopes
            .add()
            .launch {
                binding.contextMenuView.events
                .collect {
                    contextMenuEventCollector(it)
                }
            }

        viewLifecycleOwner.onStarted {
            // The focused-overlay flow is passed through kd2 with the argument 2 before it reaches
            // focusedOverlayCollector.
            kd2(overlaysContainer.focusedOverlayUpdate, 2).collect { focusedOverlayCollector(it) }
        }
        viewLifecycleOwner.onStarted {
            // Only the fullscreen flag is taken from the overlay state, then passed through p79.b
            // with a 150 ms duration.
            p79.b(overlaysViewModel.state.map { it.fullscreen }, 150.milliseconds)
                .collect { overlayStateCollector(it) }
        }
        viewLifecycleOwner.onStarted {
            // Quick-clear position updates and quick-clear events are collected separately, for
            // the same reason given for the collectors above.
            overlayPositioning.quickClearOverlayPosition.collect { quickClearPositionCollector(it) }
        }
        viewLifecycleOwner.onStarted {
            quickClearOverlay.events.collect { quickClearEventCollector(it) }
        }
    }
}
