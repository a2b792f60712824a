/*
 * Emits the receiveEmailMarketing value of each CloudAccountProperties downstream, once per input.
 * The downstream is typed Boolean?, so it also accepts null.
 */
package com.dalvavel.concepts.accounts

import com.dalvavel.concepts.core.Cloud.CloudAccountProperties
import kotlinx.coroutines.flow.FlowCollector

class SignedUpToNewsletterCollector(
    private val downstream: FlowCollector<Boolean?>
) : FlowCollector<CloudAccountProperties> {
    override suspend fun emit(value: CloudAccountProperties) = downstream.emit(value.receiveEmailMarketing)
}
