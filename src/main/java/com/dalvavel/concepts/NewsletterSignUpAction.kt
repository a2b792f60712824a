/*
 * Keeps the email and referrer fixed at construction. Each invoke suspends while the accounts
 * repository submits them, so repeated calls send the same pair again.
 */
package com.dalvavel.concepts

/*
 * Signs the given e-mail address up to the newsletter through the accounts repository.
 */
class NewsletterSignUpAction(
        private val fragment: CanvasFragment,
        private val email: String?,
        private val referrer: String
) {
    suspend operator fun invoke() {
        fragment.accountsRepository.signUpToNewsletter(email, referrer)
    }
}
