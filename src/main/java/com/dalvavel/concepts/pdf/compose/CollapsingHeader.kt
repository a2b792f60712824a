/*
 * Tracks how many pixels of a header are hidden. Nested scroll callbacks drive that amount:
 * pre-scroll takes upward drag before the child, post-scroll takes leftover downward drag, and
 * post-fling snaps the result.
 */
package com.dalvavel.concepts.pdf.compose

import androidx.compose.animation.core.animate
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import kotlin.math.min

/**
 * State for a header that hides as the content scrolls. Feed [connection] to the nested scroll
 * parent: an upward drag collapses the header by the scrolled amount while [canScrollForward]
 * holds, and a downward drag left over by the child brings it back; once the header is fully
 * out, upward drags go to the content directly. On release the header settles to fully shown
 * or fully hidden.
 */
class CollapsingHeader(private val canScrollForward: () -> Boolean) {

  var hiddenPx by mutableFloatStateOf(0f)
    private set
  /**
   * Must hold the header's measured height before scrolling. While it is 0 the span is 0, so
   * nothing collapses.
   */
  internal var fullHeightPx = 0f

  val connection: NestedScrollConnection = object : NestedScrollConnection {
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
      // Room left to hide. For example, height 120 with 80 hidden gives 40, so a drag of -60 hides
      // 40 and returns -40, leaving -20 for the child.
      val span = (fullHeightPx - hiddenPx).coerceAtLeast(0f)
      val collapse = if (available.y < 0 && canScrollForward()) min(-available.y, span) else 0f
      hiddenPx += collapse
      return Offset(0f, -collapse)
    }

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
      // Runs after the child has consumed what it could, so the header returns only once the
      // content can no longer scroll down.
      val expand = if (available.y > 0) min(available.y, hiddenPx) else 0f
      hiddenPx -= expand
      return Offset(0f, expand)
    }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
      settle()
      return Velocity.Zero
    }
  }

  /** Animates to fully shown or fully hidden, whichever is closer. */
  private suspend fun settle() {
    // Exactly halfway rounds to hidden: with height 120, 59 hidden settles to 0 and 60 settles to
    // 120.
    val target = if (hiddenPx < fullHeightPx / 2f) 0f else fullHeightPx
    if (hiddenPx == target) return
    animate(hiddenPx, target) { value, _ -> hiddenPx = value }
  }
}
