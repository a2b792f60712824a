/*
 * Converts each optional Credentials value into an optional ShareObjectPackState. A null input
 * emits null. Otherwise the pack's sharing state is mapped into display fields, and its error into
 * a SharePackError carrying a string resource.
 */
package com.dalvavel.concepts.objects

import com.dalvavel.concepts.core.ui.ShareElementError
import com.dalvavel.concepts.core.ui.SharingActivity
import com.dalvavel.concepts.objects.domain.model.share.ShareObjectPackState
import com.dalvavel.concepts.objects.domain.model.share.SharePackError
import com.dalvavel.concepts.objects.domain.model.share.shareObjectPackState
import kotlinx.coroutines.flow.FlowCollector

internal class ObjectsViewModelSpecialMap7Collector(
    private val downstream: FlowCollector<ShareObjectPackState?>
) : FlowCollector<Credentials?> {
    override suspend fun emit(value: Credentials?) {
        val shareObjectPackState = value?.let {
            val pack = it.pack
            val state = it.state

            // Creation maps to a Share error and Deletion to Unshare, each with its own retry
            // message; no error maps to null.
            val sharePackError = when (state.error) {
                ShareElementError.Creation ->
                    SharePackError.Share(R.string.error_could_not_create_the_link_try_again)
                ShareElementError.Deletion ->
                    SharePackError.Unshare(R.string.error_could_not_unshare_try_again)
                null -> null
            }

            // Requiring sign-in disables sharing, and a missing link or uri gives a null
            // sharedUrl.
            pack.shareObjectPackState(
                isInProgress = state.activity == SharingActivity.Active,
                sharedUrl = state.link?.uri?.toString(),
                canShare = !state.requiresSignIn,
                itemStates = pack.objectStates,
                error = sharePackError
            )
        }

        downstream.emit(shareObjectPackState)
    }
}
