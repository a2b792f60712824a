/*
 * Shows a single title row for a brush-pack section, or no row at all, in a RecyclerView. The
 * adapter keeps its current section config and submits it as a one-item list. config() replaces
 * that list, and tintColor() stores colors and forces a rebind. onBindViewHolder reads the stored
 * config and colors rather than the list item, and a tap on the subscribe button is forwarded to
 * the pack listener.
 */
package com.dalvavel.concepts.brushes.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalvavel.concepts.brushes.databinding.BrushGalleryBrushTitleBinding
import com.dalvavel.concepts.view.extensions.layoutInflater
import com.dalvavel.concepts.view.extensions.visible

class BrushPackSectionAdapter(
    private var sectionConfig: BrushPackSection,
    private val brushGalleryListener: BrushesAdapter.PackListener? = null
) :
    ListAdapter<BrushPackSection, BrushPackSectionAdapter.TitleViewHolder>(DIFF), View.OnClickListener {

    private var backgroundColor: Int = 0
    private var foregroundColor: Int = 0

    init {
        submitList(listOf(sectionConfig))
    }

    /**
     * When existsMine is true an empty list is submitted and the row disappears, but the new
     * showSubscribe value is still kept in sectionConfig for a later call.
     */
    fun config(existsMine: Boolean, allowSubscribe: Boolean) {
        sectionConfig = sectionConfig.copy(showSubscribe = allowSubscribe)
        submitList(if (existsMine) listOf() else listOf(sectionConfig))
    }

    override fun onBindViewHolder(holder: TitleViewHolder, position: Int) {
        val binding = holder.binding
        binding.titleText.setText(sectionConfig.stringId)
        binding.titleText.setTextColor(foregroundColor)
        // The tag is the section's id, which is the same value as its string resource.
        binding.subscribeSaveButton.tag = sectionConfig.id

        binding.subscribeSaveButton.visible(sectionConfig.showSubscribe)

        // Without a listener no click handler is attached, so the button does nothing when tapped.
        if (brushGalleryListener != null) {
            binding.subscribeSaveButton.setOnClickListener(this)
        }
    }

    override fun onClick(view: View?) {
        brushGalleryListener?.subscribeSelected()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TitleViewHolder {
        val titleBinding = BrushGalleryBrushTitleBinding.inflate(parent.layoutInflater(), parent, false)
        return TitleViewHolder(titleBinding)
    }

    /**
     * The colors are not part of the list items, so DiffUtil would see no change;
     * notifyDataSetChanged forces every row to bind again with the new colors.
     */
    public fun tintColor(backgroundColor: Int, foregroundColor: Int) {
        this.backgroundColor = backgroundColor
        this.foregroundColor = foregroundColor
        this.notifyDataSetChanged()
    }

    companion object {
        private val DIFF by lazy {
            object : DiffUtil.ItemCallback<BrushPackSection>() {
                /**
                 * Rows match by string resource id, while contents compare all fields, so a
                 * changed showSubscribe counts as an update to the same row.
                 */
                override fun areItemsTheSame(oldItem: BrushPackSection, newItem: BrushPackSection) =
                    oldItem.id == newItem.id

                override fun areContentsTheSame(
                    oldItem: BrushPackSection,
                    newItem: BrushPackSection
                ) = oldItem == newItem
            }
        }
    }

    class TitleViewHolder(val binding: BrushGalleryBrushTitleBinding) :
        RecyclerView.ViewHolder(binding.root)

}
