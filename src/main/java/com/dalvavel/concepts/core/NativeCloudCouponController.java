/*
 * Redeems a coupon through a single native method, passing the code with the user's email, first
 * name and last name, and reports the outcome through a CloudResult callback. The public method
 * goes through NativeCallKt.callNative and a static dispatch helper.
 */
package com.dalvavel.concepts.core;

import com.dalvavel.concepts.core.Cloud.CloudCouponController;
import com.dalvavel.concepts.core.Cloud.CloudResult;

import kotlin.Unit;

public final class NativeCloudCouponController extends NativeObject implements CloudCouponController {

    /**
     * Returns Unit.INSTANCE so the void native call fits a lambda that must yield a value. The
     * argument order must match the native signature exactly.
     */
    public static
    final Unit dispatchRedeemCoupon(String couponCode, String email, String firstName, String lastName, CloudResult result, NativeCloudCouponController _v) { _v.redeemCouponImpl(couponCode, email, firstName, lastName, result); return Unit.INSTANCE; }

    private
    final native void redeemCouponImpl(String couponCode, String email, String firstName, String lastName, CloudResult result);

    @Override
    public
    final void redeemCoupon(String couponCode, String email, String firstName, String lastName, CloudResult result) {
        // Returns nothing itself. Whether the redemption worked is known only once result is
        // called back.
        NativeCallKt.callNative(this, controller -> dispatchRedeemCoupon(couponCode, email, firstName, lastName, result, controller));
    }
}
