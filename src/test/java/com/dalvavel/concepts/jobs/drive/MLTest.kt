package com.dalvavel.concepts.jobs.drive

import android.content.Context
import android.view.View
import android.widget.CompoundButton
import androidx.test.core.app.ApplicationProvider
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.dalvavel.concepts.AppStart
import com.dalvavel.concepts.R
import com.dalvavel.concepts.core.ErrorOr
import com.dalvavel.concepts.core.ml.Command
import com.dalvavel.concepts.core.ml.CommandKind
import com.dalvavel.concepts.core.ml.ContextDataSpan
import com.dalvavel.concepts.core.ml.ErrorKind
import com.dalvavel.concepts.core.ml.HeuristicResult
import com.dalvavel.concepts.core.ml.Operation
import com.dalvavel.concepts.core.ml.Stroke
import com.dalvavel.concepts.ml.MLContext
import com.dalvavel.concepts.ml.MLModel
import com.google.mlkit.vision.digitalink.segmentation.DigitalInkSegmentation
import com.dalvavel.concepts.ml.background.MLIndexingWorker
import com.dalvavel.concepts.standin.CoreShadow
import com.dalvavel.concepts.view.DialogBackup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadow.api.Shadow

/** ML settings switches, the segmentation model handed to the engine and its segmentation, the indexing worker. */
@RunWith(RobolectricTestRunner::class)
class MLTest {

    /** The model the app handed the engine, which the engine feeds strokes as it does in [drawnStrokesAreSegmentedIntoLines]. */
    private fun model(): MLModel =
        Shadow.extract<CoreShadow>(AppStart.mainActivity().get().engine).state.values.first { it is MLModel } as MLModel

    /** A stroke the engine hands the model: a horizontal line of points at height [y]. */
    private fun stroke(model: MLModel, y: Float): Stroke = model.newStroke(object : Stroke.Loader {
        // Five points: x runs 0, 10, 20, 30, 40 and y runs y to y+4, with all timestamps zero. A
        // stroke at height 0 therefore spans y 0 to 4.
        override val pointCount = 5
        override fun loadPoints() = Stroke.Points(FloatArray(5) { 10f * it }, FloatArray(5) { y + it }, LongArray(5))
    })

    private fun run(model: MLModel, context: MLContext, kind: CommandKind, vararg strokes: Stroke): ErrorOr<*, *> {
        // One operation carries one command of the same kind per stroke, in the order given, all
        // for this context's id.
        val run = model.worker.execute(Operation(context.id, strokes.map { Command(kind, it.id) }.toTypedArray(), false))
        // execute returns before the work is done; getCompleted is only read after isCompleted
        // turns true.
        AppStart.waitFor { run.isCompleted }
        return run.getCompleted()
    }

    /** The stroke ids of each line of the context's current segmentation, top to bottom. */
    private fun lines(context: MLContext): List<List<Long>> {
        // runBlocking is used because getSegmentationManager suspends and the helper is called
        // from plain test code.
        val manager = kotlinx.coroutines.runBlocking { context.getSegmentationManager() }
        val task = manager.currentSegmentation
        AppStart.waitFor { task.isComplete }
        val root: DigitalInkSegmentation.Group = task.result.root
        // Each child group of the root is one line, and its strokes are cast back to the app's
        // Stroke type to read the ids the tests created.
        return root.children.map { line -> line.strokes.map { (it as Stroke).id } }
    }

    @Test
    fun drawnStrokesAreSegmentedIntoLines() {
        val model = model()
        val context = model.newContext { HeuristicResult.Shapes } as MLContext
        // Heights 0 and 2 give strokes spanning y 0–4 and 2–6, which overlap, while 100 gives
        // 100–104 far below them. The expected result is two lines, [top, close] and then [below].
        val (top, close, below) = listOf(0f, 2f, 100f).map { stroke(model, it) }
        assertTrue(run(model, context, CommandKind.Add, top, close, below) is ErrorOr.Success)
        assertEquals(listOf(listOf(top.id, close.id), listOf(below.id)), lines(context))
    }

