/*
 * Gives the device model and a display name, using the model when DeviceName returns null.
 */
package com.dalvavel.concepts.backup

import android.os.Build

class BackupDeviceInfo(
        private val deviceName: DeviceName,
        private val model: String = Build.MODEL
) {
    data class Folder(val id: String, val name: String)

    fun model(): String = model
    fun name(): String = deviceName.name() ?: model()
    val folder get() = Folder(name(), model())
}
