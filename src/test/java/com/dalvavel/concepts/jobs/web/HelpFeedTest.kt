/*
 * Tests that the Help panel's story carousel shows the stories served by a local help-feed server.
 * helpCarousel() adds two stories, points the app at the server through a system property, starts
 * the app, clicks the help button and walks the gallery's overlay to the carousel view. stop()
 * puts back the JVM-wide locale and property and ends the server, so no test leaks into the next.
 */
package com.dalvavel.concepts.jobs.web

import android.view.View
import androidx.recyclerview.widget.ListAdapter
import androidx.viewpager2.widget.ViewPager2
import com.dalvavel.concepts.AppStart
import com.dalvavel.concepts.GalleryFragment
import com.dalvavel.concepts.R
import com.dalvavel.concepts.core.ui.GalleryNewsfeedElementStory
import com.dalvavel.concepts.servers.HelpFeedServer
import com.dalvavel.concepts.view.DialogHelp
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The help site's news feed shows as the Help panel's story carousel. */
@RunWith(RobolectricTestRunner::class)
class HelpFeedTest {

    /**
     * The server starts when the test instance is built, which JUnit does once per test method.
     */
    private val server = HelpFeedServer().start()

    /**
     * This is the default locale from before any test changes it; stop() restores it.
     */
    private val locale = Locale.getDefault()

    @After
    fun stop() {
        // Locale.setDefault is JVM-wide, so without this line later tests would run in Japanese.
        Locale.setDefault(locale)
        System.clearProperty("concepts.help.url")
        server.stop()
    }

    /** Starts the app with the feed server's two stories, brings the network up and opens the Help panel's story carousel. */
    private fun helpCarousel(): ViewPager2 {
        server.add("Infinite canvas tips", "Five ways to plan big", "https://app-website.example/stories/1")
        server.add("New brush packs", "Ink and watercolor", "https://app-website.example/stories/2")
        // This must be set before the activity starts so the app asks this server for its feed.
        System.setProperty("concepts.help.url", server.url())
        AppStart.reverseTrialStartSeen()
        val main = AppStart.mainActivity().get()
        AppStart.networkUp()
        main.findViewById<View>(R.id.helpButton).performClick()
        AppStart.idle()
        // The casts fail the test if the gallery's overlay is not showing DialogHelp.
        val overlay = AppStart.shownFragment<GalleryFragment>(main).overlaysContainer.appOverlay
        val help = overlay.binding.viewSwitcher.currentView as DialogHelp
        return help.findViewById(R.id.blogCarousel)
    }

    @Test
    fun helpPanelShowsTheStoriesOfTheFeed() {
        val carousel = helpCarousel()
        assertEquals(View.VISIBLE, carousel.visibility)
        // The subjects come from the adapter's current list, in the order the server's stories
        // were added.
        val stories = (carousel.adapter as ListAdapter<*, *>).currentList.map { (it as GalleryNewsfeedElementStory).subject }
        assertEquals(listOf("Infinite canvas tips", "New brush packs"), stories)
    }

    /** The blog feed is left out for Japanese, Korean and Chinese (AppViewModel.showBlogFeed). */
    @Test
    fun noStoriesInJapanese() {
        Locale.setDefault(Locale.JAPAN)
        val carousel = helpCarousel()
        // Besides the empty carousel, the server got no request, so the feed is never fetched for
        // this locale.
        assertEquals(0, carousel.adapter!!.itemCount)
        assertTrue(server.requests.isEmpty())
    }
}
