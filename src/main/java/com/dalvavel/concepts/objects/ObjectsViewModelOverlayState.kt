/*
 * Two overloads pack three values into a Triple unchanged: the first takes colors, a column
 * definition and a visibility flag, and the second takes three visibility flags.
 */
package com.dalvavel.concepts.objects

import com.dalvavel.concepts.view.extensions.AppColors

fun overlayState(colors: AppColors, coldFusionLabel: ColumnDefinition, isColdFusionVisible: Boolean): Triple<AppColors, ColumnDefinition, Boolean> {
  return Triple(colors, coldFusionLabel, isColdFusionVisible)
}

fun overlayState(isObjectDetailsVisible: Boolean, isMoveDialogVisible: Boolean, isExportVisible: Boolean): Triple<Boolean, Boolean, Boolean> {
  return Triple(isObjectDetailsVisible, isMoveDialogVisible, isExportVisible)
}
