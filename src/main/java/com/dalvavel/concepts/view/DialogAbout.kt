/*
 * Builds and runs the About panel: the build label, GPU details, update and no-network banners,
 * and a row of link buttons. Hilt fills the injected fields before `init` runs, and `init` wires
 * every click to `onClick`. When the view is attached, it starts two coroutines: one runs a single
 * update check, and the other tracks connectivity. Button text and visibility come from
 * `AppViewModel.latestVersionState` and a "clicked" flag in `UserPreferences`. Clicking What's New
 * writes that flag. `updateVersionRelatedButtons` reads it on attach, on becoming visible and on
 * update taps. `tintContent` recolours titles, subtitles and child `Tintable`s together.
 */
package com.dalvavel.concepts.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import com.dalvavel.concepts.R
import com.dalvavel.concepts.common.coroutines.CoroutineScopeExtensions
import com.dalvavel.concepts.common.input.HandHover
import com.dalvavel.concepts.common.privacy.TermsPrivacyListener
import com.dalvavel.concepts.common.view.viewScope
import com.dalvavel.concepts.core.Analytics
import com.dalvavel.concepts.core.AnalyticsEvent
import com.dalvavel.concepts.core.Engine
import com.dalvavel.concepts.databinding.DialogAboutContentBinding
import com.dalvavel.concepts.extensions.alpha
import com.dalvavel.concepts.prefs.UserPreferences
import com.dalvavel.concepts.store.AppUpdateChecker
import com.dalvavel.concepts.store.openAppListing
import com.dalvavel.concepts.support.ConceptsLinks
import com.dalvavel.concepts.utility.Connectivity
import com.dalvavel.concepts.utility.SequentialTapListener
import com.dalvavel.concepts.utility.showErrorNoBrowser
import com.dalvavel.concepts.view.extensions.setClicksListener
import com.dalvavel.concepts.view.extensions.styleSingleLink
import com.dalvavel.concepts.view.extensions.visible
import com.dalvavel.concepts.viewmodel.AppViewModel
import com.dalvavel.concepts.viewmodel.FragmentsViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import timber.log.Timber

