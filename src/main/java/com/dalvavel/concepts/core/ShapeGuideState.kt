/*
 * An immutable pair of an enabled flag and a ShapeGuideKind, compared by value.
 */
package com.dalvavel.concepts.core

data class ShapeGuideState(val isEnabled: Boolean, val kind: ShapeGuideKind)
