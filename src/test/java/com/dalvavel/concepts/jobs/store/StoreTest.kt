/*
 * Drives the in-app store against Robolectric shadows of the billing client and the cloud
 * controllers, where Play lists no purchase by default. openStore starts the main activity, has
 * the gallery's view model show the store, and returns the StoreDialogFragment found under the
 * NewStore tag. It also sets main, which later steps read. Tests send UI events to the store's
 * view model, idle, then read the upgrades' availability and features flows. The billing setup
 * code lives on ShadowBillingClient as a static, so the one test that changes it resets it in
 * finally.
 */
package com.dalvavel.concepts.jobs.store

import android.content.Intent
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.android.billingclient.api.BillingClient
import com.dalvavel.concepts.AppStart
import com.dalvavel.concepts.GalleryFragment
import com.dalvavel.concepts.MainActivity
import com.dalvavel.concepts.di.AppModule
import com.dalvavel.concepts.prefs.SharedPrefs
import com.dalvavel.concepts.store.IAPPurchase
import com.dalvavel.concepts.store.Product
import com.dalvavel.concepts.standin.CoreShadow
import com.dalvavel.concepts.standin.ShadowBillingClient
import com.dalvavel.concepts.store.Store
import com.dalvavel.concepts.store.StoreDialogFragment
import com.dalvavel.concepts.store.dialog.CouponDialog
import com.dalvavel.concepts.store.model.BuyButton
import com.dalvavel.concepts.store.model.TransactionSource
import com.dalvavel.concepts.store.model.UIEvent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow

/** Open the store and buy, restore purchases, redeem a coupon, the Google licence check. */
@RunWith(RobolectricTestRunner::class)
class StoreTest {

    /**
     * Set by openStore or at the start of a test; later steps read it.
     */
    private lateinit var main: MainActivity

    /** The header Pro button's listener: GalleryFragment's view model shows the store. */
    private fun openStore(): StoreDialogFragment {
        main = AppStart.mainActivity().get()
        val gallery = AppStart.shownFragment<GalleryFragment>(main)
        gallery.viewModel.showStore(TransactionSource.MainStore)
        AppStart.idle()
        // The cast fails the test if no store fragment is found under that tag.
        return gallery.childFragmentManager.findFragmentByTag("NewStore") as StoreDialogFragment
    }

    /**
     * The store's current features, taken as the first value of its upgrades' features flow.
     */
    private fun features(store: StoreDialogFragment) = runBlocking { store.upgrades.featuresFlow.first() }

    /** In the foreground the app's Upgrades hears that Play is ready and refreshes: Play lists no purchase. */
    @Test
    fun inTheForegroundTheStoreConnectsAndRefreshesItsProductsAndPurchases() {
        main = AppStart.mainActivity().get()
        // Each call waits at most 10 ms for a known-purchases value and returns null on timeout,
        // so waitFor can poll it until the store has answered.
        val known = { runBlocking { withTimeoutOrNull(10) { main.upgrades.knownPurchasesFlow().first() } } }
        AppStart.waitFor { known() != null }
        assertEquals(Store.Availability.OnReady, main.upgrades.availabilityFlow()!!.value)
        // Once the store has answered, availability is OnReady and the list of known purchases is
        // empty.
        assertTrue(known()!!.isEmpty())
        assertFalse(runBlocking { main.upgrades.featuresFlow.first() }.paidSubscriber)
    }

    @Test
    fun buyingWhatPlayDoesNotListLeavesTheUserUnpaid() {
        val store = openStore()
        assertTrue(store.view!!.isAttachedToWindow)

        // Two buy taps for SKUs that Play does not list; neither may unlock anything.
        store.viewModel.uiEvent(UIEvent.BuyTapped(BuyButton.BuySku.buyButtonMonthly))
        store.viewModel.uiEvent(UIEvent.BuyTapped(BuyButton.BuySku.buyButtonEssentials))
        AppStart.idle()

        assertEquals(Store.Availability.OnReady, store.upgrades.availabilityFlow()!!.value)
        val features = features(store)
        assertFalse(features.paidSubscriber)
        assertFalse(features.essentials)
        assertTrue(features.purchases.isEmpty())
    }

