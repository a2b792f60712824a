/*
 * Keeps one cached sign-in credential in the store as a single string under KEY_CREDENTIALS, built
 * with gson.h from a Stored envelope and read back through parse. Every read of
 * authenticationMethod goes to the store first and falls back to migrating the older
 * one-key-per-field layout. It then checks each field and passes any new problem to Timber.a.e. save,
 * clearCredentials and the migration all write that same key, and an empty string there means
 * nothing is cached. reportedInvalidValues is the only state held in memory, so a new instance
 * starts with nothing recorded as passed on.
 */
package com.dalvavel.concepts.accounts

import com.dalvavel.concepts.core.Cloud.UserIdentifierType
import com.dalvavel.concepts.prefs.UserValueStore

import com.google.gson.JsonParseException
import timber.log.Timber
import com.google.gson.Gson

class CachedCredentials(private val encryptedStore: UserValueStore) {
    private val gson = Gson()
    /**
     * Holds the hashCode of the last bad value passed on for each field. Only one hash per field
     * is kept, so a field that alternates between bad values A, B and A is passed on at each
     * change.
     */
    private val reportedInvalidValues = mutableMapOf<CredentialField, Int>()

    companion object {
        const val KEY_CREDENTIALS = "kd83ms0qzt7vp"
        const val LEGACY_KEY_GOOGLE_USER_ID = "fv09io3jg0v90iowknv"
        const val LEGACY_KEY_USERNAME = "usdrfgdfgsdf"
        const val LEGACY_KEY_PASSWORD = "gbj89io4ngv"
        const val LEGACY_KEY_APPLETOKEN = "lgkhk928fsf"
        const val LEGACY_KEY_APPLEUSERID = "b98ui4tnr0cps"

        private const val METHOD_GOOGLE = "google"
        private const val METHOD_APPLE = "apple"
        private const val METHOD_CONCEPTS = "concepts"
        private const val METHOD_RESTORE_KEY = "restoreKey"

        private val LEGACY_KEYS = listOf(
            LEGACY_KEY_GOOGLE_USER_ID, LEGACY_KEY_USERNAME, LEGACY_KEY_PASSWORD,
            LEGACY_KEY_APPLETOKEN, LEGACY_KEY_APPLEUSERID,
        )
    }

    /**
     * Each subtype needs a branch in fields, Stored.from and toAuthentication. The first two are
     * exhaustive whens and won't compile without it, but toAuthentication would quietly return
     * null.
     */
    sealed class Authentication {
        abstract val identifierType: UserIdentifierType?

        data class Google(val userId: String) : Authentication() {
            override val identifierType: UserIdentifierType
                get() = UserIdentifierType.Google
        }

        data class Apple(val token: String, val userId: String) : Authentication() {
            override val identifierType: UserIdentifierType
                get() = UserIdentifierType.Apple
        }

        data class Concepts(val userId: String, val password: String) : Authentication() {
            override val identifierType: UserIdentifierType
                get() = UserIdentifierType.Concepts
        }

        data class RestoreKey(val userId: String) : Authentication() {
            override val identifierType: UserIdentifierType?
                get() = null
        }
    }

    /**
     * This is computed on every read and never cached. The legacy keys are read only when the
     * stored entry is missing, blank or unparseable, so a read can also write to the store during
     * migration.
     */
    val authenticationMethod: Authentication?
        get() = (storedCredentials() ?: migrateLegacyCredentials())?.also(::reportIfInvalid)

    fun clearCredentials(type: UserIdentifierType? = null) {
        Timber.d("clearCredentials [$type]")
        // When a type is given, only a matching cached method is cleared. RestoreKey's
        // identifierType is null, so a call with any non-null type leaves it in place. This check
        // reads authenticationMethod, which may migrate legacy keys first.
        if (type != null && authenticationMethod?.identifierType != type) return
        encryptedStore.saveString(KEY_CREDENTIALS, "")
    }

