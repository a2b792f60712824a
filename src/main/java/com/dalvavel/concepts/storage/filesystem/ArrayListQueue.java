/*
 * A queue over an ArrayList: enqueue appends at the end, dequeue and peek read index 0, and both
 * return null when empty.
 */
package com.dalvavel.concepts.storage.filesystem;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class ArrayListQueue<T> implements Queue<T> {

    private final ArrayList<T> list = new ArrayList<>();

    @Override
    public T dequeue() {
        // Checked first because remove(0) on an empty list would throw.
        if (isEmpty()) {
            return null;
        } else {
            return list.remove(0);
        }
    }

    @Override
    public boolean enqueue(T item) {
        return list.add(item);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T peek() {
        return CollectionsKt.getOrNull(list, 0);
    }
}
