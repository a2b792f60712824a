/*
 * Feeds a gallery RecyclerView for one project: adapter position 0 is a header with the project's
 * name, description and date, and each later position shows one drawing from `data`, shifted by
 * one through adapterPosition and dataPosition. Callers must set listener and screenSize, and
 * supply the project through setAllData or updateProject, before items bind, since these are
 * lateinit. setAllData keeps the previous list in oldData and either refreshes everything or lets
 * the DiffUtil callback compare the old and new lists. The callback also forces a rebind of cells
 * in rows marked dirty.
 */
package com.dalvavel.concepts

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.dalvavel.concepts.extensions.BitmapX
import com.dalvavel.concepts.extensions.isLargeScreen
import com.dalvavel.concepts.gallery.Orientation
import com.dalvavel.concepts.gallery.ThumbnailLoader
import com.dalvavel.concepts.gallery.view.GalleryProjectItemView
import com.dalvavel.concepts.gallery.view.ProjectListListener
import com.dalvavel.concepts.model.DrawingMetaData
import com.dalvavel.concepts.model.Project
import com.dalvavel.concepts.utility.move
import com.dalvavel.concepts.view.extensions.visible

import kotlinx.android.synthetic.main.list_item_grid.view.*
import kotlinx.android.synthetic.main.list_title_grid.view.*

