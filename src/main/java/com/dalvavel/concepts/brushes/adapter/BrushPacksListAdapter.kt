/*
 * Shows one row per brush pack, each holding a horizontal brush list run by a per-pack
 * BrushPackAdapter that is cached by pack id and reattached on every bind. setData turns packs
 * into rows of visible brushes, submits them for diffing, and drops cached adapters and saved
 * scroll positions for packs that are gone. brushChanged records the selected brush, refreshes the
 * affected pack rows and can mark a pack to scroll to at its next bind. onViewRecycled saves each
 * row's first visible brush position, and onBindViewHolder restores it unless that row is the
 * scroll target.
 */
package com.dalvavel.concepts.brushes.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvavel.concepts.brushes.R
import com.dalvavel.concepts.brushes.databinding.BrushGalleryPackBinding
import com.dalvavel.concepts.common.model.Brush
import com.dalvavel.concepts.common.model.BrushId
import com.dalvavel.concepts.common.model.BrushPack
import com.dalvavel.concepts.common.model.PackId
import com.dalvavel.concepts.images.ImageLoader
import com.dalvavel.concepts.view.extensions.layoutInflater
import com.dalvavel.concepts.view.extensions.visible
import timber.log.Timber

class BrushPacksListAdapter(
    private val type: GalleryItemType,
    private val brushTappedListener: BrushesAdapter.BrushListener,
    private val brushPackListener: BrushesAdapter.PackListener,
    private val imageLoader: ImageLoader
) : androidx.recyclerview.widget.ListAdapter<BrushPacksListAdapter.BrushPackRow, BrushPacksListAdapter.PackViewHolder>(DIFF) {
    private var foregroundColor: Int = 0
    private var backgroundColor: Int = 0
    /**
     * Starts unsubscribed; setData compares against this to decide whether every row must be
     * rebound.
     */
    private var subscriptionState: SubscriptionState = SubscriptionState(false, false)
    private var excludeBrushIds: List<String> = listOf()

    /**
     * One-shot target, cleared by the first bind of the matching row.
     */
    private var scrollToPackId: PackId? = null

    /**
     * packId is null when the brush is in no current row, or when there is no selection.
     */
    private data class SelectedCell(val packId: PackId?, val brushId: BrushId?)

    private var currentSelectedCell: SelectedCell? = null

    /**
     * Filled on recycle and removed on the next bind of the same pack, so each saved position is
     * used at most once.
     */
    private val recycledScrollPositions = mutableMapOf<PackId, Int>()
    /**
     * Keeps each pack's brush adapter across view recycling; setData prunes entries whose pack
     * left the list.
     */
    private val adapterList = mutableMapOf<PackId, BrushPackAdapter>()

    class PackViewHolder(val binding: BrushGalleryPackBinding) : RecyclerView.ViewHolder(binding.root) {
        var packId: PackId? = null

        val layoutManager: LinearLayoutManager = binding.toolList.linearLayoutManager
    }

    /**
     * Example: moving from a brush in pack A to one in pack B refreshes A with the new id, then
     * refreshes B and stores (B, id). A null id refreshes the last pack with null and clears the
     * selection.
     */
    fun brushChanged(
        id: BrushId?,
        scroll: Boolean
    ) {
        // Linear scan of currentList; a brush found in no row leaves packId null.
        val packId = id?.let { rowOfBrush(it)?.packId }
        val currentSelection = SelectedCell(packId, id)

        Timber.d("brushChanged (${type}): ($currentSelectedCell -> $currentSelection)")

        val lastPackId = currentSelectedCell?.packId
        // Only a change of pack clears the old row; a move within one pack is covered by the
        // refresh below.
        if (lastPackId != null && lastPackId != currentSelection.packId) {
            refreshRow(lastPackId, id)
            currentSelectedCell = null
        }
        val currentPackId = currentSelection.packId
        if (currentPackId != null) {
            refreshRow(currentPackId, id)
            currentSelectedCell = currentSelection
        }

        // Nothing is notified here, so the scroll runs only when that row is next bound.
        if (scroll && id != null) {
            scrollToPackId = currentSelection.packId
            Timber.d("set scroll pack to $scrollToPackId")
        }
    }

    override fun onBindViewHolder(holder: PackViewHolder, position: Int) {
        Timber.d("onBindViewHolder: $position ${getItem(position).brushPack.name}")
        val row = getItem(position)
        val packId = row.packId

        // hasImage and context are fixed when the adapter is first created; later binds reuse it
        // unchanged.
        val adapter = adapterList.getOrPut(packId) {
            BrushPackAdapter(holder.itemView.context, row.hasImage, brushTappedListener, imageLoader)
        }
        holder.packId = packId
        holder.binding.toolList.tag = packId
        holder.binding.toolList.adapter = adapter.adapter

        adapter.setData(
            currentSelectedCell?.brushId,
            row.brushes,
            excludeBrushIds
        )

        holder.binding.packTitle.setBrushPack(row.brushPack)

        // MyBrushesPack never shows the banner, PurchasedPack always does, and other types show it
        // only when subscribed.
        holder.binding.purchasedBanner.visible(
            when {
                type == GalleryItemType.MyBrushesPack -> false
                type == GalleryItemType.PurchasedPack -> true
                subscriptionState.subscribed -> true
                // Don't show the "purchased" banner in any other section
                else -> false
            }
        )
        holder.binding.purchasedBanner.setText(subscriptionText())

        // Price text and click handler are set only for AvailablePack; subscribers still get the
        // banner hidden below.
        if (type == GalleryItemType.AvailablePack) {
            holder.binding.priceBanner.setText(row.price)
            holder.binding.priceBanner.setOnClickListener {
                brushPackListener.brushPackPriceSelected(row.packId)
            }
        }
        holder.binding.priceBanner.visible(
            when {
                type != GalleryItemType.AvailablePack -> false
                subscriptionState.subscribed -> false
                else -> true
            }
        )

        // Removed here in both branches, so a saved position is discarded even when the row
        // scrolls to the selection instead.
        val scrollPosition = recycledScrollPositions.remove(row.packId) ?: 0
        if (row.packId == scrollToPackId) {
            Timber.d("scroll pack found $scrollToPackId, $currentSelectedCell")
            scrollToPackId = null
            val selection = currentSelectedCell
            if (selection != null) {
                // indexOfFirst gives -1 when the brush is absent; with an image that becomes
                // position 0. A brush at index 3 in a pack with an image scrolls to position 4.
                val column = row.brushes.indexOfFirst { it.id == selection.brushId }
                val imageOffset = if (row.hasImage) 1 else 0
                Timber.d("scroll index column $column, $currentSelectedCell")
                holder.binding.toolList.smoothScrollToPosition(column + imageOffset)
            }
        } else if (scrollPosition > 0) {
            // Posted so the scroll runs after this bind returns rather than during it.
            holder.itemView.post {
                holder.layoutManager.scrollToPositionWithOffset(scrollPosition, 0)
            }
        }

        imageLoader.loadImageInto(holder.binding.packPromoImageView, row.imagePath)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PackViewHolder {
        val inflater = parent.layoutInflater()
        val binding = BrushGalleryPackBinding.inflate(inflater, parent, false)
        return PackViewHolder(binding)
    }

    override fun onViewRecycled(holder: PackViewHolder) {
        super.onViewRecycled(holder)
        holder.packId?.let {
            // A position of 0, or -1 when no item is visible, is stored but ignored on bind
            // because restore needs a value above 0.
            val firstChild = holder.layoutManager.findFirstVisibleItemPosition()
            recycledScrollPositions[it] = firstChild
        }
        // Detaches the cached adapter so it is never attached to two views at once.
        holder.binding.toolList.adapter = null
        holder.packId = null
    }

    fun setData(list: List<BrushPack>, subscriptionState: SubscriptionState, excludeBrushIds: List<String> = listOf()) {
        val data = list.map {
            BrushPackRow(it, it.brushes.filter { it.visible })
        }
        // Compared before the field is overwritten; the callback below needs this result.
        val subscriptionChanged = this.subscriptionState != subscriptionState
        this.subscriptionState = subscriptionState
        this.excludeBrushIds = excludeBrushIds
        // The banners follow the subscription state, which the diff does not see, so a change of
        // state rebinds every row once the new list is in place.
        this.submitList(data) { if (subscriptionChanged) notifyItemRangeChanged(0, itemCount) }

        // Pruning follows the submitted list, so cache entries for removed packs go at once.
        val visible = data.map { it.packId }.toSet()
        adapterList.keys.retainAll(visible)
        recycledScrollPositions.keys.retainAll(visible)

        // update the adapter list
        adapterList.values.forEach { adapter ->
            adapter.updateExcludeBrushes(excludeBrushIds)
        }
    }

    /**
     * Stores the colors and rebinds every row.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun tintColor(backgroundColor: Int, foregroundColor: Int) {
        this.backgroundColor = backgroundColor
        this.foregroundColor = foregroundColor

        notifyDataSetChanged()
    }

    // Refresh the brush grid for given pack, setting selected [brushId]
    private fun refreshRow(id: PackId, brushId: BrushId?) {
        // Returns quietly when the pack is not in the list or has no adapter yet, for example when
        // it was never bound.
        val row = currentList.find { it.packId == id } ?: return
        val adapter = adapterList[id] ?: return
        adapter.setData(
            brushId,
            row.brushes,
            excludeBrushIds
        )
    }

    // Return the pack containing [id]
    private fun rowOfBrush(id: BrushId): BrushPackRow? {
        for (row in this.currentList) {
            if (row.brushes.any { it.id == id }) {
                return row
            }
        }

        return null
    }

    /**
     * Subscribers see the pro label; everyone else sees the purchased label.
     */
    private fun subscriptionText(): Int = when {
        subscriptionState.subscribed -> R.string.pro
        else -> R.string.purchased
    }

    /**
     * Equality covers brushPack and the filtered brushes only; the derived values below all come
     * from brushPack.
     */
    data class BrushPackRow(val brushPack: BrushPack, val brushes: List<Brush>) {
        val packId = brushPack.id
        /**
         * An empty image path means the pack has no image, and no offset is added when scrolling.
         */
        val hasImage = brushPack.imagePath.isNotEmpty()
        val imagePath = brushPack.imagePath
        val price = brushPack.price
    }

    companion object {
        /**
         * Rows match by pack id; their contents match only when the whole row is equal.
         */
        private val DIFF by lazy {
            object : androidx.recyclerview.widget.DiffUtil.ItemCallback<BrushPackRow>() {
                override fun areItemsTheSame(oldItem: BrushPackRow, newItem: BrushPackRow): Boolean {
                    return oldItem.packId == newItem.packId
                }

                override fun areContentsTheSame(oldItem: BrushPackRow, newItem: BrushPackRow): Boolean {
                    // A row counts as unchanged only when its pack (name, image, price) and its
                    // visible brushes are all equal.
                    return oldItem == newItem
                }
            }
        }
    }
}
