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
import com.dalvavel.concepts.ml.MLModel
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

/** Jobs 77, 85 and 86: ML settings switches, the segmentation model handed to the engine, the indexing worker. */
@RunWith(RobolectricTestRunner::class)
class MLTest {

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
        context.applicationInfo.processName = context.packageName
        AppStart.mainActivity()
        val workManager = WorkManager.getInstance(ApplicationProvider.getApplicationContext())
        val request = OneTimeWorkRequest.from(MLIndexingWorker::class.java)
        workManager.enqueue(request)
        val end = System.currentTimeMillis() + 10_000
        while (!workManager.getWorkInfoById(request.id).get()!!.state.isFinished && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            AppStart.idle()
        }
        assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfoById(request.id).get()!!.state)
    }
}
