package com.dalvavel.concepts.utility

import android.os.Build

/** All-files access (MANAGE_EXTERNAL_STORAGE) exists from Android 11 on. */
fun supportsAllFilesAccess(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

/** Lenovo devices, whose power saving slows the canvas enough to warn about it. */
fun isLenovoPowerSaveTarget(): Boolean = Build.MANUFACTURER.contains("Lenovo", ignoreCase = true)
