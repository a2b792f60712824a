/*
 * Takes a pair of the previous and current toast states and logs the current one at debug level.
 * It then passes both to the notifications view model's handleToast, which receives the earlier
 * state alongside the new one.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.core.ui.GalleryToastElementState
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class GalleryToastCollector(private val activity: MainActivity) :
    FlowCollector<Pair<GalleryToastElementState, GalleryToastElementState>> {
    override suspend fun emit(
        value: Pair<GalleryToastElementState, GalleryToastElementState>
    ) {
        val (previous, toast) = value
        Timber.d("toast $toast")
        activity.notificationsViewModel.handleToast(previous, toast)
    }
}
