/*
 * Declares the store actions an implementer must handle, from buying a Sku to opening the terms.
 */
package com.dalvavel.concepts.viewmodel

import com.dalvavel.concepts.store.Sku

interface StoreListener {

    fun buy(sku: Sku)

    fun restore()

    fun manageSubscriptions()

    fun openMainStore()

    fun openTerms()

    fun openPrivacyPolicy()
}
