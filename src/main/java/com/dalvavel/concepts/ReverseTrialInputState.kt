/*
 * Bundles the reverse trial's state with the start and end view-model states into one
 * ReverseTrialAnalytics.InputState, passing them in the same order. Because the function is
 * inline, each call expands at its call site.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.reversetrial.ReverseTrial
import com.dalvavel.concepts.reversetrial.ReverseTrialAnalytics
import com.dalvavel.concepts.reversetrial.ReverseTrialEndViewModel
import com.dalvavel.concepts.reversetrial.ReverseTrialStartViewModel

internal inline fun reverseTrialInputState(
    reverseTrialState: ReverseTrial.State,
    reverseTrialStartState: ReverseTrialStartViewModel.State,
    reverseTrialEndState: ReverseTrialEndViewModel.State
) = ReverseTrialAnalytics.InputState(
        reverseTrialState,
        reverseTrialStartState,
        reverseTrialEndState
    )
