/*
 * Shows PDF page thumbnails in a RecyclerView and reports taps and presses back to its owner.
 * Binding a row sizes its image to the page height, shows a progress view, and launches a
 * coroutine on the main dispatcher that loads the bitmap and then swaps progress for image. Every
 * load job is a child of one SupervisorJob, which clear() cancels. The image's tag holds the page
 * index, so the adapter's single click listener can pass it to pageSelected. A touch-down stores
 * the pressed view and page in currentItemView.
 */
package com.dalvavel.concepts.pdf

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalvavel.concepts.view.extensions.hidden
import com.dalvavel.concepts.view.extensions.visible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class PdfPickerAdapter(
    val pdfThumbnailLoader: PdfThumbnailLoader
) :
    ListAdapter<PdfThumbnailInfo, PdfPickerAdapter.PdfPageViewHolder>(PdfPageDiffCallback()), View.OnClickListener {

    /**
     * Parent of every load job; a supervisor, so one failed load does not cancel the others. After
     * clear() cancels it, any later launch in loaderScope starts already cancelled.
     */
    private val completableJob = SupervisorJob()
    private val loaderScope = CoroutineScope(Dispatchers.Main + completableJob)
    /**
     * Set on ACTION_DOWN and kept after the finger lifts, so it always holds the last item
     * pressed.
     */
    var currentItemView: PdfPickerItemView? = null
        private set
    var pageSelected: ((Int) -> Unit)? = null

    fun clear() {
        completableJob.cancel()
        pageSelected = null
    }

    override fun onBindViewHolder(holder: PdfPageViewHolder, position: Int) {
        holder.bindTo(getItem(position))
    }

    override fun onClick(view: View?) {
        view?.let {
            // bindTo sets the tag to the page index; a view with a null tag is ignored.
            val id = it.tag as Int? ?: return
            pageSelected?.invoke(id)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PdfPageViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.pdf_page_item, parent, false)
        val holder = PdfPageViewHolder(v)
        // The adapter is the one listener for all rows; the tag tells the rows apart.
        holder.imageView.setOnClickListener(this)

        return holder
    }

    override fun onViewRecycled(holder: PdfPageViewHolder) {
        // A load still running for the old page would otherwise set its bitmap on a holder reused
        // for another page.
        holder.cancelJob()
        super.onViewRecycled(holder)
    }

    inner class PdfPageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val imageView: ImageView = itemView.findViewById(R.id.pdfPagePreview)
        private val pageTextView: TextView = itemView.findViewById(R.id.pageNumber)
        val progress: View = itemView.findViewById(R.id.progress)

        private var imageLoadJob: Job? = null

        fun bindTo(pageInfo: PdfThumbnailInfo) {
            // Reserves the page's height before the bitmap arrives.
            imageView.layoutParams.height = pageInfo.height
            imageView.requestLayout()

            progress.visible(true)
            imageView.hidden(true)

            // Rebinding cancels the previous page's load first.
            imageLoadJob?.cancel()
            imageLoadJob = loaderScope.launch {
                val bitmap = pdfThumbnailLoader.get(pageInfo)
                imageView.setImageBitmap(bitmap)
                progress.visible(false)
                imageView.hidden(false)
            }
            // Page numbers are shown 1-based: pageIndex 0 reads "1".
            pageTextView.text = (pageInfo.pageIndex + 1).toString()
            imageView.setOnTouchListener { _, event ->

                if (event.action == MotionEvent.ACTION_DOWN) {
                    currentItemView = PdfPickerItemView(imageView, pageInfo.pageIndex)
                }
                // Returning false lets the click listener still receive the tap.
                return@setOnTouchListener false
            }
            imageView.tag = pageInfo.pageIndex
        }

        fun cancelJob() {
            imageLoadJob?.cancel()
            imageLoadJob = null
        }
    }
}
