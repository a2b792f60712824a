/*
 * Sets up the gallery screen once its view exists: it sizes the overlay layer, hands the views,
 * drag helpers, side panel adapter and gallery view model to a GalleryViewCoordinator, and then
 * subscribes to many UI and view-model flows, sending each emission to a handler method. Two
 * collectors combine drag state with long-press and folder selection to decide when a drag has
 * ended or a long press is in progress. A one-time appear action taken from the app view model
 * picks what happens at startup. The nullable fields are read only when onViewCreated runs or when
 * its collectors start.
 */
package com.dalvavel.concepts

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.dalvavel.concepts.backup.BackupViewModel
import com.dalvavel.concepts.common.PinchZoomTouchHandler
import com.dalvavel.concepts.common.R as CommonR
import com.dalvavel.concepts.composition.collectAppOverlayActions
import com.dalvavel.concepts.controls.bindHeaderBarDrop
import com.dalvavel.concepts.dialog.AppOverlayView
import com.dalvavel.concepts.dialog.InAppBrowserOverlay
import com.dalvavel.concepts.dialog.OverlaysEvent
import com.dalvavel.concepts.dragndrop.DragDropShadow
import com.dalvavel.concepts.dragndrop.view.DragDropHandleView
import com.dalvavel.concepts.drive.DriveFolderBrowserDialogFragment
import com.dalvavel.concepts.extensions.dpToPx
import com.dalvavel.concepts.extensions.isLargeScreen
import com.dalvavel.concepts.gallery.GallerySidePanelAdapter
import com.dalvavel.concepts.gallery.GalleryViewCoordinator
import com.dalvavel.concepts.gallery.view.SortingView
import com.dalvavel.concepts.layout.Overlay
import com.dalvavel.concepts.prefs.UserPreferences
import com.dalvavel.concepts.support.ConceptsLinks
import com.dalvavel.concepts.support.UserSupport
import com.dalvavel.concepts.utility.onStarted
import com.dalvavel.concepts.utility.tickUsage
import com.dalvavel.concepts.view.Autohide
import com.dalvavel.concepts.viewmodel.FragmentsViewModel
import com.dalvavel.concepts.viewmodel.NotificationAction
import com.dalvavel.concepts.viewmodel.NotificationsViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import timber.log.Timber

