/*
 * Displays gallery search results in a RecyclerView as folder rows, drawing rows and numbered
 * secondary-match rows under a drawing. setData folds repeated drawings into secondary matches,
 * records the query used for highlighting and submits the list to the ListAdapter diff.
 * onBindViewHolder fills each row, highlights the query in its text and starts a coroutine that
 * loads the thumbnail. Jobs are tracked per view holder, so a rebind or recycle cancels the
 * previous load before it can draw a stale image into a reused row.
 */
package com.dalvavel.concepts.gallery

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalvavel.concepts.common.coroutines.CoroutineScopeExtensions
import com.dalvavel.concepts.extensions.BitmapX
import com.dalvavel.concepts.gallery.databinding.GalleryDrawingListBinding
import com.dalvavel.concepts.gallery.databinding.GalleryDrawingSecondaryMatchBinding
import com.dalvavel.concepts.gallery.databinding.GalleryFolderListBinding
import com.dalvavel.concepts.gallery.search.SearchResultItem
import com.dalvavel.concepts.gallery.utility.withHighlight
import com.dalvavel.concepts.gallery.view.FolderCollageView
import com.dalvavel.concepts.storage.model.GalleryId
import com.dalvavel.concepts.view.extensions.visible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class SearchResultsAdapter(
    private val context: Context,
    private val onDrawingTapped: (id: GalleryId, url: String?) -> Unit,
    private val onFolderTapped: (id: GalleryId) -> Unit,
    private val loadThumbnail: suspend (GalleryId, Int?) -> GalleryRepository.Thumbnail?,
    private val loadFolderThumbnail: suspend (GalleryId, Int?, Int) -> GalleryRepository.FolderThumbnail?,
    private val getCachedThumbnail: (GalleryId) -> GalleryRepository.CachedThumbnail?,
) :
    ListAdapter<SearchResultItem, RecyclerView.ViewHolder>(DIFF) {

    /**
     * Empty until the first setData call, so the first call with a non-empty query marks the
     * search as changed.
     */
    private var searchQuery = ""
    /**
     * Uses the Main dispatcher, so each thumbnail is applied to its view on the UI thread after
     * the suspend loader returns.
     */
    private val loaderScope = CoroutineScope(Dispatchers.Main)
    /**
     * Holds at most one load job per holder: a new bind cancels the old job, and onViewRecycled
     * removes and cancels the entry.
     */
    private val loadingJobs = mutableMapOf<RecyclerView.ViewHolder, Job?>()

    private fun getViewType(item: SearchResultItem) = when (item) {
        is SearchResultItem.DrawingItem -> ViewType.Drawing
        is SearchResultItem.DrawingItemSecondaryMatch -> ViewType.DrawingSecondaryMatch
        is SearchResultItem.FolderItem -> ViewType.Folder
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // The ordinal is turned back into an enum in onCreateViewHolder through ViewType.entries,
        // so both methods must use the same enum.
        return getViewType(item).ordinal
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        when (getViewType(item)) {
            ViewType.Folder -> {
                val folder = item as SearchResultItem.FolderItem
                viewHolder as FolderViewHolder
                viewHolder.nameView.text = folder.name.withHighlight(searchQuery)
                val description = folder.description.withHighlight(searchQuery)
                viewHolder.notesView.text = description
                viewHolder.notesView.visible(description.isNotBlank())
                // Clears the previous folder's collage at once, so a reused row shows no old
                // images while the new ones load.
                viewHolder.imageView.setImages(emptyList())

                loadingJobs[viewHolder]?.cancel()
                loadingJobs[viewHolder] = with(CoroutineScopeExtensions) {
                    loaderScope.launchWithStackTrace {
                        val imageResult =
                            loadFolderThumbnail(folder.id, null, 3)
                        // A null result leaves the collage empty.
                        viewHolder.imageView.setImages(imageResult?.bitmaps.orEmpty())
                    }
                }

                viewHolder.itemView.setOnClickListener { onFolderTapped(folder.id) }
            }
            ViewType.Drawing -> {
                val drawing = item as SearchResultItem.DrawingItem
                viewHolder as DrawingViewHolder
                viewHolder.nameView.text = drawing.name.withHighlight(searchQuery)
                // Hides the description when it only repeats the name, so the name is not shown
                // twice.
                val description = if (drawing.name == drawing.description) "" else drawing.description
                viewHolder.descriptionView.text =  description.withHighlight(searchQuery)
                viewHolder.descriptionView.visible(description.isNotBlank())

                // Shows a cached image at once where there is one. None shows a 1x1 empty bitmap
                // and null clears the image. The load below still runs in every case and replaces
                // it.
                when (val cachedThumbnail = getCachedThumbnail(drawing.id)) {
                    is GalleryRepository.CachedThumbnail.Found -> viewHolder.imageView.setImageBitmap(
                        cachedThumbnail.thumbnail.bitmap
                    )
                    is GalleryRepository.CachedThumbnail.None -> viewHolder.imageView.setImageBitmap(
                        BitmapX.empty(1, 1)
                    )
                    null -> viewHolder.imageView.setImageDrawable(null)
                }

                loadingJobs[viewHolder]?.cancel()
                loadingJobs[viewHolder] = with(CoroutineScopeExtensions) {
                    loaderScope.launchWithStackTrace {
                        val imageResult =
                            loadThumbnail(drawing.id, null)
                        // Falls back to a 1x1 empty bitmap when the loader returns null.
                        viewHolder.imageView.setImageBitmap(imageResult?.bitmap ?: BitmapX.empty(1, 1))
                    }
                }

                viewHolder.itemView.setOnClickListener {
                    onDrawingTapped(drawing.id, drawing.url)
                }
            }
            ViewType.DrawingSecondaryMatch -> {
                val drawing = item as SearchResultItem.DrawingItemSecondaryMatch
                viewHolder as DrawingSecondaryMatchViewHolder
                // Prefixes the rank from replaceDuplicateDrawings. For example, order 2 and
                // description "Sketch" give "2. Sketch". These rows start no thumbnail job.
                val descriptionText = "${drawing.order}. ${drawing.description}".withHighlight(searchQuery)
                viewHolder.description.text = descriptionText

                viewHolder.itemView.setOnClickListener {
                    onDrawingTapped(drawing.id, drawing.url)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (ViewType.entries[viewType]) {
            ViewType.Folder -> FolderViewHolder(GalleryFolderListBinding.inflate(LayoutInflater.from(context), parent, false))
            ViewType.Drawing -> DrawingViewHolder(GalleryDrawingListBinding.inflate(LayoutInflater.from(context), parent, false))
            ViewType.DrawingSecondaryMatch -> DrawingSecondaryMatchViewHolder(GalleryDrawingSecondaryMatchBinding.inflate(LayoutInflater.from(context), parent, false))
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // Removing the holder, not just cancelling its job, keeps the map from growing with
        // holders that are no longer shown.
        loadingJobs.remove(holder)?.cancel()
    }

    class FolderViewHolder(val binding: GalleryFolderListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val imageView: FolderCollageView = binding.imageView
        val nameView: TextView = binding.titleTextView
        val notesView: TextView = binding.subtitleTextView
    }

    class DrawingViewHolder(val binding: GalleryDrawingListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val imageView: ImageView = binding.imageView
        val nameView: TextView = binding.titleTextView
        val descriptionView: TextView = binding.descriptionTextView
    }

    class DrawingSecondaryMatchViewHolder(val binding: GalleryDrawingSecondaryMatchBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val description: TextView = binding.titleTextView
    }

    companion object {
        /**
         * Lives in the companion object, so every adapter instance shares this one flag. It is set
         * by setData and cleared when a submitted list is committed.
         */
        private var searchChanged = false

        private val DIFF = object : DiffUtil.ItemCallback<SearchResultItem>() {
            override fun areItemsTheSame(
                oldItem: SearchResultItem,
                newItem: SearchResultItem
            ): Boolean {
                // Matches items by listId(), so an item kept across searches is treated as the
                // same row rather than a removal and an insertion.
                return oldItem.listId() == newItem.listId()
            }

            override fun areContentsTheSame(
                oldItem: SearchResultItem,
                newItem: SearchResultItem
            ): Boolean {
                // While a new query is being applied, every item that is still present counts as
                // changed, so it is rebound and its highlight follows the new query.
                return oldItem == newItem && !searchChanged
            }

            override fun getChangePayload(
                oldItem: SearchResultItem,
                newItem: SearchResultItem
            ): Any? {
                // A non-null payload lets the row be rebound in place. onBindViewHolder ignores
                // the payload and rebinds the whole row.
                return if (searchChanged) {
                    // this will cause all items to rebind
                    Object()
                } else {
                    super.getChangePayload(oldItem, newItem)
                }
            }
        }
    }

    enum class ViewType {
        Folder,
        Drawing,
        DrawingSecondaryMatch,
    }

    /**
     * A search may return multiple results for the same drawing.
     * We keep the first result and list the other results underneath it as numbered
     * secondary matches, sorted by description. e.g.
     *
     * 1. First matching description
     * 2. Second matching description
     * 3. Third matching description
     */
    fun replaceDuplicateDrawings(drawings: List<SearchResultItem>): List<SearchResultItem> {
        // Counts how many times each id occurs. For example, ids [a, b, a, a] give {a=3, b=1}.
        val itemsById = drawings.fold(mutableMapOf<GalleryId, Int>()) { acc, item ->
            acc[item.id] = acc.getOrElse(item.id) { 0 } + 1
            acc
        }

        val duplicateIds = itemsById.filter { (_, count) -> count > 1 }.keys.toList()
        val newItems = drawings.toMutableList()

        duplicateIds.forEach { id ->
            val indices = newItems.mapIndexed { index, item ->
                index.takeIf { item.id == id }
            }.filterNotNull().sortedDescending()

            // Every later occurrence must be a DrawingItem, or the cast throws. The occurrences
            // are sorted by description and numbered from 1.
            val replacements = indices.take(indices.size - 1).map {
                newItems[it] as SearchResultItem.DrawingItem
            }.sortedBy { it.description }.mapIndexed { index, drawingItem ->
                SearchResultItem.DrawingItemSecondaryMatch(
                    index+1,
                    drawingItem.id,
                    drawingItem.description,
                    drawingItem.url,
                )
            }

            // Removes from the highest index down, so the indices still to be removed do not
            // shift.
            indices.take(indices.size - 1).forEach {
                newItems.removeAt(it)
            }

            // Example: [a:"x", b, a:"z", a:"y"] gives indices [3, 2, 0]. Removing 3 and then 2
            // leaves [a:"x", b], and inserting at index 1 gives [a:"x", 1.y, 2.z, b].
            val firstIndex = newItems.indexOfFirst { it.id == id }
            newItems.addAll(firstIndex + 1, replacements)
        }

        return newItems
    }

    fun setData(newData: List<SearchResultItem>, query: String) {
        // Only a real change to the query sets the flag. The same query resubmitted is diffed
        // normally.
        if (searchQuery != query) {
            searchChanged = true
            searchQuery = query
        }
        submitList(replaceDuplicateDrawings(newData)) {
            // The commit callback runs after the diff is applied, so the flag stays true for the
            // whole comparison of this list.
            searchChanged = false
        }
    }
}
