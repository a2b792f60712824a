/*
 * Builds the Intents used to save, share, email, pick files and open external apps or settings.
 * The public save and share builders differ only by MIME type and funnel into private saveIntent
 * and shareIntent overloads. Those overloads take their parameters in a different order from the
 * public functions of the same name. Share intents are wrapped in a system chooser titled with the
 * given title; the rest are returned to the caller or started directly.
 */
package com.dalvavel.concepts.utility

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.provider.Settings
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.dalvavel.concepts.importsupport.Camera
import com.dalvavel.concepts.view.openLink

fun saveConceptsIntent(title: String): Intent = saveIntent("application/concepts", title)

fun saveImageIntent(title: String, mimeType: String): Intent = saveIntent(mimeType, title)

/**
 * ACTION_CREATE_DOCUMENT with CATEGORY_OPENABLE asks the document picker for a new writable
 * location, and EXTRA_TITLE becomes the suggested file name.
 */
private fun saveIntent(mimeType: String, title: String): Intent {
    return Intent(Intent.ACTION_CREATE_DOCUMENT).apply {
        type = mimeType
        addCategory(Intent.CATEGORY_OPENABLE)
        putExtra(Intent.EXTRA_TITLE, title)
    }
}

fun saveIntent(title: String): Intent = saveIntent("*/*", title)

fun shareConceptsIntent(title: String, uri: Uri): Intent {
    return shareIntent(uri, title, "application/concepts")
}

fun shareImageIntent(title: String, uri: Uri, mimeType: String): Intent {
    return shareIntent(uri, title, mimeType)
}

/**
 * createChooser wraps the send intent, so the user always picks a target and the title is shown on
 * the chooser.
 */
private fun shareIntent(uri: Uri, title: String, mimeType: String): Intent {
    return Intent(Intent.ACTION_SEND).apply {
        type = mimeType
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
        putExtra(Intent.EXTRA_STREAM, uri)
    }.let { Intent.createChooser(it, title) }
}

fun shareIntent(title: String, uri: Uri): Intent = shareIntent(uri, title, "*/*")

fun shareUrlIntent(title: String, url: String): Intent {
    return Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
        putExtra(Intent.EXTRA_TEXT, url)
    }.let { Intent.createChooser(it, title) }
}

fun emailIntent(email: String): Intent =
    Intent(Intent.ACTION_SENDTO).apply {
        // A mailto URI with no address limits the handlers to email apps.
        data = Uri.parse("mailto:")
        // Mail apps read the recipients as a String array; a single String is ignored.
        putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
    }

fun openFilePicker(mimePrefixes: List<String>): Intent {
    return Intent(Intent.ACTION_GET_CONTENT).apply {
        addCategory(Intent.CATEGORY_OPENABLE)
        type = "*/*"
        putExtra(Intent.EXTRA_MIME_TYPES, mimePrefixes.toTypedArray())
    }
}

fun openStoreLink(activity: Activity, marketUri: String) {
    // The package name is appended directly, so marketUri must already end with its separator, for
    // example "...details?id=".
    val uri = Uri.parse("$marketUri${activity.packageName}")

    val intent = Intent(Intent.ACTION_VIEW, uri).apply {
        // FLAG_ACTIVITY_LAUNCH_ADJACENT asks for the store to open beside this app in multi-window
        // mode.
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_LAUNCH_ADJACENT)
    }
    activity.startActivity(intent)
}

fun openPlayStore(context: Context) {
    // Opens the store app's launcher entry when it is installed; otherwise it falls back to the
    // store website.
    val intent = context.packageManager.getLaunchIntentForPackage("com.android.vending")
    if (intent != null) {
        context.startActivity(intent)
    } else {
        context.openLink("https://play.google.com/store")
    }
}

fun Fragment.goToSettings() {
    val intent = Intent(
        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
        Uri.parse("package:${requireContext().packageName}")
    )
    intent.addCategory(Intent.CATEGORY_DEFAULT)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}

fun launchCameraIntent(context: Context): Intent {
    // The package name serves as the FileProvider authority, so a provider with that authority
    // must cover the directory of the camera cache file.
    val uri = context.packageName.let {
        FileProvider.getUriForFile(context, it, Camera.INSTANCE.cameraCacheFile(context))
    }
    return Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
        // The camera app writes the full-size photo to this URI instead of returning a thumbnail.
        putExtra(MediaStore.EXTRA_OUTPUT, uri)
        // Access to file across other app
        addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
    }
}

fun openYouTube(context: Context, uri: Uri) {
    val id = uri.getQueryParameter("v")
    Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube://$id")).apply {
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_LAUNCH_ADJACENT)
        context.startActivity(this)
    }
}
