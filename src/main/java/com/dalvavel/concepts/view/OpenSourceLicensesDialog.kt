/*
 * Builds a dialog that shows a bundled HTML license page in a web view beneath an inflated custom
 * title bar. Both the title's close button and the OK button dismiss it.
 */
package com.dalvavel.concepts.view

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.dalvavel.concepts.R

/**
 * Dialog to display open source licenses found in assets.
 */

class OpenSourceLicensesDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val licensesView = WebView(activity)
        // Loads from the app's assets folder through the Android asset URL scheme.
        licensesView.loadUrl("file:///android_asset/open_source_licenses.html")
        // Inflated with no parent, so the builder attaches it as the custom title.
        val customTitle = View.inflate(context, R.layout.alert_dialog_title, null)
        val titleView = customTitle.findViewById<TextView>(R.id.titleView)

        titleView.text = getString(R.string.open_source_dialog_title)
        val closeBtn = customTitle.findViewById<ImageButton>(R.id.closeBtn)

        closeBtn.setOnClickListener {
            dismiss()
        }

        // Throws a NullPointerException if the fragment has no activity.
        val context = activity!!

        return AlertDialog.Builder(context, R.style.oss_dialog)
                .setCustomTitle(customTitle)
                .setView(licensesView)
                .setPositiveButton(android.R.string.ok) { dialog, _ ->
                    dialog.dismiss()
                }
                .create()
    }
}