    fun save(authentication: CachedCredentials.Authentication) {
        // Nothing is stored if any field is blank.
        val fields = fields(authentication)
        val hasBlankField = fields.any { it.second.isBlank() }
        val toStore = if (hasBlankField) "" else gson.toJson(Stored.from(authentication))
        // The write is skipped when the stored string already equals the new one.
        if (encryptedStore.loadString(KEY_CREDENTIALS) != toStore)
            encryptedStore.saveString(KEY_CREDENTIALS, toStore)
    }

    // The credential fields of each authentication method, paired with their values.
    private fun fields(authentication: CachedCredentials.Authentication): List<Pair<CredentialField, String>> = when (authentication) {
        is CachedCredentials.Authentication.Concepts -> listOf(CredentialField.Email to authentication.userId, CredentialField.Password to authentication.password)
        is CachedCredentials.Authentication.Google -> listOf(CredentialField.GoogleUserId to authentication.userId)
        is CachedCredentials.Authentication.Apple -> listOf(CredentialField.AppleUserId to authentication.userId, CredentialField.AppleToken to authentication.token)
        is CachedCredentials.Authentication.RestoreKey -> listOf(CredentialField.RestoreKeyUserId to authentication.userId)
    }

    // Builds credentials from the legacy per-field keys, saves them in the current
    // format and clears the legacy keys.
    private fun migrateLegacyCredentials(): CachedCredentials.Authentication? {
        // Null and blank values are dropped, so a non-empty legacyValues means at least one legacy
        // key had content.
        val legacyValues = LEGACY_KEYS
            .associateWith(encryptedStore::loadString)
            .filterValues { !it.isNullOrBlank() }
        // The order settles overlaps: a username and password pair beats a Google id, which beats
        // an Apple pair. A username without a password falls through, and gives null if nothing
        // else matches.
        val found = when {
            legacyValues[LEGACY_KEY_USERNAME] != null && legacyValues[LEGACY_KEY_PASSWORD] != null ->
                Authentication.Concepts(legacyValues[LEGACY_KEY_USERNAME]!!, legacyValues[LEGACY_KEY_PASSWORD]!!)
            legacyValues[LEGACY_KEY_GOOGLE_USER_ID] != null ->
                Authentication.Google(legacyValues[LEGACY_KEY_GOOGLE_USER_ID]!!)
            legacyValues[LEGACY_KEY_APPLETOKEN] != null && legacyValues[LEGACY_KEY_APPLEUSERID] != null ->
                Authentication.Apple(legacyValues[LEGACY_KEY_APPLETOKEN]!!, legacyValues[LEGACY_KEY_APPLEUSERID]!!)
            else -> null
        }

        // The legacy keys are blanked even when found is null, as when only a lone password was
        // left. After that, the legacy path finds nothing on later reads.
        if (legacyValues.isNotEmpty()) {
            Timber.i("migrating legacy cached credentials: ${found?.let { it::class.simpleName }}")
            // save writes KEY_CREDENTIALS, so the next read takes the stored path and does not
            // migrate again.
            found?.let(::save)
            LEGACY_KEYS.forEach { encryptedStore.saveString(it, "") }
        }

        return found
    }

    private fun parse(json: String): CachedCredentials.Authentication? = try {
        // gson.b returning null, or an unknown method, gives null here without anything passed to
        // Timber.a.e.
        gson.fromJson(json, Stored::class.java)?.toAuthentication()
    } catch (e: JsonParseException) {
        // The result is null, so authenticationMethod goes on to try the legacy keys.
        Timber.e(CorruptCachedCredentialException())
        null
    }

    // Reports a field with problems, once per distinct value of that field.
    private fun reportIfInvalid(authentication: CachedCredentials.Authentication) {
        fields(authentication).forEach { (field, value) ->
            val problems = field.problems(value)
            val reportedHash = reportedInvalidValues[field]
            // Because hashes are compared, a different bad value for the same field replaces the
            // entry and is passed on again.
            val alreadyReported = reportedHash != null && reportedHash == value.hashCode()
            if (problems.isNotEmpty() && !alreadyReported) {
                reportedInvalidValues[field] = value.hashCode()
                Timber.e(
                    InvalidCachedCredentialException(field, problems)
                )
            }
        }
    }

