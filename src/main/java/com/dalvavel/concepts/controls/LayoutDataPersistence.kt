/*
 * Reads and writes layout data as JSON text through the injected loader and saver functions.
 * Loading inspects the text for marker strings to pick a format. The older controls positions
 * format goes through defaultGson and WorkspaceMigration. The current format goes through
 * snakeCaseGson and StoredLayoutData. Saving always writes the current format with snakeCaseGson.
 */
package com.dalvavel.concepts.controls

import com.dalvavel.concepts.common.LayoutData
import com.dalvavel.concepts.controls.archive.ControlsPositions

import com.google.gson.Gson

/**
 * Serialisation and migration of [LayoutData].
 */
class LayoutDataPersistence(
    private val defaultGson: Gson,
    private val snakeCaseGson: Gson,
    private val loader: () -> String,
    private val saver: (String) -> Unit,
) {
    /**
     * Loads the saved layout data, migrating the older controls positions format in the process.
     *
     * Invalid layout data, and the windows format, yield null.
     */
    fun loadLayoutData(index: Int): LayoutData? {
        // loader is called once per load, and its text alone decides the branch below.
        val saved = loader()
        // The branches are tried in order, so text holding both a controls positions marker and a
        // windows marker is migrated, not dropped. index is used only by the migration branch.
        return try {
            when {
                // Older controls positions format
                saved.isControlsPositionsFormat() ->
                    WorkspaceMigration.INSTANCE.toLayoutData(defaultGson.fromJson(saved, ControlsPositions::class.java), index)

                // Windows format is not migrated
                saved.isWindows() ->
                    null

                // Current stored format
                else ->
                    snakeCaseGson.fromJson(saved, StoredLayoutData::class.java).toLayoutData()
            }
        } catch (e: Exception) {
            // Any exception from parsing, conversion or migration gives null, the same result as
            // the windows format.
            null
        }
    }

    /**
     * Whether the saved text is in the controls positions format.
     */
    private fun String.isControlsPositionsFormat() = contains("toolWheelPosition", ignoreCase = true)

    /**
     * Whether the saved text is in the windows format.
     */
    private fun String.isWindows() = "ToolWheelOffset" in this || "IsLayersMenuOpen" in this

    /**
     * Persist the [layoutData] in the stored format, with its first field set to 3.
     */
    fun saveLayoutData(layoutData: LayoutData) {
        // The copy is made before toStored, so the layoutData passed in is left unchanged.
        saver(snakeCaseGson.toJson(StoredLayoutData.toStored(layoutData.copy(3))))
    }
}