class ProjectAdapter(
        private val context: Context,
        private val projectId: String,
        private val thumbnailLoader: ThumbnailLoader,
        private val spanSizeLookup: ProjectSpanSizeLookup
        ) : RecyclerView.Adapter<ProjectAdapter.GalleryItemViewHolder>() {

    // Stable ids let RecyclerView keep and animate the same views across updates; getItemId
    // supplies them.
    init {
        setHasStableIds(true)
    }

    enum class ProjectField {
        Name,
        Description,
        None
    }

    // The list before the latest change, read only by the diff callback as its old side.
    private var oldData = listOf<DrawingMetaData>()
    private var data = mutableListOf<DrawingMetaData>()
    // Row indexes, each a cell index divided by the column count, whose cells are reported as
    // changed even when their data is equal. With 3 columns, dirty cells 4 and 7 give rows 1 and
    // 2.
    private var dirtyRows = listOf<Int>()
    private lateinit var project: Project
    lateinit var listener: ProjectListListener
    var projectDetailsListener: ProjectDetailsListener? = null
    lateinit var screenSize: Point

    interface ProjectDetailsListener {
        fun projectDetailsEdit(projectId: String)
    }

    fun updateProject(projectData: Project) {
        project = projectData
    }

    fun setAllData(projectData: Project, drawingData: List<DrawingMetaData>, dirtyCells: List<Int> = emptyList()) {
        project = projectData
        oldData = data
        data = drawingData.toMutableList()

        // Going from an empty list to a filled one refreshes the whole list instead of diffing.
        if (data.isNotEmpty() && oldData.isEmpty()) {
            notifyDataSetChanged()
        } else {
            dirtyRows = dirtyCells.map { it / spanSizeLookup.columns }
            // The diff is computed on the calling thread with move detection on, then applied as
            // fine-grained notifications.
            DiffUtil.calculateDiff(diff, true).dispatchUpdatesTo(this)
        }
    }

    // The index is passed on unchanged, so it must already be an adapter position where 0 is the
    // header.
    fun notifyItemInserted(index: Int, drawingData: List<DrawingMetaData>) {
        oldData = data
        data = drawingData.toMutableList()

        notifyItemInserted(index)
    }

    @SuppressLint("InflateParams")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryItemViewHolder {
        val view = when (viewType) {
            // View type 0 is the project title header
            0 -> {
                LayoutInflater.from(context).inflate(R.layout.list_title_grid, parent, false).apply {
                    setOnClickListener {
                        projectDetailsListener?.projectDetailsEdit(projectId)
                    }
                    isFocusable = false
                }
            }
            else -> {
                // The listeners read the drawing id from the tapped view's tag, which
                // onBindViewHolder sets; the cast fails if the tag is not a String.
                LayoutInflater.from(context).inflate(R.layout.list_item_grid, parent, false).apply {
                    this.titleTextView.setOnClickListener {
                        listener.drawingNameTapped(it.tag as String)
                    }
                    titleTextView.isFocusable = false
                    imageView.setOnClickListener {
                        listener.drawingTapped(it.tag as String)
                    }
                    imageView.setOnLongClickListener {
                        listener.drawingLongTapped(it.tag as String)
                        true
                    }
                    // A context click, such as a mouse secondary click, is handled the same as a
                    // long press.
                    imageView.setOnContextClickListener {
                        listener.drawingLongTapped(it.tag as String)
                        true
                    }
                    titleTextView.setOnLongClickListener {
                        listener.drawingLongTapped(it.tag as String)
                        true
                    }
                }
            }
        }

        return GalleryItemViewHolder(view, viewType)
    }

    override fun getItemId(position: Int): Long {
        // The header always gets id 0; a drawing gets its id's hash plus one, computed as a Long.
        return if (position == 0) 0L else data[dataPosition(position)].id.hashCode() + 1L
    }

    // One extra item for the header row.
    override fun getItemCount(): Int = data.size + 1

    override fun onBindViewHolder(holder: GalleryItemViewHolder, position: Int) {
        val viewType = getItemViewType(position)

        if (viewType != 0) {
            val data = data[dataPosition(position)]
            // The screen's shape picks the orientation passed to the loader, which returns the
            // orientation actually used for this thumbnail.
            val orientation = if (screenSize.x > screenSize.y) Orientation.Landscape else Orientation.Portrait
            val isPortrait = thumbnailLoader.orientation(projectId, data.id, orientation, true) == Orientation.Portrait
            // Without a stored thumbnail, a blank bitmap with the screen's aspect ratio keeps the
            // cell's shape.
            val bitmap: Bitmap = thumbnailLoader.loadBitmap(projectId, data.id, true) ?: emptyBitmap(screenSize)

            holder.itemView.apply {
                imageView.setImageBitmap(bitmap)

                // A portrait image fills the height and wraps its width; a landscape image fills
                // the width and wraps its height.
                val (layoutWidth, layoutHeight) = if (isPortrait) Pair(WRAP_CONTENT, MATCH_CONSTRAINT) else Pair(MATCH_CONSTRAINT, WRAP_CONTENT)
                (this as GalleryProjectItemView).setPortrait(isPortrait)
                (imageView.layoutParams as ConstraintLayout.LayoutParams).apply {
                    width = layoutWidth
                    height = layoutHeight
                }

                // On screens that are not large, more than two columns hide the titles;
                // viewsChanged rebinds all items when the column count changes.
                if (viewContentsCanChangeOnSpanChange() && spanSizeLookup.columns > 2) {
                    titleTextView.visible(false)
                    subtitleTextView.visible(false)
                } else {
                    titleTextView.visible(true)
                    subtitleTextView.visible(true)
                    titleTextView.text = data.name
                    titleTextView.tag = data.id
                    subtitleTextView.text = data.date.iso8601ToPresentation()
                }

                // These tags are what the click listeners set in onCreateViewHolder read back.
                imageView.tag = data.id
                this.tag = data.id
            }
        } else {
            holder.itemView.apply {
                projectNameTextView.text = project.name
                descriptionTextView.text = project.description
                metaDataTextView.text = context.getString(R.string.project_details_date, project.presentationDate())
            }
        }
    }

    private fun viewContentsCanChangeOnSpanChange() = !context.resources.isLargeScreen()

    // For a 1080x1920 screen the ratio is 0.5625, giving 168x300; for 1920x1080 it is about 1.78,
    // giving 300x168; a square screen gives 300x300.
    private fun emptyBitmap(screenSize: Point) : Bitmap {
        val ratio = screenSize.x.toFloat() / screenSize.y.toFloat()

        val (width, height) = if (ratio > 1f) Pair(300, (300 / ratio).toInt()) else Pair((300 * ratio).toInt(), 300)

        return BitmapX.empty(width, height)
    }

    private val diff = object : DiffUtil.Callback() {
        // Both sizes count the header so that they match getItemCount.
        override fun getOldListSize(): Int = oldData.size + 1

        override fun getNewListSize(): Int = data.size + 1

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Header positions never match, so the header is reported as removed and reinserted,
            // which rebinds it with the new project.
            return oldItemPosition != 0 && newItemPosition != 0 &&
                    oldData[dataPosition(oldItemPosition)].id == data[dataPosition(newItemPosition)].id
        }

        // Equal drawings still count as changed when either position falls in a dirty row, which
        // forces those cells to rebind.
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItemPosition != 0 && newItemPosition != 0 &&
                    oldData[dataPosition(oldItemPosition)] == data[dataPosition(newItemPosition)] &&
                            !rowDirty(dataPosition(oldItemPosition)) && !rowDirty(dataPosition(newItemPosition))
        }

        // Takes a data position, not an adapter position.
        private fun rowDirty(position: Int): Boolean {
            return dirtyRows.contains(position / spanSizeLookup.columns)
        }
    }

    // from and to are data positions; they are turned into adapter positions only for the
    // notification.
    fun swap(from: Int, to: Int) {
        oldData = data
        move(data, from, to)
        notifyItemMoved(adapterPosition(from), adapterPosition(to))
    }

    // Returns the same list object that swap reorders in place.
    fun data(): List<DrawingMetaData> {
        return data
    }

    // Only screens that are not large hide titles by column count, so only they need the full
    // rebind.
    fun viewsChanged() {
        if (viewContentsCanChangeOnSpanChange()) {
            notifyItemRangeChanged(0, itemCount)
        }
    }

    private fun adapterPosition(dataPosition: Int): Int {
        return dataPosition + 1 // Header row is not stored in data
    }

    private fun dataPosition(adapterPosition: Int): Int {
        return adapterPosition - 1 // Header row is not stored in data
    }

    // Type 0 is the header and type 1 is a drawing cell; onCreateViewHolder and onBindViewHolder
    // both branch on this.
    override fun getItemViewType(position: Int): Int = if (position == 0) 0 else 1

    class GalleryItemViewHolder(view: View, val type: Int) : RecyclerView.ViewHolder(view)

    private val whiteBitmap = BitmapX.empty(300, 200)
}
