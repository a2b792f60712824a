/*
 * The sign-up page's text watchers: the two field watchers tint a field's end drawable as a
 * validity marker (ok / error colour), as the name field's watcher does; the three change
 * listeners forward the edited text to the view model, but only while the view's listeners are
 * enabled, so text set during setup or clearing is not reported.
 */
package com.dalvavel.concepts.accounts.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import com.dalvavel.concepts.accounts.AccountsViewModel
import com.dalvavel.concepts.accounts.R
import com.dalvavel.concepts.utility.StringValidation
import com.dalvavel.concepts.view.extensions.setDrawableTintRelative

/** Base of the watchers here: only afterTextChanged does anything. */
abstract class AfterTextChangedWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
}

/** Ok colour for a valid email address, error colour otherwise. */
class EmailFieldWatcher(private val field: TextView, private val context: Context) : AfterTextChangedWatcher() {
    override fun afterTextChanged(s: Editable?) {
        val valid = s != null && StringValidation.INSTANCE.validEmail(s.toString())
        field.setDrawableTintRelative(context.getColor(if (valid) R.color.status_ok else R.color.status_error))
    }
}

/** Ok colour for a non-blank password, error colour otherwise. */
class PasswordFieldWatcher(private val field: TextView, private val context: Context) : AfterTextChangedWatcher() {
    override fun afterTextChanged(s: Editable?) {
        val valid = !s.isNullOrBlank()
        field.setDrawableTintRelative(context.getColor(if (valid) R.color.status_ok else R.color.status_error))
    }
}

class EmailTextChangeListener(private val view: AccountSignUpView, private val viewModel: AccountsViewModel) : AfterTextChangedWatcher() {
    override fun afterTextChanged(s: Editable?) {
        if (view.listenersEnabled) viewModel.signUpEmailChanged(s?.toString().orEmpty())
    }
}

class PasswordTextChangeListener(private val view: AccountSignUpView, private val viewModel: AccountsViewModel) : AfterTextChangedWatcher() {
    override fun afterTextChanged(s: Editable?) {
        if (view.listenersEnabled) viewModel.signUpPasswordChanged(s?.toString().orEmpty())
    }
}

class NameTextChangeListener(private val view: AccountSignUpView, private val viewModel: AccountsViewModel) : AfterTextChangedWatcher() {
    override fun afterTextChanged(s: Editable?) {
        if (view.listenersEnabled) viewModel.signUpNameChanged(s?.toString().orEmpty())
    }
}
