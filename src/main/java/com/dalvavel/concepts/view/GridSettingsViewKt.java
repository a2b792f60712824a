/*
 * Helpers for grid settings: sorting a grid preset into custom or built-in, and turning a flag
 * into a view alpha.
 */
package com.dalvavel.concepts.view;

import androidx.annotation.NonNull;

import com.dalvavel.concepts.core.GridPreset;

import kotlin.jvm.internal.Intrinsics;

public final class GridSettingsViewKt {
	/**
	 * @return Whether this grid preset is a custom one
	 */
	public static final boolean isCustom(@NonNull GridPreset preset) {
		// Every constant must appear in one of the two groups. A new preset left out of both falls
		// past the switch to Intrinsics.throwIllegalState(). A null argument throws
		// NullPointerException at the switch.
		switch (preset) {
			case DotGrid_Custom:
			case LinedGraph_Custom:
			case Isometric_Custom:
			case Lined_Custom:
			case Triangle_Custom:
			case Perspective_1Point_Custom:
			case Perspective_2Point_Custom:
			case Perspective_3Point_Custom: {
				return true;	
			}
			// Every variant without the _Custom suffix counts as built-in.
			case DotGrid:
			case LinedGraph_Square:
			case LinedGraph_10_100:
			case LinedGraph_16_64: 
			case Isometric:
			case Lined_Narrow: 
			case Lined_Medium:
			case Lined_Wide:
			case Triangle:
			case Perspective_1Point_Centered: 
			case Perspective_2Point_Centered: 
			case Perspective_2Point_1_2_Narrow: 
			case Perspective_2Point_1_4_Narrow: 
			case Perspective_2Point_Side_Narrow: 
			case Perspective_2Point_1_2_Wide: 
			case Perspective_2Point_1_4_Wide: 
			case Perspective_2Point_Side_Wide: 
			case Perspective_2Point_1_2_Wide_Below: 
			case Perspective_2Point_Side_Ultrawide: 
			case Perspective_3Point_Centered: 
			case Perspective_3Point_3_4_Narrow: 
			case Perspective_3Point_1_2_Narrow: 
			case Perspective_3Point_3_4_Wide: 
			case Perspective_3Point_1_4_Wide: 
			case Perspective_3Point_Side_Wide_Below: 
			case Perspective_3Point_1_4_Wide_Below: 
			case Perspective_3Point_3_4_Ultrawide_Below: 
			case Perspective_3Point_3_4_Ultrawide:  {
				return false;
			}
		}
        Intrinsics.throwIllegalState();
        // Reached only if fail returns.
        return false;
	}

	/**
	 * @return The alpha value for multiple views given a true-false value
	 */
	static final float viewAlpha(boolean isTrue) {
		// True gives full opacity 1.0 and false gives 0.4, which dims the view but keeps it
		// visible.
		return isTrue ? 1.0f : 0.4f;
	}
}
