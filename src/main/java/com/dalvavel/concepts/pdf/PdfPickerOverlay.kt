/*
 * A side panel that lists the pages of the current PDF as thumbnails and lets the user tap a page
 * to select it or drag a page out. show() builds a new adapter and thumbnail loader from the
 * picker element's handle, submits page data sized to pickerWidth, and may scroll to a requested
 * page. clear() detaches the adapter and disposes the handle. Scroll gestures from the container
 * start a drag of the last pressed page when they point away from the panel's side.
 */
package com.dalvavel.concepts.pdf

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalvavel.concepts.common.drawable.ControlTitleBackground
import com.dalvavel.concepts.common.view.TintColors
import com.dalvavel.concepts.core.InteractionMode
import com.dalvavel.concepts.core.PDFHandle
import com.dalvavel.concepts.core.ui.CanvasElements
import com.dalvavel.concepts.core.ui.CanvasPDFPickerElement
import com.dalvavel.concepts.databinding.PdfPickerContentBinding
import com.dalvavel.concepts.view.Tintable
import com.dalvavel.concepts.viewmodel.CanvasViewModel
import timber.log.Timber

class PdfPickerOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Hilt_PdfPickerOverlay(context, attrs, defStyleAttr), Tintable {

    /**
     * Must be assigned before pdfPickerElement is first read, in show() or by the close button;
     * reading a lateinit property earlier throws.
     */
    lateinit var canvasViewModel: CanvasViewModel

    private val binding = PdfPickerContentBinding.inflate(
        LayoutInflater.from(context), this, true
    )
    private val pdfUIController = PdfUIController()
    private var pdfHandle: PDFHandle? = null
    /**
     * Resolved on first use, then cached.
     */
    private val pdfPickerElement: CanvasPDFPickerElement by lazy { canvasElements.pdfPickerElement() }
    /**
     * Page to scroll to; 0 means no scroll is pending and is set again once a scroll is done.
     */
    private var scrollToIndex = -1
    private val minPickerWidth =
        resources.getDimension(com.dalvavel.concepts.R.dimen.pdf_picker_width_narrow)
    /**
     * Thumbnail width used by the next show(); setOverlayWidth never lets it drop below
     * minPickerWidth.
     */
    private var pickerWidth =
        resources.getDimension(com.dalvavel.concepts.R.dimen.pdf_picker_width)

    private var pageItemsCount = 0

    /**
     * Side the panel sits on; a drag starts only when the scroll direction differs from it.
     */
    var onRight = true


    private val pdfPagesLayoutManager = LinearLayoutManager(context)


    private val canvasElements: CanvasElements get() = canvasViewModel.canvasElements


    /**
     * Null before show() and after clear().
     */
    private val pagesAdapter
        get() = binding.recyclerView.adapter as PdfPickerAdapter?

    init {
        binding.closeButton.setOnClickListener {
            pdfPickerElement.dismiss()
        }

        binding.recyclerView.layoutManager = pdfPagesLayoutManager

        binding.container.setOnScrollLeft {
            handleScroll(false)
        }
        binding.container.setOnScrollRight {
            handleScroll(true)
        }
    }

    private fun handleScroll(isRight: Boolean): Boolean {
        pagesAdapter?.let {
            // With no page pressed yet, the scroll is reported as unhandled.
            val currentItemView = it.currentItemView ?: return false
            Timber.d("handleScroll: isRight $isRight and onRight $onRight")

            // Example: onRight true and a leftward scroll (isRight false) start a drag; a
            // rightward scroll returns false.
            if (isRight != onRight) {
                val intent = Intent()
                intent.putExtra("pdf_picker_page_index", currentItemView.pageIndex)
                val data = ClipData.newIntent("pdf_picker_page_drop", intent)
                val shadowBuilder = View.DragShadowBuilder(currentItemView.view)
                // The page index goes in the clip's intent extra, and the container is passed as
                // local state. DRAG_FLAG_GLOBAL lets the drag cross window boundaries.
                currentItemView.view.startDragAndDrop(data, shadowBuilder, binding.container, View.DRAG_FLAG_GLOBAL)
                return true
            }
        }
        return false
    }

    private fun scrollToInitialPosition(
        layoutManager: LinearLayoutManager,
        handler: Handler,
        delay: Long = 50
    ) {
        // Polls until the layout manager reports enough items, then scrolls. Retries use the
        // default 50 ms delay and have no limit.
        handler.postDelayed({
            val itemCount = layoutManager.itemCount
            if (itemCount >= scrollToIndex) {
                val offset = 0
                layoutManager.scrollToPositionWithOffset(
                    scrollToIndex,
                    offset
                )
                // Marks the request done.
                scrollToIndex = 0
            } else {
                scrollToInitialPosition(layoutManager, handler)
            }
        }, delay)
    }

    fun clear() {

        // Cancels pending loads and drops the selection callback before detaching the adapter.
        pagesAdapter?.clear()
        binding.recyclerView.adapter = null
        pdfHandle?.dispose()
        pdfHandle = null
    }


    fun onInteractionModeChanged(interactionMode: InteractionMode) {
        pdfUIController.onInteractionModeChanged(interactionMode)
    }

    fun setOverlayWidth(width: Int) {
        // Example: a width below minPickerWidth yields minPickerWidth; the new width applies from
        // the next show().
        pickerWidth = maxOf(minPickerWidth, width.toFloat())
    }

    fun show(scrollToIndex: Int) {
        this.scrollToIndex = scrollToIndex
        // Without a handle nothing is rebuilt.
        pdfPickerElement.handle()?.let {

            val pagesAdapter = PdfPickerAdapter(PdfThumbnailLoader(it))
            pagesAdapter.pageSelected = { pageIndex ->
                pdfUIController.selectPdfPage(pdfPickerElement, pageIndex)
            }
            binding.recyclerView.adapter = pagesAdapter
            val pages = pdfUIController.buildPageData(it, pickerWidth)
            pagesAdapter.submitList(pages)
            pageItemsCount = pages.size
            // submitList computes its diff off the main thread, so items may not be laid out yet;
            // the delayed, polling scroll waits for them.
            if (this.scrollToIndex != 0 && pageItemsCount >= this.scrollToIndex) {
                scrollToInitialPosition(pdfPagesLayoutManager, Handler(Looper.getMainLooper()))
            }



            // Kept so clear() can dispose it.
            pdfHandle = it
        }
    }

    override fun tint(editText: EditText, color: Int, isToolbarEditText: Boolean) {
        super.tint(editText, color, isToolbarEditText)
    }

    override fun tintAllContent(view: ViewGroup, control: Int, foreground: Int) {
        super.tintAllContent(view, control, foreground)
    }

    fun tintColors(colors: TintColors) {
        // Tints only the header; the rest of the content is tinted through tintContent.
        binding.headerContainer.background =
            ControlTitleBackground(context, colors.backgroundColor)
    }

    override fun tintContent(control: Int, foreground: Int) {
        tintAllContent(binding.root, control, foreground)
    }

    fun update(scrollToIndex: Int) {
        this.scrollToIndex = scrollToIndex
        if (this.scrollToIndex != 0 && pageItemsCount >= this.scrollToIndex) {
            // The first try has no delay, since show() already filled the list; retries still wait
            // 50 ms.
            scrollToInitialPosition(pdfPagesLayoutManager, Handler(Looper.getMainLooper()), 0)
        }
    }
}
