package com.dalvavel.concepts.core.Cloud;

/**
 * redeemCoupon answers only through its CloudResult, never by return value.
 */
public interface CloudCouponController {

    // Check if the object is valid before using
    boolean isValid();

    // Invalidate the object so it cannot be used
    void invalidate();

    void redeemCoupon(String promotionCode, String firstName, String lastName, String companyName, CloudResult result);

}
