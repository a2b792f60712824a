/*
 * Places an Android XR canvas panel in place of the activity's main panel and keeps control panels
 * and side overlays attached to it. A coroutine started in onCreate creates the XR session and
 * registers scene listeners. Those listeners feed the capability flag, the activity space bounds
 * and the recommended pose into state flows and into positionMainPanel. createCanvasPanelEntity
 * must run before createPanelEntity or overlaysUpdated, because every later panel is parented to
 * the canvas panel and positioned from the stored main panel size. clearPanelEntities undoes all
 * of it and gives key status back to the system main panel.
 */
package com.dalvavel.concepts.xr

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.xr.runtime.Session
import androidx.xr.runtime.SessionCreateApkRequired
import androidx.xr.runtime.SessionCreateResult
import androidx.xr.runtime.SessionCreateSuccess
import androidx.xr.runtime.SessionCreateUnsupportedDevice
import androidx.xr.runtime.math.FloatSize2d
import androidx.xr.runtime.math.FloatSize3d
import androidx.xr.runtime.math.IntSize2d
import androidx.xr.runtime.math.Pose
import androidx.xr.runtime.math.Quaternion
import androidx.xr.runtime.math.Vector3
import androidx.xr.scenecore.MovableComponent
import androidx.xr.scenecore.PanelEntity
import androidx.xr.scenecore.scene
import com.dalvavel.concepts.R
import com.dalvavel.concepts.brushoptions.BrushOption
import com.dalvavel.concepts.features.xr.XRFeature
import com.dalvavel.concepts.features.xr.XRFeature.PanelContent
import com.dalvavel.concepts.layout.Overlay
import com.dalvavel.concepts.prefs.UserPreferences
import com.dalvavel.concepts.view.extensions.visible
import java.util.function.Consumer
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import androidx.xr.scenecore.SpaceChangeEvent
import com.dalvavel.concepts.features.xr.isLeftOverlay
import com.dalvavel.concepts.features.xr.isRightOverlay
import androidx.xr.scenecore.Space
import androidx.xr.scenecore.SpatialCapability

/**
 * Holds one live session and the panels created in it. createSession only assigns xrSession after
 * the session is created successfully, so every public create method reports an error until then.
 */
