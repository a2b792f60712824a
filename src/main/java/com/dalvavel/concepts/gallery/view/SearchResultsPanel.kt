/*
 * Displays search results as a panel over other content and reports the user's choices as events.
 * A caller watches searchStateFlow for input from the embedded search field and pushes each new
 * SearchState into setSearchState. That method shows or hides the field, panel, indexing banner
 * and result list, and switches the panel between two layout arrangements. Taps on results, the
 * close button or outside the panel become Event values on eventsFlow. The last arrangement
 * applied is kept in isModalLayoutParams, which the outside-tap listener and the Focused branch
 * both read.
 */
package com.dalvavel.concepts.gallery.view

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalvavel.concepts.dialog.OverlayAdapter
import com.dalvavel.concepts.dialog.setTabs
import com.dalvavel.concepts.extensions.dpToPx
import com.dalvavel.concepts.gallery.GalleryRepository
import com.dalvavel.concepts.gallery.R
import com.dalvavel.concepts.gallery.SearchResultsAdapter
import com.dalvavel.concepts.gallery.databinding.SearchResultsPanelContentBinding
import com.dalvavel.concepts.gallery.model.SearchState
import com.dalvavel.concepts.storage.model.GalleryId
import com.dalvavel.concepts.utility.MutableEventFlow
import com.dalvavel.concepts.view.extensions.displayedView
import com.dalvavel.concepts.view.extensions.visible
import com.dalvavel.concepts.view.styleOverlay
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import androidx.recyclerview.widget.DefaultItemAnimator

@AndroidEntryPoint
class SearchResultsPanel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : Hilt_SearchResultsPanel(context, attrs, defStyle) {

    @Inject
    lateinit var galleryRepo: GalleryRepository

    /**
     * Everything the panel reports to its host; a host tells which result was chosen, or that the
     * panel should close.
     */
    sealed class Event {
        data class DrawingTapped(
            val drawingId: GalleryId,
            val url: String?
        ) : Event()

        data class FolderTapped(
            val folderId: GalleryId
        ) : Event()

        data object Dismissed : Event()
    }

    /**
     * Null until the first setSearchState call. After that it holds the isOverlayLayoutParams
     * value last passed in, so true means the full-size arrangement.
     */
    private var isModalLayoutParams: Boolean? = null

    private val binding: SearchResultsPanelContentBinding = SearchResultsPanelContentBinding.inflate(LayoutInflater.from(context), this)

    private val _events = MutableEventFlow<Event>()
    val eventsFlow = _events.flow

    /**
     * Hands an event the host has handled back to the underlying MutableEventFlow through its
     * consumed call.
     */
    fun consumeEvent(event: Event) {
        _events.consumed(event)
    }

    private val searchResultsAdapter: SearchResultsAdapter

    init {
        // Visibility changes of child views are animated through this transition.
        layoutTransition = LayoutTransition()

        binding.searchResultsRecycler.apply {
            setHasFixedSize(false)
            itemAnimator = DefaultItemAnimator().apply {
                // Turning off change animations keeps items from cross-fading when setData rebinds
                // the same rows with a new query.
                supportsChangeAnimations = false
            }
            addItemDecoration(VerticalSpacingDecoration(5.dpToPx()))
        }

        // The whole panel starts hidden; setSearchState only toggles its children.
        visible(false)

        searchResultsAdapter =
            SearchResultsAdapter(
                context = context,
                onDrawingTapped = { drawingId: GalleryId, url: String? ->
                    binding.fixedSearchView.clear()
                    _events.add(Event.DrawingTapped(drawingId, url))
                },
                onFolderTapped = { folder: GalleryId ->
                    binding.fixedSearchView.clear()
                    _events.add(Event.FolderTapped(folder))
                },
                loadThumbnail = galleryRepo::loadThumbnail,
                loadFolderThumbnail = galleryRepo::loadFolderThumbnail,
                getCachedThumbnail = galleryRepo::getCachedThumbnail,
            )

        // The adapter is attached only after it is built, because the field is assigned in this
        // init block.
        binding.searchResultsRecycler.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = searchResultsAdapter
        }

        binding.panel.styleOverlay()

        binding.closeBtn.setOnClickListener {
            _events.add(Event.Dismissed)
            binding.fixedSearchView.clear()
        }

        binding.tabBar.apply {
            setTabs(OverlayAdapter(context.getString(R.string.overlay_search_title)))
            selectTab(getTabAt(0))
        }

