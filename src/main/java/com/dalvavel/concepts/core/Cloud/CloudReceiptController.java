package com.dalvavel.concepts.core.Cloud;

/**
 * validatePlayStoreReceipt answers through CloudResult; call it only while isValid holds.
 */
public interface CloudReceiptController {

    // Check if the object is valid before using
    boolean isValid();

    // Invalidate the object so it cannot be used
    void invalidate();
    void validatePlayStoreReceipt(String purchaseToken, String skuType, CloudResult result);

}