    @Test
    fun aRemovedStrokeLeavesItsLine() {
        val model = model()
        val context = model.newContext { HeuristicResult.Shapes } as MLContext
        val (top, below) = listOf(0f, 100f).map { stroke(model, it) }
        run(model, context, CommandKind.Add, top, below)
        // Removing top leaves below as the only stroke, so the segmentation holds a single line
        // with just below's id.
        assertTrue(run(model, context, CommandKind.Remove, top) is ErrorOr.Success)
        assertEquals(listOf(listOf(below.id)), lines(context))
    }

    @Test
    fun aSavedSegmentationLoadsIntoANewContext() {
        val model = model()
        val context = model.newContext { HeuristicResult.Shapes } as MLContext
        val strokes = listOf(0f, 2f, 100f).map { stroke(model, it) }
        run(model, context, CommandKind.Add, *strokes.toTypedArray())
        var saved: ContextDataSpan? = null
        // save and load report through callbacks, so each result is stored in a local variable and
        // polled with waitFor.
        context.save { saved = it }
        AppStart.waitFor { saved != null }
        var loaded: Boolean? = null
        val reopened = model.newContext { HeuristicResult.Shapes } as MLContext
        reopened.load(saved!!) { loaded = it }
        AppStart.waitFor { loaded != null }
        // load reports true on success; the reopened context must then give the same lines, in the
        // same order, as the saved one.
        assertTrue(loaded!!)
        assertEquals(lines(context), lines(reopened))
    }

    @Test
    fun anUnknownStrokeFailsTheOperation() {
        val model = model()
        val context = model.newContext { HeuristicResult.Shapes } as MLContext
        // No stroke with id 999_999 was made with newStroke, so the Add command names an unknown
        // stroke and the operation fails with InvalidStroke.
        val run = model.worker.execute(Operation(context.id, arrayOf(Command(CommandKind.Add, 999_999L)), false))
        AppStart.waitFor { run.isCompleted }
        assertEquals(ErrorKind.InvalidStroke, ((run.getCompleted() as ErrorOr.Failed<*, *>).error as com.dalvavel.concepts.core.ml.Error).kind)
    }

    @Test
    fun theSearchIndexingSwitchTogglesTheEnginesSetting() {
        val main = AppStart.mainActivity().get()
        main.findViewById<View>(R.id.backupButton).performClick()
        AppStart.idle()
        val panel = AppStart.findView(main.window.decorView, DialogBackup::class.java)!!
        panel.findViewById<CompoundButton>(R.id.enableSearchSwitch).performClick()
        AppStart.idle()
        val element = main.engine.galleryElements.settingsElement().mlElement()
        assertTrue(Shadow.extract<CoreShadow>(element).calls.contains("toggleSearchEnabledImpl"))
    }

    @Test
    fun theStartHandsTheEngineAnInkSegmentationModel() {
        val main = AppStart.mainActivity().get()
        assertTrue(Shadow.extract<CoreShadow>(main.engine).state.values.any { it is MLModel })
    }

    @Test
    fun theIndexingWorkerIsMadeByTheAppsWorkerFactoryAndSucceeds() {
        // The app's own process: WorkManager runs work in-process only there (its GreedyScheduler).
        val context = ApplicationProvider.getApplicationContext<Context>()
        ShadowApplication.setProcessName(context.packageName)
        // Both the shadow process name and applicationInfo.processName are set to the package
        // name, so WorkManager sees the app's own process.
        context.applicationInfo.processName = context.packageName
        // The app is started before WorkManager.getInstance is called, and the activity itself is
        // not used.
        AppStart.mainActivity()
        val workManager = WorkManager.getInstance(ApplicationProvider.getApplicationContext())
        val request = OneTimeWorkRequest.from(MLIndexingWorker::class.java)
        workManager.enqueue(request)
        val end = System.currentTimeMillis() + 10_000
        // This loop stops quietly after ten seconds; a worker still unfinished then fails the
        // SUCCEEDED check below.
        while (!workManager.getWorkInfoById(request.id).get()!!.state.isFinished && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            AppStart.idle()
        }
        assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfoById(request.id).get()!!.state)
    }
}
