/*
 * Sealed set of wheel-region hit types. Every variant carries sliceIndex; only OuterColorHitResult
 * adds ringIndex, so a when over HitResult can be exhaustive.
 */
package com.dalvavel.concepts.toolwheel.geometry

sealed class HitResult {

    abstract val sliceIndex: Int

    data class ToolWheelHitResult(
        override val sliceIndex: Int
    ) : HitResult()

    data class InnerColorHitResult(
        override val sliceIndex: Int
    ) : HitResult()

    data class MiddleColorHitResult(
        override val sliceIndex: Int
    ) : HitResult()

    data class OuterColorHitResult(
        override val sliceIndex: Int,
        val ringIndex: Int
    ) : HitResult()

}
