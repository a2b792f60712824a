package com.dalvavel.concepts.objects

import com.dalvavel.concepts.view.extensions.AppColors

fun overlayState(colors: AppColors, coldFusionLabel: ColumnDefinition, isColdFusionVisible: Boolean): Triple<AppColors, ColumnDefinition, Boolean> {
  // Keeps argument order: colors first, label second, visibility third.
  return Triple(colors, coldFusionLabel, isColdFusionVisible)
}
