/*
 * Turns a folder's contents into the flat row list shown by the gallery grid. It also binds those
 * rows and reports what the user does with them as events. update builds the rows: an optional
 * up-navigation row, a heading for the current folder, that folder's items, then each group's
 * heading followed by that group's toggled content. ListAdapter diffs those rows using their id
 * and concrete class. Binding shows a cached thumbnail straight away and may start a main-thread
 * coroutine that loads a better one; each holder has at most one such job, cancelled when the
 * holder is rebound or recycled. Taps, long taps, edits and touch-handler callbacks become Event
 * values on one event flow. Hover is a single row index, refreshed through a payload bind instead
 * of a full rebind. update must run before any bind or lookup, because it is what sets the
 * lateinit folder and source fields.
 */
package com.dalvavel.concepts.gallery

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.dalvavel.concepts.common.coroutines.CoroutineScopeExtensions.launchWithStackTrace
import com.dalvavel.concepts.common.input.HandHover
import com.dalvavel.concepts.extensions.BitmapX
import com.dalvavel.concepts.gallery.FolderAdapter.GalleryItem.DrawingItem
import com.dalvavel.concepts.gallery.FolderAdapter.GalleryItem.GroupingHeading
import com.dalvavel.concepts.gallery.FolderAdapter.GalleryItem.ProjectItem
import com.dalvavel.concepts.gallery.FolderAdapter.GalleryItem.SubfolderItem
import com.dalvavel.concepts.gallery.FolderAdapter.GalleryItem.UpNavigation
import com.dalvavel.concepts.gallery.GalleryRepository.CachedThumbnail
import com.dalvavel.concepts.gallery.GalleryRepository.CachedThumbnail.Found
import com.dalvavel.concepts.gallery.GalleryRepository.MainPanelContent
import com.dalvavel.concepts.gallery.databinding.GalleryDrawingGridBinding
import com.dalvavel.concepts.gallery.databinding.GalleryFolderHeadingGridBinding
import com.dalvavel.concepts.gallery.databinding.GalleryFolderUpNavigationBinding
import com.dalvavel.concepts.gallery.databinding.GalleryGroupHeadingBinding
import com.dalvavel.concepts.gallery.databinding.GallerySubfolderGridBinding
import com.dalvavel.concepts.gallery.dragdrop.GalleryDropTarget
import com.dalvavel.concepts.gallery.view.FolderGroupingHeading
import com.dalvavel.concepts.gallery.view.GalleryDrawingViewHolder
import com.dalvavel.concepts.gallery.view.GalleryGroupHeadingViewHolder
import com.dalvavel.concepts.gallery.view.GalleryHeaderViewHolder
import com.dalvavel.concepts.gallery.view.GallerySubfolderViewHolder
import com.dalvavel.concepts.gallery.view.GalleryTextField
import com.dalvavel.concepts.gallery.view.GalleryUpNavigationViewHolder
import com.dalvavel.concepts.gallery.view.ScreenSize
import com.dalvavel.concepts.iso8601ToPresentation
import com.dalvavel.concepts.storage.ProjectSource
import com.dalvavel.concepts.storage.db.SyncStatus
import com.dalvavel.concepts.storage.model.DrawingBackupState
import com.dalvavel.concepts.storage.model.GalleryDrawing
import com.dalvavel.concepts.storage.model.GalleryFolder
import com.dalvavel.concepts.storage.model.GalleryId
import com.dalvavel.concepts.storage.model.GalleryItem as GalleryFolderItem
import com.dalvavel.concepts.storage.view.GroupId
import com.dalvavel.concepts.utility.MutableEventFlow
import com.dalvavel.concepts.view.extensions.setEnterListener
import com.dalvavel.concepts.view.extensions.visible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.math.max

/**
 * loadThumbnail takes a drawing id and the wanted size (null for no specific size) and may
 * suspend; getCachedThumbnail is synchronous and only reports what is already in memory. The
 * adapter is the hover listener for every hoverable view it creates, the open-state listener of
 * group headings and the listener of its own touch handler.
 */
