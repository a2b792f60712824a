/*
 * Writes purchases into user preferences and later rebuilds them, keeping an entry only when its
 * stored hash matches one recomputed from the install id, key and salt. generateHashes stores the
 * hash and details under keys from getCacheKey and records each key in a shared set.
 * cachedPurchases reads that set back, and clear removes keys from it. The writer and the reader
 * both build keys with getCacheKey, so any change to it orphans existing entries.
 */
package com.dalvavel.concepts.store

import com.dalvavel.concepts.extensions.sha1
import com.dalvavel.concepts.prefs.UserPreferences
import java.util.Date

/**
 * IAP purchase caching:
 *
 * Maintains a local cache of purchased skus on the device, guarded by a hash of the install id,
 * the cache key and a salt.
 */
class Caching(
	private val userPreferences: UserPreferences,
	private val knownSkus: List<Sku>,
	private val salt: String,
	private val time: () -> Long = { Date().time }
) {

	val cachedPurchases: List<IAPPurchase> get() {
		val cachedPurchases = mutableListOf<IAPPurchase>()
		val uuid = userPreferences.loadString("KeyInstallId", "")
		val cachedSkus = userPreferences.loadStringSet(KeyCachedSkus, emptySet())

		// Candidates are the keys of all known SKUs plus every recorded key, deduplicated. This
		// lets object-pack purchases that are missing from knownSkus still be found.
		knownSkus.map { getCacheKey(it) }.plus(cachedSkus).distinct().forEach { cacheKey ->
			if (userPreferences.loadString(formHashKey(cacheKey), "") == createHash(uuid, cacheKey, salt)) {
				resolveSku(cacheKey)?.let { sku ->
					if (cachedPurchases.none { it.sku == sku }) {
						cachedPurchases.add(
							IAPPurchase(
								sku,
								userPreferences.loadString(formOrderIdKey(cacheKey), ""),
								userPreferences.loadString(formRawKey(cacheKey), ""),
								userPreferences.loadString(formSignatureKey(cacheKey), "")
							)
						)
					}
				}
			}
		}
		return cachedPurchases
	}

	// A known SKU wins. Otherwise "object_pack:abc" becomes ObjectPackSku("abc"), and any other
	// unknown key returns null and is skipped.
	private fun resolveSku(key: String): Sku? {
		return knownSkus.firstOrNull { getCacheKey(it) == key }
			?: key.let {
				if (it.startsWith(ObjectPackPrefix)) ObjectPackSku(it.removePrefix(ObjectPackPrefix))
				else null
			}
	}

	// The key set is merged, not replaced, so repeated calls only add keys. Each purchase
	// overwrites its own five strings, and the set is saved once after the loop.
	fun generateHashes(purchases: List<IAPPurchase>) {
		val uuid = userPreferences.loadString("KeyInstallId", "")
		val cachedSkus = userPreferences.loadStringSet(KeyCachedSkus, emptySet()).toMutableSet()

		purchases.forEach { p ->
			val cacheKey = getCacheKey(p.sku)
			cachedSkus.add(cacheKey)
			// Stored under the bare key, which matches formHashKey on the read side.
			userPreferences.saveString(cacheKey, createHash(uuid, cacheKey, salt))
			userPreferences.saveString(formTimeStampKey(cacheKey), time().toString())
			userPreferences.saveString(formOrderIdKey(cacheKey), p.orderId)
			userPreferences.saveString(formRawKey(cacheKey), p.raw)
			userPreferences.saveString(formSignatureKey(cacheKey), p.signature)
		}
		userPreferences.saveStringSet(KeyCachedSkus, cachedSkus)
	}

	fun clear(skus: List<Sku>) {
		clearSkus(skus.map { getCacheKey(it) })
	}

	// The fold builds four keys per id, and flatten passes them all at once. For example, "x"
	// clears "x", "x_orderId", "x_raw" and "x_sig".
	private fun clearSkus(skuIds: List<String>) {
		// remove skus from the set of cached skus
		val set = userPreferences.loadStringSet(KeyCachedSkus, emptySet()).toMutableSet()
		set.removeAll(skuIds.toSet())
		userPreferences.saveStringSet(KeyCachedSkus, set)

		// and clear out the hash keys for each of the old skus
		userPreferences.clearStrings(skuIds.fold(mutableListOf<List<String>>()) { acc, sku ->
			acc.add(
				listOf(
					formHashKey(sku),
					formOrderIdKey(sku),
					formRawKey(sku),
					formSignatureKey(sku)
				)
			)
			acc
		}.flatten())
	}

	// For example, an ObjectPackSku with packMarketId "abc" gives "object_pack:abc", while any
	// other sku uses code().
	private fun getCacheKey(sku: Sku): String {
		return if (sku is ObjectPackSku) ObjectPackPrefix + sku.packMarketId
		else sku.code()
	}

	companion object {
		private const val KeyCachedSkus = "KeyCachedSkus"
		private const val ObjectPackPrefix = "object_pack:"

		fun createHash(uuid: String, did: String, salt: String): String {
			// The parts are joined with no separator before the sha1 extension is applied.
			return (uuid + did + salt).sha1()
		}

		fun formTimeStampKey(id: String): String {
			// The timestamp sits under the id plus an underscore, for example "gold_".
			return "${id}_"
		}

		fun formOrderIdKey(sku: String): String {
			return "${sku}_orderId"
		}

		fun formRawKey(sku: String): String {
			return "${sku}_raw"
		}

		fun formSignatureKey(sku: String): String {
			return "${sku}_sig"
		}

		fun formHashKey(id: String): String {
			return id
		}
	}
}
