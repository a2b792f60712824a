/*
 * Entry activity that injects LaunchStartup and registers itself as its ResumeActionListener on
 * creation. From then on LaunchStartup drives the flow by calling back into this activity. It can
 * show the terms and privacy popups or full-screen pages, continue to MainActivity on acceptance,
 * or close the app.
 */
package com.dalvavel.concepts

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.dalvavel.concepts.support.LaunchStartup
import com.dalvavel.concepts.support.LaunchStartupXKt.showConfirmDeclineTermsAndPrivacyPopup
import com.dalvavel.concepts.support.LaunchStartupXKt.showPrivacyPolicy
import com.dalvavel.concepts.support.LaunchStartupXKt.showTerms
import com.dalvavel.concepts.support.LaunchStartupXKt.showTermsAndPrivacyPopup

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class LaunchActivity : Hilt_LaunchActivity(), LaunchStartup.ResumeActionListener {

    @Inject
    lateinit var startup: LaunchStartup

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startup.appResumed(this)
    }

    override fun onAccepted() {
        // Copying the launching intent keeps its action, data and extras, and only retargets it to
        // MainActivity, so deep-link information reaches the main screen.
        val intent = Intent(intent).apply { setClass(this@LaunchActivity, MainActivity::class.java) }
        startActivity(intent)
        // Finishing removes this activity from the back stack, so Back from MainActivity does not
        // return here.
        finish()
    }

    /**
     * The result lambda from LaunchStartup is passed straight to the popup, which reports the
     * user's choice back through it.
     */
    override fun onShowMandatoryTermsAndPrivacy(result: (Boolean) -> Unit) {
        showTermsAndPrivacyPopup(this, result)
    }

    override fun onShowConfirmDeclineTermsAndPrivacy(result: (Boolean) -> Unit) {
        showConfirmDeclineTermsAndPrivacyPopup(this, result)
    }

    override fun onShowFullscreenPrivacy() {
        showPrivacyPolicy(this, resources, R.style.AppTheme)
    }

    override fun onShowFullscreenTerms() {
        showTerms(this, resources, R.style.AppTheme)
    }

    override fun onForceAppExit() {
        // Closes without starting MainActivity.
        finish()
    }
}
