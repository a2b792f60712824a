/*
 * Replaces the platform locale's whole variant set with each newly emitted set instead of merging
 * it with the old one.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.core.StringVariant
import kotlinx.coroutines.flow.FlowCollector

class LocaleVariantsCollector(private val activity: MainActivity) :
    FlowCollector<Set<StringVariant>> {
    override suspend fun emit(value: Set<StringVariant>) {
        activity.platform.locale().setVariants(value)
    }
}
