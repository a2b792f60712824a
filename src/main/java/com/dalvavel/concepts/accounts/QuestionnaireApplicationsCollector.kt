/*
 * Turns each engine account update into the list of questionnaire applications sent downstream,
 * and emits an empty list when the questionnaire state or its applications are null.
 */
package com.dalvavel.concepts.accounts

import com.dalvavel.concepts.core.Cloud.UserQuestionnaireApplication
import kotlinx.coroutines.flow.FlowCollector

class QuestionnaireApplicationsCollector(
    private val downstream: FlowCollector<List<UserQuestionnaireApplication>>
) : FlowCollector<EngineAccountState> {
    override suspend fun emit(value: EngineAccountState) {
        downstream.emit(
            value.questionnaireState?.applications?.toList() ?: emptyList()
        )
    }
}
