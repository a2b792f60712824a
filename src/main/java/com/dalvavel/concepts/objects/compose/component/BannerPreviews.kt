/*
 * Lays out every banner composable side by side with fixed sample arguments, so all variants can
 * be inspected at once under the dark palette. AllBanners takes the palette and an outer modifier,
 * and the two preview functions call it with identical arguments.
 */
package com.dalvavel.concepts.objects.compose.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.dalvavel.concepts.common.R
import com.dalvavel.concepts.common.compose.appColorsDark
import com.dalvavel.concepts.compose.Sizes
import com.dalvavel.concepts.objects.compose.model.PurchaseCompleted
import com.dalvavel.concepts.objects.model.list.FreeSamplesState
import com.dalvavel.concepts.view.extensions.AppColors

@Composable
fun AllBanners(colors: AppColors, modifier: Modifier = Modifier) {
    Row(
        modifier.fillMaxWidth(),
        Arrangement.spacedBy(Sizes.contentPaddingSmall, Alignment.CenterHorizontally),
        Alignment.CenterVertically
    ) {
        NoNetworkBanner(colors)
        // The highlight string is passed as a format argument of the full text, so it is
        // substituted into the sentence.
        SignInBanner(stringResource(R.string.signin_banner_text, stringResource(R.string.signin_banner_text_highlight)), colors) { }
        // Click handlers are empty lambdas throughout, since only appearance is shown here.
        SignInBanner(
            stringResource(R.string.signin_shared_with_me_banner_text, stringResource(R.string.signin_shared_with_me_banner_text_highlight)), colors,
            onClick = { }
        )
        FreeSamplesBanner(colors, FreeSamplesState(4, 5)) { }
        // This uses the fully qualified objects-module R because the imported R is the common
        // module's.
        PacksLockedBanner(com.dalvavel.concepts.objects.R.string.objects_my_packs_locked_message, colors) { }
        PacksLockedBanner(com.dalvavel.concepts.objects.R.string.objects_my_packs_locked_continue_message, colors) { }
        PacksLockedBanner(com.dalvavel.concepts.objects.R.string.objects_shared_with_me_locked_message, colors) { }
        PacksLockedBanner(com.dalvavel.concepts.objects.R.string.objects_shared_with_me_locked_continue_message, colors) { }
        PackPurchaseCompletedBanner(PurchaseCompleted.Pack, colors)
        PackPurchaseCompletedBanner(PurchaseCompleted.Subscription, colors)
    }
}

@Composable
private fun AllBannersPreview() {
    AllBanners(appColorsDark(), Modifier.padding(Sizes.contentPadding))
}

@Composable
private fun AllBannersWidePreview() {
    AllBanners(appColorsDark(), Modifier.padding(Sizes.contentPadding))
}
