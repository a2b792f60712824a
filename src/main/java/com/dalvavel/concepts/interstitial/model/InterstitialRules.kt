/*
 * Holds the conditions the interstitial flow needs, pushed in through the setters, and turns them
 * into one yes-or-no answer per interstitial. Some setters also forward their value to
 * PurchaseReminderStateModel or ReengagementStateModel, and the purchase reminder and reengagement
 * rules read those models instead of local fields. The one-time rules read a "KeyShow..."
 * preference that defaults to true, and consumeEvent or recordConceptsForBusinessAction writes it
 * false. Every local flag starts false or zero, so the setters must be called before the rules are
 * asked. Until then the network, screen-size and drawing-count rules answer false.
 */
package com.dalvavel.concepts.interstitial.model

import com.dalvavel.concepts.common.UserRating
import com.dalvavel.concepts.core.Cloud.UserQuestionnaireApplication
import com.dalvavel.concepts.interstitial.InterstitialViewModel
import com.dalvavel.concepts.prefs.UserPreferences
import com.dalvavel.concepts.reengagement.ReengagementStateModel
import com.dalvavel.concepts.reengagement.ReengagementStateModel.ReengagementParameters
import com.dalvavel.concepts.reminder.model.PurchaseReminderStateModel
import com.dalvavel.concepts.reversetrial.ReverseTrial
import com.dalvavel.concepts.store.Sku
import com.dalvavel.concepts.whatsnew.model.WhatsNewConditions
import java.util.Date

/**
 * Decides which interstitial, if any, is due. InterstitialViewModel pushes the conditions in
 * (store data, subscriber, screen size, network, drawings count ...) and asks the should* rules in
 * its own priority order; consumeEvent records that an interstitial was shown, so it is not shown
 * again. The "KeyShow..." flags read true until the interstitial has been shown (DModeDialog
 * toggles the same keys).
 */
