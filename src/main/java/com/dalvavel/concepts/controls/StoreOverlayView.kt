/*
 * Hosts the store screen as a Compose view inside a rounded overlay and turns the store view
 * model's events into purchases, opened links, notifications and error messages. The constructor
 * supplies the view model, the theme flag and the free-trial flow, and Hilt injects the remaining
 * collaborators. Because init already reads colorStates, injection has to be complete before init
 * runs. On attach, two coroutines in the view's scope collect the please-wait flag and the store
 * events, and every handled store event is handed back through consumeEvent. Requests the overlay
 * leaves to its owner (closing, coupon entry, payment agreement) are added to its own event flow
 * and acknowledged through eventConsumed.
 */
package com.dalvavel.concepts.controls

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.view.LayoutInflater
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.dalvavel.concepts.common.R
import com.dalvavel.concepts.common.view.getViewScope
import com.dalvavel.concepts.store.StoreStringLoader
import com.dalvavel.concepts.store.Upgrades
import com.dalvavel.concepts.store.compose.StoreContent
import com.dalvavel.concepts.store.databinding.StoreOverlayContentBinding
import com.dalvavel.concepts.store.model.StoreEvent
import com.dalvavel.concepts.store.model.StoreState
import com.dalvavel.concepts.store.model.StoreViewModel
import com.dalvavel.concepts.store.showThanks
import com.dalvavel.concepts.support.ConceptsLinks
import com.dalvavel.concepts.support.UserSupport
import com.dalvavel.concepts.utility.MutableEventFlow
import com.dalvavel.concepts.utility.emailIntent
import com.dalvavel.concepts.utility.openStoreLink
import com.dalvavel.concepts.utility.showError
import com.dalvavel.concepts.view.backgroundConsumesTouches
import com.dalvavel.concepts.view.extensions.ColorStates
import com.dalvavel.concepts.view.extensions.visible
import com.dalvavel.concepts.view.openIntent
import com.dalvavel.concepts.view.openLink
import com.dalvavel.concepts.view.tintContent
import com.dalvavel.concepts.viewmodel.FragmentsViewModel
import com.dalvavel.concepts.viewmodel.NotificationsViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import androidx.appcompat.app.AppCompatActivity
import timber.log.Timber
import com.bugsnag.android.performance.compose.MeasuredComposable

