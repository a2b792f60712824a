/*
 * Caches rendered PDF page thumbnails as bitmaps and renders missing ones asynchronously for
 * coroutine callers. get returns a cached bitmap at once or suspends in loadBitmap. loadBitmap
 * starts a render task and records both the task and the suspended caller under the page index.
 * When the render finishes, put turns the bytes into a cached bitmap, and then the caller resumes.
 * A new request for the same page disposes the earlier task and cancels the earlier caller. A
 * cancelled caller removes its entry and disposes its own task only if that task is still the
 * current one.
 */
package com.dalvavel.concepts.pdf;

import android.graphics.Bitmap;

import com.dalvavel.concepts.core.PDFHandle;
import com.dalvavel.concepts.core.PDFRenderTask;
import com.dalvavel.concepts.core.Size;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class PdfThumbnailLoader {
    /**
     * Cached bitmaps keyed by page index.
     */
    private final Map<Integer, Bitmap> buffers;
    /**
     * Page indexes in the order they were cached, oldest first; this order drives eviction.
     */
    private final List<Integer> cachedIndex;
    private final PDFHandle pdfHandle;
    private final Map<Integer, PDFRenderTask> tasks;
    /**
     * The suspended caller for each page, keyed by page index.
     */
    private final Map<Integer, CancellableContinuationImpl> waiting;

    public PdfThumbnailLoader(PDFHandle pdfHandle) {
        this.waiting = new LinkedHashMap<>();
        this.pdfHandle = pdfHandle;
        this.tasks = new LinkedHashMap<>();
        this.buffers = new LinkedHashMap<>();
        this.cachedIndex = new ArrayList<>();
    }

    /**
     * Any task already running for the page is disposed before it is replaced.
     */
    private final void addTask(PDFRenderTask task, int pageIndex) {
        PDFRenderTask current = this.tasks.get(pageIndex);
        if (current != null) {
            current.dispose();
        }
        this.tasks.put(pageIndex, task);
    }

    private final void clearTask(int pageIndex) {
        PDFRenderTask current = this.tasks.get(pageIndex);
        if (current != null) {
            current.dispose();
        }
        this.tasks.remove(pageIndex);
    }

    public final Bitmap put(PdfThumbnailInfo info, ByteBuffer data) {
        // ARGB_8888 uses 4 bytes per pixel, so data must hold at least width*height*4 bytes; a
        // 100x141 thumbnail needs 56400 bytes.
        Bitmap bitmap = Bitmap.createBitmap(info.getWidth(), info.getHeight(), Bitmap.Config.ARGB_8888);
        ((Buffer) data).rewind();
        // The rewind above makes the copy start at byte zero, whatever the buffer's position was.
        bitmap.copyPixelsFromBuffer(data);
        this.buffers.put(info.getPageIndex(), bitmap);
        this.cachedIndex.add(Integer.valueOf(info.getPageIndex()));
        // Keep at most 20 thumbnails, evicting the oldest one.
        if (this.cachedIndex.size() > 20) {
            this.buffers.remove(this.cachedIndex.get(0));
            this.cachedIndex.remove(0);
        }
        return bitmap;
    }

    private final Object loadBitmap(PdfThumbnailInfo info, Continuation<? super Bitmap> completion) {
        // Wraps the caller's continuation so the render callback can resume it later.
        CancellableContinuationImpl cont = new CancellableContinuationImpl(IntrinsicsKt.intercepted(completion), 1);
        cont.initCancellability();
        PDFRenderTask task = this.pdfHandle.asyncRenderPage(info.getPageIndex(), new Size(info.getWidth(), info.getHeight()), new Consumer() {
            @Override
            public void accept(Object o) {
                accept((byte[]) o);
            }

            public final void accept(byte[] bytes) {
                Bitmap bitmap = PdfThumbnailLoader.this.put(info, ByteBuffer.wrap(bytes));
                // The two-argument remove drops the entry only if it is still this continuation,
                // so a newer caller for the page stays registered.
                PdfThumbnailLoader.this.waiting.remove(info.getPageIndex(), cont);
                cont.resumeWith(bitmap);
                PdfThumbnailLoader.this.clearTask(info.getPageIndex());
            }
        });
        // The task and the caller are registered only when the render task was created.
        if (task != null) {
            addTask(task, info.getPageIndex());
            CancellableContinuationImpl previous = this.waiting.put(info.getPageIndex(), cont);
            if (previous != null) {
                // Cancelling the earlier caller runs its cancellation handler, which removes that
                // caller's own entries.
                previous.cancel(null);
            }
        }
        cont.invokeOnCancellation(new Function1() {
            @Override
            public Object invoke(Object o) {
                invoke((Throwable) o);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable cause) {
                PdfThumbnailLoader.this.waiting.remove(info.getPageIndex(), cont);
                // The identity check stops a cancelled older request from disposing a newer render
                // for the same page.
                if (PdfThumbnailLoader.this.tasks.get(info.getPageIndex()) == task) {
                    PdfThumbnailLoader.this.clearTask(info.getPageIndex());
                }
            }
        });
        // Returns COROUTINE_SUSPENDED while the render is pending, or the bitmap if the
        // continuation was already resumed.
        return cont.getResult();
    }

    public final Object get(PdfThumbnailInfo info, Continuation<? super Bitmap> completion) {
        Bitmap bitmap = this.buffers.get(info.getPageIndex());
        // A cache hit is returned directly as the result, without suspending.
        return bitmap == null ? loadBitmap(info, completion) : bitmap;
    }
}
