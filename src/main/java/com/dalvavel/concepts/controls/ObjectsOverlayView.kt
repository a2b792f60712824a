/*
 * Hosts the objects library as a movable, resizable panel whose Compose content is driven entirely
 * by ObjectsViewModel, and lets a canvas selection be dropped onto it to create a new object. The
 * panel's allowed widths come from whole columns of fixed-width object images plus a margin on
 * each side. During construction, the tab bar, close and info buttons are wired to view-model UI
 * events, and ObjectsContent is fed from many view-model flows, with scroll positions restored
 * from values the view model keeps. Later size and tint changes are passed back to the view model,
 * so the content reacts to width in dp and to the canvas background colour.
 */
package com.dalvavel.concepts.controls

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.dalvavel.concepts.dialog.OverlayAdapter
import com.dalvavel.concepts.dialog.setTabs
import com.dalvavel.concepts.common.input.HandHover
import com.dalvavel.concepts.common.model.Size
import com.dalvavel.concepts.core.Vector
import com.dalvavel.concepts.databinding.ObjectOverlayViewContentBinding
import com.dalvavel.concepts.extensions.alpha
import com.dalvavel.concepts.extensions.lightColor
import com.dalvavel.concepts.extensions.pxToDp
import com.dalvavel.concepts.layers.DropTargeter
import com.dalvavel.concepts.layout.Overlay
import com.dalvavel.concepts.objects.ObjectPacksListState
import com.dalvavel.concepts.objects.ObjectsViewModel
import com.dalvavel.concepts.objects.SectionFilters
import com.dalvavel.concepts.objects.UIEvent
import com.dalvavel.concepts.objects.compose.screen.ObjectsContent
import com.dalvavel.concepts.store.StoreStringLoader
import com.dalvavel.concepts.store.Upgrades
import com.dalvavel.concepts.view.extensions.ColorStates
import com.dalvavel.concepts.view.extensions.contains
import com.dalvavel.concepts.view.extensions.isVisible
import com.dalvavel.concepts.view.extensions.setTintColor
import com.dalvavel.concepts.view.tintRippleBackground
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.map
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.bugsnag.android.performance.compose.MeasuredComposable

