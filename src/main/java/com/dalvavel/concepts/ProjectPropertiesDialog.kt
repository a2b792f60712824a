/*
 * Lets the user edit a project's name and notes in a dialog, and reports edits or a delete request
 * to a listener. newInstance packs the project into the arguments bundle, onCreate reads it back
 * into trimmed originals and working copies, and onCreateView binds the text fields so each change
 * updates the working copies and the done button. Done, or the keyboard's done action on notes,
 * calls returnResult before dismissing. The listener is called only when the trimmed text differs
 * from the originals.
 */
package com.dalvavel.concepts

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import com.dalvavel.concepts.extensions.isLargeScreen
import com.dalvavel.concepts.fragment.ConceptsFullDialogFragment
import com.dalvavel.concepts.fragment.fullscreen
import com.dalvavel.concepts.fragment.setFullscreenThemeForPhones
import com.dalvavel.concepts.fragment.wrapContent
import com.dalvavel.concepts.model.Project
import com.dalvavel.concepts.view.extensions.doneEvent
import io.reactivex.disposables.CompositeDisposable

class ProjectPropertiesDialog : ConceptsFullDialogFragment() {
    interface Listener {
        fun onProjectDetailsChanged(name: String, notes: String)
        fun onProjectDeleteRequested(projectId: String)
    }

    /**
     * Not stored in the arguments, so results are dropped unless the caller sets this again after
     * the fragment is recreated.
     */
    var listener: Listener? = null

    private lateinit var doneButton: Button

    private lateinit var originalName: String
    private lateinit var originalNotes: String
    /**
     * Hold the raw, untrimmed field text and are overwritten on every text change.
     */
    private lateinit var newName: String
    private lateinit var newNotes: String
    private lateinit var date: String
    private lateinit var projectId: String
    private var showDelete = true

    private lateinit var projectNameEditText: EditText
    private lateinit var projectNotesEditText: EditText

    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only newInstance fills the arguments, so a fragment built any other way fails here.
        val args = arguments ?: throw IllegalStateException(javaClass.simpleName + " must be instantiated using its newInstance() method.")

        // Missing keys become empty strings, and the originals are trimmed so that returnResult,
        // which also trims, compares like with like: stored " Sketch " becomes "Sketch", and
        // unedited text fires no callback.
        originalName = args.getString(KEY_NAME)?.trim() ?: ""
        originalNotes = args.getString(KEY_NOTES)?.trim() ?: ""
        date = args.getString(KEY_DATE) ?: ""
        projectId = args.getString(KEY_ID) ?: ""
        showDelete = args.getBoolean(KEY_SHOW_DELETE, true)
        newName = originalName
        newNotes = originalNotes
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = View.inflate(requireContext(), R.layout.project_properties_dialog_content, null)
        projectNameEditText = view.findViewById(R.id.projectName)
        projectNotesEditText = view.findViewById(R.id.projectDescription)

        val deleteButton: Button = view.findViewById(R.id.deleteButton)
        doneButton = view.findViewById(R.id.doneButton)

        val dateTextView: TextView = view.findViewById(R.id.projectDate)
        dateTextView.text = resources.getString(R.string.project_details_date, date)

        projectNameEditText.setText(originalName, TextView.BufferType.EDITABLE)
        projectNotesEditText.setText(originalNotes, TextView.BufferType.EDITABLE)

        // A name still equal to the default is fully selected so typing replaces it; otherwise the
        // cursor goes to the end.
        if (originalName == resources.getString(R.string.default_name_project)) {
            projectNameEditText.selectAll()
        } else {
            projectNameEditText.setSelection(originalName.length)
        }

        disposables.add(RxView.focusChanges(projectNameEditText).subscribe({
            if (it) {
                dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            }
        }))

        // Default notes are selected on focus; custom notes instead get the cursor placed at the
        // end of the current text each time the field gains focus.
        if (originalNotes == resources.getString(R.string.default_description_project)) {
            projectNotesEditText.setSelectAllOnFocus(true)
        } else {
            disposables.add(RxView.focusChanges(projectNotesEditText).subscribe({
                if (it) {
                    projectNotesEditText.setSelection(newNotes.length)
                }
            }))
        }

        // RxBinding's textChanges emits the current text on subscribe, so the done button's state
        // is set immediately, disabled for an empty name.
        disposables.add(RxTextView.textChanges(projectNameEditText).subscribe({
            newName = it.toString()
            updateDoneButton()
        }))
        disposables.add(RxTextView.textChanges(projectNotesEditText).subscribe({
            newNotes = it.toString()
            updateDoneButton()
        }))

        // Commits only when done is enabled, so a blank name cannot be submitted from the
        // keyboard.
        projectNotesEditText.doneEvent {
            if (doneButton.isEnabled) {
                returnResult()
                dismiss()
            }
        }

        // When delete is not allowed the button stays disabled with no click handler, and its
        // warning text is hidden.
        deleteButton.isEnabled = showDelete

        if (showDelete) {
            view.findViewById<Button>(R.id.deleteButton)?.setOnClickListener {
                listener?.onProjectDeleteRequested(projectId)
                dismiss()
            }
        } else {
            view.findViewById<TextView>(R.id.deleteWarning).visibility = View.GONE
        }

        val closeBtn = view.findViewById<ImageButton>(R.id.closeBtn)
        closeBtn.setOnClickListener {
            dismiss()
        }

        doneButton.setOnClickListener {
            returnResult()
            dismiss()
        }

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the focus and text subscriptions, which hold references to this view's fields.
        disposables.dispose()
    }

    private fun updateDoneButton() {
        // Blank means empty or whitespace only, so "   " also disables done.
        doneButton.isEnabled = newName.isNotBlank()
    }

    private fun returnResult() {
        val name = newName.trim()
        val notes = newNotes.trim()
        // Example: original name "A" edited to "B " trims to "B", so the listener gets "B" with
        // the unchanged notes; a whitespace-only edit sends nothing.
        if (name != originalName || notes != originalNotes) {
            listener?.onProjectDetailsChanged(name, notes)
        }
    }

    override fun onStart() {
        super.onStart()
        val res = resources
        // Large screens get a fixed-width dialog sized to its content; other screens fill the
        // display.
        if (res.isLargeScreen()) {
            wrapContent(res.getDimensionPixelSize(R.dimen.dialog_content_width))
        } else {
            fullscreen()
        }
    }

    companion object {
        private const val KEY_NAME = "name"
        private const val KEY_NOTES = "notes"
        private const val KEY_DATE = "date"
        private const val KEY_ID = "id"
        private const val KEY_SHOW_DELETE = "showDelete"

        /**
         * The date is stored as the project's presentation string, so the dialog only displays it
         * and never reformats it.
         */
        fun newInstance(resources: Resources, project: Project, showDelete: Boolean, theme: Int): ProjectPropertiesDialog {
            val fragment = ProjectPropertiesDialog()
            val args = Bundle()
            args.putString(KEY_NAME, project.name)
            args.putString(KEY_NOTES, project.description)
            args.putString(KEY_DATE, project.presentationDate())
            args.putString(KEY_ID, project.id)
            args.putBoolean(KEY_SHOW_DELETE, showDelete)
            fragment.arguments = args
            fragment.setFullscreenThemeForPhones(resources, theme)
            return fragment
        }
    }
}
