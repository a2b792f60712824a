/*
 * Runs the gallery screen. onCreate registers the activity-result launchers, onCreateView builds
 * the pinch zoom, side panel and drag shadow, and onDestroyView releases those same objects in
 * reverse. Permission, file-manager, photo-picker and camera results lead to galleryRepo imports
 * or navigation. Pinch gestures come back through the ScaleEventListener callbacks and are rounded
 * to whole zoom levels for galleryViewModel and the pager. The other lifecycle callbacks keep
 * window width, header colours and overlays in step, and a chosen Drive folder becomes the gallery
 * root, with a confirmation if a root already exists.
 */
package com.dalvavel.concepts

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.lifecycle.lifecycleScope
import com.dalvavel.concepts.common.PinchZoomTouchHandler
import com.dalvavel.concepts.common.input.HandHover
import com.dalvavel.concepts.common.view.TintColors
import com.dalvavel.concepts.databinding.FragmentGalleryBinding
import com.dalvavel.concepts.dragndrop.DragDropShadow
import com.dalvavel.concepts.dragndrop.view.DragDropHandleView
import com.dalvavel.concepts.drive.DriveFolderBrowserDialogFragment
import com.dalvavel.concepts.extensions.dpToPx
import com.dalvavel.concepts.extensions.headerBarBottom
import com.dalvavel.concepts.extensions.windowSizeDp
import com.dalvavel.concepts.extensions.windowSizePx
import com.dalvavel.concepts.gallery.GallerySidePanelAdapter
import com.dalvavel.concepts.gallery.GalleryViewCoordinator
import com.dalvavel.concepts.gallery.galleryActionsList
import com.dalvavel.concepts.gallery.view.CreateButton
import com.dalvavel.concepts.utility.onStarted
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import unnamed.ax6
import kotlin.math.roundToInt

