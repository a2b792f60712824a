/*
 * Hosts the drawing canvas and ties Android lifecycle callbacks to the UI controller, view models,
 * overlays and canvas. The start, resume, pause and stop callbacks forward to the controller and
 * overlays. When the fragment is being removed, onStop tears everything down in a fixed order. It
 * then loads a thumbnail in the view model's scope to blur the background and run the exit
 * animation. A lifecycle observer saves the document when ON_STOP arrives, and onTrimMemory turns
 * memory levels into cleanup actions.
 */
package com.dalvavel.concepts

import android.content.ComponentCallbacks2
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.dalvavel.concepts.common.memory.MemoryTrimPolicy
import com.dalvavel.concepts.controller.ConceptsUIController
import com.dalvavel.concepts.core.SurfaceStateListener
import com.dalvavel.concepts.databinding.FragmentCanvasBinding
import com.dalvavel.concepts.utility.LoadDrawingLatch
import com.dalvavel.concepts.viewmodel.CanvasViewModel
import com.dalvavel.concepts.viewmodel.NotificationsViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.ax6
import unnamed.mt2

@AndroidEntryPoint
class CanvasFragment :
    Hilt_CanvasFragment(),
    SurfaceStateListener,
    LifecycleEventObserver,
    ComponentCallbacks2 {
    private val handler = Handler(Looper.getMainLooper())
    /**
     * The latch's callback redraws with updateCanvas(false); onResume is one of the signals it is
     * ticked with.
     */
    private val loadDrawingLatch = LoadDrawingLatch { updateCanvas(false) }

    lateinit var canvasViewModel: CanvasViewModel

    lateinit var gson: mt2

    private var closeErrorResId: Int? = null
    private var uiController: ConceptsUIController? = null
    /**
     * While true, onTrimMemory skips canvas.trimMemory.
     */
    private var canvasDisposed = false
    private var thumbnailLoadJob: Job? = null
    private var _binding: FragmentCanvasBinding? = null

    override fun onResume() {
        super.onResume()

        bugsnagStateRecorder.screen("CanvasFragment")

        overlayPositioning.onCanvas(true)

        binding.importImages.onResume()

        loadDrawingLatch.tick(loadDrawingLatch.onResume)
    }

    override fun onPause() {
        super.onPause()
        ax6.a.d("onPause")
        uiController?.onPause()
        // Passing null drops every pending callback and message posted to this handler, so nothing
        // queued runs while paused.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onStart() {
        super.onStart()

        uiController?.onStart()
        settingsOverlay.attachCanvasListeners()
    }

    override fun onStop() {
        super.onStop()
        ax6.a.d("onStop (isRemoving:${isRemoving})")

        settingsOverlay.detachCanvasListeners()

        uiController?.onStop(isRemoving)

        notificationsViewModel.notificationEvent(NotificationsViewModel.NotificationEvent.Hide)

        // A stored error is shown once on stop, then cleared so a later stop does not repeat it.
        closeErrorResId?.let {
            notificationsViewModel.showError(it)
        }
        closeErrorResId = null

        // Teardown runs only when the fragment is leaving, not on a plain stop such as going to
        // the background.
        if (isRemoving) {
            headerBar.hiddenUIMode(false)
            objectsViewModel.closed()

            canvasViewModel.shuttingDown()

            uiController?.shutdown()

            _binding?.overlaysContainer?.shutdown()

            overlaysViewModel.exitCanvas()

            // The canvas is disposed only after the controller and overlays have been shut down.
            disposeCanvas()

            // Handle transition
            // Load a new blur bitmap

            thumbnailLoadJob = viewModel.viewModelScope.launch {
                canvasViewModel.loadConceptsThumbnailBitmap(gson)?.let { thumbnail ->
                    blurBackground.updateBlurBitmap(thumbnail.data)
                    startOutAnimation()
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        canvasViewModel.saveState(outState)
    }

    override fun onDetach() {
        // Runs before super.onDetach while a context is still available, since requireContext
        // throws without one.
        requireContext().unregisterComponentCallbacks(this)
        super.onDetach()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_STOP) {
            ax6.a.i("App backgrounded")

            val documentController = canvasController.documentController
            // Pending async writes are finished before save so the saved document includes them;
            // an invalid controller is left untouched.
            if (documentController.isValid()) {
                documentController.finishAsyncWrites()
                documentController.save()
            }
        }
    }

    override fun onTrimMemory(level: Int) {
        // Each returned action is checked on its own, so one level can trigger several cleanups.
        val actions = MemoryTrimPolicy.actionsFor(level)
        ax6.a.i("onTrimMemory level=$level actions=$actions")

        if (actions.contains(MemoryTrimPolicy.Action.ClearCanvasThumbnails)) {
            uiController?.clearCanvasThumbnails()
        }

        if (actions.contains(MemoryTrimPolicy.Action.TrimCanvasThumbnails)) {
            uiController?.trimCanvasThumbnails()
        }

        if (actions.contains(MemoryTrimPolicy.Action.TrimCanvas)) {
            if (!canvasDisposed) {
                canvas.trimMemory()
            }
        }
    }
}
