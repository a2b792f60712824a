/*
 * Holds values in memory by key in least-recently-used order and keeps a running total of their
 * weights, computed by a supplied size function. Each set adds or replaces a value and then evicts
 * the oldest-used entries until the total is within maxSize, never going below minimumEntries. All
 * public methods are synchronized on the instance, so the map and the total change together.
 * invalidate, copy, repoint and clearWhere are built from get, set and invalidate.
 */
package com.dalvavel.concepts.storage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import timber.log.Timber;

public final class InstanceCache<T, U> {

    public static final Companion Companion = new Companion(null);

    private static final int INITIAL_CAPACITY = 16;
    private static final float LOAD_FACTOR = 0.75f;

    private final long maxSize;
    private final int minimumEntries;
    /**
     * Must return the same weight for a value every time, or size drifts away from the real sum.
     */
    private final Function1<U, Long> sizeOf;
    private final LinkedHashMap<T, U> entries;
    /**
     * Sum of sizeOf over all stored values.
     */
    private long size;

    public static final class Companion {
        /* synthetic */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }

    public InstanceCache() {
        // Mask 7 takes every default: maxSize 100, minimumEntries 0, and a weight of one per
        // value.
        this(0L, 0, null, 7, null);
    }

    public InstanceCache(long maxSize, int minimumEntries, Function1<? super U, Long> sizeOf) {
        sizeOf.getClass();
        this.maxSize = maxSize;
        this.minimumEntries = minimumEntries;
        this.sizeOf = (Function1<U, Long>) sizeOf;
        // Access-ordered, so iteration starts at the least recently used entry.
        this.entries = new LinkedHashMap(16, 0.75f, true);
    }

    public InstanceCache(long maxSize, int minimumEntries, Function1 sizeOf, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits of defaultsMask pick defaults: 1 for maxSize 100, 2 for minimumEntries 0, 4 for
        // defaultSizeOf.
        this((defaultsMask & 1) != 0 ? 100L : maxSize, (defaultsMask & 2) != 0 ? 0 : minimumEntries, (defaultsMask & 4) != 0 ? (Function1<Object, Long>) InstanceCache::defaultSizeOf : sizeOf);
    }

    // Default size function: every entry counts as one.
    public static long defaultSizeOf(Object value) {
        value.getClass();
        return 1L;
    }

    /**
     * Removes entries from the least recently used end until size is at most targetSize or only
     * minimumEntries remain. With weight one, maxSize 100 and 101 entries, only the oldest entry
     * goes.
     */
    private final void evictTo(long targetSize) {
        Iterator<Map.Entry<T, U>> it = this.entries.entrySet().iterator();
        while (this.size > targetSize && this.entries.size() > this.minimumEntries && it.hasNext()) {
            Object next = it.next();
            next.getClass();
            Map.Entry entry = (Map.Entry) next;
            this.size -= ((Number) this.sizeOf.invoke((U) entry.getValue())).longValue();
            it.remove();
        }
    }

    public final synchronized void clear() {
        this.entries.clear();
        this.size = 0L;
    }

    public final synchronized void clearWhere(Function1<? super T, Boolean> predicate) {
        predicate.getClass();
        Set<T> keySet = this.entries.keySet();
        keySet.getClass();
        Iterable<T> iterable = (Iterable<T>) keySet;
        // Matching keys are collected first so the map isn't changed while iterating it.
        ArrayList arrayList = new ArrayList();
        for (T key : iterable) {
            if (predicate.invoke(key).booleanValue()) {
                arrayList.add(key);
            }
        }
        Iterator it = arrayList.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            invalidate((T) next);
        }
    }

    /**
     * Leaves source in place, so the value is stored and weighed under both keys. Does nothing if
     * source is absent.
     */
    public final synchronized void copy(T source, T target) {
        source.getClass();
        target.getClass();
        U value = get(source);
        if (value != null) {
            set(target, value);
        }
    }

    public final synchronized U get(T key) {
        key.getClass();
        return this.entries.get(key);
    }

    public final synchronized int getCount() {
        return this.entries.size();
    }

    public final synchronized long getCurrentSize() {
        return this.size;
    }

    /**
     * Returns null and leaves size unchanged when key is absent.
     */
    public final synchronized U invalidate(T key) {
        U value;
        key.getClass();
        value = this.entries.remove(key);
        if (value != null) {
            this.size -= ((Number) this.sizeOf.invoke(value)).longValue();
        } else {
            value = null;
        }
        return value;
    }

    /**
     * Removes source before storing under target, so the weight moves rather than doubles.
     */
    public final synchronized void repoint(T source, T target) {
        source.getClass();
        target.getClass();
        Timber.d("repoint: " + source + " -> " + target);
        U invalidate = invalidate(source);
        if (invalidate != null) {
            set(target, invalidate);
        }
    }

    /**
     * A replaced value's weight is subtracted first so it isn't counted twice. The new entry is
     * the newest, so eviction reaches it last.
     */
    public final synchronized void set(T key, U value) {
        key.getClass();
        value.getClass();
        U put = this.entries.put(key, value);
        if (put != null) {
            this.size -= ((Number) this.sizeOf.invoke(put)).longValue();
        }
        this.size += ((Number) this.sizeOf.invoke(value)).longValue();
        evictTo(this.maxSize);
    }

    /**
     * Evicts down to half of maxSize, for example 50 when maxSize is 100.
     */
    public final synchronized void trim() {
        evictTo(this.maxSize / 2);
    }
}