@AndroidEntryPoint
class DialogAbout(context: Context, attrs: AttributeSet) :
    Hilt_DialogAbout(context, attrs), View.OnClickListener, View.OnHoverListener, Tintable {

    private val handHover = HandHover(context)
    /**
     * Inflated with `this` as parent and attached at once, so every later initializer and `init`
     * can reach the bound children.
     */
    internal val binding = DialogAboutContentBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Lazy, so the list is built on first tint, after `binding` exists; these views take the full
     * tint colour.
     */
    private val titleViews by lazy {
        listOf(
            binding.aboutConcepts,
            binding.aboutVersion,
            binding.aboutLicenses,
            binding.aboutAppDescription,
            binding.aboutLegal,
            binding.aboutTrademarks
        )
    }
    private val subtitleViews by lazy {
        listOf(
            binding.aboutSummary,
            binding.aboutTrademarksContent1,
            binding.aboutTrademarksContent2,
            binding.aboutLicensesContent
        )
    }
    /**
     * Every view here gets `this` as click listener in `init`, so each needs a matching branch in
     * `onClick`.
     */
    private val iconButtons by lazy {
        listOf(
            binding.whatsNewButton,
            binding.roadmapButton,
            binding.diagnosticsButton,
            binding.websiteButton,
            binding.conceptsForBusinessButton,
            binding.openSourceButton,
            binding.privacyPolicyButton,
            binding.termsButton
        )
    }
    /**
     * Puts the update banner in front of the icon buttons so one loop tints them all; each element
     * must implement `Tintable`.
     */
    private val tintables: List<Tintable> by lazy {
        listOf(listOf(binding.updateNowBanner), iconButtons).flatten()
    }
    /**
     * Because this is false, every `!isChina` term below is true and the ICP view stays hidden.
     */
    private val isChina = false
    private var allowChat = false
    private val linkColor = context.getColor(com.dalvavel.concepts.common.R.color.link_color)

    // Four taps on the title enable the developer gallery element
    private val sequentialTapListener = SequentialTapListener(4) {
        // The lambda reads `engine` only when the fourth tap happens, well after injection.
        engine.galleryElements.developerElement().incant()
    }

    @Inject
    lateinit var userPreferences: UserPreferences

    @Inject
    lateinit var appViewModel: AppViewModel

    @Inject
    lateinit var fragmentsViewModel: FragmentsViewModel

    @Inject
    lateinit var engine: Engine

    @Inject
    lateinit var appUpdateChecker: AppUpdateChecker

    @Inject
    lateinit var conceptsLinks: ConceptsLinks

    @Named("appWebsiteUrl")
    @Inject
    lateinit var websiteUrl: String

    @Inject
    lateinit var connectivityFlow: Flow<Connectivity.ConnectionAvailability>

    @Inject
    lateinit var termsPrivacyListener: TermsPrivacyListener

    @Inject
    lateinit var analytics: Analytics

    /**
     * Starts false and changes only when `connectivityFlow` emits, so until the first emission
     * every `onClick` shows the no-network toast.
     */
    internal var networkAvailable = false

    init {
        styleVersion(context)
        binding.websiteButton.setText(websiteUrl)
        binding.aboutICP.visible(isChina)
        if (isChina) {
            binding.aboutICP.styleSingleLink("", "", linkColor) {
                onClick(it)
            }
            binding.aboutTrademarksContent2.visible(false)
        }
        // A long press on the version label shows a toast with the build number; no short-click
        // handler is passed.
        binding.aboutVersion.setClicksListener(
            null,
            { _, _ ->
                Toast.makeText(context, "Build number 10673", Toast.LENGTH_SHORT).show()
            }
        )
        binding.updateNowBanner.visible(false)
        iconButtons.forEach { it.setOnClickListener(this) }
        binding.diagnosticsButton.visible(false)
        binding.conceptsForBusinessButton.visible(false)
        // The business button is hidden but keeps its listener, so its `onClick` branch still
        // works if it is shown later.
        binding.conceptsForBusinessButton.setOnClickListener(this)
    }

    /**
     * Builds the per-version preference key; for example, a `roadmapVersion` of "5.0" gives
     * "clickedOnUpdate5.0".
     */
    private fun clickedOnUpdateKey(latestVersionState: AppViewModel.LatestVersionState) =
        "clickedOnUpdate${latestVersionState.roadmapVersion}"

    /**
     * Stores the inverse, so `disallowChat(true)` leaves `allowChat` false.
     */
    fun disallowChat(disallow: Boolean) {
        allowChat = !disallow
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setGpuInfo()
        with(CoroutineScopeExtensions) {
            // `Unknown` leaves the banner exactly as it was. `Available` shows it with "update
            // now". Any other non-UpToDate result shows it with "check for updates".
            viewScope.launchWithStackTrace {
                val appUpdateAvailability = appUpdateChecker.checkForUpdate()
                if (appUpdateAvailability == AppUpdateChecker.AppUpdateAvailability.Unknown) return@launchWithStackTrace
                binding.updateNowBanner.visible(appUpdateAvailability != AppUpdateChecker.AppUpdateAvailability.UpToDate)
                setUpdateButtonText(appUpdateAvailability == AppUpdateChecker.AppUpdateAvailability.Available)
            }
            viewScope.launchWithStackTrace {
                // Each emission updates the flag that gates `onClick` and shows the no-network
                // banner only while offline.
                connectivityFlow.map { it.available }.collect {
                    networkAvailable = it
                    binding.noNetworkBanner.showBanner(networkAvailable.not())
                }
            }
        }
        // Runs right away on attach. It also sets the update banner's visibility and text, so
        // whichever of this call and the update-check coroutine writes last decides what the user
        // sees.
        updateVersionRelatedButtons()
    }

    private fun setGpuInfo() {
        val hardwareInfo = engine.getHardwareInfo()
        // Joins vendor, model and driver with ", " for both the log line and the label; the
        // warning shows only when the engine reports the driver as outdated.
        val gpuInfo =
            "${hardwareInfo.gpuVendor}, ${hardwareInfo.gpuModel}, ${hardwareInfo.gpuDriver}"
        Timber.d("gpuInfo $gpuInfo")
        binding.aboutGpu.text = gpuInfo
        binding.aboutGpuWarning.visible(hardwareInfo.isGPUDriverOutdated)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Refreshes only when this view becomes visible, which picks up a What's New click made
        // since the last refresh.
        if (visibility != View.VISIBLE) return
        updateVersionRelatedButtons()
    }

    /**
     * Chooses between two cases. With no known latest version, the default version string is both
     * the label and the preference key. Otherwise, the key comes from `clickedOnUpdateKey` and a
     * blank `roadmapVersion` falls back to the default label.
     */
    private fun updateVersionRelatedButtons() {
        val latestVersionState = appViewModel.latestVersionState
        val defaultVersion = "2026.12.1"
        if (latestVersionState == null) {
            binding.updateNowBanner.visible(true && !isChina)
            setUpdateButtonText(false)
            binding.whatsNewButton.setText(context.getString(
                R.string.whats_new_button,
                defaultVersion
            ))
            // This must be the same key that `onClick` saves for What's New when the state is
            // null. If the two differ, Roadmap never appears and the highlight never clears.
            val hasClickedOnUpdate =
                userPreferences.loadBool(defaultVersion, false)
            binding.roadmapButton.visible(hasClickedOnUpdate)
            // What's New stays highlighted until it has been clicked once.
            binding.whatsNewButton.highlight(!hasClickedOnUpdate)
            return
        }

        val hasClickedOnUpdate =
            userPreferences.loadBool(clickedOnUpdateKey(latestVersionState), false)
        binding.whatsNewButton.setText(context.getString(
            R.string.whats_new_button,
            latestVersionState.roadmapVersion.ifBlank { defaultVersion }
        ))
        binding.roadmapButton.visible(hasClickedOnUpdate && !isChina)
        binding.whatsNewButton.highlight(!hasClickedOnUpdate)
        // With a known state, the banner always says "update now", and it shows only while the
        // user is not on the latest version.
        setUpdateButtonText(true)
        binding.updateNowBanner.visible(!latestVersionState.userOnLatestVersion && !isChina)
    }

    private fun styleVersion(context: Context) {
        val appName = context.getString(R.string.app_name)
        // `takeLast(5)` keeps the last five characters, so "261210673" becomes "10673" and the
        // text reads "2026.12.1 (10673)".
        val versionAndNumber = "2026.12.1 (${"261210673".takeLast(5)})"
        val variant = if ("concepts-test" in websiteUrl) "T" else ""
        // When `variant` is empty, the label ends with a trailing space.
        val buildLabel = "$appName $versionAndNumber $variant"

        binding.updateNowBanner.visible(true)
        binding.updateNowBanner.setOnClickListener(this)

        binding.aboutVersion.text = buildLabel
        binding.aboutVersion.isFocusable = false
        binding.aboutConcepts.setOnClickListener { sequentialTapListener.tapped() }
    }

    /**
     * The network check comes before the `when`, so terms, privacy, licences and the update banner
     * are all blocked while offline, not only web links.
     */
    override fun onClick(view: View?) {
        if (!networkAvailable) {
            Toast.makeText(
                context,
                com.dalvavel.concepts.common.R.string.no_network_connection,
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        when (view?.id) {
            R.id.whatsNewButton -> {
                // Uses the same key as `updateVersionRelatedButtons`, so the next refresh shows
                // Roadmap and drops the highlight.
                val key = appViewModel.latestVersionState?.let { clickedOnUpdateKey(it) }
                    ?: "2026.12.1"
                userPreferences.saveBool(key, true)
                fragmentsViewModel.openLink(
                    ConceptsLinks.Link.WhatsNew,
                    ConceptsLinks.Medium.About
                )
            }

            R.id.roadmapButton -> {
                fragmentsViewModel.openLink(
                    ConceptsLinks.Link.Roadmap,
                    ConceptsLinks.Medium.About
                )
            }

            R.id.openSourceButton -> {
                fragmentsViewModel.openLink(
                    ConceptsLinks.Link.Licenses,
                    ConceptsLinks.Medium.About
                )
            }

            R.id.aboutICP -> {
                context.openLink("", fail = { binding.root.showErrorNoBrowser() })
            }

            R.id.termsButton -> {
                termsPrivacyListener.onShowTerms(ConceptsLinks.Medium.About)
            }

            R.id.privacyPolicyButton -> {
                termsPrivacyListener.onShowPrivacyPolicy(ConceptsLinks.Medium.About)
            }

            R.id.websiteButton -> {
                context.openLink(
                    conceptsLinks.getLink(ConceptsLinks.Link.Website, ConceptsLinks.Medium.About),
                    fail = {
                        binding.root.showErrorNoBrowser()
                    }
                )
            }

            R.id.updateNowBanner -> {
                analytics.logEvent(AnalyticsEvent.APP_UPDATE_TAPPED)
                // Refreshes the banner and buttons from the current state before leaving for the
                // store listing.
                updateVersionRelatedButtons()
                context.openAppListing()
            }

            R.id.diagnosticsButton -> {
            }

            // Unlike the website button, this passes `true` and no `onError`, so no browser-error
            // message is shown here.
            R.id.conceptsForBusinessButton -> {
                context.openLink(
                    conceptsLinks.getLink(
                        ConceptsLinks.Link.EnterpriseTeamsSales,
                        ConceptsLinks.Medium.About
                    ),
                    true
                )
            }
        }
    }

    /**
     * Only the text changes here; callers decide whether the banner is visible.
     */
    private fun setUpdateButtonText(updateIsAvailable: Boolean) {
        binding.updateNowBanner.setText(
            if (updateIsAvailable) context.getString(R.string.update_now)
            else context.getString(R.string.check_for_updates))
    }

    /**
     * Delegates to `HandHover`, which is created once per view.
     */
    override fun onHover(view: View, event: MotionEvent): Boolean =
        handHover.onHover(view, event)

    override fun tint(content: EditText, tint: Int, tintBackground: Boolean) {
        super.tint(content, tint, tintBackground)
    }

    override fun tintAllContent(parent: ViewGroup, depth: Int, tint: Int) {
        super.tintAllContent(parent, depth, tint)
    }

    override fun tintContent(backgroundColor: Int, tint: Int) {
        titleViews.forEach { it.setTextColor(tint) }
        // Subtitles get the same tint passed through `alpha(127)`, so they are set apart from the
        // titles.
        subtitleViews.forEach { it.setTextColor(tint.alpha(127)) }
        // The no-network banner is outside `tintables`, so it is tinted separately on the next
        // line.
        tintables.forEach { it.tintContent(backgroundColor, tint) }
        binding.noNetworkBanner.tintContent(backgroundColor, tint)
    }
}
