package com.dalvavel.concepts.support

import androidx.fragment.app.FragmentActivity

/**
 * Kotlin form of the Java static LaunchStartupXKt.showPaymentAgreement, which the Kotlin callers
 * (MiniStore, StoreEventCollector) call as an activity extension.
 */
fun FragmentActivity.showPaymentAgreement(theme: Int) = LaunchStartupXKt.showPaymentAgreement(this, theme)
