/*
 * Holds three gallery navigation arguments and converts them to and from a Bundle or a
 * SavedStateHandle under the same three string keys. The to-methods write every field. The
 * from-methods replace a missing key with its default, false or an empty string, but throw
 * IllegalArgumentException when a key is present with a null value. The keys must match exactly
 * across all four methods, or a round trip silently falls back to the defaults.
 */
package com.dalvavel.concepts

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * These constructor defaults must match the fallbacks that fromBundle and fromSavedStateHandle use
 * when a key is absent.
 */
data class GalleryFragmentArgs(

    val openStoreOneOffs: Boolean = false,

    val autoOpenDrawingProjectId: String = "",

    val autoOpenDrawingId: String = ""
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("openStoreOneOffs", this.openStoreOneOffs)
        result.putString("autoOpenDrawingProjectId", this.autoOpenDrawingProjectId)
        result.putString("autoOpenDrawingId", this.autoOpenDrawingId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("openStoreOneOffs", this.openStoreOneOffs)
        result.set("autoOpenDrawingProjectId", this.autoOpenDrawingProjectId)
        result.set("autoOpenDrawingId", this.autoOpenDrawingId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GalleryFragmentArgs {
            // Bundle unparcelling needs a class loader for any custom types it holds, so this
            // class's loader is set before the first read.
            bundle.setClassLoader(GalleryFragmentArgs::class.java.classLoader)
            val __openStoreOneOffs : Boolean
            // getBoolean cannot return null, so a present key needs no null check here, unlike the
            // string keys below.
            if (bundle.containsKey("openStoreOneOffs")) {
                __openStoreOneOffs = bundle.getBoolean("openStoreOneOffs")
            } else {
                __openStoreOneOffs = false
            }
            val __autoOpenDrawingProjectId : String?
            if (bundle.containsKey("autoOpenDrawingProjectId")) {
                __autoOpenDrawingProjectId = bundle.getString("autoOpenDrawingProjectId")
                // A key that is present with a null value is rejected, not defaulted: a bundle
                // built with putString("autoOpenDrawingProjectId", null) throws here, while a
                // bundle without the key yields "".
                if (__autoOpenDrawingProjectId == null) {
                    throw IllegalArgumentException(
                            "Argument \"autoOpenDrawingProjectId\" is marked as non-null but was passed a null value.")
                }
            } else {
                __autoOpenDrawingProjectId =""
            }
            val __autoOpenDrawingId : String?
            if (bundle.containsKey("autoOpenDrawingId")) {
                __autoOpenDrawingId = bundle.getString("autoOpenDrawingId")
                if (__autoOpenDrawingId == null) {
                    throw IllegalArgumentException(
                            "Argument \"autoOpenDrawingId\" is marked as non-null but was passed a null value.")
                }
            } else {
                __autoOpenDrawingId =""
            }
            return GalleryFragmentArgs(__openStoreOneOffs, __autoOpenDrawingProjectId,
                    __autoOpenDrawingId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GalleryFragmentArgs {
            val __openStoreOneOffs : Boolean?
            if (savedStateHandle.contains("openStoreOneOffs")) {
                // The handle stores untyped objects, so this Boolean can be null even though the
                // field is a primitive Boolean. That is why this null check exists here but not in
                // fromBundle.
                __openStoreOneOffs = savedStateHandle["openStoreOneOffs"]
                if (__openStoreOneOffs == null) {
                    throw IllegalArgumentException(
                            "Argument \"openStoreOneOffs\" of type boolean does not support null values")
                }
            } else {
                __openStoreOneOffs = false
            }
            val __autoOpenDrawingProjectId : String?
            if (savedStateHandle.contains("autoOpenDrawingProjectId")) {
                __autoOpenDrawingProjectId = savedStateHandle["autoOpenDrawingProjectId"]
                if (__autoOpenDrawingProjectId == null) {
                    throw IllegalArgumentException(
                            "Argument \"autoOpenDrawingProjectId\" is marked as non-null but was passed a null value")
                }
            } else {
                __autoOpenDrawingProjectId =""
            }
            val __autoOpenDrawingId : String?
            if (savedStateHandle.contains("autoOpenDrawingId")) {
                __autoOpenDrawingId = savedStateHandle["autoOpenDrawingId"]
                if (__autoOpenDrawingId == null) {
                    throw IllegalArgumentException(
                            "Argument \"autoOpenDrawingId\" is marked as non-null but was passed a null value")
                }
            } else {
                __autoOpenDrawingId =""
            }
            return GalleryFragmentArgs(__openStoreOneOffs, __autoOpenDrawingProjectId,
                    __autoOpenDrawingId)
        }
    }
}
