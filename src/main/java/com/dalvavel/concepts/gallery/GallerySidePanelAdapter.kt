/*
 * Shows a sidebar list of storage sections with their folders, create-folder rows and warning
 * rows, and reports user actions as Event values on an event flow. setData flattens a list of
 * SidePanelSection into SideBarItem rows and records which adapter positions hold sections,
 * folders and create-folder rows in three maps. getDropTargetAtIndex reads those maps during a
 * drag to decide whether a position accepts a drop. onBindViewHolder wires click, long-click, menu
 * and rename callbacks that push events. Folder thumbnails load on a main-thread scope, and a
 * per-holder generation counter drops stale results.
 */
package com.dalvavel.concepts.gallery

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.dalvavel.concepts.common.coroutines.CoroutineScopeExtensions.launchWithStackTrace
import com.dalvavel.concepts.common.input.HandHover
import com.dalvavel.concepts.extensions.BitmapX
import com.dalvavel.concepts.gallery.databinding.SidebarAllFilesWarningBinding
import com.dalvavel.concepts.gallery.databinding.SidebarConnectServiceBinding
import com.dalvavel.concepts.gallery.databinding.SidebarFolderBinding
import com.dalvavel.concepts.gallery.databinding.SidebarNewFolderBinding
import com.dalvavel.concepts.gallery.databinding.SidebarSectionBinding
import com.dalvavel.concepts.gallery.dragdrop.GalleryDropTarget
import com.dalvavel.concepts.gallery.view.GalleryTextField
import com.dalvavel.concepts.storage.ProjectSource
import com.dalvavel.concepts.storage.model.GalleryId
import com.dalvavel.concepts.utility.MutableEventFlow
import com.dalvavel.concepts.view.extensions.styleSingleLink
import com.dalvavel.concepts.view.extensions.visible

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

import timber.log.Timber

/**
 * loadThumbnail is a suspending lookup that returns a thumbnail for a drawing id, or null. The
 * adapter also acts as the hover listener for section, folder and create-folder rows, and forwards
 * every hover event to HandHover.
 */
class GallerySidePanelAdapter(private val context: Context, private val loadThumbnail: suspend (GalleryId, Int?) -> GalleryRepository.Thumbnail?) : ListAdapter<GallerySidePanelAdapter.SideBarItem, GallerySidePanelAdapter.ItemViewHolder>(DIFF), View.OnHoverListener {
    private val handHover: HandHover = HandHover(context)
    /**
     * Adapter position of the row under a drag, or -1 for none. Section, folder and create-folder
     * binds compare it with their position to set the hovered highlight.
     */
    private var hoveredFolderIndex = -1
    /**
     * These three maps are keyed by adapter position. setData clears and refills them, and
     * getDropTargetAtIndex reads them; a position appears in at most one map.
     */
    private val sectionIndexes = LinkedHashMap<Int, ProjectSource>()
    private val folderIndexes = LinkedHashMap<Int, Pair<ProjectSource, GalleryId>>()
    private val createFolderIndexes = LinkedHashMap<Int, ProjectSource>()
    /**
     * Passed to every folder bind, so the thumbnail view is always shown and always loaded.
     */
    private val showImage = true

    /**
     * Thumbnail loads launch here, so view updates made after the loader suspends run on the main
     * thread.
     */
    private val loaderScope = CoroutineScope(Dispatchers.Main)
    private val _events = MutableEventFlow<Event>()
    val events = _events.flow

    sealed class SideBarItem(val type: SidePanelItemType) {
        /**
         * isExpanded of null hides the expand button, and true or false sets its selected state.
         * isRootFolder decides whether the row's tag carries the section's root GalleryId.
         */
        data class Section(val labelResId: Int, val iconResId: Int, val selected: Boolean, val projectSource: ProjectSource, val availability: SidePanelSourceAvailability, val isRootFolder: Boolean, val isBusy: Boolean, val isExpanded: Boolean?) : SideBarItem(SidePanelItemType.Section)
        data class Folder(val folder: SidePanelFolder, val selected: Boolean) : SideBarItem(SidePanelItemType.Folder) {
            /**
             * Copied from the wrapped folder; DIFF, the Trash checks and the click events read it.
             */
            val source = folder.source
        }
        data class CreateFolder(val source: ProjectSource, val enabled: Boolean) : SideBarItem(SidePanelItemType.CreateFolder)
        data object AllFilesAccessRequired : SideBarItem(SidePanelItemType.AllFilesAccessWarning)
        data object ConnectServiceRequired : SideBarItem(SidePanelItemType.ConnectService)
    }

