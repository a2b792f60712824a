/*
 * Hands out recognition contexts and strokes with numeric ids and keeps them in two IdAssigner
 * registries so that workers and contexts can find them later by id. Each context gets
 * segmentation options for the model's language tag, the shared mutex, a stroke lookup and a
 * callback that unregisters it. Strokes get a removal callback in the same way. Registry calls run
 * inside runBlocking, so these synchronous Model methods return only once the registry has
 * answered. The companion picks a recognition model for a language tag and falls back to EN_US.
 */
package com.dalvavel.concepts.ml

import com.dalvavel.concepts.core.ml.Context
import com.dalvavel.concepts.core.ml.HeuristicResult
import com.dalvavel.concepts.core.ml.Model
import com.dalvavel.concepts.core.ml.Stroke
import com.dalvavel.concepts.core.ml.Worker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import timber.log.Timber
import unnamed.Checks
import com.google.mlkit.vision.digitalink.segmentation.DigitalInkSegmentationModelIdentifier
import com.google.mlkit.vision.digitalink.segmentation.DigitalInkSegmenterOptions
import kotlinx.coroutines.Dispatchers

class MLModel(private val coroutineScope: CoroutineScope, private val languageTag: String = "en-US") :
    Model {
    private val contextIds = IdAssigner<MLContext>()
    private val strokesIds = IdAssigner<MLStroke>()

    /**
     * Every context created here gets this same mutex, so all contexts of one model share it. This
     * class never locks it itself.
     */
    private val mutex = Mutex()

    override fun getWorker(): Worker {
        Timber.d("getWorker ${Thread.currentThread().name}")

        // The worker gets lookup functions instead of objects, so it resolves ids against the live
        // registries whenever it runs.
        return MLWorker(coroutineScope, ::getContext, ::getStroke)
    }

    override fun newContext(hapticFeedback: (Array<Long>) -> HeuristicResult): Context {
        Timber.d("newContext ${Thread.currentThread().name}")
        val mlContext = runBlocking(Dispatchers.IO) {
            contextIds.withNewId { id ->
                Timber.d("created context $id ${Thread.currentThread().name}")
                // The context keeps contextRemoved and calls it to drop its own id from the
                // registry.
                MLContext(
                    coroutineScope,
                    id,
                    MLModel.segmentationOptions(languageTag),
                    mutex,
                    ::getStroke,
                    ::contextRemoved,
                )
            }
        }
        return mlContext
    }

    override fun newStroke(loader: Stroke.Loader): Stroke {
        return runBlocking(Dispatchers.IO) {
            strokesIds.withNewId { id ->
                Timber.d("newStroke $id ${Thread.currentThread().name}")
                // The stroke keeps strokeRemoved so its id can be released once it is removed.
                MLStroke(id, loader, ::strokeRemoved)
            }
        }
    }

    private fun getContext(contextId: Long): MLContext? = runBlocking(Dispatchers.IO) {
        contextIds.get(contextId)
    }

    private fun getStroke(strokeId: Long): MLStroke? = runBlocking(Dispatchers.IO) {
        strokesIds.get(strokeId)
    }

    private fun contextRemoved(contextId: Long) {
        // After this removal, getContext no longer finds the id through this registry.
        runBlocking {
            Timber.d("deleteContext $contextId ${Thread.currentThread().name}")
            contextIds.remove(contextId)
        }
    }

    private fun strokeRemoved(strokeId: Long) {
        runBlocking {
            Timber.d("deleteStroke $strokeId ${Thread.currentThread().name}")
            strokesIds.remove(strokeId)
        }
    }

    companion object {
        private val identifiers: List<DigitalInkSegmentationModelIdentifier> = listOf(
            DigitalInkSegmentationModelIdentifier.FR,
            DigitalInkSegmentationModelIdentifier.RU_RU,
            DigitalInkSegmentationModelIdentifier.IT_IT,
            DigitalInkSegmentationModelIdentifier.EN_US,
            DigitalInkSegmentationModelIdentifier.UK_UA,
            DigitalInkSegmentationModelIdentifier.PT_BR,
            DigitalInkSegmentationModelIdentifier.PL_PL,
            DigitalInkSegmentationModelIdentifier.DE,
            DigitalInkSegmentationModelIdentifier.ES_ES,
            DigitalInkSegmentationModelIdentifier.ZH_CN,
            DigitalInkSegmentationModelIdentifier.NB_NO,
            DigitalInkSegmentationModelIdentifier.KO,
            DigitalInkSegmentationModelIdentifier.EL,
            DigitalInkSegmentationModelIdentifier.SV,
            DigitalInkSegmentationModelIdentifier.NL,
        )

        private val enUS = DigitalInkSegmentationModelIdentifier.EN_US

        /**
         * The first match in list order wins. For "fr-CA", the exact tag "fr-CA" is tried first,
         * then any tag equal to "fr" ignoring case. Blank input or no match gives EN_US.
         */
        fun nextBestLanguage(language: String): DigitalInkSegmentationModelIdentifier {
            return if (language.isBlank()) {
                enUS
            } else {
                val parts = language.split("-")
                val nameLanguage = parts[0]
                identifiers.firstOrNull { it.languageTag == language } ?: identifiers.firstOrNull {
                    it.languageTag.equals(
                        nameLanguage,
                        true
                    )
                } ?: enUS
            }
        }

        /**
         * Whether fromLanguageTag returns null or throws, the fallback is nextBestLanguage.
         */
        fun segmentationOptions(language: String): DigitalInkSegmenterOptions? {
            val modelIdentifier: DigitalInkSegmentationModelIdentifier? = try {
                DigitalInkSegmentationModelIdentifier.fromLanguageTag(language) ?: nextBestLanguage(language)
            } catch (e: Exception) {
                nextBestLanguage(language)
            }
            // A null identifier is reported through Checks.fail, and the caller receives no
            // options.
            if (modelIdentifier == null) {
                Checks.fail("Null modelIdentifier")
                return null
            }
            val segmentationConstraints = DigitalInkSegmenterOptions.SegmentationSchedulingStrategy.onDemand()
            val options = DigitalInkSegmenterOptions.HandwritingRecognitionStrategy.WORD_BY_WORD
            return DigitalInkSegmenterOptions.builder(modelIdentifier).setHandwritingRecognitionStrategy(options)
                .setSegmentationSchedulingStrategy(segmentationConstraints).build()
        }
    }
}