        // The listener reports Dismissed only when the last setSearchState call passed false.
        // Before the first call, or after a call with true, outside taps do nothing.
        binding.outsideTouchDetector.dismissListener = {
            // Only auto-dismiss when in "overlay" (non-modal) mode.
            val lastKnownOverlayModeBeforeDismissTap = isModalLayoutParams == false
            if (lastKnownOverlayModeBeforeDismissTap) {
                _events.add(Event.Dismissed)
            }
        }
    }

    val searchStateFlow
        get() = binding.fixedSearchView.searchEventFlow

    fun setSearchState(newState: SearchState, indexIsReady: Boolean?, isOverlayLayoutParams: Boolean) {
        // The search field is hidden in the None state, whatever the arrangement. In any other
        // state it is visible only in the full-size arrangement.
        binding.fixedSearchView.visible(
            when (newState) {
                SearchState.None -> false
                else -> isOverlayLayoutParams
            }
        )

        // This runs before the when block, so the Focused check below sees the arrangement passed
        // in this call.
        updateLayoutParams(isOverlayLayoutParams)

        when (newState) {
            is SearchState.None -> {
                binding.panel.visible(false)
                // An empty list with an empty query removes the old results and any query
                // highlighting.
                searchResultsAdapter.setData(listOf(), "")
                binding.indexingActiveBanner.visible(false)
            }
            is SearchState.Focused -> {
                binding.panel.visible(isOverlayLayoutParams)
                binding.indexingActiveBanner.visible(false)
                // This is true only when isOverlayLayoutParams was true in this call.
                if (isModalLayoutParams == true) {
                    // In modal mode, give the search field focus right away.
                    binding.fixedSearchView.focusTextField()
                }
                searchResultsAdapter.setData(listOf(), "")
            }
            is SearchState.Results -> {
                binding.panel.visible(true)
                // The banner needs both a known index status and at least one result. For example,
                // indexIsReady = null hides it, and so does an empty result.
                binding.indexingActiveBanner.visible(indexIsReady != null && !newState.isEmpty)
                // A null status is passed on as false.
                binding.indexingActiveBanner.setIndexing(indexIsReady ?: false)

                // An empty result shows the no-results message. The adapter still gets the query
                // but no rows.
                binding.searchResultsFlipper.displayedView(
                    if (newState.isEmpty) {
                        searchResultsAdapter.setData(listOf(), newState.query)
                        binding.noSearchResultsMessage
                    } else {
                        searchResultsAdapter.setData(newState.sourceResults, newState.query)
                        binding.searchResultsRecycler
                    }
                )
            }
            is SearchState.Searching -> {
                // The adapter is not touched here, so the rows from the previous results stay in
                // place.
                binding.indexingActiveBanner.setIndexing(indexIsReady ?: false)
                binding.panel.visible(true)
                binding.searchResultsFlipper.displayedView(
                    // keep showing the previous results while the search runs
                    binding.searchResultsRecycler
                )
            }
        }
    }

    private fun updateLayoutParams(desiredIsOverlayParams: Boolean) {
        // Layout params are only replaced when the arrangement changes, so repeated state updates
        // do not force a new layout each time. The initial null makes the first call always assign
        // them.
        if (isModalLayoutParams != desiredIsOverlayParams) {
            isModalLayoutParams = desiredIsOverlayParams
            // true fills the parent below the header bar. false gives a box overlay_width wide
            // that wraps its content, pinned top-end under the header, with small end and bottom
            // margins.
            binding.panel.layoutParams = if (desiredIsOverlayParams) {
                FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
                    setMargins(0, resources.getDimensionPixelSize(com.dalvavel.concepts.common.R.dimen.header_bar_height), 0, 0)
                }
            } else {
                FrameLayout.LayoutParams(resources.getDimensionPixelSize(com.dalvavel.concepts.common.R.dimen.overlay_width), LayoutParams.WRAP_CONTENT).apply {
                    gravity = Gravity.TOP.or(Gravity.END)
                    setMargins(
                        0,
                        resources.getDimensionPixelSize(com.dalvavel.concepts.common.R.dimen.header_bar_height_with_margin),
                        resources.getDimensionPixelSize(com.dalvavel.concepts.common.R.dimen.default_margin_small),
                        resources.getDimensionPixelSize(com.dalvavel.concepts.common.R.dimen.default_margin_small)
                    )
                }
            }
        }
    }
}
