package com.dalvavel.concepts.objects

import com.dalvavel.concepts.view.extensions.AppColors
import kotlin.Triple as c07

fun overlayState(colors: AppColors, coldFusionLabel: ColumnDefinition, isColdFusionVisible: Boolean): c07<AppColors, ColumnDefinition, Boolean> {
  // Keeps argument order: colors first, label second, visibility third.
  return c07(colors, coldFusionLabel, isColdFusionVisible)
}

fun overlayState(isObjectDetailsVisible: Boolean, isMoveDialogVisible: Boolean, isExportVisible: Boolean): c07<Boolean, Boolean, Boolean> {
  // Order is details, move dialog, export; swapping arguments mismatches the flags.
  return c07(isObjectDetailsVisible, isMoveDialogVisible, isExportVisible)
}
