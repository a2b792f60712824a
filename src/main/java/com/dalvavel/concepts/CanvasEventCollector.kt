/*
 * Routes each canvas view-model event to the fragment's views, controllers and sibling view
 * models, then reports the event consumed. Events arrive through emit as a flow collector, and a
 * single when chooses the branch. Many branches go through the nullable uiController and so do
 * nothing when it is absent. Breadcrumb events are logged before dispatch. Every event, whichever
 * branch ran, ends with eventConsumed on the canvas view model.
 */
package com.dalvavel.concepts

import androidx.fragment.app.FragmentActivity
import com.dalvavel.concepts.common.borderColor
import com.dalvavel.concepts.common.model.Rect
import com.dalvavel.concepts.common.view.TintColors
import com.dalvavel.concepts.controls.FloatingMenu
import com.dalvavel.concepts.controls.menu
import com.dalvavel.concepts.dialog.SettingsMenuPage
import com.dalvavel.concepts.dialog.SettingsOverlayView
import com.dalvavel.concepts.extensions.lightColor
import com.dalvavel.concepts.extensions.opaque
import com.dalvavel.concepts.layout.Overlay
import com.dalvavel.concepts.objects.UIEvent
import com.dalvavel.concepts.view.Autohide
import com.dalvavel.concepts.view.hideKeyboard
import com.dalvavel.concepts.view.conceptsText
import com.dalvavel.concepts.viewmodel.CanvasViewModel
import com.dalvavel.concepts.viewmodel.NotificationAction
import com.dalvavel.concepts.viewmodel.NotificationsViewModel
import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class CanvasEventCollector(
  private val fragment: CanvasFragment,
  private val activity: FragmentActivity
) : FlowCollector<CanvasViewModel.Event> {

  override suspend fun emit(value: CanvasViewModel.Event) {
    val event = value
    // Only events flagged as breadcrumbs are logged, at info level; all others pass through
    // silently.
    if (event.isBreadcrumb) {
      Timber.i("event $event")
    }
    when (event) {
      is CanvasViewModel.Event.CloseDrawing -> {
        // The error resource is stored on the fragment first, so it is already set when the XR
        // interface is exited and exitCanvas runs.
        fragment.closeErrorResId = event.errorResId
        fragment.canvasViewModel.exitXRInterface()
        fragment.appViewModel.exitCanvas()
      }
      is CanvasViewModel.Event.LoadDrawing -> {
        // Loading goes ahead only when a controller exists and is not shut down; otherwise the
        // event is dropped, though it is still marked consumed at the end.
        fragment.uiController?.takeIf { !it.isShutdown }?.let {
          Timber.d("loadDrawing: ${event.drawingId}")
          // The controller is read from the fragment again rather than through the let parameter,
          // and the completion callback comes from drawingLoadedCallback for this fragment.
          fragment.uiController?.loadDrawing(event.drawingId, event.url, fragment.canvasViewModel::drawingOpened)
        }
      }
      is CanvasViewModel.Event.ExportCompleted -> {
        fragment.canvasViewModel.shareOrSaveCompleted(
          fragment.requireActivity(),
          event.format,
          event.shared
        )
      }
      is CanvasViewModel.Event.ShowEnterTextDialog -> {
        // The controller is told that the interaction mode changed before either text-entry view
        // is shown.
        fragment.uiController?.onInteractionModeChanged()
        // The canvas background with its alpha forced opaque is the base for both views: the text
        // colour comes from conceptsText applied to the background's lightColor, and the border
        // colour from borderColor.
        val opaqueBackground = fragment.canvasController.backgroundController.color().opaque()
        fragment.binding.enterTextCrosshairsView.show(
          opaqueBackground
        )
        fragment.binding.enterTextView.show(
          event.existingText,
          TintColors(
            opaqueBackground,
            fragment.requireContext().conceptsText(opaqueBackground.lightColor()),
            opaqueBackground.borderColor()
          ),
          event.isLocked,
          { fragment.headerBar.centerGap() }, fragment.binding.enterTextCrosshairsView,
          fragment.canvasViewModel
        )
      }
      is CanvasViewModel.Event.TextEntryNotification -> {
        fragment.notificationsViewModel.notificationEvent(
          NotificationsViewModel.NotificationEvent.TextAction(
            event.enterTextActionMsg
          )
        )
      }
      // Hiding clears the text view and its crosshairs, then dismisses the soft keyboard against
      // the fragment's root view.
      CanvasViewModel.Event.HideEnterTextDialog -> {
        fragment.binding.enterTextView.hide()
        fragment.binding.enterTextCrosshairsView.hide()
        fragment.requireContext().hideKeyboard(fragment.binding.root)
      }
      CanvasViewModel.Event.CloseKeyboard -> {
        // Unlike HideEnterTextDialog, this uses the activity as context and the canvas view as the
        // keyboard target.
        activity.hideKeyboard(fragment.binding.canvasView)
      }
      CanvasViewModel.Event.HideSystemUI -> {
        fragment.appViewModel.resumeImmersive()
      }
      CanvasViewModel.Event.ConfigureDrawingScale -> {
        // Each Configure event opens the settings overlay on a page with one setting presented:
        // drawing scale, grid type and grid settings on Workspace, draw-and-hold on Interaction.
        // ShowSettings instead opens the overlay with its defaults.
        fragment.showSettingsOverlay(
          SettingsOverlayView.PresentSetting.Workspace.DrawingScale,
          SettingsMenuPage.Workspace
        )
      }
      CanvasViewModel.Event.ShowSettings -> {
        fragment.showSettingsOverlay()
      }
      CanvasViewModel.Event.ToggleSettings -> {
        fragment.toggleSettingsOverlay()
      }
      CanvasViewModel.Event.ConfigureGridType -> {
        fragment.showSettingsOverlay(
          SettingsOverlayView.PresentSetting.Workspace.GridType,
          SettingsMenuPage.Workspace
        )
      }
      CanvasViewModel.Event.ConfigureGridSettings -> {
        fragment.showSettingsOverlay(
          SettingsOverlayView.PresentSetting.Workspace.GridSettings,
          SettingsMenuPage.Workspace
        )
      }
      CanvasViewModel.Event.ConfigureDrawAndHold -> {
        fragment.showSettingsOverlay(
          SettingsOverlayView.PresentSetting.Interaction.DrawAndHold,
          SettingsMenuPage.Interaction
        )
      }
      CanvasViewModel.Event.ToggleExportOverlay -> {
        fragment.toggleExportOverlay()
      }
      is CanvasViewModel.Event.SelectCustomBackgroundColor -> {
        fragment.uiController?.chooseCanvasBackgroundColor(
          event.currentColor
        )
      }
      is CanvasViewModel.Event.ControlsNowVisible -> {
        // The interstitial view model learns whether the controls are in their default positions
        // and whether light mode is on.
        fragment.interstitialViewModel.canvasVisible(event.controlsPositionsAreDefault, event.lightMode)

        // we do some fragment-side stuff as well once controls are confirmed to be visible
        fragment.controlsNowVisible()
      }
      is CanvasViewModel.Event.ToolsPositionChanged -> {
        // The same tool rectangle feeds overlay positioning, together with its container, and
        // anchors the Brushes overlay once it is converted to the model Rect.
        fragment.overlayPositioning.onToolsPositionChanged(event.toolRect, event.container)
        fragment.overlaysContainer.overlaysLayoutManager?.anchorOverlay(Overlay.Brushes, Rect.fromAndroidRect(event.toolRect))
      }
      is CanvasViewModel.Event.ToolsChanged -> {
        fragment.settingsOverlay.toolsChanged(event.activeTools)
      }
      is CanvasViewModel.Event.EraserTypeChanged -> {
        fragment.settingsOverlay.activeEraserChanged(event.activeEraser)
      }
      is CanvasViewModel.Event.ToolModeChanged -> {
        fragment.uiController?.let {
          it.toolModeChanged(event.toolMode)
        }
      }
      is CanvasViewModel.Event.LayerSideChanged -> {
        fragment.uiController?.setLayersSide(event.isRightSide)
      }
      is CanvasViewModel.Event.PrecisionSideChanged -> {
        fragment.uiController?.setPrecisionSide(event.isRightSide)
      }
      CanvasViewModel.Event.SizeChanged -> {
        fragment.uiController?.canvasSizeChanged()
      }
      is CanvasViewModel.Event.LaidOut -> {
        fragment.uiController?.laidOut(event.changed)
      }
      is CanvasViewModel.Event.ControlsMinimized -> {
        fragment.uiController?.let {
          it.controlsMinimized(event.corner, event.userActioned)
        }
      }
      is CanvasViewModel.Event.ShowErrorNotification -> {
        // Errors delivered as text autohide on the Long setting, whereas ShowErrorMessage below
        // uses Short.
        fragment.notificationsViewModel.showError(event.msg, autohide = Autohide.Long)
      }
      is CanvasViewModel.Event.ShowErrorMessage -> {
        // With no extra, the resource string is loaded as is; otherwise extra is passed as the
        // format argument for the resource's placeholder.
        val msg = when (event.extra) {
          null -> fragment.resources.getString(event.msgResId)
          else -> fragment.resources.getString(event.msgResId, event.extra)
        }
        fragment.notificationsViewModel.showError(msg, autohide = Autohide.Short)
      }
      is CanvasViewModel.Event.LayoutManagerReady -> {
        // Collection of the UI state flows is started in response to the layout manager becoming
        // ready.
        fragment.collectUIStateFlows()
      }
      is CanvasViewModel.Event.ShowErrorReturnToGallery -> {
        fragment.uiController?.let {
          it.errorReturnToGallery(event.msgResId)
        }
      }
      is CanvasViewModel.Event.InitialiseControls -> {
        // The whole event is handed over, so the fragment reads every field it needs from it.
        fragment.initialiseControls(event)
      }
      is CanvasViewModel.Event.SaveWorkspacePositions -> {
        val controlsPositions = event.controlsPositions
        // Records the controls mode in the state recorder. The visibility mode name is lowercased
        // with Locale.ROOT and passed through StringUtils.capitalize. The tool wheel's snapped
        // corner is formatted the same way, or reported as "None" when it is not snapped.
        fragment.bugsnagStateRecorder.controlsMode(
          controlsPositions.visibilityMode.name.lowercase(Locale.ROOT).replaceFirstChar { it.titlecase() },
          controlsPositions.menu(FloatingMenu.ToolWheel)?.snappedToCorner?.name?.lowercase(Locale.ROOT)
            ?.let { it.replaceFirstChar { c -> c.titlecase() } }
              ?: "None"
        )
        Timber.d("saving positions: $controlsPositions")
        // Positions are persisted only after they have been recorded and logged.
        fragment.layoutDataPersistence.saveLayoutData(controlsPositions)
      }
      is CanvasViewModel.Event.AddObjectFromSelection -> {
        fragment.objectsViewModel.uiEvent(UIEvent.AddObjectToPack)
      }
      is CanvasViewModel.Event.HighlightAddObjectFromSelection -> {
        fragment.objectsViewModel.uiEvent(UIEvent.HighlightAddObjectFromSelection(event.highlight))
      }
      is CanvasViewModel.Event.ErrorLowDiskSpace -> {
        // Low disk space shows a long-lived notification whose click URL is the manage-storage
        // link string and which carries the FreeUpDiskSpace action.
        fragment.notificationsViewModel.showLowDiskSpaceNotification(fragment.resources)
      }
    }
    // Runs after every branch, including those where a missing uiController meant nothing
    // happened, so each emitted event is acknowledged once.
    fragment.canvasViewModel.eventConsumed(event)
  }
}
