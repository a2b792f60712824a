/*
 * Decides which interstitial screen, if any, to show when the gallery first loads, when the user
 * returns to the gallery, when a drawing canvas appears, or when a trial is extended. Setter calls
 * push account, device and store state into InterstitialRules, and the decision methods then ask
 * it in a fixed priority order. Each decision emits exactly one Event, with NoInterstitial when
 * nothing applies, into an event flow. The UI reports handled events back through consumeEvent.
 * Gallery and canvas decisions run in viewModelScope coroutines that first wait, up to
 * storeDataTimeout milliseconds, for store data from setStoreData.
 */
package com.dalvavel.concepts.interstitial

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalvavel.concepts.core.Cloud.CloudAccountLicenseSource
import com.dalvavel.concepts.core.Cloud.UserQuestionnaireApplication
import com.dalvavel.concepts.interstitial.model.InterstitialRules
import com.dalvavel.concepts.reengagement.ReengagementStateModel.ReengagementParameters
import com.dalvavel.concepts.store.Sku
import com.dalvavel.concepts.utility.MutableEventFlow
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * storeDataTimeout is in milliseconds and is passed to withTimeoutOrNull, so the default waits at
 * most 1.5 seconds for store data before deciding anyway.
 */
class InterstitialViewModel(
        private val interstitialRules: InterstitialRules,
        private val storeDataTimeout: Long = 1500
): ViewModel() {

    /**
     * Set by setDrawingConditions and read only by canvasVisible; nothing here resets it, so a
     * value persists until the next setDrawingConditions call.
     */
    private var isNewDrawing: Boolean = false
    private var drawingAutoOpened: Boolean = false

    /**
     * lightMode and slot are null only for NoInterstitial; every other event carries both, so a
     * receiver can style and place the screen from the base type alone.
     */
    sealed class Event private constructor(open val lightMode: Boolean?,
                                           open val slot: Slot?) {

        data class ShowConceptsForBusiness(
                override val lightMode: Boolean,
                override val slot : Slot
        ) : Event(lightMode, slot)

        data class ShowFirstTimeSetup(
                override val lightMode: Boolean,
                override val slot : Slot
        ) : Event(lightMode, slot)

        data object NoInterstitial : Event(null, null)

        data class ShowNewsletter(
                override val lightMode: Boolean,
                override val slot : Slot
        ): Event(lightMode, slot)

        data class ShowPromptForReview(
                override val lightMode: Boolean,
                override val slot : Slot
        ) : Event(lightMode, slot)

        data class ShowPurchaseReminder(
                override val lightMode: Boolean,
                override val slot : Slot
        ): Event(lightMode, slot)

        data class ShowQuestionnaire(
                override val lightMode: Boolean,
                override val slot : Slot
        ) : Event(lightMode, slot)

        /**
         * Groups the three reengagement screens that createReengagementEvent builds from the
         * rules' reengagement parameters, so callers can match all of them at once.
         */
        sealed class ShowReengagement private constructor(
                override val lightMode: Boolean,
                override val slot : Slot
        ) : Event(lightMode, slot) {
            // extension
            data class ShowReengagementExtension(
                    override val lightMode: Boolean,
                    override val slot : Slot
            ): ShowReengagement(lightMode, slot)

            // start
            data class ShowReengagementStart(val trialEndDate: Date,
                                             val daysCount : Int,
                                             override val lightMode: Boolean,
                                             override val slot : Slot,
                                              val trialNumber: Int
            ) : ShowReengagement(lightMode, slot)

            // end
            data class ShowReengagementEnd(val isExtension: Boolean,
                                           override val lightMode: Boolean,
                                           override val slot : Slot,
                                           val trialNumber: Int
            ) : ShowReengagement(lightMode, slot)
        }

        data class ShowReverseTrialEnd(override val lightMode: Boolean,
                                       override val slot : Slot
        ) : Event(lightMode, slot)

        data class ShowReverseTrialStart(override val lightMode: Boolean,
                                         override val slot : Slot
        ) : Event(lightMode, slot)

        data class ShowWhatsNew(
            override val lightMode: Boolean,
             override val slot : Slot
        ): Event(lightMode, slot)
    }

    sealed class ConceptsForBusinessAction {
        data object CreateATeamChosen : ConceptsForBusinessAction()
        data object SendToColleagueChosen : ConceptsForBusinessAction()
        data object Dismissed : ConceptsForBusinessAction()
    }

    /**
     * Records which parts of store data have arrived; launchOnStoreData waits only for complete,
     * which needs both flags true.
     */
    data class GotStoreData(val products: Boolean, val purchases: Boolean) {
        val complete: Boolean
            get() = products and purchases
    }

    // config

    fun setAccountUserSource(source: CloudAccountLicenseSource) {
        // Only the Teams license source marks the user as a teams user; every other source passes
        // false.
        val isTeams = source == CloudAccountLicenseSource.Teams
        interstitialRules.setTeamsUser(isTeams)
    }
    fun setAlreadySignedUpToNewsletter(newStatus: Boolean) {
        interstitialRules.setAlreadySignedUpToNewsletter(newStatus)
    }
    fun setLargeScreen(newValue: Boolean) {
        interstitialRules.setLargeScreen(newValue)
    }
    fun setNetworkAvailable(newValue: Boolean) {
        interstitialRules.setNetworkAvailable(newValue)
    }
    fun setQuestionnaireCompletedViaAccount(
            newStatus: Boolean,
            applications: List<UserQuestionnaireApplication>
    ) {
        interstitialRules.setQuestionnaireCompletedViaAccount(newStatus, applications)
    }
    /**
     * A null skus list means purchases are not yet known. For example, setStoreData(true, null)
     * leaves complete false, so pending decisions keep waiting until the timeout. A later call
     * with a non-null list releases them.
     */
    fun setStoreData(products: Boolean, skus: List<Sku>?) {
        interstitialRules.setStoreData(products, skus)
        gotStoreData.update {
            GotStoreData(products, skus != null)
        }
    }
    fun setSubscriber(isSubscriber: Boolean,
                      onTrial: Boolean = false,
                      onTeam: Boolean = false) {
        interstitialRules.setSubscriber(isSubscriber, onTrial, onTeam)
    }

    fun setTotalDrawingsCount(newValue: Int) {
        interstitialRules.setDrawingsCount(newValue)
    }

    /**
     * Provide parameters used to determine which interstitial to show relative to opening a
     * drawing.
     */
    fun setDrawingConditions(autoOpened: Boolean = false,
                             isNewDrawing: Boolean = false) {
        // Both flags default to false, so calling with no arguments clears any earlier drawing
        // conditions.
        drawingAutoOpened = autoOpened
        this.isNewDrawing = isNewDrawing
    }

    // actions

    private val gotStoreData = MutableStateFlow(GotStoreData(false, false))

    /**
     * True until the first galleryLoaded or canvasVisible decision emits; galleryLoaded uses it to
     * choose between the GalleryReady and GalleryLoaded slots, and it is passed to
     * shouldShowWhatsNew.
     */
    internal var cleanStart = true

    /**
     * Events are added here by the decision methods and marked consumed by consumeEvent; observers
     * read them through events.
     */
    private val _events = MutableEventFlow<Event>()
    val events: Flow<Event> = _events.flow


    fun recordConceptsForBusinessAction(action: ConceptsForBusinessAction) {
        interstitialRules.recordConceptsForBusinessAction(action)
    }

    /**
     * Runs synchronously without waiting for store data. The rules are told about the extension
     * first, so the reengagement check that follows can see it.
     */
    fun trialExtension(lightMode: Boolean) {
        interstitialRules.trialExtension()

        // if there's an eligible extension report it
        val event: Event? = if (interstitialRules.shouldShowReengagement()) {
            // Consuming the parameters removes them from the rules. Anything other than a
            // TrialExtension at this point throws an IllegalStateException on the caller's thread.
            when (interstitialRules.consumeReengagementEvent()) {
                is ReengagementParameters.TrialExtension -> {
                    // send an interstitial event
                    Event.ShowReengagement.ShowReengagementExtension(
                            lightMode, Slot.TrialExtension)
                }
                else -> {
                    error("Should be an extension here")
                }
            }
        }  else {
            null
        }

        // Nothing is emitted when no reengagement is due, unlike the gallery and canvas paths,
        // which always emit NoInterstitial.
        event?.let{ _events.add(it) }
    }

    /**
     * The event is marked consumed in the flow before the rules are told about it, so the rules
     * can update their own state for what was shown.
     */
    fun consumeEvent(event: Event) {
        _events.consumed(event)
        interstitialRules.consumeEvent(event)
    }

    fun xrInterfaceActive(active: Boolean) {
        interstitialRules.xrInterfaceActive(active)
    }

    // To distinguish between launch and coming back from a drawing
    fun canvasVisible(controlsPositionsAreDefault: Boolean = true,
                      lightMode: Boolean = false) {
        // The canvas is marked as on-screen only after the store-data wait, in the same coroutine
        // that makes the decision.
        launchOnStoreData {

            interstitialRules.setOnCanvas(true)
            // Evaluated before the priority chain, so shouldShowPurchaseReminder is queried
            // whenever the drawing was auto-opened, even if an earlier branch wins. The &&
            // short-circuit skips the query for manually opened drawings.
            val showReminder = drawingAutoOpened &&
                    interstitialRules.shouldShowPurchaseReminder()
            // The first true branch wins. For example, if a reverse trial has ended and first-time
            // setup is also due, only ShowReverseTrialEnd is emitted.
            val event = when {
                interstitialRules.shouldShowReverseTrialEnd() -> {
                    Event.ShowReverseTrialEnd(lightMode, Slot.OpenDrawing)
                }
                interstitialRules.shouldShowFirstTimeSetup(
                        controlsPositionsAreDefault, isNewDrawing) -> {
                    Event.ShowFirstTimeSetup(lightMode, Slot.OpenDrawing)
                }
                interstitialRules.shouldShowReengagement() -> {
                    createReengagementEvent(lightMode, Slot.OpenDrawing)
                }
                interstitialRules.shouldShowWhatsNew(drawingAutoOpened) -> {
                    Event.ShowWhatsNew(lightMode, Slot.OpenDrawing)
                }
                showReminder -> {
                    Event.ShowPurchaseReminder(lightMode, Slot.OpenDrawing)
                }
                interstitialRules.shouldShowNewsletterSignup(isNewDrawing) -> {
                    Event.ShowNewsletter(lightMode, Slot.OpenDrawing)
                }
                interstitialRules.shouldShowQuestionnaire() -> {
                    Event.ShowQuestionnaire(lightMode, Slot.OpenDrawing)
                }

                else -> {
                    Event.NoInterstitial
                }
            }
            _events.add(event)
            // Any later gallery load after a canvas visit reports the GalleryLoaded slot rather
            // than GalleryReady.
            cleanStart = false
        }

    }

    /**
     * Callers reach this only after shouldShowReengagement returned true, and it consumes the
     * pending reengagement parameters, so repeating the call would not rebuild the same event.
     */
    private fun createReengagementEvent(
            lightMode: Boolean, slot: Slot
    ): Event {
        // The when has no else branch, so these three cases cover every ReengagementParameters
        // value. The event's fields are copied straight from the matched parameters.
        val event: Event = when (val params = interstitialRules.consumeReengagementEvent()) {
            is ReengagementParameters.TrialExtension -> {
                // send an interstitial event
                Event.ShowReengagement.ShowReengagementExtension(
                        lightMode, slot)
            }
            is ReengagementParameters.TrialStart -> {
                // send an interstitial event
                Event.ShowReengagement.ShowReengagementStart(
                        params.trialEndDate,
                        params.daysOfUsage,
                        lightMode,
                        slot,
                        params.trialNumber
                )
            }
            is ReengagementParameters.TrialEnd -> {
                // send an interstitial event
                Event.ShowReengagement.ShowReengagementEnd(
                        params.isExtension, lightMode, slot, params.trialNumber
                )
            }
        }
        return event
    }

    /**
     * Each call starts its own coroutine, so two quick calls can both run their blocks. The block
     * runs whether the wait ends by data arriving or by timeout, and the timeout's null result is
     * ignored.
     */
    private fun launchOnStoreData(block: suspend () -> Unit) {
        viewModelScope.launch {

            // wait until data set, but possibly give up if none is available
            withTimeoutOrNull(storeDataTimeout) {
                // first returns at once if store data is already complete; otherwise it suspends
                // until setStoreData supplies both products and purchases.
                gotStoreData.first { it.complete }
            }

            block()
        }
    }

    // Used when launching but not coming back from a drawing

    fun galleryLoaded(lightMode: Boolean) {
        launchOnStoreData {

            interstitialRules.setOnCanvas(false)

            // Chosen before cleanStart is cleared at the end of this block, so only the first
            // decision since creation reports GalleryReady.
            val slot = if(cleanStart) Slot.GalleryReady else Slot.GalleryLoaded

            val event = when {
                interstitialRules.shouldShowReverseTrialStart() -> {
                    Event.ShowReverseTrialStart(lightMode, slot)
                }
                interstitialRules.shouldShowReverseTrialEnd() -> {
                    Event.ShowReverseTrialEnd(lightMode, slot)
                }
                // Here What's New is keyed on a clean start, while canvasVisible keys it on
                // whether the drawing was auto-opened.
                interstitialRules.shouldShowWhatsNew(cleanStart) -> {
                    Event.ShowWhatsNew(lightMode, slot)
                }
                interstitialRules.shouldShowReengagement() -> {
                    createReengagementEvent(lightMode, slot)
                }
                interstitialRules.shouldShowPurchaseReminder() -> {
                    Event.ShowPurchaseReminder(lightMode, slot)
                }
                interstitialRules.shouldShowConceptsForBusiness() -> {
                    Event.ShowConceptsForBusiness(lightMode, slot)
                }
                else -> {
                    Event.NoInterstitial
                }
            }

            _events.add(event)
            cleanStart = false

        }
    }

    /**
     * Unlike galleryLoaded, this leaves cleanStart unchanged and always uses the ReturnToGallery
     * slot.
     */
    fun galleryVisible(lightMode: Boolean) {

        launchOnStoreData {

            interstitialRules.setOnCanvas(false)

            val event = when {
                interstitialRules.shouldShowReverseTrialStart() -> {
                    Event.ShowReverseTrialStart(lightMode, Slot.ReturnToGallery)
                }
                interstitialRules.shouldShowReverseTrialEnd() -> {
                    Event.ShowReverseTrialEnd(lightMode, Slot.ReturnToGallery)
                }
                interstitialRules.shouldShowReengagement() -> {
                    createReengagementEvent(lightMode, Slot.ReturnToGallery)
                }
                // The current time is passed so the rules can judge review timing against stored
                // dates.
                interstitialRules.shouldPromptForReview(Date()) -> {
                    Event.ShowPromptForReview(lightMode, Slot.ReturnToGallery)
                }

                else -> {
                    Event.NoInterstitial
                }
            }

            _events.add(event)

        }
    }

    /**
     * Identifies the moment an interstitial appears at, which every emitted event except
     * NoInterstitial carries.
     */
    enum class Slot {
        OpenDrawing,
        GalleryLoaded,
        GalleryReady,
        ReturnToGallery,
        TrialExtension
    }
}
