/*
 * Shows a settings panel that combines a cloud-backup status area with two machine-learning
 * toggles. While the view is attached, it collects three flows: network availability, the backup
 * view model's state and the stored drive preference. Each backup state is turned into a label,
 * colour, description and visibility by a set of pure mapping functions, and renderState applies
 * them. The two toggles mirror a GalleryMLSettingsElement through its listener callback. Guard
 * flags stop programmatic switch updates from being sent back as user actions. The panel also
 * exposes the open and closed state of its two sections and recolours its text when tinted.
 */
package com.dalvavel.concepts.view

import android.animation.LayoutTransition
import android.content.Context
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText

import androidx.annotation.ColorRes

import com.dalvavel.concepts.R as CoreR
import com.dalvavel.concepts.accounts.R as AccountsR
import com.dalvavel.concepts.backup.R
import com.dalvavel.concepts.common.R as CommonR
import com.dalvavel.concepts.presentationFormat
import com.dalvavel.concepts.backup.BackupViewModel
import com.dalvavel.concepts.common.coroutines.CoroutineScopeExtensions
import com.dalvavel.concepts.common.input.HandHover
import com.dalvavel.concepts.common.privacy.TermsPrivacyListener
import com.dalvavel.concepts.common.view.viewScope
import com.dalvavel.concepts.core.Engine
import com.dalvavel.concepts.core.ui.GalleryMLSettingsElement
import com.dalvavel.concepts.databinding.DialogBackupContentBinding
import com.dalvavel.concepts.dialog.AppOverlayView
import com.dalvavel.concepts.extensions.alpha
import com.dalvavel.concepts.ml.MLSettingsEventListener
import com.dalvavel.concepts.prefs.UserPreferences
import com.dalvavel.concepts.support.ConceptsLinks
import com.dalvavel.concepts.utility.Connectivity
import com.dalvavel.concepts.utility.MutableEventFlow
import com.dalvavel.concepts.view.extensions.ColorStates
import com.dalvavel.concepts.view.extensions.makeLink
import com.dalvavel.concepts.view.extensions.visible

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

import timber.log.Timber

/**
 * Injected fields are read only inside listeners, lazy initialisers and attach callbacks, never
 * directly during construction, so the init blocks below do not depend on injection having
 * finished.
 */