@AndroidEntryPoint
class GalleryFragment : Hilt_GalleryFragment(),
    PinchZoomTouchHandler.ScaleEventListener, DriveFolderBrowserDialogFragment.Listener {

    /**
     * Non-null only between onCreateView and onDestroyView. onDestroyView sets it to null last, so
     * the fragment keeps no reference to a view tree that has been torn down.
     */
    private var _binding: FragmentGalleryBinding? = null

    /**
     * Created in onCreateView together with dragShadowBuilder, which draws from this handle. Both
     * are cleared in onDestroyView.
     */
    private var dragDropHandleView: DragDropHandleView? = null

    private var dragShadowBuilder: DragDropShadow? = null

    /**
     * Created once in onCreate with 50 dp converted to pixels. onDestroyView clears only its
     * dependencies, so a recreated view reuses the same instance.
     */
    internal lateinit var galleryViewCoordinator: GalleryViewCoordinator

    /**
     * A new adapter is built for each view and given to the side panel. It is set to null only
     * after the panel's adapter has been detached.
     */
    internal var sidePanelAdapter: GallerySidePanelAdapter? = null

    /**
     * Bound to the main looper. onPause drops every callback and message still pending on it.
     */
    private val delayHandler = Handler(Looper.getMainLooper())

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Sends the new width in dp and the multi-window flag on each configuration change.
        // onResume sends the same pair again.
        galleryViewModel.windowWidthChanged(newConfig.screenWidthDp, requireActivity().isInMultiWindowMode)
    }

    //region Permissions

    private lateinit var permissionRequest: ActivityResultLauncher<String>
    //endregion

    private lateinit var shareDrawingLauncher: ActivityResultLauncher<Intent>

    /**
     * Its result code is ignored; the callback only checks whether all-files access is now held.
     */
    private lateinit var fileManagerPermissionLauncher: ActivityResultLauncher<Intent>

    //region import via photo picker
    internal lateinit var photoPickerRequest: ActivityResultLauncher<PickVisualMediaRequest>
    //endregion

    //region calling camera activity to take picture
    internal lateinit var takePictureLauncher: ActivityResultLauncher<Intent>
    //endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ax6.a.d("onAppearAction: ${appViewModel.onGalleryAppearAction}")

        // Launchers must be registered before the fragment is started, as the Activity Result API
        // requires. On a grant, the three repo calls run in this order; a denial does nothing.
        permissionRequest = registerForActivityResult(RequestPermission()) { permissionGranted: Boolean ->
            if (permissionGranted) {
                galleryRepo.navigateToSearchResults()
                galleryViewModel.navigateToGallery()
                galleryRepo.setPreferDownloadFolder()
            }
        }

        // dpToPx scales by display density, so 50 dp becomes 100 px at a density of 2.
        galleryViewCoordinator = GalleryViewCoordinator(50.dpToPx())

        shareDrawingLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

        // Initialize File Manager permission launcher
        fileManagerPermissionLauncher =
            registerForActivityResult(StartActivityForResult()) {
                // Checked after the settings screen returns, because the user can leave it without
                // granting access.
                if (Environment.isExternalStorageManager()) {
                    galleryRepo.importImages(true)
                }
            }

        photoPickerRequest =
            registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia()) {
                // An empty list means nothing was picked, so nothing is copied. Otherwise the
                // picked URIs are first saved into the files directory, and the returned data is
                // then imported.
                if (it.isNotEmpty()) {
                    val savedData = galleryRepo.saveImportedUrisToFilesDir(it)
                    galleryRepo.importImagesFromTempDir(savedData, true)
                }
            }

        takePictureLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // Runs in a coroutine tied to the view lifecycle, so the import is cancelled
                    // if the view is destroyed first.
                    viewLifecycleOwner.lifecycleScope.launch {
                        galleryRepo.importImages(true)
                    }
                }
            }

        // Tied to the fragment's lifecycle rather than the view's, so this collection survives
        // view recreation. initialize() finishes before collection starts. Each fileSystemReady
        // emission re-reads dejaFunState, so device images are imported only while it is
        // DejaFunStateEnabled.
        lifecycleScope.launch {
            galleryViewModel.initialize()
            galleryViewModel.fileSystemReady.collect {
                if (galleryViewModel.dejaFunState.value is DejaFunStateEnabled) {
                    galleryViewModel.importDeviceImages()
                }
            }
        }
        galleryViewModel.setSearchElements(engine.galleryElements)
        // Paired with setAnalytics(null) in onDestroy.
        galleryRepo.setAnalytics(engine.analytics)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        ax6.a.d("onCreateView")
        // Inflated without attaching; the returned root is attached by the fragment manager.
        _binding = FragmentGalleryBinding.inflate(inflater, container, false)

        sidePanelAdapter = GallerySidePanelAdapter(requireContext(), galleryRepo::onSidePanelItemSelected)

        val handle = DragDropHandleView(requireContext())
        // The shadow is drawn from the handle view with a factor of 0.5f and painted in the
        // drag_shadow colour.
        val dragShadow = DragDropShadow(
            resources,
            handle,
            0.5f
        ).apply {
            setShadowPaint(requireContext().getColor(R.color.drag_shadow))
        }

        dragDropHandleView = handle
        dragShadowBuilder = dragShadow

        val scaleRange = 10.0f..1.0f
        // The stored zoom level seeds both the touch handler and the pager so they start in
        // agreement. The handler works with pinch scales from 1.0 to 4.0.
        val zoomLevel = galleryViewModel.getZoomLevel()
        binding.galleryPager.setDependencies(
            PinchZoomTouchHandler(
                requireContext(),
                1.0f..4.0f,
                scaleRange,
                zoomLevel,
                this
            ),
            zoomLevel
        )

        val sidePanel = binding.sidePanel
        // Top padding moves the side panel's content below the header bar plus its margin. The
        // other three paddings keep their values.
        sidePanel.setPadding(
            sidePanel.paddingLeft,
            resources.headerBarBottom() +
                resources.getDimensionPixelSize(com.dalvavel.concepts.common.R.dimen.header_bar_margin),
            sidePanel.paddingRight,
            sidePanel.paddingBottom
        )
        // Starts disabled; nothing in this method enables it.
        binding.addButton.isEnabled = false
        blurBackground.setBlurredBackground(
            resources.windowSizePx(),
            binding.backgroundBlur
        )

        // Each onStarted block collects while the view lifecycle is started.
        viewLifecycleOwner.onStarted {
            galleryViewModel.events.collect { event ->
                when (event) {
                    GalleryEvent.DragDropInProgress -> Unit
                }
            }
        }

        viewLifecycleOwner.onStarted {
            galleryViewModel.drawingsCountFlow.collect {
                ax6.a.d("drawingCountFlow: $it")
            }
        }

        binding.sidePanel.setAdapter(sidePanelAdapter)

        viewLifecycleOwner.onStarted {
            // The hover listener is set inside the started block, before collection begins.
            binding.addButton.setOnHoverListener(HandHover(requireContext()))
            binding.addButton.events.collect { buttonEvent ->
                when (buttonEvent) {
                    is CreateButton.CreateButtonEvent.DisableAddButton -> Unit
                    is CreateButton.CreateButtonEvent.ToggleAddButton -> Unit
                }
            }
        }

        binding.galleryActionsList.setEntryOptions(galleryActionsList())

        binding.galleryActionsList.setAnchorView(binding.addButton)

        viewLifecycleOwner.onStarted {
            viewModel.events.collect { fragmentEvent ->
                when (fragmentEvent) {
                    FragmentsEvent.OverlayUpdate -> Unit
                    FragmentsEvent.ToggleRightPanel -> Unit

                }
            }
        }

        binding.drawingOptionsPopup.setListener(galleryViewModel)


        return binding.root
    }

    /**
     * Removes the analytics given to the repo in onCreate, so the repo holds no reference to it
     * after the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        galleryRepo.setAnalytics(null)
    }

    /**
     * Every teardown step goes through binding, so all of them must run before _binding is set to
     * null. super is called last.
     */
    override fun onDestroyView() {
        galleryViewCoordinator.clearDependencies()
        binding.overlaysContainer.shutdown()
        binding.touchInterceptor.setOnTouchListener(null)
        binding.galleryPager.clearReferences()

        binding.sidePanel.setAdapter(null)
        sidePanelAdapter = null
        dragDropHandleView = null
        dragShadowBuilder = null
        _binding = null

        super.onDestroyView()
    }

    override fun onDriveFolderChosen() {
        val folderId = driveFolderBrowserViewModel.selectedFolderId
        // A null selection does nothing. If a Drive root already exists, a dialog asks first:
        // Cancel keeps the current root and leaves the browser open, while OK sets the new root
        // and dismisses the browser. With no existing root, both steps happen at once.
        if (folderId != null) {
            viewLifecycleOwner.lifecycleScope.launch {
                if (galleryViewModel.hasGDriveGalleryRoot()) {
                    AlertDialog.Builder(requireActivity(), com.dalvavel.concepts.common.R.style.dialog_style)
                        .setTitle(R.string.drive_folder_change_root_title)
                        .setMessage(R.string.drive_folder_change_root_message)
                        .setPositiveButton(android.R.string.ok) { _, _ ->
                            galleryViewModel.setGDriveGalleryRoot(folderId)
                            dismissDriveFolderBrowser()
                        }
                        .setNegativeButton(android.R.string.cancel, null)
                        .show()
                } else {
                    galleryViewModel.setGDriveGalleryRoot(folderId)
                    dismissDriveFolderBrowser()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        ax6.a.d("onPause")
        // A null token removes every pending callback and message, not just one kind.
        delayHandler.removeCallbacksAndMessages(null)
        // Overlays close only when the fragment is being removed, not on an ordinary pause.
        if (isRemoving) {
            overlaysViewModel.closeAll()
        }

        // The backup button is looked up in the activity's decor view and may not be there, so the
        // call is null-safe.
        val backupButton = requireActivity().window.decorView.findViewById<View>(R.id.backupButton)
        backupButton?.clearAnimation()

    }

    override fun onResume() {
        super.onResume()
        ax6.a.d("onResume")
        // Width and multi-window state are read again because they may have changed while the
        // fragment was not resumed.
        galleryViewModel.windowWidthChanged(
            resources.windowSizeDp().x,
            requireActivity().isInMultiWindowMode
        )
        binding.importImages.onResume()
        // Marks the app as outside the canvas, then repaints the header bar with the gallery
        // background and default text colours.
        appViewModel.setInCanvas(false)
        overlayPositioning.onCanvas(false)
        val backgroundColor =
            headerBar.context.getColor(com.dalvavel.concepts.common.R.color.gallery_background_alpha)
        headerBar.updateBackground(
            TintColors(
                background = backgroundColor,
                foreground = requireContext().getColor(com.dalvavel.concepts.common.R.color.text_color_default),
                elevated = backgroundColor
            )
        )
        bugsnagStateRecorder.screen("GalleryFragment")
    }

    override fun onScaleEnded(currentScale: Float) {
        // roundToInt rounds halves up, so 2.5 becomes 3 and 2.4 becomes 2, which turns the 1.0 to
        // 4.0 pinch scale into levels 1 to 4.
        val zoomLevel = currentScale.roundToInt()
        ax6.a.d("onScaleEnded $zoomLevel")
        // The final level is sent with true, while intermediate levels from onScaled use the
        // default argument.
        galleryViewModel.zoomLevelChanged(zoomLevel, true)
    }

    override fun onScaled(currentScale: Float): Boolean {
        val zoomLevel = currentScale.roundToInt()
        ax6.a.d("onScaled: $zoomLevel")
        galleryViewModel.zoomLevelChanged(zoomLevel)
        // The pager's answer for this level is handed back to the touch handler as this callback's
        // result.
        return binding.galleryPager.onScaled(zoomLevel)
    }
    override fun onStart() {
        super.onStart()
        // Runs on every start, including a return from another screen.
        appViewModel.clearAllBlockingReasons()
    }
}