class FolderAdapter(
    private val context: Context,
    private val loadThumbnail: suspend (GalleryId, Int?) -> GalleryRepository.Thumbnail?,
    internal val loadFolderThumbnail: suspend (GalleryId, Int?, Int) -> GalleryRepository.FolderThumbnail?,
    private val getCachedThumbnail: (GalleryId) -> GalleryRepository.CachedThumbnail?,
    private val hover: HandHover = HandHover(context),
) :
    ListAdapter<FolderAdapter.GalleryItem,
        ViewHolder>(
        DIFF
    ), View.OnHoverListener, FolderGroupingHeading.Listener, FolderContentTouchHandler.Listener {
    companion object {
        /**
         * Two rows are the same item only when both the id and the concrete class match. A group
         * heading's id is built from its group id, so it can equal a subfolder row's id. The class
         * check stops DiffUtil from treating those two different rows as one moved row.
         */
        val DIFF = object : DiffUtil.ItemCallback<GalleryItem>() {
            override fun areItemsTheSame(oldItem: GalleryItem, newItem: GalleryItem): Boolean =
                oldItem.id == newItem.id && oldItem::class == newItem::class

            // Every row type is a data class, so contents are equal when every field matches; any
            // change to name, date, state, ratio or previews triggers a full rebind of that row.
            override fun areContentsTheSame(oldItem: GalleryItem, newItem: GalleryItem): Boolean =
                oldItem == newItem
        }

        /**
         * Payload that makes onBindViewHolder refresh only the hovered look of a row, leaving
         * images, listeners and text untouched.
         */
        private const val PAYLOAD_HOVER = "hover"
        /**
         * Largest number of drawing ids kept for a subfolder's collage preview.
         */
        const val COLLAGE_IMAGE_COUNT = 3
    }

    /**
     * Adapter position of the hovered folder-like row, or -1 when nothing is hovered; changed only
     * through setHoverIndex.
     */
    private var hoveredFolderIndex = -1
    /**
     * Every user action is added here; collectors read events, and consumeEvent marks one as
     * handled.
     */
    private val _events = MutableEventFlow<Event>()
    val events = _events.flow
    /**
     * Jobs run on the main dispatcher, so they can write bitmaps into views directly when their
     * load returns.
     */
    private val loaderScope = CoroutineScope(Dispatchers.Main)
    /**
     * Set by toList from the content passed to update; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var galleryFolder: FolderInfo
    /**
     * Source of the folder being shown; it is also set in toList and read by binding, hover,
     * drop-target and event code.
     */
    private lateinit var projectSource: ProjectSource
    /**
     * Interprets raw touch events on drawing and subfolder images, then calls back into this
     * adapter's onFolderTapped, onDrawingTapped and similar methods.
     */
    private val folderContentTouchListener =
        FolderContentTouchHandler(context, this)
    /**
     * Thumbnail size handed to loadThumbnail and isGoodEnough; null makes isGoodEnough ask for at
     * least 1024 pixels on the long side.
     */
    var targetSize: Int? = null
    /**
     * Keyed by holder, because RecyclerView reuses holders for other positions; a job left running
     * could write a stale bitmap into a reused view.
     */
    private val loadingJobs = mutableMapOf<ViewHolder, Job>()

    /**
     * Each constant's ordinal is the int view type given to RecyclerView, and onCreateViewHolder
     * maps it back through entries.
     */
    enum class ViewType { UpButton, FolderHeading, Drawing, GroupHeading, Subfolder }

    /**
     * One subclass per user action; most carry the ProjectSource that was current when the row was
     * bound, so receivers know which storage the ids belong to.
     */
    sealed class Event {
        data object FolderSortTapped : Event()
        data class FolderLongTapped(
            val source: ProjectSource,
            val parentId: GalleryId,
            val folderId: GalleryId
        ) : Event()

        data class FolderTapped(
            val source: ProjectSource,
            val folderId: GalleryId,
            val folderName: String
        ) : Event()

        data class DrawingLongTapped(
            val source: ProjectSource,
            val folderId: GalleryId,
            val drawingId: GalleryId
        ) : Event()

        data class DrawingTapped(
            val source: ProjectSource,
            val drawingId: GalleryId,
            val drawingName: String
        ) : Event()

        data class DrawingNameChanged(
            val source: ProjectSource,
            val folderId: GalleryId,
            val drawingId: GalleryId,
            val newDrawingName: String
        ) : Event()

        data class FolderUpTapped(
            val source: ProjectSource,
            val goToFolderId: GalleryId
        ) : Event()

        data object GroupTapped : Event()
        data class FolderNameChanged(
            val source: ProjectSource,
            val folderId: GalleryId,
            val newName: String
        ) : Event()

        data class FolderNotesChanged(
            val source: ProjectSource,
            val folderId: GalleryId,
            val newNotes: String
        ) : Event()

        data class FolderHeadingLongTapped(
            val source: ProjectSource,
            val folderId: GalleryId
        ) : Event()

        data class GroupVisibilityTapped(
            val source: ProjectSource,
            val folderId: GalleryId,
            val groupId: GroupId,
        ) : Event()

        data class GroupedFolderHeadingLongTapped(
            val source: ProjectSource,
            val folderId: GalleryId
        ) : Event()
    }

    /**
     * The id is what DIFF compares, together with the class; each subtype derives it from the
     * folder, drawing or group it shows.
     */
    sealed class GalleryItem(val id: GalleryId) {
        /**
         * Heading row for the folder being displayed; isRootFolder is true when update received no
         * parent, which turns off renaming, notes and long taps.
         */
        data class ProjectItem(
            val folderInfo: FolderInfo,
            val isRootFolder: Boolean,
            val sortingModeLabelResId: Int
        ) :
            GalleryItem(folderInfo.id)

        /**
         * drawingDate is the raw date string, later formatted with iso8601ToPresentation; toItem
         * picks the created or modified date.
         */
        data class DrawingItem(
            val drawingId: GalleryId,
            val drawingName: String,
            val drawingDate: String,
            val backupState: DrawingBackupState,
            val syncStatus: SyncStatus,
            val parentId: GalleryId,
            val thumbnailRatio: Float,
            val minimalDisplay: Boolean,
        ) :
            GalleryItem(drawingId)

        /**
         * Row that leads back to the parent folder; its id is the parent's id.
         */
        data class UpNavigation(val parentFolder: ParentFolder) :
            GalleryItem(parentFolder.id)

        /**
         * Group headings have no gallery id of their own, so one is made from the group id's id.
         */
        data class GroupingHeading(
            val label: String,
            val expanded: Boolean,
            val groupId: GroupId
        ) : GalleryItem(GalleryId(groupId.id))

        /**
         * previewDrawingIds comes from resolvePreviewDrawingIds and so holds at most
         * COLLAGE_IMAGE_COUNT ids.
         */
        data class SubfolderItem(
            val folderInfo: FolderInfo,
            val parentId: GalleryId,
            val thumbnailRatio: Float,
            val childIds: List<GalleryId>,
            val minimalDisplay: Boolean,
            val previewDrawingIds: List<GalleryId>,
        ) : GalleryItem(folderInfo.id)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        @SuppressLint("RecyclerView") position: Int,
        payloads: MutableList<Any>
    ) {

        // An empty payload list means a full bind; otherwise only the known payloads are applied,
        // and an unknown payload does nothing at all.
        if (payloads.isEmpty())
            super.onBindViewHolder(holder, position, payloads)
        else
            for (payload in payloads) {
                when (payload) {
                    PAYLOAD_HOVER -> updateHoverState(holder, position)
                }
            }
    }

    /**
     * Tiny transparent placeholder with the thumbnail's aspect ratio, so the cell keeps its shape
     * while no image is shown. The longer side is 10: ratio 2 gives 10 wide by 5 high, ratio 0.5
     * gives 5 by 10, and ratio 1 takes the else branch and gives 10 by 10.
     */
    private fun emptyBitmap(ratio: Float): Bitmap {
        val (width, height) = if (ratio > 1) {
            val width = 10
            val height = (width / ratio).toInt()
            width to height
        } else {
            val height = 10
            val width = (height * ratio).toInt()
            width to height
        }
        return BitmapX.empty(width, height)
    }

    /**
     * 0 stands for no icon; passing 0 to setImageResource clears the image view.
     */
    private fun getIconResId(backupState: DrawingBackupState): Int {
        return when (backupState) {
            DrawingBackupState.Unknown, DrawingBackupState.BackupNotActive -> 0
            DrawingBackupState.BackedUp -> R.drawable.ic_cloud
            DrawingBackupState.NotBackedUp -> R.drawable.ic_cloud_error
            DrawingBackupState.BackingUp -> R.drawable.ic_cloud_loading
        }
    }

    /**
     * Returns a drawable resource and a color resource; a sync conflict is the only status shown
     * in red.
     */
    private fun getIconResAndTint(syncStatus: SyncStatus): Pair<Int, Int> {
        return when (syncStatus) {
            SyncStatus.SYNCED -> R.drawable.ic_cloud to com.dalvavel.concepts.common.R.color.text_color_faded
            SyncStatus.DOWNLOADING, SyncStatus.SYNC_PENDING, SyncStatus.UPLOADING ->
                R.drawable.ic_cloud_loading to com.dalvavel.concepts.common.R.color.text_color_faded
            SyncStatus.SYNC_CONFLICT -> R.drawable.ic_cloud_error to com.dalvavel.concepts.common.R.color.red
        }
    }

    /**
     * ViewType.entries[viewType] reverses the ordinal produced by getItemViewType. Title fields
     * are made editable but not focusable, so taps reach the touch handling instead of opening the
     * keyboard.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (ViewType.entries[viewType]) {
            ViewType.Drawing -> GalleryDrawingViewHolder(
                GalleryDrawingGridBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            ).also {
                with(it.binding) {
                    imageView.setOnHoverListener(this@FolderAdapter)
                    titleTextView.run {
                        isFocusable = false
                        editEnabled = true
                        setOnHoverListener(this@FolderAdapter)
                    }
                }
            }
            ViewType.FolderHeading -> GalleryHeaderViewHolder(
                GalleryFolderHeadingGridBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            ).also {
                with(it.binding) {
                    groupButton.setOnHoverListener(this@FolderAdapter)
                    sortButton.setOnHoverListener(this@FolderAdapter)
                    descriptionTextView.editEnabled = true
                    root.isFocusable = false
                }
            }
            ViewType.UpButton -> GalleryUpNavigationViewHolder(
                GalleryFolderUpNavigationBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            ).also {
                with(it.binding) {
                    folderUp.setOnHoverListener(this@FolderAdapter)
                }
            }
            ViewType.GroupHeading -> GalleryGroupHeadingViewHolder(
                GalleryGroupHeadingBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            ).also {
                with(it.binding) {
                    groupHeading.openStateListener = this@FolderAdapter
                }
            }
            ViewType.Subfolder -> GallerySubfolderViewHolder(
                GallerySubfolderGridBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            ).also {
                with(it.binding) {
                    imageView.setOnHoverListener(this@FolderAdapter)
                    titleTextView.run {
                        isFocusable = false
                        editEnabled = true
                        setOnHoverListener(this@FolderAdapter)
                    }
                }
            }
        }
    }

    /**
     * Measures the bitmap's longer side. With no target it must be at least 1024. With a target it
     * must lie in [target, 2*target); for target 512, sizes 512 to 1023 pass, while 511 is too
     * small and 1024 is too big, so both cause a reload.
     */
    fun isGoodEnough(thumbnail: GalleryRepository.Thumbnail, targetSize: Int?): Boolean {
        val actualSize = thumbnail.bitmap.run { max(width, height) }
        return if (targetSize == null)
            actualSize >= 1024
        else
            actualSize in targetSize until (2 * targetSize)
    }

    /**
     * Items inside a folder-backed group belong to that folder; other groups hold items of the
     * folder being shown.
     */
    private fun parentFolder(groupId: GroupId): GalleryId =
        if (groupId is GroupId.FolderId) groupId.galleryId else galleryFolder.id

    /**
     * Full bind: every listener and every piece of text is set again, because the holder may last
     * have shown a different row of the same type.
     */
    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val hovered = hoveredFolderIndex == position
        val source = projectSource
        when (getViewType(getItem(position))) {
            ViewType.Drawing -> {
                val binding = (holder as GalleryDrawingViewHolder).binding
                val drawing = getCurrentList()[position] as DrawingItem
                val cachedThumbnail = getCachedThumbnail(drawing.id)
                // Three cases: Found shows the cached bitmap at once; None shows a blank
                // placeholder of the right shape; anything else, including null, clears the image
                // until the loader job sets one.
                if (cachedThumbnail is CachedThumbnail.Found) {
                    val bitmap = cachedThumbnail.thumbnail.bitmap
                    binding.imageView.setImageBitmap(bitmap)
                } else if (cachedThumbnail is CachedThumbnail.None)
                    binding.imageView.setImageBitmap(emptyBitmap(drawing.thumbnailRatio))
                else
                    binding.imageView.setImageDrawable(null)

                // Cancel whatever job this holder started for its previous item before deciding
                // whether a new one is needed.
                loadingJobs[holder]?.cancel()
                val loadedThumbnailIsBigEnough = cachedThumbnail.let {
                    it is CachedThumbnail.Found && isGoodEnough(it.thumbnail, targetSize)
                }
                // A load starts unless the cached thumbnail already fits targetSize or the cache
                // reports None. For target 300, a cached 1024-pixel thumbnail still triggers a
                // load, because it is not below 600.
                if (!(loadedThumbnailIsBigEnough || cachedThumbnail is CachedThumbnail.None)) {
                    loadingJobs[holder] = loaderScope.launchWithStackTrace {
                        val thumbnail = loadThumbnail(drawing.id, targetSize)
                        // When the loader returns null the cell falls back to the placeholder
                        // rather than keeping an empty view.
                        val bitmap = thumbnail?.bitmap ?: emptyBitmap(drawing.thumbnailRatio)
                        binding.imageView.setImageBitmap(bitmap)
                    }
                }

                binding.root.setRatio(drawing.thumbnailRatio)
                binding.root.setHovered(hovered)
                // Sources that support backup show the backup state icon in the faded tint. The
                // second setMinimal argument tells the cell whether an icon is present, which is
                // false for Unknown and BackupNotActive.
                if (projectSource.isBackupSupported) {
                    val iconResId = getIconResId(drawing.backupState)

                    binding.supportingIcon.run {
                        setImageResource(iconResId)
                        imageTintList = ColorStateList.valueOf(
                            this@FolderAdapter.context.getColor(
                                com.dalvavel.concepts.common.R.color.text_color_faded
                            )
                        )
                    }
                    binding.root.setMinimal(drawing.minimalDisplay, iconResId != 0)
                } else {
                    // Google Drive rows always show a sync icon; every other source clears the
                    // icon view, which the holder may still show from an earlier item.
                    if (projectSource == ProjectSource.GDrive) {
                        val (iconResId, iconTintResId) = getIconResAndTint(drawing.syncStatus)

                        binding.supportingIcon.run {
                            setImageResource(iconResId)
                            imageTintList = ColorStateList.valueOf(this@FolderAdapter.context.getColor(iconTintResId))
                        }
                        binding.root.setMinimal(drawing.minimalDisplay, true)
                    } else {
                        binding.supportingIcon.setImageResource(0)
                        binding.root.setMinimal(drawing.minimalDisplay, false)
                    }
                }
                // Touches go through the shared touch handler, which reports taps back via
                // onDrawingTapped; a context click emits DrawingLongTapped directly.
                with(binding.imageView) {
                    setEnterListener {
                        onDrawingClick(source, drawing)
                    }
                    foreground = this@FolderAdapter.context.getDrawable(com.dalvavel.concepts.common.R.drawable.button_ripple_white)
                    setOnTouchListener { v, event -> onDrawingTouch(drawing, source, v, event) }
                    setOnContextClickListener { v -> onDrawingLongTap(source, drawing, v) }
                }
                binding.titleTextView.run {
                    // The listener is replaced on each bind so that a rename reports the drawing
                    // now shown in this holder, not an earlier one.
                    listener = (object : GalleryTextField.Listener {
                        override fun valueChanged(field: GalleryTextField, value: String) {
                            _events.add(
                                Event.DrawingNameChanged(
                                    source,
                                    drawing.parentId,
                                    drawing.id,
                                    value
                                )
                            )
                        }

                        override fun longTapped(field: GalleryTextField) {
                        }
                    })

                    updateValue(drawing.drawingName)
                }

                // The tag lets code that holds only the view find the drawing id.
                binding.subtitleTextView.text = drawing.drawingDate.iso8601ToPresentation()
                binding.root.tag = drawing.id
            }

            ViewType.Subfolder -> {
                val binding = (holder as GallerySubfolderViewHolder).binding
                val folder = getCurrentList()[position] as SubfolderItem
                // Only previews already in the memory cache are used here, and loading is left to
                // the job below.
                val images = folder.previewDrawingIds
                    .mapNotNull { drawingId ->
                        (getCachedThumbnail(drawingId) as? Found)?.thumbnail
                    }
                // The cached collage is shown only when every needed preview is cached. With two
                // preview ids and one cached, images has 1 against an expected 2, so the collage
                // starts empty until the job fills it.
                if (images.size == minOf(folder.previewDrawingIds.size, COLLAGE_IMAGE_COUNT))
                    binding.imageView.setImages(images.map { it.bitmap })
                else
                    binding.imageView.setImages(emptyList())

                loadingJobs[holder]?.cancel()
                // Unlike drawings, a subfolder always starts a job, and that job loads every
                // preview again with targetSize. Previews whose load returns null are left out of
                // the collage.
                loadingJobs[holder] = loaderScope.launchWithStackTrace {
                    val bitmaps = folder.previewDrawingIds.mapNotNull { drawingId ->
                        loadThumbnail(drawingId, targetSize)?.bitmap
                    }
                    binding.imageView.setImages(bitmaps)
                }
                binding.root.setRatio(folder.thumbnailRatio)
                binding.root.setMinimal(folder.minimalDisplay)
                binding.root.setHovered(hovered)
                with(binding.imageView) {
                    setOnTouchListener { v, event -> onSubfolderTouch(folder, source, v, event) }
                    setOnContextClickListener { v -> onSubfolderLongTap(source, folder, v) }
                }
                binding.titleTextView.run {
                    listener = (object : GalleryTextField.Listener {
                        override fun valueChanged(field: GalleryTextField, value: String) {
                            _events.add(Event.FolderNameChanged(source, folder.id, value))
                        }

                        override fun longTapped(field: GalleryTextField) {
                        }
                    })

                    updateValue(folder.folderInfo.name)
                    // The title field carries the folder id as a string; the root carries the
                    // GalleryId itself.
                    tag = folder.folderInfo.id.stringValue
                }
                binding.subtitleTextView.text = folder.folderInfo.modifiedDate
                binding.root.tag = folder.folderInfo.id
            }

            ViewType.FolderHeading -> {
                val binding = (holder as GalleryHeaderViewHolder).binding
                val item = getItem(position) as ProjectItem
                binding.root.setHovered(hovered)
                // The root folder's heading gets no long-click action; the listener is cleared so
                // a reused holder does not keep the action of a non-root heading.
                if (!item.isRootFolder)
                    binding.root.setOnLongClickListener {
                        onFolderHeadingLongTap(source, item, it)
                    } else {
                    binding.root.setOnLongClickListener(null)
                }
                // Root folder names cannot be edited, and a long tap on the name field reports
                // only for non-root folders.
                binding.projectNameTextView.run {
                    updateValue(projectName(item))
                    editEnabled = !item.isRootFolder
                    listener = (object : GalleryTextField.Listener {
                        override fun valueChanged(field: GalleryTextField, value: String) {
                            _events.add(Event.FolderNameChanged(source, item.folderInfo.id, value))
                        }

                        override fun longTapped(field: GalleryTextField) {
                            if (!item.isRootFolder)
                                _events.add(Event.FolderHeadingLongTapped(source, item.id))
                        }
                    })
                }

                binding.descriptionTextView.run {
                    // The empty-notes label is passed alongside the text, for GalleryTextField to
                    // use when the notes are empty.
                    val message = projectDescription(item)
                    updateValue(
                        message,
                        this@FolderAdapter.context.getString(R.string.empty_notes_label)
                    )
                    listener = (object : GalleryTextField.Listener {
                        override fun valueChanged(field: GalleryTextField, value: String) {
                            _events.add(Event.FolderNotesChanged(source, item.folderInfo.id, value))
                        }

                        override fun longTapped(field: GalleryTextField) {
                            _events.add(Event.FolderHeadingLongTapped(source, item.id))
                        }
                    })
                    // Notes appear only when the source supports them and the folder is not the
                    // root, so the description's long tap only fires where it is visible.
                    visible(source.supportsNotes && !item.isRootFolder)
                }
                binding.groupButton.setOnClickListener(::onGroupButtonClick)
                binding.sortButton.setText(context.getString(item.sortingModeLabelResId))
                binding.sortButton.setOnClickListener(::onSortButtonClick)
                binding.metaDataTextView.run {
                    // Only deletable sources show the date line, and only for non-root folders.
                    visible(source.isDeletable && !item.isRootFolder)
                    text = this@FolderAdapter.context.getString(
                        R.string.project_details_date,
                        item.folderInfo.presentationDate
                    )
                }
            }

            ViewType.UpButton -> {
                val up = getItem(position) as UpNavigation
                val binding = (holder as GalleryUpNavigationViewHolder).binding
                binding.folderUp.setHovered(hovered)
                binding.folderUp.text = up.parentFolder.name
                // The click reports the parent's id as the folder to move to.
                binding.folderUp.setOnClickListener { onUpNavigationClick(source, up, it) }
            }

            ViewType.GroupHeading -> {
                holder as GalleryGroupHeadingViewHolder
                val binding = holder.binding
                val item = getItem(position) as GroupingHeading
                // The holder is told the gallery id made from the group id.
                holder.setFolderId(item.id)
                // Only groups backed by a real folder can be renamed; a rename is reported as
                // FolderNameChanged with the heading's derived id.
                val canRename = item.groupId is GroupId.FolderId
                with(binding.groupHeading) {
                    getTitleField().editEnabled = canRename
                    if (canRename)
                        getTitleField().listener = (object : GalleryTextField.SingleListener() {
                            override fun valueChanged(field: GalleryTextField, value: String) {
                                _events.add(Event.FolderNameChanged(source, item.id, value))
                            }
                        })
                    tag = item.groupId
                    setHovered(hovered)
                    setHeading(item.label)
                    setOpen(item.expanded, false)
                    // A long tap is offered only for folder-backed groups outside Trash;
                    // onGroupHeadingLongTap casts the group id to FolderId, and this condition is
                    // what makes that cast hold.
                    if (item.groupId is GroupId.FolderId && source != ProjectSource.Trash)
                        setOnLongClickListener { v -> onGroupHeadingLongTap(source, item, v) }
                    else
                        setOnLongClickListener(null)
                }
            }
        }
    }

    /**
     * Trash shows a fixed title instead of the folder's own name.
     */
    private fun projectName(item: ProjectItem): String =
        when (projectSource) {
            ProjectSource.Trash -> context.getString(R.string.recently_deleted)
            else -> item.folderInfo.name
        }

    /**
     * Trash likewise replaces the folder's notes with a fixed description.
     */
    private fun projectDescription(item: ProjectItem) = when (projectSource) {
        ProjectSource.Trash -> context.getString(R.string.recently_deleted_description)
        else -> item.folderInfo.description
    }

    /**
     * Schedules a full rebind for each row that shows a changed drawing, either directly or as one
     * of a subfolder's previews. For changed id d2, a drawing row d2 and a subfolder previewing
     * [d1, d2] both rebind, and the bind then reads the cache again.
     */
    fun reloadThumbnails(changedDrawingIds: Set<GalleryId>) {
        currentList.forEachIndexed { position, item ->
            val listRequiresUpdate = when (item) {
                is DrawingItem -> item.id in changedDrawingIds
                is SubfolderItem ->
                    item.previewDrawingIds.any { it in changedDrawingIds }
                else -> false
            }
            if (listRequiresUpdate) notifyItemChanged(position)

        }
    }

    /**
     * Called by a group heading when it is opened or closed. The event carries the current folder,
     * so the receiver can store the group's expanded state for it.
     */
    override fun onOpenStateToggle(groupId: GroupId) {
        _events.add(Event.GroupVisibilityTapped(projectSource, galleryFolder.id, groupId))
    }

    /**
     * Callbacks from FolderContentTouchHandler; each one only turns its arguments into an event.
     */
    override fun onFolderLongTapped(
        source: ProjectSource,
        parentId: GalleryId,
        folderId: GalleryId
    ) {
        _events.add(Event.FolderLongTapped(source, parentId, folderId))
    }

    override fun onFolderTapped(source: ProjectSource, folderId: GalleryId, folderName: String) {
        _events.add(Event.FolderTapped(source, folderId, folderName))
    }

    /**
     * The second argument fills DrawingTapped.drawingId, whatever the parameter is called here.
     */
    override fun onDrawingTapped(source: ProjectSource, folderId: GalleryId, drawingName: String) {
        _events.add(Event.DrawingTapped(source, folderId, drawingName))
    }

    override fun onDrawingLongTapped(
        source: ProjectSource,
        folderId: GalleryId,
        drawingId: GalleryId
    ) {
        _events.add(Event.DrawingLongTapped(source, folderId, drawingId))
    }

    /**
     * Drop and cancel the holder's job so a finished load cannot write into a view that now shows
     * another row.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        loadingJobs.remove(holder)?.cancel()
    }

    /**
     * Ordinal of the row's ViewType; onCreateViewHolder turns it back into the enum.
     */
    override fun getItemViewType(position: Int): Int {
        return getViewType(getItem(position)).ordinal
    }

    /**
     * Uses the holder's own view type rather than the item's, so the casts match the binding the
     * holder was created with.
     */
    private fun updateHoverState(holder: RecyclerView.ViewHolder, position: Int) {
        val hovered = hoveredFolderIndex == position
        when (ViewType.entries[holder.itemViewType]) {
            ViewType.Drawing -> {
                with((holder as GalleryDrawingViewHolder).binding.root) {
                    setHovered(hovered)
                }
            }
            ViewType.Subfolder -> {
                with((holder as GallerySubfolderViewHolder).binding.root) {
                    setHovered(hovered)
                }
            }

            ViewType.FolderHeading -> {
                with((holder as GalleryHeaderViewHolder).binding) {
                    root.setHovered(hovered)
                }
            }

            ViewType.UpButton -> {
                with((holder as GalleryUpNavigationViewHolder).binding) {
                    folderUp.setHovered(hovered)
                }
            }

            ViewType.GroupHeading -> {
                with((holder as GalleryGroupHeadingViewHolder).binding) {
                    groupHeading.setHovered(hovered)
                }
            }
        }
    }

    /**
     * All hover handling is delegated to HandHover; its result tells the framework whether the
     * event was consumed.
     */
    override fun onHover(v: View, event: MotionEvent): Boolean {
        return hover.onHover(v, event)
    }

    private fun onUpNavigationClick(
        source: ProjectSource,
        up: UpNavigation,
        view: View,
    ) {
        _events.add(Event.FolderUpTapped(source, up.parentFolder.id))
    }

    /**
     * The button's view is not used; only the fact of the tap is reported.
     */
    private fun onSortButtonClick(view: View) {
        _events.add(Event.FolderSortTapped)
    }

    private fun onGroupButtonClick(view: View) {
        _events.add(Event.GroupTapped)
    }

    private fun onDrawingClick(source: ProjectSource, drawing: DrawingItem) {
        _events.add(Event.DrawingTapped(source, drawing.id, drawing.drawingName))
    }

    /**
     * Returning true marks the long click as consumed.
     */
    private fun onFolderHeadingLongTap(
        source: ProjectSource,
        item: ProjectItem,
        view: View
    ): Boolean {
        _events.add(Event.FolderHeadingLongTapped(source, item.id))
        return true
    }

    private fun onGroupHeadingLongTap(
        source: ProjectSource,
        heading: GroupingHeading,
        view: View
    ): Boolean {
        // The cast relies on the FolderId check made before this listener was attached in
        // onBindViewHolder.
        _events.add(Event.GroupedFolderHeadingLongTapped(source, (heading.groupId as GroupId.FolderId).galleryId))
        return true
    }

    private fun onDrawingTouch(
        item: DrawingItem,
        source: ProjectSource,
        view: View,
        event: MotionEvent
    ): Boolean {
        // Returns what the touch handler returns, which is whether the touch was consumed.
        return folderContentTouchListener.onDrawingTouchEvent(
            item.parentId, item.id, item.drawingName, source, event
        )
    }

    private fun onDrawingLongTap(
        source: ProjectSource,
        drawing: DrawingItem,
        view: View
    ): Boolean {
        // Uses the drawing's parent id, which is the group's folder for drawings listed under a
        // folder-backed group.
        _events.add(Event.DrawingLongTapped(source, drawing.parentId, drawing.id))
        return true
    }

    private fun onSubfolderTouch(
        item: SubfolderItem,
        source: ProjectSource,
        view: View,
        event: MotionEvent
    ): Boolean {
        // Same delegation as for drawings, but for a subfolder's parent, id and name.
        return folderContentTouchListener.onSubfolderTouchEvent(
            item.parentId, item.id, item.folderInfo.name, source, event
        )
    }

    private fun onSubfolderLongTap(
        source: ProjectSource,
        folder: SubfolderItem,
        view: View
    ): Boolean {
        // Reports the folder with the parent it was listed under.
        _events.add(Event.FolderLongTapped(source, folder.parentId, folder.id))
        return true
    }

    /**
     * Updates the adapter with new folder contents.
     */
    fun update(
        content: MainPanelContent,
        projectSource: ProjectSource,
        sortingModeLabelResId: Int,
        useCreatedDate: Boolean,
        parent: ParentFolder?,
        thumbnailSize: ScreenSize,
        minimalDisplay: Boolean,
    ) {
        // toList sets the current folder and source fields at once; submitList then diffs and
        // commits the new rows, so those fields change before the new rows take their place.
        toList(content, projectSource, sortingModeLabelResId, parent, thumbnailSize, useCreatedDate, minimalDisplay)
            .also {
                submitList(it)
            }
    }

    /**
     * Row order is fixed: up navigation (only when a parent exists), folder heading, the folder's
     * own items, then each group's heading and contents. With a parent, three items and one group
     * of two, that gives 1 + 1 + 3 + (1 + 2) = 8 rows.
     */
    private fun toList(
        content: MainPanelContent,
        projectSource: ProjectSource,
        sortingModeLabelResId: Int,
        parent: ParentFolder?,
        thumbnailSize: ScreenSize,
        useCreatedDate: Boolean,
        minimalDisplay: Boolean,
    ): List<GalleryItem> {
        // flatList holds the folder's own items; groupingLists may be null, in which case no group
        // rows are added.
        val items = content.flatList
        val grouping = content.groupingLists
        // These assignments must happen before toItem and parentFolder run, since both read
        // galleryFolder.
        galleryFolder = content.folder
        this.projectSource = projectSource

        val mapped = items.map {
            toItem(
                item = it,
                parentFolder = galleryFolder.id,
                thumbnailSize = thumbnailSize,
                useCreatedDate = useCreatedDate,
                minimalDisplay = minimalDisplay,
            )
        }

        // listOfNotNull drops the up row when parent is null, and that same null makes the heading
        // a root heading.
        val finalList: List<GalleryItem> = listOfNotNull(
            parent?.let { UpNavigation(it) },
            ProjectItem(galleryFolder, parent == null, sortingModeLabelResId),
        ) + mapped +
                (grouping?.flatMap { group ->
                    listOf(
                        GroupingHeading(
                            label = group.label.display(context),
                            expanded = group.expanded,
                            groupId = group.groupId,
                        )
                    ) + group.toggledContent.map {
                        // Group contents get the group's folder as their parent when the group is
                        // folder-backed, and the current folder otherwise.
                        toItem(
                            item = it,
                            parentFolder = parentFolder(group.groupId),
                            thumbnailSize = thumbnailSize,
                            useCreatedDate = useCreatedDate,
                            minimalDisplay = minimalDisplay,
                        )
                    }
                } ?: emptyList())

        return finalList
    }

    /**
     * Folders become subfolder rows and drawings become drawing rows. The when has no else, so
     * GalleryFolder and GalleryDrawing are the only kinds of GalleryFolderItem it has to cover.
     */
    private fun toItem(
        item: GalleryFolderItem,
        parentFolder: GalleryId,
        thumbnailSize: ScreenSize,
        useCreatedDate: Boolean,
        minimalDisplay: Boolean,
    ): GalleryItem {
        // All rows share one aspect ratio taken from the chosen thumbnail size.
        val thumbnailRatio = thumbnailSize.ratioFloat
        return when (item) {
            is GalleryFolder -> item.run {
                SubfolderItem(
                    folderInfo = ModelsKt.toFolderInfo(item),
                    parentId = parentFolder,
                    thumbnailRatio = thumbnailRatio,
                    childIds = children.map { it.id },
                    minimalDisplay = minimalDisplay,
                    previewDrawingIds = resolvePreviewDrawingIds(this)
                )
            }

            is GalleryDrawing -> item.run {
                // useCreatedDate picks which of the drawing's two dates is shown under its title.
                DrawingItem(
                    drawingId = id,
                    drawingName = name,
                    drawingDate = if (useCreatedDate) createdDate else modifiedDate,
                    backupState = backupState,
                    syncStatus = syncStatus,
                    parentId = parentFolder,
                    thumbnailRatio = thumbnailRatio,
                    minimalDisplay = minimalDisplay,
                )
            }
        }
    }

    /**
     * Picks up to COLLAGE_IMAGE_COUNT preview ids: direct drawings first, then the first direct
     * drawing of each subfolder. Subfolders with no direct drawing add nothing. For children [F1
     * holding d5, d1, F2 empty, d2], the result is [d1, d2, d5].
     */
    private fun resolvePreviewDrawingIds(folder: GalleryFolder) =
        folder.children
            // Ordering the children gives priority to root drawings over subfolders
            .sortedBy {
                // sortedBy is stable, so drawings and subfolders each keep their original order
                // within their own rank.
                when (it) {
                    is GalleryDrawing -> 0
                    is GalleryFolder -> 1
                }
            }
            .mapNotNull { child ->
                when (child) {
                    is GalleryDrawing -> child.id
                    is GalleryFolder ->
                        child.children.filterIsInstance<GalleryDrawing>().firstOrNull()?.id
                }
            }
            .take(COLLAGE_IMAGE_COUNT)

    /**
     * position.second is an adapter index; null means dropping onto the folder being shown. A
     * drawing row resolves to its parent folder; the up row resolves to the parent; a subfolder
     * row resolves to itself. Group headings without a folder, and subfolders in Trash, return
     * null, meaning there is no drop target.
     */
    fun getDropTargetAtIndex(position: Pair<*, Int>?): GalleryDropTarget.Folder? {
        val target = if (position == null) galleryFolder.id else {
            when (val item = getItem(position.second)) {
                is DrawingItem -> item.parentId
                is ProjectItem -> item.id
                is UpNavigation -> item.parentFolder.id
                is GroupingHeading ->
                    if (item.groupId is GroupId.FolderId) GalleryId(item.groupId.id) else return null

                is SubfolderItem ->
                    if (projectSource == ProjectSource.Trash) return null else item.id
            }
        }
        // The target always carries the current source, whichever row was hit.
        return GalleryDropTarget.Folder(projectSource, target)
    }

    /**
     * True only for the folder passed to the most recent update, whatever its depth in the
     * project.
     */
    fun isRootFolder(folderId: GalleryId): Boolean {
        return folderId == galleryFolder.id
    }

    /**
     * Hands the event back to the event flow so it is marked as handled.
     */
    fun consumeEvent(event: Event) {
        _events.consumed(event)
    }

    /**
     * Exhaustive over the five row types, so adding a row type forces this mapping to be updated.
     */
    private fun getViewType(item: GalleryItem): ViewType {
        return when (item) {
            is DrawingItem -> ViewType.Drawing
            is ProjectItem -> ViewType.FolderHeading
            is GroupingHeading -> ViewType.GroupHeading
            is SubfolderItem -> ViewType.Subfolder
            is UpNavigation -> ViewType.UpButton
        }
    }

    /**
     * Lets callers outside the adapter ask what kind of row sits at an adapter index.
     */
    fun viewTypeAt(index: Int): ViewType {
        return getViewType(getItem(index))
    }

    /**
     * Returns the first row whose id matches, or -1 when none does. For rows [Up, Heading, A, B],
     * B at index 3 gives 2. The heading's own index is not reduced, because no heading comes
     * before it.
     */
    fun itemIndex(folderId: GalleryId) = (0 until itemCount)
        .firstOrNull { getItem(it).id == folderId }?.let { itemIndex ->
            // The folder heading row before the item is not counted
            if ((0 until itemIndex).any { getItem(it) is ProjectItem }) itemIndex - 1 else itemIndex
        } ?: -1

    /**
     * Finds the first folder-like row for the id. Drawing rows never match, so a drawing id leaves
     * hover unchanged and returns false.
     */
    fun setHoveredGalleryId(folderId: GalleryId): Boolean {
        val index = (0 until itemCount).firstOrNull {
            when (val item = getItem(it)) {
                is UpNavigation -> item.parentFolder.id == folderId
                is ProjectItem -> item.folderInfo.id == folderId
                is SubfolderItem -> item.folderInfo.id == folderId
                is GroupingHeading -> item.groupId is GroupId.FolderId
                        && GalleryId((item.groupId).id) == folderId

                is DrawingItem -> false
            }
        }
        if (index != null) setHoverIndex(index)
        return index != null
    }

    /**
     * Only folder-like rows can be hovered; an index of a drawing row clears hover to -1. The
     * index must be -1 or a valid position, since getItem is called for it.
     */
    fun setHoverIndex(index: Int) {
        
        // This shadows the parameter with the checked index.
        val index = index.takeIf {
            index == -1 || getItem(it) is ProjectItem || getItem(it) is UpNavigation
                    || getItem(it) is GroupingHeading || getItem(it) is SubfolderItem
        } ?: -1
        val currentIndex = hoveredFolderIndex
        // When hover moves, for example from row 2 to row 5, both rows get a hover-only payload
        // bind; setting the same index again does nothing.
        if (index != currentIndex) {
            hoveredFolderIndex = index
            if (currentIndex != -1) notifyItemChanged(
                currentIndex, PAYLOAD_HOVER
            )
            if (index != -1) notifyItemChanged(index, PAYLOAD_HOVER)
        }
    }

}
