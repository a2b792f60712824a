/*
 * Wraps a CloudState flow. Each call to collect subscribes to the source again and maps every
 * value through AccountStateCollector.
 */
package com.dalvavel.concepts.accounts

import com.dalvavel.concepts.core.Cloud.CloudState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AccountStateFlow(private val source: Flow<CloudState>) : Flow<UserAccountStatus> {
    override suspend fun collect(collector: FlowCollector<UserAccountStatus>) =
        source.collect(AccountStateCollector(collector))
}
