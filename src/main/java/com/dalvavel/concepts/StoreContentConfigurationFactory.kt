/*
 * Builds the store content configuration with fixed flags. Only isPicassoTablet varies, and it is
 * true when the device model string contains "PicassoTab".
 */
package com.dalvavel.concepts

import android.os.Build

import com.dalvavel.concepts.store.StoreContentConfiguration

object StoreContentConfigurationFactory {
    fun create(): StoreContentConfiguration =
        StoreContentConfiguration(
            isContentVisible = false,
            isItemSelected = false,
            shouldShowLicenseIcon = true,
            isSinglePage = false,
            isHorizontalContent = false,
            isPicassoTablet = Build.MODEL.contains("PicassoTab")
        )
}
