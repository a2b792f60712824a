/*
 * Kotlin forms of MiniStoreEventKt.fromStoreSource (Kotlin cannot call a Java static method as an
 * extension).
 */
package com.dalvavel.concepts.interstitial.model

import com.dalvavel.concepts.store.model.StoreSubscriptionSource

/** How the user manages a subscription bought through this source. */
fun StoreSubscriptionSource.fromStoreSource(): MiniStoreEvent = MiniStoreEventKt.fromStoreSource(this)

@JvmName("fromStoreSourceOf")
fun fromStoreSource(source: StoreSubscriptionSource): MiniStoreEvent = MiniStoreEventKt.fromStoreSource(source)
