/*
 * Shows a full-screen dialog where the user edits a project's name and notes, sees its date and
 * can ask to delete it. newInstance packs the project's fields into the fragment arguments, and
 * onCreate unpacks them into the original and working copies. In onCreateView, text watchers keep
 * newName and newNotes in step with the fields and enable the done button only for a non-blank
 * name. The done button and the description's done action both go through handleSubmit, which
 * reports changes to the listener. The delete button passes projectId to the listener and closes
 * the dialog.
 */
package com.dalvavel.concepts.gallery

import android.content.res.Resources
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import com.dalvavel.concepts.common.input.HandHover
import com.dalvavel.concepts.databinding.ProjectPropertiesDialogContentBinding
import com.dalvavel.concepts.dialog.OverlayAdapter
import com.dalvavel.concepts.dialog.setTabs
import com.dalvavel.concepts.fragment.ConceptsFullDialogFragment
import com.dalvavel.concepts.fragment.setFullscreenThemeForPhones
import com.dalvavel.concepts.model.Project
import com.dalvavel.concepts.view.extensions.doneEvent

class ProjectPropertiesDialog : ConceptsFullDialogFragment() {

    /**
     * Null by default, so every callback is skipped until a caller sets it; it is not part of the
     * arguments, so an instance recreated by the framework starts with it null.
     */
    var listener: Listener? = null

    private var _binding: ProjectPropertiesDialogContentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * The original values are fixed after onCreate, and returnResult compares the edited values
     * against them to decide whether anything changed.
     */
    private var originalName: String = ""
    private var newName: String = ""
    private var originalNotes: String = ""
    private var newNotes: String = ""
    private var date: String = ""
    private var projectId: String = ""
    private var showDelete: Boolean = true

    companion object {
        private const val KEY_NAME = "name"
        private const val KEY_NOTES = "notes"
        private const val KEY_DATE = "date"
        private const val KEY_ID = "id"
        private const val KEY_SHOW_DELETE = "showDelete"

        /**
         * The arguments set here are required, because onCreate throws if they are missing; the
         * date is stored already formatted for display.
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

    interface Listener {
        fun onProjectDetailsChanged(name: String, notes: String)
        fun onProjectDeleteRequested(projectId: String)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments ?: throw IllegalStateException("${this::class.java.simpleName} must be instantiated using its newInstance() method.")
        // Trimming here matches the trim in returnResult, so an original name " Sketch " left
        // untouched compares equal as "Sketch" and is not reported as a change.
        originalName = args.getString(KEY_NAME)?.trim().orEmpty()
        originalNotes = args.getString(KEY_NOTES)?.trim().orEmpty()
        date = args.getString(KEY_DATE).orEmpty()
        projectId = args.getString(KEY_ID).orEmpty()
        showDelete = args.getBoolean(KEY_SHOW_DELETE, true)
        newName = originalName
        newNotes = originalNotes
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // The layout is inflated with no parent, using an inflater built from the context rather
        // than the one passed in.
        _binding = ProjectPropertiesDialogContentBinding.inflate(LayoutInflater.from(requireContext()))
        val hover = HandHover(requireContext())
        binding.tabBar.setOnHoverListener(hover)
        binding.tabBar.setTabs(OverlayAdapter(requireContext().getString(com.dalvavel.concepts.R.string.project_properties_title)))
        binding.tabBar.selectTab(binding.tabBar.getTabAt(0))
        binding.projectDate.text = resources.getString(com.dalvavel.concepts.R.string.project_details_date, date)

        binding.projectName.setText(originalName, TextView.BufferType.EDITABLE)
        binding.projectDescription.setText(originalNotes, TextView.BufferType.EDITABLE)

        // A name still equal to the default is fully selected and focused so typing replaces it;
        // otherwise the cursor is placed at the end.
        if (originalName == resources.getString(com.dalvavel.concepts.R.string.default_name_project)) {
            binding.projectName.selectAll()
            binding.projectName.requestFocus()
        } else {
            binding.projectName.setSelection(originalName.length)
        }
        binding.projectName.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            }
        }

        if (originalNotes == resources.getString(com.dalvavel.concepts.R.string.default_description_project)) {
            binding.projectDescription.setSelectAllOnFocus(true)
        } else {
            // newNotes is kept current by the watcher below, so on focus the cursor lands at the
            // end of the text as it is now, not as it was first loaded.
            binding.projectDescription.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    binding.projectDescription.setSelection(newNotes.length)
                }
            }
        }

        binding.projectName.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // The raw, untrimmed text is stored, and trimming waits until submit; a name of only
            // spaces such as "   " disables the done button.
            override fun afterTextChanged(s: Editable?) {
                newName = s.toString()
                updateDoneButton()
            }
        })

        binding.projectDescription.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                newNotes = s.toString()
                updateDoneButton()
            }
        })

        binding.projectDescription.doneEvent {
            handleSubmit()
        }

        // When deletion is not allowed, the button gets no click handler and the warning is
        // removed from the layout.
        binding.deleteButton.isEnabled = showDelete
        if (showDelete) {
            binding.deleteButton.setOnClickListener {
                listener?.onProjectDeleteRequested(projectId)
                dismiss()
            }
        } else {
            binding.deleteWarning.visibility = View.GONE
        }

        binding.closeBtn.setOnClickListener {
            dismiss()
        }

        binding.doneButton.setOnClickListener {
            handleSubmit()
        }


        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawableResource(R.drawable.overlay_rounded_background)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here releases the views, since the fragment can outlive its view.
        _binding = null
    }

    /**
     * The dialog stays open when the trimmed name is empty, letting the user correct it.
     */
    private fun handleSubmit() {
        if (returnResult()) {
            dismiss()
        }
    }

    private fun updateDoneButton() {
        binding.doneButton.isEnabled = newName.isNotBlank()
    }

    /**
     * For example, with original name "Sketch" and empty notes, a submitted name "Sketch " and
     * notes "idea" give nameChanged false and notesChanged true, so the listener receives
     * ("Sketch", "idea") and true is returned. Both values are always sent together. A blank name
     * sends nothing and returns false.
     */
    private fun returnResult(): Boolean {
        val newName = newName.trim()
        val newNotes = newNotes.trim()

        val nameChanged = newName.isNotEmpty() && newName != originalName
        val notesChanged = newNotes != originalNotes

        if (newName.isNotEmpty() && (nameChanged || notesChanged)) {
            listener?.onProjectDetailsChanged(newName, newNotes)
        }
        return newName.isNotEmpty()
    }

}
