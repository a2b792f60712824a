/*
 * A side overlay that lists brush packs in three sections (the user's own, purchased, and market)
 * and lets the user pick a brush, reporting every outcome as an Action on the actions flow. The
 * host feeds in purchase state through setUpgrades and isDuringSelection. Both rebuild the lists
 * through updateBrushPackAvailability, BrushPacksFactory and setBrushPacks. show tints the views
 * and positions the list on the current brush. Taps arrive through the adapter listener callbacks
 * and pass free, purchased or subscriber checks before a selection is emitted. A connectivity
 * collector runs only while the view is attached, and visibility changes can slide the panel in or
 * out.
 */
package com.dalvavel.concepts.brushes

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.ConcatAdapter
import com.dalvavel.concepts.brushes.adapter.BrushPackSection
import com.dalvavel.concepts.brushes.adapter.BrushPackSectionAdapter
import com.dalvavel.concepts.brushes.adapter.BrushPacksFactory
import com.dalvavel.concepts.brushes.adapter.BrushPacksListAdapter
import com.dalvavel.concepts.brushes.adapter.BrushesAdapter
import com.dalvavel.concepts.brushes.adapter.GalleryItemType
import com.dalvavel.concepts.brushes.adapter.SubscriptionState
import com.dalvavel.concepts.brushes.adapter.UserBrushPacks
import com.dalvavel.concepts.brushes.databinding.BrushesGalleryViewContentBinding
import com.dalvavel.concepts.brushes.view.BrushesListView
import com.dalvavel.concepts.dialog.OverlayAdapter
import com.dalvavel.concepts.dialog.setTabs
import com.dalvavel.concepts.common.input.HandHover
import com.dalvavel.concepts.common.model.BrushId
import com.dalvavel.concepts.common.model.BrushPack
import com.dalvavel.concepts.common.model.PackId
import com.dalvavel.concepts.controller.OverlayPositioning
import com.dalvavel.concepts.extensions.alpha
import com.dalvavel.concepts.extensions.dpToPxFloat
import com.dalvavel.concepts.extensions.lightColor
import com.dalvavel.concepts.images.ImageLoader
import com.dalvavel.concepts.store.IAPResults
import com.dalvavel.concepts.store.Store
import com.dalvavel.concepts.store.Subscription
import com.dalvavel.concepts.store.allBrushPacks
import com.dalvavel.concepts.store.buildPackPrices
import com.dalvavel.concepts.utility.Connectivity
import com.dalvavel.concepts.view.backgroundConsumesTouches
import com.dalvavel.concepts.view.styleOverlay
import com.dalvavel.concepts.view.tintOverlay
import com.dalvavel.concepts.view.tintRippleBackground
import com.dalvavel.concepts.view.extensions.ColorStates
import com.dalvavel.concepts.view.extensions.setTintColor
import com.dalvavel.concepts.view.extensions.slideHorizontal
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
@SuppressLint("ViewConstructor")
class BrushesGalleryOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : Hilt_BrushesGalleryOverlay(context, attrs, defStyleAttr), BrushesAdapter.PackListener, BrushesAdapter.BrushListener {

    /**
     * Events for the host. None is only the idle value of the state flow and is filtered out of
     * actions, so it is never delivered.
     */
    sealed class Action {
        data object None : Action()
        data object Close : Action()
        data object InfoButton : Action()
        data class BrushSelected(val toolSlotIndex: Int?, val brushId: BrushId) : Action()
        data class BrushSelectionDenied(val brushId: BrushId) : Action()
        data class BuyBrushPack(val brushPackId: String) : Action()
        data class BuySubscription(val sku: Subscription) : Action()
    }

    /**
     * Default packs, passed to BrushPacksFactory as defaultBrushPacks on every rebuild.
     */
    @Inject lateinit var brushPacks: List<BrushPack>

    @Inject lateinit var connectivity: Connectivity
    @Inject lateinit var imageLoader: ImageLoader
    @Inject lateinit var subscriptionsConfig: Store.SubscriptionsConfig

    @Inject lateinit var colorStates: ColorStates

    /**
     * Inflated with attachToRoot true, so the content views become children of this FrameLayout.
     */
    private val binding = BrushesGalleryViewContentBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * A StateFlow ignores a value equal to its current one, so repeating the same action (for
     * example a second denial for the same brush) only reaches collectors if consumeAction has
     * first reset it to None.
     */
    private val _actions = MutableStateFlow<Action>(Action.None)
    val actions = _actions.filter { it != Action.None }

