/*
 * Feeds a RecyclerView grid with one project header row followed by one cell per drawing, each
 * drawing paired with its backup state. Callers push data through setAllData or updateDrawings,
 * which rebuild the list with the header first and hand it to ListAdapter for diffing, while
 * updateProject only rebinds the header. Bound drawing cells send taps, enter keys, context clicks
 * and title clicks to projectDrawingsListener, some of them through DrawingTouchListener, which
 * calls back into this adapter's drawingTapped, drawingLongTapped and drawingDoubleTapped. The
 * project field is shared by header binding, thumbnail loading and backup-state lookup.
 * projectDrawingsListener is lateinit, so it must be assigned before any drawing cell is bound or
 * touched.
 */
package com.dalvavel.concepts.gallery

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalvavel.concepts.backup.BackupEnabledState
import com.dalvavel.concepts.backup.BackupLog
import com.dalvavel.concepts.common.ThumbnailLoader
import com.dalvavel.concepts.databinding.ListItemGridBinding
import com.dalvavel.concepts.databinding.ListTitleGridBinding
import com.dalvavel.concepts.extensions.BitmapX
import com.dalvavel.concepts.extensions.div
import com.dalvavel.concepts.extensions.isLargeScreenWidth
import com.dalvavel.concepts.extensions.lightColor
import com.dalvavel.concepts.extensions.windowSizePx
import com.dalvavel.concepts.gallery.view.ProjectDrawingsListener
import com.dalvavel.concepts.input.HandHoverWithLastPointListener
import com.dalvavel.concepts.iso8601ToPresentation
import com.dalvavel.concepts.model.DrawingMetaData
import com.dalvavel.concepts.model.Project
import com.dalvavel.concepts.utility.move
import com.dalvavel.concepts.view.extensions.setEnterListener

