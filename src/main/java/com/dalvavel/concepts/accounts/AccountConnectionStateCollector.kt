/*
 * Maps each engine account update to a connection state through the view model and emits it
 * downstream, in arrival order.
 */
package com.dalvavel.concepts.accounts

import kotlinx.coroutines.flow.FlowCollector

class AccountConnectionStateCollector(
    private val downstream: FlowCollector<AccountConnectionState>,
    private val viewModel: AccountsViewModel
) : FlowCollector<EngineAccountState> {
    override suspend fun emit(value: EngineAccountState) {
        // Only the update's first two components are used here.
        val (properties, newState) = value
        downstream.emit(
          viewModel.accountConnectionState(newState.accountState, properties)
        )
    }
}