    private val myBrushesAdapter = BrushPacksListAdapter(GalleryItemType.MyBrushesPack, this, this, imageLoader)
    private val myBrushesSection = BrushPackSectionAdapter(BrushPackSection(R.string.my_brushes, false))
    private val purchasedBrushesAdapter = BrushPacksListAdapter(GalleryItemType.PurchasedPack, this, this, imageLoader)
    private val availableBrushesAdapter = BrushPacksListAdapter(GalleryItemType.AvailablePack, this, this, imageLoader)
    private val purchasedPackSection = BrushPackSectionAdapter(BrushPackSection(R.string.purchased, false))
    /**
     * Only the market header gets this overlay as a listener; the other two headers are built
     * without one.
     */
    private val availablePackSection = BrushPackSectionAdapter(BrushPackSection(R.string.brush_market, false), this)
    /**
     * The order here fixes the outer row positions: header, packs, header, packs, header, packs.
     * rowIndexOfPackContainingBrush counts rows by this order.
     */
    private val concatAdapter = ConcatAdapter(
        listOf(
            myBrushesSection,
            myBrushesAdapter,
            purchasedPackSection,
            purchasedBrushesAdapter,
            availablePackSection,
            availableBrushesAdapter
        )
    )

    /**
     * Set by show and read by setVisibility to choose between a slide and an immediate change.
     */
    private var animateVisibility: Boolean = false
    /**
     * True while a slide-out is running and its end action has not yet hidden the view.
     */
    private var pendingHide: Boolean = false
    private var bytebotUser: Boolean = false
    private var connectivityScope: CoroutineScope? = null
    private var editingToolSlotIndex: Int? = null
    private var globalSubscriber: Boolean = false
    /**
     * Null until the host calls isDuringSelection; only true adds the in-use brush ids to the
     * disabled list.
     */
    private var isDuringSelection: Boolean? = null
    private var networkAvailable: Boolean = false
    private var selectedBrushId: BrushId? = null
    /**
     * Rebuilt on every setUpgrades call, but the adapters only receive it on the next
     * setBrushPacks.
     */
    private var subscriptionState = SubscriptionState(subscribed = false, inTrial = false)
    private var iapResults = IAPResults.empty()
    /**
     * Chooses the slide direction in setVisibility. None gives a zero distance.
     */
    private var sideOfScreen: OverlayPositioning.Side = OverlayPositioning.Side.None
    private var userBrushPacks = UserBrushPacks(emptyList(), emptyList(), emptyList())

    init {
        styleOverlay()
        backgroundConsumesTouches()

        val tabHover = HandHover(context)
        binding.tabBar.setOnHoverListener(tabHover)

        binding.closeBtn.setOnClickListener { _actions.value = Action.Close }
        binding.tabBar.setTabs(OverlayAdapter(context.getString(R.string.brushes)))
        // The overlay has a single tab, selected up front.
        binding.tabBar.selectTab(binding.tabBar.getTabAt(0), true)

        binding.brushesGalleryListView.setAdapter(concatAdapter)

        binding.infoBtn.setOnClickListener { _actions.value = Action.InfoButton }
    }

    /**
     * Records the selection, lets each adapter update its own rows, and then scrolls the pack's
     * inner list and loads the preview when a brush is given. A null brush only clears the preview
     * image.
     */
    private fun brushChanged(brush: BrushId?, scrollToBrush: Boolean) {
        Timber.d("brushChanged $scrollToBrush $brush")
        selectedBrushId = brush

        listOf(myBrushesAdapter, purchasedBrushesAdapter, availableBrushesAdapter).forEach { adapter ->
            adapter.brushChanged(brush, scrollToBrush)
        }

        if (brush != null) {
            val pack = userBrushPacks.findPackContaining(brush)

            if (scrollToBrush && pack != null) {
                // The inner list is looked up by its pack id tag, so it is only found while that
                // pack's row is laid out. Otherwise the call returns null and no scroll happens.
                val listView = binding.brushesGalleryListView.findViewWithTag<BrushesListView>(pack.id)

                // A pack with an image has one extra leading row. Example: a brush at index 3 in
                // such a pack scrolls to row 4.
                val offset = if (pack.imagePath.isNotEmpty()) 1 else 0
                val newRow = pack.brushes.indexOfFirst { it.id == brush } + offset

                listView?.smoothScrollToPosition(newRow)
            }

            val b = userBrushPacks.findBrush(brush)
            b?.apply {
                imageLoader.loadImageInto(binding.brushPreviewImage, previewPath, false)
            }
        } else {
            binding.brushPreviewImage.setImageDrawable(null)
        }
    }

