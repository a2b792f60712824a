/*
 * Answers feature and product-status queries and accepts a single no-argument callback.
 */
package com.dalvavel.concepts.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface Purchases {

  public boolean hasFeature(PurchaseFeature feature);

  public PurchaseStatus purchaseStatus(String productId);

  public void setCallback(Function0<Unit> callback);

}
