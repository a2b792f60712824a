/*
 * Builds a help and support panel as a FrameLayout that inflates its content in the constructor
 * and wires click and hover listeners to its buttons. Each user choice goes one of three ways: to
 * FragmentsViewModel.openLink, to a direct context.openLink, or out as an Event on eventFlow for
 * the host to handle and then acknowledge through consumeEvent. Once the view is attached, it
 * collects connectivity and a stored notification flag, and networkAvailable gates every click
 * routed through onClick. The host fills the sections through setStories, showBusinessSection,
 * showHelpLink and showReviewLink, and recolors everything through tintContent.
 */
package com.dalvavel.concepts.view

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast

import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2

import com.dalvavel.concepts.R
import com.dalvavel.concepts.analytics.Logs
import com.dalvavel.concepts.common.coroutines.CoroutineScopeExtensions
import com.dalvavel.concepts.common.input.HandHover
import com.dalvavel.concepts.common.view.viewScope
import com.dalvavel.concepts.core.ui.GalleryNewsfeedElementStory
import com.dalvavel.concepts.databinding.DialogHelpContentBinding
import com.dalvavel.concepts.extensions.alpha
import com.dalvavel.concepts.extensions.dpToPx
import com.dalvavel.concepts.extensions.lightColor
import com.dalvavel.concepts.prefs.UserPreferences
import com.dalvavel.concepts.support.ConceptsLinks
import com.dalvavel.concepts.support.Startup
import com.dalvavel.concepts.utility.Connectivity
import com.dalvavel.concepts.utility.MutableEventFlow
import com.dalvavel.concepts.utility.SequentialTapListener
import com.dalvavel.concepts.utility.showErrorNoBrowser
import com.dalvavel.concepts.view.extensions.children
import com.dalvavel.concepts.view.extensions.styleSingleLink
import com.dalvavel.concepts.view.extensions.visible
import com.dalvavel.concepts.viewmodel.FragmentsViewModel

import dagger.hilt.android.AndroidEntryPoint

import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Hover handling is delegated to a HandHover instance, so passing this as a hover listener hands
 * hover events to that delegate.
 */
