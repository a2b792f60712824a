/*
 * On every CloudAccountProperties emission, fetches the questionnaire state from the repository
 * and emits the result downstream, null included.
 */
package com.dalvavel.concepts.accounts

import com.dalvavel.concepts.core.Cloud.CloudAccountProperties
import com.dalvavel.concepts.core.Cloud.UserQuestionnaire
import kotlinx.coroutines.flow.FlowCollector

class QuestionnaireStateCollector(
    private val downstream: FlowCollector<UserQuestionnaire?>,
    private val repository: AccountRepository,
) : FlowCollector<CloudAccountProperties> {
    /**
     * The incoming properties only trigger the lookup; none of their fields are read.
     */
    override suspend fun emit(value: CloudAccountProperties) = downstream.emit(
        value  = repository.questionnaireState()
    )
}
