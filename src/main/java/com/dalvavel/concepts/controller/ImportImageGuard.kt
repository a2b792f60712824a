/*
 * Decides at construction whether an image import may go ahead. Pro users always pass; others pass
 * while their stored import count is below 5. On passing, allowAction receives the imports left
 * after this one (count 2 gives 5 - 3 = 2), and if it returns true a non-pro count is incremented
 * and saved; otherwise disallowAction runs.
 */
package com.dalvavel.concepts.controller

import com.dalvavel.concepts.prefs.UserPreferences

class ImportImageGuard(
    userPreferences: UserPreferences,
    isPro: Boolean,
    allowAction : (Int) -> Boolean,
    disallowAction : () -> Unit

) {

    companion object {
        private const val KeyImportsCount = "KeyImportsCount"
    }

    private val limit = 5

    init {

        if (importAllowed(isPro, userPreferences)) {
            var importsCount = userPreferences.loadInt(KeyImportsCount, 0) + 1

            val remaining = limit - importsCount
            val allowed = allowAction(remaining)

            if (allowed) {
                if (!isPro) {
                    userPreferences.saveInt(KeyImportsCount, importsCount)
                }
            }
        } else {
            disallowAction()
        }
    }

    private fun importAllowed(isPro: Boolean, userPreferences: UserPreferences): Boolean {
        if (isPro) return true
        val importsCount = userPreferences.loadInt(KeyImportsCount, 0)
        val belowLimit = importsCount < limit
        return belowLimit
    }
}
