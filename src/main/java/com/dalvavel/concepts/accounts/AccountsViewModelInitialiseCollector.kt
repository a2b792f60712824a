/*
 * Loads each questionnaire emitted upstream into the view model's questionnaire model, and as a
 * terminal collector it forwards nothing onward.
 */
package com.dalvavel.concepts.accounts

import com.dalvavel.concepts.core.Cloud.UserQuestionnaire
import kotlinx.coroutines.flow.FlowCollector

class AccountsViewModelInitialiseCollector(private val viewModel: AccountsViewModel): FlowCollector<UserQuestionnaire> {
    override suspend fun emit(value: UserQuestionnaire) {
        viewModel.questionnaireModel.fromEngineState(value)
    }
}
