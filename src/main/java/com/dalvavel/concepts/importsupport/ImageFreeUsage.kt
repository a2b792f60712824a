/*
 * Counts free image imports used, stored under one preferences key, against a limit of five; each
 * method reads that same count.
 */
package com.dalvavel.concepts.importsupport

import com.dalvavel.concepts.prefs.UserPreferences

class ImageFreeUsage(private val userPreferences: UserPreferences) {

    fun decrementFreeUsages(amountToDecrement: Int = 1): Int {
        val count = userPreferences.loadInt("KeyImportsCount", 0)
        val newCount = count + amountToDecrement
        userPreferences.saveInt("KeyImportsCount", newCount)
        // Not clamped, so a stored count of 6 returns -1, whereas remaining() gives 0.
        return 5 - newCount
    }

    fun getHasFreeUsageRemaining(): Boolean {
        return userPreferences.loadInt("KeyImportsCount", 0) < 5
    }

    fun remaining(): Int {
        return (5 - userPreferences.loadInt("KeyImportsCount", 0)).coerceAtLeast(0)
    }
}
