/*
 * Base class for store items: it holds the immutable code string given at construction and exposes
 * it through code().
 */
package com.dalvavel.concepts.store

sealed class Sku(private val skuCode: String) {
    fun code(): String = skuCode
}
