/*
 * Shows a dialog that offers to clear every layer or only the current one, and reports the choice
 * through an optional listener. Each clear button marks the dialog as not cancelled before it
 * calls the listener and dismisses. onDismiss then reports onCancelled only if neither clear
 * button was used.
 */
package com.dalvavel.concepts

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.DialogFragment
import com.dalvavel.concepts.extensions.isLargeScreen
import com.dalvavel.concepts.fragment.wrapContent
import com.dalvavel.concepts.fragment.wrapContentHeight
import com.dalvavel.concepts.view.QuickClearView

class QuickClearDialog : DialogFragment() {
    /**
     * Starts true, so any dismissal other than the two clear buttons, including Cancel, is
     * reported as a cancel.
     */
    private var cancelled = true

    interface SelectionListener {
        fun onClearAllLayers()
        fun onClearCurrentLayer()
        fun onCancelled()
    }

    companion object {
        fun newInstance() = QuickClearDialog()
    }

    var selectionCallback: SelectionListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = requireActivity()
        @SuppressLint("InflateParams")
        val view = View.inflate(activity, R.layout.quick_clear_dialog_view, null) as QuickClearView

        with (view) {
            findViewById<Button>(R.id.clearAllLayersButton).setOnClickListener {
                // This must be set before dismiss(), or onDismiss would also report a cancel.
                cancelled = false
                selectionCallback?.onClearAllLayers()
                dismiss()
            }
            findViewById<Button>(R.id.clearCurrentLayerButton).setOnClickListener {
                cancelled = false
                selectionCallback?.onClearCurrentLayer()
                dismiss()
            }
        }

        // The empty handler just closes the dialog, and onDismiss then sends the cancel report.
        return AlertDialog.Builder(activity, R.style.dialog_style)
            .setTitle(R.string.quick_clear_title)
            .setNegativeButton(requireContext().getString(android.R.string.cancel)) { _, _ -> }
            .setView(view)
            .create()
    }

    override fun onDismiss(dialog: DialogInterface?) {
        super.onDismiss(dialog)
        if (cancelled) {
            selectionCallback?.onCancelled()
        }
    }

    override fun onStart() {
        super.onStart()
        val resources = resources

        // Large screens get a width capped at the small-content size, while other screens only
        // wrap their height.
        if (resources.isLargeScreen()) {
            wrapContent(maxWidth = resources.getDimensionPixelSize(R.dimen.dialog_small_content_width))
        } else {
            wrapContentHeight()
        }
    }
}
