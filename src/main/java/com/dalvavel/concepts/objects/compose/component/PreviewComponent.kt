/*
 * Builds an ObjectPackOverlayState from fixed values, letting the caller choose only the colors
 * and whether the pack menu shows.
 */
package com.dalvavel.concepts.objects.compose.component

import androidx.compose.ui.unit.dp
import com.dalvavel.concepts.objects.compose.model.Banners
import com.dalvavel.concepts.objects.compose.model.ObjectPackOverlayState
import com.dalvavel.concepts.store.IAPResults
import com.dalvavel.concepts.view.extensions.AppColors

/**
 * Arguments are positional, so they must follow the ObjectPackOverlayState parameter order;
 * showPackMenu fills the seventh slot and is false unless given.
 */
fun previewOverlayState(
    colors: AppColors,
    showPackMenu: Boolean = false,
) = ObjectPackOverlayState(
    colors,
    600,
    5,
    10.dp,
    false,
    false,
    showPackMenu,
    Banners(false, null, false),
    IAPResults.empty(),
    null,
    false,
    false,
    true,
)
