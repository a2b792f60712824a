/*
 * Keeps listener items in an insertion-ordered set with a capacity of `maxSize`, reporting every
 * insertion to `onAdded` and every eviction or clear to `onRemoved`. When the queue is full, `add`
 * evicts one item, chosen by comparing item indices. `containsIndex` and `getListener` look items
 * up by index with a linear scan.
 */
package com.dalvavel.concepts.util;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.ProtoKeyDispatcher;

/**
 * Holds a queue of listeners up to maxSize.
 */
public final class ListenerQueue<T> {
    public static final int $stable = 8;

    private final int maxSize;
    private final Function1<ListenerQueueItem<T>, Unit> onAdded;
    private final Function1<ListenerQueueItem<T>, Unit> onRemoved;

    /**
     * A `LinkedHashSet`, so an item equal to one already present is not stored twice, though
     * `onAdded` still fires for it.
     */
    private final Set<ListenerQueueItem<T>> mutableList = new LinkedHashSet<>();

    public ListenerQueue(int maxSize, Function1<? super ListenerQueueItem<T>, Unit> onAdded, Function1<? super ListenerQueueItem<T>, Unit> onRemoved) {
        this.maxSize = maxSize;
        this.onAdded = (Function1<ListenerQueueItem<T>, Unit>) onAdded;
        this.onRemoved = (Function1<ListenerQueueItem<T>, Unit>) onRemoved;
    }

    public final void add(ListenerQueueItem<T> listener) {
        // Eviction happens only when the size is exactly `maxSize`, just before inserting, so the
        // queue never grows beyond it through `add`.
        if (mutableList.size() == maxSize) {
            // Lowest index in the queue
            Iterator<ListenerQueueItem<T>> oldestIterator = mutableList.iterator();
            if (!oldestIterator.hasNext()) {
                ProtoKeyDispatcher.throwNoSuchElement();
                return;
            }
            ListenerQueueItem<T> oldest = oldestIterator.next();
            int minIndex = oldest.getIndex();
            while (oldestIterator.hasNext()) {
                ListenerQueueItem<T> candidate = oldestIterator.next();
                if (minIndex > candidate.getIndex()) {
                    oldest = candidate;
                    minIndex = candidate.getIndex();
                }
            }
            // Highest index in the queue
            Iterator<ListenerQueueItem<T>> newestIterator = mutableList.iterator();
            if (!newestIterator.hasNext()) {
                ProtoKeyDispatcher.throwNoSuchElement();
                return;
            }
            ListenerQueueItem<T> newest = newestIterator.next();
            int maxIndex = newest.getIndex();
            while (newestIterator.hasNext()) {
                ListenerQueueItem<T> candidate = newestIterator.next();
                if (maxIndex < candidate.getIndex()) {
                    newest = candidate;
                    maxIndex = candidate.getIndex();
                }
            }
            // If the new index is above the current highest, the lowest-index item goes; otherwise
            // the highest-index item goes. With indices {2, 5, 7}, adding 9 evicts 2, and adding 4
            // evicts 7.
            oldest = (listener.getIndex() > newest.getIndex()) ? oldest : newest;

            mutableList.remove(oldest);
            onRemoved.invoke(oldest);
        }
        mutableList.add(listener);
        onAdded.invoke(listener);
    }

    public final void clear() {
        // Each item is reported to `onRemoved` before the set is emptied.
        for (ListenerQueueItem<T> listener: mutableList) {
            onRemoved.invoke(listener);
        }
        mutableList.clear();
    }

    public final boolean containsIndex(int index) {
        if (mutableList.isEmpty()) {
            return false;
        }
        for (ListenerQueueItem<T> item : mutableList) {
            if (item.getIndex() == index) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first item in insertion order with the given index, or null if none has it.
     */
    public final ListenerQueueItem<T> getListener(int index) {
        for (ListenerQueueItem<T> item : mutableList) {
            if (item.getIndex() == index) {
                return item;
            }
        }
        return null;
    }
}
