/*
 * Turns a properties flow into a flow of questionnaire states. Each collection subscribes to the
 * source, and every upstream value triggers one repository lookup through
 * QuestionnaireStateCollector.
 */
package com.dalvavel.concepts.accounts

import com.dalvavel.concepts.core.Cloud.CloudAccountProperties
import com.dalvavel.concepts.core.Cloud.UserQuestionnaire
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class QuestionnaireStateFlow(
    private val source: Flow<CloudAccountProperties>,
    private val repository: AccountRepository,
) : Flow<UserQuestionnaire?> {
    override suspend fun collect(collector: FlowCollector<UserQuestionnaire?>) = source.collect(
        QuestionnaireStateCollector(collector, repository)
    )
}
