/*
 * Maps a stylus vendor and model name to a DiscreteStylusConfig, returning null for any vendor or
 * model it does not recognise.
 */
package com.dalvavel.concepts.stylus

import android.os.Build

// Last SDK level at which the Lenovo Pen Pro's second button still generates a swipe.
private const val LENOVO_LAST_SWIPE_SDK_INT = 36

@JvmOverloads
fun determineDiscreteStylusType(vendor: VendorStylii.Vendor, model: String, productId: Int, sdkInt: Int = Build.VERSION.SDK_INT): DiscreteStylusConfig? {
    // Lowercasing makes the substring checks case-insensitive, so "Xiaomi Smart Pen 2" matches
    // "smart pen".
    val lowerModel = model.lowercase()

    return when (vendor) {
        VendorStylii.Vendor.Xiaomi -> {
            when {
                lowerModel.contains("smart pen") -> {
                    DiscreteStylusConfig.XiaomiSmartPen(productId)
                }
                else -> null
            }
        }
        VendorStylii.Vendor.Lenovo -> {
            when {
                lowerModel.contains("lenovo tab pen pro") -> {
                    // The flag is true up to and including SDK 36: 35 gives true, 37 gives false.
                    DiscreteStylusConfig.LenovoPenPro(productId, sdkInt <= LENOVO_LAST_SWIPE_SDK_INT)
                }
                else -> null
            }
        }
        else -> null
    }
}
