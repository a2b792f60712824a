/*
 * Shows the onboarding subscription offers (monthly and yearly) and routes every button through
 * OnboardingStoreViewModel, then acts on the events it emits. Feature updates from
 * upgrades.featuresFlow are passed to the view model while the view is started. While the view is
 * resumed, viewModel.iaps refreshes the product views, the coupon button and the trial banner.
 * Also while resumed, store events are sent to upgrades, the coupon dialog, navigation or the
 * terms/privacy listener, and each one is consumed after handling. The binding exists only from
 * onCreateView to onDestroyView, and configure runs in onCreate before any view is built.
 */
package com.dalvavel.concepts.store

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dalvavel.concepts.R
import com.dalvavel.concepts.accounts.R as AccountsR
import com.dalvavel.concepts.common.R as CommonR
import com.dalvavel.concepts.common.model.BrushPack
import com.dalvavel.concepts.common.privacy.TermsPrivacyListener
import com.dalvavel.concepts.core.Analytics
import com.dalvavel.concepts.databinding.OnboardingStoreSubscriptionsBinding
import com.dalvavel.concepts.store.dialog.CouponDialog
import com.dalvavel.concepts.store.model.TransactionSource
import com.dalvavel.concepts.store.view.ProductView
import com.dalvavel.concepts.support.ConceptsLinks
import com.dalvavel.concepts.support.Startup
import com.dalvavel.concepts.utility.Connectivity
import com.dalvavel.concepts.utility.onResumed
import com.dalvavel.concepts.utility.onStarted
import com.dalvavel.concepts.view.extensions.visible
import com.dalvavel.concepts.viewmodel.OnboardingStoreViewModel
import com.dalvavel.concepts.viewmodel.OnboardingStoreViewModel.Event
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment

@AndroidEntryPoint
class OnboardingStoreSubscriptionsFragment : Hilt_OnboardingStoreSubscriptionsFragment(), View.OnClickListener {
    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var brushPacks: List<BrushPack>

    @Inject
    lateinit var connectivity: Connectivity

    @Inject
    lateinit var upgrades: Upgrades

    @Inject
    lateinit var startup: Startup

    @Inject
    lateinit var termsPrivacyListener: TermsPrivacyListener

    /**
     * Reading this before onCreateView or after onDestroyView throws, because the !! fails on a
     * null _binding.
     */
    private val binding get() = _binding!!

    private var _binding: OnboardingStoreSubscriptionsBinding? = null

    @Inject
    lateinit var viewModel: OnboardingStoreViewModel

    /**
     * Built from the current binding on every access, so it always refers to the live views.
     * Any product other than monthly or yearly fails here with an error rather than being skipped.
     */
    private val subscriptionSkus: Map<Sku, ProductView>
        get() = subscriptionProducts().associateWith {
            when (it) {
                Subscription.SubMonthly -> binding.subscriptionMonthly
                Subscription.SubYearly -> binding.subscriptionYearly
                else -> error("Product $it isn't a subscription")
            }
        }

