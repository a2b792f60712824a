/*
 * Opens a user value store backed by EncryptedSharedPreferences, using the filename saved under
 * "encFilename" or a flavor-based default. If that fails, it clears the saved name and retries
 * once with a randomized filename, saving it only on success. When both attempts fail, an
 * in-memory store is returned, so callers always get a store.
 */
@file:JvmName("EncryptedSharedPrefsXKt")

package com.dalvavel.concepts.prefs

import android.content.Context
import androidx.security.crypto.EncryptedSharedPreferences
import com.dalvavel.concepts.BuildConfig
import com.dalvavel.concepts.analytics.StateRecorder
import java.util.UUID
import timber.log.Timber

fun createValueStore(
    context: Context,
    userPreferences: UserPreferences,
    bugsnag: StateRecorder,
): UserValueStore {
    val storedFilename = (userPreferences.loadString("encFilename", "")).ifEmpty { defaultFilename() }
    return createEncValueStoreWithName(context, userPreferences, storedFilename, bugsnag)
        ?: InMemoryUserValueStore().also {
            Timber.e("Failed to create encrypted storage [$storedFilename], using in-memory storage")
        }
}

private fun createEncValueStoreWithName(
    context: Context,
    userPreferences: UserPreferences,
    filename: String,
    bugsnag: StateRecorder,
): UserValueStore? {
    var valueStore = encryptedSharedPrefsInstance(context, filename, bugsnag)

    if (valueStore == null) {
        // Clearing first means a failed retry leaves no stale name, so the next launch starts from
        // the default.
        userPreferences.saveString("encFilename", "")

        // Eight UUID characters are appended after the extension, e.g. "encrypted.dat3f2a9c1b" for
        // the play flavor.
        val randomSuffix = UUID.randomUUID().toString().take(8)
        val nextFilename = defaultFilename() + randomSuffix

        valueStore = encryptedSharedPrefsInstance(context, nextFilename, bugsnag)

        if (valueStore != null) {
            userPreferences.saveString("encFilename", nextFilename)
        }
    }
    return valueStore
}

private fun encryptedSharedPrefsInstance(
    context: Context,
    filename: String,
    bugsnag: StateRecorder,
): UserValueStore? {
    return try {
        val encPrefs = EncryptedSharedPreferences.create(
            filename,
            "enc_alias",
            context,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
        )

        EncUserValueStore(encPrefs)
            .also { Timber.d("opened encryption with filename: $filename") }
            .also { bugsnag.record("encFilename", filename) }
    } catch (err: Throwable) {
        Timber.e("Failed to create encrypted prefs with filename $filename: $err")
        null
    }
}

/**
 * Play uses "encrypted.dat"; other flavors embed their name, e.g. "dev" gives "encrypteddev.dat".
 */
private fun defaultFilename(): String = when (BuildConfig.FLAVOR) {
    "play" -> "encrypted.dat"
    else -> "encrypted${BuildConfig.FLAVOR}.dat"
}