class InterstitialRules(
    private val whatsNewConditions: WhatsNewConditions,
    private val userPrefs: UserPreferences,
    private val userRating: UserRating,
    private val isUpdate: Boolean,
    private val currentDate: () -> Date,
    private val newsletterEnabled: Boolean,
    private val questionnaireEnabled: Boolean,
    private val conceptsForBusinessOnSmallScreens: Boolean,
    private val purchaseReminderStateModel: PurchaseReminderStateModel,
    private val reengagementStateModel: ReengagementStateModel,
    private val reverseTrial: ReverseTrial,
) {

    /**
     * Set from outside through setTeamsUser and kept apart from onTeam, which comes from
     * setSubscriber. The reengagement, purchase reminder, reverse trial end and business rules all
     * return false while it is true.
     */
    private var teamsUser = false
    private var alreadySignedUpToNewsletter = false
    private var largeScreen = false
    /**
     * Starts false, so the newsletter, questionnaire and business rules stay off until
     * setNetworkAvailable(true) has been called.
     */
    private var networkAvailable = false
    /**
     * When true, the questionnaire rule answers false even while its preference flag is still set.
     */
    private var questionnaireCompletedViaAccount = false
    private var gotProducts = false
    private var isSubscriber = false
    private var onTrial = false
    private var onTeam = false
    /**
     * Compared against NEWSLETTER_MIN_DRAWINGS and CONCEPTS_FOR_BUSINESS_MIN_DRAWINGS. It is also
     * forwarded to the reengagement model.
     */
    private var drawingsCount = 0
    /**
     * Read only by the first-time setup rule here; the value also goes to the reengagement model.
     */
    private var onCanvas = false
    /**
     * When true, it blocks the first-time setup and the review prompt.
     */
    private var xrActive = false

    // config

    fun setTeamsUser(isTeams: Boolean) {
        // Kept only as a local flag; nothing is forwarded.
        teamsUser = isTeams
    }

    fun setAlreadySignedUpToNewsletter(signedUp: Boolean) {
        alreadySignedUpToNewsletter = signedUp
    }

    fun setLargeScreen(largeScreen: Boolean) {
        // Kept for the business rule and also passed to the reengagement model, so both see the
        // same screen size.
        this.largeScreen = largeScreen
        reengagementStateModel.setLargeScreen(largeScreen)
    }

    fun setNetworkAvailable(available: Boolean) {
        networkAvailable = available
    }

    fun setQuestionnaireCompletedViaAccount(
        completed: Boolean,
        applications: List<UserQuestionnaireApplication>,
    ) {
        // The completed flag only counts when at least one application comes with it. For example,
        // completed = true with an empty list leaves the flag false, so the questionnaire can
        // still be shown.
        questionnaireCompletedViaAccount = completed && applications.isNotEmpty()
    }

    /**
     * skus are the known purchases: null while they are not known yet, which keeps the purchase
     * reminder off.
     */
    fun setStoreData(products: Boolean, skus: List<Sku>?) {
        gotProducts = products
        // The model receives null while skus is null, false for an empty list and true otherwise.
        // Not knowing the purchases is therefore kept apart from having none.
        purchaseReminderStateModel.setStoreData(products, skus?.isNotEmpty())
    }

    fun setSubscriber(isSubscriber: Boolean, onTrial: Boolean, onTeam: Boolean) {
        // All three flags are kept locally for the reverse trial rules. The two models each
        // receive their own view of them.
        this.isSubscriber = isSubscriber
        this.onTrial = onTrial
        this.onTeam = onTeam
        purchaseReminderStateModel.setSubscriber(isSubscriber, onTrial)
        // Reengagement treats a team member like a subscriber, so it gets isSubscriber || onTeam.
        // The purchase reminder gets the subscriber and trial flags only.
        reengagementStateModel.setSubscriber(isSubscriber || onTeam)
    }

    fun setDrawingsCount(count: Int) {
        drawingsCount = count
        // The count is forwarded so the reengagement model can apply its own thresholds.
        reengagementStateModel.setDrawingsCount(count)
    }

    fun setOnCanvas(onCanvas: Boolean) {
        this.onCanvas = onCanvas
        // Forwarded so the reengagement model knows whether the canvas is open.
        reengagementStateModel.setOnCanvas(onCanvas)
    }

    fun xrInterfaceActive(active: Boolean) {
        // Unlike most setters, this one only sets the local flag and forwards nothing.
        xrActive = active
    }

    // actions

    fun recordConceptsForBusinessAction(action: InterstitialViewModel.ConceptsForBusinessAction) {
        // Any answer, a dismissal included, ends the pitch; the chosen action is kept for reference.
        userPrefs.saveBool(KEY_SHOW_CONCEPTS_FOR_BUSINESS, false)
        // The action is stored in its toString form under a key of its own. The show flag above is
        // already false at this point.
        userPrefs.saveString(KEY_CONCEPTS_FOR_BUSINESS_ACTION, action.toString())
    }

    fun trialExtension() {
        // Delegates to the reengagement model; nothing is stored here.
        reengagementStateModel.startExtension()
    }

    /**
     * The reengagement parameters are taken from the model at the moment the event is built. That
     * is why consumeEvent skips reengagement events.
     */
    fun consumeReengagementEvent(): ReengagementParameters = reengagementStateModel.consumeEvent()

    /**
     * Records that the event's interstitial was shown. Reengagement events were already consumed
     * through consumeReengagementEvent when they were made.
     */
    fun consumeEvent(event: InterstitialViewModel.Event) {
        // The when is exhaustive over Event, so a new event type forces a decision here. The
        // purchase reminder stores the date it was shown, not a flag, so whether it shows again is
        // left to PurchaseReminderStateModel.shouldShow. The review prompt, reengagement and
        // NoInterstitial write nothing.
        when (event) {
            is InterstitialViewModel.Event.ShowWhatsNew ->
                userPrefs.saveBool(UserPreferences.keyRunWhatsNewStartup(whatsNewConditions.currentVersionCode), false)
            is InterstitialViewModel.Event.ShowFirstTimeSetup ->
                userPrefs.saveBool(KEY_SHOW_FIRST_TIME_SETUP, false)
            is InterstitialViewModel.Event.ShowQuestionnaire ->
                userPrefs.saveBool(KEY_SHOW_QUESTIONNAIRE, false)
            is InterstitialViewModel.Event.ShowNewsletter ->
                userPrefs.saveBool(KEY_SHOW_NEWSLETTER_SIGNUP, false)
            is InterstitialViewModel.Event.ShowPurchaseReminder ->
                purchaseReminderStateModel.updateLastDateShown(currentDate())
            is InterstitialViewModel.Event.ShowConceptsForBusiness ->
                userPrefs.saveBool(KEY_SHOW_CONCEPTS_FOR_BUSINESS, false)
            is InterstitialViewModel.Event.ShowReverseTrialStart ->
                userPrefs.saveBool(KEY_SHOW_REVERSE_TRIAL_START, false)
            is InterstitialViewModel.Event.ShowReverseTrialEnd ->
                userPrefs.saveBool(KEY_SHOW_REVERSE_TRIAL_END, false)
            is InterstitialViewModel.Event.ShowPromptForReview,
            is InterstitialViewModel.Event.ShowReengagement,
            InterstitialViewModel.Event.NoInterstitial -> Unit
        }
    }

    // rules

    /**
     * Once per version, after an update, and only at startup (a clean start or an auto-opened
     * drawing).
     */
    fun shouldShowWhatsNew(atStartup: Boolean): Boolean =
        atStartup && isUpdate &&
            whatsNewConditions.currentVersionCode != -1 &&
            userPrefs.loadBool(UserPreferences.keyRunWhatsNewStartup(whatsNewConditions.currentVersionCode), true)

    /** Handedness setup: on a new drawing whose panels are still where they start. */
    fun shouldShowFirstTimeSetup(controlsPositionsAreDefault: Boolean, isNewDrawing: Boolean): Boolean =
        onCanvas && !xrActive && controlsPositionsAreDefault && isNewDrawing &&
            userPrefs.loadBool(KEY_SHOW_FIRST_TIME_SETUP, true)

    /**
     * True while the reengagement model holds a pending event and the user is not a teams user.
     */
    fun shouldShowReengagement(): Boolean =
        !teamsUser && reengagementStateModel.reengagementEvent != null

    /**
     * Off for teams users and team members; otherwise the reminder model decides, using the
     * current date.
     */
    fun shouldShowPurchaseReminder(): Boolean =
        !teamsUser && !onTeam && purchaseReminderStateModel.shouldShow(currentDate())

    /**
     * Shown while the reverse trial is active for a non-subscriber, once.
     */
    fun shouldShowReverseTrialStart(): Boolean =
        reverseTrial.isActive && !isSubscriber &&
            userPrefs.loadBool(KEY_SHOW_REVERSE_TRIAL_START, true)

    /**
     * The end notice needs an expired reverse trial and a user who is not a subscriber, on a
     * trial, on a team or a teams user. It is shown once.
     */
    fun shouldShowReverseTrialEnd(): Boolean =
        reverseTrial.isExpired && !isSubscriber && !onTrial && !onTeam && !teamsUser &&
            userPrefs.loadBool(KEY_SHOW_REVERSE_TRIAL_END, true)

    /** Not on the first drawing: the user opens one they made before. */
    fun shouldShowNewsletterSignup(isNewDrawing: Boolean): Boolean =
        newsletterEnabled && networkAvailable && !alreadySignedUpToNewsletter && !isNewDrawing &&
            drawingsCount >= NEWSLETTER_MIN_DRAWINGS &&
            userPrefs.loadBool(KEY_SHOW_NEWSLETTER_SIGNUP, true)

    /**
     * Needs the feature, a network and no questionnaire recorded on the account. Once consumed,
     * its preference flag keeps it off.
     */
    fun shouldShowQuestionnaire(): Boolean =
        questionnaireEnabled && networkAvailable && !questionnaireCompletedViaAccount &&
            userPrefs.loadBool(KEY_SHOW_QUESTIONNAIRE, true)

    /**
     * Needs a large screen unless the small-screen setting allows it, a network, no team and at
     * least 10 drawings. For example, 9 drawings on a large screen with a network still gives
     * false.
     */
    fun shouldShowConceptsForBusiness(): Boolean =
        (largeScreen || conceptsForBusinessOnSmallScreens) && networkAvailable &&
            !teamsUser && !onTeam &&
            drawingsCount >= CONCEPTS_FOR_BUSINESS_MIN_DRAWINGS &&
            userPrefs.loadBool(KEY_SHOW_CONCEPTS_FOR_BUSINESS, true)

    /**
     * Apart from the XR check, UserRating alone decides from the given date.
     */
    fun shouldPromptForReview(date: Date): Boolean =
        !xrActive && userRating.shouldPromptAfterClosingDrawing(date)

    /**
     * Each KEY_SHOW key reads true by default. It is written false when its interstitial is
     * consumed, or when the business pitch is answered.
     */
    companion object {
        const val KEY_SHOW_FIRST_TIME_SETUP = "KeyShowFirstTimeSetup"
        const val KEY_SHOW_QUESTIONNAIRE = "KeyShowQuestionnaire"
        const val KEY_SHOW_NEWSLETTER_SIGNUP = "KeyShowNewsletterSignup"
        const val KEY_SHOW_CONCEPTS_FOR_BUSINESS = "KeyShowConceptsForBusiness"
        const val KEY_CONCEPTS_FOR_BUSINESS_ACTION = "KeyConceptsForBusinessAction"
        const val KEY_SHOW_REVERSE_TRIAL_START = "KeyShowReverseTrialStart"
        const val KEY_SHOW_REVERSE_TRIAL_END = "KeyShowReverseTrialEnd"
        // The newsletter rule needs drawingsCount >= 2; a user with one drawing never sees it.
        const val NEWSLETTER_MIN_DRAWINGS = 2
        // The business rule needs drawingsCount >= 10.
        const val CONCEPTS_FOR_BUSINESS_MIN_DRAWINGS = 10
    }
}
