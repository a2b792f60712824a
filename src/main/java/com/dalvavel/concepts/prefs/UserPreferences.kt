package com.dalvavel.concepts.prefs

import com.dalvavel.concepts.core.ExportFormat
import kotlinx.coroutines.flow.StateFlow

/**
 * The app's key-value preferences: typed saves and loads, one-off events, install and usage
 * bookkeeping and the Google Drive switches. The single-argument loads return null when nothing
 * is stored; the loads with a default fall back to it.
 */
interface UserPreferences {

    /** True the first time it is asked for [key]; false after that, until [clearOneOffEvent]. */
    fun shouldRunOneOffEvent(key: String): Boolean

    fun clearOneOffEvent(key: String)

    /** The older name of [clearOneOffEvent]. */
    fun clearSingleEvent(key: String) = clearOneOffEvent(key)

    fun saveProjectId(id: String)

    fun loadProjectId(): String

    /** An id made once for this install of the app. */
    fun appInstanceId(): String

    fun saveSourceId(id: Int)

    fun loadSourceId(): Int

    /** The version code recorded at the last start. */
    fun installedVersion(): Int

    fun installedVersion(version: Int)

    fun drawingCreated()

    fun drawingsCreated(): Int

    fun incrementTimeUsed(elapsedMinutes: Int)

    fun minutesUsed(): Int

    val usingDriveFlow: StateFlow<Boolean>

    fun usingDrive(): Boolean

    fun usingDrive(value: Boolean)

    /** Whether Google Drive is a gallery source, as a flow. */
    val usingDriveGalleryFlow: StateFlow<Boolean>
        get() = boolFlow(KEY_USING_DRIVE_GALLERY, false)

    fun usingDriveGallery(): Boolean = loadBool(KEY_USING_DRIVE_GALLERY, false)

    fun usingDriveGallery(value: Boolean) = saveBool(KEY_USING_DRIVE_GALLERY, value)

    fun saveInt(key: String, value: Int)

    fun saveLong(key: String, value: Long)

    fun saveFloat(key: String, value: Float)

    fun saveBool(key: String, value: Boolean)

    fun saveString(key: String, value: String)

    fun saveStringMap(key: String, map: Map<String, String>)

    fun saveStringSet(key: String, set: Set<String>)

    /** Removes the values stored under the given keys. */
    fun clearStrings(list: List<String>)

    fun loadBool(key: String): Boolean?

    fun loadFloat(key: String): Float?

    fun loadInt(key: String): Int?

    fun loadLong(key: String): Long?

    fun loadString(key: String): String?

    fun loadStringMap(key: String): Map<String, String>?

    fun loadStringSet(key: String): Set<String>?

    fun loadBool(key: String, default: Boolean): Boolean = loadBool(key) ?: default

    fun loadFloat(key: String, default: Float): Float = loadFloat(key) ?: default

    fun loadInt(key: String, default: Int): Int = loadInt(key) ?: default

    fun loadLong(key: String, default: Long): Long = loadLong(key) ?: default

    fun loadString(key: String, default: String): String = loadString(key) ?: default

    fun loadStringMap(key: String, default: Map<String, String>): Map<String, String> =
        loadStringMap(key) ?: default

    fun loadStringSet(key: String, default: Set<String>): Set<String> = loadStringSet(key) ?: default

    /** Records a crash event, to be reported at the next start. */
    fun appCrashed(event: String)

    /** The crash event recorded last, or "" when none is. */
    fun appCrashed(): String

    /** The stored boolean of [key] as a flow, updated on each save of the key. */
    fun boolFlow(key: String, default: Boolean): StateFlow<Boolean>

    fun saveActiveProjectIndex(index: Int) = saveInt(KEY_ACTIVE_PROJECT_INDEX, index)

    fun loadActiveProjectIndex(): Int = loadInt(KEY_ACTIVE_PROJECT_INDEX, 0)

    /** Remembers the export format chosen last. */
    fun exportFormat(exportFormat: ExportFormat) = saveInt(KEY_EXPORT_FORMAT, exportFormat.value)

    fun exportFormat(): ExportFormat =
        loadInt(KEY_EXPORT_FORMAT)?.let { value -> ExportFormat.entries.firstOrNull { it.value == value } }
            ?: ExportFormat.JPEG

    companion object {
        const val KEY_ACTIVE_PROJECT_INDEX = "keyActiveProjectIndex"
        const val KEY_EXPORT_FORMAT = "keyExportFormat"
        const val KEY_USING_DRIVE_GALLERY = "keyUsingDriveGallery"

        /** The one-off event key of showing what's new at startup for a version. */
        @JvmStatic
        fun keyRunWhatsNewStartup(versionCode: Int) = "KeyRunWhatsNewStartup$versionCode"

        /** The one-off event key of showing the what's-new help for a version. */
        @JvmStatic
        fun keyRunWhatsNewHelp(versionCode: Int) = "KeyRunWhatsNewHelp$versionCode"
    }
}
