/*
 * Shows a dialog that offers to clear all layers or only the current one and reports the choice
 * through selectionCallback. Each clear button marks the dialog as not cancelled, fires its
 * callback and dismisses the dialog. onDismiss then reports onCancelled only when no clear button
 * ran. The callback is a plain field set by the caller after newInstance, and a null callback is
 * skipped.
 */
package com.dalvavel.concepts.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.DialogFragment
import com.dalvavel.concepts.R
import com.dalvavel.concepts.extensions.isLargeScreen
import com.dalvavel.concepts.fragment.wrapContent
import com.dalvavel.concepts.fragment.wrapContentHeight
import com.dalvavel.concepts.view.QuickClearView

class QuickClearDialog : DialogFragment() {
  /**
   * Starts true and only the clear buttons set it false, so any other way of closing the dialog
   * counts as a cancel.
   */
  private var cancelled = true

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val view = View.inflate(activity!!, R.layout.quick_clear_dialog_view, null) as QuickClearView
    view.findViewById<Button>(R.id.clearAllLayersButton).setOnClickListener {
      cancelled = false
      selectionCallback?.onClearAllLayers()
      dismiss()
    }

    view.findViewById<Button>(R.id.clearCurrentLayerButton).setOnClickListener {
      cancelled = false
      selectionCallback?.onClearCurrentLayer()
      dismiss()
    }

    return AlertDialog.Builder(activity!!, R.style.dialog_style)
      .setTitle(R.string.quick_clear_title)
      .setNegativeButton(context!!.getString(android.R.string.cancel)) {_, _ -> }
      .setView(view)
      .create()
  }

  var selectionCallback: SelectionListener? = null

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    if (cancelled) {
      selectionCallback?.onCancelled()
    }
  }

  override fun onStart() {
    super.onStart()

    // On a small screen the dialog keeps its default width and wraps only its height. On a large
    // screen both dimensions wrap, and the width comes from a dimension resource.
    if (!resources.isLargeScreen()) {
      wrapContentHeight()
    } else {
      wrapContent(
        requestedWidth = resources.getDimensionPixelSize(R.dimen.dialog_small_content_width)
      )
    }
  }

  companion object {
    fun newInstance() = QuickClearDialog()
  }

  interface SelectionListener {
    fun onClearAllLayers()
    fun onClearCurrentLayer()
    fun onCancelled()
  }
}
