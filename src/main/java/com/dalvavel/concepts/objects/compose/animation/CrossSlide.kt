/*
 * Animates a change of targetState by sliding the outgoing content out and the incoming content
 * in, both stacked in one Box. One remembered transition drives the list of entries, one per key
 * still on screen, and each entry animates its own offset. A new target rebuilds the list from the
 * live keys plus the new one. Entries for other keys are dropped once the transition settles.
 */
package com.dalvavel.concepts.objects.compose.animation

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateOffset
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer

@Composable
fun <T> CrossSlide(
    targetState: T,
    label: String,
    modifier: Modifier = Modifier,
    animationSpec: FiniteAnimationSpec<Offset> = tween(500),
    reverseAnimation: Boolean = false,
    content: @Composable (T) -> Unit
) {
    val states = remember { mutableStateListOf<SlideInOutAnimationState<T>>() }
    val transitionState = remember { MutableTransitionState(targetState) }
    // This must be read before the assignment below, or it would always be true.
    val isSameTarget = targetState == transitionState.targetState
    transitionState.targetState = targetState
    val transition = updateTransition(transitionState, label = label)
    val dir = if (reverseAnimation) -1 else 1
    if (isSameTarget && states.isNotEmpty()) {
        // Pruning waits until currentState has caught up, so outgoing content is never cut off
        // mid-slide.
        if (transitionState.currentState == transitionState.targetState) {
            //only finished current anims here
            states.removeAll { it.key != transitionState.targetState }
        }
    } else {
        val keys = states.map { it.key }.toMutableList()
        if (!keys.contains(targetState)) keys.add(targetState)
        states.clear()
        keys.forEach { key ->
            states.add(SlideInOutAnimationState(key = key, content = {
                val offset by transition.animateOffset(transitionSpec = { animationSpec }, label = "") {
                    // The target key goes toward 0 and every other key toward 1000. A new key
                    // therefore starts at 1000, because its initial value comes from the old
                    // current state.
                    if (it == key) Offset(0f,0f) else Offset(1000f,1000f)
                }
                Box(
                    modifier.graphicsLayer {
                        // The incoming key shows +1000→0 pixels, entering from the right, and the
                        // outgoing key shows 0→-1000, exiting left. A dir of -1 mirrors this, and
                        // only x is used.
                        translationX = dir * if (transition.targetState == key) {
                            offset.x
                        } else {
                            -offset.x
                        }
                    }
                ) {
                    content(key)
                }
            }))
        }
    }
    Box (modifier) {
        states.forEach { state ->
            key(state.key) {
                state.content()
            }
        }
    }

}
