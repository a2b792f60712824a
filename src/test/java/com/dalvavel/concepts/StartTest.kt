/*
 * Robolectric tests of app start and resource ids. The first test follows the launcher path by
 * hand: LaunchActivity gets the launcher intent, the intent it starts is replayed into
 * MainActivity, and the navigation host is then checked for the gallery destination. The second
 * test reflects over each module's R class and checks every int field against the resource name
 * the app's resources give for its value.
 */
package com.dalvavel.concepts

import android.content.Intent
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import android.content.res.Resources
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The process starts, the launch gate forwards to MainActivity, the start routes to the gallery. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun theLauncherOpensMainActivityWhichShowsTheGallery() {
        assertTrue(ApplicationProvider.getApplicationContext<android.content.Context>() is App)
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val launch = Robolectric.buildActivity(LaunchActivity::class.java, launcher).setup().get()
        // nextStartedActivity takes the intent LaunchActivity started, so the forward is checked
        // as an intent and not as a running activity.
        val forwarded = shadowOf(launch).nextStartedActivity
        assertEquals(MainActivity::class.java.name, forwarded.component!!.className)
        assertTrue(launch.isFinishing)

        // MainActivity is built from the forwarded intent itself, so it receives any extras the
        // launch gate put on it.
        val main = Robolectric.buildActivity(MainActivity::class.java, forwarded).setup().get()
        // The navigation graph's first destination is only set once posted main-looper work runs,
        // so the looper is idled before currentDestination is read.
        shadowOf(Looper.getMainLooper()).idle()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(R.id.galleryFragment, host.navController.currentDestination!!.id)
        assertTrue(AppStart.shownFragment<androidx.fragment.app.Fragment>(main) is GalleryFragment)
    }

    /** Each given R field whose name the app's resources hold is the resource of that name (a view id may stand under its area's prefix). */
    @Test
    fun eachGivenRIdIsTheResourceOfItsName() {
        val resources = ApplicationProvider.getApplicationContext<android.content.Context>().resources
        val areas = listOf("", "accounts", "analytics", "backup", "brushes", "common", "controls", "core", "features",
            "gallery", "googleauth", "googledrive", "importsupport", "interstitial", "keyboard", "layers", "ml", "objects",
            "pdf", "sharing", "storage", "store", "toolwheel", "xr")
        val wrong = mutableListOf<String>()
        for (area in areas) {
            // The empty area stands for the app's own com.dalvavel.concepts.R; for example, "pdf"
            // gives com.dalvavel.concepts.pdf.R.
            val r = Class.forName("com.dalvavel.concepts" + (if (area.isEmpty()) "" else ".$area") + ".R")
            // styleable is skipped because its int fields are attribute indexes into arrays, not
            // resource ids.
            for (type in r.declaredClasses.filter { it.simpleName != "styleable" }) {
                for (field in type.declaredFields.filter { it.type == Int::class.javaPrimitiveType }) {
                    // getIdentifier returns 0 when no resource of that name and type exists in the
                    // package, so fields the resources don't hold are not checked.
                    if (resources.getIdentifier(field.name, type.simpleName, "com.dalvavel.concepts") == 0) continue
                    val entry = try { resources.getResourceEntryName(field.getInt(null)) } catch (e: Resources.NotFoundException) { "nothing" }
                    // A view id may carry its area's prefix. For example, the pdf field "title"
                    // passes for the entry "title" or "pdf_title", but fails for "heading".
                    if (entry != field.name && !entry.endsWith("_" + field.name)) wrong.add("$area R.${type.simpleName}.${field.name} is $entry")
                }
            }
        }
        // Collecting every mismatch and comparing the list once reports them all in a single
        // failure.
        assertEquals(listOf<String>(), wrong)
    }
}
