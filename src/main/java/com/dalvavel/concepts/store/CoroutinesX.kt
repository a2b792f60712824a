/*
 * Turns Play Billing callback calls into suspend functions built on suspendCancellableCoroutine.
 * Every resume goes through resumeIfActive, so a callback that arrives after cancellation or
 * completion has no effect. A throwable raised while building params or calling the client is
 * logged, wrapped in GooglePlayException or GooglePlayError. The coroutine then resumes with a
 * fallback value, so the throwable is not rethrown to the caller. Non-OK billing codes are also
 * logged and reported through the returned value rather than thrown.
 */
package com.dalvavel.concepts.store

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber
import kotlin.coroutines.resume

/**
 * Builds one product entry per id, all with the same type, and sends them in a single query. It
 * resumes with the list the callback supplies.
 */
suspend fun BillingClient.getProducts(
	productIds: List<String>,
	productType: String
): List<ProductDetails> {
	return suspendCancellableCoroutine { continuation ->
		val products = productIds.map {
			QueryProductDetailsParams.Product.newBuilder()
				.setProductId(it)
				.setProductType(productType)
				.build()
		}
		try {
			queryProductDetailsAsync(
				QueryProductDetailsParams
					.newBuilder()
					.setProductList(products)
					.build()
			) { result, productDetailsList ->
				val productDetails = productDetailsList.productDetailsList
				// Failure codes and empty lists are only logged. The caller receives the list
				// either way, so an empty result cannot tell a failure from having no products.
				if (result.responseCode != BillingClient.BillingResponseCode.OK) {
					Timber.d("Got response code ${result.responseCode} from querySkuDetailsAsync")
				} else if (productDetails.isEmpty()) {
					Timber.d("empty products list for $productType")
				}
				continuation.resumeIfActive(productDetails)
			}
		} catch (e: Exception) {
			// This covers exceptions thrown synchronously while building params or starting the
			// query; the coroutine resumes with an empty list.
			Timber.e(GooglePlayException("when setting product list of size ${products.size}", e))
			continuation.resumeIfActive(emptyList())
		} catch (e: Error) {
			Timber.e(GooglePlayError("when setting product list of size ${products.size}", e))
			continuation.resumeIfActive(emptyList())
		}
	}
}

/**
 * An OK code gives the purchases with retry false, and any other code gives null with retry true.
 * A thrown failure gives null with retry false, which separates a failed response from a failed
 * call.
 */
suspend fun BillingClient.getPurchases(productType: String): GetPurchasesResult {
	return suspendCancellableCoroutine { continuation ->
		try {
			val params = QueryPurchasesParams.newBuilder().setProductType(productType).build()
			queryPurchasesAsync(params) { result, purchases ->
				val success = result.responseCode == BillingClient.BillingResponseCode.OK
				if (!success) {
					Timber.d("Got response code ${result.responseCode} from queryPurchases")
				}
				continuation.resumeIfActive(GetPurchasesResult(if (success) purchases else null, !success))
			}
		} catch (e: Exception) {
			Timber.e(GooglePlayException("getting purchases for $productType", e))
			continuation.resumeIfActive(GetPurchasesResult(null, false))
		} catch (e: Error) {
			Timber.e(GooglePlayError("getting purchases for $productType", e))
			continuation.resumeIfActive(GetPurchasesResult(null, false))
		}
	}
}

/**
 * Skips the resume once the continuation is cancelled or already resumed, so a late or duplicate
 * callback is dropped.
 */
fun <T> CancellableContinuation<in T>.resumeIfActive(value: T) {
	if (isActive) {
		resume(value)
	}
}

/**
 * Resolves to the BillingResult for acknowledging one purchase token, passed through unchanged
 * from the listener. A setup failure resolves to errorResult instead, so callers inspect the
 * response code rather than catching anything.
 */
suspend fun BillingClient.acknowledge(purchaseToken: String?): BillingResult {
	return suspendCancellableCoroutine { continuation ->
		try {
			// A null token throws IllegalArgumentException here, and the catch below turns it into
			// an errorResult carrying this message without calling the client.
			require(purchaseToken != null) { "Purchase token must be set" }
			val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build()
			acknowledgePurchase(params) { result ->
				continuation.resumeIfActive(result)
			}
		} catch (e: Exception) {
			Timber.e(GooglePlayException("acknowledging purchase", e))
			continuation.resumeIfActive(errorResult(e))
		} catch (e: Error) {
			Timber.e(GooglePlayError("acknowledging purchase", e))
			continuation.resumeIfActive(errorResult(e))
		}
	}
}

/**
 * Builds a response with the fixed code 6 (ERROR) and the throwable's message, or its simple class
 * name when there is no message.
 */
private fun errorResult(throwable: Throwable): BillingResult =
	BillingResult.newBuilder()
		.setResponseCode(6)
		.setDebugMessage(throwable.message ?: throwable.javaClass.simpleName)
		.build()
