/*
 * Contract for a mutable record of one user's device and app install, read through getters,
 * changed through matching setters, and persisted by save.
 */
package com.dalvavel.concepts.core

interface UserDevice {
    fun owner(): String
    fun appVersion(): String
    /**
     * Dates are plain strings, and the interface sets no format for them.
     */
    fun createdDate(): String
    fun deviceID(): String
    fun deviceModel(): String
    fun lastSignInDate(): String
    fun platform(): Platform
    fun systemVersion(): String

    fun setOwner(owner: String)
    fun setDeviceID(deviceID: String)
    fun setAppVersion(appVersion: String)
    fun setCreatedDate(createdDate: String)
    fun setDeviceModel(deviceModel: String)
    fun setLastSignInDate(lastSignInDate: String)
    fun setPlatform(platform: Platform)
    fun setSystemVersion(systemVersion: String)

    fun save()
}
