package com.dalvavel.concepts.jobs.drive

import android.content.Context
import android.view.View
import android.widget.CompoundButton
import androidx.test.core.app.ApplicationProvider
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.dalvavel.concepts.AppStart
import com.dalvavel.concepts.MainActivity
import com.dalvavel.concepts.R
import com.dalvavel.concepts.backup.BackupViewModel
import com.dalvavel.concepts.backup.BackupWorker
import com.dalvavel.concepts.view.DialogBackup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowApplication

/** Jobs 27 and 28: the automatic Drive backup switch and its status, and the background backup worker. */
@RunWith(RobolectricTestRunner::class)
class DriveBackupTest {

    private fun openBackupPanel(main: MainActivity): DialogBackup {
        main.findViewById<View>(R.id.backupButton).performClick()
        AppStart.idle()
        return AppStart.findView(main.window.decorView, DialogBackup::class.java)!!
    }

    /** Waits for work done off the main thread (sign-in, WorkManager) and runs what it posts back. */
    private fun settle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!until() && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            AppStart.idle()
        }
    }

    @Test
    fun theBackupSwitchStoresTheChoiceAndShowsTheStatus() {
        val main = AppStart.mainActivity().get()
        val panel = openBackupPanel(main)
        AppStart.networkUp()
        val switch = panel.findViewById<CompoundButton>(R.id.connectDriveSwitch)
        assertTrue(switch.isEnabled)

        switch.performClick()
        settle { panel.backupViewModel!!.state.value == BackupViewModel.State.Authenticating }
        assertTrue(main.userPrefs.usingDrive())
        // Turning backup on asks Google to authorize Drive; without Google's sign-in service here it stays waiting.
        assertEquals(BackupViewModel.State.Authenticating, panel.backupViewModel!!.state.value)
        assertEquals(
            main.getString(com.dalvavel.concepts.backup.R.string.backup_status_backing_up),
            panel.findViewById<android.widget.TextView>(R.id.statusLabel).text
        )

        switch.performClick()
        settle { panel.backupViewModel!!.state.value == BackupViewModel.State.Inactive }
        assertFalse(main.userPrefs.usingDrive())
        assertEquals(BackupViewModel.State.Inactive, panel.backupViewModel!!.state.value)
    }

    @Test
    fun offlineTheSwitchIsDisabled() {
        val main = AppStart.mainActivity().get()
        val panel = openBackupPanel(main)
        assertFalse(panel.findViewById<CompoundButton>(R.id.connectDriveSwitch).isEnabled)
    }

    @Test
    fun theBackupWorkerIsMadeByTheAppsWorkerFactoryAndSucceeds() {
        // The app's own process: WorkManager runs work in-process only there (its GreedyScheduler).
        val context = ApplicationProvider.getApplicationContext<Context>()
        ShadowApplication.setProcessName(context.packageName)
        context.applicationInfo.processName = context.packageName
        AppStart.mainActivity()
        val workManager = WorkManager.getInstance(ApplicationProvider.getApplicationContext())
        val request = OneTimeWorkRequest.from(BackupWorker::class.java)
        workManager.enqueue(request)
        settle { workManager.getWorkInfoById(request.id).get()!!.state.isFinished }
        assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfoById(request.id).get()!!.state)
    }
}
