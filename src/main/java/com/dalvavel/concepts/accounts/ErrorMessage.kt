package com.dalvavel.concepts.accounts

import androidx.annotation.StringRes
import com.dalvavel.concepts.accounts.view.GeneralInfoBanner

/** Accounts UI the error holder */
data class ErrorMessage(
    @StringRes val msgResId : Int,
    val status : GeneralInfoBanner.Status,
)
