/*
 * Persists the backup log as a string-to-string map in backup.json under folderPath, encoded with
 * Gson. Both load and save go through createFile, which creates the empty file on first use. As a
 * result, load on a fresh folder returns an empty map instead of failing.
 */
package com.dalvavel.concepts

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dalvavel.concepts.backup.BackupLog
import java.io.File
import timber.log.Timber

class JsonStringMapFile(private val folderPath: String, private val gson: Gson): BackupLog.Persistence {
    /**
     * Captures the generic Map<String, String> type, which Gson needs to deserialize despite type
     * erasure.
     */
    private val typeToken = object: TypeToken<Map<String, String>>() {}.type
    private fun createFile() =  File(File(folderPath), "backup.json").apply {
        if (!exists()) {
            createNewFile()
        }
    }

    override fun load(): MutableMap<String, String> {
        val json = createFile().readText()
        return when (json.isNotEmpty()) {
            true -> try {
                gson.fromJson(json, typeToken)
            } catch (ex: Exception) {
                Timber.e(ex, "Failed to parse backup log json: $json")
                mutableMapOf()
            }
            false -> mutableMapOf()
        }
    }

    override fun save(data: Map<String, String>) {
        createFile().writeBytes(gson.toJson(data).toByteArray())
    }
}
