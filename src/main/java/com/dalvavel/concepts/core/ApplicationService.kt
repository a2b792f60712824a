/*
 * Gives app code one object for platform services: app and device details, the clipboard, Bugsnag
 * crash reporting, string lookup by name, and asset listing. packTextureAtlas decodes asset images
 * and draws them into a grid with one cell per image, each cell the size of the widest and tallest
 * image. It writes the atlas as a PNG and writes a JSON file beside it with each identifier's UV
 * rectangle. An Exception makes it return false, and any other Throwable is reported and rethrown.
 */
package com.dalvavel.concepts.core

import android.content.res.AssetManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Build

import com.bugsnag.android.Bugsnag
import com.google.gson.GsonBuilder

import java.io.File
import java.io.IOException
import java.io.PrintWriter
import java.nio.ByteBuffer
import java.util.Locale

import kotlin.math.ceil
import kotlin.math.sqrt

import timber.log.Timber

class ApplicationService(
    private val appVersion: String,
    private val userId: String,
    private val packageName: String,
    private val resources: Resources,
    private val assetManager: AssetManager,
    private val clipboard: Clipboard
) {
    fun appVersion() = appVersion
    fun userID() = userId

    fun copyToClipboard(data: ByteBuffer) = clipboard.copy(data)
    fun countryISO() = Locale.getDefault().country
    fun crashLog(message: String) = Bugsnag.addToTab("Crash", "Message", message)
    fun deviceSubModel() = Build.MODEL

    @Throws(IOException::class)
    fun findAssets(path: String): Array<String> {
        val result = mutableListOf<String>()
        findAssets(assetManager, path, result)
        return result.toTypedArray()
    }

    fun isClipboardEmpty() = clipboard.isEmpty()
    /**
     * Looks up a string resource by name. If the id is 0 (not found), the key itself is returned,
     * and the key is also passed as the format argument.
     */
    fun localized(key: String) = resources.getIdentifier(key, "string", packageName)
        .takeIf { it != 0 }
        ?.let { resources.getString(it, key) }
        ?: key

    fun notifyError(name: String, message: String) = Bugsnag.notify(name, message, emptyArray(), null)

    fun osString() = "Android ${Build.VERSION.RELEASE}"

    fun packTextureAtlas(atlasFile: File, inputImages: Array<AtlasInputImage>, maxSize: Int): Boolean {
        try {
            thAssert(inputImages.isNotEmpty())
            val bitmaps = ArrayList<Bitmap>(inputImages.size)
            // If any image fails to decode, the inline return leaves packTextureAtlas with false
            // and writes no files, so bitmaps always matches inputImages index for index.
            inputImages.forEach { (_, assetPath) ->
                assetManager.open(assetPath).use { bitmaps += BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inPreferredConfig = Bitmap.Config.ARGB_8888 }) ?: return false }
            }

            val elementWidth = bitmaps.maxByOrNull { it.width }!!.width
            val elementHeight = bitmaps.maxByOrNull { it.height }!!.height
            // The grid has about as many columns as rows, and drops the last row if it would be
            // empty. For 5 images: cols = ceil(sqrt 5) = 3, and 2 rows hold 6 ≥ 5, so rows = 2.
            // For 7 images, 2 rows hold only 6, so rows goes back to 3.
            val cols = ceil(sqrt(bitmaps.size.toFloat())).toInt()
            thAssert(cols > 0)
            var rows = cols
            if ((--rows) * cols < inputImages.size) rows = cols
            val atlasWidth = cols * elementWidth
            val atlasHeight = rows * elementHeight
            thAssert(atlasWidth <= maxSize)
            thAssert(atlasHeight <= maxSize)
            // Cells with no image stay opaque black.
            val atlasBitmap = Bitmap.createBitmap(atlasWidth, atlasHeight, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF000000.toInt()) }
            val atlasCanvas = Canvas(atlasBitmap)
            val paint = Paint(Paint.FILTER_BITMAP_FLAG)
            for (i in inputImages.indices) {
                val row = i / cols
                val col = i % cols
                val dstLeft = col * elementWidth
                val dstTop = row * elementHeight
                val dstRight = dstLeft + elementWidth
                val dstBottom = dstTop + elementHeight
                // A null source rect with this destination stretches each image to fill its whole
                // cell.
                atlasCanvas.drawBitmap(bitmaps[i], null, Rect(dstLeft, dstTop, dstRight, dstBottom), paint)
            }
            atlasFile.outputStream().buffered().use { atlasBitmap.compress(Bitmap.CompressFormat.PNG, 0 /* ignored for PNG */, it) }
            val regions = ArrayList<AtlasRegion>()
            for (i in inputImages.indices) {
                val row = i / cols
                val col = i % cols
                // UVs are the cell's edges as fractions of the grid. With cols 3 and rows 2, index
                // 4 is row 1, col 1, giving (1/3, 0.5, 2/3, 1.0).
                val u0 = col.toFloat() / cols
                val v0 = row.toFloat() / rows
                val u1 = (col + 1).toFloat() / cols
                val v1 = (row + 1).toFloat() / rows
                regions += AtlasRegion(inputImages[i].identifier, floatArrayOf(u0, v0, u1, v1))
            }
            // The JSON path is the PNG path with its extension swapped, so atlas.png becomes
            // atlas.json.
            val atlasJsonFileName = atlasFile.path.let {
                thAssert(it.endsWith(".png"))
                it.substring(0, it.lastIndexOf('.')) + ".json"
            }
            PrintWriter(atlasJsonFileName).use {
                it.println(GsonBuilder().setPrettyPrinting().create().toJson(mapOf("regions" to regions)))
            }
            return true
        }
        catch (err: Exception) { Timber.w("Failed to pack texture atlas: ${err.message}"); }
        catch (err: Throwable) {
            Timber.e("Failed to pack texture atlas (fatal): ${err.message}")
            logFatal(err)
            throw err
        }
        return false
    }

    fun pasteFromClipboard() = clipboard.paste()
    fun setCrashValue(key: String, value: String) = Bugsnag.addToTab("Crash", key, value)
    fun useMetricUnits() = true
}
