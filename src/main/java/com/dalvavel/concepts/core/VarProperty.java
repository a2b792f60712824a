/*
 * Holds a value through volatile fields so load needs no lock, while update serialises writers on
 * a ReentrantLock. update fires the callback with WillChange before storing and with DidChange
 * after, rereading the callback field each time, so a callback swapped in between receives
 * DidChange.
 */
package com.dalvavel.concepts.core;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A mutable property type.
 */
public final class VarProperty<V> implements Property<V> {
    @Override
    public V load() {
        return value;
    }

    @Override
    public void setCallback(Function1<? super PropertyMoment, Unit> callback) {
        this.callback = callback;
    }

    public final void update(V new_value) {
        Lock lock = updateLock;
        lock.lock();
        try {
            updateLock.getHoldCount();

            // Notify around the change only when a non-null value differs.
            if (new_value != null && !new_value.equals(value)) {
                Function1<? super PropertyMoment, Unit> cb = callback;
                if (cb != null)
                    cb.invoke(PropertyMoment.WillChange);
                // Callbacks run while the lock is held, so a callback that calls update on the
                // same thread re-enters the lock and nests its notifications.
                value = new_value;
                cb = callback;
                if (cb != null)
                    cb.invoke(PropertyMoment.DidChange);
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * A null initial value is accepted, but update can never store null.
     */
    public VarProperty(V base_value) {
        this.value = base_value;
        this.updateLock = new ReentrantLock();
    }

    private volatile V value;
    private volatile Function1<? super PropertyMoment, Unit> callback;
    private final ReentrantLock updateLock;
}
