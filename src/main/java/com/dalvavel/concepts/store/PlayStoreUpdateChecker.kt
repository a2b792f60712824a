/*
 * Asks Play whether a newer version of the app exists, suspending until the Play task reports
 * back. Only UPDATE_AVAILABLE maps to Available; any other availability state counts as UpToDate,
 * and a failed request gives Unknown.
 */
package com.dalvavel.concepts.store

import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.UpdateAvailability
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class PlayStoreUpdateChecker @Inject constructor(
    @ApplicationContext private val context: Context
) : AppUpdateChecker {
    override suspend fun checkForUpdate(): AppUpdateChecker.AppUpdateAvailability = suspendCoroutine { continuation ->
        val appUpdateManager = AppUpdateManagerFactory.create(context)
        val appUpdateInfo = appUpdateManager.appUpdateInfo
        appUpdateInfo.addOnSuccessListener { info ->
            val status = UpdateAvailability.UPDATE_AVAILABLE == info.updateAvailability()

            continuation.resume(
                if (status) AppUpdateChecker.AppUpdateAvailability.Available else AppUpdateChecker.AppUpdateAvailability.UpToDate
            )
        }
        // A Task ends either in success or in failure, so exactly one of the two listeners fires
        // and the continuation resumes once.
        appUpdateInfo.addOnFailureListener {
            // error getting update info
            continuation.resume(AppUpdateChecker.AppUpdateAvailability.Unknown)
        }
    }
}
