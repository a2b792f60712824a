/*
 * Lets a view accept files dragged in from other apps and passes their position and contents to a
 * Listener. setEnabled installs this object as the drag listener on dropTargetView, and Android
 * then calls onDrag for each drag event. When a drag starts, only drags whose clip description
 * matches supportMimeTypes are accepted. Entering the view records the clip item count in
 * metaData, and each move forwards the position. A drop requests permissions, turns the clip data
 * into ClipboardItems and hands them on, unless a URI points back to this app. ACTION_DRAG_ENTERED
 * must come before ACTION_DRAG_LOCATION, because metaData is read there with !!.
 */
package com.dalvavel.concepts.dragndrop

import android.graphics.Point
import android.view.DragEvent
import android.view.View
import com.dalvavel.concepts.importsupport.ClipboardItem
import com.dalvavel.concepts.importsupport.containsMimeType
import com.dalvavel.concepts.importsupport.processClipData
import kotlin.math.roundToInt
import timber.log.Timber
import androidx.appcompat.app.AppCompatActivity

class DragDropController(
  private val activity: AppCompatActivity,
  private val dropTargetView: View,
  private val listener: Listener
) : View.OnDragListener {

  // Debugging purposes
  data class DraggedFilesMetaData(val count: Int)

  interface Listener {

    fun onFilesDragged(offset: Point)

    fun onFilesDropped(items: List<ClipboardItem>, offset: Point)

  }

  /**
   * Set on ACTION_DRAG_ENTERED and required to be non-null on ACTION_DRAG_LOCATION.
   */
  private var metaData: DraggedFilesMetaData? = null

  /**
   * Checked on ACTION_DRAG_STARTED; a drag whose description matches none of these gets false, so
   * this view receives no further events for that drag.
   */
  private val supportMimeTypes: List<String> = listOf(
    "application/pdf",
    "application/concepts",
    "application/x-arc-uri-list",
    "image/jpg",
    "image/jpeg",
    "image/png",
    "image/vnd.adobe.photoshop",
    "image/x-photoshop",
    "image/psd",
    "application/x-photoshop",
    "application/photoshop",
    "application/psd",
    "image/gif",
    "image/bmp",
    "image/x-bmp",
    "image/x-ms-bmp",
    "text/plain",
    "application/octet-stream",
    "application/zip",
    "application/x-zip",
    "text/vnd.android.intent"
  )

  /**
   * Returns true as soon as any item's URI string contains this app's package name; an empty list
   * gives false.
   */
  private fun excludeDrop(items: List<ClipboardItem>): Boolean {
    // Ignore drops whose content comes from this app
    if (items.isNotEmpty()) {
      items.forEach {
        val uriString = it.clipboardData.uri().toString()

        if (uriString.contains(activity.packageName)) {
          return true
        }
      }
    }

    return false
  }

  /**
   * What action should be executed once an onDragEvent occurs
   */
  override fun onDrag(v: View?, event: DragEvent?): Boolean {
    val action = event?.action
    // Every non-null event, apart from DRAG_STARTED, is answered with true; a null event gives
    // false.
    val isDragging = action != null

    Timber.apply {
      d("action: ${action?.toDragAction()} ${event?.x} x ${event?.y}")
    }

    when (action) {
      DragEvent.ACTION_DRAG_STARTED -> {
        // A missing clip description counts as unsupported.
        val mimeType = event.clipDescription?.containsMimeType(supportMimeTypes)
          ?: false

        Timber.apply {
          d("- description: ${event.clipDescription}, handledMimeType? $mimeType")
        }

        // Check if dropped mime type is supported?
        return mimeType
      }

      DragEvent.ACTION_DRAG_LOCATION -> {
        val x = event.x.toInt()
        val y = event.y.toInt()
        val metaData = metaData!!

        onFilesDragged(metaData, x, y)
      }

      DragEvent.ACTION_DRAG_ENTERED -> {
        // The count falls back to -1 when clipData is null.
        metaData = DraggedFilesMetaData(
          event.clipData?.itemCount ?: -1
        )

        Timber.apply {
          d("metaData ${metaData}")
        }
      }

      DragEvent.ACTION_DRAG_EXITED -> {
        Timber.apply {
          d("onFilesCancelled")
        }
      }

      DragEvent.ACTION_DROP -> {
        // Request drop permissions
        activity.requestDragAndDropPermissions(event)

        // Keeps the same event that permissions were requested for.
        val processedItems = processDroppedItems(event)

        if (!excludeDrop(processedItems)) {
          Timber.apply {
            d("processed ${processedItems.size} dropped files")
          }

          listener.onFilesDropped(
            items = processedItems,
            offset = Point(event.x.roundToInt(), event.y.roundToInt())
          )
        }
      }
    }

    return isDragging
  }

  private fun onFilesDragged(metaData: DraggedFilesMetaData, x: Int, y: Int) {
    Timber.apply {
      d("onFilesDragged $metaData $x x $y")
    }

    listener.onFilesDragged(
      offset = Point(x, y)
    )
  }

  private fun processDroppedItems(event: DragEvent): List<ClipboardItem> {
    // Null clip data gives an empty list.
    return event.clipData?.let {
      val resolver = activity.contentResolver
      val result = it.processClipData(resolver)

      result.items
    } ?: emptyList()
  }

  /**
   * Enables or disables handling drops on [dropTargetView]
   */
  fun setEnabled(enable: Boolean) {
    // Passing null removes the listener, so the view stops getting drag events.
    dropTargetView.setOnDragListener(if (enable) {
      this
    } else {
      null
    })
  }

}

/**
 * Gives a readable name for a DragEvent action, used only in debug logs; any other value shows as
 * UNKNOWN.
 */
private fun Int.toDragAction(): String {

  return when (this) {
    DragEvent.ACTION_DRAG_STARTED -> "ACTION_DRAG_STARTED"
    DragEvent.ACTION_DRAG_LOCATION -> "ACTION_DRAG_LOCATION"
    DragEvent.ACTION_DROP -> "ACTION_DROP"
    DragEvent.ACTION_DRAG_ENDED -> "ACTION_DRAG_ENDED"
    DragEvent.ACTION_DRAG_ENTERED -> "ACTION_DRAG_ENTERED"
    DragEvent.ACTION_DRAG_EXITED -> "ACTION_DRAG_EXITED"
    else -> "UNKNOWN"
  }

}
