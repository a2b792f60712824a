/*
 * Lists the user actions the store screen can report, each as its own subtype of a sealed class.
 * Actions without data are singleton objects, and the rest are data classes with their values, so
 * a `when` over UIEvent can cover every case without an else branch.
 */
package com.dalvavel.concepts.store.model

sealed class UIEvent {
    /**
     * firstPage defaults to null when no starting page is given.
     */
    data class StoreOpened(
        val transactionSource: TransactionSource,
        val firstPage: StorePage? = null
    ) : UIEvent()

    data object LearnTapped : UIEvent()
    data object StartSketching : UIEvent()
    data object EnterpriseTeamsSalesTapped : UIEvent()
    data object ContactSalesTapped : UIEvent()
    data class BuyTapped(val buyButton: BuyButton) : UIEvent()
    data object EnterCouponCodeTapped : UIEvent()
    data class ManageSubscriptionsTapped(val storeSubscriptionSource: StoreSubscriptionSource) :
        UIEvent()

    data object RestorePurchasesTapped : UIEvent()
    /**
     * checked is a nullable Boolean, so handlers must deal with true, false and null.
     */
    data class TermsChecked(val checked: Boolean?) : UIEvent()
    data object TermsTapped : UIEvent()
    data object MoreInfoTapped : UIEvent()
    data object AskUsAnything : UIEvent()
    data object PrivacyPolicyTapped : UIEvent()
    data class GroupChangedTap(val index: Int) : UIEvent()
    /**
     * Same index payload as GroupChangedTap, but a separate type, so handlers can tell a swipe
     * from a tap.
     */
    data class GroupChangedSwipe(val index: Int) : UIEvent()
    data object ChinaTermsLinkTapped : UIEvent()
    data object StoreClosed : UIEvent()
    data class ViewFeaturesTapped(val compare: Boolean) : UIEvent()
}