    /**
     * Free means the brush appears in any of the user's own packs. Packs with no brushes are
     * skipped, and an empty pack list gives false.
     */
    private fun brushIsFree(id: BrushId): Boolean {
        with(userBrushPacks.myPacks) {
            if (isNullOrEmpty()) return false
            forEachIndexed { _, pack ->
                if (pack.brushes.isNullOrEmpty()) return@forEachIndexed
                pack.brushes.forEachIndexed { _, brush ->
                    if (brush.id == id) {
                        return true
                    }
                }
            }
        }

        return false
    }

    /**
     * The same scan as brushIsFree, over the purchased packs.
     */
    private fun brushIsPurchased(id: BrushId): Boolean {
        with(userBrushPacks.purchasedPacks) {
            if (isNullOrEmpty()) return false
            forEachIndexed { _, pack ->
                if (pack.brushes.isNullOrEmpty()) return@forEachIndexed
                pack.brushes.forEachIndexed { _, brush ->
                    if (brush.id == id) {
                        return true
                    }
                }
            }
        }

        return false
    }

    /**
     * The host's global flag or a subscriber in the purchase results is enough.
     */
    private fun isSubscriber(): Boolean {
        return globalSubscriber || (iapResults.subscriber != null)
    }

    /**
     * Converts a brush into its pack's row in the concatenated list, counting headers. Example:
     * with 2 own packs and the brush in purchased pack 1, rows is 2 + 1 + 1 = 4, and the final +1
     * for the first header gives 5. A brush in none of the lists returns -1.
     */
    private fun rowIndexOfPackContainingBrush(id: BrushId): Int {
        var rows = userBrushPacks.indexInMyBrushPacks(id)
        val purchasedBrushPacksIndex = userBrushPacks.indexInPurchasedBrushPacks(id)
        val availableBrushPacksIndex = userBrushPacks.indexInAvailableBrushPacks(id)

        if (rows == -1) {
            rows = if (purchasedBrushPacksIndex != -1) {
                // Section header + my brushes
                userBrushPacks.myBrushPacksSize() + purchasedBrushPacksIndex + 1
            } else if (availableBrushPacksIndex != -1) {
                val purchasedBrushPacksSize = userBrushPacks.purchasedBrushPacksSize()
                // The purchased header is counted only when purchased packs exist, which matches
                // purchasedPackSection.config receiving isEmpty. Example: 2 own packs, no
                // purchased packs and market index 3 give 2 + 0 + 3 + 1 = 6, returned as 7.
                val header = if (purchasedBrushPacksSize > 0) 2 else 1
                // Section header + my brushes + section header + purchased brushes
                userBrushPacks.myBrushPacksSize() + purchasedBrushPacksSize + availableBrushPacksIndex + header
            } else {
                -1
            }
        }

        return if (rows == -1) -1 else rows + 1
    }

    /**
     * Stores the packs first, because later row and ownership lookups read userBrushPacks.
     */
    private fun setBrushPacks(packs: UserBrushPacks, showMarketForFirstTimeUsers: Boolean, disabledInUseBrushIds: List<String>) {
        userBrushPacks = packs

        // Disabled in-use ids are applied only to the user's own packs.
        myBrushesAdapter.setData(packs.myPacks, subscriptionState, disabledInUseBrushIds)
        purchasedPackSection.config(packs.purchasedPacks.isEmpty(), false)
        availablePackSection.config(false, showMarketForFirstTimeUsers)
        purchasedBrushesAdapter.setData(packs.purchasedPacks, subscriptionState)
        availableBrushesAdapter.setData(packs.availablePacks, subscriptionState)
    }

