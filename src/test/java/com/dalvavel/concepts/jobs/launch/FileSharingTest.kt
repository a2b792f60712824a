/*
 * Checks both directions of file exchange with other apps. An incoming ACTION_VIEW intent goes
 * from ExternalFileHandlerActivity to LaunchActivity and then to MainActivity, keeping its data
 * URI and MIME type at each hop, and each activity is built from the intent the previous one
 * started. Outgoing files are handed out as content URIs under the app's FileProvider authority.
 * nameAndSize queries such a URI the way a receiving app would, reading the OpenableColumns
 * display name and size.
 */
package com.dalvavel.concepts.jobs.launch

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import androidx.core.content.FileProvider
import com.dalvavel.concepts.AppStart
import com.dalvavel.concepts.ExternalFileHandlerActivity
import com.dalvavel.concepts.GalleryFragment
import com.dalvavel.concepts.LaunchActivity
import com.dalvavel.concepts.MainActivity
import com.dalvavel.concepts.contentprovider.createExportPathName
import com.dalvavel.concepts.importsupport.Camera
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Files other apps open come in through ExternalFileHandlerActivity; the app's FileProvider serves its files. */
@RunWith(RobolectricTestRunner::class)
class FileSharingTest {

    /** What the app's provider tells a receiving app about the file behind a content URI. */
    private fun nameAndSize(main: MainActivity, uri: Uri): Pair<String, Long> =
        main.contentResolver.query(uri, null, null, null, null)!!.use {
            // The provider's cursor holds one row for the file, and moveToFirst positions on it
            // before the columns are read; getColumnIndexOrThrow fails the test if a column is
            // missing.
            it.moveToFirst()
            it.getString(it.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)) to it.getLong(it.getColumnIndexOrThrow(OpenableColumns.SIZE))
        }

    @Test
    fun aFileOpenedFromAnotherAppIsForwardedThroughLaunchActivityToMainActivity() {
        val shared = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse("content://files.example/Boat.png"), "image/png")
        // setup() takes the activity through create, start and resume, so the forwarding happens
        // during that lifecycle.
        val handler = Robolectric.buildActivity(ExternalFileHandlerActivity::class.java, shared).setup().get()

        val forwarded = shadowOf(handler).nextStartedActivity
        assertEquals(LaunchActivity::class.java.name, forwarded.component!!.className)
        // The flags are compared exactly, so any additional flag fails the test.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP, forwarded.flags)
        // After forwarding, the handler finishes itself and leaves no screen of its own.
        assertTrue(handler.isFinishing)

        // LaunchActivity receives the forwarded intent itself, as the system would deliver it.
        val launch = Robolectric.buildActivity(LaunchActivity::class.java, forwarded).setup().get()
        val main = shadowOf(launch).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        // Both the original URI and the type must survive the two hops unchanged.
        assertEquals(shared.data, main.data)
        assertEquals("image/png", main.type)
    }

    @Test
    fun takingAPictureHandsTheCameraAFileOfTheAppsProvider() {
        val main = AppStart.mainActivity().get()
        AppStart.freeDiskSpace()
        val gallery = AppStart.shownFragment<GalleryFragment>(main)

        gallery.importController.requestCamera(gallery.takePictureLauncher)

        val capture = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.action)
        // The camera writes its photo to the EXTRA_OUTPUT URI, which must belong to the app's own
        // provider authority.
        val target = capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        assertEquals("com.dalvavel.concepts", target.authority)
        // The provider resolves the URI to the file the photo is imported from afterwards.
        Camera.INSTANCE.cameraCacheFile(main).writeBytes(byteArrayOf(1, 2, 3))
        // The size 3L matches the three bytes written on the line before. The size is read at
        // query time, so the file can be filled after the URI has been handed out.
        assertEquals(Camera.INSTANCE.cameraCacheFile(main).name to 3L, nameAndSize(main, target))
    }

    @Test
    fun anExportFileIsReadableThroughTheProvider() {
        val main = AppStart.mainActivity().get()
        // The text "drawing" is 7 bytes long, which gives the size expected below.
        val export = File(createExportPathName(main, "concepts", "Bridge")).apply { writeText("drawing") }

        val uri = FileProvider.getUriForFile(main, "com.dalvavel.concepts", export)

        // The display name is the file name with its extension, built by createExportPathName from
        // the type and the name.
        assertEquals("Bridge.concepts" to 7L, nameAndSize(main, uri))
    }
}