@AndroidEntryPoint
class GalleryFragment :
    Hilt_GalleryFragment(),
    PinchZoomTouchHandler.ScaleEventListener,
    DriveFolderBrowserDialogFragment.Listener {
    /**
     * Width and height of the square drag handle view that is added to galleryMain.
     */
    private val externalDragThumbnailSize = dpToPx(140)
    /**
     * Bound to the main looper, so posted runnables run on the UI thread.
     */
    private val delayHandler = Handler(Looper.getMainLooper())
    /**
     * Passed to the coordinator in onViewCreated; the coordinator gets whatever value this holds
     * at that moment, and assigning it later does not reach the coordinator.
     */
    private var dragShadowBuilder: DragDropShadow? = null
    private var dragDropHandleView: DragDropHandleView? = null

    @Inject
    lateinit var userPrefs: UserPreferences

    @Inject
    lateinit var userSupport: UserSupport

    @Inject
    lateinit var viewModel: FragmentsViewModel

    @Inject
    lateinit var conceptsLinks: ConceptsLinks

    /**
     * If this is null when its collector starts, the safe calls end that block and side panel
     * events are never collected.
     */
    var sidePanelAdapter: GallerySidePanelAdapter? = null

    /**
     * Same rule as the adapter: when null, the backup events collector returns at once.
     */
    var backupViewModel: BackupViewModel? = null

    @Inject
    lateinit var galleryViewCoordinator: GalleryViewCoordinator

    override fun onViewCreated(view: View, savedViewInstanceState: Bundle?) {
        super.onViewCreated(view, savedViewInstanceState)

        // Gives the overlay container a layout manager built from size definitions for the in-app
        // browser and app overlays, each taken from the current resources.
        overlaysContainer.setOverlaysLayoutManager(
            overlaysContainer.createOverlaysLayoutManager(
                listOf(
                    Overlay.InAppBrowser to InAppBrowserOverlay.sizeDefinition(resources),
                    Overlay.App to AppOverlayView.sizeDefinition(resources),
                ),
            ),
        )
        // Passes references to the views, adapter and gallery view model, plus a callback, so the
        // coordinator can act on them directly.
        galleryViewCoordinator.setDependencies(
            rootView = binding.root,
            sidePanelRecyclerView = binding.sidePanel,
            galleryPager = binding.galleryPager,
            overlaysContainer = binding.overlaysContainer,
            dragDropHandleView = dragDropHandleView,
            dragDropShadowBuilder = dragShadowBuilder,
            sidePanelAdapter = sidePanelAdapter,
            viewModel = galleryViewModel,
            onViewCreatedCallback = ::onViewCreatedCallback,
        )

        // The search state is shown as a modal only on screens that are not large.
        galleryViewModel.showSearchStateModal(!resources.isLargeScreen())
        // Any touch asks the overlays view model to hide the keyboard; returning false leaves the
        // event unconsumed, so views beneath still receive it.
        binding.touchInterceptor.setOnTouchListener { _, event ->
            overlaysViewModel.handleEvent(OverlaysEvent.HideKeyboard(event.actionIndex))
            false
        }
        // Each onStarted block holds one collector, because collect suspends until its flow
        // completes, and a second collector in the same block would not run while the first one is
        // active.
        viewLifecycleOwner.onStarted {
            viewLifecycleOwner.tickUsage(userPrefs)
        }
        viewLifecycleOwner.onStarted {
            // The events object is fetched once per start, and that same object is passed to the
            // handler with every event.
            devMode.events().let { events ->
                events.flow.collect { event ->
                    onDevModeEvent(event, events)
                }
            }
        }
        viewLifecycleOwner.onStarted {
            upgrades.featuresFlow.collect(::onUpgradesChanged)
        }
        viewLifecycleOwner.onStarted {
            binding.galleryPager.screenSize.collect(::onScreenSizeChanged)
        }
        viewLifecycleOwner.onStarted {
            // Only the in-app browser state and the overlay list are kept, and repeats are
            // dropped, so changes to other state fields do not call the handler again.
            overlaysViewModel.state.map { (it.inAppBrowserState to it.overlays) }
                .distinctUntilChanged()
                .collect(::onOverlaysViewModelState)
        }

        bindHeaderBarDrop(overlaysContainer, overlaysViewModel, headerBar, viewLifecycleOwner)

        viewLifecycleOwner.onStarted {
            overlaysContainer.inAppBrowser.events.collect { event ->
                onInAppBrowserEvent(event)
            }
        }
        viewLifecycleOwner.onStarted {
            binding.galleryActionsList.actions.collect { action ->
                handleGalleryAction(action)
            }
        }
        viewLifecycleOwner.onStarted {
            headerBar.searchStateFlow.collect { searchState ->
                onSearchStateChanged(searchState)
            }
        }
        viewLifecycleOwner.onStarted {
            headerBar.events.collect { event ->
                handleHeaderBarEvent(event)
            }
        }
        viewLifecycleOwner.onStarted {
            binding.searchResultsPanel.searchStateFlow.collect { searchState ->
                onSearchStateUpdated(searchState)
            }
        }
        viewLifecycleOwner.onStarted {
            binding.searchResultsPanel.eventsFlow.collect { event ->
                onSearchEvent(event)
            }
        }
        viewLifecycleOwner.onStarted {
            galleryViewModel.searchDataFlow.collect { searchData ->
                onSearchDataChange(searchData)
            }
        }
        viewLifecycleOwner.onStarted {
            importController.outputEvents.collect(::onImportOutputEvent)
        }
        viewLifecycleOwner.onStarted {
            binding.galleryPager.events.collect { event ->
                onGalleryPagerEvent(event)
            }
        }
        viewLifecycleOwner.onStarted {
            sidePanelAdapter?.events?.collect(::onSidePanelEvent)
        }
        viewLifecycleOwner.onStarted {
            // Example: drag active, a folder selected, and longPressedElement holding a value that
            // is null gives a Triple that passes to onDragFinished; if the element is non-null, no
            // folder is selected or the drag is inactive, the Triple is dropped.
            combine(
                binding.galleryPager.dragStateFlow,
                galleryViewModel.selectedFolder.map { it.hasValue },
                galleryViewModel.longPressedElement,
                ::Triple,
            )
                .distinctUntilChanged()
                .filter { (dragState, isFolderSelected, longPressedElement) ->
                    dragState.isActive && isFolderSelected &&
                        longPressedElement.hasValue && longPressedElement.get() == null
                }
                .collect(::onDragFinished)
        }
        viewLifecycleOwner.onStarted {
            binding.galleryPager.mainPanelEvents.collect { event ->
                handleGalleryPagerEvent(event)
            }
        }
        // Passes only while the side panel drag is active and a long-pressed element is present; a
        // null element or an inactive drag is filtered out.
        viewLifecycleOwner.onStarted {
            combine(
                binding.sidePanel.dragStateFlow,
                galleryViewModel.longPressedElement,
                ::Pair,
            )
                .distinctUntilChanged()
                .filter { (dragState, element) -> dragState.isActive && element != null }
                .collect(::onLongPressChanged)
        }
        // Unlike the other collectors, this one is started on the fragment itself rather than on
        // viewLifecycleOwner.
        onStarted {
            collectAppOverlayActions(
                appOverlay,
                userSupport = userSupport,
                conceptsLinks = conceptsLinks,
                overlaysViewModel = overlaysViewModel,
                viewModel = viewModel,
            )
        }
        val appearAction = appViewModel.onGalleryAppearAction
        Timber.d("appearAction $appearAction")
        // The when covers null, so the pending intent is processed only when there is no appear
        // action.
        when (appearAction) {
            OnAppearAction.ShowStoreOneOffs -> {
                // Opening the one-offs store tab is posted 50 ms later on the main thread instead
                // of running inside onViewCreated.
                delayHandler.postDelayed(
                    {
                        binding.galleryActionsList.showOneOffsStoreTab()
                    },
                    50L,
                )
            }

            is OnAppearAction.AutoOpenDrawing -> {
                // The stored last-open drawing is cleared before the new auto-open target is set
                // in the gallery view model.
                lastDrawing.clearLastOpenDrawing()
                galleryViewModel.setAutoOpenDrawing(
                    appearAction.projectSource,
                    appearAction.drawingId,
                )
            }

            is OnAppearAction.PostOnboardingMessageLink -> {
                // The notification does not hide itself; openExternal is the inverse of
                // internalLink, so an internal link gives openExternal false, and the appear
                // action's code becomes the notification id.
                notificationsViewModel.notificationEvent(
                    NotificationsViewModel.NotificationEvent.Show(
                        message = resources.getString(appearAction.actionTextResId),
                        title = resources.getString(appearAction.titleResId),
                        autohide = Autohide.None,
                        icon = CommonR.drawable.ic_info_button,
                        action = NotificationAction.OpenWebLink(
                            url = resources.getString(appearAction.actionLinkResId),
                            openExternal = !appearAction.internalLink,
                        ),
                        notificationId = appearAction.code,
                    ),
                )
            }

            null -> appViewModel.processPendingIntent()
        }

        // Centers the drag handle in galleryMain as a square with externalDragThumbnailSize on
        // each side.
        binding.galleryMain.addView(
            dragDropHandleView,
            FrameLayout.LayoutParams(externalDragThumbnailSize, externalDragThumbnailSize).apply {
                gravity = Gravity.CENTER
            },
        )
        val sortingList = binding.gallerySortingList
        // Sorting and grouping lists get their options before their event collectors start below.
        sortingList.setOptions(SortingView.getSortingOptions())
        binding.galleryGroupingList.setOptions(SortingView.getGroupingOptions())

        viewLifecycleOwner.onStarted {
            binding.gallerySortingList.events.collect(::onSortingEvent)
        }

        viewLifecycleOwner.onStarted {
            binding.galleryGroupingList.events.collect(::onGroupingEvent)
        }

        viewLifecycleOwner.onStarted {
            galleryViewModel.sidePanelData.collect { sidePanelData ->
                onSidePanelStateChanged(sidePanelData)
            }
        }

        viewLifecycleOwner.onStarted {
            galleryViewModel.mainPaneProjects.collect { mainPaneProjects ->
                onMainPaneProjectsChanged(mainPaneProjects)
            }
        }
        viewLifecycleOwner.onStarted {
            backupViewModel?.let { backupViewModel ->
                backupViewModel.events.collect { event ->
                    onBackupViewModelEvent(backupViewModel, event)
                }
            }
        }
        viewLifecycleOwner.onStarted {
            galleryViewModel.addButtonEnabled.collect(::onAddButtonEnabledChanged)
        }
        viewLifecycleOwner.onStarted {
            galleryViewModel.sidePanelVisibility.collect { visibility ->
                onSidePanelVisibilityChanged(visibility)
            }
        }
        viewLifecycleOwner.onStarted {
            galleryViewModel.headerBarState.collect(::onHeaderBarStateChanged)
        }

        // Import errors, permission requests and billed-feature logging are sent back to this
        // fragment through method references, and double padding for large screens is turned off.
        binding.importImages.setDependencies(
            importImagesViewModel = importImagesViewModel,
            doublePaddingForLargeScreens = false,
            lifecycleOwner = viewLifecycleOwner,
            onErrorCallback = ::onImportImagesErrorCallback,
            onPermissionRequiredCallback = ::onPermissionRequiredCallback,
            onLogBilledFeatureCallback = ::onLogBilledFeatureCallback,
        )

        // Vertical padding for rounded corners is read from the app view model for as long as the
        // view is started.
        viewLifecycleOwner.onStarted {
            appViewModel.roundedCornerVerticalPadding.collect(::onRoundedCornerPaddingChanged)
        }
        viewLifecycleOwner.onStarted {
            accountsViewModel.questionnaireCompletedApplications.collect(::onQuestionnaireApplicationUpdated)
        }
        viewLifecycleOwner.onStarted {
            interstitialViewModel.events.collect(::onInterstitialEvent)
        }
    }
}
