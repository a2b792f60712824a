package com.dalvavel.concepts.accounts

import com.dalvavel.concepts.core.Cloud.UserQuestionnaire
import com.dalvavel.concepts.core.Cloud.UserQuestionnaireApplication

/**
 * Answered as far as the questionnaire asks: at least one application and a primary use, the same
 * rule as QuestionnaireModel.isComplete.
 */
val UserQuestionnaire.completed: Boolean
    get() = applications.isNotEmpty() && primaryUse != null

/**
 * The applications of a completed questionnaire; empty while it is not completed.
 */
val UserQuestionnaire.completedApplications: List<UserQuestionnaireApplication>
    get() = if (completed) applications.toList() else emptyList()

/**
 * The questionnaire is offered until the user has completed it.
 */
fun UserQuestionnaire.showToUser(): Boolean = !completed