@SuppressLint("ViewConstructor")
@AndroidEntryPoint
class StoreOverlayView(
    context: Context,
    private val storeViewModel: StoreViewModel,
    private val lightTheme: Boolean,
    private val freeTrialTypeFlow: Flow<Any?>,
) :
    Hilt_StoreOverlayView(context) {

    @Inject
    lateinit var activity: AppCompatActivity

    @Inject
    lateinit var colorStates: ColorStates

    @Inject
    lateinit var conceptsLinks: ConceptsLinks

    @Inject
    lateinit var fragmentsViewModel: FragmentsViewModel

    @Inject
    lateinit var notificationsViewModel: NotificationsViewModel

    @Inject
    lateinit var userSupport: UserSupport

    @Inject
    lateinit var upgrades: Upgrades

    /**
     * Each case is a single object, so its default id is drawn once when the object is created.
     * Every emission of that case therefore carries the same id.
     */
    sealed class Event(val id: String = java.util.UUID.randomUUID().toString()) {
        data object Closed : Event()
        data object ShowCouponCode : Event()
        data object ShowChinaPaymentAgreement : Event()
    }

    /**
     * Passing this with attachToParent true adds the inflated layout as a child of the overlay, so
     * no separate addView call is needed.
     */
    private val binding = StoreOverlayContentBinding.inflate(LayoutInflater.from(context), this, true)
    private val _events = MutableEventFlow<Event>()
    /**
     * The owner collects these events and reports each one back through eventConsumed once it has
     * acted on it.
     */
    val events = _events.flow

    init {
        setBackgroundResource(R.drawable.rounded_clip_overlay)
        // Touches on the overlay background stop here, so they do not reach views underneath the
        // overlay.
        backgroundConsumesTouches()

        binding.composeView.apply {
            // The composition is disposed when the view leaves the window, which also ends the
            // collectAsState subscription in renderStoreScreen.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
            setContent {
                renderStoreScreen()
            }
        }

        // The spinner tint follows the same theme flag as the Compose colours, passing false as
        // the second argument to textColor.
        binding.pleaseWait.tintContent(colorStates.textColor(lightTheme, false))
    }

    /**
     * The overlay does not remove itself; it only emits Closed and leaves removal to whoever
     * collects events.
     */
    private fun dismiss() {
        _events.add(Event.Closed)
    }

    private fun showUserThanks(msg: String) {
        activity.showThanks(msg, true, lightTheme)
    }

    fun eventConsumed(event: Event) {
        _events.consumed(event)
    }

    /**
     * Both collectors are launched again on every attach, so their lifetime is tied to the view
     * scope rather than to construction.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Please wait overlay
        getViewScope().launch {
            // Shows or hides the please-wait layer over the Compose content each time the flag
            // changes.
            storeViewModel.pleaseWait.collect { visible ->
                binding.pleaseWait.visible(visible)
            }
        }

        // Store events
        getViewScope().launch {
            // Each store event is mapped to exactly one action below. The when covers every case,
            // including the link, purchase, support and coupon outcomes.
            storeViewModel.storeEvents.collect { event ->
                Timber.d("storeEvent " + event)
                when (event) {
                    is StoreEvent.BuyProduct -> {
                        upgrades.buy(event.sku, event.source, activity)
                    }

                    StoreEvent.OpenFullComparisonLink ->
                        fragmentsViewModel.openLink(
                            ConceptsLinks.Link.StoreFullComparison,
                            ConceptsLinks.Medium.Store2024,
                            true
                        )

                    StoreEvent.OpenFullFeaturesLink ->
                        fragmentsViewModel.openLink(
                            ConceptsLinks.Link.StoreAllFeatures,
                            ConceptsLinks.Medium.Store2024,
                            true
                        )

                    is StoreEvent.OpenManageSubscriptionWebLink -> {
                        fragmentsViewModel.openLink(event.link, ConceptsLinks.Medium.None, true)
                    }

                    is StoreEvent.OpenManageSubscriptionNativeLink -> {
                        // If no app can handle the native subscription link, the exception is only
                        // logged, so the collector keeps running for later events.
                        try {
                            openStoreLink(activity, event.link)
                        } catch (e: ActivityNotFoundException) {
                            Timber.w(e)
                        }
                    }

                    is StoreEvent.OpenManageSubscriptionNotification -> {
                        // The overlay is closed before the notification is shown, so the message
                        // appears without the store on top of it.
                        dismiss()
                        val msg = resources.getString(event.msg)
                        notificationsViewModel.showNotificationMsg(msg)
                    }

                    // Coupon entry is not shown here; it is forwarded to the owner as
                    // ShowCouponCode.
                    StoreEvent.OpenCouponCodeEntry -> _events.add(Event.ShowCouponCode)

                    StoreEvent.OpenChinaPaymentAgreement -> _events.add(Event.ShowChinaPaymentAgreement)

                    StoreEvent.OpenMoreInfoLink ->
                        fragmentsViewModel.openLink(
                            ConceptsLinks.Link.StoreInfoButton,
                            ConceptsLinks.Medium.Store2024,
                            true
                        )

                    // Privacy policy and terms are opened directly through the context with a link
                    // built by conceptsLinks, not through fragmentsViewModel.
                    StoreEvent.OpenPrivacyPolicy ->
                        context.openLink(
                            conceptsLinks.getLink(
                                ConceptsLinks.Link.PrivacyPolicy,
                                ConceptsLinks.Medium.Store2024
                            ), true
                        )

                    StoreEvent.OpenTeamsSales ->
                        fragmentsViewModel.openLink(
                            ConceptsLinks.Link.EnterpriseTeamsSales,
                            ConceptsLinks.Medium.Store2024,
                            true
                        )

                    StoreEvent.OpenTerms ->
                        context.openLink(
                            conceptsLinks.getLink(
                                ConceptsLinks.Link.TermsOfService,
                                ConceptsLinks.Medium.Store2024
                            ),
                            true
                        )
                    StoreEvent.Close -> dismiss()

                    StoreEvent.OpenAskUsAnything -> userSupport.showConversation(activity)

                    StoreEvent.OpenLearn ->
                        fragmentsViewModel.openLink(
                            ConceptsLinks.Link.Learn,
                            ConceptsLinks.Medium.Store2024,
                            true
                        )

                    // Errors are shown anchored to this overlay, so they appear while the store
                    // stays open.
                    StoreEvent.NoNetwork -> showError(this@StoreOverlayView, resources.getString(R.string.no_network_connection))

                    is StoreEvent.SubmitFailed -> showError(this@StoreOverlayView, context.getString(event.errorMessage))

                    is StoreEvent.EmailTo -> context.openIntent(emailIntent(event.email), true)

                    // After a successful coupon submission, purchases are refreshed first and the
                    // thanks message with the coupon-success text is shown afterwards.
                    StoreEvent.SubmitSuccess -> {
                        upgrades.refreshPurchases()
                        showUserThanks(resources.getString(com.dalvavel.concepts.accounts.R.string.coupon_code_success))
                    }

                    StoreEvent.RestorePurchases -> {
                        upgrades.restorePurchases(activity)
                    }
                }

                // This runs after every branch of the when, so the view model learns that the
                // event was handled whichever branch ran.
                storeViewModel.consumeEvent(event)
            }
        }
    }

    @Composable
    private fun renderStoreScreen() {
        // Reading the state inside the composable makes each new StoreState trigger a
        // recomposition of the content below.
        val storeState = storeViewModel.storeState.collectAsState()
        MeasuredComposable("StoreScreen") {
            renderStoreContent(storeState)
        }
    }

    @Composable
    private fun renderStoreContent(storeState: State<StoreState>) {
        val colors = colorStates.appColors(lightTheme)
        // A new loader is built on every recomposition from the view's resources, the store name,
        // the free-trial flow and the product pricer.
        val loader = StoreStringLoader(binding.composeView.resources, storeViewModel.storeName, freeTrialTypeFlow, upgrades::productPricer)
        // Strings are resolved through the loader, and UI actions are sent to
        // storeViewModel.uiEvent. They come back later as store events to the collector above.
        StoreContent(storeState.value, colors, loader::loadString, storeViewModel::uiEvent)
    }
}
