/*
 * Sends a Play Store receipt and its signature to a single native validator and reports the
 * outcome through a CloudResult. The call goes through NativeCallKt.callNative, and a static
 * dispatch helper reaches the private native method.
 */
package com.dalvavel.concepts.core;

import com.dalvavel.concepts.core.Cloud.CloudReceiptController;
import com.dalvavel.concepts.core.Cloud.CloudResult;

import kotlin.Unit;

public final class NativeCloudReceiptController extends NativeObject implements CloudReceiptController {

    /**
     * Receipt comes before signature. Both are Strings, so a swap would compile but send the wrong
     * values to native code.
     */
    public static
    final Unit dispatchValidatePlayStoreReceipt(String receipt, String receiptSignature, CloudResult result, NativeCloudReceiptController _v) { _v.validatePlayStoreReceiptImpl(receipt, receiptSignature, result); return Unit.INSTANCE; }

    private
    final native void validatePlayStoreReceiptImpl(String receipt, String receiptSignature, CloudResult result);

    @Override
    public
    final void validatePlayStoreReceipt(String receipt, String receiptSignature, CloudResult result) {
        NativeCallKt.callNative(this, controller -> dispatchValidatePlayStoreReceipt(receipt, receiptSignature, result, controller));
    }
}