    /**
     * Rebuilds all three sections from the default packs, the pack ids bought in-app and store
     * prices. Subscriber status is passed along so the factory can sort packs between the
     * purchased and market lists.
     */
    private fun updateBrushPackAvailability() {
        // Get brush packs purchased through iAP
        val purchasedPackIds = iapResults.purchasedBrushPacks.map { it.assetId }
        // Get prices for all brush packs in store
        val allPackPrices = buildPackPrices(
            allBrushPacks(),
            iapResults.skus.filter { it.sku is com.dalvavel.concepts.store.BrushPack }
        )
        // Compile all packs into appropriate available and purchased sections
        val packs = BrushPacksFactory.create(
            defaultBrushPacks = brushPacks,
            purchasedPackIds = purchasedPackIds,
            allPacksAndPrices = allPackPrices,
            isSubscriber = isSubscriber(),
        )

        setBrushPacks(
            packs = packs,
            showMarketForFirstTimeUsers = !bytebotUser && subscriptionsConfig.hasSubscriptions && iapResults.subscriber == null,
            disabledInUseBrushIds = if (isDuringSelection == true) BrushPackMetaData.INSTANCE.getInvalidToolIdsForSelection() else emptyList()
        )
    }

    /**
     * Ignored while hidden; show supplies the brush again when the overlay is opened.
     */
    fun brushChangedInToolwheel(brush: BrushId?) {
        Timber.d("brushChangedInToolwheel")
        if (visibility != View.VISIBLE) return
        brushChanged(brush, scrollToBrush = true)
    }

    override fun brushPackPriceSelected(brushPackId: PackId) {
        Timber.d("brushPackPriceSelected: $brushPackId")
        // Without a network the tap is dropped and no purchase action is emitted.
        if (networkAvailable == false) return
        _actions.value = Action.BuyBrushPack(brushPackId.stringValue)
    }

    /**
     * Called by the connectivity collector; the stored flag gates the purchase and subscribe
     * actions.
     */
    fun connectivityUpdated(networkAvailable: Boolean) {
        this.networkAvailable = networkAvailable
        binding.noNetworkBanner.showBanner(!networkAvailable)
    }

    /**
     * Any non-None argument resets the flow to None, whether or not it matches the current value,
     * so the same action can be emitted again.
     */
    fun consumeAction(action: Action) {
        if (action == Action.None) return
        _actions.value = Action.None
    }

    fun isDuringSelection(isDuringSelection: Boolean) {
        this.isDuringSelection = isDuringSelection
        updateBrushPackAvailability()
    }

    /**
     * A new Main-thread scope is created on each attach and cancelled on detach. SupervisorJob
     * keeps a failure in one child from cancelling the scope.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        connectivityScope = CoroutineScope(Dispatchers.Main + SupervisorJob()).also { scope ->
            scope.launch {
                connectivity.connectionAvailability.collect { connection ->
                    connectivityUpdated(connection.available)
                }
            }
        }
    }

    /**
     * Tapping the brush that is already selected does nothing. Ownership checks short-circuit, and
     * only a denied brush produces BrushSelectionDenied.
     */
    override fun onBrushTapped(brush: BrushId) {
        Timber.d("onBrushTapped: $brush ($selectedBrushId)")
        if (brush == selectedBrushId) return

        val allowed = brushIsFree(brush) || isSubscriber() || brushIsPurchased(brush)
        when (allowed) {
            false -> {
                _actions.value = Action.BrushSelectionDenied(brush)
            }
            true -> {
                // No scroll is needed because the tapped brush is already on screen.
                brushChanged(brush, scrollToBrush = false)
                // Carries the tool slot index given to show, which may be null.
                _actions.value = Action.BrushSelected(editingToolSlotIndex, brush)
            }
        }
    }

    override fun onDetachedFromWindow() {
        connectivityScope?.cancel()
        connectivityScope = null
        super.onDetachedFromWindow()
    }

