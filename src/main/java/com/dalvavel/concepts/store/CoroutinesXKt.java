/*
 * Wraps the callback-based billing client calls for product details, purchase queries and
 * acknowledgement as suspending functions. Each function builds a cancellable continuation from
 * the caller's continuation, starts the async call, and resumes the continuation from that call's
 * listener. If setting up the call throws an Exception or an Error, the function logs it in a
 * GooglePlay wrapper and resumes with a fallback value instead, so the throwable never reaches the
 * caller. Every resumption goes through resumeIfActive, so a callback that arrives after
 * cancellation, or a second resume, is dropped. Each function returns whatever the continuation's
 * getResult gives.
 */
package com.dalvavel.concepts.store;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

import unnamed.AcknowledgeListener;
import unnamed.AcknowledgeParams;
import unnamed.AppLogs;
import unnamed.ArrayFrozenList;
import unnamed.BillingResponse;
import unnamed.BillingResponseBuilder;
import unnamed.BillingRunnable;
import unnamed.CancellableContinuation;
import unnamed.CancellableContinuationImpl;
import unnamed.CollectionMapper;
import unnamed.Continuation;
import unnamed.CoroutineIntrinsics;
import unnamed.EmptyReadOnlyList;
import unnamed.FrozenList;
import unnamed.FrozenListIterator;
import unnamed.MessageFormatter;
import unnamed.ProductDetailsListener;
import unnamed.ProductDetailsResult;
import unnamed.ProductListParams;
import unnamed.ProductListParamsBuilder;
import unnamed.ProductQueryBuilder;
import unnamed.PurchasesListener;
import unnamed.PurchasesQueryCall;
import unnamed.StoreBillingClient;
import unnamed.StoreBillingClientImpl;
import unnamed.StoreProductDetails;
import unnamed.TextHelpers;

public final class CoroutinesXKt {
    /**
     * Resumes only while the continuation is still active; an IllegalStateException thrown from
     * resumeWith, for example when a listener fires just after the caller cancelled, is ignored
     * rather than propagated into the billing callback.
     */
    public static final <T> void resumeIfActive(CancellableContinuation continuation, T value) {
        // The continuation may already have been resumed or cancelled.
        try {
            if (continuation.isActive()) {
                continuation.resumeWith(value);
            }
        } catch (IllegalStateException ignored) {
        }
    }

    /**
     * Resolves to the details of every ID in list, all queried under the one productType. A setup
     * failure resolves to an empty read-only list. A non-zero response code still resumes with
     * whatever details list the result carries, after logging it.
     */
    public static final Object getProducts(StoreBillingClient billingClient, List<String> list, String productType, Continuation<? super List<StoreProductDetails>> continuation) {
        final EmptyReadOnlyList emptyResult = EmptyReadOnlyList.INSTANCE;
        CancellableContinuationImpl cancellable = new CancellableContinuationImpl(1, CoroutineIntrinsics.intercepted(continuation));
        final CancellableContinuationImpl pending = cancellable;
        pending.initCancellability();
        // One query entry is built per ID, in list order, each tagged with the same productType.
        ArrayList productList = new ArrayList(CollectionMapper.collectionSizeOrDefault(list, 10));
        for (String productId : list) {
            ProductQueryBuilder productBuilder = new ProductQueryBuilder((byte) 13, false);
            productBuilder.productId = productId;
            productBuilder.productType = productType;
            productList.add(productBuilder.build());
        }
        try {
            ProductListParamsBuilder paramsBuilder = new ProductListParamsBuilder();
            paramsBuilder.setProductList(productList);
            // This IllegalArgumentException is caught just below and reported with the list size.
            // For example, a three-ID list is logged "when setting product list of size 3" and the
            // caller gets the empty list.
            if (((FrozenList) paramsBuilder.productList) == null) {
                throw new IllegalArgumentException("Product list must be set to a non empty list.");
            }
            billingClient.queryProductDetailsAsync(new ProductListParams(paramsBuilder), new ProductDetailsListener() {
                @Override
                public final void onProductDetailsResponse(BillingResponse result, ProductDetailsResult details) {
                    List<StoreProductDetails> productDetails = details.productDetailsList;
                    int responseCode = result.responseCode;
                    // Only 0 is treated as success. A failing code is logged with its debug
                    // message, and an empty list on success is logged too, but both cases still
                    // pass productDetails on unchanged.
                    if (responseCode != 0) {
                        AppLogs.logger.d("Got response code " + responseCode + " (" + result.debugMessage + ") from querySkuDetailsAsync");
                    } else if (productDetails.isEmpty()) {
                        AppLogs.logger.d(TextHelpers.concatTwo("empty products list for ", productType));
                    }
                    CancellableContinuation target = pending;
                    CoroutinesXKt.resumeIfActive(target, productDetails);
                }
            });
        } catch (Exception e) {
            // Catching Error as well as Exception means no failure while building the params or
            // starting the query can leave the caller suspended forever.
            AppLogs.logger.e(new GooglePlayException(MessageFormatter.appendNumber(productList.size(), "when setting product list of size "), e));
            resumeIfActive(pending, emptyResult);
        } catch (Error error) {
            AppLogs.logger.e(new GooglePlayError(MessageFormatter.appendNumber(productList.size(), "when setting product list of size "), error));
            resumeIfActive(pending, emptyResult);
        }
        return cancellable.getResult();
    }

