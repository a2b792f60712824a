/*
 * Shows a row of export formats, one selectable view per ExportFormat constant, and posts the
 * chosen format on the activity-scoped canvas event bus when the dialog closes after confirmation.
 * newInstance packs the preselected format ordinal and a sample-drawing flag into the arguments,
 * and onCreateView reads them back, builds the row through createExportFormats and wires the
 * confirm button. Taps on format views go through onClick to setExportFormat, which keeps
 * selectedFormat, the highlight, the description and the button label in step. onDismiss sends a
 * result only if the button or the store link set confirmed.
 */
package com.dalvavel.concepts

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders

import com.dalvavel.concepts.eventbus.CanvasEventBus
import com.dalvavel.concepts.settings.ExportFormat
import com.dalvavel.concepts.utility.isProFeature
import com.dalvavel.concepts.view.ExportFormatView
import com.dalvavel.concepts.view.extensions.styleSingleLink
import com.dalvavel.concepts.view.extensions.children
import com.dalvavel.concepts.view.extensions.visible
import com.dalvavel.concepts.viewmodel.FragmentsViewModel

class DialogExport : ConceptsFloatingDialog(), View.OnClickListener {

    private lateinit var formatsView:LinearLayout
    private lateinit var descriptionView:TextView
    private lateinit var confirmButton:TextView
    private lateinit var viewModel: FragmentsViewModel
    /**
     * Null means no format is chosen, the state used for sample drawings and reported as such in
     * onDismiss.
     */
    private var selectedFormat:ExportFormat? = null
    private var isPro:Boolean = false
    private var isEducation:Boolean = false
    /**
     * Set only by the confirm button or the store link; any other dismissal posts no result.
     */
    private var confirmed:Boolean = false

    companion object {
        private const val PreselectedFormat = "FORMAT"
        private const val isSampleDrawing = "isSampleDrawing"

        fun newInstance(format: ExportFormat, isSampleDrawing: Boolean): DialogExport {
            val frag = DialogExport()
            val args = Bundle()
            // Stored as the enum ordinal, so onCreateView maps it back through
            // ExportFormat.values().
            args.putInt(PreselectedFormat, format.ordinal)
            args.putBoolean(DialogExport.isSampleDrawing, isSampleDrawing)
            frag.arguments = args
            return frag
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so the event bus used in onDismiss is the one the activity
        // shares.
        viewModel = ViewModelProviders.of(activity!!)[FragmentsViewModel::class.java]
        isPro = (activity!!.application as App).isPro()
        isEducation = (activity!!.application as App).isEducation()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.export_dialog_content, container, false)

        formatsView = view.findViewById(R.id.formatsView)
        descriptionView = view.findViewById(R.id.exportFormatDescription)
        confirmButton = view.findViewById(R.id.confirmButton)

        val isSampleDrawing = arguments?.getBoolean(DialogExport.isSampleDrawing) ?: false
        // Missing arguments fall back to ordinal 0, the first ExportFormat constant.
        val preselectedFormat: ExportFormat = ExportFormat.values()[arguments?.getInt(PreselectedFormat) ?: 0]
        this.selectedFormat = preselectedFormat
        // For a sample drawing null is passed, and setExportFormat(null) then clears the
        // selectedFormat assigned just above, so the result reports a sample.
        createExportFormats(context!!, if (isSampleDrawing) null else preselectedFormat, isPro, isSampleDrawing)

        // The upsell text is hidden whenever the drawing is a sample or the user is pro or
        // education.
        if(isSampleDrawing || isPro || isEducation){
            view.findViewById<TextView>(R.id.proMessageView).visible(false)
        } else {
            val goToStore = resources.getString(R.string.pro_shop)
            val messageTextView = view.findViewById<TextView>(R.id.proMessageView)
            val message = resources.getString(R.string.export_pro_message, goToStore)
            // Tapping the store link confirms with the first pro-only format
            messageTextView.styleSingleLink(message, goToStore, activity!!.getColor(R.color.link_color)) {
                ExportFormat.values().firstOrNull { it.isProFeature() }?.let {
                    selectedFormat = it
                    confirmed = true
                    dismiss()
                }
            }
        }

        // This local lookup uses the same id as the confirmButton field, so this listener and the
        // label set by setExportFormat act on the same view.
        val confirmButton = view.findViewById<Button>(R.id.confirmButton)
        confirmButton.setOnClickListener {
            confirmed = true
            dismiss()
        }

        return view
    }

    /**
     * Adds the views in enum declaration order, each tagged with its constant so onClick and
     * setExportFormat can map views back to formats. The last bind argument is false for JPEG and
     * !isPro for PNG and CONCEPTS. Sample drawings get no click listeners, so their selection
     * stays null.
     */
    private fun createExportFormats(context: Context, preselectedFormat: ExportFormat?, isPro:Boolean, isSample:Boolean){

        for (enumConstant in ExportFormat.values()) {
            val view = ExportFormatView(context)
            when(enumConstant){
                ExportFormat.JPEG -> {
                    val extensionAndDpi = context.getString(R.string.export_type_jpg_dpi)
                    val description = context.getString(R.string.export_type_jpg)
                    view.bind(extensionAndDpi, description, isSample, false)
                }
                ExportFormat.PNG -> {
                    val extensionAndDpi = context.getString(R.string.export_type_png_dpi)
                    val description = context.getString(R.string.export_type_png)
                    view.bind(extensionAndDpi, description, isSample, !isPro)
                }
                ExportFormat.CONCEPTS -> {
                    val extensionAndDpi = context.getString(R.string.export_type_native)
                    val description = context.getString(R.string.app_name)
                    view.bind(extensionAndDpi, description, isSample, !isPro)
                }
            }
            view.tag = enumConstant
            if (!isSample) {
                view.setOnClickListener(this)
            }
            formatsView.addView(view, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        // Runs after every view is added so the highlight can reach all children.
        setExportFormat(preselectedFormat)
    }

    override fun onClick(v: View) {
        // Only format views get this listener, so the tag is always an ExportFormat.
        val exportFormat = v.tag as ExportFormat
        setExportFormat(exportFormat)
    }

    private fun setExportFormat(exportFormat: ExportFormat?) {
        selectedFormat = exportFormat

        formatsView.children().forEach {
            it.isSelected = exportFormat == it.tag
        }

        val description =
                if (exportFormat != null) resources.getString(exportFormat.descriptionTextResId())
                else resources.getString(R.string.export_sample_message)
        descriptionView.text = description

        // Order matters: with isEducation true and isPro false, a pro-only format gets
        // R.string.empty because that branch is checked before go_to_store; with isPro true every
        // non-null format gets export.
        val confirmButtonText = when {
            exportFormat == null -> R.string.create_drawing
            exportFormat.isProFeature() && isEducation && !isPro -> R.string.empty
            !isPro && exportFormat.isProFeature() -> R.string.go_to_store
            else -> R.string.export
        }
        confirmButton.setText(confirmButtonText)
    }

    override fun onDismiss(dialog: DialogInterface?) {
        super.onDismiss(dialog)
        // Back presses or outside taps leave confirmed false, so nothing is posted.
        if (confirmed) {
            // The second argument is true exactly when no format is selected, as for sample
            // drawings.
            viewModel.canvasEventBus().exportDrawingResult.onNext(
                    CanvasEventBus.ExportDrawingResult(selectedFormat, selectedFormat == null))
        }
    }
}