    /**
     * Only the coupon and pro-shop buttons use this listener; any other id, or a null view, does
     * nothing.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.redeemCoupon -> viewModel.openCouponCode()
            R.id.proShop -> viewModel.openMainStore()
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Runs once per fragment instance, before onCreateView reads the view model's descriptions
        // and store configuration.
        viewModel.configure(
            inCanvas = false,
            supportAccounts = true,
            supportObjects = true
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = OnboardingStoreSubscriptionsBinding.inflate(inflater)
        val context = requireContext()

        // Tapping the free message pops this screen off the navigation back stack.
        binding.freeMessage.setOnClickListener {
            NavHostFragment.findNavController(this).popBackStack()
        }

        binding.subscriptionsDetailsC.text = viewModel.subDescriptionCString(context)
        binding.subscriptionsDetailsD.text = viewModel.subDescriptionDString(context)

        // Evaluates subscriptionSkus here, pairing each subscription product with its current
        // ProductView; this throws if any product other than monthly or yearly is listed.
        viewModel.setBuyButtonListeners(subscriptionSkus)
        viewModel.setupRestoreButton(binding.restoreButtonSubs)
        viewModel.setupTosPrivacyLinks(binding.termsOfService, binding.privacyPolicy)

        // The coupon entry is shown only when the store configuration allows coupon codes.
        binding.redeemCoupon.visible(viewModel.storeContentConfiguration.showCouponCode)
        binding.redeemCoupon.setOnClickListener(this@OnboardingStoreSubscriptionsFragment)
        binding.proShop.setOnClickListener(this@OnboardingStoreSubscriptionsFragment)
        // The wait overlay starts hidden; only a SubmittingCouponCode event shows it again.
        binding.pleaseWait.visible(false)

        return binding.root
    }

    override fun onDestroyView() {
        // Clears the click listeners before the binding is dropped, because allViewsWithListeners
        // reads the binding and would throw once it is null.
        allViewsWithListeners().forEach { it.setOnClickListener(null) }
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.onResumed {
            // Each emission rebuilds the sku-to-view map from the live binding and passes
            // subscriber as true whenever iapResults.subscriber is non-null.
            viewModel.iaps.collect { (iapResults, loaded, bannerState) ->
                Timber.d("updating fragment ${javaClass.simpleName} iaps, $loaded")
                processSkus(
                    viewModel,
                    subscriptionSkus,
                    iapResults.subscriber != null
                )
                // Coupon redemption is disabled while pro is enabled and enabled again if it is
                // not.
                binding.redeemCoupon.isEnabled = !iapResults.proEnabled
                binding.trialBanner.configure(bannerState, viewModel.subBannerTitle(requireContext()))
            }
        }

        viewLifecycleOwner.onStarted {
            // Feeds each feature update from upgrades into the view model through setIapsResults.
            upgrades.featuresFlow.collect {
                viewModel.setIapsResults(it)
            }
        }

        viewLifecycleOwner.onResumed {
            // Hides the overlay each time this block starts, so an overlay left from a coupon
            // submission is hidden again when the view resumes.
            binding.pleaseWait.visible(false)
            viewModel.storeEvents.collect {
                Timber.d("storeEvents $it")
                when (it) {
                    is Event.BuySku -> upgrades.buy(it.sku, TransactionSource.Onboarding, activity as AppCompatActivity)
                    Event.EnterCouponCode -> showCouponDialog()
                    Event.ObjectMarketTapped -> Unit
                    Event.OpenMainStore -> {
                        // Opens the one-off store, then leaves this screen by popping the back
                        // stack.
                        startup.openStoreOneOffs()
                        NavHostFragment.findNavController(this@OnboardingStoreSubscriptionsFragment).popBackStack()
                    }
                    Event.OpenPrivacyPolicy -> termsPrivacyListener.onShowPrivacyPolicy(ConceptsLinks.Medium.OnboardingStore)
                    Event.OpenTerms -> termsPrivacyListener.onShowTerms(ConceptsLinks.Medium.OnboardingStore)
                    Event.RestorePurchases -> upgrades.restorePurchases(activity as AppCompatActivity)
                    Event.NoNetwork -> showUserMessage(resources.getString(CommonR.string.no_network_connection))
                    Event.SubmittingCouponCode -> {
                        binding.pleaseWait.visible(true)
                    }

                    Event.SubmitSuccess -> {
                        // Refreshes purchases before the coupon result and the thank-you message
                        // are shown.
                        upgrades.refreshPurchases()
                        handleCouponResult(binding.pleaseWait, true)
                        showThanks(binding.contentScrollView, AccountsR.string.coupon_code_success, false)
                    }

                    is Event.SubmitFailed -> {
                        handleCouponResult(binding.pleaseWait, false, it.errorMsg)
                    }
                    Event.SubscriptionPurchased -> showThanks(binding.contentScrollView, R.string.store_thankyou_message_c, false)
                    Event.ManageSubscriptions -> Unit
                }
                // Every branch reaches this line, including the no-op ones, so each collected
                // event is consumed once it has been handled.
                viewModel.consumeEvent(it)
            }
        }
    }

    private fun showCouponDialog() {
        val dialog = CouponDialog.newInstance("")
        // Whatever code the user enters in the dialog is passed straight to the view model for
        // submission.
        dialog.listener = { viewModel.submitCouponCode(it) }
        dialog.show(requireActivity().supportFragmentManager, "")
    }

    /**
     * Lists the clickable text views so that onDestroyView can clear all of their listeners in one
     * pass.
     */
    private fun allViewsWithListeners(): List<TextView> {
        return listOf(
            binding.redeemCoupon,
            binding.proShop,
            binding.freeMessage,
            binding.termsOfService,
            binding.restoreButtonSubs,
            binding.privacyPolicy,
        )
    }
}
