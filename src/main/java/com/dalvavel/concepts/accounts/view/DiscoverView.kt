/*
 * Renders one discover option as a vertical row: a checkbox labelled from the option, with a text
 * field below it that takes its hint from the option when one is set. Check changes made by the
 * user go to the change listener. setChecked updates the box without calling that listener. Text
 * edits go to the text listener along with the option. The text field shows only while the box is
 * checked, and only for options that have a hint. tintContent switches the checkbox and field
 * resources between light and dark variants.
 */
package com.dalvavel.concepts.accounts.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.widget.CompoundButton
import androidx.appcompat.widget.LinearLayoutCompat
import com.dalvavel.concepts.accounts.R
import com.dalvavel.concepts.accounts.databinding.DiscoverViewContentBinding
import com.dalvavel.concepts.accounts.view.QuestionnaireView.DiscoverOption
import com.dalvavel.concepts.extensions.alpha
import com.dalvavel.concepts.extensions.lightColor
import com.dalvavel.concepts.view.Tintable
import com.dalvavel.concepts.view.extensions.visible

internal class DiscoverView(
    context: Context,
    val discoverOption: DiscoverOption
) :
    LinearLayoutCompat(context), Tintable, CompoundButton.OnCheckedChangeListener {

    /**
     * Inflating with this as the parent attaches the content to this layout, so the init block can
     * set up the views right away.
     */
    private val binding = DiscoverViewContentBinding.inflate(LayoutInflater.from(context), this)

    private var discoverChangeListener: ((DiscoverOption) -> Unit)? = null
    private var discoverTextChangeListener: ((DiscoverOption, String) -> Unit)? = null

    /**
     * This is false only while setChecked runs, so changes made in code still update the field's
     * visibility but do not call discoverChangeListener.
     */
    private var sendCheckedEvent = true

    init {
        orientation = VERTICAL

        binding.discoverCheckbox.tag = discoverOption
        binding.discoverCheckbox.setText(discoverOption.stringResId)
        discoverOption.textFieldHintResId?.let { binding.discoverTextField.setHint(it) }
        binding.discoverCheckbox.setOnCheckedChangeListener(this)
        binding.discoverTextField.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(text: Editable?) {
                // This fires for every edit, even while the field is hidden, and a null Editable
                // is reported as an empty string.
                discoverTextChangeListener?.invoke(discoverOption, text?.toString() ?: "")
            }
        })
    }

    /**
     * A light base color gets the dark text and the plain toggle, and a dark one gets the light
     * variants. The hint color is the foreground color passed through alpha(127).
     */
    override fun tintContent(color: Int, foregroundColor: Int) {
        color.let {
            val lightColor = it.lightColor()
            binding.discoverCheckbox.setTextColor(context.getColorStateList(if (lightColor) R.color.text_color_dark_stateful else R.color.text_color_light_stateful))
            binding.discoverCheckbox.buttonDrawable = context.getDrawable(if (lightColor) R.drawable.settings_toggle else R.drawable.settings_toggle_light)
            val backgroundResId = if (lightColor) R.drawable.dialog_edit_text_light else R.drawable.dialog_edit_text_dark
            val hintColor = foregroundColor.alpha(127)
            binding.discoverTextField.setBackgroundResource(backgroundResId)
            binding.discoverTextField.setHintTextColor(hintColor)
        }
    }

    fun setChangeListeners(
        discoverChangeListener: (DiscoverOption) -> Unit,
        discoverTextChangeListener: (DiscoverOption, String) -> Unit
    ) {
        this.discoverChangeListener = discoverChangeListener
        this.discoverTextChangeListener = discoverTextChangeListener
    }

    fun setChecked(checked: Boolean) {
        sendCheckedEvent = false
        binding.discoverCheckbox.isChecked = checked
        sendCheckedEvent = true
    }

    /**
     * The listener gets only the option, not the new state. Visibility is updated whether or not
     * sendCheckedEvent is set.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, checked: Boolean) {
        if (sendCheckedEvent) {
            discoverChangeListener?.invoke(discoverOption)
        }
        if (discoverOption.textFieldHintResId != null) {
            binding.discoverTextField.visible(checked)
        }
    }
}