class ProjectAdapter(
    private val context: Context,
    private var project: Project,
    private val thumbnailLoader: ThumbnailLoader,
    private val backupLog: BackupLog,
    private val hoverListener: HandHoverWithLastPointListener = HandHoverWithLastPointListener(context),
) : ListAdapter<ProjectAdapter.GalleryItem, RecyclerView.ViewHolder>(DIFF), View.OnHoverListener,
    DrawingTouchListener.DrawingTouchEvents {

    companion object {
        /**
         * Items match by id: the header always uses "0" and drawings use their drawing id.
         * Contents are compared with equals, so a DrawingItem changes when its metadata or backup
         * state changes. ProjectItem is a single object and always equals itself, so header
         * changes are never detected here.
         */
        private val DIFF = object : DiffUtil.ItemCallback<GalleryItem>() {
            override fun areItemsTheSame(
                oldItem: GalleryItem,
                newItem: GalleryItem,
            ): Boolean = oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: GalleryItem,
                newItem: GalleryItem,
            ): Boolean = oldItem == newItem
        }
    }

    class GalleryDrawingsViewHolder(val binding: ListItemGridBinding) :
        RecyclerView.ViewHolder(binding.root)

    class GalleryHeaderViewHolder(val binding: ListTitleGridBinding) :
        RecyclerView.ViewHolder(binding.root)

    sealed class GalleryItem(val id: String) {
        object ProjectItem : GalleryItem("0")
        data class DrawingItem(
            val drawing: DrawingMetaData,
            val backupState: BackupLog.DrawingBackupState,
        ) : GalleryItem(drawing.id)
    }

    interface ProjectDetailsListener {
        fun projectDetailsEdit(projectId: String)
    }

    /**
     * screenSize starts as (0,0) and only feeds the aspect ratio of the placeholder thumbnail.
     */
    private var screenSizeIsLarge = false
    private var screenSize = Point()
    private val drawingTouchListener = DrawingTouchListener(context, this)

    /**
     * A full rebind happens only when the large-width classification flips compared with the
     * previous call, not on every size change.
     */
    fun setScreenSize(size: Point) {
        val newLarge = isLargeScreenWidth(context.resources)
        if (screenSizeIsLarge != newLarge) {
            notifyDataSetChanged()
        }
        screenSize = size
        screenSizeIsLarge = newLarge
    }

    var projectDetailsListener: ProjectDetailsListener? = null
    lateinit var projectDrawingsListener: ProjectDrawingsListener

    /**
     * DiffUtil treats the header as unchanged, so position 0 has to be refreshed explicitly.
     */
    fun updateProject(projectData: Project) {
        project = projectData
        notifyItemChanged(0)
    }

    fun setAllData(projectData: Project, drawingData: List<DrawingMetaData>) {
        this.project = projectData
        updateDrawings(drawingData)
    }

    /**
     * The backup state is updated before mapping, so each DrawingItem captures the new state. The
     * header is prepended, so the drawing at index i of drawingData sits at adapter position i +
     * 1.
     */
    fun updateDrawings(drawingData: List<DrawingMetaData>, backupEnabledState: BackupEnabledState? = null) {
        backupEnabledState?.let { backupLog.setState(it) }
        submitList(
            listOf(GalleryItem.ProjectItem) + drawingData.map {
                GalleryItem.DrawingItem(it, backupLog.backupState(it, project.id))
            }
        )
    }

    init {
        // Stable ids make getItemId the identity RecyclerView uses across updates.
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // The click lambda reads project when it runs, so a project replaced by updateProject is
        // used without rebinding.
        return if (viewType == 0) {
            val binding = ListTitleGridBinding.inflate(LayoutInflater.from(context), parent, false)
            binding.projectNameTextView.setOnHoverListener(this)
            binding.descriptionTextView.setOnHoverListener(this)
            binding.metaDataTextView.setOnHoverListener(this)
            binding.root.setOnClickListener {
                projectDetailsListener?.projectDetailsEdit(project.id)
            }
            binding.root.isFocusable = false
            GalleryHeaderViewHolder(binding)
        } else {
            val binding = ListItemGridBinding.inflate(LayoutInflater.from(context), parent, false)
            // Hover events on the thumbnail go to hoverListener, which records the pointer
            // position later read by the context-click handler.
            binding.imageView.apply {
                setOnHoverListener(this@ProjectAdapter)
            }
            binding.titleTextView.apply {
                isFocusable = false
                setOnHoverListener(this@ProjectAdapter)
            }
            GalleryDrawingsViewHolder(binding)
        }
    }

    /**
     * The view type depends only on position, because the header is always first.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> 0
            else -> 1
        }
    }

    /**
     * The header gets 0 and each drawing gets 1 plus the Int hash of its id, widened to Long.
     */
    override fun getItemId(position: Int): Long {
        return if (position == 0)
            0L
        else {
            1L + currentList[position].id.hashCode()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemViewType = getItemViewType(position)
        if (itemViewType == 0) { // header
            val binding = (holder as GalleryHeaderViewHolder).binding
            binding.projectNameTextView.text = project.name
            binding.descriptionTextView.text = project.description
            binding.metaDataTextView.text = context.getString(
                com.dalvavel.concepts.R.string.project_details_date,
                project.presentationDate()
            )
        } else {
            val binding = (holder as GalleryDrawingsViewHolder).binding

            val item = getItem(position) as GalleryItem.DrawingItem
            // The thumbnail is requested at the window size divided by 6. A null result falls back
            // to a tiny placeholder shaped like the screen.
            val bitmap = thumbnailLoader.loadBitmap(
                project.id,
                item.drawing.id,
                windowSizePx(context.resources) / 6,
                false
            ) ?: emptyBitmap(screenSize)
            binding.imageView.setImageBitmap(bitmap)
            // Listeners are set again on every bind because a recycled holder may show a different
            // drawing, and each lambda captures this item's id.
            binding.imageView.setOnTouchListener { _, event ->
                drawingTouchListener.onTouchEvent(item.id, event)
            }
            binding.imageView.setEnterListener {
                drawingTapped(item.id)
            }
            // A missing or light background gets a black ripple, and a dark one gets a white
            // ripple, so the press feedback stays visible.
            binding.imageView.foreground =
                context.getDrawable(
                    if (item.drawing.backgroundColor == null || item.drawing.backgroundColor!!.lightColor())
                        com.dalvavel.concepts.gallery.R.drawable.button_ripple_black
                    else
                        com.dalvavel.concepts.gallery.R.drawable.button_ripple_white
                )

            // A context click, such as a mouse right-click, passes the last hover point so a menu
            // can open at the pointer, and returns true to consume the event.
            binding.imageView.setOnContextClickListener {
                projectDrawingsListener.drawingLongTapped(item.id, hoverListener.lastHoverPosition())
                true
            }
            binding.titleTextView.setOnClickListener {
                projectDrawingsListener.drawingNameTapped(item.id)
            }

            binding.titleTextView.text = item.drawing.name
            binding.subtitleTextView.text = item.drawing.modifiedDate.iso8601ToPresentation()
            binding.root.setBackupState(item.backupState)
        }
    }

    /**
     * Sizes the placeholder so its longer side is 10 px. For example, 1920x1080 gives a ratio of
     * about 1.78, so the bitmap is 10x5. 1080x1920 gives a ratio of 0.5625, so it is 5x10.
     */
    private fun emptyBitmap(screenSize: Point): Bitmap {
        val tinyDimension = 10
        val ratio = screenSize.x.toFloat() / screenSize.y.toFloat()
        val emptyWidth = if (ratio > 1) tinyDimension else (tinyDimension * ratio).toInt()
        val emptyHeight = if (ratio > 1) (tinyDimension / ratio).toInt() else tinyDimension
        return BitmapX.empty(emptyWidth, emptyHeight)
    }

    /**
     * from and to count drawings only. Adding 1 skips the header, so swap(0, 2) moves list entries
     * at indices 1 and 3, and the header stays at index 0.
     */
    fun swap(from: Int, to: Int) {
        val newList = currentList.toMutableList()
        newList.move(from + 1, to + 1)
        submitList(newList)
    }

    /**
     * These DrawingTouchEvents callbacks come from drawingTouchListener and forward the event
     * unchanged. drawingTapped is also reached from the enter-key listener.
     */
    override fun drawingLongTapped(drawingId: String) {
        projectDrawingsListener.drawingLongTapped(drawingId)
    }

    override fun drawingDoubleTapped(drawingId: String) {
        projectDrawingsListener.drawingDoubleTapped(drawingId)
    }

    override fun drawingTapped(drawingId: String) {
        projectDrawingsListener.drawingTapped(drawingId)
    }

    /**
     * Every hover listener registered in onCreateViewHolder ends here, and the event is handed to
     * hoverListener, whose result is returned.
     */
    override fun onHover(v: View?, event: MotionEvent?): Boolean {
        return hoverListener.onHover(v, event)
    }
}
