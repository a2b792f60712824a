/*
 * Shows the initialising content of the accounts screen. update() shows the spinner only while the
 * state reports a request in flight, and tintContent() recolours the title.
 */
package com.dalvavel.concepts.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.dalvavel.concepts.accounts.AccountsViewModelState
import com.dalvavel.concepts.databinding.AccountContentInitialisingBinding
import com.dalvavel.concepts.view.extensions.visible

class AccountInitialisingView(context: Context) : FrameLayout(context), Tintable {

    private val binding = AccountContentInitialisingBinding
        .inflate(LayoutInflater.from(context), this, true)

    fun update(state: AccountsViewModelState.Initialising) {
        binding.spinner.visible(state.inFlight)
    }

    /**
     * backgroundColor is unused; only the title text takes the foreground colour.
     */
    override fun tintContent(backgroundColor: Int, foregroundColor: Int) {
        binding.accountTitle.setTextColor(foregroundColor)
    }
}
