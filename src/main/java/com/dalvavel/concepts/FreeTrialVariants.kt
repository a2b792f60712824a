/*
 * Works out which string variants apply. Education is added whenever Bytebot is enabled, and Trial
 * for any free-trial type other than None, so Bytebot enabled with type None yields just
 * Education.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.core.StringVariant
import com.dalvavel.concepts.store.Bytebot
import com.dalvavel.concepts.store.Store

/**
 * Returns the string variants for this free trial type and the given Bytebot state.
 */
internal inline fun Store.FreeTrialType.freeTrialVariants(
    bytebotState: Bytebot.BytebotState
): Set<StringVariant> = buildSet {

    if (bytebotState.enabled) add(StringVariant.Education)

    if (this@freeTrialVariants != Store.FreeTrialType.None) add(StringVariant.Trial)
}
