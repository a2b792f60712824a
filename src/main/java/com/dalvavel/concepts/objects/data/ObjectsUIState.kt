/*
 * Kotlin form of ObjectsUIState.java (whose methods take a Continuation, so the Kotlin
 * implementation ObjectsUIStatePersistence and ObjectsViewModel cannot override or call them as
 * suspend functions). Build this file and leave ObjectsUIState.java out.
 */
package com.dalvavel.concepts.objects.data

import com.dalvavel.concepts.objects.LibrarySection

/**
 * Stored expansion flags for library sections and the Pexels terms flag. My packs, shared-with-me
 * and favorites give null while nothing is stored (UserPreferences.loadBool without a default).
 */
interface ObjectsUIState {
    suspend fun isFavoriteObjectsExpanded(): Boolean?

    suspend fun isMyPacksExpanded(): Boolean?

    suspend fun isObjectMarketExpanded(): Boolean

    suspend fun isPexelsExpanded(): Boolean

    suspend fun isPexelsTermsAccepted(): Boolean

    suspend fun isSharedWithMeExpanded(): Boolean?

    suspend fun setPexelsTermsAccepted(accepted: Boolean)

    suspend fun setSectionExpanded(section: LibrarySection, expanded: Boolean)
}
