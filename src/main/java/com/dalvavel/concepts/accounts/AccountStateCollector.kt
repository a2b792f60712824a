/*
 * Converts each CloudState it receives into a UserAccountStatus that carries only the sign-in
 * flag, and forwards it downstream.
 */
package com.dalvavel.concepts.accounts

import com.dalvavel.concepts.core.Cloud.CloudState
import kotlinx.coroutines.flow.FlowCollector

class AccountStateCollector(private val downstream: FlowCollector<UserAccountStatus>): FlowCollector<CloudState> {
    override suspend fun emit(value: CloudState) = downstream.emit(
        UserAccountStatus(isSignedIn = value.isSignedIn)
    )
}
