/*
 * Function object that shows the fragment's get-started tip when invoked.
 */
package com.dalvavel.concepts

private class GetStartedTipCallback(private val receiver: GalleryFragment): () -> Unit {
    override fun invoke() {
        receiver.showGetStartedTip()
    }
}
