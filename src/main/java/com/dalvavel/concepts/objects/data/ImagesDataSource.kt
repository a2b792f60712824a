/*
 * Declares a paged photo source for searches and featured images, plus a banner list that is
 * fetched and read separately. Results arrive as Success or an Error kind.
 */
package com.dalvavel.concepts.objects.data

import com.dalvavel.concepts.objects.model.Photo
import retrofit2.HttpException

interface ImagesDataSource {
    sealed class SearchResults {
        data class Success(
            val photos: List<Photo>,
            val totalAvailable: Int,
        ) : SearchResults()

        data class Error(
            val error: ErrorType,
        ) : SearchResults() {
            constructor(error: HttpException) : this(ErrorType.from(error))

            enum class ErrorType {
                TooManyRequests,
                Auth,
                Unknown,
                ;

                companion object {
                    /**
                     * A 429 status maps to TooManyRequests and a 403 to Auth. Any other status,
                     * such as 404 or 500, becomes Unknown.
                     */
                    fun from(error: HttpException) = when (error.code()) {
                        429 -> TooManyRequests
                        403 -> Auth
                        else -> Unknown
                    }
                }
            }
        }
    }

    suspend fun search(query: String, page: Int): SearchResults

    suspend fun featuredImages(page: Int): SearchResults

    suspend fun fetchBannerImages()

    fun getBannerImages(): List<Photo>
}
