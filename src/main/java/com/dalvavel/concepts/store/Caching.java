/*
 * Keeps purchases in user preferences and rebuilds them later. generateHashes stores, per
 * purchase, a hash of install id, cache key and salt under the cache key, plus a timestamp, order
 * id, raw data and signature under derived keys, and records the key in the KeyCachedSkus set.
 * getCachedPurchases checks the keys of the known SKUs together with that set, keeps only keys
 * whose stored hash recomputes equal, and rebuilds IAPPurchase objects. clear removes the set
 * entries and the per-key strings. Cache keys come from getCacheKey, and every derived key comes
 * from the companion.
 */
package com.dalvavel.concepts.store;

import com.dalvavel.concepts.extensions.StringXKt;
import com.dalvavel.concepts.prefs.UserPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function0;

import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import unnamed.TextHelpers;

public final class Caching {
    public static final int $stable;
    private final UserPreferences userPreferences;
    private final List<Sku> knownSkus;
    /**
     * Mixed into every hash, so a different salt makes all previously stored hashes fail to match.
     */
    private final String hashSalt;
    private final Function0<Long> time;
    private static final String ObjectPackPrefix = "object_pack:";
    private static final String KeyCachedSkus = "KeyCachedSkus";
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

    /**
     * Bit 8 of defaultMask marks time as omitted; in that case the passed time is ignored and a
     * ClockFunction is built instead.
     */
    public Caching(UserPreferences userPreferences, List<? extends Sku> knownSkus, String hashSalt, Function0 time, int defaultMask, DefaultConstructorMarker marker) {
        // Without a time source the current system time is used
        this(userPreferences, knownSkus, hashSalt, (defaultMask & 8) != 0 ? (Function0<Long>) Caching::currentTimeMillis : time);
    }

    public Caching(UserPreferences userPreferences, List<? extends Sku> knownSkus, String hashSalt, Function0<Long> time) {
        super();
        this.userPreferences = userPreferences;
        this.knownSkus = (List)knownSkus;
        this.hashSalt = hashSalt;
        this.time = time;
    }

    /**
     * Wall-clock milliseconds since the epoch, read from a new Date.
     */
    private static final long nowMillis() {
        return (new Date()).getTime();
    }

    public static long currentTimeMillis() {
        return nowMillis();
    }

