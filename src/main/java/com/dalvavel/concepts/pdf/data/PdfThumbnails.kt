/*
 * Each page keeps one bitmap sized to the pixel box a caller reports through fit(), and
 * ThumbnailCache holds it under the page number. attach() must come before fit(), because with no
 * document startRender() drops the render at once. A flow from thumbnail() starts with the cached
 * frame and receives later frames until release() or a newer thumbnail() call replaces it. clear()
 * cancels renders and empties the cache but leaves handed-out flows registered.
 */
package com.dalvavel.concepts.pdf.data

import android.graphics.Bitmap
import android.util.Size
import androidx.compose.ui.unit.IntSize
import com.dalvavel.concepts.common.ThumbnailCache
import com.dalvavel.concepts.pdf.contract.Cancellable
import com.dalvavel.concepts.pdf.contract.PdfDocument
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import timber.log.Timber
import java.nio.ByteBuffer

// Renders page thumbnails of the attached document into a shared cache. At most
// one render is pending per page; finished frames are pushed to the flows handed
// out by thumbnail().
class PdfThumbnails(
    maxCacheBytes: Int = MAX_CACHE_BYTES,
) {
    private var document: PdfDocument? = null

    private val cache = ThumbnailCache(maxCacheBytes.toLong())
    /**
     * Each Render is matched by reference in rendered(), so the callback of a replaced or cleared
     * render is ignored.
     */
    private val pending = mutableMapOf<Int, Render>()
    /**
     * Holds only the newest flow per page, so calling thumbnail() again stops the earlier flow
     * from getting frames.
     */
    private val shown = mutableMapOf<Int, MutableStateFlow<Bitmap?>>()

    class Render(val page: Int, val boxPx: IntSize) {
        var cancellable: Cancellable? = null
        fun cancel() {
            cancellable?.cancel()
        }
    }

    // Cache entries are keyed by page number.
    private fun cached(page: Int): Bitmap? = cache.findBitmap(page.toString())

    // Whether the bitmap has exactly the size of the box.
    private fun fills(bitmap: Bitmap, boxPx: IntSize): Boolean =
        bitmap.width == boxPx.width && bitmap.height == boxPx.height

    fun attach(document: PdfDocument?) {
        clear()
        // clear() runs first, so callbacks from the previous document fail the identity check in
        // rendered().
        this.document = document
    }

    fun clear() {
        pending.values.forEach { it.cancel() }
        pending.clear()
        cache.clear()
    }

    /**
     * Unlike clear(), this keeps pending renders, and their results still go into the cache.
     */
    fun clearCache() {
        cache.clear()
    }

    fun trimCache() {
        cache.trim()
    }

    // Waits RESIZE_SETTLE_MILLIS first when the page already has a cached frame
    // or a pending render. Then starts a render for the box, unless a pending
    // render already targets it or the cached frame fills it exactly.
    suspend fun fit(page: Int, boxPx: IntSize) {
        // For example, a page cached at 200x300 and resized to 210x300 waits 150 ms, then reads
        // the cache and the pending state again, since either may have changed during the wait.
        if (cached(page) != null || page in pending) delay(RESIZE_SETTLE_MILLIS)
        val width = boxPx.width
        val height = boxPx.height
        if (width <= 0 || height <= 0) return
        // The same box is already rendering, so it is left to finish rather than restarted.
        if (pending[page]?.boxPx == boxPx) return
        if (cached(page)?.let { fills(it, boxPx) } == true) {
            // A cached frame of exactly this size makes a pending render for some other box
            // redundant.
            pending.remove(page)?.cancel()
        } else {
            startRender(page, boxPx)
        }
    }

    fun release(page: Int, thumbnail: StateFlow<Bitmap?>) {
        // Only ours: the page may have been reissued since.
        if (shown[page] !== thumbnail) return
        shown.remove(page)
        // No flow is left to show the result, so the render stops; the cached frame stays.
        pending.remove(page)?.cancel()
    }

    fun thumbnail(page: Int): StateFlow<Bitmap?> {
        // Starts with whatever is cached, which may be sized for an older box, or null.
        val thumbnail = MutableStateFlow(cached(page))
        shown[page] = thumbnail
        return thumbnail
    }

    private fun startRender(page: Int, boxPx: IntSize) {
        // Once replaced, the old render fails the identity check in rendered() even if its cancel
        // has no effect.
        pending.remove(page)?.cancel()
        val render = Render(page, boxPx)
        pending[page] = render
        val doc = document
        val cancellable = doc?.render(page, Size(boxPx.width, boxPx.height)) { bytes -> rendered(render, bytes) }
        // No document: nothing will complete this render.
        if (cancellable == null) {
            pending.remove(page)
            return
        }
        render.cancellable = cancellable
    }

    private fun rendered(render: Render, bytes: ByteArray) {
        // Ignore renders that were superseded or cleared since they started.
        if (pending[render.page] !== render) return
        // The entry is removed before decoding, so a short result still leaves the page free for
        // the next fit().
        pending.remove(render.page)
        val bitmap = toBitmap(bytes, render.boxPx) ?: return
        cache.putBitmap(render.page.toString(), bitmap)
        // A page without a flow still gets its frame cached for the next thumbnail() call.
        shown[render.page]?.value = bitmap
    }

    // Expects at least width*height*4 bytes of pixel data.
    private fun toBitmap(bytes: ByteArray, boxPx: IntSize): Bitmap? {
        val width = boxPx.width
        val height = boxPx.height
        // For example, a 100x150 box needs 100*150*4 = 60,000 bytes; any trailing bytes beyond
        // that are accepted.
        val byteCount = width * height * BYTES_PER_PIXEL
        if (bytes.size < byteCount || byteCount <= 0) {
            Timber.w("PDF thumbnail render returned ${bytes.size} bytes for ${width}x$height")
            return null
        }
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
            copyPixelsFromBuffer(ByteBuffer.wrap(bytes))
        }
    }

    companion object {
        /**
         * At 4 bytes per pixel this is 12,582,912 pixels, which is about 192 frames of 256x256.
         */
        private const val MAX_CACHE_BYTES = 48 * 1024 * 1024

        private const val BYTES_PER_PIXEL = 4

        // Quiet period fit() waits before rendering a page that already has a
        // frame or a render.
        const val RESIZE_SETTLE_MILLIS = 150L
    }
}
