/*
 * Account snapshot combining cloud properties, cloud state and an optional questionnaire;
 * automatic sign-in defaults to NotAttempted when not given.
 */
package com.dalvavel.concepts.accounts

import com.dalvavel.concepts.core.Cloud.CloudAccountProperties
import com.dalvavel.concepts.core.Cloud.CloudState
import com.dalvavel.concepts.core.Cloud.UserQuestionnaire

data class EngineAccountState(
    val properties: CloudAccountProperties,
    val state: CloudState,
    val questionnaireState: UserQuestionnaire?,
    val automaticSignIn: AutomaticSignIn = AutomaticSignIn.NotAttempted
)
