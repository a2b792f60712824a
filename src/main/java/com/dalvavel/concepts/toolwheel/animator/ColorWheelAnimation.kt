/*
 * Shows and hides a color wheel. Outer cells are split into groups, and each group slides with its
 * own animator that has a random offset. The linear cells and the color picker button share one
 * animator. animate first rewires the animators for the requested direction, seeding each from the
 * current value of any running opposite animation so a reversal continues from mid-way. It then
 * cancels the opposite AnimatorSet and plays all animators of this direction together. When
 * hiding, highlighted cells are neither moved nor made invisible, and the hide set also runs the
 * selected color animation.
 */
package com.dalvavel.concepts.toolwheel.animator

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.os.SystemClock
import com.dalvavel.concepts.toolwheel.colorwheel.drawable.ColorWheelCellDrawable
import com.dalvavel.concepts.toolwheel.colorwheel.drawable.ColorWheelDrawable
import com.dalvavel.concepts.toolwheel.drawable.ColorWheelButton
import java.util.Random

class ColorWheelAnimation(
    private val drawable: ColorWheelDrawable,
    outerCells: List<ColorWheelCellDrawable>,
    private val linearCells: List<ColorWheelCellDrawable>,
    private val colorPickerButton: ColorWheelButton,
    numberOfAnimators: Int,
    maxColorsInOuterSlice: Int
) {
    /**
     * Seeding with uptime gives each instance different random offsets.
     */
    private val random = Random(SystemClock.uptimeMillis())
    private val linearShowSlideAnimator: SlideAnimator =
        createAnimator(0, true)
    private val linearHideSlideAnimator: SlideAnimator =
        createAnimator(0, false)
    /**
     * Property initializers and the init block run in declaration order, so the groups exist
     * before any animators are built, and their count matches the animator lists index for index.
     */
    private val outerCellsGroups: List<List<ColorWheelCellDrawable>> =
        groupCellsForAnimations(outerCells, numberOfAnimators, maxColorsInOuterSlice)
    private val outerShowAnimators: List<SlideAnimator>
    private val allShowSlideAnimators: ArrayList<Animator>
    private val showAnimatorSet = AnimatorSet()
    private val outerHideAnimators: List<SlideAnimator>
    private val hideSelectedAnimator: SelectedColorAnimator =
        SelectedColorAnimator(drawable)
    private val allHideSlideAnimators: ArrayList<Animator>
    private val hideAnimatorSet = AnimatorSet()

    /**
     * This runs after the initializers above, so random and hideSelectedAnimator are ready here.
     * Each list holds the per-group animators plus the linear one. Only the hide list carries the
     * selected color animation's set.
     */
    init {
        // Each group gets one animator whose offset, below 200, is passed to SlideAnimator.
        outerShowAnimators = (0 until numberOfAnimators).map { createAnimator(random.nextInt(200), true) }
        allShowSlideAnimators = ArrayList(outerShowAnimators)
        allShowSlideAnimators.add(linearShowSlideAnimator)

        outerHideAnimators = (0 until numberOfAnimators).map { createAnimator(random.nextInt(200), false) }
        allHideSlideAnimators = ArrayList(outerHideAnimators)
        allHideSlideAnimators.add(linearHideSlideAnimator)
        allHideSlideAnimators.add(hideSelectedAnimator.set)
    }

    private fun animateLinearCells(animateIn: Boolean, animationActive: Boolean, invalidate: ColorWheelDrawable) {


        // When showing, cells are hidden now and become visible only once the animator starts.
        if (animateIn) {
            for (cell in linearCells) {
                cell.setVisible(false, false)
            }
        }

        // animatorOn is the opposite direction, which may be mid-run. animatorOff is the one about
        // to start.
        val animatorOn = if (animateIn) linearHideSlideAnimator else linearShowSlideAnimator
        val animatorOff = if (animateIn) linearShowSlideAnimator else linearHideSlideAnimator

        // Cancel the running animator and get the current value
        if (animationActive) animatorOn.cancel()
        // animationActive comes from the outer cells, not from this animator. When it is false,
        // showing starts from 1 and hiding starts from 0.
        val initialValue = if (animationActive) animatorOn.animatedValue as Float else if (animateIn) 1f else 0f

        animatorOff.fromValue(initialValue)
        // Listeners are cleared before adding new ones, so repeated animate calls don't stack
        // callbacks from earlier directions.
        animatorOff.removeAllUpdateListeners()
        animatorOff.addUpdateListener {
            val value = it.animatedValue as Float
            linearCells.indices.forEach {
                // don't update cells when hiding if they've been highlighted
                if (animateIn || linearCells[it].highlight == false) {
                    linearCells[it].move(value)
                }
            }
            // The button follows the same value as the cells, whatever their highlight state.
            colorPickerButton.move(value)
            invalidate.invalidateSelf()
        }
        animatorOff.removeAllListeners()
        animatorOff.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator?) {
                linearCells.forEach { cell -> cell.setVisible(true, false) }
            }

            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
                // Only after hiding do non-highlighted cells turn invisible. Highlighted ones stay
                // shown.
                if (!animateIn) {
                    linearCells.forEach { cell ->
                        if (cell.highlight == false) {
                            cell.setVisible(false, false)
                        }
                    }
                }
            }
        })

    }

    /**
     * Returns whether any opposite-direction outer animator was running. animate passes that
     * result on to the linear cells.
     */
    private fun animateOuterCells(
        animateIn: Boolean,
        invalidate: ColorWheelDrawable
    ): Boolean {
        val animatorsOn = if (animateIn) outerHideAnimators else outerShowAnimators
        val animatorsOff = if (animateIn) outerShowAnimators else outerHideAnimators

        val isAnyAnimationRunning = animatorsOn.any{it.isRunning}

        // Read the last values of running animations, then cancel them
        val initialValues = animatorsOn.map {if(isAnyAnimationRunning) it.animatedValue as Float else if (animateIn) 1f else 0f }
        // When any animator runs, every animator in the list gives its last value, including idle
        // ones.
        if (isAnyAnimationRunning) animatorsOn.forEach({ it.cancel() })


        // Index i ties together the animator, its cell group and its start value. All three lists
        // have numberOfAnimators entries.
        for ((i, animator) in animatorsOff.withIndex()) {
            animator.fromValue(initialValues[i])

            if (animateIn) {
                outerCellsGroups[i].forEach { cell -> cell.setVisible(false, false) }
            }

            animator.removeAllUpdateListeners()
            animator.addUpdateListener {
                val value = it.animatedValue as Float
                outerCellsGroups[i].forEach { cell -> if (animateIn || cell.highlight == false) cell.move(value) }
                invalidate.invalidateSelf()
            }
            animator.removeAllListeners()
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    // When hiding, highlighted cells are not made visible here.
                    outerCellsGroups[i].forEach { cell -> if (!cell.highlight || animateIn) cell.setVisible(true, false) }
                }

                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    if (!animateIn) {
                        outerCellsGroups[i]
                            .forEach { cell ->
                                if (cell.highlight == false) {
                                    cell.setVisible(false, false)
                                }
                            }
                    }
                }
            })
        }

        return isAnyAnimationRunning
    }

    private fun createAnimator(offset: Int, animateIn: Boolean): SlideAnimator {
        val animator = SlideAnimator(offset, animateIn)
        return animator
    }

    /**
     * Cell index i goes to group (i / maxColorsInOuterSlice) % numberOfAnimators. With a slice
     * size of 3 and 2 animators, indices 0–2 go to group 0, 3–5 to group 1, and 6–8 back to group
     * 0.
     */
    private fun groupCellsForAnimations(
        cells: List<ColorWheelCellDrawable>,
        numberOfAnimators: Int,
        maxColorsInOuterSlice: Int
    ): List<List<ColorWheelCellDrawable>> {
        val outerCellsGroups = (0 until numberOfAnimators).map { mutableListOf<ColorWheelCellDrawable>() }
        cells.indices.forEach {
            // Throws ArithmeticException if maxColorsInOuterSlice is 0, or if numberOfAnimators is
            // 0 while cells is non-empty.
            outerCellsGroups[it / maxColorsInOuterSlice % numberOfAnimators].add(cells[it])
        }
        return outerCellsGroups
    }

    /**
     * The outer cells must be handled first, because their running state decides where the linear
     * cells start from.
     */
    fun animate(visible: Boolean, selectedCell: ColorWheelCellDrawable?) {
        val isLastLayerAnimating = animateOuterCells(visible, drawable)

        animateLinearCells(visible, isLastLayerAnimating, drawable)

        val animatorSet = if (visible) showAnimatorSet else hideAnimatorSet
        var allSlideAnimators = if (visible) allShowSlideAnimators else allHideSlideAnimators

        // cancel the animation that isn't starting
        if (visible) hideAnimatorSet.cancel()
        else showAnimatorSet.cancel()

        // The selected cell is handed to the selected color animation, which plays only in the
        // hide set. Its scale-up is set by 0 before the set starts.
        if (selectedCell != null) {
            hideSelectedAnimator.setCell(selectedCell)
            selectedCell.scaleUpBy(0f)
        }
        hideSelectedAnimator.cancelAnimation()
        // Every animator of the chosen direction is added and started at once. Each one was
        // already given its start value and listeners above.
        animatorSet.playTogether(allSlideAnimators)
        animatorSet.start()
    }

    fun isRunning() /* Will also include selected slice hiding */ = showAnimatorSet.isRunning || hideAnimatorSet.isRunning

}
