/*
 * Reads and writes, as booleans in UserPreferences, whether each library section is expanded and
 * whether the image-search terms were accepted. Setters find a section's key through key(), while
 * each getter reads its key field directly, so both paths must use the same string for a value to
 * round-trip. Every read and write runs on Dispatchers.IO, so callers can suspend from the main
 * thread.
 */
package com.dalvavel.concepts.objects.data

import com.dalvavel.concepts.objects.LibrarySection
import com.dalvavel.concepts.prefs.UserPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ObjectsUIStatePersistence(
    private val userPreferences: UserPreferences
) : ObjectsUIState {
    /**
     * These opaque strings are the stored keys; renaming one loses the saved value and the section
     * falls back to its default.
     */
    private val keySharedWithMeExpanded = "vbnkv093ioknf"
    private val keyObjectMarketExpanded = "fgkjdfw3983idb3kjc"
    private val keyMyObjectsExpanded = "jhg45vdfdf"
    private val keyFavoriteObjectExpanded = "bfbdfbv09vdv"
    private val keyImageSearchExpanded = "diwifh98iofwjknksf"

    /**
     * The when is exhaustive over LibrarySection, so adding a section without a key here fails to
     * compile.
     */
    private fun key(section: LibrarySection): String {
        return when (section) {
            LibrarySection.MyPacks -> keyMyObjectsExpanded
            LibrarySection.Market -> keyObjectMarketExpanded
            LibrarySection.SharedWithMePacks -> keySharedWithMeExpanded
            LibrarySection.Images -> keyImageSearchExpanded
            LibrarySection.Favorites -> keyFavoriteObjectExpanded
        }
    }

    override suspend fun setSectionExpanded(section: LibrarySection, expanded: Boolean) {
        withContext(Dispatchers.IO) {
            userPreferences.saveBool(key(section), expanded)
        }
    }

    override suspend fun isSharedWithMeExpanded(): Boolean? = withContext(Dispatchers.IO) {
        userPreferences.loadBool(keySharedWithMeExpanded)
    }

    override suspend fun isObjectMarketExpanded(): Boolean = withContext(Dispatchers.IO) {
        // Only Market and image search default to expanded when nothing is stored; the other
        // sections use loadBool's own default.
        userPreferences.loadBool(keyObjectMarketExpanded, default = true)
    }

    override suspend fun isMyPacksExpanded(): Boolean? = withContext(Dispatchers.IO) {
        userPreferences.loadBool(keyMyObjectsExpanded)
    }

    override suspend fun isFavoriteObjectsExpanded(): Boolean? = withContext(Dispatchers.IO) {
        userPreferences.loadBool(keyFavoriteObjectExpanded)
    }

    override suspend fun isPexelsExpanded(): Boolean = withContext(Dispatchers.IO) {
        userPreferences.loadBool(keyImageSearchExpanded, default = true)
    }

    override suspend fun isPexelsTermsAccepted(): Boolean = withContext(Dispatchers.IO) {
        // A fresh install reads false here until setPexelsTermsAccepted(true) has been saved.
        userPreferences.loadBool(ObjectsUIStatePersistence.KeyPexelsAcceptedTCs, default = false)
    }

    override suspend fun setPexelsTermsAccepted(accepted: Boolean) {
        withContext(Dispatchers.IO) {
            userPreferences.saveBool(
                ObjectsUIStatePersistence.KeyPexelsAcceptedTCs,
                accepted
            )
        }
    }

    /**
     * Unlike the private section keys, this key sits on the companion, so it can be reached
     * without an instance.
     */
    companion object {
        const val KeyPexelsAcceptedTCs = "viojb39ouvjslks"
    }
}
