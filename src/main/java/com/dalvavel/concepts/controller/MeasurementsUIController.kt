package com.dalvavel.concepts.controller

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import androidx.transition.Scene
import androidx.transition.TransitionManager
import com.dalvavel.concepts.common.controller.ControlsSection
import com.dalvavel.concepts.common.view.TintColors
import com.dalvavel.concepts.controls.ControlsLayout
import com.dalvavel.concepts.controls.view.MeasurementsStatusBarView
import com.dalvavel.concepts.core.ui.CanvasStatusBarElement
import com.dalvavel.concepts.core.ui.StatusBarDimension
import com.dalvavel.concepts.core.ui.StatusBarValue
import com.dalvavel.concepts.measurement.MeasurementsPopupView
import com.dalvavel.concepts.view.PopupPanelTransitionIn
import com.dalvavel.concepts.view.PopupPanelTransitionOut
import com.dalvavel.concepts.view.TapToDismissContainerView
import com.dalvavel.concepts.view.extensions.visible

/**
 * Drives the measurements status bar in the header and its popup, as PrecisionUIController does
 * for the precision menu: the engine's status bar state goes to both views, the status bar's popup
 * request toggles the popup in the tap-to-dismiss container, and the popup's edits reach the engine
 * through [popupBinding].
 */
class MeasurementsUIController(
    context: Context,
    private val popupBinding: EngineMeasurementsPopupBinding,
    private val tintColors: () -> TintColors?,
    private var _container: TapToDismissContainerView?,
    private var _statusBarView: MeasurementsStatusBarView?,
) : ControlsSection, CanvasStatusBarElement.Listener {

    private val statusBarElement = popupBinding.statusBarElement
    private var _popupView: MeasurementsPopupView? = MeasurementsPopupView(context, popupBinding)
    private var controlsLayout: ControlsLayout? = null
    // Extra top offset that keeps the popup clear of rounded screen corners.
    private var roundedCornerVerticalPadding = 0
    private var xrInterfaceActive = false
    /** Called after the popup closes for a tap on its info button. */
    var infoTapped: (() -> Unit)? = null
    private val headerBarHeight =
        context.resources.getDimensionPixelSize(com.dalvavel.concepts.common.R.dimen.header_bar_height)

    // The engine's values are written as it formats them for display.
    private val formatter: (StatusBarValue) -> String = { statusBarElement.asString(it, false) }

    init {
        _popupView?.let { popup ->
            popup.elevation = context.resources.getDimension(com.dalvavel.concepts.importsupport.R.dimen.popup_elevation)
            popup.visible(false)
            // The popup must stay a direct FrameLayout child for setPopupLayoutParams.
            _container?.addView(popup, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT))
        }
        popupBinding.onInfoTapped = {
            closePopups()
            infoTapped?.invoke()
        }
        _statusBarView?.onShowPopup = { togglePopup() }
    }

    /**
     * Shows the engine's current state once a drawing is loaded; the controller that owns this one
     * registers it as the status bar element's listener.
     */
    fun initialise() {
        onStateChanged()
    }

    fun drawingReady(controlsLayout: ControlsLayout) {
        this.controlsLayout = controlsLayout
        onStateChanged()
    }

    fun onStart() {
        onStateChanged()
    }

    fun onStop() {
        closePopups()
    }

    fun shutdown() {
        closePopups()
        statusBarElement.removeListener(this)
    }

    override fun otherControlInteractionStarted() {
        closePopups()
    }

    override fun onStateChanged() {
        if (!statusBarElement.isValid()) return
        val state = statusBarElement.state()
        _statusBarView?.setState(state.inlineState, formatter)
        _popupView?.setState(state.popupState, formatter)
    }

    override fun onEditBegan(dimension: StatusBarDimension, focus: Boolean) {
        if (focus) {
            _statusBarView?.focusProperty(dimension)
            _popupView?.focusProperty(dimension)
        }
    }

    override fun onEditEnded(dimension: StatusBarDimension, committed: Boolean) {
        _statusBarView?.clearFocusProperty(dimension)
        _popupView?.clearFocusProperty(dimension)
    }

    private fun togglePopup() {
        val popup = _popupView ?: return
        val container = _container ?: return
        if (popup.visibility == android.view.View.VISIBLE) {
            closePopups()
            return
        }
        setPopupLayoutParams(container, popup)
        container.show(popup) { closePopups() }
        TransitionManager.go(Scene(container), PopupPanelTransitionIn())
        onStateChanged()
        popup.visible(true)
    }

    /** Closes the popup if it is open; true when it was. */
    fun closePopups(): Boolean {
        val popup = _popupView ?: return false
        if (popup.visibility != android.view.View.VISIBLE) return false
        popup.isClosing()
        _container?.let { container ->
            TransitionManager.go(Scene(container), PopupPanelTransitionOut())
            container.hide(popup)
        }
        popup.visible(false)
        return true
    }

    /** In XR the popup sits at the top; otherwise under the header bar, centred. */
    private fun setPopupLayoutParams(container: TapToDismissContainerView, popup: MeasurementsPopupView) {
        val params = popup.layoutParams as FrameLayout.LayoutParams
        params.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        params.topMargin = if (xrInterfaceActive) 0 else headerBarHeight + roundedCornerVerticalPadding
        popup.layoutParams = params
    }

    fun sizeChanged() {
        val container = _container ?: return
        _popupView?.let { setPopupLayoutParams(container, it) }
    }

    fun updateRoundedCornerVerticalPadding(padding: Int) {
        roundedCornerVerticalPadding = padding
        sizeChanged()
    }

    fun setControlBackground(themeColors: TintColors?) {
        val colors = themeColors ?: tintColors() ?: return
        _popupView?.setThemeColors(colors)
        _statusBarView?.setThemeColors(colors)
    }

    fun xrInterfaceActive(xrInterfaceActive: Boolean) {
        this.xrInterfaceActive = xrInterfaceActive
        sizeChanged()
    }

    /** Drops every view reference; nothing that shows a view should follow this. */
    fun cleanupViewReferences() {
        _statusBarView?.onShowPopup = null
        _container = null
        _popupView = null
        _statusBarView = null
        controlsLayout = null
    }
}
