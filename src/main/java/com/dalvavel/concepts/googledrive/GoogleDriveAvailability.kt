/*
 * Reports whether the Drive gallery can be used. The user preference for it must be on, and the
 * client provider's auth state must be Authenticated. isAvailable samples both once, while
 * availabilityFlow recomputes the answer whenever either source emits.
 */
package com.dalvavel.concepts.googledrive

import com.dalvavel.concepts.backup.ProviderAuthStatus
import com.dalvavel.concepts.prefs.UserPreferences
import com.dalvavel.concepts.storage.filesystem.DrawingFileSystem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first

class GoogleDriveAvailability(
    private val clientProvider: GoogleDriveClientProvider,
    private val userPreferences: UserPreferences,
) : DrawingFileSystem.Availability {

    override suspend fun isAvailable(): Boolean {
        // The preference is checked first, so the auth state is not read when Drive is turned off.
        if (!userPreferences.usingDriveGallery()) return false
        return clientProvider.authState.first() is ProviderAuthStatus.Authenticated
    }

    override fun availabilityFlow(): Flow<Boolean> =
        combine(
            clientProvider.authState,
            userPreferences.usingDriveGalleryFlow,
        ) { authState, usingDrive ->
            usingDrive && authState is ProviderAuthStatus.Authenticated
        }
}
