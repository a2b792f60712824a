@file:JvmName("ComponentsKt")

package com.dalvavel.concepts.objects.compose.screen.images

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil3.SingletonImageLoader
import coil3.compose.AsyncImage
import coil3.compose.AsyncImagePainter
import com.dalvavel.concepts.view.extensions.AppColors
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer

/**
 * Shows a remote image over a shimmer placeholder that stays visible while the image is still
 * loading. The state starts as loading, so the placeholder shows until the first image state
 * arrives; any state other than Loading (errors included) hides it. The image is cropped and
 * centred.
 */
@Composable
fun AsyncImageWithPlaceholder(colors: AppColors, url: String, modifier: Modifier = Modifier) {
    var loading by remember { mutableStateOf(true) }
    AsyncImage(
        model = url,
        contentDescription = null,
        imageLoader = SingletonImageLoader.get(LocalContext.current),
        modifier = modifier
            .fillMaxSize()
            .placeholder(
                visible = loading,
                color = Color(colors.secondary),
                highlight = PlaceholderHighlight.shimmer(highlightColor = Color(colors.placeholder))
            ),
        onState = { state -> loading = state is AsyncImagePainter.State.Loading },
        alignment = Alignment.Center,
        contentScale = ContentScale.Crop
    )
}
