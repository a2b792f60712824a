/*
 * Keeps string values for the UserValueStore interface in an in-memory map, backed by a
 * Preferences DataStore whose string entries hold TinkCrypto ciphertext. Construction blocks on
 * the IO dispatcher. It may first wipe stored strings after TinkCrypto init, then copies
 * CREDENTIAL_KEYS once from a legacy EncryptedSharedPreferences file, deletes those legacy files
 * and decrypts every stored string into the cache. After that, loadString reads only the cache,
 * and saveString updates the cache at once and stores ciphertext in a coroutine on the supplied
 * scope.
 */
package com.dalvavel.concepts.prefs

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.regex.Pattern
import androidx.datastore.core.DataStore
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import androidx.security.crypto.EncryptedSharedPreferences
import kotlinx.coroutines.Dispatchers
import timber.log.Timber
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

public class DataStoreUserValueStore(
    private val context: Context,
    private val userPreferences: UserPreferences,
    private val scope: CoroutineScope,
    internal val dataStore: DataStore<Preferences>,
    private val buildFlavor: String,
    private val ioDispatcher: CoroutineContext = Dispatchers.IO,
) : UserValueStore {

    /**
     * Plaintext values keyed by preference name. This is the only place loadString reads, and it
     * is filled in init and by saveString.
     */
    private val cache = ConcurrentHashMap<String, String>()

    init {
        // Runs before loadCacheAndMigrate, so the cache is never filled from strings that are
        // about to be removed.
        if (TinkCrypto.INSTANCE.init(context)) {
            dropValuesEncryptedWithPreviousKeyset()
        }
        loadCacheAndMigrate()
    }

    private fun dropValuesEncryptedWithPreviousKeyset() {
        try {
            runBlocking(ioDispatcher) {
                // Removes every String-valued entry but keeps boolean entries such as
                // MIGRATION_COMPLETE, so a finished migration is not repeated afterwards.
                dataStore.updateData { prefs ->
                    prefs.toMutablePreferences().also { mutable ->
                        prefs.asMap()
                            .filterValues { it is String }
                            .keys
                            .forEach { mutable.remove(it) }
                    }
                }
            }
        } catch (e: Exception) {
            // The failure is only logged, and construction goes on to load the cache.
            Timber.e(e, "Failed to drop values encrypted with the previous keyset")
        }
    }

    /**
     * Example: flavor play gives encrypted.dat, and flavor beta gives encryptedbeta.dat.
     */
    private val defaultFilename: String
        get() = if (buildFlavor == "play") "encrypted.dat" else "encrypted$buildFlavor.dat"

    /**
     * Name of the legacy EncryptedSharedPreferences file as remembered in the plaintext
     * user preferences under [LEGACY_FILENAME_PREF], or the flavor default if none is stored.
     */
    private val legacyFilename: String
        get() {
            val stored = userPreferences.loadString(LEGACY_FILENAME_PREF, "")
            return stored.ifEmpty { defaultFilename }
        }

    private val sharedPrefsDir: File
        get() = File(context.applicationInfo.dataDir, "shared_prefs")

    private fun legacyPrefsFile(filename: String): File = File(sharedPrefsDir, "$filename.xml")

    /**
     * Returns the names (without `.xml`) of the shared prefs files named after the default
     * filename, optionally followed by an 8-digit hex suffix.
     */
    private fun legacyPrefsOnDisk(): List<String> {
        // The name is quoted, so it matches literally. For play, both encrypted.dat.xml and
        // encrypted.dat0a1b2c3d.xml match, yielding encrypted.dat and encrypted.dat0a1b2c3d. A
        // missing directory gives an empty list.
        val pattern = Pattern.compile(Pattern.quote(defaultFilename) + "(?:[0-9a-f]{8})?\\.xml")
        return (sharedPrefsDir.list() ?: emptyArray())
            .filter { pattern.matcher(it).matches() }
            .map { it.removeSuffix(".xml") }
    }

    private fun loadCacheAndMigrate() {
        try {
            val prefs = runBlocking(ioDispatcher) { dataStore.data.first() }

            // If migration throws, control leaves this try, which skips deletion and cache
            // loading, so the legacy file stays for the next construction.
            if (MIGRATION_COMPLETE !in prefs) migrateFromEncryptedSharedPrefs()
            // Runs on every construction, not only right after migrating.
            deleteLegacyEncryptedPrefs()

            // Re-read after migration, then load into cache with decryption.
            val migratedPrefs = runBlocking(ioDispatcher) { dataStore.data.first() }
            migratedPrefs.asMap().forEach { (key, value) ->
                if (value is String) {
                    val decrypted = TinkCrypto.INSTANCE.decrypt(value)
                    // An empty result from a non-empty stored value counts as a failed decrypt, so
                    // that key stays out of the cache and loadString returns an empty string for
                    // it.
                    if (decrypted.isNotEmpty() || value.isEmpty()) {
                        cache[key.name] = decrypted
                    }
                }
            }
        } catch (e: Exception) {
            Timber.e(e, "Failed to load DataStore cache")
        }
    }

    private fun migrateFromEncryptedSharedPrefs() {
        val filename = legacyFilename
        // A missing or unopenable file leaves prefs null. The completion flag is still set below,
        // so migration is not retried.
        val prefs = if (legacyPrefsFile(filename).exists()) tryOpenEncryptedPrefs(filename) else null

        // Encrypt and write to DataStore.
        runBlocking(ioDispatcher) {
            dataStore.updateData { mutable ->
                mutable.toMutablePreferences().also { m ->
                    prefs?.let {
                        for (credKey in CREDENTIAL_KEYS) {
                            val value = it.getString(credKey, "") ?: ""
                            if (value.isNotEmpty()) {
                                val encrypted = TinkCrypto.INSTANCE.encrypt(value)
                                if (encrypted.isNotEmpty()) {
                                    m[stringPreferencesKey(credKey)] = encrypted
                                } else {
                                    // Throwing inside updateData aborts the whole write, including
                                    // the completion flag, and the exception reaches the catch in
                                    // loadCacheAndMigrate.
                                    throw RuntimeException("Failed to encrypt $credKey for migration")
                                }
                            }
                        }
                    }
                    m[MIGRATION_COMPLETE] = true
                }
            }
        }
    }

    private fun deleteLegacyEncryptedPrefs() {
        // legacyFilename is read here, before its stored name is cleared below. distinct keeps the
        // remembered name from being deleted twice when it matches a file found on disk.
        val filenames = (legacyPrefsOnDisk() + legacyFilename).distinct()
        filenames
            .filter { legacyPrefsFile(it).exists() }
            .forEach { name ->
                if (!context.deleteSharedPreferences(name)) {
                    Timber.w("Failed to delete legacy EncryptedSharedPreferences: $name")
                }
            }
        // Cleared even when a delete failed, so later constructions fall back to the flavor
        // default name.
        userPreferences.clearStrings(listOf(LEGACY_FILENAME_PREF))
    }

    private fun tryOpenEncryptedPrefs(fileName: String): SharedPreferences? {
        return try {
            EncryptedSharedPreferences.create(
                fileName, "enc_alias", context,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
            )
        } catch (e: Exception) {
            Timber.e(e, "Failed to open EncryptedSharedPreferences: $fileName")
            null
        }
    }

    /**
     * Returns an empty string for any key that is not cached.
     */
    override fun loadString(key: String): String = cache[key] ?: ""

    override fun saveString(key: String, value: String) {
        // Update cache synchronously so the next loadString sees it.
        cache[key] = value
        // Encrypt and write in the background.
        scope.launch(ioDispatcher) {
            try {
                val encrypted = TinkCrypto.INSTANCE.encrypt(value)
                dataStore.updateData { prefs ->
                    prefs.toMutablePreferences().also {
                        it[stringPreferencesKey(key)] = encrypted
                    }
                }
            } catch (e: Exception) {
                // A failed write is only logged. The cache keeps the new value for this process,
                // while the next construction reloads from DataStore without it.
                Timber.e(e, "Failed to save to DataStore")
            }
        }
    }

    companion object {
        /** Set to true after migration from EncryptedSharedPreferences is complete. */
        internal val MIGRATION_COMPLETE = booleanPreferencesKey("migration_complete")

        /** Key in the plaintext user preferences holding the legacy encrypted prefs filename. */
        private const val LEGACY_FILENAME_PREF = "encFilename"

        /**
         * The only keys copied out of the legacy file during migration; any other entries there
         * are not carried over.
         */
        internal val CREDENTIAL_KEYS = listOf(
            "fv09io3jg0v90iowknv",
            "usdrfgdfgsdf",
            "gbj89io4ngv",
            "lgkhk928fsf",
            "b98ui4tnr0cps",
        )
    }
}
