/*
 * Maps each grid category and each grid preset to the drawable resource id of its icon. The flat
 * grid kinds take their icons from the common module's resources (CommonR), and the perspective
 * kinds take theirs from this module's R. Both `when` expressions have no else branch, so any new
 * category or preset must be given an icon here before the code compiles.
 */
package com.dalvavel.concepts.utility

import androidx.annotation.DrawableRes
import com.dalvavel.concepts.R
import com.dalvavel.concepts.core.GridCategory
import com.dalvavel.concepts.core.GridPreset
import com.dalvavel.concepts.common.R as CommonR

/** The icon of a grid category. */
@DrawableRes
fun GridCategory.drawableResId(): Int = when (this) {
    // These five flat grid categories use drawables shared through CommonR, so the same icons
    // serve other modules.
    GridCategory.DotGrid -> CommonR.drawable.grid_dot
    GridCategory.LinedGraph -> CommonR.drawable.grid_square
    GridCategory.Isometric -> CommonR.drawable.grid_iso
    GridCategory.Lined -> CommonR.drawable.grid_linedmedium
    GridCategory.Triangle -> CommonR.drawable.grid_triangle
    // The perspective icons come from this module's R, so these drawables must exist in this
    // module and not in the common one.
    GridCategory.Perspective_1Point -> R.drawable.grid_1point
    GridCategory.Perspective_2Point -> R.drawable.grid_2point
    GridCategory.Perspective_3Point -> R.drawable.grid_3point
}

/** The icon of a grid preset; a custom preset shows its category's icon. */
@DrawableRes
fun GridPreset.drawableResId(): Int = when (this) {
    // Each flat preset and its _Custom variant share one icon, the same one its category uses in
    // GridCategory.drawableResId.
    GridPreset.DotGrid, GridPreset.DotGrid_Custom -> CommonR.drawable.grid_dot
    GridPreset.LinedGraph_Square, GridPreset.LinedGraph_Custom -> CommonR.drawable.grid_square
    // The lined graph has two fixed presets beyond the square one, and each gets its own drawable.
    GridPreset.LinedGraph_10_100 -> CommonR.drawable.grid_ten
    GridPreset.LinedGraph_16_64 -> CommonR.drawable.grid_sixteen
    GridPreset.Isometric, GridPreset.Isometric_Custom -> CommonR.drawable.grid_iso
    GridPreset.Lined_Narrow -> CommonR.drawable.grid_linednarrow
    GridPreset.Lined_Medium, GridPreset.Lined_Custom -> CommonR.drawable.grid_linedmedium
    GridPreset.Lined_Wide -> CommonR.drawable.grid_linedwide
    GridPreset.Triangle, GridPreset.Triangle_Custom -> CommonR.drawable.grid_triangle
    // The centered one-point preset has its own icon, while the custom one falls back to
    // grid_1point, which is the category icon.
    GridPreset.Perspective_1Point_Centered -> R.drawable.grid_1point_centered
    GridPreset.Perspective_1Point_Custom -> R.drawable.grid_1point
    // For two points, the centered and custom presets both show the category icon, and only the
    // fixed layouts below have their own.
    GridPreset.Perspective_2Point_Centered, GridPreset.Perspective_2Point_Custom -> R.drawable.grid_2point
    GridPreset.Perspective_2Point_1_2_Narrow -> R.drawable.grid_2point1i2narrow
    GridPreset.Perspective_2Point_1_4_Narrow -> R.drawable.grid_2point1i4narrow
    GridPreset.Perspective_2Point_Side_Narrow -> R.drawable.grid_2pointsidenarrow
    GridPreset.Perspective_2Point_1_2_Wide -> R.drawable.grid_2point1i2wide
    GridPreset.Perspective_2Point_1_4_Wide -> R.drawable.grid_2point1i4wide
    GridPreset.Perspective_2Point_Side_Wide -> R.drawable.grid_2pointsidewide
    GridPreset.Perspective_2Point_1_2_Wide_Below -> R.drawable.grid_2point1i2widebelow
    GridPreset.Perspective_2Point_Side_Ultrawide -> R.drawable.grid_2pointsideultrawide
    // Three points follows the same pattern: the centered and custom presets use the category icon
    // grid_3point.
    GridPreset.Perspective_3Point_Centered, GridPreset.Perspective_3Point_Custom -> R.drawable.grid_3point
    GridPreset.Perspective_3Point_3_4_Narrow -> R.drawable.grid_3point3i4narrow
    GridPreset.Perspective_3Point_1_2_Narrow -> R.drawable.grid_3point1i2narrow
    GridPreset.Perspective_3Point_3_4_Wide -> R.drawable.grid_3point3i4wide
    GridPreset.Perspective_3Point_1_4_Wide -> R.drawable.grid_3point1i4widebelow
    GridPreset.Perspective_3Point_Side_Wide_Below -> R.drawable.grid_3pointsidewidebelow
    GridPreset.Perspective_3Point_1_4_Wide_Below -> R.drawable.grid_3point1i4widebelow
    GridPreset.Perspective_3Point_3_4_Ultrawide_Below -> R.drawable.grid_3point3i4ultrawidebelow
    GridPreset.Perspective_3Point_3_4_Ultrawide -> R.drawable.grid_3point3i4ultrawide
}
