package com.dalvavel.concepts.backup

/**
 * The user-given name of this device, or null when it has none.
 */
interface DeviceName {

    fun name(): String?
}
