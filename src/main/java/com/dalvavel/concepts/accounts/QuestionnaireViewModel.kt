/*
 * Gathers questionnaire answers into a QuestionnaireModel and reports the user's outcome as
 * one-shot events. Each setter forwards its answer to the model at once, with no state of its own
 * here. submitted() builds a UserQuestionnaire from the answers the model holds at that moment and
 * emits it, while dismissed() emits a bare event. Observers collect eventsFlow and pass each
 * handled event back through consumeEvent.
 */
package com.dalvavel.concepts.accounts

import androidx.lifecycle.ViewModel
import com.dalvavel.concepts.accounts.viewmodel.QuestionnaireModel
import com.dalvavel.concepts.core.Cloud.UserQuestionnaire
import com.dalvavel.concepts.core.Cloud.UserQuestionnaireActivity
import com.dalvavel.concepts.core.Cloud.UserQuestionnaireApplication
import com.dalvavel.concepts.core.Cloud.UserQuestionnaireUse
import com.dalvavel.concepts.utility.MutableEventFlow
import kotlinx.coroutines.flow.Flow

class QuestionnaireViewModel(
    val questionnaireModel: QuestionnaireModel,
) : ViewModel() {
    /**
     * Private so only this view model can emit; outside code sees just the read-only flow.
     */
    private val events = MutableEventFlow<Event>()
    val eventsFlow: Flow<Event>
        get() = events.flow

    fun consumeEvent(event: Event) {
        events.consumed(event)
    }

    fun dismissed() {
        events.add(Event.Dismissed)
    }

    fun setQuestionnaireActivity(activity: UserQuestionnaireActivity) {
        questionnaireModel.setPrimaryActivity(activity)
    }

    fun setQuestionnaireApplication(application: UserQuestionnaireApplication) {
        questionnaireModel.setApplication(application)
    }

    fun setQuestionnairePrimaryUse(use: UserQuestionnaireUse) {
        questionnaireModel.setPrimaryUse(use)
    }

    /**
     * Unanswered questions are built from whatever the model holds when this is called.
     */
    fun submitted() {
        events.add(Event.Submitted(questionnaireModel.createUserQuestionnaire()))
    }

    sealed class Event {
        data class Submitted(val responses: UserQuestionnaire) : Event()
        data object Dismissed : Event()
    }
}
