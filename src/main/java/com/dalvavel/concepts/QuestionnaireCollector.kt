/*
 * Reports account questionnaire applications to the interstitial view model, flagging completion
 * true exactly when the list is non-empty.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.core.Cloud.UserQuestionnaireApplication
import kotlinx.coroutines.flow.FlowCollector

internal class QuestionnaireCollector(private val fragment: GalleryFragment) :
    FlowCollector<List<UserQuestionnaireApplication>> {
    override suspend fun emit(list: List<UserQuestionnaireApplication>) {
        fragment.interstitialViewModel.setQuestionnaireCompletedViaAccount(
            list.isNotEmpty(),
            list,
        )
    }
}
