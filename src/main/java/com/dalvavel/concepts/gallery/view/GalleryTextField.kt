/*
 * A ViewSwitcher that shows a text label as child 0 and an in-place edit field as child 1. Tapping
 * the label calls showEdit, which saves the current text as previousValue and opens the keyboard.
 * The done action or losing focus commits the trimmed input through the listener and switches back
 * to the label. A committed value is shown right away and marked pending. Unless updateValue
 * clears that mark within 500 ms, the field reverts to previousValue. The textType attribute picks
 * the style pair used for the label and the editor.
 */
package com.dalvavel.concepts.gallery.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.TextView
import android.widget.ViewSwitcher
import com.dalvavel.concepts.common.input.HandHover
import com.dalvavel.concepts.common.view.viewScope
import com.dalvavel.concepts.gallery.R
import com.dalvavel.concepts.gallery.databinding.GalleryTextFieldBinding
import com.dalvavel.concepts.utility.ViewNotReadyException
import com.dalvavel.concepts.view.extensions.doneEvent
import com.dalvavel.concepts.view.extensions.isVisible
import com.dalvavel.concepts.view.hideKeyboard
import com.dalvavel.concepts.view.showKeyboard
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlin.time.Duration.Companion.milliseconds

class GalleryTextField @JvmOverloads constructor(context: Context, set: AttributeSet? = null) : ViewSwitcher(context, set) {
  enum class TextType {
    Heading,
    Description,
    Subfolder,
    SidebarFolder,
    GroupHeading
  }

  private val binding = GalleryTextFieldBinding.inflate(LayoutInflater.from(context), this)

  /**
   * The confirmed value. updateValue sets it, and showLabel copies it back into the editor.
   */
  private var text: String = ""

  /**
   * showEdit only opens the editor while this is true, and it starts false.
   */
  var editEnabled = false

  fun setTypeface(style: Int) {
    binding.valueView.setTypeface(null, style)
  }

  /**
   * Captured by showEdit when editing starts. It is the baseline for skipping unchanged commits
   * and the target of the delayed revert.
   */
  private var previousValue: String? = null

  /**
   * Stops a second send within one edit session, for example when the done action is followed by
   * focus loss. showEdit resets it.
   */
  private var committed = false

  /**
   * True from a commit until the next updateValue. The delayed revert only acts while it is still
   * set.
   */
  private var pendingChange = false

  interface Listener {
    fun valueChanged(field: GalleryTextField, name: String)
    fun longTapped(field: GalleryTextField)
  }

  abstract class SingleListener : Listener {
    override fun longTapped(field: GalleryTextField) { }
  }

  var listener: Listener? = null

  init {
    val typedArray = context.obtainStyledAttributes(set, R.styleable.GalleryTextField)
    // The attribute is an index into TextType.entries, so when it is absent the default 0 selects
    // Heading.
    val type = TextType.entries[typedArray.getInt(R.styleable.GalleryTextField_textType, 0)]
    val clickEditable = typedArray.getBoolean(R.styleable.GalleryTextField_clickEditable, true)
    typedArray.recycle()

    val (textStyle, editStyle) = when (type) {
      TextType.Heading -> R.style.gallery_text_heading to R.style.gallery_text_heading_editable
      TextType.Description -> R.style.gallery_text_description to R.style.gallery_text_description_editable
      TextType.Subfolder -> R.style.gallery_text_subfolder to R.style.gallery_text_subfolder_editable
      TextType.SidebarFolder ->
        R.style.gallery_text_subfolder to R.style.gallery_text_subfolder_editable
      TextType.GroupHeading ->
        R.style.gallery_grouping_text to R.style.gallery_grouping_text_editable
    }

    if (clickEditable) {
      binding.valueView.setOnHoverListener(HandHover(context))
    }

    binding.valueView.setTextAppearance(textStyle)
    binding.editView.setTextAppearance(editStyle)
    binding.editView.setOnFocusChangeListener { v, hasFocus ->
      Timber.d("focusChange ${v.javaClass.simpleName} $hasFocus")
      if (v !is EditText || v != binding.editView) {
        return@setOnFocusChangeListener
      }
      if (hasFocus) {
        binding.editView.selectAll()
      } else {
        commitValue()
        showLabel()
        binding.valueView.requestFocus()
      }
    }

    binding.editView.doneEvent {
      // A done action from an editor that is not focused or not visible is reported and otherwise
      // ignored.
      if (!it.isFocused || !it.isVisible) {
        Timber.e(ViewNotReadyException("Gallery name EditText",
            "focused=${it.isFocused} visible=${it.isVisible}"))
      } else {
        commitValue()
        context.hideKeyboard(this)
        clearEditTextFocus()
      }
    }

    if (clickEditable) {
      binding.valueView.setOnClickListener { showEdit() }
      binding.valueView.setOnLongClickListener {
        if (binding.valueView.isVisible) {
          listener?.longTapped(this)
          true
        } else {
          false
        }
      }
    }
  }

  private fun clearEditTextFocus() {
    if (binding.editView.hasFocus()) {
      binding.editView.clearFocus()
    }
    showLabel()
  }

  private fun commitValue() {
    val nameStr = binding.editView.text?.toString()?.trim() ?: ""
    // Example: with previousValue "Sketch", the input " Sketch " trims to "Sketch" and nothing is
    // sent. Blank input is never sent either.
    if (!committed && nameStr.isNotEmpty() && previousValue != nameStr) {
      // With no listener this stays false, so later commits in the same session can still update
      // the label.
      committed = listener != null
      Timber.d("sending $nameStr for $tag")
      binding.valueView.text = nameStr
      pendingChange = true
      listener?.valueChanged(this, nameStr)
      // Revert to the previous value if the change was not confirmed in time
      viewScope.launch {
        delay(500.milliseconds)
        if (!isActive) {
          return@launch
        }
        previousValue?.let { revertValueChange(it) }
      }
    }
  }

  private fun revertValueChange(str: String) {
    if (pendingChange) {
      updateValue(str)
    }
  }

  private fun showLabel() {
    displayedChild = 0
    // Resetting the editor discards any uncommitted input.
    binding.editView.setText(text, TextView.BufferType.EDITABLE)
    binding.editView.isEnabled = false
  }

  fun showEdit() {
    // Does nothing when editing is disabled or the editor is already shown.
    if (!editEnabled || displayedChild == 1) {
      return
    }
    committed = false
    previousValue = text
    displayedChild = 1
    binding.editView.apply {
      isEnabled = true
      requestFocus()
      selectAll()
    }
    context.showKeyboard(binding.editView)
  }

  fun updateValue(str: String, default: String? = null) {
    pendingChange = false
    text = str
    // An empty value shows default, or a blank if there is none, while text itself stays empty.
    binding.valueView.text = str.ifEmpty { default ?: "" }
    if (binding.editView.isFocused) binding.editView.clearFocus()
    binding.editView.setText(str, TextView.BufferType.EDITABLE)
  }

  fun revert() {
    previousValue?.let {
      text = it
    }
  }
}
