/*
 * Holds the inputs for drawing an object pack overlay and works out banner visibility and
 * thumbnail spacing from them once, when the state is built.
 */
package com.dalvavel.concepts.objects.compose.model

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.min
import com.dalvavel.concepts.compose.Sizes
import com.dalvavel.concepts.objects.model.list.FreeSamplesState
import com.dalvavel.concepts.store.IAPResults
import com.dalvavel.concepts.view.extensions.AppColors

data class ObjectPackOverlayState(
    val colors: AppColors,
    val overlayWidth: Int,
    val maxColumns: Int,
    val gridGap: Dp,
    val fillWidth: Boolean,
    val allowObjectDrags: Boolean,
    val noNetwork: Boolean,
    val banners: Banners,
    val iapResults: IAPResults,
    val freeSamplesState: FreeSamplesState?,
    val scrollToTop: Boolean,
    val showMyPacksLocked: Boolean,
    val sharingEnabled: Boolean,
) {
    val showSignInBanner = banners.showSignInBanner
    /**
     * The free samples banner shows only when its banner flag is set and a free samples state
     * exists, so a null state hides it.
     */
    val showFreeSamplesBanner = banners.showFreeSamplesBanner && freeSamplesState != null
    val showPurchasedBanner = banners.showPurchased
    /**
     * With fillWidth the gap is always Sizes.contentPaddingSmall; otherwise it is the smaller of
     * gridGap and that padding, so gridGap 4.dp against an 8.dp padding gives 4.dp.
     */
    val thumbnailGap =
        if (fillWidth) {
            Sizes.contentPaddingSmall
        } else {
            min(gridGap, Sizes.contentPaddingSmall)
        }
}
