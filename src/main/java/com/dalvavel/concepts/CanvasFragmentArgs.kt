/*
 * Carries the ten arguments a canvas screen is opened with, and converts them to and from an
 * Android Bundle and a SavedStateHandle, keyed by each property's name. toBundle pairs with fromBundle,
 * and toSavedStateHandle pairs with fromSavedStateHandle, so each writer's key strings must match
 * the ones its reader looks up. Seven values are required, and three strings (url,
 * importFromImagePath, importFromOtherPath) are optional. Both readers check keys in declaration
 * order. At the first missing or invalid required value they report it through
 * CoroutineErrors.invalidArgument and return null, never a partly filled object.
 */
package com.dalvavel.concepts

import android.os.Bundle
import unnamed.CoroutineErrors
import androidx.lifecycle.SavedStateHandle

/**
 * Holds the arguments as plain values; the three nullable paths default to null, so a caller
 * opening an existing drawing can leave them out.
 */
data class CanvasFragmentArgs(
  val projectId: String,
  val drawingId: String,
  val projectSource: Int,
  val drawingName: String,
  val newDrawing: Boolean,
  val autoOpened: Boolean,
  val hintColor: Int,
  val url: String? = null,
  val importFromImagePath: String? = null,
  val importFromOtherPath: String? = null
) {
    /**
     * Writes every property, nulls included, under its own name; a null optional becomes a present
     * key with a null value, which fromBundle reads back as null. The order of the puts does not
     * matter, since each value is keyed.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("projectId", this.projectId)
        result.putString("drawingId", this.drawingId)
        result.putInt("projectSource", this.projectSource)
        result.putString("drawingName", this.drawingName)
        result.putBoolean("newDrawing", this.newDrawing)
        result.putBoolean("autoOpened", this.autoOpened)
        result.putString("url", this.url)
        result.putInt("hintColor", this.hintColor)
        result.putString("importFromImagePath", this.importFromImagePath)
        result.putString("importFromOtherPath", this.importFromOtherPath)
        return result
    }

    /**
     * Mirrors toBundle for a SavedStateHandle; each set call passes the key first and the value second,
     * and the keys must match the names fromSavedStateHandle checks with contains.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("projectId", this.projectId)
        result.set("drawingId", this.drawingId)
        result.set("projectSource", this.projectSource)
        result.set("drawingName", this.drawingName)
        result.set("newDrawing", this.newDrawing)
        result.set("autoOpened", this.autoOpened)
        result.set("url", this.url)
        result.set("hintColor", this.hintColor)
        result.set("importFromImagePath", this.importFromImagePath)
        result.set("importFromOtherPath", this.importFromOtherPath)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CanvasFragmentArgs? {
            // Sets the class loader the Bundle uses when it unmarshals its contents, so values are
            // resolved with this app's classes before any key is read.
            bundle.setClassLoader(CanvasFragmentArgs::class.java.classLoader)
            val projectId : String?
            if (bundle.containsKey("projectId")) {
                projectId = bundle.getString("projectId")
                if (projectId == null) {
                    CoroutineErrors.invalidArgument("Argument \"projectId\" is marked as non-null but was passed a null value.")
                    return null
                }
            } else {
                // Checked first, so a bundle missing several required keys reports only projectId.
                CoroutineErrors.invalidArgument("Required argument \"projectId\" is missing and does not have an android:defaultValue")
                return null
            }
            val drawingId : String?
            if (bundle.containsKey("drawingId")) {
                drawingId = bundle.getString("drawingId")
                if (drawingId == null) {
                    CoroutineErrors.invalidArgument("Argument \"drawingId\" is marked as non-null but was passed a null value.")
                    return null
                }
            } else {
                CoroutineErrors.invalidArgument("Required argument \"drawingId\" is missing and does not have an android:defaultValue")
                return null
            }
            val projectSource : Int
            // Int and Boolean values are read without a null check, so a present key always yields
            // a value and only absence fails.
            if (bundle.containsKey("projectSource")) {
                projectSource = bundle.getInt("projectSource")
            } else {
                CoroutineErrors.invalidArgument("Required argument \"projectSource\" is missing and does not have an android:defaultValue")
                return null
            }
            val drawingName : String?
            if (bundle.containsKey("drawingName")) {
                drawingName = bundle.getString("drawingName")
                if (drawingName == null) {
                    CoroutineErrors.invalidArgument("Argument \"drawingName\" is marked as non-null but was passed a null value.")
                    return null
                }
            } else {
                CoroutineErrors.invalidArgument("Required argument \"drawingName\" is missing and does not have an android:defaultValue")
                return null
            }
            val newDrawing : Boolean
            if (bundle.containsKey("newDrawing")) {
                newDrawing = bundle.getBoolean("newDrawing")
            } else {
                CoroutineErrors.invalidArgument("Required argument \"newDrawing\" is missing and does not have an android:defaultValue")
                return null
            }
            val autoOpened : Boolean
            if (bundle.containsKey("autoOpened")) {
                autoOpened = bundle.getBoolean("autoOpened")
            } else {
                CoroutineErrors.invalidArgument("Required argument \"autoOpened\" is missing and does not have an android:defaultValue")
                return null
            }
            // Optional: stays null when the key is absent, and is also null when the key holds a
            // null string, with nothing reported.
            var url : String? = null
            if (bundle.containsKey("url")) {
                url = bundle.getString("url")
            }
            val hintColor : Int
            // Example: a bundle lacking only hintColor passes every check through url, then
            // reports hintColor here and returns null.
            if (bundle.containsKey("hintColor")) {
                hintColor = bundle.getInt("hintColor")
            } else {
                CoroutineErrors.invalidArgument("Required argument \"hintColor\" is missing and does not have an android:defaultValue")
                return null
            }
            var importFromImagePath : String? = null
            if (bundle.containsKey("importFromImagePath")) {
                importFromImagePath = bundle.getString("importFromImagePath")
            }
            var importFromOtherPath : String? = null
            if (bundle.containsKey("importFromOtherPath")) {
                importFromOtherPath = bundle.getString("importFromOtherPath")
            }
            // Reached only when every required key passed its check, so projectId, drawingId and
            // drawingName are smart-cast to non-null String here.
            return CanvasFragmentArgs(projectId, drawingId, projectSource, drawingName, newDrawing,
                                      autoOpened, hintColor, url, importFromImagePath,
                                      importFromOtherPath)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CanvasFragmentArgs? {
            // Same checks as fromBundle, but every required value, Int and Boolean included, is
            // read as nullable, and a stored null is reported instead of being accepted.
            val projectId : String?
            if (savedStateHandle.contains("projectId")) {
                projectId = savedStateHandle.get<String>("projectId")
                if (projectId == null) {
                    CoroutineErrors.invalidArgument("Argument \"projectId\" is marked as non-null but was passed a null value")
                    return null
                }
            } else {
                CoroutineErrors.invalidArgument("Required argument \"projectId\" is missing and does not have an android:defaultValue")
                return null
            }
            val drawingId : String?
            if (savedStateHandle.contains("drawingId")) {
                drawingId = savedStateHandle.get<String>("drawingId")
                if (drawingId == null) {
                    CoroutineErrors.invalidArgument("Argument \"drawingId\" is marked as non-null but was passed a null value")
                    return null
                }
            } else {
                CoroutineErrors.invalidArgument("Required argument \"drawingId\" is missing and does not have an android:defaultValue")
                return null
            }
            val projectSource : Int?
            if (savedStateHandle.contains("projectSource")) {
                projectSource = savedStateHandle.get<Int>("projectSource")
                // A key that is present but holds null is rejected here, so a number is never
                // invented for it.
                if (projectSource == null) {
                    CoroutineErrors.invalidArgument("Argument \"projectSource\" of type integer does not support null values")
                    return null
                }
            } else {
                CoroutineErrors.invalidArgument("Required argument \"projectSource\" is missing and does not have an android:defaultValue")
                return null
            }
            val drawingName : String?
            if (savedStateHandle.contains("drawingName")) {
                drawingName = savedStateHandle.get<String>("drawingName")
                if (drawingName == null) {
                    CoroutineErrors.invalidArgument("Argument \"drawingName\" is marked as non-null but was passed a null value")
                    return null
                }
            } else {
                CoroutineErrors.invalidArgument("Required argument \"drawingName\" is missing and does not have an android:defaultValue")
                return null
            }
            val newDrawing : Boolean?
            if (savedStateHandle.contains("newDrawing")) {
                newDrawing = savedStateHandle.get<Boolean>("newDrawing")
                if (newDrawing == null) {
                    CoroutineErrors.invalidArgument("Argument \"newDrawing\" of type boolean does not support null values")
                    return null
                }
            } else {
                CoroutineErrors.invalidArgument("Required argument \"newDrawing\" is missing and does not have an android:defaultValue")
                return null
            }
            val autoOpened : Boolean?
            if (savedStateHandle.contains("autoOpened")) {
                autoOpened = savedStateHandle.get<Boolean>("autoOpened")
                if (autoOpened == null) {
                    CoroutineErrors.invalidArgument("Argument \"autoOpened\" of type boolean does not support null values")
                    return null
                }
            } else {
                CoroutineErrors.invalidArgument("Required argument \"autoOpened\" is missing and does not have an android:defaultValue")
                return null
            }
            // Optional values take an explicit else branch so each val is assigned exactly once;
            // absent keys give null.
            val url : String?
            if (savedStateHandle.contains("url")) {
                url = savedStateHandle.get<String>("url")
            } else {
                url = null
            }
            val hintColor : Int?
            if (savedStateHandle.contains("hintColor")) {
                hintColor = savedStateHandle.get<Int>("hintColor")
                if (hintColor == null) {
                    CoroutineErrors.invalidArgument("Argument \"hintColor\" of type integer does not support null values")
                    return null
                }
            } else {
                CoroutineErrors.invalidArgument("Required argument \"hintColor\" is missing and does not have an android:defaultValue")
                return null
            }
            val importFromImagePath : String?
            if (savedStateHandle.contains("importFromImagePath")) {
                importFromImagePath = savedStateHandle.get<String>("importFromImagePath")
            } else {
                importFromImagePath = null
            }
            val importFromOtherPath : String?
            if (savedStateHandle.contains("importFromOtherPath")) {
                importFromOtherPath = savedStateHandle.get<String>("importFromOtherPath")
            } else {
                importFromOtherPath = null
            }
            // The nullable Int and Boolean locals are smart-cast to their non-null types after the
            // checks above, matching the constructor.
            return CanvasFragmentArgs(projectId, drawingId, projectSource, drawingName, newDrawing,
                                      autoOpened, hintColor, url, importFromImagePath,
                                      importFromOtherPath)
        }
    }
}
