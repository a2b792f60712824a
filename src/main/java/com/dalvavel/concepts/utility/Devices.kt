/*
 * Detects device types. ChromeOS is recognised through a package manager system feature,
 * optionally narrowed by a range check on the number that leads a version string. The Samsung
 * tablet check matches the device name.
 */
package com.dalvavel.concepts.utility

import android.content.Context
import android.os.Build
import com.dalvavel.concepts.extensions.toIntSafe
import java.util.regex.Pattern

fun isChromeOS(
    context: Context,
    versionCode: String? = null,
    versionRange: IntRange? = null,
) = context.packageManager.hasSystemFeature("org.chromium.arc").let { chromeOS ->
    if (chromeOS && versionRange != null && versionCode != null) {
        // The range narrows the result only when both the version and the range are given;
        // otherwise the feature flag alone decides.
        chromeOSVersionCodeInRange(versionCode, versionRange)
    } else chromeOS
}

fun chromeOSVersionCodeInRange(versionCode: String, versionRange: IntRange): Boolean {
    val pattern = Pattern.compile("^R\\d{2,3}-")

    val matcher = pattern.matcher(versionCode)
    if (matcher.find()) {
        // The regex guarantees an R followed by at least two digits, so this substring is in
        // bounds. For R120-, major reads "12" and patch reads "120", and either one matching the
        // range passes.
        val major = versionCode.substring(1, 3).toIntSafe()
        if (major != null && major in versionRange) {
            return true
        }
        // For a two-digit code such as R99-, this substring also takes the dash.
        val patch = versionCode.substring(1, 4).toIntSafe()
        if (patch != null && patch in versionRange) {
            return true
        }
    }
    return false
}

fun isSamsungTabS3(): Boolean =
    Build.DEVICE.contains("gts3llte") || Build.DEVICE.contains("gts3lwifi")