    /**
     * Clearing the selection lets the same brush be tapped again after the overlay is reopened.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)

        if (visibility != View.VISIBLE) {
            selectedBrushId = null
        }
    }

    fun setSideOfScreen(side: OverlayPositioning.Side) {
        sideOfScreen = side
    }

    /**
     * Stores the new state and rebuilds the pack lists only when the purchase results, the global
     * subscriber flag or the bytebot mode actually changed.
     */
    fun setUpgrades(iapResults: IAPResults, globalSubscriber: Boolean, bytebotUser: Boolean) {
        val shouldUpdateBytebotMode = this.bytebotUser != bytebotUser
        this.bytebotUser = bytebotUser

        subscriptionState = SubscriptionState(
            subscribed = iapResults.subscriber != null,
            inTrial = iapResults.trial
        )

        // Compared with !=, so a results object that is equal but new does not trigger a rebuild.
        val shouldUpdateIapResults = this.iapResults != iapResults
        val shouldUpdateGlobals = this.globalSubscriber != globalSubscriber

        if (shouldUpdateIapResults) {
            this.iapResults = iapResults
        }

        if (shouldUpdateGlobals) {
            this.globalSubscriber = globalSubscriber
        }

        if (!shouldUpdateIapResults && !shouldUpdateGlobals && !shouldUpdateBytebotMode) return

        updateBrushPackAvailability()
    }

    /**
     * Same-visibility calls are ignored unless a hide is still pending. When animating, Right
     * slides by -50 dp, Left by 50 dp and None by 0.
     */
    override fun setVisibility(visibility: Int) {
        if (visibility != getVisibility() || pendingHide) {
            if (animateVisibility) {
                val offset = when (sideOfScreen) {
                    OverlayPositioning.Side.Right -> -50
                    OverlayPositioning.Side.Left -> 50
                    OverlayPositioning.Side.None -> 0
                }
                val distancePx = dpToPxFloat(offset)
                if (visibility == VISIBLE) {
                    // A running slide-out's end action would hide the view again, so it is dropped.
                    if (pendingHide) animate().setListener(null)
                    pendingHide = false
                    super.setVisibility(visibility)
                    this.slideHorizontal(inAnim = true, distance = distancePx)
                } else {
                    pendingHide = false
                    // The end action hides the view only if no show has cleared pendingHide during
                    // the slide.
                    this.slideHorizontal(inAnim = false, distance = distancePx) {
                        if (pendingHide) {
                            pendingHide = false
                            super.setVisibility(visibility)
                        }
                    }
                    // Set after the slide starts, whose own VISIBLE call must not count as a show.
                    pendingHide = true
                }
            } else {
                // Without animation, any pending slide-out is abandoned by clearing the flag, so
                // its end action does nothing.
                pendingHide = false
                super.setVisibility(visibility)
            }
        }
    }

    /**
     * Does not change visibility itself. isFadingIn only decides whether the host's next
     * setVisibility calls slide.
     */
    fun show(
        backgroundColor: Int,
        foregroundColor: Int,
        brush: BrushId?,
        inEditingToolSlotIndex: Int?,
        isFadingIn: Boolean = true
    ) {
        editingToolSlotIndex = inEditingToolSlotIndex
        animateVisibility = isFadingIn
        tintOverlay(context, backgroundColor, foregroundColor, this, binding.closeBtn, binding.tabBar, colorStates)
        myBrushesSection.tintColor(backgroundColor, foregroundColor)
        myBrushesAdapter.tintColor(backgroundColor, foregroundColor)
        availableBrushesAdapter.tintColor(backgroundColor, foregroundColor)
        purchasedBrushesAdapter.tintColor(backgroundColor, foregroundColor)
        purchasedPackSection.tintColor(backgroundColor, foregroundColor)
        availablePackSection.tintColor(backgroundColor, foregroundColor)
        binding.noNetworkBanner.tintContent(backgroundColor, foregroundColor)

        // The info button gets a lighter ripple and a half-transparent foreground (alpha 127 of
        // 255).
        tintRippleBackground(binding.infoBtn, backgroundColor.lightColor())
        binding.infoBtn.setTintColor(foregroundColor.alpha(127))

        Timber.d("show $brush, $inEditingToolSlotIndex")
        brushChanged(brush, scrollToBrush = true)

        // Scrolls the outer list to the pack row first. brushChanged already tried to scroll the
        // pack's inner list, which only works if that row was laid out.
        if (brush != null) {
            val row = rowIndexOfPackContainingBrush(brush)
            if (row != -1) binding.brushesGalleryListView.scrollToRow(row)
        }
    }

    /**
     * Always requests the monthly subscription, and only while a network is available.
     */
    override fun subscribeSelected() {
        Timber.d("Subscribe Tapped")
        if (networkAvailable == false) return
        _actions.value = Action.BuySubscription(Subscription.SubMonthly)
    }
}
