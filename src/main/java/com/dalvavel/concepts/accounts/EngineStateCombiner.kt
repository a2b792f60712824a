/*
 * Packs the account properties, questionnaire, cloud state and automatic sign-in values into one
 * EngineAccountState. Its four-argument suspend function type matches the transform that kotlinx
 * combine takes for four flows.
 */
package com.dalvavel.concepts.accounts

import com.dalvavel.concepts.core.Cloud.CloudAccountProperties
import com.dalvavel.concepts.core.Cloud.CloudState
import com.dalvavel.concepts.core.Cloud.UserQuestionnaire

private class EngineStateCombiner : suspend (
    CloudAccountProperties,
    UserQuestionnaire,
    CloudState,
    AutomaticSignIn,
    ) -> EngineAccountState {
    /**
     * Argument order matters: the second argument becomes questionnaireState, so values must be
     * supplied in this exact order.
     */
    override suspend operator fun invoke(
        properties: CloudAccountProperties,
        questionnaire: UserQuestionnaire,
        state: CloudState,
        signIn: AutomaticSignIn,
    ) = EngineAccountState(
        properties = properties,
        state = state,
        questionnaireState = questionnaire,
        automaticSignIn = signIn
    )
}
