/*
 * Keeps the app's preferences in one SharedPreferences file, by default named "UserPreferences"
 * and private to the app. Every save goes through edit() and apply(). A load returns null when the
 * key is missing, and the interface's default-taking loads fill in the fallback. Only saveBool and
 * clearOneOffEvent update the cached per-key StateFlows, so observers don't see changes made any
 * other way. The counters and the instance id are read, changed and written while holding this
 * object's lock.
 */
package com.dalvavel.concepts.prefs

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.util.UUID

/**
 * The app's preferences, kept in a SharedPreferences file. A one-off event is due while its key is
 * unset or true; running it stores false, clearing it removes the key.
 */
class SharedPrefs @JvmOverloads constructor(
    context: Context,
    filename: String = DEFAULT_FILENAME,
    private val prefs: SharedPreferences = context.getSharedPreferences(filename, Context.MODE_PRIVATE),
) : UserPreferences {

    /**
     * Holds one flow per key that boolFlow has been called for, and is guarded by locking on the
     * map itself. Saving a key that has no entry here creates none.
     */
    private val boolFlows = mutableMapOf<String, MutableStateFlow<Boolean>>()

    /**
     * The default of true makes an unset key due. For example, the first call finds nothing,
     * stores false and returns true, and every later call returns false until the key is cleared.
     */
    override fun shouldRunOneOffEvent(key: String): Boolean {
        val due = prefs.getBoolean(key, true)
        if (due) saveBool(key, false)
        return due
    }

    override fun clearOneOffEvent(key: String) {
        prefs.edit().remove(key).apply()
        // Removing the key makes it read as due again, so a tracked flow is set to true, which is
        // what getBoolean(key, true) now returns.
        synchronized(boolFlows) { boolFlows[key]?.value = true }
    }

    override fun saveProjectId(id: String) = saveString(KEY_PROJECT_ID, id)

    override fun loadProjectId(): String = loadString(KEY_PROJECT_ID, "")

    /**
     * With the lock held, concurrent first calls on this instance create and store one UUID. After
     * that, every call returns the stored string.
     */
    @Synchronized
    override fun appInstanceId(): String =
        loadString(KEY_APP_INSTANCE_ID) ?: UUID.randomUUID().toString().also { saveString(KEY_APP_INSTANCE_ID, it) }

    override fun saveSourceId(id: Int) = saveInt(KEY_SOURCE_ID, id)

    override fun loadSourceId(): Int = loadInt(KEY_SOURCE_ID, 0)

    override fun installedVersion(): Int = loadInt(KEY_INSTALLED_VERSION, 0)

    override fun installedVersion(version: Int) = saveInt(KEY_INSTALLED_VERSION, version)

    /**
     * The read and the write happen under one lock so that increments on this instance are not
     * lost. For example, a stored 4 becomes 5, and a missing key becomes 1.
     */
    @Synchronized
    override fun drawingCreated() = saveInt(KEY_DRAWINGS_CREATED, drawingsCreated() + 1)

    override fun drawingsCreated(): Int = loadInt(KEY_DRAWINGS_CREATED, 0)

    /**
     * This adds to the stored total under the same lock. For example, 30 minutes plus 15 stores
     * 45.
     */
    @Synchronized
    override fun incrementTimeUsed(elapsedMinutes: Int) = saveInt(KEY_MINUTES_USED, minutesUsed() + elapsedMinutes)

    override fun minutesUsed(): Int = loadInt(KEY_MINUTES_USED, 0)

    /**
     * The default is used only when the flow is first created. After that, the cached flow is
     * returned.
     */
    override val usingDriveFlow: StateFlow<Boolean>
        get() = boolFlow(KEY_USING_DRIVE, false)

    override fun usingDrive(): Boolean = loadBool(KEY_USING_DRIVE, false)

    override fun usingDrive(value: Boolean) = saveBool(KEY_USING_DRIVE, value)

    override fun saveInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    override fun saveLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()

    override fun saveFloat(key: String, value: Float) = prefs.edit().putFloat(key, value).apply()

    override fun saveBool(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
        synchronized(boolFlows) { boolFlows[key]?.value = value }
    }

    override fun saveString(key: String, value: String) = prefs.edit().putString(key, value).apply()

    /**
     * Each entry is stored as key, NUL character and value inside a string set, so the map's order
     * is not kept.
     */
    override fun saveStringMap(key: String, map: Map<String, String>) =
        prefs.edit().putStringSet(key, map.map { (k, v) -> "$k$MAP_SEPARATOR$v" }.toSet()).apply()

    override fun saveStringSet(key: String, set: Set<String>) = prefs.edit().putStringSet(key, set).apply()

    override fun clearStrings(list: List<String>) {
        // All removals go into one editor and are applied once. remove clears a key whatever type
        // it holds, but boolFlows is not updated.
        prefs.edit().apply { list.forEach { remove(it) } }.apply()
    }

    /**
     * The contains check is needed because getBoolean cannot report a missing key, so the fallback
     * of false is never returned for one.
     */
    override fun loadBool(key: String): Boolean? = if (prefs.contains(key)) prefs.getBoolean(key, false) else null

    override fun loadFloat(key: String): Float? = if (prefs.contains(key)) prefs.getFloat(key, 0f) else null

    override fun loadInt(key: String): Int? = if (prefs.contains(key)) prefs.getInt(key, 0) else null

    override fun loadLong(key: String): Long? = if (prefs.contains(key)) prefs.getLong(key, 0L) else null

    override fun loadString(key: String): String? = prefs.getString(key, null)

    override fun loadStringMap(key: String): Map<String, String>? =
        prefs.getStringSet(key, null)?.associate { entry ->
            entry.substringBefore(MAP_SEPARATOR) to entry.substringAfter(MAP_SEPARATOR, "")
        }

    /**
     * The result is copied into a new set, so callers don't hold the set that SharedPreferences
     * returned.
     */
    override fun loadStringSet(key: String): Set<String>? = prefs.getStringSet(key, null)?.toSet()

    override fun appCrashed(event: String) = saveString(KEY_APP_CRASHED, event)

    override fun appCrashed(): String = loadString(KEY_APP_CRASHED, "")

    /**
     * The first call for a key seeds a new flow from the stored value, or from default if nothing
     * is stored. Later calls return that same flow and ignore default.
     */
    override fun boolFlow(key: String, default: Boolean): StateFlow<Boolean> = synchronized(boolFlows) {
        boolFlows.getOrPut(key) { MutableStateFlow(loadBool(key, default)) }
    }

    companion object {
        const val DEFAULT_FILENAME = "UserPreferences"
        private const val MAP_SEPARATOR = '\u0000'
        private const val KEY_PROJECT_ID = "keyProjectId"
        private const val KEY_APP_INSTANCE_ID = "keyAppInstanceId"
        private const val KEY_SOURCE_ID = "keySourceId"
        private const val KEY_INSTALLED_VERSION = "keyInstalledVersion"
        private const val KEY_DRAWINGS_CREATED = "keyDrawingsCreated"
        private const val KEY_MINUTES_USED = "keyMinutesUsed"
        private const val KEY_USING_DRIVE = "keyUsingDrive"
        private const val KEY_APP_CRASHED = "keyAppCrashed"
    }
}
