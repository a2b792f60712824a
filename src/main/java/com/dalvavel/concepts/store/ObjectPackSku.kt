/*
 * Identifies a purchasable object pack by its market id, with ObjectPackSku passed as the product
 * name.
 */
package com.dalvavel.concepts.store

data class ObjectPackSku(
    val packMarketId: String,
) : Product("ObjectPackSku")