    /**
     * Resolves to a GetPurchasesResult for one product type. With response code 0 it holds the
     * purchases and false. With any other code it holds null and true. When setting up the call
     * throws, it holds null and false.
     */
    public static final Object getPurchases(StoreBillingClient billingClient, String productType, Continuation<? super GetPurchasesResult> continuation) {
        CancellableContinuationImpl cancellable = new CancellableContinuationImpl(1, CoroutineIntrinsics.intercepted(continuation));
        final CancellableContinuationImpl pending = cancellable;
        pending.initCancellability();
        try {
            // A null product type is rejected before any call is made, and ends in the catch below
            // with GetPurchasesResult(null, false).
            if (!(productType != null)) {
                throw new IllegalArgumentException("Product type must be set".toString());
            }
            PurchasesListener listener = new PurchasesListener() {
                @Override
                public final void onQueryPurchasesResponse(BillingResponse result, List<Purchase> purchases) {
                    boolean succeeded = result.responseCode == 0;
                    if (!succeeded) {
                        AppLogs.logger.d("Got response code " + result.responseCode + " (" + result.debugMessage + ") from queryPurchases");
                    }
                    CancellableContinuation target = pending;
                    CoroutinesXKt.resumeIfActive(target, new GetPurchasesResult(!succeeded ? null : purchases, !succeeded));
                }
            };
            // The cast needs the concrete client implementation; any other StoreBillingClient
            // throws ClassCastException here, which the catch turns into (null, false).
            StoreBillingClientImpl client = (StoreBillingClientImpl) billingClient;
            // When executeAsync returns null, the call was not started. The listener is then
            // called directly with the client's failed result and an empty list, so the
            // continuation is still resumed through the normal response path.
            if (StoreBillingClientImpl.executeAsync(new PurchasesQueryCall(client, listener, productType), 30000L, new BillingRunnable(client, listener, (byte) 13), client.uiHandler(), client.executorService()) == null) {
                BillingResponse failedResult = client.failedCallResult();
                client.reportFailure(25, 9, failedResult);
                FrozenListIterator emptyIterator = FrozenList.EMPTY_ITERATOR;
                listener.onQueryPurchasesResponse(failedResult, ArrayFrozenList.EMPTY);
            }
        } catch (Exception e) {
            // Both catch branches resume with (null, false), so these setup failures look
            // different from a failed response, which gives (null, true).
            AppLogs.logger.e(new GooglePlayException(TextHelpers.concatTwo("getting purchases for ", productType), e));
            resumeIfActive(pending, new GetPurchasesResult(null, false));
        } catch (Error error) {
            AppLogs.logger.e(new GooglePlayError(TextHelpers.concatTwo("getting purchases for ", productType), error));
            resumeIfActive(pending, new GetPurchasesResult(null, false));
        }
        return cancellable.getResult();
    }

    /**
     * Resolves to the BillingResponse for acknowledging one purchase token, passed through
     * unchanged from the listener. A setup failure resolves to errorResult instead, so callers
     * inspect the response code rather than catching anything.
     */
    public static final Object acknowledge(StoreBillingClient billingClient, String purchaseToken, Continuation<? super BillingResponse> continuation) {
        CancellableContinuationImpl cancellable = new CancellableContinuationImpl(1, CoroutineIntrinsics.intercepted(continuation));
        final CancellableContinuationImpl pending = cancellable;
        pending.initCancellability();
        try {
            // A null token fails here and comes back as errorResult with the message "Purchase
            // token must be set".
            if (!(purchaseToken != null)) {
                throw new IllegalArgumentException("Purchase token must be set".toString());
            }
            AcknowledgeParams params = new AcknowledgeParams();
            params.purchaseToken = purchaseToken;
            billingClient.acknowledgePurchase(params, new AcknowledgeListener() {
                @Override
                public final void onAcknowledgePurchaseResponse(BillingResponse result) {
                    CoroutinesXKt.resumeIfActive(pending, result);
                }
            });
        } catch (Exception e) {
            AppLogs.logger.e(new GooglePlayException("acknowledging purchase", e));
            resumeIfActive(pending, errorResult(e));
        } catch (Error error) {
            AppLogs.logger.e(new GooglePlayError("acknowledging purchase", error));
            resumeIfActive(pending, errorResult(error));
        }
        return cancellable.getResult();
    }

    /**
     * Builds a response with the fixed code 6 and the throwable's message. When the message is
     * null it uses the simple class name instead, so a bare NullPointerException gives the debug
     * message "NullPointerException".
     */
    private static final BillingResponse errorResult(Throwable throwable) {
        BillingResponseBuilder builder = BillingResponse.newBuilder();
        builder.responseCode = 6;
        String message = throwable.getMessage();
        builder.debugMessage = message == null ? throwable.getClass().getSimpleName() : message;
        return builder.build();
    }
}
