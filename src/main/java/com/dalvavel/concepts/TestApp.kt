/*
 * App subclass for test runs: it reports itself as being in both the unit-test and test
 * environments. It builds Upgrades over an inert store that ignores every purchase request and
 * reports no products or purchases, so upgrade logic runs without any billing backend.
 */
package com.dalvavel.concepts

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.dalvavel.concepts.store.IAPPurchase
import com.dalvavel.concepts.store.IAPSku
import com.dalvavel.concepts.store.Caching
import com.dalvavel.concepts.store.NoOpUserPreferences
import com.dalvavel.concepts.store.Sku
import com.dalvavel.concepts.store.Store
import com.dalvavel.concepts.store.Subscription
import com.dalvavel.concepts.store.Upgrades
import com.dalvavel.concepts.store.allProducts
import io.reactivex.Single

class TestApp : App() {
    override fun isInUnitTestEnvironment() = true
    override fun isInTestEnvironment() = true

    override fun createUpgrades(): Upgrades {
        val store = object : Store {
            override fun buyProduct(sku: Sku, activity: AppCompatActivity) = Unit
            override fun buySubscription(subscription: Subscription, activity: AppCompatActivity) = Unit
            override fun buyBrushPack(packId: String, activity: AppCompatActivity) = Unit
            override fun notifyResult(requestCode: Int, resultCode: Int, data: Intent?) = Unit
            // Single.just emits the empty list at once, so subscribers get a result without
            // waiting on a store.
            override val products = Single.just<List<IAPSku>>(emptyList())
            override val purchases = Single.just<List<IAPPurchase>>(emptyList())
            override fun assumeOnlineIfProducts() = false
        }

        // Caching reads through NoOpUserPreferences and is given every known product.
        val caching = Caching(NoOpUserPreferences(), allProducts(), "a")
        return Upgrades(store, caching)
    }
}
