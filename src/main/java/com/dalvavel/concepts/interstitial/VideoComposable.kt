/*
 * Kotlin form of VideoViewKt.VideoComposable (decompiled Compose that can't be built: it calls the
 * compose runtime's node setters through obfuscated names).
 */
package com.dalvavel.concepts.interstitial

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.viewinterop.AndroidView

/**
 * Shows the VideoView's PlayerView inside a box filled with backgroundColor, held at a 16:9 aspect
 * ratio. The same PlayerView is always embedded, so one VideoView gives one embedded view.
 */
@Composable
fun VideoComposable(videoView: VideoView, backgroundColor: Int) {
    Box(
        modifier = Modifier
            .background(Color(backgroundColor), RectangleShape)
            .aspectRatio(16f / 9f)
    ) {
        // The view is set up entirely in the VideoView constructor, so the update step does
        // nothing.
        AndroidView(factory = { videoView.`getPlayerView$interstitial`() }, update = {})
    }
}
