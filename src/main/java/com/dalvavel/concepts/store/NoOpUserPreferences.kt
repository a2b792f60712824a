/*
 * Implements UserPreferences without storing anything. Every save, clear or record call is
 * discarded, and every typed load returns the caller's default. The other getters return fixed
 * values: no Drive, instance id "a", zero drawings, installed version 0 and JPEG export. Because
 * reads never reflect earlier writes, callers cannot round-trip a value through this class.
 */
package com.dalvavel.concepts.store

import com.dalvavel.concepts.core.ExportFormat
import com.dalvavel.concepts.prefs.UserPreferences
import javax.inject.Inject

class NoOpUserPreferences @Inject constructor() : UserPreferences {

    override fun usingDrive(): Boolean = false
    override fun usingDrive(userId: String?) {
    }

    override fun appInstanceId(): String = "a"

    override fun saveString(key: String, value: String) {
    }

    override fun loadString(key: String, defValue: String): String = defValue

    override fun saveStringSet(key: String, values: Set<String>) {
    }

    override fun loadStringSet(key: String, defValue: Set<String>): Set<String> = defValue

    override fun saveStringMap(key: String, value: Map<String, String>) {
    }

    /**
     * Returns defValue, like every other load.
     */
    override fun loadStringMap(key: String, defValue: Map<String, String>): Map<String, String> =
            defValue

    override fun saveBool(key: String, value: Boolean) {
    }

    override fun loadBool(key: String, defValue: Boolean): Boolean = defValue

    override fun saveInt(key: String, value: Int) {
    }

    override fun loadInt(key: String, defValue: Int): Int = defValue

    override fun saveFloat(key: String, value: Float) {
    }

    override fun loadFloat(key: String, defValue: Float): Float = defValue

    override fun saveLong(key: String, value: Long) {
    }

    override fun loadLong(key: String, defValue: Long): Long = defValue

    override fun clearSingleEvent(key: String) {
    }

    /**
     * Always returns false, so any action guarded by a single-event check never runs, and
     * clearSingleEvent has nothing to reset.
     */
    override fun runSingleEvent(key: String): Boolean = false

    override fun drawingCreated() {
    }

    /**
     * Stays 0 however many times drawingCreated is called, since that call records nothing.
     */
    override fun drawingsCreated(): Int = 0

    override fun installedVersion(currentVersion: Int) {
    }

    override fun installedVersion(): Int = 0

    override fun exportFormat(exportFormat: ExportFormat) {
    }

    /**
     * Returns JPEG whatever format was passed to the setter above.
     */
    override fun exportFormat(): ExportFormat = ExportFormat.JPEG
}
