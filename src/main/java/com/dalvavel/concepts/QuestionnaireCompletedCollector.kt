/*
 * Forwards each emitted list of questionnaire applications to the interstitial view model, with a
 * flag that is true only when the list is not empty.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.core.Cloud.UserQuestionnaireApplication

import kotlinx.coroutines.flow.FlowCollector

private class QuestionnaireCompletedCollector(private val fragment: GalleryFragment) :
    FlowCollector<List<UserQuestionnaireApplication>> {
    override suspend fun emit(value: List<UserQuestionnaireApplication>) {
        fragment.interstitialViewModel.setQuestionnaireCompletedViaAccount(value.isNotEmpty(), value)
    }
}
