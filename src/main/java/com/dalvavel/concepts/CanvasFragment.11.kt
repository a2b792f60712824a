/*
 * Hosts the drawing canvas as a Hilt-injected fragment and relays surface lifecycle events from
 * the rendering surface. Surface creation is reported to a latch built around an action bound to
 * this fragment. Size changes go to whichever UI controller is attached at that moment.
 */
package com.dalvavel.concepts

import android.content.ComponentCallbacks2
import com.dalvavel.concepts.common.UserRating
import com.dalvavel.concepts.common.model.ToolIcons
import com.dalvavel.concepts.controller.ConceptsUIController
import com.dalvavel.concepts.controls.view.ToolWheelAnimation
import com.dalvavel.concepts.core.StylusManager
import com.dalvavel.concepts.core.SurfaceStateListener
import com.dalvavel.concepts.features.xr.XRFeature
import com.dalvavel.concepts.haptics.StylusHaptics
import com.dalvavel.concepts.prefs.UserPreferences
import com.dalvavel.concepts.reversetrial.ReverseTrialEndViewModel
import com.dalvavel.concepts.reversetrial.ReverseTrialStartViewModel
import com.dalvavel.concepts.store.Store
import com.dalvavel.concepts.store.Upgrades
import com.dalvavel.concepts.store.model.StoreViewModel
import com.dalvavel.concepts.support.HelpShiftUserSupport
import com.dalvavel.concepts.support.Startup
import com.dalvavel.concepts.toolwheel.view.ToolBarView
import com.dalvavel.concepts.toolwheel.view.ToolWheelView
import com.dalvavel.concepts.utility.LoadDrawingLatch
import com.dalvavel.concepts.viewmodel.FragmentsViewModel
import com.dalvavel.concepts.whatsnew.model.WhatsNewViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.AppLogs
import unnamed.CanvasFragmentAction
import unnamed.CanvasListener

@AndroidEntryPoint
class CanvasFragment :
    Hilt_CanvasFragment(),
    SurfaceStateListener,
    CanvasListener,
    ComponentCallbacks2 {

    /**
     * Every lateinit field here is filled by Hilt when the fragment attaches, and reading one any
     * earlier throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var storeViewModel: StoreViewModel
    @Inject lateinit var viewModel: FragmentsViewModel
    @Inject lateinit var userPrefs: UserPreferences
    @Inject lateinit var store: Store

    @Inject lateinit var xrFeature: XRFeature

    @Inject lateinit var startupBehavior: Startup
    @Inject lateinit var stylusHaptics: StylusHaptics
    @Inject lateinit var userRating: UserRating
    @Inject lateinit var userSupport: HelpShiftUserSupport
    @Inject lateinit var whatsNewViewModel: WhatsNewViewModel
    @Inject lateinit var upgrades: Upgrades
    @Inject lateinit var stylusManager: StylusManager
    @Inject lateinit var toolIcons: ToolIcons
    @Inject lateinit var toolBarView: ToolBarView
    @Inject lateinit var toolWheelAnimation: ToolWheelAnimation
    @Inject lateinit var toolWheelView: ToolWheelView
    @Inject lateinit var reverseTrialEndViewModel: ReverseTrialEndViewModel
    @Inject lateinit var reverseTrialStartViewModel: ReverseTrialStartViewModel

    /**
     * The latch is built once per fragment instance, and its action holds a reference back to this
     * fragment.
     */
    private val loadDrawingLatch = LoadDrawingLatch(CanvasFragmentAction(this, 2.toByte()))

    /**
     * This stays null until something outside this class assigns it, so surface callbacks that
     * arrive before then skip any controller work.
     */
    var uiController: ConceptsUIController? = null

    override fun surfaceCreated() {
        AppLogs.d("surfaceCreated")
        // This passes the latch's own onSurfaceCreated value into tick, so the latch records which
        // event occurred.
        loadDrawingLatch.tick(loadDrawingLatch.onSurfaceCreated)
    }

    override fun surfaceResized(width: Int, height: Int) {
        AppLogs.d("surfaceResized")
        // The safe call drops a resize that arrives while no controller is attached. That resize
        // is not replayed later, so the controller only sees sizes reported after it is set.
        uiController?.orientationChanged(width, height)
    }

}
