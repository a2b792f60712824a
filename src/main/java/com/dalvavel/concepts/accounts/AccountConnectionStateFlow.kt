/*
 * Presents engine account updates as connection states, and every collect call starts its own
 * upstream collection through AccountConnectionStateCollector.
 */
package com.dalvavel.concepts.accounts

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AccountConnectionStateFlow(
    private val upstream: Flow<EngineAccountState>,
    private val viewModel: AccountsViewModel
) : Flow<AccountConnectionState> {
    override suspend fun collect(collector: FlowCollector<AccountConnectionState>) {
        // This runs in the caller's coroutine.
        upstream.collect(AccountConnectionStateCollector(collector, viewModel))
    }
}
