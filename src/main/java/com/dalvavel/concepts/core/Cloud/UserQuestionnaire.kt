package com.dalvavel.concepts.core.Cloud

import java.util.EnumSet

/**
 * Various pieces of information about a user obtained from a questionnaire.
 */
data class UserQuestionnaire(
    val applications: EnumSet<UserQuestionnaireApplication>,
    val primaryUse: UserQuestionnaireUse? = null,
    val secondaryUses: EnumSet<UserQuestionnaireUse>? = null,
    val primaryActivity: UserQuestionnaireActivity? = null,
)