    /** Contact sales opens a mail to the sales address: mail apps read the recipients as an array. */
    @Test
    fun contactSalesOpensAMailToTheSalesAddress() {
        val store = openStore()
        store.viewModel.uiEvent(UIEvent.ContactSalesTapped)
        AppStart.idle()
        val mail = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // The recipients come back as a String array, or null if absent, and are compared as a
        // list.
        assertEquals(listOf("sales@company.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)?.toList())
    }

    /** With Play unreachable (the billing setup fails), once the app is in the foreground the store's state is read, and offline it falls back to the purchases cached before. */
    @Test
    fun inTheForegroundAPurchaseCachedEarlierIsKeptWhilePlayIsUnreachable() {
        // the stand-in's setting is static: the class's other tests (same JVM) find Play reachable again
        ShadowBillingClient.setupResponseCode = BillingClient.BillingResponseCode.BILLING_UNAVAILABLE
        // The finally block restores OK even when an assertion fails.
        try {
            // an earlier run cached an Essentials purchase (a test alone makes the user paid)
            AppModule.INSTANCE.provideCaching(SharedPrefs(ApplicationProvider.getApplicationContext()))
                .generateHashes(listOf(IAPPurchase(Product.Essentials, "order-1", "{}", "signature")))
            // The activity starts only after the cache has been written, so reading state at
            // startup finds the cached purchase.
            main = AppStart.mainActivity().get()
            AppStart.waitFor { runBlocking { main.upgrades.featuresFlow.first() }.essentials }
            // Waits until the cached Essentials purchase shows in the features, then expects
            // availability OnFailed because the billing setup failed.
            assertEquals(Store.Availability.OnFailed, main.upgrades.availabilityFlow()!!.value)
        } finally {
            ShadowBillingClient.setupResponseCode = BillingClient.BillingResponseCode.OK
        }
    }

    @Test
    fun restorePurchasesAsksForTheStorePurchasesAgain() {
        val store = openStore()
        store.viewModel.uiEvent(UIEvent.RestorePurchasesTapped)
        AppStart.idle()

        // Restoring moves availability to OnRefreshPurchases; with nothing to restore, the user
        // stays unpaid.
        assertEquals(Store.Availability.OnRefreshPurchases, store.upgrades.availabilityFlow()!!.value)
        assertFalse(features(store).paidSubscriber)
    }

    @Test
    fun aCouponTheCloudRefusesShowsItsErrorAndUnlocksNothing() {
        val store = openStore()
        AppStart.networkUp()
        store.viewModel.uiEvent(UIEvent.EnterCouponCodeTapped)
        AppStart.idle()
        // The coupon dialog is attached to the activity's fragment manager; single fails unless
        // there is exactly one.
        val coupon = main.supportFragmentManager.fragments.filterIsInstance<CouponDialog>().single()
        assertTrue(coupon.dialog!!.isShowing)

        // Hands a code directly to the dialog's listener, which the !! requires to be set.
        coupon.listener!!.invoke("SPRING-2026")
        AppStart.idle()

        val coupons = Shadow.extract<CoreShadow>(main.engine.cloudCouponController)
        // Any logged call whose name starts with redeemCoupon counts; the log is printed if the
        // assertion fails.
        assertTrue(coupons.calls.toString(), coupons.calls.any { it.startsWith("redeemCoupon") })
        assertFalse(store.viewModel.pleaseWait.value)
        // After the refusal, the wait indicator is off again and nothing is unlocked.
        assertFalse(features(store).essentials)
        // The error appears as a snackbar inside the store dialog's window, and its text must not
        // be blank.
        val error = store.dialog!!.window!!.decorView
            .findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        assertTrue(error.text.isNotBlank())
    }

    @Test
    fun theGoogleLicenceCheckGrantsNoEducationLicence() {
        val store = openStore()
        // Read right after the store opens: the state must not be licensed, and the subscriber
        // must not be Education.
        val state = main.bytebotFlow.value
        assertFalse(state.licensed)
        assertNotEquals(com.dalvavel.concepts.store.Subscriber.Education, features(store).subscriber)
    }
}