@AndroidEntryPoint
class DialogHelp(context: Context, attrs: AttributeSet) : Hilt_DialogHelp(context, attrs), View.OnClickListener,
    View.OnHoverListener by HandHover(context),
    Tintable {

    /**
     * All injected fields are lateinit, so reading one before injection has run throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var startup: Startup
    @Inject lateinit var userPreferences: UserPreferences
    @Inject lateinit var conceptsLinks: ConceptsLinks
    @Inject lateinit var connectivityFlow: Flow<Connectivity.ConnectionAvailability>
    @Inject lateinit var logs: Logs
    @Inject lateinit var fragmentsViewModel: FragmentsViewModel
    @Inject lateinit var headerBar: HeaderBar

    /**
     * One-shot requests the view cannot carry out itself; they are emitted on eventFlow and stay
     * pending until the host passes them back to consumeEvent.
     */
    sealed class Event {
        data object ShowFAQ : Event()
        data object ShowConversation : Event()
        data object OpenNewsletter : Event()
        data class SaveDiagnosticsToFile(val content: String) : Event()
    }

    /**
     * Holds the foreground from the last tintContent call; it stays 0 until tintContent is first
     * called.
     */
    private var foregroundColor = 0
    private val blogAdapter: BlogAdapter
    /**
     * Starts false and becomes true only when the connectivity flow emits after attachment, so
     * clicks before that first emission show the no-network toast.
     */
    private var networkAvailable: Boolean = false

    private val events = MutableEventFlow<Event>()
    val eventFlow = events.flow

    /**
     * Mirrors the list given to blogAdapter, so a pager position can be mapped back to its story.
     */
    private var currentStories: List<GalleryNewsfeedElementStory> = listOf()
    private var currentStory: GalleryNewsfeedElementStory? = null

    private val locale = Locale.getDefault()

    /**
     * Inflated with attachToParent set to true at construction, so every binding view is already a
     * child of this layout by the time init runs.
     */
    private val binding = DialogHelpContentBinding.inflate(LayoutInflater.from(context), this, true)

    // Four taps on the title open the diagnostics dialog
    private val sequentialTapListener = SequentialTapListener(4) {
        showDiagnosticsDialog(context)
    }

    /**
     * The lazy lists are built on the first tintContent call rather than during construction.
     */
    private val titleViews by lazy {
        listOf(
            binding.helpAndSupport,
            binding.weGrowTitle,
            binding.conceptsForBusinessTitle,
        )
    }
    private val subtitleViews by lazy { listOf(binding.weGrowDescription, binding.conceptsForBusinessDescription) }
    private val iconButtons by lazy {
        listOf(
            binding.readTheManualButton,
            binding.faqButton,
            binding.newsletterButton,
            binding.reviewButton,
            binding.feedbackButton,
            binding.manageTeamsButton,
            binding.businessSalesButton,
            binding.sendToColleagueButton,
        )
    }
    /**
     * Because it is lazy, this list is built after init has assigned blogAdapter, so the adapter
     * reference is never read before it is set.
     */
    private val tintables: List<Tintable> by lazy { listOf<Tintable>(binding.askUsAnythingBanner, blogAdapter) + iconButtons }

    /**
     * The diagnostics string is built once, so the text shown, the text copied and the text saved
     * are identical. The message TextView is looked up only after show(), and the safe call skips
     * setTextIsSelectable if it is not found.
     */
    private fun showDiagnosticsDialog(context: Context) {
        val diagnostics = logs.buildDiagnosticsString()
        val dialog = AlertDialog
            .Builder(context)
            .setTitle(R.string.diagnostics_title)
            .setMessage(diagnostics)
            .setPositiveButton(android.R.string.ok, null)
            .setNeutralButton(R.string.diagnostics_copy_to_clipboard) { _, _ ->
                copyDiagnosticsToClipboard(context, diagnostics)
            }
            .setNegativeButton(R.string.diagnostics_save_to_file) { _, _ ->
                saveDiagnosticsToFile(diagnostics)
            }
            .show().findViewById<TextView>(android.R.id.message)

        dialog?.setTextIsSelectable(true)
    }

    private fun copyDiagnosticsToClipboard(context: Context, diagnostics: String) {
        val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboardManager.setPrimaryClip(
            ClipData.newPlainText(
                context.getString(R.string.diagnostics_label),
                diagnostics,
            ),
        )
    }

    /**
     * Writing the file is left to the host, which receives the text in the event.
     */
    private fun saveDiagnosticsToFile(diagnostics: String) {
        events.add(Event.SaveDiagnosticsToFile(diagnostics))
    }

    /**
     * Indexes currentStories by pager position, which relies on setStories keeping currentStories
     * equal to the list submitted to the adapter.
     */
    private val blogPageChangeListener: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            currentStory = currentStories[position]
        }
    }

    private val socialButtonIds: List<Int>

    private val notificationHighlight: Drawable

    /**
     * This view is passed as both the click listener and the hover listener for the generated
     * social buttons, and their ids are later matched in onClick.
     */
    init {
        createSocialButtons(context, locale, binding.socialButtonsList, this, this)
        val blogAdapter = BlogAdapter { openArticle(it) }
        this.blogAdapter = blogAdapter
        binding.blogCarousel.adapter = blogAdapter
        binding.blogCarousel.registerOnPageChangeCallback(blogPageChangeListener)
        // Pages are separated by a 15dp margin, and offscreenPageLimit 3 keeps up to three pages
        // on either side of the current one laid out.
        binding.blogCarousel.setPageTransformer(MarginPageTransformer(15.dpToPx()))
        binding.blogCarousel.offscreenPageLimit = 3

        binding.reviewButton.setText(context.getString(R.string.appreciate_concepts_on_play_store, context.getString(R.string.store_name)))

        binding.readTheManualButton.setOnHoverListener(this)
        binding.readTheManualButton.setOnClickListener(this)

        binding.faqButton.setOnClickListener(this)
        binding.faqButton.setOnHoverListener(this)

        // Collects the id of every SocialNetwork entry, Discord included, for the membership
        // branch in onClick.
        socialButtonIds = SocialNetwork.entries.map { it.id }

        // The carousel stays hidden until setStories receives a non-empty list.
        binding.blogCarousel.visible(false)

        // Sized to the highlight's diameter
        val notificationHighlight = context.getDrawable(com.dalvavel.concepts.toolwheel.R.drawable.notification_highlight)!!
        // For example, a radius of 6px gives bounds of 12 by 12 pixels.
        val iconHeight = context.resources.getDimensionPixelSize(R.dimen.notification_highlight_radius) * 2
        notificationHighlight.setBounds(0, 0, iconHeight, iconHeight)
        this.notificationHighlight = notificationHighlight

        binding.helpAndSupport.setOnClickListener {
            sequentialTapListener.tapped()
        }
    }

    /**
     * Stories whose linkURI is null are ignored silently.
     */
    internal fun openArticle(story: GalleryNewsfeedElementStory) {
        story.linkURI
            ?.toString()
            ?.let {
                fragmentsViewModel.openLink(it, ConceptsLinks.Medium.Help)
            }
    }

    internal fun showNoBrowserError() {
        binding.root.showErrorNoBrowser()
    }

    /**
     * The host calls this after handling an event from eventFlow so the event is not delivered
     * again.
     */
    fun consumeEvent(event: Event) {
        events.consumed(event)
    }

    /**
     * Both collections start on every attach and run in viewScope.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        with(CoroutineScopeExtensions) {
            viewScope.launchWithStackTrace {
                // The banner shows when the connection is unavailable, and the same value updates
                // the click gate.
                connectivityFlow.map { it.available }.collect {
                    networkAvailable = it
                    binding.noNetworkBanner.showBanner(!it)
                }
            }

            viewScope.launchWithStackTrace {
                // The stored boolean toggles the notification indicator on the ask-us-anything
                // banner.
                userPreferences.boolFlow("KeyHelpshiftNotification", false).collect {
                    binding.askUsAnythingBanner.showNotification(it)
                }
            }
        }
    }

    /**
     * When offline, every click that reaches here shows a toast instead of acting. The when
     * branches are tried in order, so the Discord id, which is also in socialButtonIds, is handled
     * by its own branch and never reaches the generic social branch.
     */
    override fun onClick(view: View) {
        if (networkAvailable) {
            when (view.id) {
                R.id.readTheManualButton -> {
                    fragmentsViewModel.openLink(ConceptsLinks.Link.Manual, ConceptsLinks.Medium.Help)
                }
                R.id.faqButton -> {
                    events.add(Event.ShowFAQ)
                }
                R.id.feedbackButton,
                R.id.askUsAnythingBanner,
                -> {
                    events.add(Event.ShowConversation)
                }

                R.id.newsletterButton -> {
                    events.add(Event.OpenNewsletter)
                }

                SocialNetwork.Discord.id -> {
                    context.openLink("https://sketchapp.example/discord/?utm_source=android_app&utm_medium=help_page") { showNoBrowserError() }
                }

                in socialButtonIds -> {
                    // first() cannot fail here, because the enclosing branch has already matched
                    // view.id against ids taken from the same entries.
                    val link = SocialNetwork.entries.first { it.id == view.id }.link
                    fragmentsViewModel.openLink(link, ConceptsLinks.Medium.Help)
                }
            }
        } else {
            Toast.makeText(context, com.dalvavel.concepts.common.R.string.no_network_connection, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The carousel is shown only for a non-empty list, and currentStories is replaced at the same
     * point as the adapter list so page lookups stay aligned.
     */
    fun setStories(stories: List<GalleryNewsfeedElementStory>) {
        binding.blogCarousel.visible(stories.isNotEmpty())

        currentStories = stories
        blogAdapter.submitList(stories)
    }

    /**
     * Listeners are set only when enable is true. Calling this again with false hides the views
     * but leaves any earlier listeners in place.
     */
    fun showBusinessSection(enable: Boolean, onBusinessSales: () -> Unit, onTeams: () -> Unit, onTeamsSupport: () -> Unit) {
        listOf(
            binding.conceptsForBusinessTitle,
            binding.conceptsForBusinessDescription,
            binding.businessSalesButton,
            binding.manageTeamsButton,
            binding.sendToColleagueButton,
        ).forEach { it.visible(enable) }

        if (enable) {
            binding.businessSalesButton.setOnClickListener { onBusinessSales() }
            binding.businessSalesButton.setOnHoverListener(this)

            binding.manageTeamsButton.setOnClickListener { onTeams() }
            binding.manageTeamsButton.setOnHoverListener(this)

            binding.sendToColleagueButton.setOnClickListener { onTeamsSupport() }
            binding.sendToColleagueButton.setOnHoverListener(this)
        }
    }

    /**
     * There are three outcomes. If both flags are true, the feedback button and banner show. If
     * showHelpLink is true and hasOnboarding is false, neither shows (this layout has no e-mail and
     * payment-link row; the only caller, AppOverlayView, passes hasOnboarding = true). If
     * showHelpLink is false, everything, including the newsletter button, is hidden.
     */
    fun showHelpLink(showHelpLink: Boolean, hasOnboarding: Boolean) {
        val showEmail = showHelpLink && !hasOnboarding
        val showAskUsAnything = showHelpLink && hasOnboarding

        binding.feedbackButton.visible(showAskUsAnything)
        binding.askUsAnythingBanner.visible(showAskUsAnything)

        binding.newsletterButton.visible(showHelpLink)

        if (showAskUsAnything) {
            binding.feedbackButton.setOnClickListener(this)
            binding.feedbackButton.setOnHoverListener(this)

            binding.askUsAnythingBanner.setOnClickListener(this)
            binding.askUsAnythingBanner.setOnHoverListener(this)
        }

        if (showHelpLink) {
            binding.newsletterButton.setOnClickListener(this)
            binding.newsletterButton.setOnHoverListener(this)
        }
    }

    /**
     * Like the other sections, this attaches listeners only when the link is visible.
     */
    fun showReviewLink(isVisible: Boolean, onClick: () -> Unit) {
        binding.reviewButton.visible(isVisible)

        if (isVisible) {
            binding.reviewButton.setOnClickListener { onClick() }
            binding.reviewButton.setOnHoverListener(this)
        }
    }

    /**
     * Child tintables receive the unchanged colors. Subtitles and social buttons use a color
     * derived from the foreground through alpha(127), and each social button's ripple follows
     * whether the foreground counts as light.
     */
    override fun tintContent(background: Int, foreground: Int) {
        foregroundColor = foreground

        val isLightForeground = foreground.lightColor()

        tintables.forEach {
            it.tintContent(background, foreground)
        }

        titleViews.forEach {
            it.setTextColor(foreground)
        }

        val subtitleColor = foreground.alpha(127)
        subtitleViews.forEach {
            it.setTextColor(subtitleColor)
        }

        tintAllContent(binding.socialButtonsList, background, subtitleColor)
        binding.socialButtonsList.children().forEach {
            it.tintRippleForeground(isLightForeground)
        }

        binding.noNetworkBanner.tintContent(background, foreground)
    }
}
