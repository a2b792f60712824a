/*
 * Helpers for the developer dialog: one turns a compact date string into epoch milliseconds, and
 * one opens the dialog with its controllers attached.
 */
package com.dalvavel.concepts.dialog

import android.icu.text.SimpleDateFormat
import androidx.fragment.app.Fragment
import com.dalvavel.concepts.core.CanvasController
import com.dalvavel.concepts.core.ui.GalleryElements
import com.dalvavel.concepts.view.extensions.showDialogFragment
import java.util.Date
import java.util.Locale

/**
 * Parses the yyyyMMdd pattern in the US locale. An empty string or any parse exception falls back
 * to the current time instead of failing.
 */
fun fromYYYYMMDD(str: String): Long {
  if (str.isEmpty()) {
    return Date().time
  }
  return try {
    val format = SimpleDateFormat("yyyyMMdd", Locale.US)

    format.parse(str).time
  } catch (e: Exception) {
    Date().time
  }
}

/**
 * Both references are set before the fragment is shown, and the same instance is returned to the
 * caller.
 */
fun Fragment.openDevMode(canvasController: CanvasController?, galleryElements: GalleryElements?): DModeDialog {
  val frag = DModeDialog()
  frag.canvasController = canvasController
  frag.galleryElements = galleryElements
  requireActivity().showDialogFragment(frag)
  return frag
}
