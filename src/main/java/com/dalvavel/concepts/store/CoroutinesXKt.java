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

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import timber.log.Timber;
import com.android.billingclient.api.BillingResult;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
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
    public static final Object getProducts(BillingClient billingClient, List<String> list, String productType, Continuation<? super List<ProductDetails>> continuation) {
        final List emptyResult = CollectionsKt.emptyList();
        CancellableContinuationImpl cancellable = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        final CancellableContinuationImpl pending = cancellable;
        pending.initCancellability();
        // One query entry is built per ID, in list order, each tagged with the same productType.
        ArrayList productList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (String productId : list) {
            QueryProductDetailsParams.Product.Builder productBuilder = QueryProductDetailsParams.Product.newBuilder();
            productBuilder.setProductId(productId);
            productBuilder.setProductType(productType);
            productList.add(productBuilder.build());
        }
        try {
            QueryProductDetailsParams.Builder paramsBuilder = QueryProductDetailsParams.newBuilder();
            paramsBuilder.setProductList(productList);
            // build() throws IllegalArgumentException for an empty product list; it is caught just
            // below and reported with the list size.
            billingClient.queryProductDetailsAsync(paramsBuilder.build(), new ProductDetailsResponseListener() {
                @Override
                public final void onProductDetailsResponse(BillingResult result, QueryProductDetailsResult details) {
                    List<ProductDetails> productDetails = details.getProductDetailsList();
                    int responseCode = result.getResponseCode();
                    // Only 0 is treated as success. A failing code is logged with its debug
                    // message, and an empty list on success is logged too, but both cases still
                    // pass productDetails on unchanged.
                    if (responseCode != 0) {
                        Timber.d("Got response code " + responseCode + " (" + result.getDebugMessage() + ") from querySkuDetailsAsync");
                    } else if (productDetails.isEmpty()) {
                        Timber.d(TextHelpers.concatTwo("empty products list for ", productType));
                    }
                    CancellableContinuation target = pending;
                    CoroutinesXKt.resumeIfActive(target, productDetails);
                }
            });
        } catch (Exception e) {
            // Catching Error as well as Exception means no failure while building the params or
            // starting the query can leave the caller suspended forever.
            Timber.e(new GooglePlayException("when setting product list of size " + productList.size(), e));
            resumeIfActive(pending, emptyResult);
        } catch (Error error) {
            Timber.e(new GooglePlayError("when setting product list of size " + productList.size(), error));
            resumeIfActive(pending, emptyResult);
        }
        return cancellable.getResult();
    }

    /**
     * Resolves to a GetPurchasesResult for one product type. With response code 0 it holds the
     * purchases and false. With any other code it holds null and true. When setting up the call
     * throws, it holds null and false.
     */
    public static final Object getPurchases(BillingClient billingClient, String productType, Continuation<? super GetPurchasesResult> continuation) {
        CancellableContinuationImpl cancellable = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        final CancellableContinuationImpl pending = cancellable;
        pending.initCancellability();
        try {
            // A null product type is rejected before any call is made, and ends in the catch below
            // with GetPurchasesResult(null, false).
            if (!(productType != null)) {
                throw new IllegalArgumentException("Product type must be set".toString());
            }
            PurchasesResponseListener listener = new PurchasesResponseListener() {
                @Override
                public final void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases) {
                    boolean succeeded = result.getResponseCode() == 0;
                    if (!succeeded) {
                        Timber.d("Got response code " + result.getResponseCode() + " (" + result.getDebugMessage() + ") from queryPurchases");
                    }
                    CancellableContinuation target = pending;
                    CoroutinesXKt.resumeIfActive(target, new GetPurchasesResult(!succeeded ? null : purchases, !succeeded));
                }
            };
            // When the call cannot be started, the client calls the listener itself with a failed
            // result and an empty list, so the continuation is still resumed.
            billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(productType).build(), listener);
        } catch (Exception e) {
            // Both catch branches resume with (null, false), so these setup failures look
            // different from a failed response, which gives (null, true).
            Timber.e(new GooglePlayException(TextHelpers.concatTwo("getting purchases for ", productType), e));
            resumeIfActive(pending, new GetPurchasesResult(null, false));
        } catch (Error error) {
            Timber.e(new GooglePlayError(TextHelpers.concatTwo("getting purchases for ", productType), error));
            resumeIfActive(pending, new GetPurchasesResult(null, false));
        }
        return cancellable.getResult();
    }

    /**
     * Resolves to the BillingResponse for acknowledging one purchase token, passed through
     * unchanged from the listener. A setup failure resolves to errorResult instead, so callers
     * inspect the response code rather than catching anything.
     */
    public static final Object acknowledge(BillingClient billingClient, String purchaseToken, Continuation<? super BillingResult> continuation) {
        CancellableContinuationImpl cancellable = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        final CancellableContinuationImpl pending = cancellable;
        pending.initCancellability();
        try {
            // A null token fails here and comes back as errorResult with the message "Purchase
            // token must be set".
            if (!(purchaseToken != null)) {
                throw new IllegalArgumentException("Purchase token must be set".toString());
            }
            AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build();
            billingClient.acknowledgePurchase(params, new AcknowledgePurchaseResponseListener() {
                @Override
                public final void onAcknowledgePurchaseResponse(BillingResult result) {
                    CoroutinesXKt.resumeIfActive(pending, result);
                }
            });
        } catch (Exception e) {
            Timber.e(new GooglePlayException("acknowledging purchase", e));
            resumeIfActive(pending, errorResult(e));
        } catch (Error error) {
            Timber.e(new GooglePlayError("acknowledging purchase", error));
            resumeIfActive(pending, errorResult(error));
        }
        return cancellable.getResult();
    }

    /**
     * Builds a response with the fixed code 6 and the throwable's message. When the message is
     * null it uses the simple class name instead, so a bare NullPointerException gives the debug
     * message "NullPointerException".
     */
    private static final BillingResult errorResult(Throwable throwable) {
        BillingResult.Builder builder = BillingResult.newBuilder();
        builder.setResponseCode(6);
        String message = throwable.getMessage();
        builder.setDebugMessage(message == null ? throwable.getClass().getSimpleName() : message);
        return builder.build();
    }
}
