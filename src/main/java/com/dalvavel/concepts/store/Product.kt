/*
 * Defines one-off purchasable products as Sku subclasses, each a singleton whose code is its own
 * name. Construction passes the code from the Product constructor up to Sku, where code() later
 * returns it.
 */
package com.dalvavel.concepts.store

sealed class Product(code: String) : Sku(code) {
    data object Essentials : Product("Essentials")

    data object Pdf : Product("Pdf")
}
