/*
 * Turns Pexels API responses into Photo models for paged curated and search results, and keeps a
 * cached list of banner photos. Each API photo goes through find, which picks a source for the
 * screen density; photos with no such source are dropped, and findBest supplies the large URL,
 * falling back to the small one. Exceptions are caught, logged unless they are 4xx or 5xx HTTP
 * errors, and returned as Error results. getBannerImages returns nothing until fetchBannerImages
 * has run, because the two share featuredPhotos. The search locale is resolved once, at
 * construction.
 */
package com.dalvavel.concepts.objects.domain.images

import com.dalvavel.concepts.objects.api.PexelsApi
import com.dalvavel.concepts.objects.api.PexelsApiKt.find
import com.dalvavel.concepts.objects.api.PexelsApiKt.findBest
import com.dalvavel.concepts.objects.data.ImagesDataSource
import com.dalvavel.concepts.objects.model.Photo
import com.dalvavel.concepts.utility.isOneOf
import retrofit2.HttpException
import timber.log.Timber

/**
 * Data source for images from Pexels.
 */
class PexelsImageDataSource(
    private val pexelsApi: PexelsApi,
    private val screenDensity: Float,
    locale: String
) : ImagesDataSource {

    /**
     * Filled only by fetchBannerImages and read by getBannerImages. It is cleared at the start of
     * every fetch, so a failed fetch leaves it empty or partly filled.
     */
    private val featuredPhotos = ArrayList<Photo>()
    /**
     * Resolved once through matchLanguage; search sends this value, not the raw locale.
     */
    private val searchLocale = matchLanguage(locale)

    /**
     * Integer division gives the status class, so 404 becomes 4 and is skipped, while network
     * errors, 3xx responses and non-HTTP exceptions are logged.
     */
    private fun logException(e: Exception) {
        // 4xx and 5xx HTTP errors are not logged
        if (e is HttpException && (e.code() / 100).isOneOf(listOf(4, 5))) {
        } else {
            Timber.e(e)
        }
    }

    override suspend fun featuredImages(page: Int): ImagesDataSource.SearchResults {
        try {
            val response = pexelsApi.curatedPhotos(page)
            // Skipped photos make the list shorter than the page, but totalResults still comes
            // from the response unchanged.
            val photos = response.photos.mapNotNull { photo ->
                val source = find(photo.src, screenDensity) ?: return@mapNotNull null
                Photo(
                    id = photo.id,
                    websiteUrl = photo.url,
                    smallUrl = source,
                    largeUrl = findBest(photo.src) ?: source,
                    description = photo.alt ?: "",
                    username = photo.photographer ?: ""
                )
            }
            return ImagesDataSource.SearchResults.Success(photos, response.totalResults)
        } catch (e: Exception) {
            logException(e)
            // HttpException is passed through so callers can read the HTTP details; every other
            // failure collapses to Unknown.
            return if (e is HttpException) {
                ImagesDataSource.SearchResults.Error(e)
            } else {
                ImagesDataSource.SearchResults.Error(ImagesDataSource.SearchResults.Error.ErrorType.Unknown)
            }
        }
    }

    override suspend fun fetchBannerImages() {
        try {
            // Clearing happens before the request, so the cache never mixes old and new banners.
            featuredPhotos.clear()
            // No page is passed here, so the API's default page is used.
            val response = pexelsApi.curatedPhotos()
            response.photos.forEach { photo ->
                val source = find(photo.src, screenDensity)
                if (source != null) {
                    featuredPhotos.add(Photo(
                            id = photo.id,
                            websiteUrl = photo.url,
                            smallUrl = source,
                            largeUrl = findBest(photo.src) ?: source,
                            description = photo.alt ?: "",
                            username = photo.photographer ?: ""
                    ))
                }
            }
        } catch (e: Exception) {
            logException(e)
        }
    }

    override fun getBannerImages(): List<Photo> {
        // Returns a copy, so a later fetch that clears or adds photos does not change lists
        // already handed out.
        return featuredPhotos.toList()
    }

    override suspend fun search(query: String, page: Int): ImagesDataSource.SearchResults {

        try {
            val response = pexelsApi.searchPhotos(query, searchLocale, page)
            val photos = response.photos.mapNotNull { photo ->
                // Pick a source suited to the screen density; photos without one are skipped.
                val source = find(photo.src, screenDensity) ?: return@mapNotNull null
                Photo(
                        id = photo.id,
                        websiteUrl = photo.url,
                        smallUrl = source,
                        largeUrl = findBest(photo.src) ?: source,
                        description = photo.alt ?: "",
                        username = photo.photographer ?: ""
                )
            }
            return ImagesDataSource.SearchResults.Success(photos, response.totalResults)
        } catch (e: Exception) {
            logException(e)
            return if (e is HttpException) {
                ImagesDataSource.SearchResults.Error(e)
            } else {
                ImagesDataSource.SearchResults.Error(ImagesDataSource.SearchResults.Error.ErrorType.Unknown)
            }
        }
    }

    companion object {
        private const val enUS = "en-US"
        private val pexelsSupportedLocales = listOf(
                "en-US", "pt-BR", "es-ES", "ca-ES", "de-DE", "it-IT", "fr-FR", "sv-SE", "id-ID",
                "pl-PL", "ja-JP", "zh-CN", "zh-TW", "ko-KR", "th-TH", "nl-NL", "hu-HU", "vi-VN",
                "cs-CZ", "da-DK", "fi-FI", "uk-UA", "el-GR", "ro-RO", "nb-NO", "sk-SK", "tr-TR",
                "ru-RU"
        )

        /**
         * Returns the best language matching one of the supported Pexels locales. Note locale should
         * be of the form 'language-COUNTRY' (i.e. en-US)
         */
        fun matchLanguage(locale: String): String {
            // Tries an exact match ignoring case first, so "pt-br" returns "pt-BR".
            val match = pexelsSupportedLocales.find {
                it.equals(locale, ignoreCase = true)
            }
            return if (match != null) {
                match
            } else {
                // Otherwise the text before the first hyphen is matched against the start of each
                // entry, and the first hit in list order wins. For example, "de-AT" gives "de-DE",
                // "zh-HK" gives "zh-CN" because it comes before "zh-TW", and "fr" with no hyphen
                // gives "fr-FR".
                val languageCode = locale.split("-")[0]
                val languageOnlyMatch = pexelsSupportedLocales.find {
                    it.startsWith(languageCode, ignoreCase = true)
                }
                // A language with no entry, such as "xx-YY", falls back to en-US.
                languageOnlyMatch ?: enUS
            }
        }
    }
}
