/*
 * Handles one-shot account actions from the accounts view model: it logs the action's class name,
 * performs the action, then marks it consumed.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.accounts.AccountsViewModelState
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class AccountActionCollector(
    private val activity: MainActivity
) : FlowCollector<AccountsViewModelState.Action> {
    override suspend fun emit(action: AccountsViewModelState.Action) {
        Timber.i("account action ${action::class.java.simpleName}")

        when (action) {
            AccountsViewModelState.Action.OpenGoogleAccountsSettingFaq -> {
                activity.userSupport.showFaq(activity, "271")
            }
        }

        // This runs after handling, so if opening the FAQ throws, the action stays unconsumed.
        activity.accountsViewModel.consumeAction(action)
    }
}
