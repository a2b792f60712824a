/*
 * Builds the subscription screen. It inflates the layout, maps the monthly and yearly subscription
 * Skus to their views, and passes that map to the shared store helpers for buying, restore, manage
 * and terms links. The coupon button is shown according to the store configuration. Each time the
 * view resumes, every iaps emission refreshes the product views, disables coupon redemption once
 * pro is enabled, hides the monthly option for paid subscribers and configures the trial banner.
 */
package com.dalvavel.concepts.store

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalvavel.concepts.databinding.StoreContentSubscriptionsBinding
import com.dalvavel.concepts.store.view.ProductView
import com.dalvavel.concepts.utility.onResumed
import com.dalvavel.concepts.view.extensions.visible
import com.dalvavel.concepts.viewmodel.OnboardingStoreViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class StoreSubscriptionsFragment : Hilt_StoreSubscriptionsFragment() {
    @Inject
    lateinit var viewModel: OnboardingStoreViewModel

    /**
     * The !! throws if this is read outside the span from onCreateView to onDestroyView.
     */
    internal val binding: StoreContentSubscriptionsBinding get() = _binding!!
    private var _binding: StoreContentSubscriptionsBinding? = null

    /**
     * Built from the current binding on each read, first by setBuyButtonListeners after inflation.
     * Any product other than the two subscriptions makes error throw.
     */
    internal val subscriptionSkus: Map<Sku, ProductView>
        get() = subscriptionProducts().associateWith { product ->
            when (product) {
                Subscription.SubMonthly -> binding.subscriptionMonthly
                Subscription.SubYearly -> binding.subscriptionYearly
                else -> error("Product $product isn't a subscription")
            }
        }

    private fun onRedeemCouponClick(view: View) {
        viewModel.openCouponCode()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {

        _binding = StoreContentSubscriptionsBinding.inflate(inflater)

        with(binding.subscriptionsDetailsC) {
            text = viewModel.subDescriptionCString(requireContext())
        }

        viewModel.setBuyButtonListeners(subscriptionSkus)
        viewModel.setupRestoreButton(binding.restoreButtonSubs)
        viewModel.setupManageSubscriptionsButton(binding.manageButtonSubs)
        viewModel.setupTosPrivacyLinks(binding.termsOfService, binding.privacyPolicy)

        // Visibility comes from configuration, but the listener is set regardless, so a hidden
        // button still has a handler.
        binding.redeemCoupon.visible(viewModel.storeContentConfiguration.showCouponCode)
        binding.redeemCoupon.setOnClickListener(::onRedeemCouponClick)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener is cleared while the binding is still set, because binding throws once
        // _binding is null.
        binding.redeemCoupon.setOnClickListener(null)
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.onResumed {
            viewModel.iaps.collect { (iapResults, _, trialBannerConfig) ->
                processSkus(viewModel, subscriptionSkus, iapResults.subscriber != null)

                // Coupon redemption is disabled once pro is enabled, for example after a purchase.
                binding.redeemCoupon.isEnabled = !iapResults.proEnabled
                // Paid subscribers no longer see the monthly option.
                binding.subscriptionMonthly.visible(!iapResults.paidSubscriber)
                binding.trialBanner.configure(trialBannerConfig, viewModel.subBannerTitle(requireContext()))
            }
        }
    }
}