@AndroidEntryPoint
@SuppressLint("ViewConstructor")
class ObjectsOverlayView(
    context: Context, private val objectsViewModel: ObjectsViewModel,
    private val colorStates: ColorStates, private val upgrades: Upgrades,
) :
    Hilt_ObjectsOverlayView(context, null, 0, Overlay.Objects), DropTargeter {

    companion object {
        private const val OBJECTS_MIN_COLUMNS = 2
        private const val OBJECTS_MAX_COLUMNS = 6
        private const val OBJECTS_DEFAULT_COLUMNS = 3

        /**
         * Adds a margin on each side to the combined width of the image columns. For example, a
         * 16px margin and a 100px image width give 16 + 16 + 3 × 100 = 332px for three columns.
         */
        private fun widthForColumns(resources: Resources, columns: Int): Int {
            val margin = resources.getDimensionPixelSize(com.dalvavel.concepts.common.R.dimen.default_margin)
            val itemWidth = resources.getDimensionPixelSize(com.dalvavel.concepts.R.dimen.objects_image_width)
            return margin + margin + itemWidth * columns
        }

        /**
         * The two-column width, exposed so callers can bound the panel without creating the view.
         */
        fun minimumWidth(resources: Resources) = widthForColumns(resources, OBJECTS_MIN_COLUMNS)

        /**
         * Widths range from two to six columns, and the panel opens three columns wide and
         * anchored to the left side. Only the initial width is derived here; the initial height is
         * given as 0, with a separate minimum height taken from a dimension resource.
         */
        fun sizeDefinition(resources: Resources) = SizeDefinition(
            minMaxWidth = (minimumWidth(resources)..widthForColumns(resources, OBJECTS_MAX_COLUMNS)),
            minHeight = resources.getDimensionPixelSize(com.dalvavel.concepts.R.dimen.objects_panel_min_height),
            defaultSize = Size(widthForColumns(resources, OBJECTS_DEFAULT_COLUMNS), 0),
            side = SizeDefinition.Side.Left,
        )
    }

    /**
     * Inflated straight into this view, so the top bar and close button overrides below resolve to
     * these child views.
     */
    private val binding = ObjectOverlayViewContentBinding.inflate(LayoutInflater.from(context), this, true)

    override val topBar: View get() = binding.dialogTopBar
    override val closeButton: ImageButton get() = binding.closeBtn

    /**
     * Screen density, used to scale drop coordinates from points to pixels before hit-testing.
     */
    private val ptToPxScale = context.resources.displayMetrics.density

    init {
        binding.tabBar.setOnHoverListener(HandHover(context))
        binding.tabBar.setTabs(OverlayAdapter(context.getString(com.dalvavel.concepts.objects.R.string.objects_overlay_title)))
        // Selects the only tab supplied by the adapter so the tab bar starts in a selected state.
        binding.tabBar.selectTab(binding.tabBar.getTabAt(0), true)
        binding.closeBtn.setOnClickListener { objectsViewModel.uiEvent(UIEvent.CloseButtonTapped) }
        // Only the free trial's duration is handed on to the store strings
        val durationFlow = upgrades.freeTrialTypeFlow().map { it.duration() }
        binding.composeView.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Starts as null, so no content is drawn until the view model emits the first
                // overlay state.
                val overlayState by objectsViewModel.overlayState.collectAsState(initial = null)
                // A placeholder list state so the list composable has a value before the first
                // real emission.
                val packsListState by objectsViewModel.rowsState.collectAsState(
                    initial = ObjectPacksListState(SectionFilters(emptyList()), false, null, null, false)
                )
                val packDetailState by objectsViewModel.objectPackDetailStateFlow.collectAsState(initial = null)
                // Initial index and offset come from the view model's saved position and fall back
                // to the top when none is saved. Because remember keeps the state, these values
                // only apply when the content is first composed.
                val packsListScrollState = rememberLazyListState(
                    initialFirstVisibleItemIndex = objectsViewModel.packsListScrollPosition?.index ?: 0,
                    initialFirstVisibleItemScrollOffset = objectsViewModel.packsListScrollPosition?.offset ?: 0
                )
                val packObjectsGridState = rememberLazyGridState(
                    initialFirstVisibleItemIndex = objectsViewModel.packObjectsScrollPosition?.index ?: 0,
                    initialFirstVisibleItemScrollOffset = objectsViewModel.packObjectsScrollPosition?.offset ?: 0
                )
                val packImagesGridState = rememberLazyGridState(
                    initialFirstVisibleItemIndex = objectsViewModel.packImagesScrollPosition?.index ?: 0,
                    initialFirstVisibleItemScrollOffset = objectsViewModel.packImagesScrollPosition?.offset ?: 0
                )
                val buyPackState by objectsViewModel.buyPackStateFlow.collectAsState(initial = null)
                val freeTrialDays by objectsViewModel.freeTrialDays.collectAsState(initial = null)
                val editObjectPackState by objectsViewModel.editPackStateFlow.collectAsState(initial = null)
                val sharePackState by objectsViewModel.sharePackStateFlow.collectAsState(initial = null)
                val editObjectState by objectsViewModel.editObjectStateFlow.collectAsState(initial = null)
                // Both search fields start empty until the view model emits its own text.
                val listSearch by objectsViewModel.listSearch.collectAsState(initial = "")
                val packSearch by objectsViewModel.packSearch.collectAsState(initial = "")
                val pexelsPackState by objectsViewModel.pexelsPackStateFlow.collectAsState(initial = null)

                MeasuredComposable("ObjectsLibrary") {
                    // Everything inside depends on the overlay state, so the whole library is
                    // skipped while that state is still null.
                    overlayState?.let { state ->
                        ObjectsContent(
                            objectsViewModel.navigateTo,
                            objectsViewModel.navigateBack,
                            objectsViewModel::syncToStack,
                            state,
                            packsListState,
                            packDetailState,
                            buyPackState,
                            freeTrialDays,
                            editObjectPackState,
                            sharePackState,
                            editObjectState,
                            listSearch,
                            packSearch,
                            pexelsPackState,
                            objectsViewModel::uiEvent,
                            objectsViewModel::visiblePackIds,
                            objectsViewModel::visibleItemsChanged,
                            objectsViewModel::visibleObjectIds,
                            objectsViewModel::visibleObjectsChanged,
                            objectsViewModel::fetchMoreImages,
                            objectsViewModel::clearScrollToItem,
                            packsListScrollState,
                            packObjectsGridState,
                            packImagesGridState,
                            StoreStringLoader(resources, objectsViewModel.storeName, durationFlow, upgrades::productPricer)::loadString,
                        )
                    }
                }
            }
        }
        // The info button only reports a tap; what happens next is left to the view model.
        binding.infoBtn.setOnClickListener { objectsViewModel.uiEvent(UIEvent.InfoButtonTapped) }
    }

    /**
     * Scales the point by density and truncates it to whole pixels, so with a density of 2 the
     * point (10.4, 20) becomes (20, 40). The drop creates an object only when XR mode is off, the
     * overlay is visible, the user is viewing their own pack and the point falls inside this view;
     * in any other case it returns None.
     */
    override fun dropTargetAt(viewSpacePx: Vector): DropTargeter.DropTargetAtResult {
        val x = (viewSpacePx.x * ptToPxScale).toInt()
        val y = (viewSpacePx.y * ptToPxScale).toInt()

        return if (!objectsViewModel.xrModeActive && isVisible && objectsViewModel.viewingMyPack && contains(x, y)) {
            DropTargeter.DropTargetAtResult.NewObjectFromSelection
        } else {
            DropTargeter.DropTargetAtResult.None
        }
    }

    /**
     * The base class is updated first, then only the new width, converted to dp, is sent on so the
     * content can adapt its layout; the height is not forwarded.
     */
    public override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        objectsViewModel.windowSizeChanged(width.pxToDp())
    }

    /**
     * The shell and tab bar are tinted from the foreground and stroke colours. The info button
     * gets a lighter ripple and its stroke at alpha 0x7F, about half opacity. The background
     * colour is not applied to any view here and only goes to the view model.
     */
    fun tintContentCanvas(backgroundColor: Int, foregroundColor: Int, stroke: Int) {
        tintShell(foregroundColor, stroke, binding.tabBar, colorStates)
        binding.infoBtn.tintRippleBackground(lightColor(foregroundColor))
        binding.infoBtn.setTintColor(stroke.alpha(0x7F))

        objectsViewModel.backgroundColorChanged(backgroundColor)
    }
}
