/*
 * Gates image, file and camera imports on the pro flag and the count of free image usages left in
 * ImageFreeUsage, and shows a remaining-imports notification instead of launching when nothing is
 * left. The caller supplies the activity result launchers, and importRequest uses getMaxPhotos to
 * choose between the single picker, the multiple picker or the notification. importConfirmed is
 * the only place here that consumes free usages, so launching a picker or the camera costs nothing
 * until the caller reports the confirmed results.
 */
package com.dalvavel.concepts

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Resources

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

import com.dalvavel.concepts.core.ResourceType
import com.dalvavel.concepts.importsupport.ImageFreeUsage
import com.dalvavel.concepts.utility.debugError
import com.dalvavel.concepts.utility.launchCameraIntent
import com.dalvavel.concepts.view.Autohide
import com.dalvavel.concepts.viewmodel.AppViewModel
import com.dalvavel.concepts.viewmodel.FragmentsViewModel

/**
 * Starts image, file and camera imports, applying the free usage limits for users without pro.
 * "importConfirmed" is called separately once the imports are confirmed, to decrement the
 * remaining free image usages.
 */
class ImportLauncher(
    private val context: Context,
    private val viewModel: FragmentsViewModel,
    private val appViewModel: AppViewModel,
    private val imageFreeUsage: ImageFreeUsage,
) {

    private val resources: Resources get() = context.resources

    /**
     * Only entries equal to ResourceType.Image count, so other confirmed resource types never use
     * up free usages.
     */
    fun importConfirmed(confirmedImports: List<ResourceType>) {
        if (!appViewModel.isPro) {
            val imports = confirmedImports.count { it == ResourceType.Image }
            // Called even when the count is zero. The notification below is only shown if at least
            // one image was actually consumed.
            imageFreeUsage.decrementFreeUsages(imports)
            if (imports > 0) {
                viewModel.importsRemainingNotification(resources, imageFreeUsage.remaining())
            }
        }
    }

    enum class Screen { Gallery, Canvas }

    fun importRequest(
        screen: Screen,
        photoPickerSingleRequest: ActivityResultLauncher<PickVisualMediaRequest>,
        photoPickerMultipleRequest: ActivityResultLauncher<PickVisualMediaRequest>?
    ) {
        // For example, a non-pro user with 3 remaining gets 1 on Gallery (single picker) and 3 on
        // Canvas (multiple picker limited to 3). A pro user gets 10 on Canvas.
        val maxPhotos = getMaxPhotos(screen)
        when (maxPhotos) {
            0 -> { viewModel.importsRemainingNotification(resources, 0) }
            1 -> { photoPickerSingleRequest.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)) }
            else -> {
                // The multiple launcher is nullable because a caller may only have a single
                // picker. Reaching this branch without one only reports a debug error and launches
                // nothing.
                if (photoPickerMultipleRequest != null) {
                    photoPickerMultipleRequest.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly, maxPhotos))
                } else {
                    debugError(false, "Multiple image import not supported on gallery")
                }
            }
        }
    }

    fun importFile() {
        // The file picker opens when the user is pro, when free usages remain, or when
        // appViewModel.isPdf is true, whatever the remaining count is.
        if (appViewModel.isPro || imageFreeUsage.remaining() > 0 || appViewModel.isPdf) {
            appViewModel.importFileFromPicker()
        } else {
            viewModel.importsRemainingNotification(resources, 0)
        }
    }

    fun importCameraRequest(takePictureLauncher: ActivityResultLauncher<Intent>) {
        if (!appViewModel.isPro && imageFreeUsage.remaining() <= 0) {
            viewModel.importsRemainingNotification(resources, 0)
        } else {
            try {
                takePictureLauncher.launch(launchCameraIntent(context = context))
            } catch (e: ActivityNotFoundException) {
                viewModel.notificationEvent(
                    FragmentsViewModel.NotificationEvent.Show(
                        null,
                        resources.getString(R.string.error_denied_access_to_the_camera),
                        Autohide.Short
                    )
                )
            }
        }
    }

    private fun getMaxPhotos(screen: Screen): Int {
        // Pro users are capped at 10 per request. Everyone else is capped at their remaining free
        // usages.
        val maxPhotos = if (appViewModel.isPro) 10 else imageFreeUsage.remaining()
        return when(screen) {
            // Gallery never asks for more than one photo, so it normally resolves to the
            // notification or the single picker.
            Screen.Gallery -> minOf(1, maxPhotos)
            Screen.Canvas -> maxPhotos
        }
    }
}
