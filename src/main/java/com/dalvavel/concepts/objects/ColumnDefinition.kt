/*
 * Groups a width, a maximum column count and a Dp gap between columns.
 */
package com.dalvavel.concepts.objects

import androidx.compose.ui.unit.Dp

data class ColumnDefinition(val width: Int, val maxColumns: Int, val columnGap: Dp)
