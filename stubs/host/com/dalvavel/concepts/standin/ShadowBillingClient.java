/*
 * Stands in for the Play Store's billing service (not on this host: the served Play Billing library, 8.0.0, which has
 * no testing client, answers BILLING_UNAVAILABLE without a Play Store). The library's BillingClientImpl is kept; the
 * calls the app makes answer as the Play Store does for a user who has bought nothing: the connection succeeds,
 * purchases are none, and each asked product comes back unfetched (PRODUCT_NOT_FOUND: there is no Play Console
 * catalogue here, so no product details and no prices). Answers come on the main thread, as the library's do, and are
 * logged under the tag "PlayBilling". A test may set setupResponseCode (e.g. BILLING_UNAVAILABLE: Play unreachable)
 * and sets it back (Robolectric resets only its own shadows between tests).
 */
package com.dalvavel.concepts.standin;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.InAppMessageParams;
import com.android.billingclient.api.InAppMessageResponseListener;
import com.android.billingclient.api.InAppMessageResult;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.UnfetchedProduct;
import android.app.Activity;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.android.billingclient.api.BillingClientImpl", isInAndroidSdk = false)
public class ShadowBillingClient {
  private static final String TAG = "PlayBilling";
  public static int setupResponseCode = BillingResponseCode.OK;
  private boolean connected;

  private static BillingResult result(int code) {
    return BillingResult.newBuilder().setResponseCode(code).build();
  }

  private static void answer(Runnable r) {
    new Handler(Looper.getMainLooper()).post(r);
  }

  @Implementation
  protected void startConnection(BillingClientStateListener listener) {
    int code = setupResponseCode;
    connected = code == BillingResponseCode.OK;
    Log.i(TAG, "startConnection: response " + code);
    answer(() -> listener.onBillingSetupFinished(result(code)));
  }

  @Implementation
  protected void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
    List<UnfetchedProduct> unfetched = new ArrayList<>();
    List<String> ids = new ArrayList<>();
    for (Object asked : params.zza()) {
      QueryProductDetailsParams.Product product = (QueryProductDetailsParams.Product) asked;
      ids.add(product.zza());
      try {
        unfetched.add(UnfetchedProduct.fromJson(new JSONObject().put("productId", product.zza())
            .put("type", product.zzb()).put("statusCode", UnfetchedProduct.StatusCode.PRODUCT_NOT_FOUND).toString()));
      } catch (JSONException e) {
        throw new IllegalStateException(e);
      }
    }
    int code = connected ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED;
    Log.i(TAG, "queryProductDetailsAsync " + ids + ": response " + code + ", no product details");
    answer(() -> listener.onProductDetailsResponse(result(code), QueryProductDetailsResult.create(new ArrayList<>(), unfetched)));
  }

  @Implementation
  protected void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
    int code = connected ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED;
    Log.i(TAG, "queryPurchasesAsync " + params.zza() + ": response " + code + ", no purchases");
    answer(() -> listener.onQueryPurchasesResponse(result(code), new ArrayList<>()));
  }

  @Implementation
  protected BillingResult showInAppMessages(Activity activity, InAppMessageParams params, InAppMessageResponseListener listener) {
    int code = connected ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED;
    Log.i(TAG, "showInAppMessages: response " + code + ", no message");
    answer(() -> listener.onInAppMessageResponse(new InAppMessageResult(InAppMessageResult.InAppMessageResponseCode.NO_ACTION_NEEDED, null)));
    return result(code);
  }
}
