/*
 * Combines an optional reverse trial with a reengagement value (a nullable day count in a
 * StateFlow) into one view of trial status. `active` and `remainingDaysFlow` recombine whenever
 * either source emits. `disallowStoreTrial` reads only the current values. The subscriber and edu
 * flags are passed to the reverse trial alone, and do nothing when it is absent.
 */
package com.dalvavel.concepts.common.model

import com.dalvavel.concepts.reversetrial.ReverseTrial
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlin.math.max

class Trials(
    private val reverseTrial: ReverseTrial?,
    private val reengagementActive: StateFlow<Int?>
) {

    /**
     * A non-null reengagement value counts as active even when it is 0, while disallowStoreTrial
     * requires it to be above 0.
     */
    val active: Flow<Boolean> = combine(
        reverseTrial?.active?.map { it is ReverseTrial.State.Active } ?: flowOf(false),
        reengagementActive
    ) { reverseTrialActive, reengagementActive -> reverseTrialActive || reengagementActive != null }

    val remainingDaysFlow: Flow<Int?> = combine(
        reverseTrial?.remainingDaysFlow ?: flowOf(null),
        reengagementActive
    ) { reverseTrialDays, reengagementTrialDays ->
        val maxDays = max(reverseTrialDays ?: 0, reengagementTrialDays ?: 0)
        if (maxDays > 0) maxDays else null
    }

    fun disallowStoreTrial(): Boolean {
        // A positive reengagement value decides the result before the reverse trial is consulted.
        // Without a reverse trial, the answer is false.
        if ((reengagementActive.value ?: 0) > 0) return true
        val activeState = reverseTrial?.active?.value ?: return false
        // Only NotStarted and NeverOffered still permit a store trial. A trial that is running,
        // used up or denied blocks it.
        return when (activeState) {
            ReverseTrial.State.NotStarted -> false
            is ReverseTrial.State.Active -> true
            is ReverseTrial.State.Expired -> true
            ReverseTrial.State.Denied -> true
            ReverseTrial.State.NeverOffered -> false
        }
    }

    fun setSubscriber(isSubscriber: Boolean) {
        reverseTrial?.setSubscriber(isSubscriber)
    }

    fun setEduUser(isEduUser: Boolean) {
        reverseTrial?.setEduUser(isEduUser)
    }

}
