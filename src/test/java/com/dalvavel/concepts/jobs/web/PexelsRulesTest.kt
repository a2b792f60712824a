/*
 * Tests the rules of PexelsImageDataSource against a local PexelsServer: which image size a search
 * returns for a screen density, what error an unreachable service gives, and how a language tag is
 * mapped to a locale Pexels supports. source() points the API at the server and builds a data
 * source for one density. stop() clears the property and ends the server after each test.
 */
package com.dalvavel.concepts.jobs.web

import com.dalvavel.concepts.objects.R
import com.dalvavel.concepts.objects.api.PexelsApi
import com.dalvavel.concepts.objects.data.ImagesDataSource.SearchResults
import com.dalvavel.concepts.objects.data.messageResId
import com.dalvavel.concepts.objects.domain.images.PexelsImageDataSource
import com.dalvavel.concepts.servers.PexelsServer
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules of the Pexels image source (PexelsImageDataSource): image size per screen density, errors, search locale. */
@RunWith(RobolectricTestRunner::class)
class PexelsRulesTest {

    /**
     * A new server is started for each test instance.
     */
    private val server = PexelsServer().start()

    @After
    fun stop() {
        System.clearProperty("concepts.pexels.url")
        server.stop()
    }

    private fun source(density: Float): PexelsImageDataSource {
        // This must be set before createApi builds the API, so requests go to the local server.
        System.setProperty("concepts.pexels.url", server.url())
        // Each source gets its own new temporary directory, so the two sources in one test share
        // no files.
        val api = PexelsApi.createApi(Files.createTempDirectory("pexels").toString())
        return PexelsImageDataSource(api, density, "en-US")
    }

    @Test
    fun theGridShowsTheSizeForTheScreenDensityAndTheDropTakesTheLargest() {
        val held = server.add("Ana", "Red fox")
        // At density 1 the grid URL asks for size=small, and at density 3 for size=large. The drop
        // URL asks for size=large2x whatever the density.
        val low = runBlocking { source(1f).search("fox", 1) } as SearchResults.Success
        val high = runBlocking { source(3f).search("fox", 1) } as SearchResults.Success
        assertEquals(server.imageUrl(held) + "?size=small", low.photos.single().smallUrl)
        assertEquals(server.imageUrl(held) + "?size=large", high.photos.single().smallUrl)
        assertEquals(server.imageUrl(held) + "?size=large2x", low.photos.single().largeUrl)
    }

    @Test
    fun anUnreachableServiceGivesTheUnknownError() {
        val source = source(2f)
        // The server stops after the source is built, so the search's connection fails and the
        // result maps to the unknown-error message.
        server.stop()
        val result = runBlocking { source.search("fox", 1) } as SearchResults.Error
        assertEquals(R.string.errors_images_search_unknown, result.messageResId())
    }

    @Test
    fun theSearchLocaleIsTheNearestPexelsSupports() {
        // Matching ignores case, takes pt-BR for pt-PT, and falls back to en-US for a language
        // with no match such as eo.
        assertEquals("en-US", PexelsImageDataSource.matchLanguage("EN-us"))
        assertEquals("pt-BR", PexelsImageDataSource.matchLanguage("pt-PT"))
        assertEquals("en-US", PexelsImageDataSource.matchLanguage("eo"))
    }
}
