/*
 * Builds a developer dialog, drawn with Compose, that reads and rewrites stored preferences and
 * opens the app's onboarding, reengagement, trial and purchase popups on demand. onCreateView
 * builds one DModeActions bundle of local closures per composition and passes it to
 * DModeDialogContent, along with the gallery state and a PDF-purchase flag. Steppers and toggles
 * write straight to UserPreferences, the UserRating prefs and the minimum disk size value. Each
 * stepper action returns the new value so the UI can show it. Popup actions dismiss the dialog and
 * then emit an Event on the events flow, which the host collects and hands back through
 * consumeEvent.
 */
package com.dalvavel.concepts.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.dalvavel.concepts.common.UserRating
import com.dalvavel.concepts.core.CanvasController
import com.dalvavel.concepts.core.ui.GalleryElements
import com.dalvavel.concepts.core.ui.stateFlow
import com.dalvavel.concepts.extensions.dpToPx
import com.dalvavel.concepts.extensions.toYYYYMMDD
import com.dalvavel.concepts.prefs.UserPreferences
import com.dalvavel.concepts.prefs.UserPreferencesValue
import com.dalvavel.concepts.reversetrial.ReverseTrial
import com.dalvavel.concepts.store.Product
import com.dalvavel.concepts.store.Upgrades
import com.dalvavel.concepts.utility.MutableEventFlow
import com.dalvavel.concepts.view.extensions.ColorStates
import com.dalvavel.concepts.view.isDarkMode
import com.dalvavel.concepts.whatsnew.model.WhatsNew
import dagger.hilt.android.AndroidEntryPoint
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlin.math.max
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

@AndroidEntryPoint
class DModeDialog : Hilt_DModeDialog() {
    //region DI

    @Inject lateinit var userPreferences: UserPreferences
    @Inject lateinit var userRating: UserRating
    /**
     * Nullable and forwarded unchanged into DModeActions, so the content has to cope when no
     * DevOptions binding supplies a value.
     */
    @Inject @JvmField var devOptions: DevOptions? = null
    @Inject lateinit var whatsNew: WhatsNew
    @Inject lateinit var upgrades: Upgrades
    /**
     * Holds a size in megabytes, as the stepper label shows; adjustMinDiskSpace keeps it at 100 or
     * more.
     */
    @Inject lateinit var minDiskSize: UserPreferencesValue<Int>

    /**
     * Used to resolve the dialog's app colors.
     */
    @Inject lateinit var colors: ColorStates

    //endregion

    //region Members
    private val _events: MutableEventFlow<Event> = MutableEventFlow()
    /**
     * Read only when lightMode() runs. When it is null, the system theme decides the light flag.
     */
    internal var canvasController: CanvasController? = null
    /**
     * Read once, when the content is first composed. If it is assigned after that, the dialog does
     * not pick it up, and while it is null the gallery state stays null.
     */
    internal var galleryElements: GalleryElements? = null

    /**
     * All events this dialog emits.
     */
    val events = _events.flow

    //endregion

    //region Overrides

