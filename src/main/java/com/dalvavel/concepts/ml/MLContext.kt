/*
 * Wraps a per-context digital ink segmentation manager behind the Context interface, creating it
 * lazily and saving or restoring it as bytes plus stroke ids. Every public call launches its work
 * in coroutineScope and reports back through a callback. currentTask holds the manager-creation
 * task, and getSegmentationManager and dispose touch it only while holding
 * createSegmentationMutex. save pairs the serialised segmentation with the ids of its strokes, and
 * load resolves those ids through getStroke before building a new manager from the bytes.
 */
package com.dalvavel.concepts.ml

import com.google.mlkit.vision.digitalink.segmentation.internal.SegmentationJni
import com.google.mlkit.vision.digitalink.segmentation.internal.SegmentationManagerJni
import com.dalvavel.concepts.core.EngineStateException
import com.dalvavel.concepts.core.ml.Context
import com.dalvavel.concepts.core.ml.ContextDataSpan
import com.dalvavel.concepts.ml.util.TaskResult
import com.dalvavel.concepts.ml.util.asCoroutine
import com.dalvavel.concepts.ml.util.assertMainThread
import com.dalvavel.concepts.ml.util.currentSegmentationCoroutine
import com.dalvavel.concepts.ml.util.guardSegmentation

import java.nio.ByteBuffer
import java.util.concurrent.Executor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import timber.log.Timber
import com.google.common.collect.ImmutableList
import com.google.mlkit.vision.digitalink.segmentation.DefaultSegmentationManager
import com.google.android.gms.common.internal.Preconditions
import com.google.mlkit.vision.digitalink.segmentation.internal.DefaultSegmentationManagerImpl
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.digitalink.segmentation.DigitalInkSegmenterOptions
import com.google.mlkit.common.sdkinternal.MlKitContext

class MLContext(
  private val coroutineScope: CoroutineScope,
  private val contextId: Long,
  private val segmentationOptions: DigitalInkSegmenterOptions?,
  private val createSegmentationMutex: Mutex,
  private val getStroke: (strokeId: Long) -> MLStroke?,
  private val onRemoved: (Long) -> Unit
) : Context {

  override fun getId(): Long = contextId

  /**
   * Holds the task rather than the manager, so every caller awaits the same creation. It stays
   * null until getSegmentationManager creates a task or deserialise succeeds.
   */
  private var currentTask: Task<DefaultSegmentationManager>? = null

  override fun dispose() {
    coroutineScope.launch {
      val result = createSegmentationMutex.withLock {
        // If no manager was ever requested, result is null, nothing is closed, and only onRemoved
        // runs.
        currentTask?.asCoroutine()
      }
      val manager = when (result) {
        null -> null
        is TaskResult.Error -> {
          Timber.e(EngineStateException("Segmentation", "failed to get manager on dispose"))
          null
        }
        is TaskResult.Success -> result.result
      }
      manager?.close()
      // This runs even when getting the manager failed, so the context is always reported as
      // removed.
      onRemoved(contextId)
    }
  }

  override fun load(data: ContextDataSpan, completion: (Boolean) -> Unit) {
    coroutineScope.launch {
      // For example, with ids [4, 9] where getStroke(9) returns null, completion(false) is called
      // without touching any segmentation state.
      val strokes = data.strokes.map { strokeId -> getStroke(strokeId) }
      // Every stroke referenced by the saved data must still exist
      if (strokes.any { it == null }) {
        completion(false)
        return@launch
      }
      @Suppress("UNCHECKED_CAST")
      val loadedStrokes = strokes as List<MLStroke>
      val success = guardSegmentation({ false }) {
        deserialise(data, loadedStrokes)
      }
      completion(success)
    }
  }

  override fun save(completion: (ContextDataSpan?) -> Unit) {
    coroutineScope.launch {
      guardSegmentation({ null }) {
        serialisedSegmentation()
      }
        .let(completion)
    }
  }

  private suspend fun serialisedSegmentation(): ContextDataSpan? =
    when (val result = getSegmentationManager().currentSegmentationCoroutine()) {
      is TaskResult.Success -> {
        val segmentation = result.result as SegmentationJni
        // A closed segmentation fails this check with an IllegalStateException before any bytes
        // are read.
        check(!segmentation.closed.get()) {
          "Segmentation is already closed. This may have been triggered by a previous SegmentationManager.close() call."
        }
        ContextDataSpan(
          ByteBuffer.wrap(
            SegmentationJni.serializeSegmentation(segmentation)
          ),
          result.result.allStrokes.map { (it as MLStroke).id }.toTypedArray()
        )
      }
      is TaskResult.Error -> null
    }

  // Builds a new segmentation manager from the saved bytes; it only becomes current once it loaded successfully
  private suspend fun deserialise(span: ContextDataSpan, strokes: List<MLStroke>): Boolean {
    val bytes = span.bytes.array()
    // The factory registered in MlKitContext builds and pins a new native manager with its model
    // manager, cleaner and loggers, and restores it from the bytes on its executor.
    val components = MlKitContext.getInstance().get(DefaultSegmentationManager.Factory::class.java)
    val strokeList = ImmutableList.copyOf(strokes)
    Preconditions.checkNotNull(bytes)
    val task = components.deserialize(segmentationOptions, bytes, strokeList)
    // The call suspends until the rebuilt manager task finishes.
    val success = task.asCoroutine() is TaskResult.Success
    if (success) {
      // On failure the previous currentTask is kept unchanged.
      val previous = createSegmentationMutex.withLock {
        currentTask.also { currentTask = task }
      }
      val previousResult = previous?.asCoroutine()
      if (previousResult is TaskResult.Success) {
        previousResult.result.close()
      }
    }
    return success
  }

  suspend fun getSegmentationManager(): DefaultSegmentationManager {
    // Callers must be on the main thread.
    assertMainThread()
    val result = createSegmentationMutex.withLock {
      // A task that failed stays in currentTask, so later calls await it again and rethrow the
      // same error.
      val task = currentTask ?: DefaultSegmentationManager.create(segmentationOptions).also {
        currentTask = it
      }
      task.asCoroutine()
    }
    return when (result) {
      is TaskResult.Success -> result.result
      is TaskResult.Error -> throw result.exception
    }
  }
}