@AndroidEntryPoint
class DialogBackup(context: Context, set: AttributeSet) :
    Hilt_DialogBackup(context, set), View.OnHoverListener, Tintable,
    GalleryMLSettingsElement.Listener, CompoundButton.OnCheckedChangeListener {

    @Inject lateinit var engine: Engine
    @Inject lateinit var userPrefs: UserPreferences
    @Inject lateinit var colorStates: ColorStates
    @Inject lateinit var mlSettingsEventListener: MLSettingsEventListener
    @Inject lateinit var termsPrivacyListener: TermsPrivacyListener

    /**
     * Lazy, so engine is first read in onAttachedToWindow through onStateChanged, not when the
     * view is constructed.
     */
    private val mlElements: GalleryMLSettingsElement by lazy { engine.galleryElements.settingsElement().mlElement() }

    private val handHover = HandHover(context)
    /**
     * Events added here reach observers through eventFlow, and consumeEvent hands a handled event
     * back through consumed.
     */
    private val events = MutableEventFlow<Event>()
    val eventFlow = events.flow

    @Inject lateinit var connectivityFlow: Flow<Connectivity.ConnectionAvailability>
    /**
     * Assigned from outside. If it is still null when the view attaches, the state collector below
     * does nothing and no backup status is ever rendered for that attachment.
     */
    @JvmField var backupViewModel: BackupViewModel? = null

    /**
     * attachToRoot is true, so the inflated content becomes children of this view.
     */
    private val binding = DialogBackupContentBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Starts true, so a render that happens before connectivity first emits shows the online
     * layout.
     */
    private var networkConnection: Boolean = true
    /**
     * While false, onCheckedChanged ignores the ML switches, so onStateChanged can set them
     * without toggling the element back.
     */
    private var mlSwitchListenersActive = true
    /**
     * While false, changes to the drive switch are not forwarded to the view model. This is used
     * whenever the switch is set from preferences.
     */
    private var backupSwitchListenersActive = true

    init {
        // Only user-driven changes reach switchChecked, because every programmatic isChecked write
        // clears the guard first.
        binding.connectDriveSwitch.setOnCheckedChangeListener { _, checked ->
            if (backupSwitchListenersActive) {
                backupViewModel?.switchChecked(checked)
            }
        }

        // Both ML switches share onCheckedChanged, which tells them apart by comparing references.
        binding.enableSearchSwitch.setOnCheckedChangeListener(this)
        binding.enableRecognitionSwitch.setOnCheckedChangeListener(this)
        // Without a link movement method, the clickable spans set on smallprint would not respond
        // to taps.
        binding.smallprint.movementMethod = LinkMovementMethod.getInstance()

        binding.moreInfoButton.setOnClickListener {
            mlSettingsEventListener.onShowMoreInfo()
        }

        binding.howToSyncButton.setOnClickListener {
            events.add(Event.ShowSyncFAQ)
        }
    }

    /**
     * These lists are built lazily and read only by tintContent to decide which colour each view
     * receives.
     */
    private val sectionViews by lazy { listOf(
        binding.backupSection,
        binding.mlSection
    ) }
    private val switches by lazy { listOf(
        binding.connectDriveSwitch,
        binding.enableSearchSwitch,
        binding.enableRecognitionSwitch
    ) }
    private val titleViews by lazy { listOf(
        binding.googleDriveTitle,
        binding.statusTitle,
        binding.conceptsAiTitle
    ) }
    /**
     * These views are tinted with the half-alpha secondary colour rather than the full foreground
     * colour.
     */
    private val subtitleViews by lazy { listOf(
        binding.connectDriveLabel,
        binding.enableSearchLabel,
        binding.enableRecognitionLabel,
        binding.smallprint,
        binding.statusDescription,
        binding.backupMessage,
        binding.conceptsAiMessage,
        binding.statusMessage
    ) }
    private val iconButtons by lazy { listOf(
        binding.howToSyncButton
    ) }

    /**
     * Built once in the next init block and reused by renderState whenever the network is
     * available.
     */
    private val smallprintText: SpannableString
    init {
        val terms = context.getString(CommonR.string.terms_of_service)
        val privacy = context.getString(CommonR.string.privacy_policy)
        // The two link labels are inserted into the smallprint format string, so they appear
        // verbatim inside text and can be located there.
        val text = context.getString(CoreR.string.accounts_smallprint, terms, privacy)
        val underlinedText = context.getColor(CommonR.color.link_color)
        smallprintText = SpannableString(text).apply {
            // Each makeLink call is given the whole text, one label, the link colour and an action
            // that reports which document was requested, tagged with the Backup medium.
            makeLink(this, text, terms, underlinedText) {
                termsPrivacyListener.onShowTerms(ConceptsLinks.Medium.Backup)
            }
            makeLink(this, text, privacy, underlinedText) {
                termsPrivacyListener.onShowPrivacyPolicy(ConceptsLinks.Medium.Backup)
            }
        }
    }

    /**
     * Null until the first backup state arrives. Connectivity updates re-render from it, and they
     * have no effect while it is null.
     */
    private var lastStatus: BackupViewModel.State? = null

    private fun handleBackupStatus(status: BackupViewModel.State) {
        Timber.d("handleBackupStatus() status: $status")

        // The first-render test must run before lastStatus is overwritten, or it would never be
        // true.
        val isFirstRender = lastStatus == null
        lastStatus = status
        renderState(status)

        if (isFirstRender) {
            // Layout change animations start after the first render.
            binding.backupSettingsContainer.post {
                // Only the CHANGING transition type is enabled on the settings container.
                with(binding.backupSettingsContainer) {
                    layoutTransition = LayoutTransition().apply {
                        enableTransitionType(LayoutTransition.CHANGING)
                    }
                }
            }
        }

        // The root receives a fresh LayoutTransition on every status update, replacing the
        // previous one.
        binding.root.layoutTransition = LayoutTransition()
    }

    /**
     * A null result hides statusDescription in renderState. Only the in-progress states produce
     * text.
     */
    private fun getDescriptionText(state: BackupViewModel.State) = when(state) {
        is BackupViewModel.State.None -> null
        is BackupViewModel.State.Inactive -> null
        is BackupViewModel.State.NeedsAuthentication -> null
        is BackupViewModel.State.Renaming -> context.getString(R.string.backup_status_in_progress_description)
        is BackupViewModel.State.Authenticating -> context.getString(R.string.backup_status_in_progress_description)
        is BackupViewModel.State.Enabled -> null
        is BackupViewModel.State.BackingUp -> {
            // Both counts are required. For example, currentIndex 3 and total 10 are formatted
            // into backup_progress, and that result is nested into the progress description. If
            // either count is null, the generic in-progress text is used instead.
            if (state.currentIndex != null && state.total != null) {
                context.getString(
                    R.string.backup_status_in_progress_description_progress,
                    context.getString(
                        R.string.backup_progress,
                        state.currentIndex,
                        state.total
                    )
                )
            } else {
                context.getString(R.string.backup_status_in_progress_description)
            }
        }
        is BackupViewModel.State.Error -> null
        is BackupViewModel.State.Offline -> null
    }

    /**
     * Transparent effectively hides the status dot for the idle states. Offline shares the busy
     * colour with the in-progress states.
     */
    @ColorRes
    private fun getStatusColor(state: BackupViewModel.State) = when(state) {
        is BackupViewModel.State.Renaming,
        is BackupViewModel.State.Authenticating,
        is BackupViewModel.State.BackingUp,
        is BackupViewModel.State.Offline -> AccountsR.color.sync_light_busy
        is BackupViewModel.State.Enabled -> AccountsR.color.sync_light_synced
        is BackupViewModel.State.Error -> AccountsR.color.status_error
        is BackupViewModel.State.None,
        is BackupViewModel.State.Inactive,
        is BackupViewModel.State.NeedsAuthentication -> android.R.color.transparent
    }

    /**
     * Empty labels pair with the states that have no status colour, plus Offline.
     */
    private fun getStatusLabel(state: BackupViewModel.State) = when(state) {
        is BackupViewModel.State.Inactive -> ""
        is BackupViewModel.State.NeedsAuthentication -> ""
        is BackupViewModel.State.Renaming -> context.getString(R.string.backup_status_backing_up)
        is BackupViewModel.State.Authenticating -> context.getString(R.string.backup_status_backing_up)
        is BackupViewModel.State.Enabled -> context.getString(R.string.backup_status_enabled)
        is BackupViewModel.State.BackingUp -> context.getString(R.string.backup_status_backing_up)
        is BackupViewModel.State.Offline -> ""
        is BackupViewModel.State.Error -> context.getString(R.string.backup_status_failed)
        is BackupViewModel.State.None -> ""
    }

    /**
     * Returns a child index for statusSmallprintSwitcher. Only Inactive shows child 1, and every
     * other state shows child 0.
     */
    private fun getStatusSwitcherVisibility(state: BackupViewModel.State) = when(state) {
        is BackupViewModel.State.Inactive -> 1
        is BackupViewModel.State.NeedsAuthentication -> 0
        is BackupViewModel.State.Renaming -> 0
        is BackupViewModel.State.Authenticating -> 0
        is BackupViewModel.State.Enabled -> 0
        is BackupViewModel.State.BackingUp -> 0
        is BackupViewModel.State.Offline -> 0
        is BackupViewModel.State.Error -> 0
        is BackupViewModel.State.None -> 0
    }

    /**
     * Only Enabled and Error produce a message. An Enabled state with no completion date shows
     * "--" in place of the date.
     */
    private fun getStatusText(state: BackupViewModel.State) = when(state) {
        is BackupViewModel.State.Inactive -> ""
        is BackupViewModel.State.Offline -> ""
        is BackupViewModel.State.BackingUp -> ""
        is BackupViewModel.State.NeedsAuthentication -> ""
        is BackupViewModel.State.Renaming -> ""
        is BackupViewModel.State.None -> ""
        is BackupViewModel.State.Authenticating -> ""
        is BackupViewModel.State.Enabled -> {
            val backupDate = state.lastDateCompleted?.let { presentationFormat(it) }
                ?: "--"
            context.getString(R.string.backup_status_last_backup, backupDate)
        }
        is BackupViewModel.State.Error -> {
            // The error's own message resource is resolved first and then inserted into the
            // generic error format.
            context.getString(
                R.string.backup_status_error_generic_description,
                context.getString(state.msgResId)
            )
        }
    }

    /**
     * The status container is hidden only for None and Inactive.
     */
    private fun getStatusVisibility(state: BackupViewModel.State) = when(state) {
        is BackupViewModel.State.None -> false
        is BackupViewModel.State.Renaming -> true
        is BackupViewModel.State.Authenticating -> true
        is BackupViewModel.State.BackingUp -> true
        is BackupViewModel.State.Enabled -> true
        is BackupViewModel.State.Error -> true
        is BackupViewModel.State.Inactive -> false
        is BackupViewModel.State.NeedsAuthentication -> true
        is BackupViewModel.State.Offline -> true
    }

    /**
     * Passing null does nothing. This is what makes early connectivity emissions harmless before
     * any backup state exists.
     */
    internal fun renderState(state: BackupViewModel.State?) {

        state?.let { state ->
            val descriptionText = getDescriptionText(state)
            binding.statusDescription.visible(descriptionText != null)
            binding.statusDescription.text = descriptionText
            binding.statusSmallprintSwitcher.displayedChild = getStatusSwitcherVisibility(state)
            binding.statusLabel.text = getStatusLabel(state)
            binding.statusMessage.text = getStatusText(state)

            val color = context.getColor(getStatusColor(state))
            binding.statusContainer.visible(getStatusVisibility(state))
            binding.statusLabel.setTextColor(color)
            binding.statusIcon.background.setTint(color)

            // The guard is cleared around the write so that restoring the switch from preferences
            // does not call switchChecked.
            backupSwitchListenersActive = false
            Timber.d("renderState usingDrive:${userPrefs.usingDrive()}")
            binding.connectDriveSwitch.isChecked = userPrefs.usingDrive()
            backupSwitchListenersActive = true

            // When offline, the switch is disabled, the banner is shown and the smallprint becomes
            // a plain offline string without the links.
            binding.connectDriveSwitch.isEnabled = networkConnection
            binding.noNetworkBanner.showBanner(!networkConnection)
            binding.smallprint.text = when(networkConnection) {
                true -> smallprintText
                false -> context.getString(CoreR.string.accounts_smallprint_offline)
            }
        }
    }

    /**
     * Callers pass back an event from eventFlow once they have handled it.
     */
    fun consumeEvent(event: Event) {
        events.consumed(event)
    }

    sealed class Event {
        data object ShowSyncFAQ : Event()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Syncs the ML switches immediately, before the listener is registered for later changes.
        onStateChanged()
        mlElements.addListener(this)

        with(CoroutineScopeExtensions) {
            viewScope.launchWithStackTrace {
                // Only the availability flag is kept. Each change re-renders the last backup state
                // so that the switch, banner and smallprint follow the network.
                connectivityFlow.map { it.available }.collect {
                    networkConnection = it
                    renderState(lastStatus)
                }
            }

            viewScope.launchWithStackTrace {
                // The view model is read once, here. Assigning backupViewModel after attachment
                // has no effect until the next attach.
                backupViewModel?.state?.collect {
                    handleBackupStatus(it)
                }
            }

            viewScope.launchWithStackTrace {
                // Keeps the drive switch matching stored preferences when they change elsewhere,
                // using the same guard as renderState to avoid a feedback loop.
                userPrefs.usingDriveFlow.collect {
                    backupSwitchListenersActive = false
                    binding.connectDriveSwitch.isChecked = it
                    backupSwitchListenersActive = true
                }
            }
        }
    }

    /**
     * The checked value is not used. Each user change asks the element to toggle, and the
     * element's state is then mirrored back through onStateChanged.
     */
    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        if (!mlSwitchListenersActive) return
        when (button) {
            binding.enableSearchSwitch -> mlElements.toggleSearchEnabled()
            binding.enableRecognitionSwitch -> mlElements.toggleRecognitionEnabled()
        }
    }

    override fun onDetachedFromWindow() {
        // The listener is removed before the superclass detaches, pairing with the registration in
        // onAttachedToWindow.
        mlElements.removeListener(this)
        super.onDetachedFromWindow()
    }

    override fun onStateChanged() {
        // A null state hides the whole ML section and leaves the switches untouched.
        val state = mlElements.state()
        binding.mlSection.visible(state != null)
        if(state != null) {
            mlSwitchListenersActive = false
            binding.enableSearchSwitch.isChecked = state.isSearchEnabled
            // A null recognition flag shows the switch unchecked and, below, disabled at half
            // alpha along with its label.
            binding.enableRecognitionSwitch.isChecked = state.isRecognitionEnabled ?: false

            val isEnabled = state.isRecognitionEnabled != null
            binding.enableRecognitionLabel.isEnabled = isEnabled
            binding.enableRecognitionSwitch.isEnabled = isEnabled
            binding.enableRecognitionLabel.alpha = if(isEnabled) 1f else 0.5f
            binding.enableRecognitionSwitch.alpha = if(isEnabled) 1f else 0.5f
            mlSwitchListenersActive = true
        }
    }

    //region Hover Handling

    override fun onHover(view: View, event: MotionEvent): Boolean {
        // Hover handling is delegated entirely to HandHover.
        return handHover.onHover(view, event)
    }

    //endregion

    //region Overlay State Management

    val collapseStates: Flow<AppOverlayView.SettingsCollapseStates> by lazy {
        // combine emits only after both sections have emitted once, then again on every change
        // from either section, always pairing the latest values.
        combine(
            binding.backupSection.isOpen(),
            binding.mlSection.isOpen()
        ) { backupOpen, mlOpen -> AppOverlayView.SettingsCollapseStates(backupOpen, mlOpen) }
    }

    /**
     * The fields are applied in order: googleDrive to the backup section and machineLearning to
     * the ML section.
     */
    fun setCollapsedStates(states: AppOverlayView.SettingsCollapseStates) {
        binding.backupSection.setOpen(states.googleDrive)
        binding.mlSection.setOpen(states.machineLearning)
    }

    //endregion

    //region Tintable Management

    override fun tint(editText: EditText, backgroundColorInt: Int, toolbarIsPinned: Boolean) {
        // Forwards to the Tintable default implementation unchanged.
        super.tint(editText, backgroundColorInt, toolbarIsPinned)
    }

    override fun tintAllContent(viewGroup: ViewGroup, backgroundColorInt: Int, toolbarColorInt: Int) {
        // Forwards to the Tintable default implementation unchanged.
        super.tintAllContent(viewGroup, backgroundColorInt, toolbarColorInt)
    }

    override fun tintContent(backgroundColorInt: Int, foregroundColorInt: Int) {
        // alpha(127) derives a roughly half-opacity secondary colour from the foreground colour.
        // It is used for subtitles and as the foreground colour of the icon buttons.
        val secondaryColorInt = foregroundColorInt.alpha(127)
        titleViews.forEach { it.setTextColor(foregroundColorInt) }
        subtitleViews.forEach { it.setTextColor(secondaryColorInt) }
        sectionViews.forEach { it.tintContent(backgroundColorInt, foregroundColorInt) }
        switches.forEach { it.setTextColor(foregroundColorInt) }
        binding.noNetworkBanner.tintContent(backgroundColorInt, foregroundColorInt)
        iconButtons.forEach { it.tintContent(backgroundColorInt, secondaryColorInt) }
    }

    //endregion
}
