/*
 * Holds a user's in-progress questionnaire answers (a primary activity, a set of applications and
 * a primary use) and publishes snapshots of them through a StateFlow. Each setter, and
 * fromEngineState, writes the private backing fields and then calls updateFlow, which rebuilds
 * State from createAnswers and isComplete. createUserQuestionnaire turns the same fields into the
 * core UserQuestionnaire, and fromEngineState loads one back.
 */
package com.dalvavel.concepts.accounts.viewmodel

import com.dalvavel.concepts.core.Cloud.UserQuestionnaire
import com.dalvavel.concepts.core.Cloud.UserQuestionnaireActivity
import com.dalvavel.concepts.core.Cloud.UserQuestionnaireApplication
import com.dalvavel.concepts.core.Cloud.UserQuestionnaireUse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.EnumSet

class QuestionnaireModel {

    /**
     * Immutable snapshot whose fields all default to empty, so a questionnaire with no answers can
     * be represented.
     */
    data class QuestionnaireAnswers(
            val activity: UserQuestionnaireActivity? = null,
            val applications: Set<UserQuestionnaireApplication> = setOf(),
            val primaryUse: UserQuestionnaireUse? = null
    )

    data class State(
            val answers: QuestionnaireAnswers,
            val isComplete: Boolean)

    /**
     * Insertion-ordered, so answers keep the order they were picked; the applications getter
     * returns this live set, not a copy.
     */
    private val mutableApplications = LinkedHashSet<UserQuestionnaireApplication>()
    val applications: Set<UserQuestionnaireApplication>
            get() = mutableApplications

    private var primaryUseValue: UserQuestionnaireUse? = null
    val primaryUse: UserQuestionnaireUse?
            get() = primaryUseValue

    fun setPrimaryUse(primaryUse: UserQuestionnaireUse) {
        primaryUseValue = primaryUse
        updateFlow()
    }

    private var primaryActivityValue: UserQuestionnaireActivity? = null
    val primaryActivity: UserQuestionnaireActivity?
            get() = primaryActivityValue

    fun setPrimaryActivity(primaryActivity: UserQuestionnaireActivity) {
        primaryActivityValue = primaryActivity
        updateFlow()
    }

    /**
     * Toggles membership: starting from an empty set, two calls with the same application add it
     * and then remove it, leaving the set empty.
     */
    fun setApplication(application: UserQuestionnaireApplication) {
        if (mutableApplications.contains(application)) {
            mutableApplications.remove(application)
        } else {
            mutableApplications.add(application)
        }
        updateFlow()
    }

    /**
     * Must stay below the three backing fields, because Kotlin runs initializers in declaration
     * order and createAnswers reads them; declared earlier, it would find the set still null at
     * construction.
     */
    private val userQuestionnaire = MutableStateFlow(State(createAnswers(), isComplete()))

    private fun updateFlow() {
        userQuestionnaire.value = State(createAnswers(), isComplete())
    }

    val userQuestionnaireFlow = userQuestionnaire.asStateFlow()

    /**
     * toSet copies the applications, so a State that was already emitted does not change when the
     * set is toggled later.
     */
    fun createAnswers(): QuestionnaireAnswers {
        return QuestionnaireAnswers(
                primaryActivity,
                mutableApplications.toSet(),
                primaryUse
        )
    }

    fun createUserQuestionnaire(): UserQuestionnaire {
        // EnumSet.copyOf throws on an empty collection that is not an EnumSet, so the empty case
        // builds an empty EnumSet instead.
        val applications = if (mutableApplications.isEmpty()) { EnumSet.noneOf(UserQuestionnaireApplication::class.java) }
        else { EnumSet.copyOf(mutableApplications) }
        return UserQuestionnaire(applications, primaryUse, null, primaryActivity)
    }

    /**
     * Replaces the answers rather than merging them: the set is cleared first, and a null
     * questionnaire leaves every answer empty, so the emitted State is incomplete.
     */
    fun fromEngineState(questionnaire: UserQuestionnaire?) {
        mutableApplications.clear()
        questionnaire?.applications?.forEach { mutableApplications.add(it) }
        primaryActivityValue = questionnaire?.primaryActivity
        primaryUseValue = questionnaire?.primaryUse
        updateFlow()
    }

    /**
     * The activity is not required: one application plus a primary use counts as complete even
     * when no activity is set.
     */
    fun isComplete(): Boolean {
        return mutableApplications.isNotEmpty() && primaryUse != null
    }
}
