/*
 * Wraps a bound call to ObjectsRepository.objectThumbnail as a one-argument function that maps an
 * ObjectId to its AsyncBitmap, so it can be passed where a function value is expected.
 */
package com.dalvavel.concepts.objects

import com.dalvavel.concepts.common.model.AsyncBitmap
import com.dalvavel.concepts.core.ui.library.ObjectId
import com.dalvavel.concepts.objects.data.ObjectsRepository
import kotlin.jvm.internal.FunctionReferenceImpl

/* synthetic */ class ObjectsViewModelEditObjectStateFlowThumbnail(receiver: Any?) : FunctionReferenceImpl(1, receiver, ObjectsRepository::class.java, "objectThumbnail", "objectThumbnail(Lcom/dalvavel/concepts/core/ui/library/ObjectId;)Lcom/dalvavel/concepts/common/model/AsyncBitmap;", 0), Function1<ObjectId, AsyncBitmap> {
  /**
   * The constructor's receiver must be an ObjectsRepository, or this cast throws
   * ClassCastException.
   */
  override operator fun invoke(p0: ObjectId): AsyncBitmap = (receiver as ObjectsRepository).objectThumbnail(p0)
}
