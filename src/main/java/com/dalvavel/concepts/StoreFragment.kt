/*
 * Implements the store screen. On creation it passes the injected upgrades, content configuration
 * and brush packs to the view model, registering itself as the StoreListener that receives buy,
 * restore and link callbacks. The view builds tabs whose positions index the children of a view
 * flipper. While the view is started it mirrors connectivity into a banner. While resumed it
 * handles store events one by one and consumes each. The binding only exists between onCreateView
 * and onDestroyView.
 */
package com.dalvavel.concepts

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

import com.google.android.material.tabs.TabLayout
import com.dalvavel.concepts.common.input.HandHover
import com.dalvavel.concepts.common.model.BrushPack
import com.dalvavel.concepts.databinding.FragmentStoreBinding
import com.dalvavel.concepts.dialog.CouponDialog
import com.dalvavel.concepts.privacy.ShowTermsPrivacy
import com.dalvavel.concepts.store.Product
import com.dalvavel.concepts.store.Sku
import com.dalvavel.concepts.store.StorePage
import com.dalvavel.concepts.store.Subscription
import com.dalvavel.concepts.store.Upgrades
import com.dalvavel.concepts.store.handleCouponResult
import com.dalvavel.concepts.store.showThanks
import com.dalvavel.concepts.store.showUserMessage
import com.dalvavel.concepts.utility.Connectivity
import com.dalvavel.concepts.utility.onResumed
import com.dalvavel.concepts.utility.onStarted
import com.dalvavel.concepts.view.extensions.visible
import com.dalvavel.concepts.viewmodel.StoreListener
import com.dalvavel.concepts.viewmodel.StoreViewModel

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import timber.log.Timber

@AndroidEntryPoint
class StoreFragment : Hilt_StoreFragment(), TabLayout.OnTabSelectedListener, StoreListener {
  @Inject
  lateinit var viewModel: StoreViewModel
  @Inject
  lateinit var upgrades: Upgrades
  @Inject
  lateinit var brushPacks: List<@JvmSuppressWildcards BrushPack>
  @Inject
  lateinit var termsPrivacyListener: ShowTermsPrivacy
  @Inject
  lateinit var connectivity: Connectivity
  @Inject
  lateinit var storeActivityViewModel: StoreActivityViewModel

  private var _binding: FragmentStoreBinding? = null
  /**
   * Throws if read outside onCreateView..onDestroyView, because _binding is null there.
   */
  private val binding get() = _binding!!

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    (requireActivity() as StoreActivity).window.setBackgroundDrawable(
      ColorDrawable(requireActivity().getColor(R.color.black))
    )

    viewModel.setUpgrades(upgrades)
    // Passing this fragment as listener is how the overrides below (buy, restore,
    // manageSubscriptions, openTerms, openPrivacyPolicy) get called.
    viewModel.configure(
      StoreContentConfigurationFactory.create(),
      brushPacks,
      hasBackButton = true,
      listener = this,
      connectivity = connectivity
    )
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = FragmentStoreBinding.inflate(inflater)
    binding.content.tabBar.apply {
      val hover = HandHover(requireActivity())
      // Tab order is Subscriptions, OneTimes, Free, and onTabSelected uses a tab's position as the
      // flipper child index, so this order must match the flipper's children.
      if (showSubscriptions()) addTab(newTab().setText(StorePage.Subscriptions.stringResId))
      addTab(newTab().setText(StorePage.OneTimes.stringResId))
      addTab(newTab().setText(StorePage.Free.stringResId))
      addOnTabSelectedListener(this@StoreFragment)
      setOnHoverListener(hover)
    }

