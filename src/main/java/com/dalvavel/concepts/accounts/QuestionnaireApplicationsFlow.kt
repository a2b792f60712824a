/*
 * Offers engine account updates as lists of questionnaire applications, where each collect runs
 * its own upstream collection and every update emits one list, repeats included.
 */
package com.dalvavel.concepts.accounts

import com.dalvavel.concepts.core.Cloud.UserQuestionnaireApplication
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class QuestionnaireApplicationsFlow(
    private val upstream: Flow<EngineAccountState>
) : Flow<List<UserQuestionnaireApplication>> {
    override suspend fun collect(collector: FlowCollector<List<UserQuestionnaireApplication>>) {
        upstream.collect(QuestionnaireApplicationsCollector(collector))
    }
}