    sealed class Event {
        data class SidePanelFolderSelected(val source: ProjectSource, val folderId: GalleryId?) : Event()
        data class SidePanelFolderLongPressed(val source: ProjectSource, val folderId: GalleryId) : Event()
        data class SidePanelCreateFolder(val source: ProjectSource) : Event()
        data class SidePanelExpandCollapsePressed(val source: ProjectSource) : Event()
        data class DisconnectDriveGallery(val source: ProjectSource) : Event()
        data class ChooseDriveFolder(val source: ProjectSource) : Event()
        data object OpenAllFilesPermission : Event()
        data object AllFilesPermissionLearnMore : Event()
        data object ConnectGoogleDrive : Event()
        data class FolderNameChanged(val source: ProjectSource, val folderId: GalleryId, val newName: String) : Event()
    }

    /**
     * Hands a handled event back to the event flow's consumed call.
     */
    fun consumeEvent(event: Event) {
        _events.consumed(event)
    }

    /**
     * The ordinal of each entry is the RecyclerView view type. onCreateViewHolder and getItemId
     * decode it back with entries[viewType], so both depend on this order.
     */
    enum class SidePanelItemType {
        Section,
        Folder,
        AllFilesAccessWarning,
        CreateFolder,
        ConnectService
    }

    /**
     * Only a change of index triggers rebinds: it refreshes the old and the new row so the
     * highlight moves. For example, moving from 3 to 5 rebinds rows 3 and 5, a repeat call with 5
     * does nothing, and -1 rebinds only the old row.
     */
    fun setDrawingHoveringOverIndex(index: Int) {
        val oldIndex = hoveredFolderIndex
        if (index != oldIndex) {
            hoveredFolderIndex = index
            if (oldIndex != -1) {
                notifyItemChanged(oldIndex)
            }
            if (index != -1) {
                notifyItemChanged(index)
            }
        }
    }

    fun clearDropTarget() = setDrawingHoveringOverIndex(-1)

