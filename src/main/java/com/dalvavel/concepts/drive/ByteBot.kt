/*
 * Checks and caches the user's licence status. A Google account is signed in silently with an
 * extra OAuth scope, and that account's credential is used to ask the licensing service about this
 * application. The outcome is stored as JSON in user preferences. Each step returns an RxJava
 * Single, so callers chain silentSignIn, checkBytebotLicense and saveLicense, while loadLicense
 * reads back the last stored successful result when the network path cannot be used.
 */
package com.dalvavel.concepts.drive

import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.json.jackson.JacksonFactory
import com.google.gson.Gson
import com.dalvavel.concepts.prefs.UserPreferences
import com.dalvavel.concepts.utility.stackTraceToString

import io.reactivex.Single
import io.reactivex.SingleEmitter

import java.io.IOException
import java.util.Collections

import timber.log.Timber

class ByteBot(
    internal val activity: FragmentActivity,
    private val userPrefs: UserPreferences
) {
    // region localstorage
    private val gson = Gson()
    /**
     * Preference key holding the JSON form of the last successful result.
     */
    private val bytebotKey = "bytebot"

    /**
     * success only means the licensing call answered, and status is whatever string it returned,
     * so a successful result can still describe an inactive licence.
     */
    data class ByteBotResult(
        val success: Boolean,
        val status: String = "",
        val isEduUser: Boolean = false
    )

    /**
     * Only successful results overwrite the stored copy, so a failed lookup yields the previously
     * saved result instead of erasing it. For example, a network failure returns the last stored
     * result, or ByteBotResult(false) if nothing was stored.
     */
    fun saveLicense(byteBotResult: ByteBotResult): Single<ByteBotResult> {
        return Single.fromCallable {
            if (byteBotResult.success) {
                userPrefs.saveString(bytebotKey, gson.toJson(byteBotResult))
                byteBotResult
            } else {
                loadLicense()
            }

        }
    }

    fun loadLicense(): ByteBotResult =
            userPrefs.loadString(bytebotKey).let {
                // A blank stored value is treated as no saved licence and maps to an unsuccessful
                // result.
                if (it.isBlank()) {
                    ByteBotResult(false)
                } else {
                    gson.fromJson(it, ByteBotResult::class.java)
                }
            }

    /**
     * Marks a failed silent sign-in; callers match on this exact type to fall back to the cached
     * result instead of failing.
     */
    class SilentSignInException(message: String) : Throwable("Not licenced. $message")
    // endregion

    // region sign in (silently)
    internal val OAUTH_SCOPE =
            "https://www.googleapis.com/auth/applicense.bytebot"

    fun silentSignIn(): Single<GoogleSignInAccount> {
        return Single.create<GoogleSignInAccount> { emitter ->
            val signInOptions = GoogleSignInOptions.Builder()
                .requestEmail()
                .requestScopes(Scope(OAUTH_SCOPE))
                .build()
            // The completion listener is registered with the activity, so its callbacks are tied
            // to that activity's lifecycle.
            GoogleSignIn.getClient(activity, signInOptions)
                .silentSignIn()
                .addOnCompleteListener(activity) { task ->
                    if (task.isSuccessful) {
                        // The signed in account is stored in the task's result.
                        val signInAccount = task.result
                        if (signInAccount == null) {
                            deliverError(
                                emitter,
                                IllegalStateException("Got null sign in account from silent sign in")
                            )
                        } else {
                            emitter.onSuccess(signInAccount)
                        }
                    } else {
                        // A failed task is wrapped with its stack trace and message folded into
                        // the text; both parts are empty strings when the task carries no
                        // exception.
                        deliverError(
                            emitter, SilentSignInException(
                                "${task.exception?.stackTraceToString() ?: ""} ${task.exception?.message
                                    ?: ""}"
                            )
                        )
                    }
                }
        }
    }

    internal fun deliverError(
        emitter: SingleEmitter<GoogleSignInAccount>,
        error: Throwable
    ) {
        // Skipping onError after disposal avoids delivering to a subscriber that has gone, which
        // RxJava would otherwise route to its global error handler.
        if (!emitter.isDisposed) {
            emitter.onError(error)
        }
    }
    // endregion

    private val APP_NAME = "applications/concepts"

    /**
     * Blocking network call that builds an OAuth2 credential for the signed-in account with the
     * licensing scope, then asks the service for this application's licence status. Any
     * IOException is logged and turned into an unsuccessful result rather than thrown.
     */
    private fun checkIfUserHasLicense(context: Context, account: GoogleSignInAccount): ByteBotResult {
        val credential = GoogleAccountCredential.usingOAuth2(context, Collections.singleton(OAUTH_SCOPE))
        credential.selectedAccount = account.account
        val transport = NetHttpTransport()
        val jsonFactory = JacksonFactory()
        val licensing =
                com.google.api.services.bytebot.v1.ByteBot
                        .Builder(transport, jsonFactory, credential)
                        .setApplicationName(APP_NAME)
                        .build()
        return try {
            val status =
                    licensing.applications()
                            .getLicenseStatus(APP_NAME)
                            .execute()
            // A missing user record counts as not an educational user.
            ByteBotResult(true, status.status, status.user?.isEducationalUser ?: false)
        } catch (e: IOException) {
            Timber.e(e)
            ByteBotResult(false)
        }

    }

    fun checkBytebotLicense(account: GoogleSignInAccount): Single<ByteBotResult> {
        // fromCallable defers the blocking request until subscription, so the caller chooses the
        // thread with subscribeOn.
        return Single.fromCallable { checkIfUserHasLicense(activity, account) }
    }

}
