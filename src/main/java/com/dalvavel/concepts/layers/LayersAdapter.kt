/*
 * Feeds a RecyclerView with layer rows: the row list only carries an id and revision per layer,
 * while each bind pulls the full LayerState from layerData by position and thumbnails from
 * bitmapLoader. New row lists go through submitData, which diffs them against the previous list
 * and dispatches the resulting item updates. Highlight changes rebind just the affected rows,
 * whereas theme, side and name settings are only read at the next bind. Taps from item views come
 * back through the TapListener methods and reach the listener unless taps are disabled. setSide
 * must be called before any row is bound.
 */
package com.dalvavel.concepts.layers

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalvavel.concepts.common.view.TintColors
import com.dalvavel.concepts.core.ui.LayerAppearance
import com.dalvavel.concepts.core.ui.LayerState
import com.dalvavel.concepts.core.ui.LayerType
import com.dalvavel.concepts.core.ui.LayeringMode
import com.dalvavel.concepts.layers.databinding.LayersItemViewBinding
import com.dalvavel.concepts.layers.view.LayerActiveState
import com.dalvavel.concepts.layers.view.LayerItemView
import com.dalvavel.concepts.utility.ViewNotReadyException
import com.dalvavel.concepts.view.extensions.hidden
import com.dalvavel.concepts.view.extensions.visible

import java.text.NumberFormat
import java.util.UUID

import androidx.recyclerview.widget.AdapterListUpdateCallback
import timber.log.Timber
import androidx.recyclerview.widget.DiffUtil

