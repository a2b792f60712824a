package com.dalvavel.concepts.objects


fun overlayState(isObjectDetailsVisible: Boolean, isMoveDialogVisible: Boolean, isExportVisible: Boolean): Triple<Boolean, Boolean, Boolean> {
  // Order is details, move dialog, export; swapping arguments mismatches the flags.
  return Triple(isObjectDetailsVisible, isMoveDialogVisible, isExportVisible)
}
