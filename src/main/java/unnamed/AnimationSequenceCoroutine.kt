/*
 * Runs one swipe-dismiss animation step chosen by mode: 0 fades alpha to 1, 1 returns the offset
 * to 0 and ends dragging, 2 stops offset, others stop alpha.
 */
package unnamed

internal suspend fun AnimationSequenceCoroutine(
    mode: Int, v: SwipeDismissState,
) {
    when (mode) {
        0 -> {
            v.alphaAnimatable.animateTo(1f)
        }

        1 -> {
            v.offsetAnimatable.animateTo(OffsetValue(0L))
            v.setOffset(0L)
            v.setDragging(false)
        }

        2 -> {
            v.offsetAnimatable.stop()
        }

        3 -> {
            v.alphaAnimatable.stop()
        }

        else -> {
            v.alphaAnimatable.stop()
        }
    }
}
