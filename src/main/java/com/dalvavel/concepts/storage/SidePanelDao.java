package com.dalvavel.concepts.storage;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

/**
 * DAO interface for the side panel state.
 * These methods are suspending.
 */
public interface SidePanelDao {

    /**
     * Suspending. Returns one row per stored source.
     */
    Object getAll(Continuation<? super List<DbSidePanelState>> continuation);

    /**
     * Suspending. A conflicting row is replaced, not duplicated.
     */
    Object set(DbSidePanelState dbSidePanelState, Continuation<? super Unit> continuation);
}