    binding.content.navButton.setOnClickListener { requireActivity().finish() }
    // When the subscriptions tab is omitted, removing flipper child 0 keeps tabs and children
    // aligned: OneTimes is then tab 0 and shows what was child 1.
    if (!showSubscriptions()) binding.content.viewFlipper.removeViewAt(0)
    binding.content.viewFlipper.displayedChild = 0
    binding.pleaseWait.visible(false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    viewLifecycleOwner.onStarted {
      // The banner is shown whenever the emitted value is false.
      viewModel.connectivity.collect { isOnline ->
        binding.content.noNetworkBanner.visible(!isOnline)
      }
    }

    viewLifecycleOwner.onResumed {
      // Clears any wait indicator left from a previous resume before new events arrive.
      binding.pleaseWait.visible(false)
      viewModel.storeEvents.collect { event ->
        Timber.d("storeEvents $event")
        when (event) {
          StoreViewModel.Event.SubscriptionPurchased -> {
            showThanks(
              binding.storeContentView,
              R.string.store_thankyou_message_c,
              buttonEnabled = true
            ) { requireActivity().finish() }
          }

          StoreViewModel.Event.EnterCouponCode -> {
            showCouponDialog()
          }
          is StoreViewModel.Event.SubmitFailed -> {
            handleCouponResult(binding.pleaseWait, false, event.errorMsg)
          }

          StoreViewModel.Event.SubmitSuccess -> {
            // Purchases are refreshed before the thank-you message is shown.
            upgrades.refreshPurchases()
            handleCouponResult(binding.pleaseWait, true)
            showThanks(
              binding.storeContentView,
              R.string.coupon_code_success,
              buttonEnabled = true
            ) { requireActivity().finish() }
          }

          StoreViewModel.Event.SubmittingCouponCode -> {
            binding.pleaseWait.visible(true)
          }

          StoreViewModel.Event.NoNetwork -> {
            showUserMessage(
              message = getString(R.string.no_network_connection)
            )
          }
        }
        // Every event is consumed by id after its branch runs, including NoNetwork and
        // SubmitFailed.
        viewModel.consumeEvent(event.id)
      }
    }

    // showTabFirst counts positions with the subscriptions tab present, so it is shifted down by
    // one when that tab is hidden and clamped at 0. Example: 2 (Free) becomes 1, still Free in the
    // two-tab bar; 0 becomes -1, clamped to 0.
    val firstTab = (storeActivityViewModel.showTabFirst - if (showSubscriptions()) 0 else 1).coerceAtLeast(0)
    // Selecting a different tab fires onTabSelected, which switches the flipper. Position 0 was
    // already displayed in onCreateView.
    binding.content.tabBar.selectTab(binding.content.tabBar.getTabAt(firstTab))
  }

  fun showCouponDialog() {
    val dialog = CouponDialog.newInstance("")
    // The code entered in the dialog is handed to the view model for submission.
    dialog.listener = {
      viewModel.submitCouponCode(it)
    }
    dialog.show(requireActivity().supportFragmentManager, "")
  }

  override fun onDestroyView() {
    super.onDestroyView()
    _binding = null
  }

  override fun onResume() {
    super.onResume()
    // The background sensor only runs while resumed and is paired with unregisterSensor in
    // onPause.
    binding.storeBackground.registerSensor()
  }

  override fun onPause() {
    super.onPause()
    binding.storeBackground.unregisterSensor()
  }

  private fun showSubscriptions(): Boolean {
    return !viewModel.storeContentConfiguration.hideSubscription
  }

  override fun openMainStore() {
  }

  override fun onTabSelected(tab: TabLayout.Tab?) {
    tab?.also {
      // Position maps directly to the flipper child, relying on the alignment set up in
      // onCreateView.
      binding.content.viewFlipper.displayedChild = it.position
    }
  }

  override fun onTabUnselected(tab: TabLayout.Tab?) {
  }

  override fun onTabReselected(tab: TabLayout.Tab?) {
  }

  override fun buy(sku: Sku) {
    // The store BrushPack is fully qualified because the imported BrushPack is the common model
    // type. Sku kinds other than these three are ignored.
    when (sku) {
      is com.dalvavel.concepts.store.BrushPack -> {
        upgrades.buyBrushPack(sku.assetId, activity as AppCompatActivity)
      }

      is Subscription -> {
        upgrades.buySubscription(sku, activity as AppCompatActivity)
      }

      is Product -> {
        upgrades.buyProduct(sku, activity as AppCompatActivity)
      }

      else -> {}
    }
  }

  override fun restore() {
    upgrades.restorePurchases(activity as AppCompatActivity)
  }

  override fun manageSubscriptions() {
    try {
      // Opens the Play subscriptions page with this app's package name in the query string.
      startActivity(
        Intent(
          Intent.ACTION_VIEW,
          Uri.parse("https://play.google.com/store/account/subscriptions?${requireContext().packageName}")
        )
      )
    } catch (e: ActivityNotFoundException) {
      // If no activity can handle the link, the failure is only logged and the user sees nothing.
      Timber.w(e)
    }
  }

  override fun openTerms() {
    termsPrivacyListener.onShowTerms()
  }

  override fun openPrivacyPolicy() {
    termsPrivacyListener.onShowPrivacyPolicy()
  }
}
