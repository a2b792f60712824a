/*
 * Renders a thumbnail of every page of the PDF held by a picker controller and publishes them as
 * one page-ordered list through LiveData. setController must come before setPageData, which loads
 * only when the document identifier changes or no pages are stored yet. Each page index gets the
 * given width and a height from its aspect ratio, is rendered asynchronously, and the list is
 * posted once all renders finish. Subscriptions share one CompositeDisposable, cleared on document
 * change and in onCleared.
 */
package com.dalvavel.concepts.pdf.picker

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dalvavel.concepts.core.CanvasPDFPickerController
import com.dalvavel.concepts.core.PDFHandle
import com.dalvavel.concepts.core.Size
import com.dalvavel.concepts.extensions.truncate
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.toObservable
import java.nio.ByteBuffer

class PdfPickerViewModel: ViewModel() {
    private val disposables = CompositeDisposable()
    private val pagesLiveData = MutableLiveData<List<PdfPageItem>>()
    val pagesObserver:LiveData<List<PdfPageItem>> = pagesLiveData
    private var controller: CanvasPDFPickerController? = null
    private var currentHandle: PDFHandle? = null

    private fun loadList(pdfHandle: PDFHandle, pageWidth: Float): Disposable {
        val pageIndexes = (0 until pdfHandle.pageCount).toList()

        // toList emits only after every render has succeeded, so nothing is posted while any page
        // is still pending.
        return renderPage(
            loadThumbnailItems(
                pageIndexes.toObservable(),
                pdfHandle,
                pageWidth
            ),
            pdfHandle
        )
            // all images have loaded, save
            .toList()
            // ordered by page number
            .map { it.sortedBy { it.pageIndex } }
            .subscribe {
                // postValue may be called from any thread, so this works whichever thread the
                // render callback uses.
                pagesLiveData.postValue(it)
            }.addTo(disposables)
    }

    private fun loadThumbnailItems(
        observable: Observable<Int>,
        pdfHandle: PDFHandle,
        preferredWidth: Float
    ): Observable<PdfThumbnailInfo> {
        return observable.map { pageIndex ->
            val pageAspectRatio = pdfHandle.getPageAspectRatio(pageIndex)
            val width = preferredWidth
            // Height is width divided by aspect ratio, e.g. width 300 and ratio 0.75 give height
            // 400.
            val height = width / pageAspectRatio
            PdfThumbnailInfo(pageIndex, width, height)
        }
    }

    private fun renderPage(
        observable: Observable<PdfThumbnailInfo>,
        pdfHandle: PDFHandle
    ): Observable<PdfPageItem> {
        // flatMapSingle runs the page renders concurrently, so results can arrive out of page
        // order, which is why the list is sorted afterwards.
        return observable.flatMapSingle { info ->
            Single.create<PdfPageItem> { emitter ->
                val task = pdfHandle.asyncRenderPage(
                    info.pageIndex,
                    Size(
                        info.width.truncate(),
                        info.height.truncate()
                    )
                ) { result ->
                    emitter.onSuccess(
                        PdfPageItem(
                            info.pageIndex,
                            info.width.toInt(),
                            info.height.toInt(),
                            ByteBuffer.wrap(result)
                        )
                    )
                }
                // Disposing the subscription cancels the pending render task for this page.
                emitter.setCancellable {
                    task?.dispose()
                }
            }
        }
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    private data class PdfThumbnailInfo(
        val pageIndex: Int,
        val width: Float,
        val height: Float
    )

    fun selectPdfPage(selectedPage: Int) {
        controller?.insertPage(selectedPage, null)
    }

    fun setController(controller: CanvasPDFPickerController) {
        this.controller = controller
    }

    fun setPageData(pageWidth: Float) {
        val handle = controller?.handle
        if (handle != null) {
            val isSameDoc = handle.identifier == currentHandle?.identifier
            if (!isSameDoc) {
                // Emptying the list first keeps the previous document's thumbnails from showing
                // while the new one loads.
                pagesLiveData.value = emptyList()
                // Disposes any in-flight renders of the previous document before loading the new
                // one.
                disposables.clear()
                currentHandle = handle
                loadList(handle, pageWidth)
            }else if(pagesLiveData.value.isNullOrEmpty()){
                loadList(handle, pageWidth)
            }
        }
    }
}
