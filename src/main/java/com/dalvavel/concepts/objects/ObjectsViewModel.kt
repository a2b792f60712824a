/*
 * Drives the objects library overlay: it turns the repository's packs, opened pack, share state
 * and edited object into the states of the eight screens, keeps the navigation stack in step with
 * the Compose NavHost, and turns UI events into repository calls or one-shot Events for the canvas
 * fragment (drags, dialogs, purchases, links). Image search goes through the repository's image
 * data source once the Pexels terms are accepted and the age check passed.
 */
package com.dalvavel.concepts.objects

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalvavel.concepts.core.Analytics
import com.dalvavel.concepts.core.ReportReason
import com.dalvavel.concepts.core.Vector
import com.dalvavel.concepts.core.ui.SharingActivity
import com.dalvavel.concepts.core.ui.ShareElementError
import com.dalvavel.concepts.core.ui.library.Flag
import com.dalvavel.concepts.core.ui.library.ObjectId
import com.dalvavel.concepts.core.ui.library.PackAction
import com.dalvavel.concepts.core.ui.library.PackId
import com.dalvavel.concepts.extensions.lightColor
import com.dalvavel.concepts.importsupport.AttributedImport
import com.dalvavel.concepts.objects.compose.model.Banners
import com.dalvavel.concepts.objects.compose.model.ObjectPackOverlayState
import com.dalvavel.concepts.objects.compose.model.ObjectsStateKt
import com.dalvavel.concepts.objects.compose.model.PurchaseCompleted
import com.dalvavel.concepts.objects.compose.screen.images.ImagesMode
import com.dalvavel.concepts.objects.data.ImagesDataSource
import com.dalvavel.concepts.objects.data.ObjectsRepository
import com.dalvavel.concepts.objects.data.ObjectsUIState
import com.dalvavel.concepts.objects.data.VisibleObjectIds
import com.dalvavel.concepts.objects.data.VisiblePackIds
import com.dalvavel.concepts.objects.data.messageResId
import com.dalvavel.concepts.objects.data.packSearchFlow
import com.dalvavel.concepts.objects.data.shareUnavailable
import com.dalvavel.concepts.objects.domain.LibrarySearchAnalytics
import com.dalvavel.concepts.objects.domain.SentSearchTerms
import com.dalvavel.concepts.objects.domain.model.buy.BuyObjectPackState
import com.dalvavel.concepts.objects.domain.model.buy.BuyObjectPackStateKt
import com.dalvavel.concepts.objects.domain.model.details.ObjectPackDetailState
import com.dalvavel.concepts.objects.domain.model.details.ObjectPackDetailsItem
import com.dalvavel.concepts.objects.domain.model.details.PackDetailsKt
import com.dalvavel.concepts.objects.domain.model.edit.EditObjectNavButtons
import com.dalvavel.concepts.objects.domain.model.edit.EditObjectPackState
import com.dalvavel.concepts.objects.domain.model.edit.EditObjectPackStateKt
import com.dalvavel.concepts.objects.domain.model.edit.EditObjectState
import com.dalvavel.concepts.objects.domain.model.edit.EditObjectStateKt
import com.dalvavel.concepts.objects.domain.model.images.ImagesPackDetailState
import com.dalvavel.concepts.objects.domain.model.images.ImagesPackDetailStateKt
import com.dalvavel.concepts.objects.domain.model.list.FavoritesKt
import com.dalvavel.concepts.objects.domain.model.list.ImagesKt
import com.dalvavel.concepts.objects.domain.model.list.MarketKt
import com.dalvavel.concepts.objects.domain.model.list.MyPacksKt
import com.dalvavel.concepts.objects.domain.model.list.ObjectListItem
import com.dalvavel.concepts.objects.domain.model.list.SharedWithMeKt
import com.dalvavel.concepts.objects.domain.model.share.ShareObjectPackState
import com.dalvavel.concepts.objects.domain.model.share.SharePackError
import com.dalvavel.concepts.objects.domain.model.share.shareObjectPackState
import com.dalvavel.concepts.objects.model.Photo
import com.dalvavel.concepts.objects.model.details.ObjectContextMenuOption
import com.dalvavel.concepts.objects.model.details.ObjectPackViewItem
import com.dalvavel.concepts.objects.model.details.PackViewItem
import com.dalvavel.concepts.objects.model.list.FreeSamplesState
import com.dalvavel.concepts.objects.model.list.ListScrollPosition
import com.dalvavel.concepts.objects.model.list.ObjectPackListItem
import com.dalvavel.concepts.objects.model.list.ObjectPacksSection
import com.dalvavel.concepts.objects.model.list.PackContextMenuOption
import com.dalvavel.concepts.objects.model.list.PackListItem
import com.dalvavel.concepts.objects.util.IAPResultsXKt
import com.dalvavel.concepts.prefs.UserPreferences
import com.dalvavel.concepts.store.IAPResults
import com.dalvavel.concepts.store.ObjectPackSku
import com.dalvavel.concepts.store.Sku
import com.dalvavel.concepts.store.Subscription
import com.dalvavel.concepts.store.model.TransactionSource
import com.dalvavel.concepts.utility.MutableEventFlow
import com.dalvavel.concepts.view.extensions.AppColors
import com.dalvavel.concepts.view.extensions.ColorStates
import android.graphics.Point
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * FlowPreview is opted into for debounce with a per-value timeout, used by the search inputs in
 * init. A null ageChecker makes every age check count as verified. enabled gates the images
 * section and is passed on as sharingEnabled. marketPacksChanged receives the market ids that
 * prices are asked for.
 */
