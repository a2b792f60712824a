/*
 * Shows brushes as a list of cells, each with an icon and a title, and tracks which brush is
 * selected and which are excluded. Callers pass in data through setData and later through
 * updateExcludeBrushes, and ListAdapter diffs each new list against the current one using DIFF. A
 * change in selection or exclusion only produces a payload, and the payload overload of
 * onBindViewHolder updates just those view flags. Any other change does a full bind. Each icon's
 * tag holds its brush id: the full bind sets it, and a click reads it back to report the brush to
 * the listener.
 */
package com.dalvavel.concepts.brushes.adapter

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.dalvavel.concepts.brushes.databinding.BrushPackCellBrushBinding
import com.dalvavel.concepts.common.R
import com.dalvavel.concepts.common.model.Brush
import com.dalvavel.concepts.common.model.BrushId
import com.dalvavel.concepts.common.model.PackId
import com.dalvavel.concepts.images.ImageLoader
import timber.log.Timber

class BrushesAdapter(
    context: Context,
    private val listener: BrushListener,
    private val imageLoader: ImageLoader
) : ListAdapter<BrushesAdapter.BrushState, BrushViewHolder>(DIFF) {

    /**
     * State of a brush in this view adapter
     */
    data class BrushState(val brush: Brush, val selected: Boolean, val excluded: Boolean) {
        val brushId = brush.id
        val brushName = brush.name
        val iconPath = brush.iconPath
    }

    /**
     * The color is resolved once, and every created cell's icon is tinted with it through
     * SRC_ATOP.
     */
    private val iconColor = context.getColor(R.color.black)

    override fun onBindViewHolder(viewHolder: BrushViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(viewHolder, position, payloads)
        } else {
            val brushState = getItem(position)
            // Several payload sets can arrive for one bind, and each set is applied using the
            // current item state.
            payloads.forEach { payload ->
                if (payload is Set<*>) {
                    payload as Set<String>
                    // For example, if only selected flips, the payload is {"selected"}, so only
                    // the selection flag changes and the icon and title are left alone.
                    if (payload.contains(PAYLOAD_SELECTED)) viewHolder.itemView.isSelected = brushState.selected
                    if (payload.contains(PAYLOAD_EXCLUDED)) updateEnabledState(viewHolder, brushState)
                }
            }
        }
    }

    /**
     * An excluded brush stays visible at quarter opacity but cannot be clicked, so it never
     * reaches onBrushTapped.
     */
    private fun updateEnabledState(viewHolder: BrushViewHolder, brushState: BrushState) {
        viewHolder.apply {
            val enabled = !brushState.excluded
            brushIcon.isEnabled = enabled
            brushIcon.isFocusable = enabled
            brushIcon.isClickable = enabled
            brushTitle.isEnabled = enabled
            brushIcon.alpha = if (enabled) 1f else .25f
        }
    }

    override fun onBindViewHolder(viewHolder: BrushViewHolder, position: Int) {
        val brushState = getItem(position)
        Timber.d("onBindViewHolder $position ${brushState.brushName}")

        viewHolder.apply {
            itemView.isSelected = brushState.selected

            updateEnabledState(viewHolder, brushState)
            brushTitle.text = brushState.brushName
            brushIcon.contentDescription = brushState.brushName
            // The icon is reloaded only when this holder now shows a different brush. A rebind of
            // the same brush keeps the image already loaded.
            if (brushIcon.tag != brushState.brushId) {
                brushIcon.tag = brushState.brushId
                imageLoader.loadImageInto(brushIcon, brushState.iconPath)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrushViewHolder {
        // Click and tint setup happen once per holder here, not on every bind.
        return BrushViewHolder(BrushPackCellBrushBinding.inflate(LayoutInflater.from(parent.context), parent, false).root).apply {
            brushIcon.isClickable = true
            brushIcon.setColorFilter(PorterDuffColorFilter(iconColor, PorterDuff.Mode.SRC_ATOP))
            brushIcon.setOnClickListener { onBrushCellClick(this@BrushesAdapter, it) }
        }
    }

    private fun onBrushCellClick(brushesAdapter: BrushesAdapter, view: View) {
        // This relies on the bind having stored the BrushId in the tag before any click.
        val brushId = view.tag as BrushId
        brushesAdapter.listener.onBrushTapped(brushId)
    }

    /**
     * A null brushId leaves every brush unselected. Otherwise, only the brush whose id matches is
     * marked selected.
     */
    fun setData(brushId: BrushId?, brushes: List<Brush>, excludeBrushIds: List<String>) {
        submitList(brushes.map { BrushState(it, brushId != null && it.id == brushId, excludeBrushIds.isNotEmpty() && excludeBrushIds.any(it.id::equals)) })
    }

    /**
     * Selection is carried over from the current list and only the excluded flag is recomputed, so
     * the diff yields "excluded" payloads alone.
     */
    fun updateExcludeBrushes(excludeBrushIds: List<String>) {
        submitList(currentList.map {
            it.copy(excluded = excludeBrushIds.isNotEmpty() && excludeBrushIds.any(it.brushId::equals))
        })
    }

    interface PackListener {
        fun subscribeSelected()
        fun brushPackPriceSelected(packId: PackId)
    }

    interface BrushListener {
        fun onBrushTapped(brushId: BrushId)
    }

    companion object {
        private const val PAYLOAD_SELECTED = "selected"
        private const val PAYLOAD_EXCLUDED = "excluded"

        private val DIFF: DiffUtil.ItemCallback<BrushState> = object : DiffUtil.ItemCallback<BrushState>() {
            override fun areItemsTheSame(oldItem: BrushState, newItem: BrushState): Boolean {
                return oldItem.brushId == newItem.brushId
            }

            override fun areContentsTheSame(oldItem: BrushState, newItem: BrushState): Boolean {
                return oldItem == newItem
            }

            // If both flags are equal but other contents differ, this returns null and the cell
            // gets a full bind.
            override fun getChangePayload(oldItem: BrushState, newItem: BrushState): Any? {
                val payload = mutableSetOf<String>()
                if (oldItem.selected != newItem.selected) payload += PAYLOAD_SELECTED
                if (oldItem.excluded != newItem.excluded) payload += PAYLOAD_EXCLUDED
                return if (payload.isNotEmpty()) {
                    payload
                } else {
                    null
                }
            }
        }
    }
}
