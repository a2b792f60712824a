/*
 * Shows project summaries in a RecyclerView, wrapping each in a ProjectItem with a selected flag
 * and diffing rows by project id. One hovered index, set through drawingHoveringOverIndex or
 * clearHoveredDrawing, marks the row that shows the add icon and is read back as the drop target.
 * Changing that index rebinds only the old and new rows. A click reads the project id stored in
 * the row's tag and passes it to projectClickListener, while hover events go to HandHover.
 */
package com.dalvavel.concepts.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.dalvavel.concepts.R
import com.dalvavel.concepts.common.ThumbnailLoader
import com.dalvavel.concepts.common.input.HandHover
import com.dalvavel.concepts.databinding.ProjectSidebarItemBinding
import com.dalvavel.concepts.extensions.BitmapX
import com.dalvavel.concepts.extensions.div
import com.dalvavel.concepts.extensions.windowSizePx
import com.dalvavel.concepts.view.extensions.drawableSide
import com.dalvavel.concepts.view.extensions.visible

import timber.log.Timber

class ProjectListSidePanelAdapter(
    private val context: Context,
    private val thumbnailLoader: ThumbnailLoader
) :
    ListAdapter<ProjectItem, ProjectListSidePanelAdapter.ProjectListItemViewHolder>(DIFF),
    View.OnClickListener,
    View.OnHoverListener by HandHover(context) {

    data class ProjectSummary(
        val id: String,
        val name: String,
        val thumbnailDrawingId: String?,
        val thumbnailModifiedDate: String?
    )

    interface ProjectClickListener {
        fun onProjectClicked(projectId: String)
    }

    class ProjectListItemViewHolder(binding: ProjectSidebarItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val titleView: TextView = binding.projectName
        val thumbnailView: ImageView = binding.projectThumbnail
        val highlightView: View = binding.highlight
    }

    var projectClickListener: ProjectClickListener? = null

    /**
     * -1 means no row is hovered; any other value is an adapter position that onBindViewHolder
     * compares with each row's position.
     */
    private var hoveredDrawingIndex = -1

    private val showImage = true

    private val addIcon = ContextCompat.getDrawable(context, R.drawable.drawing_move_add)

    fun clearHoveredDrawing() {
        val old = hoveredDrawingIndex
        if (old != -1) {
            hoveredDrawingIndex = -1
            notifyItemChanged(old)
        }
    }

    /**
     * Passing the current index does nothing. Otherwise the old and new rows are both rebound, so
     * the icon moves. For example, going from 2 to 5 rebinds rows 2 and 5, and passing -1 only
     * rebinds the old row.
     */
    fun drawingHoveringOverIndex(projectIndex: Int) {
        if (projectIndex != hoveredDrawingIndex) {
            Timber.d("highlighting index $projectIndex, was $hoveredDrawingIndex")

            val old = hoveredDrawingIndex
            hoveredDrawingIndex = projectIndex

            if (old != -1) {
                notifyItemChanged(old)
            }
            if (projectIndex != -1) {
                notifyItemChanged(projectIndex)
            }
        }
    }

    /**
     * Returns -1 when no row is hovered.
     */
    fun droppedInProjectIndex(): Int {
        return hoveredDrawingIndex
    }

    fun hasProjectDropTarget(): Boolean {
        return hoveredDrawingIndex != -1
    }

    override fun onBindViewHolder(holder: ProjectListItemViewHolder, position: Int) {
        val selected = getItem(position).selected
        val highlighted = position == hoveredDrawingIndex

        // The selected row is disabled, so it takes no clicks, and its highlight view mirrors the
        // selection through its selected state.
        holder.itemView.isEnabled = !selected
        holder.highlightView.isSelected = selected
        // The add icon appears only on a hovered row that is not already the selected project.
        val icon = if (highlighted && !selected) addIcon else null
        holder.titleView.drawableSide(true, icon)

        val summary = getItem(position).summary
        // onClick reads the project id back from this tag, so the tag is reset on every bind to
        // match the recycled view's new row.
        holder.itemView.tag = summary.id
        holder.titleView.text = summary.name
        holder.thumbnailView.visible(showImage)
        if (showImage) {
            // setImageBitmap is always called, with a 1x1 empty bitmap when there is no drawing id
            // or the loader returns null, so a recycled view never keeps another row's thumbnail.
            holder.thumbnailView.setImageBitmap(
                if (summary.thumbnailDrawingId != null) {
                    thumbnailLoader.loadBitmap(
                        summary.id,
                        summary.thumbnailDrawingId,
                        context.resources.windowSizePx() / 16,
                        fullResolution = false
                    ) ?: BitmapX.empty(1, 1)
                } else {
                    BitmapX.empty(1, 1)
                }
            )
        }
    }

    override fun onClick(v: View?) {
        // The tag read here was set to the summary id in onBindViewHolder for this row's root
        // view.
        projectClickListener?.onProjectClicked(v!!.tag as String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProjectListItemViewHolder {
        val binding = ProjectSidebarItemBinding.inflate(LayoutInflater.from(context), parent, false)
        binding.root.setOnClickListener(this)
        binding.root.setOnHoverListener(this)
        return ProjectListItemViewHolder(binding)
    }

    /**
     * At most one item is selected, the one whose position equals projectIndex. For example, index
     * 1 of three summaries gives the flags false, true, false, and -1 selects none.
     */
    fun setProjects(projects: List<ProjectSummary>, projectIndex: Int) {
        submitList(projects.mapIndexed { index, summary ->
            ProjectItem(
                summary,
                index == projectIndex
            )
        })
    }

    /**
     * Rebuilds the items from currentList with only the flags changed. DIFF then sees the same ids
     * and rebinds only the rows whose contents differ.
     */
    fun setSelectedProject(projectIndex: Int) {
        submitList(currentList.mapIndexed { i, item ->
            ProjectItem(
                item.summary,
                i == projectIndex
            )
        })
    }

    companion object {
        private val DIFF = object: DiffUtil.ItemCallback<ProjectItem>() {
            // Rows match by project id, so an item whose other fields change is updated in place
            // rather than treated as new.
            override fun areItemsTheSame(oldItem: ProjectItem, newItem: ProjectItem): Boolean {
                return oldItem.summary.id == newItem.summary.id
            }

            override fun areContentsTheSame(oldItem: ProjectItem, newItem: ProjectItem): Boolean {
                return oldItem == newItem
            }

        }
    }
}
