/*
 * Lets StoreViewModel receive coupon redemption as a two-argument function: invoke casts the bound
 * receiver to CouponRepository and calls redeemCoupon with the code and continuation, returning
 * its result unchanged.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.accounts.CouponRepository;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.FunctionReferenceImpl;

// Function reference to CouponRepository.redeemCoupon on the bound repository.
final class CouponRedeemFunction extends FunctionReferenceImpl implements
    Function2 {

  /**
   * UpgradesModule passes a CouponRepository here, and invoke casts receiver to that type.
   */
  public CouponRedeemFunction(Object object) {
    super(2, object, CouponRepository.class, "redeemCoupon",
        "redeemCoupon(Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
        0);
  }

  @Override
  public final Object invoke(Object couponCode, Object continuation) {
    return ((CouponRepository) this.receiver).redeemCoupon((String) couponCode, (Continuation<? super CouponRepository.CouponResult>) continuation);
  }

}
