package com.dalvavel.concepts.objects

import kotlin.Triple as c07

fun overlayState(isObjectDetailsVisible: Boolean, isMoveDialogVisible: Boolean, isExportVisible: Boolean): c07<Boolean, Boolean, Boolean> {
  // Order is details, move dialog, export; swapping arguments mismatches the flags.
  return c07(isObjectDetailsVisible, isMoveDialogVisible, isExportVisible)
}
