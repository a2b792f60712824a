/*
 * WebView JavaScript calls these setters to push sign-in results into the fields. values then
 * reads all six fields as one Credentials object. Any field that was never set reads as an empty
 * string. Every value is trimmed except error, which is stored as given.
 */
package com.dalvavel.concepts.apple

import android.webkit.JavascriptInterface

import timber.log.Timber

/**
 * Receives values set from JavaScript: [idToken, userId, code, email, name, error].
 * Then get results as Credentials data class.
 */
class AppleAuthInterface {

    /**
     * Android calls these bridge methods from the WebView's own background thread, not the main
     * thread.
     */
    @JavascriptInterface
    fun idToken(value: String) {
        // idToken and code log only that they were set, while the other setters also log the
        // value.
        Timber.d("idToken set")
        idToken = value.trim()
    }

    @JavascriptInterface
    fun userId(value: String) {
        Timber.d("userId set: $value")
        userId = value.trim()
    }

    @JavascriptInterface
    fun code(value: String) {
        Timber.d("code set")
        code = value.trim()
    }

    @JavascriptInterface
    fun email(value: String) {
        Timber.d("email set: $value")
        email = value.trim()
    }

    @JavascriptInterface
    fun name(value: String) {
        Timber.d("name set: $value")
        name = value.trim()
    }

    @JavascriptInterface
    fun error(value: String) {
        Timber.d("error set: $value")
        error = value
    }

    /**
     * Builds a new snapshot on each read, so later setter calls do not change a Credentials
     * already returned.
     */
    val values get() = Credentials(idToken, userId, code, email, name, error)
    private var idToken: String = ""
    private var userId: String = ""
    private var code: String = ""
    private var email: String = ""
    private var name: String = ""
    private var error: String = ""

    data class Credentials(
            val idToken: String,
            val userId: String,
            val code: String,
            val email: String,
            val name: String,
            val error: String)
}
