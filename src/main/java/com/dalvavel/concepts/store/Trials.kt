/*
 * Combines the optional reverse trial with the reengagement trial value into one view of trial
 * status. `active` and `remainingDaysFlow` merge both sources as flows, while `disallowStoreTrial`
 * reads their current values once. When no reverse trial is given, it counts as inactive with no
 * days. The two setters pass straight through to the reverse trial, if there is one.
 */
package com.dalvavel.concepts.store

import com.dalvavel.concepts.reversetrial.ReverseTrial
import com.dalvavel.concepts.reversetrial.ReverseTrial.State.Active
import com.dalvavel.concepts.reversetrial.ReverseTrial.State.Expired
import com.dalvavel.concepts.reversetrial.ReverseTrial.State.NeverOffered
import com.dalvavel.concepts.reversetrial.ReverseTrial.State.NotStarted
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * Manages Reverse Trials and Reengagement Trials.
 */
class Trials(
    private val reverseTrial: ReverseTrial?,
    private val reengagementActive: StateFlow<Int?>,
) {
    /**
     * Emits true when the reverse trial state is Active or the reengagement value is non-null, so
     * a reengagement value of 0 still counts as active here.
     */
    val active: Flow<Boolean> = combine(
        flow = reverseTrial?.active?.map { it is Active } ?: flowOf(false),
        flow2 = reengagementActive,
    ) { reverseTrialActive, reengagement ->
        reverseTrialActive || reengagement != null
    }

    /**
     * Example: reverse 3 days and reengagement null gives max(3, 0) = 3; both null gives 0, which
     * becomes null.
     */
    val remainingDaysFlow: Flow<Int?> = combine(
        flow = reverseTrial?.remainingDaysFlow ?: flowOf(null),
        flow2 = reengagementActive,
    ) { reverseDays, reengagementDays ->
        // The longest remaining trial counts; no positive days means no trial.
        maxOf(reverseDays ?: 0, reengagementDays ?: 0).takeIf { it > 0 }
    }

    /**
     * Unlike `active`, the reengagement check here needs a value above zero, so 0 or null falls
     * through to the reverse trial state.
     */
    fun disallowStoreTrial(): Boolean {
        // If reengagement trial is active, we don't allow any new trials.
        if ((reengagementActive.value ?: 0) > 0) return true
        // The `when` covers every state, and null covers both a missing reverse trial and a null
        // state; any state that was ever offered or started blocks a new store trial.
        return when (reverseTrial?.active?.value) {
            is Active, is Expired, ReverseTrial.State.Denied -> true
            NotStarted, null, NeverOffered -> false
        }
    }

    fun setEduUser(eduUser: Boolean) {
        reverseTrial?.setEduUser(eduUser)
    }

    fun setSubscriber(subscriber: Boolean) {
        reverseTrial?.setSubscriber(subscriber)
    }
}