    /**
     * Takes cache keys, not SKU codes. It removes them from the saved set, then clears each key's
     * hash, order id, raw and signature strings in a single clearStrings call. For key pro, those
     * are pro, pro_orderId, pro_raw and pro_sig.
     */
    private final void clearSkus(List<String> skuKeys) {
        Set cachedCodes = CollectionsKt.toMutableSet((Iterable)this.userPreferences.loadStringSet("KeyCachedSkus", SetsKt.emptySet()));
        cachedCodes.removeAll((Collection)CollectionsKt.toSet(skuKeys));
        this.userPreferences.saveStringSet("KeyCachedSkus", cachedCodes);
        UserPreferences preferences = this.userPreferences;
        Collection keyGroups = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(skuKeys, 10)));

        for(Iterator iterator = skuKeys.iterator(); iterator.hasNext(); ) {
            String sku = (String)iterator.next();
            Caching.Companion companion = Caching.Companion;
            String[] keys = new String[]{companion.formHashKey(sku), companion.formOrderIdKey(sku), companion.formRawKey(sku), companion.formSignatureKey(sku)};
            keyGroups.add(CollectionsKt.listOf(keys));
        }

        preferences.clearStrings(CollectionsKt.flatten((List)keyGroups));
    }

    /**
     * Object packs are keyed by market id under a prefix, so market id trees gives
     * object_pack:trees. Every other SKU uses its code.
     */
    private final String getCacheKey(Sku sku) {
        if (sku instanceof ObjectPackSku) {
            return Intrinsics.stringPlus("object_pack:", ((ObjectPackSku)sku).getPackMarketId());
        } else {
            return sku.code();
        }
    }

    /**
     * Maps a stored key back to a SKU. It first tries the known SKU whose cache key equals the
     * key. For an object_pack: key it otherwise builds a new ObjectPackSku through
     * BlankTextChecker.removePrefix, so packs absent from knownSkus still resolve. Any other
     * unknown key gives null.
     */
    private final Sku resolveSku(String cacheKey) {
        Iterator iterator = this.knownSkus.iterator();
        Sku match;
        do {
            if (!iterator.hasNext()) {
                match = null;
                break;
            }

            Sku candidate = (Sku)iterator.next();
            if (Intrinsics.areEqual(this.getCacheKey(candidate), cacheKey)) {
                match = candidate;
                break;
            }
        } while(true);

        Sku s = match;
        if (s == null) {
            if (TextHelpers.startsWith(cacheKey, "object_pack:", false)) {
                return (Sku)(new ObjectPackSku(StringsKt.removePrefix(cacheKey, "object_pack:")));
            } else {
                return null;
            }
        } else {
            return s;
        }
    }

    /**
     * Each SKU is converted to its cache key first, so object packs are cleared under their
     * prefixed key.
     */
    public final void clear(List<? extends Sku> skus) {
        Collection cacheKeys = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(skus, 10)));
        Iterator iterator = skus.iterator();

        while(iterator.hasNext()) {
            Sku it = (Sku)iterator.next();
            cacheKeys.add(this.getCacheKey(it));
        }

        this.clearSkus((List)cacheKeys);
    }

    public final void generateHashes(List<IAPPurchase> purchases) {
        // Must equal the install id read in getCachedPurchases, or the hashes written here will
        // not match there.
        String installId = this.userPreferences.loadString("KeyInstallId", "");
        Set allCacheKeys = CollectionsKt.toMutableSet((Iterable)this.userPreferences.loadStringSet("KeyCachedSkus", SetsKt.emptySet()));
        Iterator purchaseIterator = purchases.iterator();

        while(purchaseIterator.hasNext()) {
            IAPPurchase purchase = (IAPPurchase)purchaseIterator.next();
            String key = this.getCacheKey(purchase.getSku());
            allCacheKeys.add(key);
            // formHashKey returns the key unchanged, so the hash is stored under the cache key
            // itself.
            this.userPreferences.saveString(key, Companion.createHash(installId, key, this.hashSalt));
            // The time is read once per purchase; a repeated key overwrites the strings written
            // for it earlier.
            this.userPreferences.saveString(Companion.formTimeStampKey(key), String.valueOf(((Number)this.time.invoke()).longValue()));
            this.userPreferences.saveString(Companion.formOrderIdKey(key), purchase.getOrderId());
            this.userPreferences.saveString(Companion.formRawKey(key), purchase.getRaw());
            this.userPreferences.saveString(Companion.formSignatureKey(key), purchase.getSignature());
        }

        // The set is saved once, after the loop, so the keys are recorded only if every purchase
        // was written.
        this.userPreferences.saveStringSet("KeyCachedSkus", allCacheKeys);
    }

    public final List<IAPPurchase> getCachedPurchases() {
        List oks = new ArrayList();
        String installId = this.userPreferences.loadString("KeyInstallId", "");
        Set localCache = this.userPreferences.loadStringSet("KeyCachedSkus", SetsKt.emptySet());
        Iterable skus = (Iterable)this.knownSkus;
        Collection knownKeys = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(skus, 10)));
        Iterator skuIterator = skus.iterator();

        while(skuIterator.hasNext()) {
            Sku it = (Sku)skuIterator.next();
            knownKeys.add(this.getCacheKey(it));
        }

        // The union of known keys and the saved set, so a key is checked even if it was never
        // recorded in the set or no SKU in knownSkus maps to it.
        Set allKeys = CollectionsKt.toMutableSet(CollectionsKt.plus((Iterable)((List)knownKeys), (Iterable)localCache));
        Iterator keyIterator = ((List)CollectionsKt.toList(allKeys)).iterator();

        nextKey:
        while(keyIterator.hasNext()) {
            String key = (String)keyIterator.next();
            // Only keys whose stored hash matches this install are trusted
            if (!Intrinsics.areEqual(this.userPreferences.loadString(Companion.formHashKey(key), ""), Companion.createHash(installId, key, this.hashSalt))) {
                continue;
            }

            Sku sku = this.resolveSku(key);
            // A key that passes the hash check but resolves to no SKU is skipped.
            if (sku == null) {
                continue;
            }

            // Skips a key whose SKU already has a purchase in the list (compared with equals), so
            // each SKU appears at most once.
            if (!oks.isEmpty()) {
                Iterator purchaseIterator = oks.iterator();

                while(purchaseIterator.hasNext()) {
                    IAPPurchase it = (IAPPurchase)purchaseIterator.next();
                    if (Intrinsics.areEqual(it.getSku(), sku)) {
                        continue nextKey;
                    }
                }
            }

            // A missing order id, raw or signature string loads as empty and the purchase is still
            // added.
            oks.add(new IAPPurchase(sku, this.userPreferences.loadString(Companion.formOrderIdKey(key), ""), this.userPreferences.loadString(Companion.formRawKey(key), ""), this.userPreferences.loadString(Companion.formSignatureKey(key), "")));
        }

        return oks;
    }

    static {
        $stable = 8;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final String formSignatureKey(String key) {
            return key + '_' + "sig";
        }

        public final String formRawKey(String key) {
            return key + '_' + "raw";
        }

        public final String formOrderIdKey(String key) {
            return key + '_' + "orderId";
        }

        /**
         * Returns the key unchanged, so clearing or overwriting the cache key also removes its
         * hash.
         */
        public final String formHashKey(String key) {
            return key;
        }

        /**
         * Appends a trailing underscore, so pro gives pro_, which differs from every other
         * suffixed key.
         */
        public final String formTimeStampKey(String key) {
            return key.concat("_");
        }

        /**
         * Concatenates install id, key and salt with no separator and passes the result to
         * StringXKt.sha1. For example, id a1, key pro and salt s give a1pros.
         */
        public final String createHash(String installId, String sku, String hashSalt) {
            StringBuilder builder = (new StringBuilder()).append(installId);
            builder = builder.append(sku);
            builder = builder.append(hashSalt);
            return StringXKt.sha1(builder.toString());
        }
    }
}