    /**
     * Checks the section, folder and create-folder maps in that order. Warning rows and positions
     * that appear in no map yield null.
     */
    fun getDropTargetAtIndex(index: Int, source: MoveItemSource) : GalleryDropTarget? {
        Timber.d("getDropTargetAtIndex $index $source")
        when {
            sectionIndexes.containsKey(index) -> {
                // For items from the app, a section accepts the drop unless the item already sits
                // at that section's root. An item in Local whose parent is GalleryId(Local) gives
                // false on both tests when dropped on the Local section, so the result is null.
                // The same item dropped on another section is accepted.
                val section = sectionIndexes[index]!!
                // If dropping on the section root and it's a different section, it moves to the root of the section
                val sectionDrop = when (source) {
                    is MoveItemSource.Concepts -> source.parentId != GalleryId(source.source) || source.source != section
                    // Files from outside the app may land on any section root except Trash.
                    MoveItemSource.ExternalConceptsFiles -> section != ProjectSource.Trash
                }
                val drop = when {
                    // A section drop always targets the section's root id.
                    sectionDrop -> GalleryDropTarget.Folder(section, GalleryId(section))
                    else -> null
                }
                Timber.d("sectionIndexes $drop")
                return drop
            }

            folderIndexes.containsKey(index) -> {
                val key = folderIndexes[index]!!
                val source2 = key.first
                val id = key.second
                val allowed = when (source) {
                    is MoveItemSource.Concepts -> {
                        // Dragging onto itself or its current parent is not allowed
                        val sameSource = source.source == source2
                        // Example: dragging folder F onto F's own row is refused because elementId
                        // == id. Dragging an item whose parent is F onto F is refused because
                        // parentId == id. The same ids under a different source are accepted,
                        // since sameSource is false.
                        !(sameSource && source.parentId == id) &&
                            !(sameSource && source.elementId == id)
                    }
                    // Files from outside the app may go into any folder row except one listed
                    // under Trash.
                    MoveItemSource.ExternalConceptsFiles -> source2 != ProjectSource.Trash
                }
                val drop = when {
                    allowed -> GalleryDropTarget.Folder(source2, id)
                    else -> null
                }
                Timber.d("folderIndexes $drop")
                return drop
            }

            createFolderIndexes.containsKey(index) -> {
                // Cant offer to create on top of a folder
                val disallowed = when (source) {
                    is MoveItemSource.Concepts -> {
                        // Only items from the app that are not folders may drop on a create-folder
                        // row. Outside files are always refused.
                        source.isFolder
                    }
                    MoveItemSource.ExternalConceptsFiles -> true
                }
                return when {
                    disallowed -> null
                    else -> {
                        val source2 = createFolderIndexes[index]!!
                        GalleryDropTarget.CreateFolder(source2)
                    }
                }
            }

            else -> return null
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val inflater = LayoutInflater.from(context)
        // viewType is the ordinal returned by getItemViewType, mapped back to its entry.
        return when (SidePanelItemType.entries[viewType]) {
            SidePanelItemType.Section -> ItemViewHolder.Section(SidebarSectionBinding.inflate(inflater, parent, false)).apply {
                itemView.setOnHoverListener(this@GallerySidePanelAdapter)
            }
            SidePanelItemType.Folder -> ItemViewHolder.Folder(SidebarFolderBinding.inflate(inflater, parent, false)).apply {
                itemView.setOnHoverListener(this@GallerySidePanelAdapter)
            }
            SidePanelItemType.AllFilesAccessWarning ->
                ItemViewHolder.AllFilesWarning(SidebarAllFilesWarningBinding.inflate(inflater, parent, false)).also {
                    // The warning rows carry no per-item data, so their listeners are attached
                    // once here, and onBindViewHolder leaves them untouched.
                    it.setListeners({
                        _events.add(Event.AllFilesPermissionLearnMore)
                    }, {
                        _events.add(Event.OpenAllFilesPermission)
                    })
                }
            SidePanelItemType.CreateFolder -> ItemViewHolder.CreateFolder(SidebarNewFolderBinding.inflate(inflater, parent, false)).apply {
                itemView.setOnHoverListener(this@GallerySidePanelAdapter)
            }

            SidePanelItemType.ConnectService -> ItemViewHolder.ConnectServiceWarning(SidebarConnectServiceBinding.inflate(inflater, parent, false)).also {
                it.setListener {
                    _events.add(Event.ConnectGoogleDrive)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = this.getItem(position)
        when (item) {
            is SideBarItem.Section -> {
                with(holder as ItemViewHolder.Section) {
                    // Listeners are set again on every bind so that they capture the current item.
                    // A recycled holder would otherwise send events for the row it showed before.
                    setSection(item, position == hoveredFolderIndex)
                    expandButton.setOnClickListener {
                        _events.add(Event.SidePanelExpandCollapsePressed(item.projectSource))
                    }
                    itemView.setOnClickListener {
                        // Selecting a section means selecting its root, so the event carries
                        // GalleryId built from the section's source.
                        _events.add(Event.SidePanelFolderSelected(item.projectSource, GalleryId(item.projectSource)))
                    }
                    chooseFolderButton.setOnClickListener {
                        showDriveGalleryMenu(it, item.projectSource)
                    }
                }
            }
            is SideBarItem.Folder -> {
                with(holder as ItemViewHolder.Folder) {
                    itemView.setOnClickListener {
                        _events.add(Event.SidePanelFolderSelected(item.source, item.folder.id))
                    }
                    // Trash folders get no long press. Setting null also removes a listener left
                    // by an earlier bind of a non-Trash folder to this holder.
                    if (item.source == ProjectSource.Trash) {
                        itemView.setOnLongClickListener(null)
                    } else {
                        itemView.setOnLongClickListener {
                            _events.add(Event.SidePanelFolderLongPressed(item.source, item.folder.id))
                            true
                        }
                    }
                    // Renames made in the title field come back through this lambda as
                    // FolderNameChanged events.
                    setFolder(item, showImage, position == hoveredFolderIndex, loaderScope, loadThumbnail) { source, folderId, newName ->
                        _events.add(Event.FolderNameChanged(source, folderId, newName))
                    }
                }
            }
            is SideBarItem.CreateFolder -> {
                with(holder as ItemViewHolder.CreateFolder) {
                    setNewFolder(item.source, position == hoveredFolderIndex)
                    itemView.setOnClickListener {
                        _events.add(Event.SidePanelCreateFolder(item.source))
                    }
                    // setData passes enabled as the inverse of the section's busy flag, so this
                    // row is disabled while its section is busy.
                    itemView.isEnabled = item.enabled
                }
            }

            is SideBarItem.AllFilesAccessRequired -> {}

            is SideBarItem.ConnectServiceRequired -> {}
        }
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.ordinal
    }

    /**
     * Ids come from hashCode. Sections use their ProjectSource and folders their GalleryId.
     * Create-folder rows hash the text "createFolder" followed by the source's string form. The
     * two warning rows use their type's hash, so each has one fixed id.
     */
    override fun getItemId(position: Int): Long {
        return when (SidePanelItemType.entries[getItemViewType(position)]) {
            SidePanelItemType.Section -> (getItem(position) as SideBarItem.Section).projectSource.hashCode().toLong()
            SidePanelItemType.Folder -> (getItem(position) as SideBarItem.Folder).folder.id.hashCode().toLong()
            SidePanelItemType.AllFilesAccessWarning -> SidePanelItemType.AllFilesAccessWarning.hashCode().toLong()
            SidePanelItemType.CreateFolder -> ("createFolder${(getItem(position) as SideBarItem.CreateFolder).source}").hashCode().toLong()
            SidePanelItemType.ConnectService -> SidePanelItemType.ConnectService.hashCode().toLong()
        }
    }

    sealed class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        class Folder(binding: SidebarFolderBinding) : ItemViewHolder(binding.root) {
            private val titleView = binding.projectName
            internal val thumbnailView = binding.projectThumbnail
            private val highlightView = binding.highlight

            /**
             * Id of the folder last bound, exposed read-only through folder.
             */
            private var folderId: GalleryId? = null
            val folder get() = folderId
            private var thumbnailJob: Job? = null
            /**
             * Each setFolder increments this counter; a thumbnail result applies only while its
             * captured value still matches.
             */
            private var thumbnailGeneration = 0

            /**
             * Trash folders are italic and selected folders are bold; a selected Trash folder is
             * both.
             */
            private fun itemTypeface(folder: SideBarItem.Folder) = when {
                folder.source == ProjectSource.Trash && folder.selected -> Typeface.BOLD_ITALIC
                folder.source == ProjectSource.Trash -> Typeface.ITALIC
                folder.selected -> Typeface.BOLD
                else -> Typeface.NORMAL
            }

            fun activeRename() = titleView.showEdit()

            fun setFolder(folder: SideBarItem.Folder, showImage: Boolean, hovering: Boolean, scope: CoroutineScope, thumbnailLoader: suspend (GalleryId, Int?) -> GalleryRepository.Thumbnail?, nameChangedListener: (ProjectSource, GalleryId, String) -> Unit) {
                this.folderId = folder.folder.id
                highlightView.setSelected(folder.selected)
                highlightView.setHovered(hovering)
                val sidePanelFolder = folder.folder
                // The tag lets code holding only the view identify the folder, without asking for
                // an adapter position.
                itemView.tag = SidebarFolder(sidePanelFolder.source, sidePanelFolder.id)

                titleView.updateValue(sidePanelFolder.name)
                titleView.setTypeface(itemTypeface(folder))
                titleView.editEnabled = true

                // Replaced on each bind, so a rename reports the source and id of the folder now
                // shown.
                titleView.listener = (object: GalleryTextField.SingleListener() {
                    override fun valueChanged(view: GalleryTextField, value: String) {
                        nameChangedListener.invoke(sidePanelFolder.source, folder.folder.id, value)
                    }
                })
                // Cancels any earlier load and starts a new generation. Say the holder is bound to
                // A (generation 1) and then rebound to B (generation 2) while A's load is still
                // running. If A's result still arrives, 1 != 2 stops it before it reaches the
                // view.
                thumbnailJob?.cancel()
                val generation = ++thumbnailGeneration
                thumbnailView.visible(showImage)
                if (showImage) {
                    thumbnailJob = scope.launchWithStackTrace {
                        when (val thumbnail = sidePanelFolder.thumbnail) {
                            is SidePanelThumbnail.Drawing -> {
                                thumbnailView.scaleType = ImageView.ScaleType.CENTER_CROP
                                val drawingId = thumbnail.drawingId
                                val drawable = when (drawingId) {
                                    // A missing drawing id or a null loader result both give a 1x1
                                    // empty bitmap, so a recycled holder does not keep the
                                    // previous folder's image.
                                    null -> BitmapX.empty(1, 1)
                                    else -> thumbnailLoader.invoke(drawingId, null)?.let { it.bitmap } ?: BitmapX.empty(1, 1)
                                }
                                // Checked after the suspending load, because a rebind may have
                                // happened while it waited.
                                if (generation != thumbnailGeneration) return@launchWithStackTrace
                                thumbnailView.setImageBitmap(drawable)
                            }
                            is SidePanelThumbnail.Icon -> {
                                // Icons are drawn centered at their own size, while drawings are
                                // cropped to fill the view.
                                thumbnailView.scaleType = ImageView.ScaleType.CENTER
                                thumbnailView.setBackgroundResource(R.drawable.project_sidebar_item_highlight_stateless)
                                thumbnailView.setImageResource(thumbnail.resId)
                            }
                        }
                    }
                }
            }
        }
        class CreateFolder(binding: SidebarNewFolderBinding) : ItemViewHolder(binding.root) {
            private val highlightView = binding.highlight
            /**
             * Reads the tag on first access and caches the value. It must be read after
             * setNewFolder has run, and later binds with another source do not change it.
             */
            val projectSource by lazy { itemView.tag as ProjectSource }

            fun setNewFolder(source: ProjectSource, hovering: Boolean) {
                highlightView.setHovered(hovering)
                itemView.tag = source
            }
        }
        class Section(binding: SidebarSectionBinding) : ItemViewHolder(binding.root) {
            val titleView = binding.sectionName
            val iconView = binding.sectionIcon
            val highlightView = binding.highlight
            val busyIndicator = binding.busyIndicator
            val expandButton = binding.expandButton
            val chooseFolderButton = binding.chooseFolderButton

            init {
                // The busy spinner is set up once per holder; setSection only shows or hides it.
                busyIndicator.setIndeterminate(true)
                busyIndicator.setColor(itemView.context.getColor(com.dalvavel.concepts.common.R.color.text_color_default))
            }

            fun setSection(section: SideBarItem.Section, hovering: Boolean) {
                // The tag carries the root GalleryId only for sections flagged isRootFolder, which
                // setData fills from hasCreateFolder; otherwise the folder id is null.
                itemView.tag = SidebarFolder(section.projectSource, if (section.isRootFolder) GalleryId(section.projectSource) else null)
                titleView.setText(section.labelResId)
                busyIndicator.visible(section.isBusy)
                iconView.setImageResource(section.iconResId)

                expandButton.visible(section.isExpanded != null)
                expandButton.isSelected = section.isExpanded == true

                // The drive folder menu button appears only on the GDrive section, and only while
                // that section is Available.
                chooseFolderButton.visible(section.projectSource == ProjectSource.GDrive && section.availability == SidePanelSourceAvailability.Available)

                highlightView.setSelected(section.selected)
                highlightView.setHovered(hovering)
            }
        }

        class AllFilesWarning(binding: SidebarAllFilesWarningBinding) : ItemViewHolder(binding.root) {
            private val context get() = itemView.context
            private val message = binding.message
            private val button = binding.openAllFilesAccess

            /**
             * Builds the message with the learn-more string inside it, then styles only that part
             * as a link that calls messageClick.
             */
            fun setListeners(messageClick: (TextView) -> Unit, buttonClick: View.OnClickListener) {
                val learnMoreText = context.getString(R.string.permission_sidebar_message_learn_more)
                val messageText = context.getString(R.string.permission_sidebar_message, learnMoreText)
                message.styleSingleLink(
                    messageText,
                    learnMoreText,
                    context.getColor(R.color.sidebar_link_color),
                    underlineText = false,
                    clickListener = messageClick
                )

                button.setOnClickListener(buttonClick)
            }
        }

        class ConnectServiceWarning(binding: SidebarConnectServiceBinding) : ItemViewHolder(binding.root) {
            private val button = binding.openConnectService

            fun setListener(buttonClick: View.OnClickListener) {
                button.setOnClickListener(buttonClick)
            }
        }
    }

    /**
     * Every hover event goes to HandHover, and its result is returned as this listener's result.
     */
    override fun onHover(view: View, event: MotionEvent) = handHover.onHover(view, event)

    /**
     * Example: section A is expanded with two folders and hasCreateFolder, and section B is
     * collapsed. The rows are A at 0, its folders at 1 and 2, A's create-folder at 3 and B at 4.
     * That gives sectionIndexes {0: A, 4: B}, folderIndexes {1, 2} and createFolderIndexes {3}. If
     * A needed the all-files permission, its warning would take position 1 and shift the rest down
     * by one.
     */
    fun setData(sidebarStructure: List<SidePanelSection>, selectedIndex: SidePanelIndex?) {
        Timber.d("setData selectedIndex: $selectedIndex")
        sectionIndexes.clear()
        folderIndexes.clear()
        createFolderIndexes.clear()
        val items = mutableListOf<SideBarItem>()
        sidebarStructure.forEach { section ->
            sectionIndexes[items.size] = section.source
            val isCollapsed = section.isCollapsed
            // A section shows as selected only when the selection is its root and the section is
            // not Trash. isExpanded comes from !isCollapsed, so it is never null here, and rows
            // built by setData always show the expand button.
            items.add(SideBarItem.Section(section.displayNameResId, section.iconResId, selectedIndex == SidePanelIndex(section.source, GalleryId(section.source)) && section.source != ProjectSource.Trash, section.source, section.availability, section.hasCreateFolder, section.busy, !isCollapsed))

            // Collapsed sections add only their header row, so their folders and create-folder row
            // get no positions.
            if (!isCollapsed) {
                when (section.availability) {
                    SidePanelSourceAvailability.AllFilesPermission -> items.add(SideBarItem.AllFilesAccessRequired)
                    SidePanelSourceAvailability.ConnectService -> items.add(SideBarItem.ConnectServiceRequired)
                    else -> {}
                }

                // The lambda runs before addAll, so items.size is still the position of the first
                // folder, and index adds the offset. With 2 rows already present, folders land at
                // 2, 3 and so on.
                items.addAll(section.folders.mapIndexed { index, folder ->
                    folderIndexes[items.size + index] = Pair(section.source, folder.id)
                    SideBarItem.Folder(folder, selectedIndex == SidePanelIndex(folder.source, folder.id))
                })

                if (section.hasCreateFolder) {
                    // Recorded before the add, so items.size is this row's position.
                    createFolderIndexes[items.size] = section.source
                    items.add(SideBarItem.CreateFolder(section.source, section.busy.not()))
                }
            }
        }
        // Hands the rows to ListAdapter, which diffs them against the current list using DIFF.
        submitList(items)
    }

    /**
     * Builds a two-item popup for the drive section. Each choice emits an event for the given
     * source, and any click reports itself as handled.
     */
    private fun showDriveGalleryMenu(view: View, source: ProjectSource) {
        val menu = PopupMenu(context, view)
        menu.menu.add(0, MENU_CHANGE_DRIVE_FOLDER, 0, R.string.sidebar_change_drive_folder)
        menu.menu.add(0, MENU_DISCONNECT_DRIVE, 1, R.string.sidebar_disconnect_drive)
        menu.setOnMenuItemClickListener {
            when (it.itemId) {
                MENU_CHANGE_DRIVE_FOLDER -> {
                    _events.add(Event.ChooseDriveFolder(source))
                    true
                }
                MENU_DISCONNECT_DRIVE -> {
                    _events.add(Event.DisconnectDriveGallery(source))
                    true
                }
                else -> true
            }
        }
        menu.show()
    }

    companion object {
        private const val MENU_CHANGE_DRIVE_FOLDER = 0
        private const val MENU_DISCONNECT_DRIVE = 1

        /**
         * Row identity: sections match on label resource, folders on id and source, and
         * create-folder rows on source. Each warning row matches only its own kind. Contents use
         * data-class equality, so a change to any field, such as selected or busy, rebinds the
         * row.
         */
        internal val DIFF = object : DiffUtil.ItemCallback<SideBarItem>() {
            override fun areContentsTheSame(oldItem: SideBarItem, newItem: SideBarItem): Boolean = oldItem == newItem

            override fun areItemsTheSame(oldItem: SideBarItem, newItem: SideBarItem): Boolean {
                if (oldItem is SideBarItem.Folder && newItem is SideBarItem.Folder) {
                    return oldItem.folder.id == newItem.folder.id && oldItem.source == newItem.source
                }
                if (oldItem is SideBarItem.Section && newItem is SideBarItem.Section) {
                    return oldItem.labelResId == newItem.labelResId
                }
                if (oldItem is SideBarItem.CreateFolder && newItem is SideBarItem.CreateFolder) {
                    return oldItem.source == newItem.source
                }
                if (oldItem is SideBarItem.AllFilesAccessRequired && newItem is SideBarItem.AllFilesAccessRequired) {
                    return true
                }
                if (oldItem is SideBarItem.ConnectServiceRequired && newItem is SideBarItem.ConnectServiceRequired) {
                    return true
                }

                return false
            }
        }
    }

    /**
     * Tag stored on section and folder rows. folderId is null for a section row that has no root
     * folder.
     */
    data class SidebarFolder(val projectSource: ProjectSource, val folderId: GalleryId?)
}
