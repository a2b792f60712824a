/*
 * Sets up the application process at startup. onCreate first registers memory-trim callbacks and
 * installs user support, then blocks the main thread until version bookkeeping (on the Default
 * dispatcher), gallery root creation and migrations finish. Only then does it launch segmentation
 * setup on the main scope and exit reporting on IO, neither awaited.
 */
package com.dalvavel.concepts

import android.app.Application
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import com.dalvavel.concepts.diagnostics.ProcessExitReporter
import com.dalvavel.concepts.features.MLSegmentation
import com.dalvavel.concepts.gallery.GalleryRepository
import com.dalvavel.concepts.gallery.Migrations
import com.dalvavel.concepts.memory.AppMemoryTrimmer
import com.dalvavel.concepts.prefs.UserPreferences
import com.dalvavel.concepts.storage.Versioning
import com.dalvavel.concepts.support.UserSupport
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import dagger.Lazy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import timber.log.Timber

@HiltAndroidApp
class App: Hilt_App(), Configuration.Provider {
  companion object

  private val coroutineScope = MainScope()

  @Inject lateinit var appMemoryTrimmer: AppMemoryTrimmer
  @Inject lateinit var galleryRepository: GalleryRepository
  @Inject lateinit var migrations: Migrations
  /**
   * Lazy defers building MLSegmentation until get() runs inside the coroutine launched at the end
   * of onCreate.
   */
  @Inject lateinit var mlSegmentation: Lazy<MLSegmentation>
  @Inject lateinit var processExitReporter: ProcessExitReporter
  @Inject lateinit var userPrefs: UserPreferences
  @Inject lateinit var userSupport: UserSupport
  @Inject lateinit var versioning: Versioning
  @Inject lateinit var workerConfig: Configuration
  @Inject lateinit var workerFactory: HiltWorkerFactory

  /**
   * Reading this before injection throws UninitializedPropertyAccessException, since workerConfig
   * is lateinit.
   */
  override val workManagerConfiguration: Configuration get() = workerConfig

  override fun onCreate() {
    // Hilt_App performs field injection here, so every lateinit field below is set only after this
    // call.
    super.onCreate()
    registerComponentCallbacks(appMemoryTrimmer)
    userSupport.install(this)
    // Startup waits until version bookkeeping, gallery roots and migrations are done.
    runBlocking {
      withContext(Dispatchers.Default) {
        // The previous version is saved before the stored installed version is overwritten with
        // the current one.
        if (versioning.isUpdate()) {
          userPrefs.saveBool("EverUpdated", true)
          userPrefs.saveInt("KeyPreviousVersion", versioning.installedVersion)
        }

        userPrefs.installedVersion(versioning.currentVersion())
        Timber.d(versioning.toString())
      }

      // Runs on the blocked main thread after withContext returns, so bookkeeping precedes it.
      galleryRepository.createRoots()
      migrations.runMigrations()
    }
    // MainScope dispatches on the main thread, so initialise starts after onCreate returns.
    coroutineScope.launch { mlSegmentation.get().initialise() }
    coroutineScope.launch(Dispatchers.IO) { processExitReporter.reportNewExits() }
  }
}
