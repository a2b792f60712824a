/*
 * On first install, copies the bundled sample drawings from the app assets into drawing storage
 * and sets up the samples project. runMigrations is the entry point, and copySampleDrawings copies
 * each asset file, gives each sample drawing its localized title, then saves the project name,
 * description and zoom, blocking the calling thread until all of it finishes.
 */
package com.dalvavel.concepts.data

import android.content.Context
import com.dalvavel.concepts.R
import com.dalvavel.concepts.Versioning
import com.dalvavel.concepts.extensions.copyFile
import com.dalvavel.concepts.extensions.findFiles
import com.dalvavel.concepts.gallery.Samples
import com.dalvavel.concepts.model.Project
import com.dalvavel.concepts.storage.DrawingFileStorage
import io.reactivex.Observable
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream

class Migrations(
  private val context: Context,
  private val versioning: Versioning,
  private val drawingStorage: DrawingFileStorage
) {

  private val samplesFolderName = "samples"

  private fun copySampleDrawings() {
    val samplesFolderPath = "${drawingStorage.getRootFolder()}/$samplesFolderName"
    // mkdirs leaves an existing folder alone, so a rerun does not fail here.
    File(samplesFolderPath).mkdirs()
    val samples = context.assets.findFiles(samplesFolderName)
    for (sample in samples) {
      val localPath = "${drawingStorage.getRootFolder()}/$sample"
      Timber.d("Copying $sample to $localPath")
      context.assets.open(sample).use { ins ->
        FileOutputStream(File(localPath)).use { out ->
          ins.copyFile(out)
        }
      }
    }
    // Renaming and project setup are skipped when no sample assets were found.
    if (samples.isNotEmpty()) {
      // The chain's error is rethrown after blockingGet, so any failed rename or save propagates
      // out of runMigrations.
      Observable.fromIterable(Samples.sampleIds).flatMapSingle { key ->
        val resId = context.resources.getIdentifier(key, "string", context.packageName)
        drawingStorage.renameDrawingAsync(samplesFolderName, key, context.getString(resId), true)
      }.doOnNext {
        Timber.d("Renamed to $it")
      }.flatMapCompletable {
        // This runs once per renamed drawing, so the project name is saved once for each sample
        // id.
        drawingStorage.saveProjectNameAsync(samplesFolderName, context.getString(R.string.project_title))
      }.andThen(
        drawingStorage.saveProjectDescriptionAsync(samplesFolderName, context.getString(R.string.project_description))
      ).andThen(
          drawingStorage.saveProjectZoomAsync(samplesFolderName, Project.defaultZoom(context.resources), context.resources.displayMetrics.widthPixels)
      ).blockingGet()?.let { throw it }
    }
  }

  fun runMigrations() {
    if (versioning.isFirstInstall) {
      copySampleDrawings()
    }
  }

}
