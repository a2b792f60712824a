/*
 * Runs segmentation requests asynchronously for the ML layer. execute turns an Operation into a
 * coroutine that first drops the request if a newer one has already started, then resolves the
 * context and strokes through the lookup functions, and fails early if any lookup returns null.
 * segment then applies the added and removed strokes to the context's segmentation manager and
 * waits for its output. For non-incremental requests, runSegmentation turns the output's text
 * groups into results. nextId and activeId are shared by every execution and decide which request
 * is current.
 */
package com.dalvavel.concepts.ml

import com.dalvavel.concepts.core.ErrorOr
import com.dalvavel.concepts.core.ml.Classification
import com.dalvavel.concepts.core.ml.CommandKind
import com.dalvavel.concepts.core.ml.Error
import com.dalvavel.concepts.core.ml.ErrorKind
import com.dalvavel.concepts.core.ml.Operation
import com.dalvavel.concepts.core.ml.Result
import com.dalvavel.concepts.core.ml.Worker
import com.dalvavel.concepts.ml.model.SegmentationGroup
import com.dalvavel.concepts.ml.segmentation.processSegmentationGroups
import com.dalvavel.concepts.ml.util.TaskResult
import com.dalvavel.concepts.ml.util.currentSegmentationCoroutine
import com.dalvavel.concepts.ml.util.guardSegmentation
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import com.google.mlkit.vision.digitalink.segmentation.DigitalInkSegmentation

/**
 * getContext and getStroke map ids to live objects and may return null. getContext is queried
 * again after segmentation, so the class sees contexts removed while it was suspended.
 */
internal class MLWorker(
    private val coroutineScope: CoroutineScope,
    val getContext: (Long) -> MLContext?,
    val getStroke: (Long) -> MLStroke?,
    private val nextId: AtomicLong = AtomicLong(0),
    private var activeId: Long = 0
) : Worker {

    /**
     * The message is a lambda and is never invoked, so no log string is ever built.
     */
    fun log(message: () -> String) {
        // Messages are discarded.
    }

    private suspend fun segment(
        context: MLContext,
        commands: List<Pair<CommandKind, MLStroke?>>,
        incremental: Boolean
    ): ErrorOr<Error, Array<Result>> {
        val segmentationManager = context.getSegmentationManager()

        val added =
            commands.filter { it.first == CommandKind.Add }.mapNotNull { it.second }
        // All additions are applied before any removal, whatever the command order. For example,
        // [Remove s1, Add s2] adds s2 first and then removes s1.
        segmentationManager.addStrokes(added)

        val removed =
            commands.filter { it.first == CommandKind.Remove }.mapNotNull { it.second }
        segmentationManager.removeStrokes(removed)

        // Suspends until the manager yields either Error with an exception or Success with the
        // output.
        val result = segmentationManager.currentSegmentationCoroutine()

        when (result) {
            is TaskResult.Error -> {
                log { "Error during SegmentationManager segmentation. ${result.exception}" }

                return ErrorOr.Failed(
                    Error(ErrorKind.ModelFailed, "segmentation error", result.exception)
                )
            }
            is TaskResult.Success -> {
                // The context may have been removed from the lookup during the suspension above.
                // Re-querying by id avoids returning results for a context that no longer
                // resolves.
                if (getContext(context.id) == null) {
                    log { "Context was disposed while segmenting" }
                    return ErrorOr.Failed(
                        Error(
                            ErrorKind.InvalidContext,
                            "context disposed while segmenting",
                            null
                        )
                    )
                }

                return ErrorOr.Success(
                    if (incremental) {
                        // Incremental runs only update the manager's strokes and report no
                        // results.
                        arrayOf()
                    } else {
                        result.result.runSegmentation()
                    }
                )
            }
        }
    }

    private suspend fun DigitalInkSegmentation.runSegmentation(): Array<Result> =
        withContext(Dispatchers.Default) {
            // This work runs on Dispatchers.Default rather than on the caller's dispatcher.
            val groups = processSegmentationGroups(this@runSegmentation)

            log { "runSegmentation: $groups" }

            // Only text groups become results; all other groups are dropped, and every score is
            // fixed at 0f.
            val textResults = groups.filterIsInstance<SegmentationGroup.Text>()

            log { "textResults: $textResults" }

            textResults.map { textLine ->
                Result(
                    Classification.Text,
                    textLine.textLine,
                    0f,
                    textLine.strokeIds
                )
            }.toTypedArray()
        }

    override fun execute(operation: Operation): Deferred<ErrorOr<Error, Array<Result>>> {
        log { "execute: contextId ${operation.context}" }
        // Ids start at 1 and grow with each call, so they follow call order, not the order in
        // which the coroutines start.
        val executionId = nextId.incrementAndGet()

        return coroutineScope.async {
            // A newer execution has already started; this one is dropped.
            if (executionId < activeId) {
                // For example, call A gets id 1 and call B gets id 2. If B's coroutine runs first,
                // activeId becomes 2 and A fails with "1: preempted by 2". If A runs first, both
                // calls proceed.
                log { "Execution was preempted" }

                return@async ErrorOr.Failed(
                    Error(ErrorKind.Interrupted, "$executionId: preempted by $activeId", null)
                )
            } else {
                activeId = executionId
            }

            val context = getContext(operation.context)
            // A stroke that cannot be found stays null here and is rejected below.
            val commands = operation.commands.map { command ->
                Pair(
                    command.kind,
                    getStroke(command.stroke)
                )
            }

            if (context == null) {
                return@async ErrorOr.Failed(
                    Error(
                        ErrorKind.InvalidContext,
                        "getContext() returned null",
                        null
                    )
                )
            }

            // One missing stroke fails the whole operation before the segmentation manager is
            // touched.
            commands.forEach {
                if (it.second == null) {
                    return@async ErrorOr.Failed(
                        Error(
                            ErrorKind.InvalidStroke,
                            "getStroke() returned null",
                            null
                        )
                    )
                }
            }

            // The first lambda turns the value passed to it into a ModelFailed error; the second
            // runs the actual segmentation.
            guardSegmentation({
                return@guardSegmentation ErrorOr.Failed(
                    Error(
                        ErrorKind.ModelFailed,
                        "segmentation failed",
                        it
                    )
                )
            }) {
                segment(context, commands, operation.incremental)
            }
        }
    }
}
