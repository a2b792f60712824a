/*
 * Waits for the three moments a drawing can be loaded after - the canvas surface created, the
 * fragment's view state restored and the fragment resumed - and runs the load once, when the last
 * of them has been ticked, in whatever order they come.
 */
package com.dalvavel.concepts.utility

class LoadDrawingLatch(private val onAllTicked: () -> Unit) {

    val onSurfaceCreated = 1
    val onViewStateRestored = 2
    val onResume = 4

    private var ticked = 0
    private var done = false

    fun tick(step: Int) {
        ticked = ticked or step
        if (!done && ticked == onSurfaceCreated or onViewStateRestored or onResume) {
            done = true
            onAllTicked()
        }
    }
}