class LayersAdapter(
    private val context: Context,
    private val layerData: (Int) -> LayerState?,
    private val bitmapLoader: ThumbnailLoader,
    private val listener: Listener?
) : RecyclerView.Adapter<LayerViewHolder>(),
    LayerItemView.TapListener {
    interface Listener {
        fun layerTapped(index: Int)
        fun layerDoubleTapped(index: Int)
    }

    /**
     * Equality covers both fields, so a row with the same id but a new revision counts as changed
     * content and is rebound by the diff.
     */
    data class LayerRow(val id: String, val revision: Int)

    private var selectedIndex = -1
    /**
     * Set when a bind had to fall back to a blank layer; submitData clears it and logs that it
     * did.
     */
    private var hasTemporaryBlankItem = false

    private val percentFormat: NumberFormat = NumberFormat.getPercentInstance()
    /**
     * Row drawn as the drop-target highlight; -1 means no row is highlighted.
     */
    private var highlightedLayerIndex: Int = -1

    private var tapsEnabled = true
    private var showNames: Boolean = true

    private var prevLayerRows: List<LayerRow> = emptyList()
    private var layerRows: List<LayerRow> = emptyList()

    private var tintColors: TintColors = TintColors()
    private var canvasColor: Int = Color.TRANSPARENT
    lateinit var layeringMode: LayeringMode
    /**
     * Read with !! in onBindViewHolder, so binding throws if setSide has not been called first.
     */
    var side: Boolean? = null
        private set

    private val diff = object : DiffUtil.Callback() {
        override fun getNewListSize(): Int =
            layerRows.size

        override fun getOldListSize(): Int =
            prevLayerRows.size

        // Rows are matched by id alone; revision only matters in areContentsTheSame.
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            prevLayerRows[oldItemPosition].id == layerRows[newItemPosition].id

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            prevLayerRows[oldItemPosition] == layerRows[newItemPosition]
    }

    /**
     * Used when layerData has no state for a bound position; returns a hidden, unlocked, inactive
     * Group with a random id so the row can still be drawn, and logs the gap.
     */
    private fun tempBlankLayerForTimingIssues(): LayerState {
        hasTemporaryBlankItem = true
        Timber.e(ViewNotReadyException(
            "Layer row",
            "layer list not ready, substituting blank"
        ))
        return LayerState(
            UUID.randomUUID(),
            LayerType.Group,
            name = "",
            appearance = LayerAppearance.Neutral,
            opacity = 1f,
            isVisible = false,
            isActive = false,
            isLocked = false,
            containsSelection = false
        )
    }

    /**
     * Enable/disable user taps on layer items.
     */
    fun enableTaps(enabled: Boolean) {
        tapsEnabled = enabled
    }

    override fun getItemCount(): Int =
        layerRows.size

    /**
     * Rebinds only the rows whose highlight changes; for example moving from 2 to 5 notifies rows
     * 2 and 5, and passing -1 clears the old row without notifying another.
     */
    fun highlightLayerForDropTarget(index: Int) {
        val oldIndex = highlightedLayerIndex
        if (oldIndex != index) {
            highlightedLayerIndex = index
            if (oldIndex != -1)
                notifyItemChanged(oldIndex)
            if (highlightedLayerIndex != -1)
                notifyItemChanged(highlightedLayerIndex)
        }
    }

    override fun onBindViewHolder(holder: LayerViewHolder, position: Int) {
        val layerView = holder.layerView

        // A null state means the row list is ahead of the data source; the blank substitute keeps
        // the bind going.
        val layerState = layerData(position) ?: tempBlankLayerForTimingIssues()

        layerView.tag = position

        layerView.layerName.visible(showNames)
        layerView.layerOpacity.visible(showNames)
        layerView.layerDetailsContainer.hidden(!showNames)
        layerView.setBackgroundTint(tintColors, canvasColor)

        // Hidden names count as the expanded display and are passed to the container as
        // collapseOnly.
        val isExpandedListDisplay = !showNames
        layerView.setContainerProperties(side!!, isExpandedListDisplay, layerState.name)

        layerView.layerName.text = layerState.name
        // A focused layer shows the in-focus label in place of its opacity; otherwise opacity is
        // formatted as a percentage, so 0.5f gives 50% in common locales.
        if (layerState.appearance == LayerAppearance.Focused) {
            layerView.layerOpacity.setText(R.string.layer_in_focus)
        } else {
            val opacityValue = percentFormat.format(layerState.opacity)
            layerView.layerOpacity.text = opacityValue
        }

        // Only Group layers use a per-position thumbnail; Grid and Measurement layers draw an icon
        // over an empty thumbnail in the theme background color.
        when (layerState.type) {
            LayerType.Group -> layerView.setThumbnail(bitmapLoader.getBitmap(position))
            LayerType.Grid ->
                layerView.showGridIcon(
                    tintColors.foregroundColor,
                    bitmapLoader.emptyThumbnail(tintColors.backgroundColor)
                )
            LayerType.Measurement ->
                layerView.showMeasurementIcon(
                    tintColors.foregroundColor,
                    bitmapLoader.emptyThumbnail(tintColors.backgroundColor)
                )
        }
        layerView.setLocked(layerState.isLocked)
        layerView.setFocusedLayer(layerState.appearance == LayerAppearance.Focused)
        layerView.setContainsSelection(layerState.containsSelection)
        // Faded layers draw their content at half opacity.
        val alpha = if (layerState.appearance == LayerAppearance.Faded) 0.5f else 1f
        layerView.setContentAlpha(alpha)

        layerView.visibilityButton.setLayerData(layerState.isVisible)
        layerView.visibilityButton.tag = position
        layerView.backgroundView.tag = position

        // Active wins over containsSelection, so an active layer that also holds the selection
        // still shows as Active; the third argument is true when the theme background is not
        // light.
        layerView.setState(
            if (layerState.isActive)
                LayerActiveState.Active
            else if (layerState.containsSelection)
                LayerActiveState.HasActiveSelection
            else
                LayerActiveState.Normal,
            position == highlightedLayerIndex,
            !tintColors.lightBackgroundColor,
            tintColors.borderColor
        )
    }

    //called by recycler
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LayerViewHolder {
        val holder =
            LayerViewHolder(
                LayersItemViewBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

        // Every item's taps come back to the adapter, so the tapsEnabled gate applies before
        // anything reaches the listener.
        holder.layerView.setTapListener(this)

        return holder
    }

    //called by item view
    override fun onDoubleTapped(index: Int) {
        // Disabled taps are dropped, not queued; a null listener also drops them.
        if (tapsEnabled) {
            listener?.layerDoubleTapped(index)
        }
    }

    //called by item view
    override fun onTapped(index: Int) {
        if (tapsEnabled) {
            listener?.layerTapped(index)
        }
    }

    /**
     * Does nothing when the index is unchanged; otherwise the previous row, if any, and the new
     * row are notified.
     */
    fun setSelectedIndex(index: Int) {
        val oldIndex = selectedIndex
        if (oldIndex != index) {
            if (oldIndex != -1) {
                notifyItemChanged(oldIndex)
            }
            notifyItemChanged(index)
            selectedIndex = index
        }
    }

    fun setSide(side: Boolean) {
        this.side = side
    }

    /**
     * Only stored; no rebind is triggered here, so bound rows keep their old colors until they are
     * next bound.
     */
    fun setThemeColors(tintColors: TintColors, canvasColor: Int) {
        this.tintColors = tintColors
        this.canvasColor = canvasColor
    }

    /**
     * Like the theme colors, takes effect only when rows are next bound.
     */
    fun showNames(show: Boolean) {
        showNames = show
    }

    /**
     * Replaces the whole row list; only rows whose id or revision changed are notified through the
     * computed diff.
     */
    fun submitData(rows: List<LayerRow>) {
        if (hasTemporaryBlankItem) {
            Timber.w("clearing temporary blank layer item")
            hasTemporaryBlankItem = false
        }

        // snapshot copies so the diff compares stable lists
        prevLayerRows = layerRows.toList()
        layerRows = rows.toList()
        // Runs after both lists are assigned because the diff callback reads prevLayerRows and
        // layerRows directly.
        DiffUtil.calculateDiff(diff)
            .dispatchUpdatesTo(AdapterListUpdateCallback(this))
    }
}
