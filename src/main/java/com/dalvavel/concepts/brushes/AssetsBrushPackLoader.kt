/*
 * Builds the list of brush packs from bundled assets. Each folder under brushpacks is scanned, and
 * its package JSON and brush object JSON files are read through the gson instance. Names and
 * descriptions are picked by the device locale, and the results become BrushPack models. A folder
 * whose package file is missing or fails to read yields null and is dropped, while a single bad
 * brush file only drops that brush.
 */
package com.dalvavel.concepts.brushes

import android.content.res.AssetManager
import com.dalvavel.concepts.brushes.model.MappingsKt
import com.dalvavel.concepts.common.model.BrushPack
import com.dalvavel.concepts.common.model.PackId
import com.dalvavel.concepts.core.extensions.filesIn
import com.dalvavel.concepts.core.extensions.foldersIn
import com.dalvavel.concepts.extensions.loadJSONFromAsset
import com.dalvavel.concepts.extensions.matchClosest
import java.util.Locale
import timber.log.Timber
import com.google.gson.Gson

/**
 * It's responsible to load brush packs from a folder inside json file, parse them,
 * load objects and map them to data model.
 *
 * Some brushes are marked as excluded by their object file names and are skipped.
 *
 * Every brush pack contains a json file and an image.
 * json - contains a set of information about the pack which can be used in the UI, for instance: description and name.
 * image - an image of the brush pack to be displayed in the UI.
 */
class AssetsBrushPackLoader(
    private val assetManager: AssetManager,
    private val gson: Gson
) : BrushPackLoader {


    /**
     * Drops the demo pack folder by a substring match on its path, skips folders that give null,
     * and sorts the remaining packs by order, ascending.
     */
    override fun loadBrushPacks(): List<BrushPack> {
        return assetManager.foldersIn("brushpacks")
            .filter { !it.contains(demoBrushPackId) }
            .mapNotNull { path -> loadBrushPack(assetManager, path) }
            .sortedBy { it.order }
    }

    private fun loadBrushPack(assetManager: AssetManager, path: String): BrushPack? {
        val files = assetManager.filesIn(path)

        val jsonPath = files.findFile(BrushPackagePrefix, "json")

        // Produces the key used to look up the translation maps: a French locale gives fr, while
        // Chinese gives zh, a dash, and a script code that matchClosest picks from Hans and Hant.
        val curLocale = Locale.getDefault().let {
            if (it.language.lowercase() == "zh") it.language + "-" + it.script.matchClosest(
                listOf("Hans", "Hant")
            )
            else it.language
        }
        val fullLocalName = curLocale

        // Without a package JSON file the folder yields no pack.
        jsonPath ?: return null
        val json = assetManager.loadJSONFromAsset(jsonPath)

        val brushPackInfo = json.let {
            // Any Throwable here is logged and turned into null, so one malformed pack cannot stop
            // the other packs loading.
            try {
                gson.fromJson(it, AssetBrushPackInfo::class.java)
            } catch (e: Throwable) {
                Timber.e(e, "Failed to parse brush pack $jsonPath")
                null
            }
        } ?: return null

        // The name and description fields each hold a map from locale key to text; a missing
        // description becomes an empty map.
        val briefTranslation = brushPackInfo.name.let {
            gson.fromJson(it, Map::class.java) as Map<String, String>
        }
        val detailedTranslation = brushPackInfo.description?.let {
            gson.fromJson(it, Map::class.java) as Map<String, String>?
        } ?: mapOf()

        val brushJsons = files
            .findFiles(BrushObjectPrefix)
            .filterNot { brushIdJson -> excludeBrushIds.contains(brushIdJson.substringAfterLast("/")) }
            .mapNotNull { brushObjectPath ->
                try {
                    val jsonString = assetManager.loadJSONFromAsset(brushObjectPath)
                    gson.fromJson(jsonString, AssetBrushObject::class.java)
                } catch (e: Throwable) {
                    Timber.e(e, "Failed to parse brush object $brushObjectPath")
                    null
                }
            }

        // Example: an id of brush_package_X searches for a file whose name contains
        // brush_package_image_X; no match becomes an empty string below.
        val bannerFile =
            files.findFile(BrushBannerPrefix + brushPackInfo.id.removePrefix(BrushPackagePrefix))

        return BrushPack(
            PackId(brushPackInfo.id.removePrefix(BrushObjectPrefix)),
            briefTranslation[curLocale] ?: briefTranslation[Locale.ENGLISH.language]!!,
            brushPackInfo.order,
            detailedTranslation[curLocale] ?: detailedTranslation[Locale.ENGLISH.language] ?: "",
            brushJsons.map {
                // Each brush's own name field holds its locale map, which is passed on with the
                // pack folder path and the locale key.
                MappingsKt.toBrush(it, path, gson.fromJson(it.name, Map::class.java) as Map<String, String>, fullLocalName)
            }.sortedBy { it.order },
            bannerFile ?: "",
            ""
        )
    }

    private fun List<String>.findFile(prefix: String, suffix: String? = null): String? {
        // With a suffix, only names ending in a dot plus that suffix qualify; the first match in
        // listing order wins.
        return findFiles(prefix).firstOrNull { if (suffix != null) it.endsWith(".$suffix") else true }
    }

    // Matches files whose name (after the last '/') contains the given text
    private fun List<String>.findFiles(prefix: String): List<String> {
        return filter { it.substringAfterLast('/').contains(prefix) }
    }

    companion object {
        private const val demoBrushPackId = "E7778089-A6F6-4E03-A7AC-DE4BE9E564F2"
        private const val BrushObjectPrefix = "brush_object_"
        private const val BrushPackagePrefix = "brush_package_"
        private const val BrushBannerPrefix = "brush_package_image_"
        /**
         * Brush object file names that are never loaded from any pack.
         */
        private val excludeBrushIds = listOf(
            "brush_object_224EF853-700C-4362-96B5-EF2F11470D24.json",
            "brush_object_97648FB5-458D-482D-8E14-25B06B793127.json"
        )
    }

}
