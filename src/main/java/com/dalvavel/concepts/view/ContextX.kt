/*
 * Context helpers for display density, dark mode, the Firebase Test Lab setting, launching
 * activities or links, and showing or hiding the soft keyboard.
 */
package com.dalvavel.concepts.view

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager
import timber.log.Timber

fun Context.density() = resources.displayMetrics.density

/**
 * Putting the literal first means a missing setting, which returns null, counts as false.
 */
fun Context.inFirebaseTestEnvironment() = "true" == Settings.System.getString(contentResolver, "firebase.test.lab")

/**
 * Android R and later expose isNightModeActive; older versions mask uiMode's night bits and
 * compare them to UI_MODE_NIGHT_YES.
 */
fun Context.isDarkMode() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
  resources.configuration.isNightModeActive
} else {
  resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
}

fun Context.openIntent(intent: Intent, newTask: Boolean, fail: (() -> Unit)? = null) {
  try {
    // The flags are added to the caller's own Intent object.
    if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_LAUNCH_ADJACENT)
    startActivity(intent)
  } catch (exception: Exception) {
    // A missing activity goes to fail when a callback is given; any other exception, or a missing
    // activity with no callback, is only logged.
    if (exception is ActivityNotFoundException && fail != null) fail() else Timber.e(exception)
  }
}

fun Context.openLink(link: String, newTask: Boolean = false, fail: (() -> Unit)? = null) {
  openIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)), newTask, fail)
}

fun Context.hideKeyboard(view: View) {
  (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
}

fun Context.showKeyboard(view: View) {
  (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
    view,
    InputMethodManager.SHOW_IMPLICIT
  )
}