@SuppressLint("RestrictedApi")
class AndroidXRFeature(
    private val activity: Activity,
    private val userPreferences: UserPreferences
) : XRFeature {
    /**
     * Control panels keyed by content type. Putting the same content in again replaces the map
     * entry.
     */
    private val entities = mutableMapOf<PanelContent, ControlPanelEntity>()
    /**
     * The current side overlay panels, each reconciled against the overlay list by
     * overlaysUpdated.
     */
    private var leftPanel: PanelInstance? = null
    private var rightPanel: PanelInstance? = null
    private var canvasEntity: CanvasPanelEntity? = null

    /**
     * The most recent space change, used for both the recommended pose and the recommended scale.
     * It stays null until the first event arrives.
     */
    private var lastSpaceChange: SpaceChangeEvent? = null
    /**
     * Extra z distance added to the recommended pose. It is set by bringMainPanelCloser.
     */
    private var mainPanelOffsetZ = 0f

    /**
     * Last finite activity space bounds. A zero width or height keeps spatialActive false.
     */
    private val _mainPanelSize = MutableStateFlow(FloatSize3d(0f, 0f, 0f))

    private val _spatialSupported = MutableStateFlow(false)
    private val _headerBarSpatial = MutableStateFlow(false)

    /**
     * Restored from preferences, and defaults to enabled when nothing has been saved.
     */
    private val _xrInterfaceEnabledByUser = MutableStateFlow(userPreferences.loadBool("KeyXRFullspace", true))

    private val toolWheelInHandVisibility = MutableStateFlow(false)
    override val toolWheelInHand: StateFlow<Boolean> = toolWheelInHandVisibility.asStateFlow()

    private val boundsChangedListener = Consumer<FloatSize3d> { bounds ->
        updateCanvasPanelSize(bounds)
    }

    /**
     * Each space change is stored and then used to reposition whichever panel currently stands for
     * the main panel.
     */
    private val spaceChangedListener = Consumer<SpaceChangeEvent> { change ->
        Timber.d("space changed: $change")
        lastSpaceChange = change
        positionMainPanel()
    }

    private var xrSession: Session? = null

    private val density by lazy {
        activity.resources.displayMetrics.density
    }

    private val _spatialActive = MutableStateFlow(false)

    /**
     * Emits true only when the user has enabled the XR interface and a session was created.
     */
    override val spatialToggled: Flow<Boolean> =
        combine(_xrInterfaceEnabledByUser, spatialSupported) { (enabled, supported) ->
            enabled && supported
        }.distinctUntilChanged()

    // Spatial is considered to be active when spatial UI is available AND the main panel has a size
    override val spatialActive: Flow<Boolean> =
        _spatialActive.combine(_mainPanelSize) { spatialActive, mainPanelSize ->
            spatialActive && mainPanelSize.width != 0f && mainPanelSize.height != 0f
        }.distinctUntilChanged()

    /**
     * True only while SPATIAL_UI is available and a canvas panel has been created.
     */
    override val headerBarSpatial: Flow<Boolean> =
        _spatialActive.combine(_headerBarSpatial) { a, b -> a && b }

    /**
     * Tracks SPATIAL_UI availability after session creation. The initial value is read once in
     * createSession.
     */
    private val capabilities = Consumer<Set<SpatialCapability>> { capabilities ->
        _spatialActive.update {
            capabilities.contains(SpatialCapability.SPATIAL_UI)
        }
    }

    /**
     * An infinite width is dropped, so the last finite size stays in place for sizing and
     * positioning the panels.
     */
    private fun updateCanvasPanelSize(size: FloatSize3d) {
        if (size.width == Float.POSITIVE_INFINITY) {
            return
        }
        _mainPanelSize.update { size }
    }

    /**
     * Reconciles one side overlay and returns the panel that the caller stores back into its side
     * field. When no overlay matches, the old panel is disposed and null is returned. When the
     * same overlay is already shown, the existing panel is returned untouched. Otherwise the old
     * panel is disposed and a new one is built. That new one is null if viewFn yields no view.
     */
    private fun createOverlay(
        fm: Fragment,
        overlays: List<Overlay>,
        filterFn: (Overlay) -> Boolean,
        currentPanel: PanelInstance?,
        viewFn: (Overlay) -> View?,
        isLeft: Boolean
    ): PanelInstance? {
        if (xrSession == null) {
            error("Session not created or available")
        }
        val mainPanel = _mainPanelSize.value
        val overlay = overlays.firstOrNull(filterFn)
        if (overlay == null) {
            currentPanel?.dispose()
            return null
        }
        if (isLeft && leftPanel?.overlay == overlay) {
            return currentPanel
        }
        if (!isLeft && rightPanel?.overlay == overlay) {
            return currentPanel
        }
        currentPanel?.dispose()
        val view = viewFn(overlay)
        if (view == null) {
            return null
        }
        view.visible(true)

        // Side panels share the main panel height and take a fixed width.
        val windowSize = getSidePanelSizeInMeters(Pair(mainPanel.width, mainPanel.height), density)
        val size = windowSize.toDimensions()

        // The overlay view is wrapped in a container. This lets PanelInstance.dispose detach it
        // with removeAllViews.
        val container = FrameLayout(view.context)
        container.setTag(R.id.xr_fragment_manager_id, fm)
        container.setTag(R.id.xr_view_model_id, fm)
        container.setTag(R.id.xr_container_id, fm)
        val layoutParams =
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        container.addView(view, layoutParams)

        // Calculate position relative to Main panel edges
        val position = if (isLeft) {
            val xPos = left(mainPanel, size.width)
            Vector3(xPos, 0f, 0.1f)
        } else {
            val xPos = right(mainPanel, size.width)
            Vector3(xPos, 0f, 0.1f)
        }

        // Opposite signs turn the two side panels in mirrored directions.
        val rotation = Quaternion(0f, if (isLeft) 0.2f else -0.2f)

        // The panel is created without a parent and then parented to the canvas. From then on the
        // pose above is read relative to the canvas panel, so the overlay follows it.
        val entity = PanelEntity.create(
            xrSession!!,
            container,
            size,
            overlay.name,
            Pose(position, rotation),
            null
        )
        // attach it to the main panel
        val canvasPanel = canvasEntity?.panelEntity ?: error("Canvas panel not created")
        entity.parent = canvasPanel

        return PanelInstance(overlay, container, entity)
    }

    /**
     * Session.create is called on the main thread with the activity as lifecycle owner. The
     * activity must therefore be a LifecycleOwner, or the cast throws and the catch marks spatial
     * as unsupported. Listeners and the initial bounds are registered before xrSession is
     * assigned. spatialSupported turns true last.
     */
    private suspend fun createSession() {
        try {
            // the session is created on the main thread
            val xrSessionResult = withContext(Dispatchers.Main) {
                Session.create(activity, Dispatchers.Main, activity as LifecycleOwner)
            }
            if (xrSessionResult is SessionCreateSuccess) {
                val scene = xrSessionResult.session.scene
                _spatialActive.update {
                    scene.spatialCapabilities.contains(SpatialCapability.SPATIAL_UI)
                }
                scene.addSpatialCapabilitiesChangedListener(capabilities)
                scene.setSpaceChangedListener(spaceChangedListener)
                val activitySpace = scene.activitySpace
                activitySpace.addBoundsChangedListener(boundsChangedListener)
                updateCanvasPanelSize(scene.activitySpace.bounds)
                xrSession = xrSessionResult.session
                _spatialSupported.update { true }
                Timber.d("createSession success")
            } else {
                Timber.d("Couldn't create session: ${describe(xrSessionResult)}")
                _spatialSupported.update { false }
            }
        } catch (e: Exception) {
            Timber.d("Couldn't create session $e")
            _spatialSupported.update { false }
        }
    }

    /**
     * Gives a readable reason for a failed creation result. Unknown result types fall back to
     * their class name.
     */
    private fun describe(result: SessionCreateResult): String = when (result) {
        is SessionCreateApkRequired -> "APK required: ${result.requiredApk}"
        is SessionCreateUnsupportedDevice -> "unsupported device"
        else -> result.javaClass.simpleName
    }

    /**
     * Creates the movable canvas panel inside the activity space, sized from the current bounds.
     * It hides and disables the system main panel and makes the canvas the key entity.
     * canvasEntity has to be set before positionMainPanel runs, because that method only moves the
     * canvas when the field is non-null.
     */
    override fun createCanvasPanelEntity(view: View, fm: Fragment) {
        if (xrSession == null) {
            error("Session not created or available")
        }

        val mainPanelSize = _mainPanelSize.value
        val entity = PanelEntity.create(
            xrSession!!,
            view,
            FloatSize2d(mainPanelSize.width, mainPanelSize.height),
            "Main",
            mainPanelPose(),
            xrSession!!.scene.activitySpace
        )
        entity.addComponent(MovableComponent.createSystemMovable(xrSession!!))

        view.setTag(R.id.xr_fragment_manager_id, fm)
        view.setTag(R.id.xr_view_model_id, fm)
        view.setTag(R.id.xr_container_id, fm)

        // hide the main panel, the canvas panel takes its place
        xrSession!!.scene.mainPanelEntity.setAlpha(0f)
        xrSession!!.scene.mainPanelEntity.setEnabled(false)

        xrSession!!.scene.keyEntity = entity

        canvasEntity = CanvasPanelEntity(entity, view)

        positionMainPanel()

        _headerBarSpatial.update { true }
    }

    /**
     * Creates one control panel as a child of the canvas panel and records it in entities. The
     * canvas panel must exist, and for OverToolWheel the tool wheel panel must exist too, or the
     * call fails with an error.
     */
    override fun createPanelEntity(
        content: PanelContent,
        view: View,
        position: XRFeature.Position,
        fm: Fragment?
    ) {
        if (xrSession == null) {
            error("Session not created or available")
        }
        val mainPanelSize = _mainPanelSize.value

        val windowSize = getComponentSizeInMeters(
            content, Pair(mainPanelSize.width, mainPanelSize.height), density
        )

        val size = windowSize.toDimensions()

        // Higher z sets the panel further out along the canvas panel's z axis, stacking Store over
        // ColorWheel over ToolWheel over the rest.
        val zPos = when (content) {
            PanelContent.Store -> {
                0.05f
            }
            PanelContent.ColorWheel -> 0.03f
            PanelContent.ToolWheel -> 0.025f
            else -> 0.02f
        }

        // Example: for a 1.0 by 0.6 m main panel and a 0.2 by 0.1 m panel, TopLeft gives x = -0.5
        // - 0.1 - 0.01 = -0.61 and y = 0.3 - 0.05 = 0.25.
        val translation = when (position) {
            XRFeature.Position.TopLeft ->
                Vector3(left(mainPanelSize, size.width) - 0.01f, top(mainPanelSize, size.height), zPos)
            XRFeature.Position.TopCenter -> Vector3(0f, topOuter(mainPanelSize, size.height), zPos)
            XRFeature.Position.TopRight ->
                Vector3(right(mainPanelSize, size.width) + 0.01f, top(mainPanelSize, size.height) - 0.01f, zPos)
            XRFeature.Position.BottomLeft ->
                Vector3(left(mainPanelSize, size.width) - 0.01f, bottom(mainPanelSize, size.height), zPos)
            XRFeature.Position.BottomRight ->
                Vector3(right(mainPanelSize, size.width) + 0.01f, bottom(mainPanelSize, size.height), zPos)
            XRFeature.Position.Center -> Vector3(0f, 0f, 0.15f)
            // Reuses the tool wheel's original x and y, not its current pose, so a resize shift of
            // the tool wheel is ignored here.
            XRFeature.Position.OverToolWheel -> {
                val toolWheelPanel = entities[PanelContent.ToolWheel]
                val toolWheelTranslation = toolWheelPanel?.originalPose?.translation
                    ?: error("Tool wheel panel not created")
                Vector3(toolWheelTranslation.x, toolWheelTranslation.y, zPos)
            }
        }

        val pose = Pose(translation, Quaternion())

        val entity = PanelEntity.create(
            xrSession!!,
            view,
            size,
            content.name,
            pose,
            null
        )
        val parent = canvasEntity?.panelEntity ?: error("Canvas panel not created")

        entity.parent = parent
        // Pixel density of the created panel, used later to turn pixel offsets into meters.
        // Example: 486 px over 0.243 m gives 2000 px per meter.
        val actualSize = entity.sizeInPixels
        val pixelPerMeter = actualSize.width.toFloat() / size.width

        // Only the color wheel starts hidden.
        val isVisible = content != PanelContent.ColorWheel
        entity.setEnabled(isVisible)
        entities[content] = ControlPanelEntity(
            entity,
            view,
            pose,
            pixelPerMeter,
            isVisible
        )

        if (fm != null) {
            view.setTag(R.id.xr_fragment_manager_id, fm)
            view.setTag(R.id.xr_view_model_id, fm)
            view.setTag(R.id.xr_container_id, fm)
        }
    }

    /**
     * Places a panel of the given width so that its right edge touches the main panel's left edge.
     * The centre of the main panel is x = 0.
     */
    private fun left(size: FloatSize3d, toolwheelWidth: Float): Float = size.width / -2f - toolwheelWidth / 2f

    private fun right(size: FloatSize3d, toolwheelWidth: Float): Float = toolwheelWidth / 2f + size.width / 2f

    /**
     * Aligns the top edges of the panel and the main panel.
     */
    private fun top(size: FloatSize3d, height: Float): Float = size.height / 2f - height / 2f

    /**
     * Sits the panel just above the main panel, with the panel's bottom edge on the main panel's
     * top edge.
     */
    private fun topOuter(size: FloatSize3d, height: Float): Float = height / 2f + size.height / 2f

    /**
     * The main panel size is ignored here. The panel's top edge sits at y = 0, the main panel's
     * vertical centre.
     */
    private fun bottom(size: FloatSize3d, height: Float): Float = -height / 2f

    /**
     * Uses the recommended pose, or the identity pose when no space change has arrived, and shifts
     * its z by mainPanelOffsetZ. Example: a recommended z of -1.0 with an offset of 0.2 gives
     * -0.8.
     */
    private fun mainPanelPose(): Pose {
        val pose = lastSpaceChange?.recommendedPose ?: Pose()
        return pose.copy(
            translation = pose.translation.copy(
                z = pose.translation.z + mainPanelOffsetZ
            )
        )
    }

    override val spatialSupported: StateFlow<Boolean>
        get() = _spatialSupported.asStateFlow()

    /**
     * Unlike the spatialActive flow, this is true as soon as a canvas panel exists, whatever the
     * capabilities or bounds.
     */
    override val isSpatialActive: Boolean get() = canvasEntity != null

    override fun requestFullSpaceMode() {
        xrSession?.scene?.requestFullSpace()
    }

    override fun requestHomeSpaceMode() {
        xrSession?.scene?.requestHomeSpace()
    }

    /**
     * The new value is saved to preferences inside the update. xrInterfaceEnabledByUser below
     * changes only the in-memory value.
     */
    override fun toggleXRInterface() {
        _xrInterfaceEnabledByUser.update {
            val newValue = !it
            userPreferences.saveBool("KeyXRFullspace", newValue)
            newValue
        }
    }

    override fun xrInterfaceEnabledByUser(enabled: Boolean) {
        _xrInterfaceEnabledByUser.update { enabled }
    }

    override fun bringMainPanelCloser(zPosition: Float) {
        mainPanelOffsetZ = zPosition
        positionMainPanel()
    }

    /**
     * Session creation runs in the owner's lifecycle scope, so it is cancelled if the owner is
     * destroyed first.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        owner.lifecycleScope.launch {
            createSession()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        xrSession = null
        super.onDestroy(owner)
    }

    override fun closePanelEntity(view: PanelContent) {
        entities.remove(view)?.dispose()
    }

    /**
     * Key status goes back to the system main panel before the canvas is disposed. After that the
     * scene never refers to the disposed canvas as its key entity. Disposing through release is
     * skipped for entities that are already disposed.
     */
    override fun clearPanelEntities() {
        entities.values.forEach { it.dispose() }
        entities.clear()
        xrSession?.scene?.let {
            it.keyEntity = it.mainPanelEntity
        }
        canvasEntity?.dispose()
        canvasEntity = null
        leftPanel?.dispose()
        rightPanel?.dispose()
        leftPanel = null
        rightPanel = null
        _headerBarSpatial.update { false }
    }

    /**
     * Does nothing until both a session and a canvas panel exist, since overlays attach to the
     * canvas.
     */
    override fun overlaysUpdated(
        overlays: List<Overlay>,
        fm: Fragment,
        viewFn: (Overlay) -> View?
    ) {
        if (xrSession == null || !isSpatialActive) {
            return
        }
        leftPanel = createOverlay(
            fm = fm,
            overlays = overlays,
            filterFn = ::isLeftOverlay,
            currentPanel = leftPanel,
            viewFn = viewFn,
            isLeft = true
        )

        rightPanel = createOverlay(
            fm = fm,
            overlays = overlays,
            filterFn = ::isRightOverlay,
            currentPanel = rightPanel,
            viewFn = viewFn,
            isLeft = false
        )
    }

    /**
     * With a canvas panel, moves it to the offset pose and applies the recommended scale when a
     * space change is known. Without a canvas panel, moves the system main panel instead, using
     * the recommended pose with no offset. When there is neither a canvas nor a space change,
     * nothing moves.
     */
    private fun positionMainPanel() {
        val rel = Space.ACTIVITY
        val canvasPanel = canvasEntity?.panelEntity
        val pose = lastSpaceChange
        if (canvasPanel != null) {
            canvasPanel.setPose(
                pose = mainPanelPose(),
                relativeTo = rel
            )
            if (pose != null) {
                canvasPanel.setScale(
                    scale = Vector3(pose.recommendedScale, pose.recommendedScale, pose.recommendedScale),
                    relativeTo = rel
                )
            }
        } else if (pose != null) {
            val mainEntity = xrSession?.scene?.mainPanelEntity
            mainEntity?.let { entity ->
                entity.setPose(pose.recommendedPose, rel)
                entity.setScale(Vector3(pose.recommendedScale, pose.recommendedScale, pose.recommendedScale), rel)
            }
        }
    }

    /**
     * Returns without effect if the color wheel panel was never created.
     */
    override suspend fun showColorWheel(show: Boolean) {
        val colorWheelPanel = entities[PanelContent.ColorWheel]
        if (colorWheelPanel == null) return
        colorWheelPanel.setVisible(show)
    }

    /**
     * With a brush option selected, the outer pixel bounds are used as width and height. The panel
     * also shifts by half the gap between outerStart and mainStart. Example: outerStart 300 and
     * mainStart 200 give a 50 px shift. With None, the main bounds are used and the original pose
     * is restored.
     */
    override suspend fun resizeToolWheel(mainBrushOption: BrushOption, mainStart: Int, mainEnd: Int, outerStart: Int, outerEnd: Int) {
        val toolWheelPanel = entities[PanelContent.ToolWheel] ?: return
        if (mainBrushOption != BrushOption.None) {
            // Increase tool wheel size and adjust position
            toolWheelPanel.setSizePixels(outerStart, outerEnd, (outerStart - mainStart) / 2f)
        } else {
            toolWheelPanel.setSizePixels(mainStart, mainEnd, null)
        }
    }

    private fun Pair<Float, Float>.toDimensions(): FloatSize2d {
        return FloatSize2d(first, second)
    }

    companion object {
        /**
         * Size constants are multiplied by display density in the helpers below.
         */
        private const val DP_TO_METERS = 0.000868f
        private const val SIZE_SIDE_PANEL_WIDTH = 0.24304f
        private const val SIZE_HEADER_BAR_HEIGHT = 0.04f
        private const val SIZE_PRECISION_WIDTH = 0.1f
        private const val SIZE_PRECISION_HEIGHT = 0.12f
        private const val SIZE_LAYERS_WIDTH = 0.17f
        private const val SIZE_LAYERS_HEIGHT = 0.225f
        private const val SIZE_COLOR_WHEEL = 0.7f
        private const val SIZE_TOOL_WHEEL = 0.162316f
        private const val SIZE_STORE_PANEL_WIDTH = 0.4f
        private const val SIZE_STORE_PANEL_HEIGHT = 0.4f

        /**
         * Makes dispose repeatable. A panel disposed during overlay reconciliation can be released
         * again by clearPanelEntities without a second dispose call on the entity.
         */
        private fun release(entity: PanelEntity) {
            if (!entity.isDisposed) {
                entity.dispose()
            }
        }

        /**
         * StatusBar has no fixed width and takes the main panel width, so mainPanelSize must be
         * non-null for it or the call throws. Example: Layers at density 2 gives twice
         * SIZE_LAYERS_WIDTH by twice SIZE_LAYERS_HEIGHT.
         */
        fun getComponentSizeInMeters(
            component: PanelContent,
            mainPanelSize: Pair<Float, Float>?,
            density: Float
        ): Pair<Float, Float> {
            val size: Pair<Float?, Float> = when (component) {
                PanelContent.ToolWheel -> Pair(SIZE_TOOL_WHEEL, SIZE_TOOL_WHEEL)
                PanelContent.ColorWheel -> Pair(SIZE_COLOR_WHEEL, SIZE_COLOR_WHEEL)
                PanelContent.Precision -> Pair(SIZE_PRECISION_WIDTH, SIZE_PRECISION_HEIGHT)
                PanelContent.Layers -> Pair(SIZE_LAYERS_WIDTH, SIZE_LAYERS_HEIGHT)
                PanelContent.Store -> Pair(SIZE_STORE_PANEL_WIDTH, SIZE_STORE_PANEL_HEIGHT)
                PanelContent.StatusBar -> Pair(null, SIZE_HEADER_BAR_HEIGHT)
            }

            // without a fixed width the component takes the width of the main panel
            val width = size.first?.let { it * density } ?: mainPanelSize!!.first
            val height = size.second * density
            return Pair(width, height)
        }

        fun getSidePanelSizeInMeters(mainPanelSize: Pair<Float, Float>, density: Float): Pair<Float, Float> {
            val width = SIZE_SIDE_PANEL_WIDTH * density

            return Pair(width, mainPanelSize.second)
        }
    }

    /**
     * State of one control panel. originalPose is the anchor for every horizontal shift, and
     * pixelsPerMeter converts pixel offsets into meters.
     */
    data class ControlPanelEntity(
        val panelEntity: PanelEntity,
        val view: View,
        val originalPose: Pose,
        val pixelsPerMeter: Float,
        private var visible: Boolean,
    ) {
        /**
         * Pixel size last applied by setSizePixels. While it is null, no call counts as a shrink.
         */
        private var previousPixelDimensions: IntSize2d? = null

        /**
         * Shifts x only, relative to originalPose and not to the current pose, so repeated calls
         * never add up. Null restores the original pose.
         */
        private fun repositionPose(xPos: Float?) {
            if (xPos != null) {
                val newPos = originalPose.translation.x + xPos
                val newPose = Vector3(newPos, originalPose.translation.y, originalPose.translation.z)
                panelEntity.setPose(Pose(newPose), relativeTo = Space.PARENT)
            } else {
                // Reset the position back to the original pose
                panelEntity.setPose(originalPose, relativeTo = Space.PARENT)
            }
        }

        /**
         * The view is detached from a FrameLayout parent so it can be added to another parent
         * later.
         */
        fun dispose() {
            val parent = view.parent
            if (parent != null) {
                if (parent is FrameLayout) { parent.removeView(view) }
            }
            release(panelEntity)
        }

        /**
         * A call counts as a shrink only when both width and height are smaller than the previous
         * size. A shrink waits one second before applying. The x offset arrives in pixels and is
         * divided by pixelsPerMeter, so 50 px at 1000 px per meter moves the panel 0.05 m.
         */
        suspend fun setSizePixels(width: Int, height: Int, xPos: Float?) {
            val size = IntSize2d(width, height)

            if ((width < (previousPixelDimensions?.width ?: 0)) &&
                (height < (previousPixelDimensions?.height ?: 0))
            ) {
                // This is a shrink operation, wait a second before shrinking
                delay(1000.milliseconds)
            }

            val xPosInMeters = xPos?.let { it / pixelsPerMeter }

            // move the panel horizontally relative to its original pose
            repositionPose(xPosInMeters)

            // resize the panel
            panelEntity.sizeInPixels = size

            previousPixelDimensions = size
        }

        /**
         * Only hiding a panel that is currently visible waits one second. Showing a panel, or
         * hiding one that is already hidden, applies at once.
         */
        suspend fun setVisible(visible: Boolean) {
            if (!visible && this.visible) {
                // This is a hide operation, wait a second before the panel is hidden
                delay(1000.milliseconds)
            }
            panelEntity.setEnabled(visible)
            this.visible = visible
        }
    }

    /**
     * A side overlay panel together with the container that wraps its view.
     */
    data class PanelInstance(
        val overlay: Overlay,
        val containerView: ViewGroup,
        val panelEntity: PanelEntity
    ) {
        fun dispose() {
            release(panelEntity)
            containerView.removeAllViews()
        }
    }

    /**
     * The canvas panel and the view it shows. Disposing it detaches the view just as
     * ControlPanelEntity does.
     */
    data class CanvasPanelEntity(
        val panelEntity: PanelEntity,
        val view: View
    ) {
        fun dispose() {
            val parent = view.parent
            if (parent != null) {
                if (parent is FrameLayout) { parent.removeView(view) }
            }
            release(panelEntity)
        }
    }
}
