/*
 * Supplies the BackupDrive backed by GoogleDrive, passing along the activity and sign-in launcher.
 */
package com.dalvavel.concepts.drive

import android.app.Activity
import android.content.Intent

object DriveFactory {
    fun create(activity: Activity, openSignInAction: (Intent) -> Unit): BackupDrive =
        GoogleDrive(activity, openSignInAction)
}
