/*
 * Feeds the app's blockTouchesFlow into the touch block collector; observe suspends while
 * collecting.
 */
package com.dalvavel.concepts

class CanvasFragmentTouchBlockObserver(
        private val fragment: CanvasFragment
) {
    suspend fun observe() {
        fragment.appViewModel.blockTouchesFlow.collect(CanvasFragmentTouchBlockCollector(fragment))
    }
}
