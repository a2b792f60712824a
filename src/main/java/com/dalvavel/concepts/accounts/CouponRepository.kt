/*
 * Redeems coupon codes through the cloud coupon controller, keeps the accepted code in user
 * preferences and publishes whether essentials are enabled as a StateFlow. The flow starts from
 * whether a code is already stored, and each redeemCoupon call sets it again from the outcome.
 */
package com.dalvavel.concepts.accounts

import android.os.Build
import com.dalvavel.concepts.accounts.model.redeemCoupon as redeemCouponCallback
import com.dalvavel.concepts.core.Cloud.CloudCouponController
import com.dalvavel.concepts.core.Cloud.CloudError
import com.dalvavel.concepts.prefs.UserPreferences
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import timber.log.Timber

class CouponRepository(private val couponController: CloudCouponController, private val userPreferences: UserPreferences, private val countryCode: String = Locale.getDefault().country, private val buildDevice: String = Build.DEVICE) {

    data class CouponResult(val success:Boolean,
                            val accountError: AccountError? = null)

    /**
     * Reading proCouponCode here works even though it is declared later, because that property has
     * no backing field and only queries preferences.
     */
    private val essentialsEnabled = MutableStateFlow(proCouponCode.isNotEmpty())
    val essentialsEnabledFlow: StateFlow<Boolean> = essentialsEnabled.asStateFlow()

    suspend fun redeemCoupon(code: String): CouponResult {
        val proCouponCode = proCouponCode
        Timber.d("redeemCoupon: existing code [$proCouponCode]")
        /**
         * Entering the stored code again succeeds without a cloud call.
         */
        if (proCouponCode == code) {
            // Nothing to do here!
            essentialsEnabled.update { true }
            return CouponResult(true)
        }

        val error: CloudError? = redeemCouponCallback(couponController, code, countryCode, buildDevice, "simbans")
        Timber.d("redeemCoupon: result $error")
        /**
         * A non-null error turns the flag off and maps its code to a UI error; null saves the code
         * first, then turns the flag on.
         */
        return error?.let {
            Timber.e(InvalidCouponException(it))
            essentialsEnabled.update { false }
            CouponResult(false, it.code.toUIError())
        } ?: {
            this.proCouponCode = code
            essentialsEnabled.update { true }
            CouponResult(true)}.invoke()
    }

    private var proCouponCode: String
        set(value) {
            userPreferences.saveString("KeyCrfdhgfshjd", value)
        }
        get() = userPreferences.loadString("KeyCrfdhgfshjd", "")

}
