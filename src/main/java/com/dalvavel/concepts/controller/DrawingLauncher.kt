/*
 * Opens gallery drawings by navigating to the drawing screen, with a flag that makes repeated taps
 * ignored while one drawing is opening. openExistingDrawing reads the file path, name, project
 * name and background colour from the repository and metadata loader, while openNewDrawing takes
 * them from its caller. Both end in the private openDrawing, which sets the flag, disables the
 * header buttons, logs analytics, shows the blanking view and navigates. The flag stays set until
 * clearDrawingOpenFlag is called, or until three calls in a row have been ignored.
 */
package com.dalvavel.concepts.controller

import androidx.fragment.app.FragmentActivity
import androidx.navigation.findNavController
import com.dalvavel.concepts.GalleryFragmentDirections
import com.dalvavel.concepts.R
import com.dalvavel.concepts.core.Analytics
import com.dalvavel.concepts.core.AnalyticsEvent
import com.dalvavel.concepts.gallery.ZipMetadataLoader
import com.dalvavel.concepts.model.DrawingMetaData
import com.dalvavel.concepts.common.UserRating
import com.dalvavel.concepts.storage.GalleryRepository
import com.dalvavel.concepts.view.BlankingView
import com.dalvavel.concepts.view.HeaderBar
import java.util.Date
import timber.log.Timber

/**
 * [DrawingLauncher] keeps track of if a drawing is already open (preventing the double tap),
 * and launches new and existing drawings.
 */
class DrawingLauncher constructor(
    private val activity: FragmentActivity,
    private val headerBar: HeaderBar,
    private val blankingView: BlankingView,
    private val galleryRepo: GalleryRepository,
    private val metadataLoader: ZipMetadataLoader,
    private val userRating: UserRating,
    private val analytics: Analytics
) {

    /**
     * Set when openDrawing starts a navigation, and cleared by clearDrawingOpenFlag or by the
     * ignore limit in openDrawing; isOpening exposes it.
     */
    private var drawingOpen = false
    /**
     * Only reset here, not by clearDrawingOpenFlag, so it counts ignored calls within one open cycle.
     */
    private var ignoreCount = 0

    /**
     * Either opens or ignores. While a drawing is opening, each call only counts up; the third
     * ignored call logs an error and clears both the flag and the counter without opening, so the
     * fourth call opens.
     */
    private fun openDrawing(
        drawingId: String,
        drawingName: String,
        filePath: String,
        projectId: String,
        projectName: String,
        isNew: Boolean,
        previewColor: Int?,
        imagePath: String?
    ) {
        Timber.d("openDrawing $drawingId $drawingName $projectId $projectName $imagePath")
        if (drawingOpen) {
            Timber.d("- ignoring")
            ignoreCount++
            if (ignoreCount > 2) {
                Timber.e(IllegalStateException("Drawings not opening, or taking time to open"))
                drawingOpen = false
                ignoreCount = 0
            }
        } else {
            Timber.d("- opening")
            drawingOpen = true
            ignoreCount = 0
            headerBar.enableButtons(false)

            val whiteColor = activity.getColor(R.color.white)

            // A missing preview colour falls back to white, and the import path is passed only for
            // new drawings, so an existing drawing never gets one.
            val action =
                GalleryFragmentDirections.actionOpenDrawing(
                    projectId = projectId,
                    projectName = projectName,
                    drawingId = drawingId,
                    filePath = filePath,
                    drawingName = drawingName,
                    isNewDrawing = isNew,
                    previewColour = previewColor ?: whiteColor,
                    importPath = if (isNew) imagePath else null
                )
            analytics.logEvent( if (isNew) AnalyticsEvent.DRAWING_NEW else AnalyticsEvent.DRAWING_EDIT)
            // The rating hook in finally runs whether navigation succeeds or throws the swallowed
            // IllegalArgumentException.
            try {
                blankingView.createCanvasFadeBackground(projectId, drawingId)
                blankingView.show()
                activity.findNavController(R.id.nav_host_fragment).navigate(action)
            } catch (e: IllegalArgumentException) {
                //Ignore navigation being cancelled.
            } finally {
                userRating.drawingOpened(Date())
            }
        }
    }

    fun clearDrawingOpenFlag() {
        drawingOpen = false
    }

    fun isOpening(): Boolean = drawingOpen

    fun openExistingDrawing(projectId: String, drawingId: String) {

        val filePath = galleryRepo.makeFilePathDrawing(projectId, drawingId)

        Timber.i("open existing drawing")
        val drawing: DrawingMetaData = galleryRepo.drawing(projectId, drawingId)

        // error throws IllegalStateException when the project is not found, and its message
        // reports how many projects the repository holds.
        val projectName: String = galleryRepo.projectData(projectId)?.name
            ?: error("Failed to find project id $projectId, got ${galleryRepo.projects().size} projects")

        // Only the background colour is kept; null metadata or a null colour makes openDrawing
        // fall back to white.
        val metadata = metadataLoader.loadMetadata(projectId, drawingId)?.backgroundColor

        openDrawing(
            drawingId = drawingId,
            drawingName = drawing.name,
            filePath = filePath,
            projectId = projectId,
            projectName = projectName,
            isNew = false,
            previewColor = metadata,
            imagePath = null
        )
    }

    /**
     * Unlike openExistingDrawing, the names and colour come from the caller, and imagePath is
     * forwarded so openDrawing can pass it on as the import path.
     */
    fun openNewDrawing(drawingId: String, drawingName: String, projectId: String, projectName: String, imagePath: String?, previewColor: Int?) {
        Timber.i("open new drawing")

        openDrawing(
            drawingId = drawingId,
            drawingName = drawingName,
            filePath = galleryRepo.makeFilePathDrawing(projectId, drawingId),
            projectId = projectId,
            projectName = projectName,
            isNew = true,
            previewColor = previewColor,
            imagePath = imagePath
        )
    }

}
