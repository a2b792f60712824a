/*
 * Wraps Google Sign-In for one Activity, turning its task callbacks into coroutine results and
 * updates on stateFlow. signIn either publishes an account that is already signed in straight
 * away, or sets Connecting and hands the sign-in intent to openSignInAction. The caller must then
 * pass the returned intent to signInResult, which publishes Connected, ConnectFailed or
 * ConnectCancelled. getTokenFromSilentSignIn suspends on one stored continuation, while
 * revokeAccess and signOut suspend through googleCallbackWrapper. Each call builds a new client
 * from the same options.
 */
package com.dalvavel.concepts.google

import android.app.Activity
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber

class GoogleAccount(private val activity: Activity) {

    private val connected = AtomicBoolean(false)
    /**
     * Set while a silent sign-in waits for its callback and cleared once that callback resumes it.
     */
    private var silentSignInContinuation: Continuation<String?>? = null

    val stateFlow: MutableStateFlow<GoogleConnectionProgress> = MutableStateFlow(
        GoogleConnectionProgress.None
    )
    /**
     * Must be set before signIn reaches the interactive branch; if it is null the intent is
     * dropped and stateFlow stays at Connecting.
     */
    var openSignInAction: ((Intent) -> Unit)? = null

    /**
     * The ID token and email are requested so the returned accounts carry the idToken and email
     * that Connected requires.
     */
    private fun createSignInOptions(): GoogleSignInOptions {
        return GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken("YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com")
            .requestEmail()
            .build()
    }

    /**
     * Clearing after the resume keeps a later callback from resuming the same continuation twice,
     * which would throw.
     */
    private fun resumeSilentSignInCoroutine(token: String?) {
        silentSignInContinuation?.resume(token)
        silentSignInContinuation = null
    }

    /**
     * The continuation is stored before block runs, so a callback that fires at once inside block
     * still finds it.
     */
    private suspend fun suspendSilentSignInCallback(block: () -> Unit): String? = suspendCoroutine {
        silentSignInContinuation = it
        block()
    }

    /**
     * Resolves to the account's ID token, or to null when the task fails; a null or blank token
     * from a successful task is only logged and is still returned.
     */
    suspend fun getTokenFromSilentSignIn(): String? = suspendSilentSignInCallback {
        val mGoogleSignInClient = GoogleSignIn.getClient(activity, createSignInOptions())
        // This listener is not bound to the activity's lifecycle, so it fires even after a stop.
        mGoogleSignInClient.silentSignIn().addOnCompleteListener {
            Timber.d("task success? ${it.isSuccessful}")
            if (it.isSuccessful) {
                val account: GoogleSignInAccount? = it.result
                val googleToken = account?.idToken
                if (googleToken.isNullOrBlank()) {
                    Timber.e("Got invalid google token: $googleToken")
                }
                resumeSilentSignInCoroutine(googleToken)
            } else {
                resumeSilentSignInCoroutine(null)
            }
        }
    }

    /**
     * Errors are only logged, so callers return normally whether revocation worked or not.
     */
    suspend fun revokeAccess() = GoogleSignIn.getClient(activity, createSignInOptions()).run {
        try {
            googleCallbackWrapper { complete, cancel ->
                revokeAccess()
                    .addOnCompleteListener(complete)
                    .addOnFailureListener(cancel)
            }
            Unit
        } catch (ex: Exception) {
            Timber.w(ex)
        }
    }

    /**
     * Example: a last account with a token and ignoreExisting false publishes Connected at once;
     * with ignoreExisting true the same account is signed out first and the interactive intent is
     * sent.
     */
    suspend fun signIn(ignoreExisting: Boolean = false) {
        stateFlow.value = GoogleConnectionProgress.None

        val alreadyActiveAccount = GoogleSignIn.getLastSignedInAccount(activity)
        if (ignoreExisting || alreadyActiveAccount == null || alreadyActiveAccount.idToken == null) {
            if (alreadyActiveAccount != null) {
                // This suspends until sign-out finishes, so the intent is only sent afterwards.
                signOut()
            }

            Timber.d("- signing in")
            stateFlow.value = GoogleConnectionProgress.Connecting
            val googleSignInClient = GoogleSignIn.getClient(activity, createSignInOptions())
            openSignInAction?.invoke(googleSignInClient.signInIntent)
            return
        }

        alreadyActiveAccount.idToken.let { token ->
            Timber.d("- already active, token length ${token?.length ?: 0}")
            connected.set(true)
            // The id and email are force-unwrapped, so if either is missing a NullPointerException
            // is thrown here.
            stateFlow.value = GoogleConnectionProgress.Connected(
                userId = alreadyActiveAccount.id!!,
                token = alreadyActiveAccount.idToken!!,
                email = alreadyActiveAccount.email!!,
                displayName = alreadyActiveAccount.displayName ?: "",
                photoUrl = alreadyActiveAccount.photoUrl?.toString()
            )
            return
        }
    }

    /**
     * A null result intent is treated as a cancellation rather than a failure.
     */
    fun signInResult(data: Intent?) {
        if (data == null) {
            stateFlow.value = GoogleConnectionProgress.ConnectCancelled
            return
        }


        // The outcome arrives later through the listeners; this catch covers only exceptions
        // thrown while the task is created and its listeners are registered.
        try {
            GoogleSignIn.getSignedInAccountFromIntent(data)
                .addOnSuccessListener { account ->

                    // Store the token / photo url / name / etc
                    Timber.d(
                        "Sign-in success. token length: ${account.idToken?.length ?: 0}, " +
                            "email: ${account.email}, " +
                            "photo: ${account.photoUrl}"
                    )
                    // A null id, token or email throws inside this listener, outside the reach of
                    // the catch below.
                    stateFlow.value = GoogleConnectionProgress.Connected(
                        userId = account.id!!,
                        token = account.idToken!!,
                        email = account.email!!,
                        displayName = account.displayName ?: "",
                        photoUrl = account.photoUrl?.toString()
                    )
                }
                .addOnFailureListener { error ->
                    Timber.w(error)
                    stateFlow.value = GoogleConnectionProgress.ConnectFailed
                }
                .addOnCanceledListener {
                    stateFlow.value = GoogleConnectionProgress.ConnectCancelled
                }
        } catch (ex: Throwable) {
            Timber.e("Sign-in failed: ${ex.message}")
            stateFlow.value = GoogleConnectionProgress.ConnectFailed
        }
    }

    /**
     * Same pattern as revokeAccess: failures are logged and swallowed.
     */
    suspend fun signOut() = GoogleSignIn.getClient(activity, createSignInOptions()).run {
        try {
            googleCallbackWrapper { complete, cancel ->
                signOut()
                    .addOnCompleteListener(complete)
                    .addOnFailureListener(cancel)
            }
            Unit
        } catch (ex: Exception) {
            Timber.w(ex)
        }
    }
}

/**
 * block attaches both listeners to a Task; a successful completion resumes with the task's result,
 * and any failure cancels the wait with the task's exception.
 */
suspend fun <T> googleCallbackWrapper(block: (OnCompleteListener<T>, OnFailureListener) -> Unit): T =
    suspendCancellableCoroutine { continuation ->
        block(
            OnCompleteListener {
                // The empty lambda is resume's onCancellation handler; on failure both listeners
                // may fire, and the second cancel does nothing because the continuation is already
                // finished.
                if (it.isSuccessful) continuation.resume(it.result) {
                } else {
                    continuation.cancel(it.exception)
                }
            },
            OnFailureListener {
                continuation.cancel(it)
            }
        )
    }
