/*
 * Creates the account with the chosen provider, applies the newsletter choice, then moves the user
 * to the questionnaire. Any non-null create result is an error that returns the user to sign-in
 * with that error and stops before the later steps.
 */
package com.dalvavel.concepts.accounts

import kotlinx.coroutines.flow.update
import timber.log.Timber

suspend fun AccountsViewModel.performSignUp(
    authParameters: AuthParameters,
    email: String?,
    name: String?,
    password: String,
    newsletterSignUp: Boolean
) {
    when(authParameters) {
        is AuthParameters.Concepts -> {
            // Email and name are required here, and a null for either throws before any request is
            // made.
            repo.createUserAccount(CreateUserAccount(email!!, name!!, password))?.let {
                userStateFlow.update {
                    UserState.SignIn(error = it)
                }
                return
            }
            // Only this branch skips the newsletter call when the user has not opted in, whereas
            // Google and Apple always send the choice, even when it is false.
            if (newsletterSignUp) repo.toggleNewsletter(true)
        }
        is AuthParameters.Google -> {
            repo.createGoogleUserAccount(
                CreateGoogleUserAccount(email!!, name!!, authParameters.token)
            )?.let {
                // Only the Google failure is also logged, with its specific code and message.
                Timber.e(AccountsApiException("createGoogleUserAccount", "${it.specificCode}: ${it.specificMsg}"))
                userStateFlow.update {
                    UserState.SignIn(error = it)
                }
                return
            }
            repo.toggleNewsletter(newsletterSignUp)
        }
        is AuthParameters.Apple -> {
            repo.createAppleUserAccount(
                CreateAppleUserAccount(email!!, name!!, authParameters)
            )?.let {
                userStateFlow.update {
                    UserState.SignIn(error = it)
                }
                return
            }
            repo.toggleNewsletter(newsletterSignUp)
        }
    }
    userStateFlow.update {
        // Because this runs inside update, the fetch and the model load repeat if another writer
        // changes the state first.
        val questionnaire = repo.questionnaireState()
        questionnaireModel.fromEngineState(questionnaire)
        UserState.Questionnaire(questionnaire)
    }
}
