/*
 * Animates the cells of a color wheel drawable in and out. Outer cells are split into groupCount
 * groups, and each group has its own show and hide SlideAnimator with a random start delay, while
 * the linear cells share one show/hide pair. The hide set also plays the selected-color animator.
 * Each animate call first rewires the animators for the requested direction with fresh listeners
 * that move cells and redraw the drawable, starting from wherever the opposite animators stopped,
 * then cancels the opposite set and plays the requested one.
 */
package com.dalvavel.concepts.toolwheel.animator

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.os.SystemClock
import com.dalvavel.concepts.toolwheel.colorwheel.drawable.ColorWheelCellDrawable
import com.dalvavel.concepts.toolwheel.colorwheel.drawable.CopicWheelDrawable
import java.util.Random

class CopicWheelAnimation(
  private val drawable: CopicWheelDrawable,
  outerCells: List<ColorWheelCellDrawable>,
  private val linearCells: List<ColorWheelCellDrawable>,
  groupCount: Int,
  groupStride: Int
) {
  /**
   * Linear animators get zero delay, so the linear cells move as soon as the set starts.
   */
  private val linearShowSlideAnimator = createAnimator(0, true)
  private val linearHideSlideAnimator = createAnimator(0, false)

  private val random = Random(SystemClock.uptimeMillis())

  /**
   * Group i is driven by outerShowAnimators[i] and outerHideAnimators[i], so both lists must keep
   * groupCount entries in the same order.
   */
  private val outerCellsGroups = groupCellsForAnimations(outerCells, groupCount, groupStride)
  private val outerShowAnimators = arrayListOf<SlideAnimator>().apply {
    repeat(times = groupCount) {
      // A delay in 0..199 per group staggers the groups so they do not all slide at once.
      val delay = random.nextInt(200)
      add(createAnimator(delay, true))
    }
  }
  private val allShowSlideAnimators = arrayListOf<Animator>().apply {
    addAll(outerShowAnimators)
    add(linearShowSlideAnimator)
  }
  private val showAnimatorSet = AnimatorSet()

  private val outerHideAnimators = arrayListOf<SlideAnimator>().apply {
    repeat(times = groupCount) {
      val delay = random.nextInt(200)
      add(createAnimator(delay, false))
    }
  }
  /**
   * Only the hide set plays this animator; animate resets its cell and cancels it on every call.
   */
  private val hideSelectedAnimator = SelectedColorAnimator(drawable)
  private val allHideSlideAnimators = arrayListOf<Animator>().apply {
    addAll(outerHideAnimators)
    add(linearHideSlideAnimator)
    add(hideSelectedAnimator.set)
  }
  private val hideAnimatorSet = AnimatorSet()

  private fun animateLinearCells(
    isShow: Boolean,
    isOuterRunning: Boolean,
    drawable: CopicWheelDrawable,
    isSelectedCellAvailable: Boolean
  ) {
    // Linear cells are hidden before a show and only made visible again in the tail's
    // onAnimationStart.
    if (isShow) {
      for (i in linearCells.indices) {
        linearCells[i].setVisible(false, false)
      }
    }

    // The head is the opposite-direction animator, which may still be mid-flight; the tail is the
    // one about to play.
    val (headAnimator, tailAnimator) = if (isShow) {
      Pair(linearHideSlideAnimator, linearShowSlideAnimator)
    } else {
      Pair(linearShowSlideAnimator, linearHideSlideAnimator)
    }

    // Whether to resume is decided from the outer groups' state, which animateOuterCells passes
    // in, not from the linear animators themselves.
    if (isOuterRunning) {
      headAnimator.cancel()
    }
    // Resuming from the head's value avoids a jump. For example, a hide stopped at 0.4 makes the
    // show start at 0.4 instead of 1.0.
    val from = if (isOuterRunning) {
      headAnimator.animatedValue as Float
    } else {
      (if (isShow) 1.0f else 0.0f)
    }
    tailAnimator.fromValue(from)

    // The same animator object is reused on every call, so old listeners are removed first.
    // Otherwise they would pile up and keep stale isShow values.
    tailAnimator.removeAllUpdateListeners()
    tailAnimator.addUpdateListener { valueAnimator ->
      val magnitude = valueAnimator.animatedValue as Float
      for (j in linearCells.indices) {
        // During a hide, the highlighted cell stays in place when a selected cell was passed in.
        if (!isShow && linearCells[j].highlight && isSelectedCellAvailable) {
          continue
        }
        linearCells[j].move(magnitude)
      }
      drawable.invalidateSelf()
    }

    tailAnimator.removeAllListeners()
    tailAnimator.addListener(
        object : AnimatorListenerAdapter() {
          override fun onAnimationStart(animation: Animator) {
            for (j in linearCells.indices) {
              linearCells[j].setVisible(true, false)
            }
          }

          override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            // After a show the cells stay visible; only a hide makes them invisible at the end.
            if (isShow) {
              return
            }
            for (j in linearCells.indices) {
              val currentCell = linearCells[j]
              if (currentCell.highlight && isSelectedCellAvailable) {
                continue
              }
              currentCell.setVisible(false, false)
            }
          }
        }
    )
  }

  private fun animateOuterCells(
    isShow: Boolean,
    drawable: CopicWheelDrawable,
    isSelectedCellAvailable: Boolean
  ): Boolean {
    val (headAnimators, tailAnimators) = if (isShow) {
      Pair(outerHideAnimators, outerShowAnimators)
    } else {
      Pair(outerShowAnimators, outerHideAnimators)
    }

    // To check existence of running animation in outer cell (show or hide)
    val isOuterCellsRunning = headAnimators.firstOrNull { it.isRunning } != null

    // Start values are read before the heads are cancelled below.
    val froms = arrayListOf<Float>().apply {
      for (animator in headAnimators) {
        // If any head is running, every group resumes from its own head's value, including groups
        // still waiting on their delay.
        add((if (isOuterCellsRunning) animator.animatedValue as Float else (if (isShow) 1.0f else 0.0f)))
      }
    }

    if (isOuterCellsRunning) {
      for (animator in headAnimators) {
        animator.cancel()
      }
    }

    for (i in tailAnimators.indices) {
      val tailAnimator = tailAnimators[i]
      tailAnimator.fromValue(froms[i])
      if (isShow) {
        val cells = outerCellsGroups[i]
        for (j in cells.indices) {
          cells[j].setVisible(false, false)
        }
      }

      tailAnimator.removeAllUpdateListeners()
      tailAnimator.addUpdateListener { valueAnimator ->
        val magnitude = valueAnimator.animatedValue as Float
        val cells = outerCellsGroups[i]
        for (j in cells.indices) {
          val currentCell = outerCellsGroups[i][j]
          if (!isShow && currentCell.highlight && isSelectedCellAvailable) {
            continue
          }
          currentCell.move(magnitude)
        }
        drawable.invalidateSelf()
      }

      // The listener captures this copy to find its own group.
      val index = i
      tailAnimator.removeAllListeners()
      tailAnimator.addListener(
          object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
              val cells = outerCellsGroups[index]
              for (j in cells.indices) {
                val currentCell = cells[j]
                // The highlighted cell is not made visible again when a hide starts with a
                // selected cell.
                if (currentCell.highlight && !isShow && isSelectedCellAvailable) {
                  continue
                }
                currentCell.setVisible(true, false)
              }
            }

            override fun onAnimationEnd(animation: Animator) {
              super.onAnimationEnd(animation)
              if (isShow) {
                return
              }
              val cells = outerCellsGroups[index]
              for (j in cells.indices) {
                val currentCell = cells[j]
                if (currentCell.highlight && isSelectedCellAvailable) {
                  continue
                }
                currentCell.setVisible(false, false)
              }
            }
          }
      )
    }
    // Returned so the linear cells use the same resume decision.
    return isOuterCellsRunning
  }

  private fun createAnimator(delay: Int, isShow: Boolean): SlideAnimator {
    return SlideAnimator(delay.toLong(), isShow)
  }

  // Consecutive runs of groupStride cells go to successive groups, wrapping around groupCount
  private fun groupCellsForAnimations(
    cells: List<ColorWheelCellDrawable>,
    groupCount: Int,
    groupStride: Int
  ): List<MutableList<ColorWheelCellDrawable>> {
    val groups = arrayListOf<MutableList<ColorWheelCellDrawable>>()
    for (i in 0 until groupCount) {
      groups.add(arrayListOf())
    }
    cells.forEachIndexed { index, cell ->
      val groupIndex = index / groupStride % groupCount
      groups[groupIndex].add(cell)
    }
    return groups
  }

  /**
   * Outer cells must be set up first, because their running state decides where the linear cells
   * start.
   */
  fun animate(isShow: Boolean, selectedCell: ColorWheelCellDrawable?) {
    val isSelectedCellAvailable = selectedCell != null
    val isOuterCellRunning = animateOuterCells(isShow, drawable, isSelectedCellAvailable)
    animateLinearCells(
            isShow,
            isOuterCellRunning,
            drawable,
            isSelectedCellAvailable
    )
    val animatorSet = if (isShow) showAnimatorSet else hideAnimatorSet
    val allSlideAnimators = if (isShow) allShowSlideAnimators else allHideSlideAnimators
    // Cancelling the opposite set stops any animator that was still waiting on its delay.
    if (isShow) hideAnimatorSet.cancel() else showAnimatorSet.cancel()
    hideSelectedAnimator.setCell(selectedCell)
    selectedCell?.scaleUpBy(0.0f)
    hideSelectedAnimator.cancelAnimation()
    // The same animators are passed to playTogether on every call.
    animatorSet.playTogether(allSlideAnimators)
    animatorSet.start()
  }

  /**
   * Reports true while either the show set or the hide set is running.
   */
  val isRunning: Boolean
    get() = showAnimatorSet.isRunning || hideAnimatorSet.isRunning
}