    // The credentials saved in the app's secure storage.
    //   null = nothing is saved, the saved value is blank or it can't be parsed
    //   Authentication object = saved credentials
    private fun storedCredentials(): CachedCredentials.Authentication? =
        encryptedStore.loadString(KEY_CREDENTIALS)?.takeIf { it.isNotBlank() }?.let(::parse)

    // The serialized envelope used to save the user credentials in the app's secure storage.
    data class Stored(val method: String, val userId: String, val secret: String? = null) {
        // An unknown method string gives null, which storedCredentials treats as no entry.
        fun toAuthentication() = when (method) {
            METHOD_GOOGLE -> Authentication.Google(userId)
            // A missing secret becomes "", giving an empty token or password rather than null.
            METHOD_APPLE -> Authentication.Apple(secret.orEmpty(), userId)
            METHOD_CONCEPTS -> Authentication.Concepts(userId, secret.orEmpty())
            METHOD_RESTORE_KEY -> Authentication.RestoreKey(userId)
            else -> null
        }

        companion object {
            /**
             * Google and RestoreKey leave secret null; only Apple and Concepts fill it.
             */
            fun from(authentication: CachedCredentials.Authentication) = when (authentication) {
                is Authentication.Google -> Stored(METHOD_GOOGLE, authentication.userId)
                is Authentication.Apple -> Stored(METHOD_APPLE, authentication.userId, authentication.token)
                is Authentication.Concepts -> Stored(METHOD_CONCEPTS, authentication.userId, authentication.password)
                is Authentication.RestoreKey -> Stored(METHOD_RESTORE_KEY, authentication.userId)
            }
        }
    }

    class InvalidCachedCredentialException(field: CredentialField, problems: List<String>) :
        IllegalStateException("invalid cached ${field.name}: ${problems.joinToString()}")

    class CorruptCachedCredentialException : IllegalStateException("couldn't deserialize the json")

    enum class CredentialField(private val secret: Boolean) {
        Email(false), Password(true),
        GoogleUserId(false), AppleUserId(false), AppleToken(true), RestoreKeyUserId(false);

        // Problems found in a stored value; empty if none were found.
        // A Password is not checked for whitespace, and the length is only
        // added for fields that aren't secret.
        fun problems(value: String): List<String> {
            val out = mutableListOf<String>()
            if (this != Password && value.any(Char::isWhitespace)) out += "contains whitespace"
            if (value.any { it.isISOControl() }) out += "contains control characters"
            if (value.any { it == '\uFFFD' }) out += "contains replacement characters"

            val shapeProblem: String? = when (this) {
                Email -> "not shaped like an email address".takeIf { !value.matches(EMAIL_SHAPE) }
                // The middle part accepts lowercase hex only, so "001.ABC.42" is reported while
                // "001.abc.42" passes.
                AppleUserId -> "not digits.hex.digits".takeIf { !value.matches(APPLE_USER_ID_PATTERN) }
                // No shape is checked for these.
                Password, AppleToken -> null
                // An empty value passes this check, because any on an empty string is false.
                GoogleUserId -> "not all ascii digits".takeIf { value.any { c -> c !in '0'..'9' } }
                RestoreKeyUserId -> null
            }
            shapeProblem?.let(out::add)

            // For example, the GoogleUserId "12a" gives "not all ascii digits" and then "length
            // 3". An AppleToken with a control character gives only "contains control characters".
            if (out.isNotEmpty() && !secret) out += "length ${value.length}"
            return out
        }

        companion object {
            private val EMAIL_SHAPE = Regex("^[^\\s@]+@[^\\s@]+\\.[^\\s@]+$")
            // 3 dot-separated parts with hex in the middle.
            private val APPLE_USER_ID_PATTERN = Regex("^[0-9]+\\.[0-9a-f]+\\.[0-9]+$")
        }
    }
}
