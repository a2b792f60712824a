/*
 * Minimal queue contract; isEmpty is derived from getCount returning zero.
 */
package com.dalvavel.concepts.storage.filesystem;

public interface Queue<T> {

    boolean enqueue(T item);

    T dequeue();

    T peek();

    default boolean isEmpty() {
        return getCount() == 0;
    }

    int getCount();
}
