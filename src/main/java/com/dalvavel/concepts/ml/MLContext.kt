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

import unnamed.ax6
import unnamed.c58
import unnamed.mn6
import unnamed.pg1
import unnamed.qg1
import unnamed.qh8
import unnamed.rg1
import unnamed.tq6
import unnamed.xn1
import unnamed.z84

class MLContext(
  private val coroutineScope: CoroutineScope,
  private val contextId: Long,
  private val segmentationOptions: xn1,
  private val createSegmentationMutex: Mutex,
  private val getStroke: (strokeId: Long) -> MLStroke?,
  private val onRemoved: (Long) -> Unit
) : Context {

  override val id: Long
    get() = contextId

  /**
   * Holds the task rather than the manager, so every caller awaits the same creation. It stays
   * null until getSegmentationManager creates a task or deserialise succeeds.
   */
  private var currentTask: tq6<qg1>? = null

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
          ax6.a.e(EngineStateException("Segmentation", "failed to get manager on dispose"))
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
        check(!segmentation.w.get()) {
          "Segmentation is already closed. This may have been triggered by a previous SegmentationManager.close() call."
        }
        ContextDataSpan(
          ByteBuffer.wrap(
            segmentation.u.a(
              segmentation.v,
              "SegmentationJni#serialize",
              mn6(segmentation, 7.toByte())
            ) as ByteArray
          ),
          result.result.n().map { (it as MLStroke).id }.toTypedArray()
        )
      }
      is TaskResult.Error -> null
    }

  // Builds a new segmentation manager from the saved bytes; it only becomes current once it loaded successfully
  private suspend fun deserialise(span: ContextDataSpan, strokes: List<MLStroke>): Boolean {
    val bytes = span.bytes.array()
    val components = z84.c().a(pg1::class.java) as pg1
    val strokeList = c58.q(strokes)
    val managerJni = SegmentationManagerJni(
      segmentationOptions,
      components.b,
      components.c,
      components.d,
      components.e
    )
    managerJni.b.incrementAndGet()
    val executor = components.a.a.get() as Executor
    qh8.m(bytes)
    qh8.m(strokeList)
    qh8.m(executor)
    val task = rg1(managerJni, segmentationOptions, executor, components.d)
      .J(bytes, c58.q(strokeList))
    // The call suspends until the rebuilt manager task finishes.
    val success = task.asCoroutine() is TaskResult.Success
    if (success) {
      // On failure the previous currentTask is kept unchanged.
      currentTask = task
    }
    return success
  }

  suspend fun getSegmentationManager(): qg1 {
    // Callers must be on the main thread.
    assertMainThread()
    val result = createSegmentationMutex.withLock {
      // A task that failed stays in currentTask, so later calls await it again and rethrow the
      // same error.
      val task = currentTask ?: qg1.n(segmentationOptions).also {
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
