/*
 * Wraps GalleryRepository.loadThumbnail as a three-argument function object, so a caller can pass
 * a gallery id, an optional integer and a third argument to receive the result, and get back
 * either the thumbnail or a suspension marker.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.gallery.GalleryRepository
import com.dalvavel.concepts.storage.model.GalleryId

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.functions.Function3

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.coroutines.Continuation

internal class ThumbnailLoaderReference(repo: GalleryRepository) : Function3<GalleryId, Int?, Continuation<GalleryRepository.Thumbnail?>, Any?>,
  FunctionReferenceImpl(3, repo, GalleryRepository::class.java, "loadThumbnail", "loadThumbnail(Lcom/dalvavel/concepts/storage/model/GalleryId;Ljava/lang/Integer;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0) {

  /**
   * Returns the Thumbnail, possibly null, when loading finishes without suspending; otherwise
   * returns COROUTINE_SUSPENDED, and the result arrives later through the third argument.
   */
  override fun invoke(id: GalleryId, integer: Int?, continuation: Continuation<GalleryRepository.Thumbnail?>): Any? {
    // The receiver is cast back to the repository passed to the constructor; any other receiver
    // type would throw ClassCastException.
    val repository = receiver as GalleryRepository
    // Runs the suspending loader on the caller's continuation
    return suspend { repository.loadThumbnail(id, integer) }.startCoroutineUninterceptedOrReturn(continuation)
  }
}
