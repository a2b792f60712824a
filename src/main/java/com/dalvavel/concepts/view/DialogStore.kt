/*
 * Store panel that inflates its layout, shows or hides sections by build flavor and passes
 * purchase and restore taps to storeListener. iaps() sets each button's text and enabled state
 * from the SKUs and purchases in an IAPResults and keeps that result, so networkAvailable() can
 * redraw it after the connection changes. setUpgrades() feeds every result from the upgrades
 * stream into iaps(), taking the network state from the banner's visibility.
 */
package com.dalvavel.concepts.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.dalvavel.concepts.BuildConfig
import com.dalvavel.concepts.R
import com.dalvavel.concepts.store.IAPResults
import com.dalvavel.concepts.store.Product.Essentials
import com.dalvavel.concepts.store.Product.Pdf
import com.dalvavel.concepts.store.Sku
import com.dalvavel.concepts.store.Subscription.SubMonthly
import com.dalvavel.concepts.store.Subscription.SubYearly
import com.dalvavel.concepts.store.Upgrades
import com.dalvavel.concepts.view.extensions.visible

import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.dialog_store_content.view.*

class DialogStore(context: Context, attributeSet: AttributeSet) : FrameLayout(context, attributeSet) {

  // Taps do nothing while this is null, since every handler calls it through a safe call.
  var storeListener: StoreListener? = null
  private val noInternet = resources.getString(R.string.no_internet)
  private val active = resources.getString(R.string.store_subscription_button_active)
  // Kept so setUpgrades can dispose the earlier subscription before making a new one.
  private var upgradesSub: Disposable? = null

  init {
    View.inflate(context, R.layout.dialog_store_content, this)

    // Smallprint under essentials and pdf shows only on flavors other than china, huawei and
    // samsung.
    essentialsSmallprint.visible(BuildConfig.FLAVOR != "china"
          && BuildConfig.FLAVOR != "huawei" && BuildConfig.FLAVOR != "samsung")
    pdfSmallprint.visible(BuildConfig.FLAVOR != "china"
            && BuildConfig.FLAVOR != "huawei" && BuildConfig.FLAVOR != "samsung")

    val china = BuildConfig.FLAVOR == "china"
    val huawei = BuildConfig.FLAVOR == "huawei"

    // The restore button is visible only on the china flavor.
    restorePurchases.apply {
      visible(china)
      setOnClickListener {
        storeListener?.restore()
      }
    }

    // On china the whole subscription section is hidden, and the check further down leaves its
    // buttons without handlers.
    if (china) {
      listOf(
        threeWaysTo, break4, everything, everythingDescription, everythingMonthlyButton,
        everythingYearlyButton, everythingSmallprint
      ).forEach { it.visible(false) }
    } else {
      everythingSmallprint.visible(!huawei)
    }

    // On huawei the pdf section is hidden and its button gets no handler.
    if (huawei) {
      listOf(pdfLabel, pdfDescription, pdfButton, pdfSmallprint, break3)
          .forEach { it.visible(false) }
    } else {
      pdfButton.setOnClickListener { storeListener?.buy(Pdf) }
    }

    essentialsButton.setOnClickListener { storeListener?.buy(Essentials) }

    if (!china) {
      everythingMonthlyButton.setOnClickListener { storeListener?.buy(SubMonthly) }
      everythingYearlyButton.setOnClickListener { storeListener?.buy(SubYearly) }
    }
  }

  // Last results given to iaps(). It is null until the first call, so until then
  // networkAvailable() only toggles the banner.
  private var iaps: IAPResults? = null

  fun iaps(iaps: IAPResults, networkAvailable: Boolean) {
    this.iaps = iaps
    val essentials = iaps.skus.find { s -> s.sku == Essentials }
    val pdf = iaps.skus.find { s -> s.sku == Pdf}
    val monthly = iaps.purchases.any { p -> p.sku == SubMonthly }
    val yearly = iaps.purchases.any { p -> p.sku == SubYearly }
    val essentialsPurchased = iaps.purchases.any { p -> p.sku == Essentials }
    val pdfPurchased = iaps.purchases.any { p -> p.sku == Pdf }

    essentialsButton.apply {
      // Ownership wins over subscriptions. Purchased essentials show the purchased label and an
      // active subscription shows unlocked. Only otherwise is the price shown, which needs the
      // network, a matching SKU and a non-null price, else the no-internet text.
      text = when {
        essentialsPurchased -> context.getString(R.string.button_purchased)
        monthly || yearly -> context.getString(R.string.button_unlocked)
        else -> if (networkAvailable && essentials != null) essentials.price
          ?: noInternet else noInternet
      }
      // Disabled when owned outright, covered by either subscription, or offline.
      isEnabled = !essentialsPurchased && !monthly && !yearly &&
              networkAvailable
    }

    pdfButton.apply {
      text = when {
        pdfPurchased -> context.getString(R.string.button_purchased)
        monthly || yearly -> context.getString(R.string.button_unlocked)
        else -> if (networkAvailable && pdf != null) pdf.price
          ?: noInternet else noInternet
      }
      isEnabled = !pdfPurchased && !monthly && !yearly && networkAvailable
    }

    val monthlySub = iaps.skus.find { s -> s.sku == SubMonthly }
    val yearlySub = iaps.skus.find { s -> s.sku == SubYearly }

    everythingMonthlyButton.apply {
      text = if (!networkAvailable || monthlySub == null) noInternet else {
        if (monthly) active else resources.getString(R.string.price_monthly, monthlySub.price)
      }
      // Either subscription disables both buttons, so with yearly active the monthly button still
      // shows its price but cannot be tapped.
      isEnabled = networkAvailable && !monthly && !yearly && monthlySub != null
    }

    everythingYearlyButton.apply {
      text = if (!networkAvailable || yearlySub == null) noInternet else {
        if (yearly) active else resources.getString(R.string.price_yearly, yearlySub.price)
      }
      isEnabled = networkAvailable && !monthly && !yearly && yearlySub != null
    }
  }

  fun networkAvailable(available: Boolean) {
    noNetworkBanner.showBanner(!available)
    iaps?.let { iaps(it, available) }
  }

  fun setUpgrades(upgrades: Upgrades) {
    upgradesSub?.dispose()
    upgradesSub = upgrades.subject()
      .subscribe {
        // the network counts as available while the banner is hidden
        noNetworkBanner.apply {
          iaps(it, visibility != View.VISIBLE)
        }
      }
  }

  interface StoreListener {
    fun buy(sku: Sku)
    fun restore()
  }
}
