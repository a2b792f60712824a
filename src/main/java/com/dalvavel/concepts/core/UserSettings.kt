/*
 * Contract for user settings: properties are read as a document, interests are changed by integer
 * code, and save persists them.
 */
package com.dalvavel.concepts.core

interface UserSettings {
    fun properties(): DBDocument

    fun addInterest(interest: Int)
    fun removeInterest(interest: Int)
    fun save()
}