@OptIn(FlowPreview::class)
class ObjectsViewModel(
    repository: ObjectsRepository,
    private val colorStates: ColorStates,
    private val storeAccountConfig: StoreAccountConfig,
    private val getString: (Int) -> String,
    private val uiStatePersistence: ObjectsUIState,
    smallScreenFlow: Flow<Boolean>,
    upgradesFlow: Flow<IAPResults>,
    homeSignedInFlow: Flow<Boolean>,
    freeTrialDurationFlow: Flow<Int?>,
    connectivityFlow: Flow<Boolean>,
    private val preferences: UserPreferences,
    analytics: Analytics,
    private val ageChecker: AgeChecker?,
    private val enabled: Boolean,
    private val marketPacksChanged: (List<String>) -> Unit,
) : ViewModel() {

    /**
     * Internal so the helper collectors in this package can call the repository directly.
     */
    internal val objectsRepository = repository

    /**
     * Its events are collected in init, for as long as viewModelScope lives.
     */
    internal val searchAnalytics = LibrarySearchAnalytics(analytics)

    /** Pack searches sent to the engine, so their echoes in the opened pack's term are ignored. */
    internal val sentPackSearches = SentSearchTerms()

    /** Typed search text waits this long before it reaches the engine or the image search. */
    internal val textfieldDebounceTime: Duration = 500.milliseconds

    /** True while the overlay is shown. */
    internal val active = MutableStateFlow(false)

    // region navigation

    internal val backStack = MutableStateFlow(listOf(Screen.List))

    /**
     * Has no replay: a target emitted while nothing collects is dropped. The buffer of 8 lets
     * tryEmit succeed without suspending while a collector lags.
     */
    private val _navigateTo = MutableSharedFlow<NavTarget>(extraBufferCapacity = 8)
    val navigateTo: Flow<NavTarget> = _navigateTo

    /**
     * Internal so the helper collectors can pop screens as well. It has the same buffering and
     * dropping rules as _navigateTo.
     */
    internal val _navigateBack = MutableSharedFlow<BackTarget>(extraBufferCapacity = 8)
    val navigateBack: Flow<BackTarget> = _navigateBack

    // endregion

    // region events

    internal val _events = MutableEventFlow<Event> { left, right -> left.id == right.id }
    /**
     * Events are matched by id, as the lambda given to MutableEventFlow compares them.
     * eventConsumed hands each shown event back to the flow.
     */
    val events: Flow<Event> = _events.flow

    // endregion

    // region inputs

    private val colors = MutableStateFlow(colorStates.appColors(false))
    /**
     * Set by backgroundColorChanged and copied into every dialog event, so a dialog matches the
     * canvas background.
     */
    private var lightMode = false

    /**
     * Stays 0 until windowSizeChanged is called. columnDefinition filters out values of 0 or less,
     * so no column layout exists before the first size arrives.
     */
    private val windowWidthDp = MutableStateFlow(0)
    /**
     * The four inputs below are collected eagerly in viewModelScope. Until their sources emit,
     * they hold these defaults: signed out, network available, no purchases and not a small
     * screen.
     */
    private val signedIn = homeSignedInFlow.stateIn(viewModelScope, SharingStarted.Eagerly, false)
    private val networkAvailable = connectivityFlow.stateIn(viewModelScope, SharingStarted.Eagerly, true)
    private val iapResults = upgradesFlow.stateIn(viewModelScope, SharingStarted.Eagerly, IAPResults.empty())
    private val smallScreen = smallScreenFlow.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /** Expanded state of each section header, read from the stored UI state at start. */
    private val sectionExpanded = MutableStateFlow(
        mapOf(
            LibrarySection.MyPacks to false,
            LibrarySection.Market to true,
            LibrarySection.SharedWithMePacks to false,
            LibrarySection.Images to true,
            LibrarySection.Favorites to false,
        )
    )
    /**
     * null means no filter is active and every section is listed.
     */
    private val activeFilter = MutableStateFlow<LibrarySection?>(null)

    /**
     * The boolean is the debounce flag. Typed text carries true and waits textfieldDebounceTime;
     * cleared or submitted text carries false and passes at once.
     */
    internal val listSearchFlow = MutableStateFlow(TextFieldValue("", false))
    val listSearch: Flow<String> = TextFieldToStringFlow(listSearchFlow)

    /**
     * packSearchText is what the detail screen shows, and packSearchInput is what goes to the
     * engine after the debounce. The engine's own term for the opened pack is also written into
     * packSearchText, unless it is an echo of one sent from here.
     */
    private val packSearchText = MutableStateFlow("")
    private val packSearchInput = MutableStateFlow(TextFieldValue("", false))
    val packSearch: Flow<String> = packSearchText

    /**
     * Each menu and drag id is null when no row is open or dragged. They are cleared when a menu
     * option is chosen, a drop ends, the overlay hides or a screen is left.
     */
    private val listContextMenuRowId = MutableStateFlow<String?>(null)
    private val listDraggedItemId = MutableStateFlow<String?>(null)
    private val detailTitleMenuOpen = MutableStateFlow(false)
    private val detailContextMenuRowId = MutableStateFlow<String?>(null)
    private val detailDraggedItemId = MutableStateFlow<String?>(null)
    /**
     * Set by HighlightAddObjectFromSelection and passed into the detail state.
     */
    private val highlightAddObject = MutableStateFlow(false)
    /**
     * Read once from preferences. ShowNamesInGridToggled flips it and saves it again.
     */
    private val showNamesInGrid = MutableStateFlow(preferences.loadBool(KEY_SHOW_NAMES_IN_GRID, false))
    /**
     * Set true when a filter changes and reset only by clearScrollToItem. The list must call that
     * after scrolling, or the flag stays set.
     */
    private val scrollToTop = MutableStateFlow(false)
    /**
     * Stays set once a purchase completes. Nothing in this class resets it.
     */
    private val purchased = MutableStateFlow<PurchaseCompleted?>(null)

    /**
     * null means nothing has been typed, so the edit states show the repository's values.
     * syncToStack and closed reset them when their screen is left.
     */
    private val editPackName = MutableStateFlow<String?>(null)
    private val editPackDescription = MutableStateFlow<String?>(null)
    private val editObjectName = MutableStateFlow<String?>(null)
    private val newTagValue = MutableStateFlow<String?>(null)
    private val tagEntryFocused = MutableStateFlow(false)

    /**
     * The market id of the pack on the buy screen; null when that screen is not shown.
     */
    private val buyPackMarketId = MutableStateFlow<String?>(null)

    /** Section the last dragged or tapped object came from, for search analytics. */
    private var lastObjectSection: LibrarySection? = null

    // endregion

    // region images

    private val imagesMode = MutableStateFlow<ImagesMode>(ImagesMode.AcceptTerms(enableButton = false))
    /**
     * Bumped by every setImagesMode call, so the combined header differs even when the same mode
     * is set twice. distinctUntilChanged then still lets it through.
     */
    private val imagesRevision = MutableStateFlow(0)
    /**
     * Becomes true after a verified age check, or when the stored UI state says the terms were
     * accepted earlier. searchImages does nothing while it is false.
     */
    private var pexelsTermsAccepted = false
    /**
     * checkAge ignores new requests while this job is active, so only one age check runs at a
     * time.
     */
    private var ageCheckJob: Job? = null

    /**
     * A null header means there is no images section. rowsState then leaves the images rows out,
     * and sectionFilters drops the Images filter.
     */
    internal val imagesState: Flow<ImagesHeader?> = combine(
        sectionExpanded.map { it[LibrarySection.Images] == true },
        imagesMode,
        imagesRevision,
    ) { expanded, mode, revision ->
        imagesState(ImagesHeader(expanded, mode, revision), enabled)
    }.distinctUntilChanged()

    /**
     * null means the Pexels detail is closed. openPexels and pexelsSearch set it to 1, and
     * fetchMoreImages increments it.
     */
    private val pexelsPage = MutableStateFlow<Int?>(null)
    private val pexelsQuery = MutableStateFlow(TextFieldValue("", false))
    /**
     * Pages are appended here by fetchImages. Page 1, or a new query, starts a fresh list.
     */
    private val pexelsPhotos = MutableStateFlow<List<Photo>>(emptyList())
    /**
     * Int.MAX_VALUE until a page succeeds, so fetchMoreImages is never blocked before the total is
     * known.
     */
    private var pexelsTotal = Int.MAX_VALUE
    /**
     * Kept so a new fetch cancels the one in flight.
     */
    private var pexelsFetchJob: Job? = null

    /**
     * Rebuilt from the current page and query on every change of either.
     */
    internal val pexelsPack: Flow<ImagesPackViewState?> = combine(pexelsPage, pexelsQuery, pexelsPackLambda)

    /**
     * null while the Pexels detail is closed. Otherwise the loaded photos and network state are
     * added to the pack.
     */
    val pexelsPackStateFlow: Flow<ImagesPackDetailState?> =
        combine(pexelsPack, pexelsPhotos, networkAvailable) { pack, photos, network ->
            pack?.let { ImagesPackDetailStateKt.buildImagesPackDetailsState(it, photos, network) }
        }

    // endregion

    // region columns

    private val columnDefinition: Flow<ColumnDefinition> = windowWidthDp
        .filter { it > 0 }
        .map { width ->
            val columns = ObjectsStateKt.calculateObjectImageMaxColumns(width).coerceAtLeast(1)
            // The column count is at least 1 even when the calculation gives 0. With one column
            // the gap is 0.dp, and the gap is only calculated for two or more columns.
            ColumnDefinition(
                width,
                columns,
                if (columns > 1) ObjectsStateKt.calculateObjectCellGapForColumns(width, columns).dp else 0.dp,
            )
        }
        .distinctUntilChanged()

    /**
     * Its value, doubled, is the page size of the list's image search in init.
     */
    internal val maxColumnsFlow: Flow<Int> = MaxColumnsFlow(columnDefinition)

    // endregion

    // region list

    private val sectionHeaders = sectionExpanded.map { expanded ->
        LibrarySection.entries.associateWith { ObjectsHeader(expanded[it] == true) }
    }

    /**
     * The four repository lists are combined into one list first, so the outer combine stays
     * within five inputs. The indexes are fixed: 0 my packs, 1 market, 2 favorites, 3 shared with
     * me.
     */
    private val packData: Flow<PackData> = combine(
        combine(objectsRepository.myPacksFlow, objectsRepository.marketPacksFlow, objectsRepository.favoritePacksFlow, objectsRepository.sharedWithMePacksFlow) { my, market, favorites, shared ->
            listOf(my, market, favorites, shared)
        },
        sectionHeaders,
        iapResults,
        colors,
        objectsRepository.libraryState,
    ) { lists, headers, results, appColors, library ->
        val my = lists[0]
        // May be null. The shared section then gets null packs and no locked flag.
        val sharedWithMe = lists[3]
        // Create is enabled only when the library state allows adding a pack. My packs count as
        // unlocked only when none of them is locked.
        packDataLambda1(
            myObjectPacks(my, headers.getValue(LibrarySection.MyPacks), myObjectPacksLambda0(library?.canAddPack == true, my.orEmpty().none { it.isLocked }), appColors),
            marketObjectPacks(lists[1], headers.getValue(LibrarySection.Market), results, appColors),
            favoriteObjectPacks(lists[2], headers.getValue(LibrarySection.Favorites), results, appColors),
            ObjectPacksSection.SharedWithMePacksSection(
                sharedWithMe?.map { ObjectPackListItem.fromPackListItem(it, null, appColors) },
                headers.getValue(LibrarySection.SharedWithMePacks),
                sharedWithMe.orEmpty().any { it.isLocked },
            ),
        )
    }

    /**
     * remaining is limit minus used, never below 0. For example, limit 5 and used 7 give 0 of 5.
     * It is null while there is no library state or it has no samples.
     */
    private val freeSamples: Flow<FreeSamplesState?> = objectsRepository.libraryState.map { state ->
        state?.samples?.let { FreeSamplesState(remaining = (it.limit - it.used).coerceAtLeast(0), total = it.limit) }
    }

    /** The rows last shown in the list, so visible rows can be mapped back to packs. */
    private var currentRows: List<ObjectListItem> = emptyList()

    /**
     * Builds the list screen's rows from the pack sections, search text, images header, menus and
     * purchases. Any change in these inputs rebuilds every row.
     */
    val rowsState: Flow<ObjectPacksListState> = combine(
        packData,
        combine(listSearchFlow, signedIn, ::Pair),
        combine(imagesState, activeFilter, ::Pair),
        combine(listContextMenuRowId, listDraggedItemId, ::Pair),
        combine(iapResults, freeSamples, ::Pair),
    ) { data, (search, loggedIn), (imagesHeader, filter), (menuRowId, draggedId), (results, samples) ->
        val filters = SectionFilters(sectionFilters(data, imagesHeader), filter)
        // Only non-blank text counts as searching; spaces alone do not.
        val searching = search.value.isNotBlank()
        // The hash code of the known skus goes to every section builder, so a purchase changes the
        // rows it affects.
        val hash = results.skus.hashCode()
        // The order on screen is favorites, my packs, shared with me, market, then images.
        // listOfNotNull drops the shared section when its data is null and the images section when
        // the header is null. flatten joins the sections' rows into one list.
        val rows = listOfNotNull(
            FavoritesKt.favoritePacksSection(filters, searching, data.favorites, hash),
            MyPacksKt.myPacksSection(filters, data.myPacks, searching, loggedIn, hash),
            data.sharedWithMe?.let { SharedWithMeKt.sharedWithMePacksSection(filters, it, searching, loggedIn, hash) },
            MarketKt.objectMarketPacksSection(
                filters,
                searching,
                data.market,
                results.subscriber == null && samples != null,
                samples ?: FreeSamplesState(0, 0),
                hash,
            ),
            imagesHeader?.let { ImagesKt.imagesSection(filters, it) },
        ).flatten()
        // Kept so visiblePackIds can map lazy list indexes back to rows. That only works while the
        // list shows exactly these rows in this order.
        currentRows = rows
        // The list counts as loaded once the market, my packs or favorites have loaded. The shared
        // section is not checked.
        val initialised = data.market.isInitialized || data.myPacks.isInitialized || data.favorites.isInitialized
        ObjectPacksListState(filters, searching, menuRowId, draggedId, initialised, rows)
    }

    val overlayState: Flow<ObjectPackOverlayState> = combine(
        combine(colors, columnDefinition, smallScreen, ::Triple),
        combine(networkAvailable, signedIn, purchased, ::Triple),
        combine(iapResults, freeSamples, scrollToTop, ::Triple),
        objectsRepository.myPacksFlow,
    ) { (appColors, columns, small), (network, loggedIn, purchase), (results, samples, toTop), my ->
        val myPacksLocked = my.orEmpty().any { it.isLocked }
        // xrModeActive is a plain field, not a flow, so it is read only when another input of this
        // combine emits.
        ObjectPackOverlayState(
            colors = appColors,
            overlayWidth = columns.width,
            maxColumns = columns.maxColumns,
            gridGap = columns.columnGap,
            fillWidth = small,
            allowObjectDrags = !xrModeActive,
            noNetwork = !network,
            banners = Banners(
                showSignInBanner = !loggedIn,
                showPurchased = purchase,
                showFreeSamplesBanner = samples?.showBanner(results.subscriber != null) == true,
            ),
            iapResults = results,
            freeSamplesState = samples,
            scrollToTop = toTop,
            showMyPacksLocked = loggedIn && myPacksLocked,
            sharingEnabled = enabled,
        )
    }

    // endregion

    // region pack screens

    private val selectedPack: StateFlow<PackViewItem?> = objectsRepository.selectedPack

    /** The detail screen state rebuilt from the opened pack; the last built state is kept. */
    private var currentDetailState: ObjectPackDetailState? = null

    /**
     * Rebuilt from the opened pack, the purchases, the colours and the detail screen's menus, drag
     * and name settings. It is null while no pack is open.
     */
    val objectPackDetailStateFlow: Flow<ObjectPackDetailState?> = combine(
        combine(selectedPack, iapResults, colors, ::Triple),
        combine(showNamesInGrid, detailTitleMenuOpen, highlightAddObject, ::Triple),
        combine(detailContextMenuRowId, detailDraggedItemId, ::Pair),
    ) { (pack, results, appColors), (names, titleMenu, highlight), (menuRowId, draggedId) ->
        pack?.let {
            // The state is also stored in currentDetailState. visibleObjectIds and ObjectReordered
            // read grid indexes from it.
            PackDetailsKt.buildObjectPackDetailsState(
                ObjectPackViewItem.fromPackViewItem(it, results, appColors, getString),
                names,
                titleMenu,
                menuRowId,
                highlight,
                draggedId,
            )
        }.also { currentDetailState = it }
    }

    /**
     * null while no pack is on the buy screen. The price comes from the purchase results for that
     * market id.
     */
    val buyPackStateFlow: Flow<BuyObjectPackState?> = combine(buyPackMarketId, iapResults) { marketId, results ->
        marketId?.let {
            // storeAccountConfig is passed with the results, along with the market id and its
            // price.
            BuyObjectPackStateKt.buyObjectPackState(storeAccountConfig, it, IAPResultsXKt.objectPackPrice(results, it), results)
        }
    }

    /**
     * Passed straight through from the constructor.
     */
    val freeTrialDays: Flow<Int?> = freeTrialDurationFlow

    /**
     * Names and descriptions left null here fall back to the pack's own values inside
     * editObjectPackState.
     */
    val editPackStateFlow: Flow<EditObjectPackState?> =
        combine(selectedPack, editPackName, editPackDescription) { pack, name, description ->
            pack?.let { EditObjectPackStateKt.editObjectPackState(it, name, description, it.objectStates) }
        }

    /**
     * null until both a pack is open and the repository has share state for it.
     */
    val sharePackStateFlow: Flow<ShareObjectPackState?> =
        combine(selectedPack, objectsRepository.sharedPackFlow) { pack, share ->
            if (pack == null || share == null) {
                null
            } else {
                // Each share failure becomes its own error message. No error gives null.
                val error = when (share.error) {
                    ShareElementError.ShareFailed -> SharePackError.Share(R.string.error_could_not_create_the_link_try_again)
                    ShareElementError.UnshareFailed -> SharePackError.Unshare(R.string.error_could_not_unshare_try_again)
                    null -> null
                }
                // The screen shows progress while sharing is Active and shows the link once one
                // exists. signedIn is the inverse of requiresSignIn.
                shareObjectPackState(
                    viewPack = pack,
                    generating = share.activity == SharingActivity.Active,
                    link = share.link?.uri?.toString(),
                    signedIn = !share.requiresSignIn,
                    loadedObjects = pack.objectStates,
                    error = error,
                )
            }
        }

    /**
     * null while no object is being edited.
     */
    val editObjectStateFlow: Flow<EditObjectState?> = combine(
        objectsRepository.editingObject,
        selectedPack,
        editObjectName,
        newTagValue,
        tagEntryFocused,
    ) { editing, pack, name, newTag, focused ->
        editing?.let {
            // The thumbnail lookup falls back to the edited object's bitmap when the repository
            // has none. The next and previous buttons follow the opened pack's object order, and
            // an empty order is used when no pack is open.
            EditObjectStateKt.editObjectState(
                it.objectId,
                it.name,
                name,
                it.isFavorite,
                it.tags.toList(),
                it.flags.toList(),
                { id: ObjectId -> objectsRepository.objectThumbnail(id) ?: it.bitmap },
                focused,
                newTag,
                EditObjectNavButtons.from(pack?.objectIds.orEmpty(), it.objectId),
            )
        }
    }

    // endregion

    // region values read by the overlay view

    val storeName: Int = storeAccountConfig.storeName

    /**
     * Written only through xrInterfaceActive. While it is true, the overlay state turns off object
     * drags.
     */
    var xrModeActive: Boolean = false
        private set

    /** True while the opened pack is one the user can add objects to, shown on screen. */
    val viewingMyPack: Boolean
        get() = backStack.value.lastOrNull() == Screen.Details && selectedPack.value?.canAddObject == true

    /**
     * Each scroll position is saved by visiblePackIds or visibleObjectIds and cleared by closed or
     * when its screen is left. The Pexels position is set nowhere in this class.
     */
    var packsListScrollPosition: ListScrollPosition? = null
        private set
    var packObjectsScrollPosition: ListScrollPosition? = null
        private set
    var packImagesScrollPosition: ListScrollPosition? = null
        private set

    // endregion

    init {
        // Started before the other collectors, so analytics follow events from the start.
        searchAnalytics.collectEvents(viewModelScope)
        // The library is followed from the start, so an engine activation can open the overlay.
        objectsRepository.start()

        // The stored expansion replaces the defaults once it is read. Until then the defaults
        // above apply. Stored values for my packs, shared with me and favorites count as collapsed
        // when they are missing.
        viewModelScope.launch {
            val expanded = mapOf(
                LibrarySection.MyPacks to (uiStatePersistence.isMyPacksExpanded() == true),
                LibrarySection.Market to uiStatePersistence.isObjectMarketExpanded(),
                LibrarySection.SharedWithMePacks to (uiStatePersistence.isSharedWithMeExpanded() == true),
                LibrarySection.Images to uiStatePersistence.isPexelsExpanded(),
                LibrarySection.Favorites to (uiStatePersistence.isFavoriteObjectsExpanded() == true),
            )
            // Terms accepted earlier skip the age check and go straight to the compact images
            // section.
            sectionExpanded.value = expanded
            pexelsTermsAccepted = uiStatePersistence.isPexelsTermsAccepted()
            if (pexelsTermsAccepted) {
                setImagesMode(ImagesMode.Compact())
            }
        }

        // Engine events: popup, activation, selection and the opened pack.
        objectsRepository.events.onEach { EventsCollector(this).emit(it) }.launchIn(viewModelScope)

        // Thumbnails per listed pack follow the column count, doubled while a pack is opened.
        combine(columnDefinition, selectedPack.map { it != null }.distinctUntilChanged(), ::Pair)
            .onEach { ColumnsCollector(this).emit(it) }
            .launchIn(viewModelScope)

        // The list search goes to the engine, and to the image search once it is long enough.
        combine(
            combine(active, signedIn, ::Pair),
            imagesState.map { it != null && it.expanded && it.termsAccepted }.distinctUntilChanged(),
            listSearchFlow.debounce { if (it.debounce) textfieldDebounceTime else 0.milliseconds }.map { it.value },
            maxColumnsFlow,
        ) { (isActive, _), headerReady, query, columns ->
            ImageSearchState(isActive, headerReady, true, query, columns * 2)
        }
            .distinctUntilChanged()
            .onEach { ImageSearchCollector(this).emit(it) }
            .launchIn(viewModelScope)

        // Pack search typed in the detail screen goes to the engine while the overlay is active.
        combine(active, packSearchInput.debounce { if (it.debounce) textfieldDebounceTime else 0.milliseconds }.map { it.value }.distinctUntilChanged(), ::Pair)
            .onEach { ObjectsViewModelSearchCollector(this).emit(it) }
            .launchIn(viewModelScope)

        // A search term the engine reports for the opened pack, unless it is the echo of ours.
        EchoFilteredFlow(packSearchFlow(selectedPack), sentPackSearches)
            .onEach { packSearchText.value = it }
            .launchIn(viewModelScope)

        // Names and descriptions typed in the edit screens are written back while they are shown.
        combine(editPackName.filterNotNull(), active, backStack.map { it.lastOrNull() == Screen.EditPack }) { name, isActive, editing ->
            Triple(name, isActive, editing)
        }
            .debounce(textfieldDebounceTime)
            .let { ActiveNameFlow(NonBlankNameFlow(it)) }
            .onEach { PackNameCollector(this).emit(it) }
            .launchIn(viewModelScope)
        combine(editPackDescription.filterNotNull(), active, backStack.map { it.lastOrNull() == Screen.EditPack }) { description, isActive, editing ->
            Triple(description, isActive, editing)
        }
            .debounce(textfieldDebounceTime)
            .let { ActiveNameFlow(it) }
            .onEach { PackDescriptionCollector(this).emit(it) }
            .launchIn(viewModelScope)
        combine(editObjectName, objectsRepository.editingObject.map { it?.isFavorite }, backStack.map { it.lastOrNull() == Screen.EditObject }) { name, favorite, editing ->
            Triple(name, favorite, editing)
        }
            .debounce(textfieldDebounceTime)
            .let { ObjectNameFlow(it) }
            .onEach { ObjectNameCollector(this).emit(it) }
            .launchIn(viewModelScope)

        // Pexels detail: fetch the pack's page while active.
        viewModelScope.launch { ObjectsViewModelImagesLoader(this@ObjectsViewModel).run() }

        // Prices are asked for the market packs on show.
        combine(active, ObjectsViewModelMarketIdsMapFlow(objectsRepository.marketPacksFlow.filterNotNull())) { isActive, ids ->
            ObjectsViewModelMarketIdsFilter()(isActive, ids)
        }
            .distinctUntilChanged()
            .onEach { ObjectsViewModelMarketIdsCollector(this).emit(it) }
            .launchIn(viewModelScope)

        // Search results feed the search analytics.
        combine(objectsRepository.myPacksFlow, objectsRepository.marketPacksFlow, objectsRepository.favoritePacksFlow, objectsRepository.sharedWithMePacksFlow) { my, market, favorites, shared ->
            my.orEmpty() + market.orEmpty() + favorites.orEmpty() + shared.orEmpty()
        }
            .filter { listSearchFlow.value.value.isNotBlank() }
            .onEach { PacksUpdatedCollector(this).emit(it) }
            .launchIn(viewModelScope)

        // Leave the share screen when the pack cannot be shared, and the detail screen when the
        // opened pack goes away.
        combine(objectsRepository.sharePackResolvedFlow, objectsRepository.sharedPackFlow, ::shareUnavailable)
            .onEach { SharePackCollector(this).emit(it) }
            .launchIn(viewModelScope)
        // Each change of whether a pack is open goes to the back navigation collector.
        selectedPack.map { it != null }.distinctUntilChanged()
            .onEach { BackNavigationCollector(this).emit(it) }
            .launchIn(viewModelScope)
    }

    // region called by the canvas fragment

    fun eventConsumed(event: Event) {
        // Hands the shown event back to the event flow, so it is not delivered again.
        _events.consumed(event)
    }

    fun visibilityChanged(visible: Boolean) {
        // Showing starts the repository again, in case closed stopped it. Hiding closes every open
        // menu, so none is still open on return.
        active.value = visible
        if (visible) {
            objectsRepository.start()
        } else {
            detailContextMenuRowId.value = null
            listContextMenuRowId.value = null
            detailTitleMenuOpen.value = false
        }
    }

    /** The canvas is going away: the library stops and the overlay starts again from the list. */
    fun closed() {
        // The order matters: the repository stops and pending events are dropped before the stack
        // is reset. A non-animated jump to the list is then sent; it is lost if nothing collects
        // navigation at that moment, but backStack is already reset.
        active.value = false
        objectsRepository.stop()
        _events.clear()
        backStack.value = listOf(Screen.List)
        _navigateTo.tryEmit(NavTarget(Screen.List, animate = false))
        editPackName.value = null
        editPackDescription.value = null
        editObjectName.value = null
        buyPackMarketId.value = null
        // pexelsPage set to null also marks the Pexels detail as closed.
        pexelsPage.value = null
        packsListScrollPosition = null
        packObjectsScrollPosition = null
        packImagesScrollPosition = null
    }

    /**
     * Asks again for the prices of the listed market packs. Nothing happens when there are no
     * market packs or none has a market id.
     */
    fun refreshProducts() {
        objectsRepository.marketPacksFlow.value
            ?.mapNotNull { it.marketId }
            ?.takeIf { it.isNotEmpty() }
            ?.let { onMarketPackIdsChanged(it) }
    }

    /**
     * An object pack purchase pops the buy-pack screen when it is on top. A subscription returns
     * to the list from either buy screen. Other skus only change nothing here.
     */
    fun purchaseCompleted(sku: Sku) {
        when (sku) {
            is ObjectPackSku -> {
                purchased.value = PurchaseCompleted.Pack
                if (backStack.value.lastOrNull() == Screen.BuyPack) {
                    // inclusive pops the BuyPack screen itself as well as anything above it.
                    _navigateBack.tryEmit(BackTarget(Screen.BuyPack, inclusive = true))
                }
            }
            is Subscription -> {
                purchased.value = PurchaseCompleted.Subscription
                if (backStack.value.lastOrNull().let { it == Screen.BuyPack || it == Screen.BuySubscription }) {
                    _navigateTo.tryEmit(NavTarget(Screen.List))
                }
            }
            else -> Unit
        }
    }

    fun xrInterfaceActive(active: Boolean) {
        // Only stored; overlayState picks it up on its next emission.
        xrModeActive = active
    }

    fun deleteObjectConfirmed(objectId: ObjectId) {
        // The edit screen is left first when it shows the deleted object, so it never shows an
        // object that is gone.
        if (objectsRepository.editingObject.value?.objectId == objectId &&
            backStack.value.lastOrNull() == Screen.EditObject
        ) {
            _navigateBack.tryEmit(BackTarget(Screen.EditObject, inclusive = true))
        }
        objectsRepository.deleteObject(objectId)
    }

    fun replaceObjectConfirmed(objectId: ObjectId) {
        // Passed straight to the repository.
        objectsRepository.replaceObject(objectId)
    }

    fun deletePackConfirmed(packId: PackId?) {
        // A null packId means the opened pack. It is left before the repository acts on it.
        leaveOpenedPackIfAffected(packId)
        objectsRepository.performPackAction(packId, PackAction.Delete)
    }

    fun removePackConfirmed(packId: PackId?) {
        leaveOpenedPackIfAffected(packId)
        objectsRepository.performPackAction(packId, PackAction.Remove)
    }

    fun unsharePackConfirmed(packId: PackId?) {
        // Unsharing keeps the pack, so the detail screen stays open.
        objectsRepository.performPackAction(packId, PackAction.Unshare)
    }

    /**
     * Toggles the share of the opened pack, which unshares it here.
     */
    fun sharePackUnshareConfirmed() {
        objectsRepository.toggleShare()
    }

    fun reportPackReasonChosen(packId: PackId?, reason: ReportReason) {
        objectsRepository.reportPack(packId, reason)
        // The confirmation is queued right after the report is handed to the repository; it does
        // not wait for the result.
        _events.add(Event.ShowPackReportedConfirmation(lightMode))
    }

    // endregion

    // region called by the overlay view

    fun syncToStack(screens: List<Screen>) {
        // The new stack is stored first. Then each screen that was in the previous stack but not
        // the new one has its state cleared. Leaving EditObject also ends the repository's edit,
        // and leaving Details closes the opened pack.
        val previous = backStack.value
        backStack.value = screens
        // Checked by membership, not by the top screen, so popping several screens at once clears
        // each of them.
        if (Screen.EditObject in previous && Screen.EditObject !in screens) {
            objectsRepository.stopEditingObject()
            editObjectName.value = null
            newTagValue.value = null
            tagEntryFocused.value = false
        }
        if (Screen.EditPack in previous && Screen.EditPack !in screens) {
            editPackName.value = null
            editPackDescription.value = null
        }
        if (Screen.Pexels in previous && Screen.Pexels !in screens) {
            pexelsPage.value = null
            pexelsPhotos.value = emptyList()
            packImagesScrollPosition = null
        }
        if (Screen.BuyPack in previous && Screen.BuyPack !in screens) {
            buyPackMarketId.value = null
        }
        if (Screen.Details in previous && Screen.Details !in screens) {
            detailContextMenuRowId.value = null
            detailTitleMenuOpen.value = false
            packObjectsScrollPosition = null
            // Closing the pack sets selectedPack to null, which the back navigation collector in
            // init observes.
            objectsRepository.closeOpenedPack()
        }
    }

    fun windowSizeChanged(widthDp: Int) {
        // Widths of 0 or less are stored but filtered out by columnDefinition.
        windowWidthDp.value = widthDp
    }

    fun backgroundColorChanged(color: Int) {
        // The colours are rebuilt with the actual background colour. The light flag is kept for
        // dialog events.
        lightMode = color.lightColor()
        colors.value = colorStates.appColors(lightMode, color)
    }

    /** Packs whose rows are on screen; the scroll position is kept for the next opening. */
    fun visiblePackIds(state: LazyListState): VisiblePackIds {
        // Saves the scroll position, then maps each visible index to the pack of its row in
        // currentRows. Headers and other rows give nothing, and a pack with several visible rows
        // is listed once. For example, visible indexes 3, 4 and 5, where 3 is a header and 4 and 5
        // are rows of pack A, give [A].
        packsListScrollPosition = ListScrollPosition(state.firstVisibleItemIndex, state.firstVisibleItemScrollOffset)
        val rows = currentRows
        return VisiblePackIds(
            state.layoutInfo.visibleItemsInfo
                .mapNotNull { (rows.getOrNull(it.index) as? ObjectListItem.Pack)?.packId }
                .distinct()
        )
    }

    /** Packs on screen in the list, as last reported by the list. */
    private var visiblePacks = VisiblePackIds(emptyList())

    fun visibleItemsChanged(ids: VisiblePackIds) {
        // Only stored here.
        visiblePacks = ids
    }

    /**
     * Works like visiblePackIds, on the detail grid. Indexes are looked up in the last built
     * detail state, and only object items give ids.
     */
    fun visibleObjectIds(state: LazyGridState): VisibleObjectIds {
        packObjectsScrollPosition = ListScrollPosition(state.firstVisibleItemIndex, state.firstVisibleItemScrollOffset)
        val items = currentDetailState?.items.orEmpty()
        return VisibleObjectIds(
            state.layoutInfo.visibleItemsInfo
                .mapNotNull { (items.getOrNull(it.index) as? ObjectPackDetailsItem.Object)?.objectId }
                .distinct()
        )
    }

    fun visibleObjectsChanged(ids: VisibleObjectIds) {
        // Passed to the repository as plain object ids.
        objectsRepository.visibleObjectsChanged(ids.objectIds)
    }

    /** Next page of the Pexels detail, unless every result is already shown. */
    fun fetchMoreImages() {
        // Does nothing while the Pexels detail is closed.
        val page = pexelsPage.value ?: return
        // Stops once as many photos as the reported total are shown, or while a fetch is still
        // running. For example, 80 photos of 80 stop here.
        if (pexelsPhotos.value.size >= pexelsTotal || pexelsFetchJob?.isActive == true) return
        // Clears the debounce flag so the next page is not held back by the typing delay.
        pexelsQuery.update { it.copy(debounce = false) }
        pexelsPage.value = page + 1
    }

    fun clearScrollToItem() {
        // Must be called after the list has scrolled, or scrollToTop stays true.
        scrollToTop.value = false
    }

    fun uiEvent(event: UIEvent) {
        when (event) {
            // A BackTarget with no screen asks the overlay for an ordinary back step.
            UIEvent.NavigateBack -> _navigateBack.tryEmit(BackTarget(null))
            UIEvent.SignInTapped, UIEvent.ShareSignInTapped -> _events.add(Event.SignInInvoked)
            UIEvent.GoToSubscriptionMiniStore -> _navigateTo.tryEmit(NavTarget(Screen.BuySubscription))
            UIEvent.InfoButtonTapped -> _events.add(Event.ShowInfo)
            UIEvent.CloseButtonTapped -> _events.add(Event.CloseOverlay)
            UIEvent.ClosePackListContextMenu -> listContextMenuRowId.value = null
            UIEvent.OpenPackDetailContextMenu -> detailTitleMenuOpen.value = true
            UIEvent.ClosePackDetailContextMenu -> detailTitleMenuOpen.value = false
            // The switch only has an effect while the terms are shown and no age check runs. Each
            // toggle also clears an earlier error.
            UIEvent.PexelsTermsSwitchToggled -> imagesMode.update {
                if (it is ImagesMode.AcceptTerms && !it.checking) it.copy(enableButton = !it.enableButton, error = false) else it
            }
            // An empty query opens the detail with featured images instead of search results.
            UIEvent.ImagesBrowseTapped -> openPexels("")
            UIEvent.ImagesSearchTapped -> openPexels(listSearchFlow.value.value)
            UIEvent.ImagesSectionVisibilityToggled -> toggleSection(LibrarySection.Images)
            UIEvent.FavoritesSectionVisibilityToggled -> toggleSection(LibrarySection.Favorites)
            UIEvent.MyPacksSectionVisibilityToggled -> toggleSection(LibrarySection.MyPacks)
            UIEvent.SharedWithMePacksSectionVisibilityToggled -> toggleSection(LibrarySection.SharedWithMePacks)
            UIEvent.MarketSectionVisibilityToggled -> toggleSection(LibrarySection.Market)
            is UIEvent.ListSearchUpdated -> {
                listSearchFlow.value = TextFieldValue(event.query, true)
                // Each keystroke waits the debounce. A query under 3 characters, such as "ca",
                // puts the images section back to compact at once.
                if (event.query.length < 3) showCompactImages()
            }
            UIEvent.ListSearchSubmitted -> {
                // Submitting drops the debounce, so the query applies at once.
                listSearchFlow.update { it.copy(debounce = false) }
                searchAnalytics.searchSubmitted(listSearchFlow.value.value)
            }
            UIEvent.ListSearchCleared -> {
                searchAnalytics.searchCleared()
                // Cleared text carries no debounce, so the engine and image search see the empty
                // query at once.
                listSearchFlow.value = TextFieldValue("", false)
                showCompactImages()
            }
            is UIEvent.ObjectTappedFromList -> {
                // A tap from the list carries its own section. Drags use lastObjectSection,
                // recorded when the drag started.
                searchAnalytics.objectAdded(event.objectId, event.section)
                objectsRepository.insertObject(event.packId, event.objectId, null)
            }
            is UIEvent.ObjectDraggedFromList -> {
                searchAnalytics.objectAdded(event.objectId, lastObjectSection)
                // Without a drop position the object is inserted with no point.
                objectsRepository.insertObject(event.packId, event.objectId, event.position?.toVector())
                listDraggedItemId.value = null
            }
            is UIEvent.PackSelected -> packSelected(event.packId)
            is UIEvent.FilterActivated -> {
                // Each filter change asks the list to scroll to the top.
                activeFilter.value = event.filter
                scrollToTop.value = true
            }
            UIEvent.FilterCleared -> {
                activeFilter.value = null
                scrollToTop.value = true
            }
            is UIEvent.ObjectFavorited -> objectsRepository.toggleObjectFavorite(event.objectId)
            is UIEvent.ObjectLongDragged -> detailDraggedItemId.value = event.objectId.toString()
            // The dialog asks for a name; its answer comes back as PackCreated.
            UIEvent.CreatePackTapped -> _events.add(Event.ShowCreatePackName(lightMode))
            UIEvent.CreateLinkTapped -> objectsRepository.toggleShare()
            is UIEvent.PackCreated -> objectsRepository.createPack(event.name)
            is UIEvent.PackFavoritedList -> objectsRepository.togglePackFavorite(event.packId)
            is UIEvent.ObjectTappedFromPack -> {
                searchAnalytics.objectAdded(event.objectId, lastObjectSection)
                // A null pack id means the object comes from the opened pack.
                objectsRepository.insertObject(null, event.objectId, null)
            }
            is UIEvent.ObjectDraggedFromPack -> {
                searchAnalytics.objectAdded(event.objectId, lastObjectSection)
                objectsRepository.insertObject(null, event.objectId, event.position?.toVector())
                detailDraggedItemId.value = null
            }
            UIEvent.PackFavoritedView -> objectsRepository.togglePackFavorite(null)
            UIEvent.UnsubscribePackView -> _events.add(Event.ConfirmPackRemove(null, lightMode))
            UIEvent.AddObjectToPack -> objectsRepository.addObject()
            is UIEvent.PackNameChanged -> editPackName.value = event.newName
            // A blank name is reset to null when focus leaves, so the edit screen shows the pack's
            // name again and nothing blank is written back.
            UIEvent.PackNameFocusLost -> editPackName.update { if (it.isNullOrBlank()) null else it }
            is UIEvent.PackDescriptionChanged -> editPackDescription.value = event.newDescription
            is UIEvent.ObjectNameChanged -> editObjectName.value = event.newName
            is UIEvent.HighlightAddObjectFromSelection -> highlightAddObject.value = event.highlight
            is UIEvent.ImageResultTapped -> {
                searchAnalytics.imageAdded(event.id)
                // A tapped image is imported with no drop point.
                _events.add(Event.ImportRemoteImage(AttributedImport.Pexels(event.downloadUrl, event.webUrl, event.author), null))
            }
            UIEvent.ObjectReorderEnded -> objectsRepository.reorderObjectEnded()
            is UIEvent.ObjectReordered -> {
                // Grid indexes include the items before the first object, so the first object's
                // index is subtracted. For example, with the first object at 2, a move from 5 to 3
                // becomes 3 to 1. Without any object (-1) nothing is reordered.
                val first = currentDetailState?.getIndexOfFirstObject() ?: -1
                if (first >= 0) {
                    objectsRepository.reorderObject(event.from - first, event.to - first)
                }
            }
            UIEvent.EditPackDetails -> {
                // The title menu is closed before the edit screen opens.
                detailTitleMenuOpen.value = false
                _navigateTo.tryEmit(NavTarget(Screen.EditPack))
            }
            UIEvent.ApplyPropertiesToAllObjects -> objectsRepository.applyFlagsToAllObjects()
            is UIEvent.AddTagValueChanged -> {
                val value = event.tag
                // A trailing comma or newline commits the tag without that character. For example,
                // "red," adds "red".
                if (value.endsWith(",") || value.endsWith("\n")) {
                    addTag(value.dropLast(1))
                } else {
                    newTagValue.value = value
                }
            }
            // Cancelling still commits whatever text was pending, and blank text adds nothing.
            UIEvent.AddTagCancelled -> addTag(newTagValue.value.orEmpty())
            is UIEvent.TagEntryFocused -> tagEntryFocused.value = event.focused
            is UIEvent.RemoveTag -> objectsRepository.removeObjectTag(event.tag)
            // The pack and object toggles pass the flag to the repository, which flips it on the
            // opened pack or the edited object.
            UIEvent.PackBrushColorToggled -> objectsRepository.togglePackFlag(Flag.ApplyBrushColor)
            UIEvent.PackBrushSizeToggled -> objectsRepository.togglePackFlag(Flag.ApplyBrushSize)
            UIEvent.PackBrushTypeToggled -> objectsRepository.togglePackFlag(Flag.ApplyBrushType)
            UIEvent.ObjectBrushColorToggled -> objectsRepository.toggleObjectFlag(Flag.ApplyBrushColor)
            UIEvent.ObjectBrushSizeToggled -> objectsRepository.toggleObjectFlag(Flag.ApplyBrushSize)
            UIEvent.ObjectBrushTypeToggled -> objectsRepository.toggleObjectFlag(Flag.ApplyBrushType)
            UIEvent.ResetPressure -> objectsRepository.resetPressure()
            is UIEvent.EditNextObject -> editObject(event.nextObjectId, replace = true)
            is UIEvent.EditPrevObject -> editObject(event.prevObjectId, replace = true)
            // Both drag ids are cleared, since the code here does not track which area the
            // cancelled drag started in.
            UIEvent.DropCancelled -> {
                listDraggedItemId.value = null
                detailDraggedItemId.value = null
            }
            is UIEvent.PackDetailObjectContextMenuOpen -> detailContextMenuRowId.value = event.rowId
            is UIEvent.PackDetailObjectContextMenuOptionChosen -> {
                // The menu closes before the chosen action runs. Only Edit navigates; Replace and
                // Delete ask for confirmation first.
                detailContextMenuRowId.value = null
                when (event.menuOption) {
                    ObjectContextMenuOption.Edit -> editObject(event.objectId, replace = false, inFavorites = event.inFavoritesSection)
                    ObjectContextMenuOption.Replace -> _events.add(Event.ConfirmObjectReplace(event.objectId, lightMode))
                    ObjectContextMenuOption.Delete -> _events.add(Event.ConfirmObjectDelete(event.objectId, lightMode))
                }
            }
            is UIEvent.PackDetailObjectIssueFixChosen -> objectsRepository.fixObjectIssue(event.objectId, event.actionIndex)
            is UIEvent.PackListContextMenuOpen -> listContextMenuRowId.value = event.rowId
            UIEvent.ClosePackDetailObjectContextMenu -> detailContextMenuRowId.value = null
            is UIEvent.ObjectDragged -> {
                // The section is kept for the analytics of the later drop.
                lastObjectSection = event.section
                // A pack id marks a drag from the list; no pack id marks a drag from the opened
                // pack.
                if (event.packId != null) {
                    listDraggedItemId.value = event.objectId.toString()
                } else {
                    detailDraggedItemId.value = event.objectId.toString()
                }
                _events.add(Event.ObjectDragStarted(event.packId, event.objectId, event.offset, event.bitmap))
            }
            is UIEvent.ImageDragged -> _events.add(Event.ImageDragStarted(event.photo, event.offset))
            is UIEvent.ImageDropped -> {
                // The drop point goes with the import, so the image lands where it was dropped.
                val photo = event.drop.photo
                searchAnalytics.imageAdded(photo.stringId)
                _events.add(
                    Event.ImportRemoteImage(
                        AttributedImport.Pexels(photo.largeUrl, photo.websiteUrl, photo.username),
                        Point(event.drop.x, event.drop.y),
                    )
                )
            }
            is UIEvent.ImagesShowMoreTapped -> openPexels(event.searchQuery)
            // Clearing the detail search has no debounce, and the featured images load again.
            UIEvent.ImagesDetailSearchCleared -> pexelsSearch(TextFieldValue("", false))
            is UIEvent.ImagesDetailSearchUpdated -> pexelsSearch(TextFieldValue(event.query, true))
            // Only the button asks for the interactive check; a retry or the enable button use the
            // plain one.
            UIEvent.VerifyAgeTapped -> checkAge(interactive = true)
            UIEvent.RetryAgeSignals -> checkAge(interactive = false)
            UIEvent.EnablePexelsTapped -> checkAge(interactive = false)
            UIEvent.TermsOfServiceTapped, UIEvent.ShareTermsOfServiceTapped -> _events.add(Event.OpenTermsOfService)
            UIEvent.PrivacyPolicyTapped, UIEvent.SharePrivacyPolicyTapped -> _events.add(Event.OpenPrivacyPolicy)
            UIEvent.ReviewPexelsTermsTapped -> _events.add(Event.OpenPexelsTerms)
            is UIEvent.PackListContextMenuOptionChosen -> {
                // Both menus close before the option is handled. The detail title menu acts on the
                // opened pack (null).
                listContextMenuRowId.value = null
                packMenuOptionChosen(event.packId, event.menuOption, event.isShared == true)
            }
            is UIEvent.PackDetailContextMenuOptionChosen -> {
                detailTitleMenuOpen.value = false
                packMenuOptionChosen(null, event.option, event.isShared == true)
            }
            is UIEvent.ObjectEditDeleteChosen -> _events.add(Event.ConfirmObjectDelete(event.objectId, lightMode))
            is UIEvent.PackAuthorTapped -> _events.add(Event.OpenAuthorLink(event.url))
            // Both retries toggle the share again.
            UIEvent.RetryShare, UIEvent.RetryUnshare -> objectsRepository.toggleShare()
            UIEvent.ShowNamesInGridToggled -> {
                // The new value is saved to preferences, so it holds for the next session.
                val show = !showNamesInGrid.value
                showNamesInGrid.value = show
                preferences.saveBool(KEY_SHOW_NAMES_IN_GRID, show)
            }
            is UIEvent.PackEditDeleteChosen -> _events.add(Event.ConfirmPackDelete(null, event.isShared, lightMode))
            // Opens the share screen for the opened pack.
            UIEvent.PackEditShareChosen -> openShare()
            is UIEvent.SharePackShareLinkTapped -> _events.add(Event.ShareLink(event.link, event.packName))
            UIEvent.ShareUnsharePackTapped -> _events.add(Event.ConfirmSharePackUnshare(lightMode))
            is UIEvent.PackDetailSearchUpdated -> {
                // The shown text changes at once, while the engine gets the debounced input.
                packSearchText.value = event.query
                packSearchInput.value = TextFieldValue(event.query, true)
            }
            UIEvent.PackDetailSearchCleared -> {
                // Clearing skips the debounce.
                packSearchText.value = ""
                packSearchInput.value = TextFieldValue("", false)
            }
            // Both subscription purchases are tagged as coming from the objects library.
            UIEvent.BuyMonthly -> _events.add(Event.BuyMonthly(TransactionSource.ObjectsLibrary))
            UIEvent.BuyYearly -> _events.add(Event.BuyYearly(TransactionSource.ObjectsLibrary))
            is UIEvent.BuyPackSelected -> {
                // The market id comes from the listed pack with that id. When no pack id is given,
                // or no listed pack matches, the opened pack's market id is used.
                val marketId = event.packId
                    ?.let { id -> allPacks().firstOrNull { it.packId == id }?.marketId }
                    ?: selectedPack.value?.marketId
                // Without any market id, the buy screen does not open.
                if (marketId != null) {
                    buyPackMarketId.value = marketId
                    _navigateTo.tryEmit(NavTarget(Screen.BuyPack))
                }
            }
            is UIEvent.BuyPack -> _events.add(Event.BuyPack(event.marketId, TransactionSource.ObjectsLibrary))
        }
    }

    // endregion

    // region called by the helper collectors

    internal fun packActivated() {
        // Activating a pack clears the filter and the search text, with no debounce, so the list
        // shows everything.
        activeFilter.value = null
        listSearchFlow.value = TextFieldValue("", false)
    }

    internal fun packSelected(packId: PackId) {
        // A pack that is already open is only shown again.
        if (objectsRepository.isOpened(packId)) {
            showOpenedPack(animate = true)
            return
        }
        // Detail menus and search text are reset before the new pack opens. The opening animates
        // only while the overlay is visible.
        detailContextMenuRowId.value = null
        detailTitleMenuOpen.value = false
        packSearchText.value = ""
        objectsRepository.openPack(packId, animate = active.value)
    }

    internal fun showOpenedPack(animate: Boolean) {
        // Only navigates; the pack must already be open in the repository.
        _navigateTo.tryEmit(NavTarget(Screen.Details, animate))
    }

    internal fun onMarketPackIdsChanged(marketIds: List<String>) {
        // Passes the ids on to the constructor's marketPacksChanged callback.
        marketPacksChanged(marketIds)
    }

    /** First page of the list's image search for the query. */
    internal fun searchImages(query: String, pageSize: Int) {
        // Without accepted terms nothing is searched and the mode stays as it is.
        if (!pexelsTermsAccepted) return
        viewModelScope.launch {
            // The header shows searching until the first page returns.
            setImagesMode(ImagesMode.Searching)
            // Only page 1 is fetched here. pageSize / 2 is passed on; since init gives columns *
            // 2, that is the column count, for example 4 for 4 columns. The flag is true when the
            // first page already holds every result, for example 12 photos of 12. An error gives
            // an empty result with its message.
            when (val results = objectsRepository.searchImages(query, 1)) {
                is ImagesDataSource.SearchResults.Success -> setImagesMode(
                    ImagesMode.SearchResults(
                        query,
                        results.photos,
                        1,
                        pageSize / 2,
                        results.photos.size >= results.totalAvailable,
                        0,
                    )
                )
                is ImagesDataSource.SearchResults.Error -> setImagesMode(
                    ImagesMode.SearchResults(query, emptyList(), 1, pageSize / 2, false, results.messageResId())
                )
            }
        }
    }

    /** One page of the Pexels detail: featured images without a query, else search results. */
    internal fun fetchImages(state: ImagesPackViewState) {
        // The running fetch is cancelled, so an older page cannot land after a newer one.
        pexelsFetchJob?.cancel()
        pexelsFetchJob = viewModelScope.launch {
            val query = state.searchQuery.value
            // A blank query loads featured images; otherwise the query is searched.
            val results = if (query.isBlank()) {
                objectsRepository.featuredImages(state.page)
            } else {
                objectsRepository.searchImages(query, state.page)
            }
            // Only a success changes anything. Page 1 or lower replaces the photos, later pages
            // are appended, and an error keeps what is shown.
            if (results is ImagesDataSource.SearchResults.Success) {
                pexelsTotal = results.totalAvailable
                pexelsPhotos.update { if (state.page <= 1) results.photos else it + results.photos }
            }
        }
    }

    // endregion

    private fun allPacks(): List<PackListItem> = with(objectsRepository) {
        // Every listed pack across the four sections. A pack listed in two sections appears twice.
        myPacksFlow.value.orEmpty() + marketPacksFlow.value.orEmpty() +
            favoritePacksFlow.value.orEmpty() + sharedWithMePacksFlow.value.orEmpty()
    }

    /**
     * My packs and the market are always filterable. Favorites and shared with me only when they
     * have packs, images only when the section exists.
     */
    private fun sectionFilters(data: PackData, imagesHeader: ImagesHeader?): List<LibrarySection> = buildList {
        if (data.favorites.packs.orEmpty().isNotEmpty()) add(LibrarySection.Favorites)
        add(LibrarySection.MyPacks)
        if (data.sharedWithMe?.packs.orEmpty().isNotEmpty()) add(LibrarySection.SharedWithMePacks)
        add(LibrarySection.Market)
        if (imagesHeader != null) add(LibrarySection.Images)
    }

    private fun toggleSection(section: LibrarySection) {
        // A section missing from the map counts as collapsed, so its first toggle expands it.
        val expanded = sectionExpanded.value[section] != true
        sectionExpanded.update { it + (section to expanded) }
        // The new state is saved in a coroutine; the screen already shows it.
        viewModelScope.launch { uiStatePersistence.setSectionExpanded(section, expanded) }
    }

    private fun setImagesMode(mode: ImagesMode) {
        // The revision bump makes the header emit even when the same mode is set again.
        imagesMode.value = mode
        imagesRevision.update { it + 1 }
    }

    /** A search shorter than three characters shows the images section without results. */
    private fun showCompactImages() {
        // Only after the terms are accepted, and only while search results or a search are shown.
        // The terms and verify-age modes are left alone.
        if (pexelsTermsAccepted && imagesMode.value.let { it is ImagesMode.SearchResults || it is ImagesMode.Searching }) {
            setImagesMode(ImagesMode.Compact())
        }
    }

    private fun openPexels(query: String) {
        // The photo list and total are reset, so the detail starts empty. Page 1 makes the loader
        // fetch, and the detail screen is opened.
        pexelsPhotos.value = emptyList()
        pexelsTotal = Int.MAX_VALUE
        pexelsQuery.value = TextFieldValue(query, false)
        pexelsPage.value = 1
        _navigateTo.tryEmit(NavTarget(Screen.Pexels))
    }

    private fun pexelsSearch(query: TextFieldValue) {
        // Like openPexels without navigation. The query keeps its debounce flag, so typing waits
        // and clearing does not.
        pexelsPhotos.value = emptyList()
        pexelsTotal = Int.MAX_VALUE
        pexelsQuery.value = query
        pexelsPage.value = 1
    }

    /**
     * Checks the age for the image search. Only a verified age accepts the Pexels terms; a
     * required verification shows the verify-age section, anything else shows the error.
     */
    private fun checkAge(interactive: Boolean) {
        // A check already running makes any new request return at once.
        if (ageCheckJob?.isActive == true) return
        val checker = ageChecker
        ageCheckJob = viewModelScope.launch {
            // The terms show checking, which blocks the switch until the result comes.
            setImagesMode(ImagesMode.AcceptTerms(enableButton = true, checking = true))
            val result = when {
                // Without an age checker the check counts as verified.
                checker == null -> AgeChecker.AgeCheckerResult.Verified
                interactive -> checker.verifyAgeInteractive(PEXELS_MIN_AGE)
                else -> checker.verifyAge(PEXELS_MIN_AGE)
            }
            when (result) {
                is AgeChecker.AgeCheckerResult.Verified -> {
                    // The acceptance is stored, so later starts skip the check.
                    pexelsTermsAccepted = true
                    uiStatePersistence.setPexelsTermsAccepted(true)
                    setImagesMode(ImagesMode.Compact())
                }
                is AgeChecker.AgeCheckerResult.VerificationRequired -> setImagesMode(ImagesMode.VerifyAge)
                else -> setImagesMode(ImagesMode.AcceptTerms(enableButton = true, error = true))
            }
        }
    }

    private fun addTag(tag: String) {
        // Tags are trimmed, and an empty result is dropped. The pending text is cleared in every
        // case.
        val trimmed = tag.trim()
        if (trimmed.isNotEmpty()) {
            objectsRepository.addObjectTag(trimmed)
        }
        newTagValue.value = null
    }

    private fun editObject(objectId: ObjectId, replace: Boolean, inFavorites: Boolean = false) {
        // The edit fields are reset before the repository switches objects. replace is true for
        // next and previous, which stay on the same screen.
        editObjectName.value = null
        newTagValue.value = null
        tagEntryFocused.value = false
        objectsRepository.startEditingObject(objectId, inFavorites)
        if (!replace) {
            _navigateTo.tryEmit(NavTarget(Screen.EditObject))
        }
    }

    private fun openShare() {
        // A link is only created when none exists yet; otherwise the toggle would unshare.
        if (objectsRepository.sharedPackFlow.value?.link == null) {
            objectsRepository.toggleShare()
        }
        _navigateTo.tryEmit(NavTarget(Screen.SharePack))
    }

    private fun packMenuOptionChosen(packId: PackId?, option: PackContextMenuOption, isShared: Boolean) {
        when (option) {
            // View, Edit and Share open the given pack first. With a null pack id they act on the
            // opened pack. The other options ask for confirmation or a reason through events.
            PackContextMenuOption.View -> if (packId != null) packSelected(packId)
            PackContextMenuOption.Edit -> {
                if (packId != null) packSelected(packId)
                _navigateTo.tryEmit(NavTarget(Screen.EditPack))
            }
            PackContextMenuOption.Share -> {
                if (packId != null) packSelected(packId)
                openShare()
            }
            PackContextMenuOption.Remove -> _events.add(Event.ConfirmPackRemove(packId, lightMode))
            PackContextMenuOption.Report -> _events.add(Event.ChoosePackReportReason(packId, lightMode))
            PackContextMenuOption.Delete -> _events.add(Event.ConfirmPackDelete(packId, isShared, lightMode))
            PackContextMenuOption.Unshare -> _events.add(Event.ConfirmPackUnshare(packId, lightMode))
        }
    }

    /** Deleting or removing the opened pack returns to the list. */
    private fun leaveOpenedPackIfAffected(packId: PackId?) {
        // Only a null pack id, meaning the opened pack, leaves the detail screen, and only when
        // Details is on the stack.
        if (packId == null && Screen.Details in backStack.value) {
            _navigateTo.tryEmit(NavTarget(Screen.List))
        }
    }

    /**
     * Converts a drop point into the engine's Vector with the same coordinates.
     */
    private fun Point.toVector() = Vector(x.toFloat(), y.toFloat())

    companion object {
        // The preference key of the names-in-grid setting.
        private const val KEY_SHOW_NAMES_IN_GRID = "objectsShowNamesInGrid"

        /** Minimum age for the Pexels image search. */
        private const val PEXELS_MIN_AGE = 18

        /** Second is whether my packs are usable; the section is locked when it is false. */
        fun myObjectPacksLambda0(createEnabled: Boolean, unlocked: Boolean): Pair<Boolean, Boolean> =
            Pair(createEnabled, unlocked)

        fun objectPackDetailStateFlowLambda0(flag: Boolean, value: String?): Pair<Boolean, String?> =
            Pair(flag, value)

        fun objectPackDetailStateFlowLambda1(first: Boolean, value: String?, second: Boolean): Triple<Boolean, String?, Boolean> =
            Triple(first, value, second)

        // Groups the four sections into PackData in the order packData builds them.
        fun packDataLambda1(
            myPacks: ObjectPacksSection.MyPacksSection,
            market: ObjectPacksSection.MarketPacksSection,
            favorites: ObjectPacksSection.FavoritePacksSection,
            sharedWithMe: ObjectPacksSection.SharedWithMePacksSection,
        ): PackData = PackData(myPacks, market, favorites, sharedWithMe)
    }
}