    override fun maxWidth(): Int {
        // Caps the dialog width at 500dp, converted to pixels for the current screen density.
        return 500.dpToPx()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Colors are resolved once here from the system theme. A theme change while the view
        // exists does not recolor the dialog.
        val appColors = colors.appColors(!requireContext().isDarkMode())
        val view = ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle rather than to
            // window detachment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val developerElement = remember { galleryElements?.developerElement() }
                // Without a developer element, a single-null flow stands in, so collectAsState
                // always has a flow to collect.
                val galleryStateFlow = remember { developerElement?.let { it.stateFlow() } ?: flowOf(null) }
                val initialGalleryState = remember { developerElement?.state() }
                // The element's current state seeds the collector, so the first frame shows real
                // state before the flow emits.
                val galleryState by galleryStateFlow.collectAsState(initialGalleryState)
                // Starts as false until the store reports known purchases. It then becomes true
                // whenever that set contains Product.Pdf.
                val hasPurchasedPdfFlow = remember { upgrades.knownPurchasesFlow().map { it.contains(Product.Pdf) } }
                val hasPurchasedPdf by hasPurchasedPdfFlow.collectAsState(false)
                // Keyed on developerElement so the callback changes only if the element changes.
                // Touches are ignored when there is no element.
                val onInteract: (Int, Int) -> Unit = remember(developerElement) { { x, y -> developerElement?.trigger(x, y) } }
                DModeDialogContent(
                    colors = appColors,
                    galleryState = galleryState,
                    onInteract = onInteract,
                    dModeActions = remember { dModeActions() },
                    hasPurchasedPdf = hasPurchasedPdf
                )
            }
        }
        return view
    }

    /**
     * Drops the controller and gallery references together with the view, so the dialog holds
     * neither once its view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        canvasController = null
        galleryElements = null
    }

    //endregion

    //region Private helpers

    /**
     * Dismiss dialog and notify event.
     */
    private fun dismissWith(event: Event) {
        // The dialog is dismissed first and the event is queued afterwards, so the host receives
        // it with the dialog already closing.
        dismiss()
        _events.add(event)
    }

    /**
     * Whether the canvas background (or, without one, the system theme) is light.
     */
    private fun lightMode(): Boolean {
        // Uses the canvas background's darkness when a controller and background are present, and
        // falls back to the system theme otherwise. The result is the inverse of "dark".
        return !(canvasController?.backgroundController?.isDark() ?: requireContext().isDarkMode())
    }

    /**
     * Every closure reads the fragment's current fields when it is invoked, so toggles and
     * steppers always show what is stored at that moment, not values captured here.
     */
    private fun dModeActions(): DModeActions {
        // Moving the stored date one day later lowers the reported days-ago by one, and the
        // decrement does the reverse.
        fun incrementLastReminderDate() = adjustLastReminderDate(ONE_DAY)
        fun subtractReminderDay() = adjustLastReminderDate(-ONE_DAY)

        // Both go through adjustUsages, which stops at zero.
        fun incrementUsages() = adjustUsages(+1)
        fun decrementUsages() = adjustUsages(-1)

        // Deltas are in megabytes, so 10_000 is the "10G" step. Starting from 5000, one 10G
        // decrement gives max(100, -5000), which is 100.
        fun incrementMinDiskSpace10G(): Int = adjustMinDiskSpace(10_000)
        fun incrementMinDiskSpace1G(): Int = adjustMinDiskSpace(1_000)
        fun decrementMinDiskSpace10G(): Int = adjustMinDiskSpace(-10_000)
        fun decrementMinDiskSpace1G(): Int = adjustMinDiskSpace(-1_000)

        fun isEverUpdated(): Boolean = userPreferences.loadBool("EverUpdated", false)
        fun setEverUpdated(everUpdated: Boolean) = userPreferences.saveBool("EverUpdated", everUpdated)

        // The stored flag means "show on startup", with a default of true, so suppression is its
        // negation. Saving suppressed=true writes false.
        fun isWhatsNewSuppressed(): Boolean = !userPreferences.loadBool(UserPreferences.keyRunWhatsNewStartup(whatsNew.versionCode), true)
        fun setWhatsNewSuppressed(suppressed: Boolean) = userPreferences.saveBool(UserPreferences.keyRunWhatsNewStartup(whatsNew.versionCode), !suppressed)
        
        // Same inverted pattern: an absent key reads as shown, so hidden is false until a toggle
        // writes false to the key.
        fun isFirstTimeSetupHidden(): Boolean = !userPreferences.loadBool("KeyShowFirstTimeSetup", true)
        fun setFirstTimeSetupHidden(hidden: Boolean) = userPreferences.saveBool("KeyShowFirstTimeSetup", !hidden)

        fun isQuestionnaireHidden(): Boolean = !userPreferences.loadBool("KeyShowQuestionnaire", true)
        fun setQuestionnaireHidden(hidden: Boolean) = userPreferences.saveBool("KeyShowQuestionnaire", !hidden)

        fun isNewsletterSignupHidden(): Boolean = !userPreferences.loadBool("KeyShowNewsletterSignup", true)
        fun setNewsletterSignupHidden(hidden: Boolean) = userPreferences.saveBool("KeyShowNewsletterSignup", !hidden)

        // These two flags are stored positively, with a default of false. The labels say they only
        // take effect after a restart.
        fun isSimbansDevice() = userPreferences.loadBool("KeySimbansDevice", false)
        fun setSimbansDevice(value: Boolean) = userPreferences.saveBool("KeySimbansDevice", value)

        fun isReportDiagnosticsFromDevBuild() = userPreferences.loadBool("KeyReportDiagnosticsFromDevBuild", false)
        fun setReportDiagnosticsFromDevBuild(value: Boolean) = userPreferences.saveBool("KeyReportDiagnosticsFromDevBuild", value)

        // Writes a timestamp of now minus ReverseTrial.days(8), plus 30 seconds, under that key.
        // The offset is in the same millisecond units as Date().time.
        fun backdateReverseTrial() { userPreferences.saveLong("v90ioknwfmlsdknf", Date().time - ReverseTrial.days(8) + 30_000L) }

        // Each popup event captures lightMode at tap time, so the receiver can style the popup to
        // match the canvas.
        fun openQuestionnaire() = dismissWith(Event.ShowQuestionnaire(lightMode = lightMode()))
        fun openNewsletter() = dismissWith(Event.ShowNewsletter(lightMode = lightMode()))
        fun openFirstTimeSetup() = dismissWith(Event.ShowFirstTimeSetup(lightMode = lightMode()))
        fun openReengagementStart() = dismissWith(Event.ShowReengagementStart(lightMode = lightMode()))
        fun openReengagementExtension() = dismissWith(Event.ShowReengagementExtension(lightMode = lightMode()))
        fun openReengagementEnd() = dismissWith(Event.ShowReengagementEnd(lightMode = lightMode()))
        // Carries no light flag, unlike the other popup events.
        fun openProgressNotification() = dismissWith(Event.ShowProgressNotification)
        fun openPurchaseReminder() = dismissWith(Event.ShowPurchaseReminderPopup(lightMode = lightMode()))
        // This is the only action that emits without dismissing, so the dialog stays open during
        // the purchase.
        fun purchasePdfProduct() = _events.add(Event.PurchasePdfProduct)
        fun openReverseTrialStartPopup() = dismissWith(Event.ShowReverseTrialStartPopup(lightMode = lightMode()))
        fun openReverseTrialEndPopup() = dismissWith(Event.ShowReverseTrialEndPopup(lightMode = lightMode()))
        fun openWhatsNewPopup() = dismissWith(Event.ShowWhatsNewPopup(lightMode = lightMode()))
        fun openConceptsForBusinessPopover() = dismissWith(Event.ShowConceptsForBusinessPopover(lightMode = lightMode()))

        // DModeActions is Java: arguments by position, in its constructor's order.
        return DModeActions(
            ::openReverseTrialStartPopup,
            ::openReverseTrialEndPopup,
            ::backdateReverseTrial,
            ::purchasePdfProduct,
            ::openPurchaseReminder,
            DModeStepper(
                "Last reminder days Ago",
                ::loadLastReminderDaysAgo,
                listOf(
                    DModeStep("-1", ::subtractReminderDay),
                    DModeStep("+1", ::incrementLastReminderDate)
                )
            ),
            DModeStepper(
                "Usages",
                { userRating.usages() },
                listOf(
                    DModeStep("-1", ::decrementUsages),
                    DModeStep("+1", ::incrementUsages)
                )
            ),
            DModeStepper(
                "Min Disk Space (MB)",
                { minDiskSize.load() },
                listOf(
                    DModeStep("-1G", ::decrementMinDiskSpace1G),
                    DModeStep("-10G", ::decrementMinDiskSpace10G),
                    DModeStep("+1G", ::incrementMinDiskSpace1G),
                    DModeStep("+10G", ::incrementMinDiskSpace10G)
                )
            ),
            ::openReengagementStart,
            ::openProgressNotification,
            ::openReengagementExtension,
            ::openReengagementEnd,
            ::openNewsletter,
            ::openFirstTimeSetup,
            ::openQuestionnaire,
            ::openWhatsNewPopup,
            ::openConceptsForBusinessPopover,
            listOf(
                DModeToggle(
                    "App has been updated",
                    ::isEverUpdated,
                    ::setEverUpdated,
                ),
                DModeToggle(
                    "Shown last what's new",
                    ::isWhatsNewSuppressed,
                    ::setWhatsNewSuppressed
                ),
                DModeToggle(
                    "Shown first time setup",
                    ::isFirstTimeSetupHidden,
                    ::setFirstTimeSetupHidden
                ),
                DModeToggle(
                    "Shown newsletter signup",
                    ::isNewsletterSignupHidden,
                    ::setNewsletterSignupHidden
                ),
                DModeToggle(
                    "Shown questionnaire prompt",
                    ::isQuestionnaireHidden,
                    ::setQuestionnaireHidden
                ),
                DModeToggle(
                    "Simbans Device (applied after restart)",
                    ::isSimbansDevice,
                    ::setSimbansDevice
                ),
                DModeToggle(
                    "Report Bugsnag events from this dev build (applied after restart)",
                    ::isReportDiagnosticsFromDevBuild,
                    ::setReportDiagnosticsFromDevBuild
                ),
            ),
            devOptions
        )
    }

    private fun loadLastReminderDaysAgo(): Int {
        // A missing or unparsable date becomes 0, which is epoch milliseconds.
        val lastReminderDate = userPreferences.loadString("KeyLastSubscriptionReminder", "").fromYYYYMMDD()
        // Integer division truncates partial days. For example, 2.9 days of milliseconds reports
        // 2.
        return ((Date().time - lastReminderDate) / ONE_DAY).toInt()
    }

    /**
     * The returned value is recomputed from storage, so the UI shows the days-ago after the save,
     * not the raw delta.
     */
    private fun adjustLastReminderDate(by: Int): Int {
        val lastReminderDate = userPreferences.loadString("KeyLastSubscriptionReminder", "").fromYYYYMMDD()
        // The sum is computed in Long before formatting. Saving as yyyyMMdd drops the time of day,
        // so the stored value is always local midnight.
        userPreferences.saveString("KeyLastSubscriptionReminder", Date(lastReminderDate + by.toLong()).time.toYYYYMMDD())
        return loadLastReminderDaysAgo()
    }

    private fun adjustUsages(by: Int): Int {
        // Clamped at zero, so decrementing from 0 stays at 0. The clamped value is both saved and
        // returned.
        return max(0, userRating.usages() + by).also {
            with(userRating.prefs().edit()) {
                // Written with apply(), which updates the in-memory prefs at once and commits to
                // disk asynchronously.
                putInt("keyAppUsages", it)
                apply()
            }
        }
    }

    private fun adjustMinDiskSpace(by: Int): Int {
        // Saves the clamped value, never the raw sum, and returns it for display.
        return max(100, minDiskSize.load() + by).also { minDiskSize.save(it) }
    }

    //endregion

    //region Event representation

    /**
     * Represents simple one-time events that can occur within this dialog.
     */
    sealed class Event {
        /**
         * Data classes give value equality, so two events with the same type and lightMode compare
         * equal.
         */
        data class ShowQuestionnaire(val lightMode: Boolean) : Event()
        data class ShowNewsletter(val lightMode: Boolean) : Event()
        data class ShowFirstTimeSetup(val lightMode: Boolean) : Event()
        data class ShowPurchaseReminderPopup(val lightMode: Boolean) : Event()
        data class ShowReengagementStart(val lightMode: Boolean) : Event()
        data class ShowReengagementExtension(val lightMode: Boolean) : Event()
        data class ShowReengagementEnd(val lightMode: Boolean) : Event()
        data class ShowReverseTrialStartPopup(val lightMode: Boolean) : Event()
        data class ShowReverseTrialEndPopup(val lightMode: Boolean) : Event()
        data class ShowWhatsNewPopup(val lightMode: Boolean) : Event()
        data class ShowConceptsForBusinessPopover(val lightMode: Boolean) : Event()
        /**
         * Carries no data, so a single shared instance serves for every emission.
         */
        data object ShowProgressNotification : Event()
        data object PurchasePdfProduct : Event()
    }

    //endregion

    //region Event consumption

    fun consumeEvent(event: Event) {
        // The host calls this for each event it has handled, passing it on to _events.consumed.
        _events.consumed(event)
    }

    //endregion

    companion object {
        /**
         * Day length in milliseconds, 86,400,000, which fits in Int. Callers widen it to Long
         * before adding it to timestamps.
         */
        const val ONE_DAY = 1000 * 60 * 60 * 24
    }
}

/**
 * Parses a yyyyMMdd date into epoch milliseconds, 0 when it can't be parsed.
 */
internal fun String.fromYYYYMMDD(): Long {
    return try {
        // Parsing uses the default time zone, so the result is local midnight of that day.
        // Locale.US fixes the digit parsing.
        SimpleDateFormat("yyyyMMdd", Locale.US).parse(this)?.time ?: 0L
    } catch (e: ParseException) {
        // An empty or malformed string throws ParseException, which is turned into 0 here.
        0L
    }
}
