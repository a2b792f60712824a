/*
 * Bundles a message resource id with a GeneralInfoBanner status as one value-compared, immutable
 * record.
 */
package com.dalvavel.concepts.accounts

import com.dalvavel.concepts.accounts.view.GeneralInfoBanner

data class NotificationMessage(val msgResId: Int, val status: GeneralInfoBanner.Status)
