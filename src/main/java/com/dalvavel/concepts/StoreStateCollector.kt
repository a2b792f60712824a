/*
 * Spreads the latest purchase results (first) and the bytebot flag (second) across several
 * targets: the canvas view model, the export, brushes and settings overlays, the reverse-trial
 * view model and the UI controller. The brushes and settings overlays also receive the app-wide
 * subscriber flag from appViewModel.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.store.IAPResults
import com.dalvavel.concepts.store.Subscriber
import com.dalvavel.concepts.store.IAPResultsKt
import kotlinx.coroutines.flow.FlowCollector

internal class StoreStateCollector(
    private val fragment: CanvasFragment
) : FlowCollector<Pair<IAPResults, Boolean>> {
  override suspend fun emit(value: Pair<IAPResults, Boolean>) {
    val results = value.first
    val bytebotEnabled = value.second
    fragment.canvasViewModel.bytebotUser(bytebotEnabled)

    fragment.exportOverlay.setUpgrades(
        isPro = results.proEnabled,
        showBytebotMessage = bytebotEnabled
    )

    fragment.brushesOverlay.setUpgrades(
        iapResults = results,
        globalSubscriber = fragment.appViewModel.isSubscriber,
        bytebotUser = bytebotEnabled
    )

    fragment.settingsOverlay.setUpgrades(
        results = results,
        isPro = fragment.appViewModel.isSubscriber
    )

    // A null subscriber gives false through the == true check. Teams and Education are each
    // matched by comparing against the subscriber value directly.
    fragment.reverseTrialStartViewModel.setAccountSubscriber(
        isSubscriber = results.subscriber?.let { IAPResultsKt.isAccountSubscriber(it) } == true,
        isProOrTeams = results.subscriber == Subscriber.Teams,
        isEdu = results.subscriber == Subscriber.Education
    )

    // Passes true only when at least one SKU was returned, and false for an empty list. The call
    // is skipped when uiController is null.
    fragment.uiController?.setStoreAvailable(results.skus.isNotEmpty())
  }
}
